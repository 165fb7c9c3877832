/*
 * Creates a new LoadBalancer bound to the given helper on every call, with no caching.
 */
package rpcspi;

import balancer.LoadBalancer;
import rpcimpl.BalancerHelper;

/**
 * Builds the round-robin LoadBalancer for a channel's helper.
 */
public class BalancerProvider {
    public LoadBalancer newBalancer(BalancerHelper helper) {
        return new LoadBalancer(helper);
    }
}
