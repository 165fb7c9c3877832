/*
 * Immutable Event holding six values set once in the constructor and returned by the getters.
 */
package models;

public final class EventValue implements Event {

    private final long eventTimeMs;
    private final int eventCode;
    private final long eventUptimeMs;
    /**
     * The array reference is kept rather than copied, so changing the caller's array after
     * construction changes what the event reports.
     */
    private final byte[] sourceExtension;
    private final long timezoneOffsetSeconds;
    private final Network network;

    /**
     * Every argument is stored as given, with no checks; network and the byte array may be null.
     */
    public EventValue(long eventTimeMs, int eventCode, long eventUptimeMs, byte[] sourceExtension, long timezoneOffsetSeconds, Network network) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.network = network;
    }

    @Override
    public long getEventTimeMs() {
        return eventTimeMs;
    }

    @Override
    public int getEventCode() {
        return eventCode;
    }

    @Override
    public long getEventUptimeMs() {
        return eventUptimeMs;
    }

    @Override
    public byte[] getSourceExtension() {
        // Returns the same array the event holds, so a reader that changes it also changes the
        // event.
        return sourceExtension;
    }

    @Override
    public long getTimezoneOffsetSeconds() {
        return timezoneOffsetSeconds;
    }

    @Override
    public Network getNetwork() {
        return network;
    }
}
