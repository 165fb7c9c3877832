/*
 * Keeps the last reported balancing state in a mutable field that starts as IDLE.
 */
package rpcimpl;

import rpc.ConnectivityState;

/**
 * The channel side of a load balancer: holds the balancing state the balancer last reported.
 */
public class BalancerHelper {
    public ConnectivityState state = ConnectivityState.IDLE;
}
