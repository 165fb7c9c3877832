package encode;

/**
 * The options an encoder writes with.
 */
public final class EncodeOptions {
}
