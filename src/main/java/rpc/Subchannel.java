/*
 * Tracks one address group, its latest connectivity state and a flag for a pending connection
 * request.
 */
package rpc;

import balancer.Ref;

/**
 * One logical connection to an address group, as a load balancer sees it.
 */
public class Subchannel {
    private final AddressGroup addresses;

    /** The latest ConnectivityStateInfo of this subchannel, starting IDLE. */
    public final Ref stateInfo = new Ref(new ConnectivityStateInfo(ConnectivityState.IDLE));

    /** Set when a connection is asked for; the transport that connects clears it. */
    public boolean connectionRequested;

    public Subchannel(AddressGroup addresses) {
        this.addresses = addresses;
    }

    public AddressGroup getAddresses() {
        return addresses;
    }

    public void requestConnection() {
        // This only sets the flag; nothing here opens a connection, and repeated calls change
        // nothing more.
        connectionRequested = true;
    }
}
