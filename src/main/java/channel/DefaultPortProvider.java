package channel;

/**
 * Gives the port a channel uses when its target names none.
 */
public interface DefaultPortProvider {
    /** The default port. */
    int getDefaultPort();
}
