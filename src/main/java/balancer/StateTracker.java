/*
 * Two public fields and no methods; callers read and set lastState and paused directly.
 */
package balancer;

import rpc.ConnectivityStateInfo;

/**
 * Keeps a subchannel's latest state; while paused, the state is recorded but not passed on.
 */
public final class StateTracker {
    public ConnectivityStateInfo lastState;
    public boolean paused;
}
