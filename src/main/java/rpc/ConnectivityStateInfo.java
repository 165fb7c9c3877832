/*
 * Wraps one ConnectivityState in an immutable holder; the state may be null.
 */
package rpc;

/**
 * A state change as reported to a SubchannelStateListener.
 */
public final class ConnectivityStateInfo {
    public final ConnectivityState state;

    public ConnectivityStateInfo(ConnectivityState state) {
        this.state = state;
    }
}
