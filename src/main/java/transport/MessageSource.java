package transport;

import rpc.StreamCodec;

/**
 * A stream's inbound side: the transport feeds it chunks, the application asks it for messages.
 * Each call queues its work for the stream's thread.
 */
public interface MessageSource {
    /** Asks for count more messages. */
    void request(int count);

    /** Closes once every message already read has been delivered. */
    void closeWhenComplete();

    /** The largest message accepted, in bytes. */
    void setMaxInboundMessageSize(int size);

    /** Feeds the next chunk of bytes. */
    void deframe(Chunk chunk);

    /** The codec compressed messages are read with. */
    void setCodec(StreamCodec codec);

    /** Stops delivery and closes at once. */
    void close();
}
