/*
 * Pairs a policy name with the registry; registry.findProvider(policyName) gives the provider, or
 * null when none is registered.
 */
package rpcimpl;

import rpc.BalancerRegistry;

/**
 * A load-balancing policy chosen by name, and the registry to find its provider in.
 */
public final class PolicySelection {
    public final BalancerRegistry registry;
    public final String policyName;

    public PolicySelection(BalancerRegistry registry, String policyName) {
        this.registry = registry;
        this.policyName = policyName;
    }
}
