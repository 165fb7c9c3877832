package state;

/**
 * The state a mode-6 BillingHelper starts with; it starts empty.
 */
public final class StateHolder {
}
