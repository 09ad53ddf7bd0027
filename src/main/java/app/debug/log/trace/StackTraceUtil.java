/*
 * Captures the current stack by creating a throwable and reading its trace.
 */
package app.debug.log.trace;

public final class StackTraceUtil {
    /**
     * The stack of the caller; entry 1 is the method that called this.
     */
    public static StackTraceElement[] getStackTrace() {
        return new Throwable().getStackTrace();
    }
}
