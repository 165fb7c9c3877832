/*
 * Extends Stream with the client's side of a call's lifecycle: configuration setters, a start that
 * takes a listener, half-close, cancellation with a status, and notes for a timeout message.
 */
package streams;

import rpc.Deadline;
import rpc.DecompressorRegistry;
import rpc.Status;
import rpc.Stream;

/**
 * The client side of a call's stream.
 */
public interface ClientStream extends Stream {
    void cancel(Status reason);

    void halfClose();

    void setAuthority(String authority);

    void setMaxInboundMessageSize(int size);

    void setMaxOutboundMessageSize(int size);

    void setDeadline(Deadline deadline);

    void setDecompressorRegistry(DecompressorRegistry registry);

    void start(StreamListener listener);

    void appendTimeoutInsight(InsightBuilder insight);
}
