package rpc;

/**
 * Compresses outbound messages.
 */
public interface Compressor {
}
