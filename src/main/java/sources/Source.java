package sources;

/**
 * Something events are reported about.
 */
public interface Source {
}
