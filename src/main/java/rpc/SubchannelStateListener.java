/*
 * Callback that receives each new ConnectivityStateInfo of a subchannel.
 */
package rpc;

/**
 * Told of each state change of a subchannel.
 */
public interface SubchannelStateListener {
    void onStateChange(ConnectivityStateInfo stateInfo);
}
