/*
 * A holder that can't be instantiated; only its constant can be reached.
 */
package rpc;

/**
 * The call-side name of the same attributes: EMPTY is Attributes.EMPTY.
 */
public final class CallAttributes {
    public static final Attributes EMPTY = Attributes.EMPTY;

    private CallAttributes() {
    }
}
