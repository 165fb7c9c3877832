package transport;

/**
 * A client's connection that carries streams; its class name names the frame logger.
 */
public interface ClientTransport {
}
