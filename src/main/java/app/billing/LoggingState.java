/*
 * A process-wide flag, false until set, with no synchronization.
 */
package app.billing;

/** Whether the billing logger has sent its first record with metadata. */
public final class LoggingState {
    public static boolean initialized;
}
