package loader;

/**
 * Handed to each LoaderFactory when it builds its loader.
 */
public class MultiLoaderFactory {
}
