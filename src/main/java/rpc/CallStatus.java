package rpc;

/**
 * A call's final status; Status is the one kind.
 */
public interface CallStatus {
}
