/*
 * Keeps providers in a public raw HashMap keyed by policy name. A stored value that isn't a
 * BalancerProvider fails with ClassCastException when it is looked up.
 */
package rpc;

import java.util.HashMap;

import rpcspi.BalancerProvider;

/**
 * Load-balancer providers by policy name.
 */
public final class BalancerRegistry {
    public final HashMap providers = new HashMap();

    /** Null when no provider is registered under the name. */
    public BalancerProvider findProvider(String name) {
        return (BalancerProvider) providers.get(name);
    }
}
