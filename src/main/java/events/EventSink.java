package events;

/**
 * Receives events.
 */
public interface EventSink {
}
