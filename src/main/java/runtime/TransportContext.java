/*
 * Immutable destination of events. The constructor is package-private, so code outside the package
 * builds one through TransportContextBuilder.
 */
package runtime;

import scheduling.PriorityMapping;

/**
 * Where events go: the backend's name, its extras and the priority they are sent with.
 */
public final class TransportContext {

    public final String backendName;
    /**
     * The builder has no setter for extras, so the contexts it builds carry null here.
     */
    public final byte[] extras;
    public final PriorityMapping priority;

    TransportContext(String backendName, byte[] extras, PriorityMapping priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
