package transport;

import rpc.StreamCodec;

/**
 * A stream's inbound side: the transport feeds it chunks, the application asks it for messages.
 * Each call queues its work for the stream's thread.
 */
public interface MessageSource {
    /** Asks for count more messages. */
    void setIndex(int count);

    /** Closes once every message already read has been delivered. */
    void start();

    /** The largest message accepted, in bytes. */
    void setValue(int size);

    /** Feeds the next chunk of bytes. */
    void subscribe(Chunk chunk);

    /** The codec compressed messages are read with. */
    void register(StreamCodec codec);

    /** Stops delivery and closes at once. */
    void close();
}
