/*
 * Immutable pairing of a source with the throwable it raised, passed along as one event.
 */
package events;

import sources.Source;

/**
 * An error raised by a source.
 */
public final class ErrorEvent {
    public final Source source;
    public final Throwable error;

    public ErrorEvent(Source source, Throwable error) {
        this.source = source;
        this.error = error;
    }
}
