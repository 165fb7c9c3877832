/*
 * Loader that keeps a MultiEncoder reference in a public final field and adds no behaviour of its
 * own.
 */
package loaderwrap;

import app.ui.MultiEncoder;

import loader.Loader;

/**
 * A loader that hands its work to the wrapped MultiEncoder.
 */
public final class WrappedLoader implements Loader {
    public final MultiEncoder wrapped;

    public WrappedLoader(MultiEncoder wrapped) {
        this.wrapped = wrapped;
    }
}
