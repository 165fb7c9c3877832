/*
 * Five constants; nothing here orders them or limits which changes are allowed.
 */
package rpc;

/**
 * The connection states a subchannel or channel goes through.
 */
public enum ConnectivityState {
    CONNECTING, READY, TRANSIENT_FAILURE, IDLE, SHUTDOWN
}
