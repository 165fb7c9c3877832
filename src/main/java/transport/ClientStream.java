/*
 * A plain holder that pairs a call's Method, whose fullName is the service/method string, with the
 * TransportState it writes through. It also carries a usesQuery flag that starts false and is set
 * from outside.
 */
package transport;

/**
 * A client call's stream over a transport.
 */
public final class ClientStream {
    /** The called method; fullName is "service/method". */
    public static final class Method {
        public final String fullName;

        public Method(String fullName) {
            this.fullName = fullName;
        }
    }

    public final Method method;
    public final TransportState state;
    /** Set when the request body goes in the path's query instead of the stream. */
    public boolean usesQuery;

    public ClientStream(Method method, TransportState state) {
        this.method = method;
        this.state = state;
    }
}
