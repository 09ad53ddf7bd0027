/*
 * Empty final class that only implements Serializable and declares no members.
 */
package app.database.converter;

import java.io.Serializable;

public final class SerializableStub implements Serializable {
}
