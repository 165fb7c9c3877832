package androidx.test.internal.events.client;

/**
 * Settings of the test event client.
 */
public final class TestEventClientArgs {

    /**
     * Makes the client's connection to the test event service; implementers add their own methods.
     */
    public interface ConnectionFactory {
    }
}
