package events;

/**
 * Produces events.
 */
public interface EventSource {
}
