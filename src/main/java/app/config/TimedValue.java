/*
 * Pairs a long timestamp with a Payload, both set once at construction.
 */
package app.config;

public final class TimedValue {

    public final long timestamp;
    public final Payload payload;

    public TimedValue(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }

}
