package streams;

/**
 * Told what happens on a client stream.
 */
public interface StreamListener {
}
