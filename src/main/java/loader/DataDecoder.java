package loader;

/**
 * Turns a model into its data; MultiEncoder.decodeBase64DataUrl does it for data URLs.
 */
public interface DataDecoder {
}
