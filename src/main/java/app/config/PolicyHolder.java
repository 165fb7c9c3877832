/*
 * A ViewBinding holder with four public, mutable slots whose meaning depends on the constructor
 * used. For a view binding, source holds the root view. The policy constructor stores the
 * selection, the helper, the provider it looks up and the balancer it builds. The remaining
 * constructors start value as an empty HashSet or ArrayList.
 */
package app.config;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import rpc.BalancerRegistry;

import rpcimpl.BalancerHelper;
import rpcimpl.PolicyContext;
import rpcimpl.PolicySelection;

import rpcspi.BalancerProvider;

import java.util.ArrayList;
import java.util.HashSet;

public final class PolicyHolder implements ViewBinding {

    public Object source;
    public Object value;
    public Object provider;
    public Object argument;

    public PolicyHolder(Object config) {
    }

    public PolicyHolder(Object source, Object value, Object provider, Object argument) {
        this.source = source;
        this.value = value;
        this.provider = provider;
        this.argument = argument;
    }

    /**
     * The provider is looked up by the selection's policy name. When none is registered,
     * construction fails with IllegalStateException, so newBalancer is only called on a provider
     * that was found.
     */
    public PolicyHolder(PolicySelection policy, BalancerHelper providers) {
        this.argument = policy;
        this.source = providers;
        BalancerRegistry registry = policy.registry;
        String name = policy.policyName;
        BalancerProvider provider = registry.findProvider(name);
        this.provider = provider;
        if (provider == null) {
            throw new IllegalStateException(android.support.v4.media.d.concat("Could not find policy '", name, "'. Make sure its implementation is either registered to LoadBalancerRegistry or included in META-INF/services/io.grpc.LoadBalancerProvider from your jar files."));
        }
        this.value = provider.newBalancer(providers);
    }

    public PolicyHolder(PolicyContext loadBalancer) {
        this.argument = loadBalancer;
        this.source = new Object();
        this.value = new HashSet();
    }

    /**
     * Leaves source null, so getRoot returns null for an instance built this way.
     */
    public PolicyHolder() {
        this.source = null;
        this.value = new ArrayList();
        this.provider = null;
        this.argument = "";
    }

    @Override
    public View getRoot() {
        // As a view binding, source holds the root view.
        return (View) source;
    }

}
