/*
 * Holds the default payload encoding and a helper that runs a query function on a cursor and
 * returns the function's result.
 */
package persistence;

import android.database.Cursor;

import transport.Encoding;

/**
 * The SQLite store of transport events.
 */
public final class EventStore {

    /**
     * Encoding of event payloads that name none.
     */
    public static final Encoding DEFAULT_ENCODING = Encoding.of("proto");

    /**
     * Applies function to cursor and closes the cursor, also when function throws.
     */
    public static Object withCursor(Cursor cursor, QueryFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            // The cursor is closed after the result is computed, so the function must not keep the
            // cursor for later use.
            cursor.close();
        }
    }
}
