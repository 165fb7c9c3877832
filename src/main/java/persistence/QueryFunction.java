/*
 * Single-method callback that EventStore.withCursor uses to turn a cursor into a result.
 */
package persistence;

/**
 * Turns a database, cursor or error into a result.
 */
public interface QueryFunction {

    Object apply(Object value);
}
