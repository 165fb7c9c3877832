package futures;

/**
 * A future whose failure can be read without unwrapping an ExecutionException.
 */
public interface FailureAccessible {
}
