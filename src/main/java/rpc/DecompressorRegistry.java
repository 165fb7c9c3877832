package rpc;

/**
 * The decompressors a call accepts for inbound messages.
 */
public final class DecompressorRegistry {
}
