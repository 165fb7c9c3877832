/*
 * A mutable process-wide int, zero until some code assigns it.
 */
package app.billing;

/** Billing logger setting read before a purchase event is built. */
public final class LogConfig {
    public static int value;
}
