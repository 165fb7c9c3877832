/*
 * Exposes a request's wall-clock and uptime timestamps, its client, log source and event list.
 */
package models;

import java.util.List;

/**
 * The events of one log source, with the client that sends them.
 */
public interface Request {

    long getRequestTimeMs();

    long getRequestUptimeMs();

    Client getClient();

    int getLogSource();

    List<Event> getEvents();
}
