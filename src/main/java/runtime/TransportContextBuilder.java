/*
 * Collects a backend name and a priority with chainable setters and builds a TransportContext from
 * them.
 */
package runtime;

import scheduling.PriorityMapping;

public final class TransportContextBuilder {

    public String backendName;
    public byte[] extras;
    public PriorityMapping priority;

    public TransportContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public TransportContextBuilder setPriority(PriorityMapping priority) {
        this.priority = priority;
        return this;
    }

    public TransportContext build() {
        // Nothing is checked: unset fields pass through as null, and the builder can be reused
        // after build.
        return new TransportContext(backendName, extras, priority);
    }
}
