/*
 * Pairs a kind code and a source with a Dispatcher. execute posts the task object itself, so the
 * handler receives this DispatchTask.
 */
package events;

import core.Dispatcher;
import sources.Source;

/**
 * An event of the given kind about a source; execute() posts it through the dispatcher.
 */
public final class DispatchTask {
    private final Dispatcher dispatcher;
    public final Source source;
    public final int kind;

    public DispatchTask(Dispatcher dispatcher, Source source, int kind) {
        this.dispatcher = dispatcher;
        this.source = source;
        this.kind = kind;
    }

    public void execute() {
        dispatcher.post(this);
    }
}
