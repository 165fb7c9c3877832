/*
 * Contract for an upload batch that exposes its list of log requests.
 */
package models;

import java.util.List;

/**
 * The log requests sent in one upload.
 */
public interface Batch {

    List<Request> getRequests();
}
