/*
 * Reduces the states of its subchannels to one ConnectivityState and writes it into helper.state,
 * which changes only when updateBalancingState runs. subchannels is a public raw HashMap, and
 * every value in it must be a Subchannel.
 */
package balancer;

import java.util.HashMap;

import app.channellist.MultiDispatcher;
import rpc.ConnectivityState;
import rpc.ConnectivityStateInfo;
import rpc.Subchannel;
import rpcimpl.BalancerHelper;

/**
 * Round-robin balancer over its subchannels: READY when any subchannel is ready, CONNECTING while
 * any is connecting or idle, TRANSIENT_FAILURE otherwise. The result goes to the helper.
 */
public class LoadBalancer {
    public final BalancerHelper helper;
    /** Subchannels keyed by their address group with empty attributes. */
    public final HashMap subchannels = new HashMap();
    /** Call counters (a kind 13 MultiDispatcher), reset when a subchannel fails or goes idle. */
    public final MultiDispatcher counters = new MultiDispatcher(13);

    public LoadBalancer(BalancerHelper helper) {
        this.helper = helper;
    }

    /**
     * Returns the Ref the subchannel holds rather than its state; that Ref's value must be a
     * ConnectivityStateInfo for the cast in updateBalancingState.
     */
    public static Ref getSubchannelState(Subchannel subchannel) {
        return subchannel.stateInfo;
    }

    public void updateBalancingState() {
        // Starts at TRANSIENT_FAILURE, which remains when the map is empty or no subchannel is
        // READY, CONNECTING or IDLE. Example: IDLE then READY gives READY through the break; IDLE
        // then TRANSIENT_FAILURE gives CONNECTING, because a later state can only raise the
        // result.
        ConnectivityState aggregate = ConnectivityState.TRANSIENT_FAILURE;
        for (Object subchannel : subchannels.values()) {
            ConnectivityState state = ((ConnectivityStateInfo) getSubchannelState((Subchannel) subchannel).value).state;
            if (state == ConnectivityState.READY) {
                aggregate = state;
                break;
            }
            if (state == ConnectivityState.CONNECTING || state == ConnectivityState.IDLE) {
                aggregate = ConnectivityState.CONNECTING;
            }
        }
        helper.state = aggregate;
    }
}
