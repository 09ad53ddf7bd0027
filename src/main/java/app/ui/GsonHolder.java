/*
 * Shares one Gson instance, created at class load, with every caller.
 */
package app.ui;

import com.google.gson.Gson;

public final class GsonHolder {
   public static final Gson GSON = new Gson();
}
