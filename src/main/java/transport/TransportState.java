/*
 * Holds a stream's lock object and its request headers as one flat list. writeHeaders appends the
 * :path name and value, then every entry of the headers' namesAndValues, in that order.
 */
package transport;

import java.util.ArrayList;

import common.Headers;

/**
 * A stream's transport side. Writes happen while holding lock; the request headers written so far
 * are kept as a flat name, value ... list.
 */
public final class TransportState {
    public final Object lock = new Object();
    public final ArrayList requestHeaders = new ArrayList();

    /** Writes the request line's path followed by the call's headers. */
    public static void writeHeaders(TransportState state, Headers headers, String path) {
        // Nothing here clears the list, so a second call appends a second :path pair after the
        // first.
        state.requestHeaders.add(":path");
        state.requestHeaders.add(path);
        state.requestHeaders.addAll(headers.namesAndValues);
    }
}
