/*
 * Contract for one logged event's timestamps, code, payload bytes, timezone offset and network.
 */
package models;

/**
 * One logged event, with the network it was logged on.
 */
public interface Event {

    long getEventTimeMs();

    int getEventCode();

    long getEventUptimeMs();

    byte[] getSourceExtension();

    long getTimezoneOffsetSeconds();

    Network getNetwork();
}
