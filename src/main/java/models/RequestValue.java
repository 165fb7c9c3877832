/*
 * Holds a request's timestamps, client, log source and events, all fixed at construction and
 * returned unchanged.
 */
package models;

import java.util.List;

public final class RequestValue implements Request {

    private final long requestTimeMs;
    private final long requestUptimeMs;
    private final Client client;
    private final int logSource;
    private final List<Event> events;

    public RequestValue(long requestTimeMs, long requestUptimeMs, Client client, int logSource, List<Event> events) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.client = client;
        this.logSource = logSource;
        // The list is kept as passed, not copied, so later changes the caller makes to it show
        // through getEvents and in the encoded request; null is accepted as well.
        this.events = events;
    }

    @Override
    public long getRequestTimeMs() {
        return requestTimeMs;
    }

    @Override
    public long getRequestUptimeMs() {
        return requestUptimeMs;
    }

    @Override
    public Client getClient() {
        return client;
    }

    @Override
    public int getLogSource() {
        return logSource;
    }

    @Override
    public List<Event> getEvents() {
        return events;
    }
}
