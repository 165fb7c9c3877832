package metrics;

/**
 * Names a pair of call counters.
 */
public final class CounterKey {
}
