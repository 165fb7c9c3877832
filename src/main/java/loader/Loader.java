package loader;

/**
 * Loads data for a model; LoaderFactory builds it.
 */
public interface Loader {
}
