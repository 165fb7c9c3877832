package options;

/**
 * The options of one load, handed to every step of it.
 */
public final class Options {
}
