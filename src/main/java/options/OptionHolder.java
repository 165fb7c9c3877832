package options;

/**
 * Marks a shared no-op instance of the loading steps.
 */
public interface OptionHolder {
}
