/*
 * Singleton: the private constructor makes instance the only object of this class.
 */
package context;

/**
 * The context that holds no elements.
 */
public final class EmptyContext {
    public static final EmptyContext instance = new EmptyContext();

    private EmptyContext() {
    }
}
