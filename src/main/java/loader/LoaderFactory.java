/*
 * Contract for creating one Loader, given the shared MultiLoaderFactory.
 */
package loader;

/**
 * Builds the loader of one model type.
 */
public interface LoaderFactory {

    Loader build(MultiLoaderFactory factory);
}
