/*
 * The three states a Resource can report.
 */
package app.resource;

public enum ResourceStatus {
    STATE_LOADING, STATE_SUCCESS, STATE_ERROR
}
