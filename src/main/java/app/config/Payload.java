package app.config;

/**
 * The value a TimedValue stamps with its time.
 */
public final class Payload {
}
