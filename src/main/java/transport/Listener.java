/*
 * A one-method interface that maps one Object to another through apply.
 */
package transport;

/**
 * Turns a value into what the transport sends, such as an event into its bytes.
 */
public interface Listener {
    Object apply(Object value);
}
