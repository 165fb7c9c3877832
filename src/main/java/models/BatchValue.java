/*
 * Plain Batch that returns the list it was given as is, without copying it.
 */
package models;

import java.util.List;

public final class BatchValue implements Batch {

    private final List<Request> requests;

    public BatchValue(List<Request> requests) {
        this.requests = requests;
    }

    @Override
    public List<Request> getRequests() {
        return requests;
    }
}
