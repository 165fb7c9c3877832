/*
 * Message-level operations on a call's stream: demand, writing, flushing, readiness and
 * compression settings.
 */
package rpc;

import java.io.InputStream;

/**
 * A stream of messages in one call.
 */
public interface Stream {
    void request(int count);

    void writeMessage(InputStream message);

    void flush();

    boolean isReady();

    void optimizeForDirectExecutor();

    void setCompressor(Compressor compressor);

    void setMessageCompression(boolean enabled);
}
