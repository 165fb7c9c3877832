/*
 * Holds one shared instance and a static begin() hook whose body is empty, so calls to it do
 * nothing.
 */
package tracing;

/**
 * Marks traced sections. No trace backend is attached, so begin records nothing.
 */
public final class Tracer {
    public static final Tracer instance = new Tracer();

    private Tracer() {
    }

    public static void begin() {
    }
}
