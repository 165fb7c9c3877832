/*
 * Exposes NameValueList's entries list under a header name and sizes it ahead of time.
 */
package http;

import app.billing.NameValueList;

import java.util.ArrayList;

/**
 * Collects request headers as a flat name, value, name, value ... list.
 */
public final class HeadersBuilder extends NameValueList {
    public final ArrayList namesAndValues = entries;

    public HeadersBuilder(int expectedPairs) {
        // Two slots per pair: expecting 4 headers reserves 8 entries.
        namesAndValues.ensureCapacity(2 * expectedPairs);
    }
}
