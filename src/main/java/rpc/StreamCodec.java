/*
 * Maps an inbound message stream to its decompressed form.
 */
package rpc;

import java.io.InputStream;

/**
 * Decompresses messages that arrive compressed.
 */
public interface StreamCodec {
    InputStream decompress(InputStream message);
}
