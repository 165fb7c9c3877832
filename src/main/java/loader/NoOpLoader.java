/*
 * Singleton Loader: the private constructor makes INSTANCE the only one.
 */
package loader;

/**
 * The loader that loads nothing; one shared instance.
 */
public final class NoOpLoader implements Loader {
    public static final NoOpLoader INSTANCE = new NoOpLoader();

    private NoOpLoader() {
    }
}
