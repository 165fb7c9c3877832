/*
 * Loader that holds a MultiEncoder and a mode number; it declares no loading methods of its own.
 */
package loader;

import app.ui.MultiEncoder;

/**
 * A loader over a MultiEncoder that decodes its data.
 */
public final class EncoderLoader implements Loader {
    public final MultiEncoder decoder;
    public final int mode;

    public EncoderLoader(MultiEncoder decoder, int mode) {
        this.decoder = decoder;
        this.mode = mode;
    }
}
