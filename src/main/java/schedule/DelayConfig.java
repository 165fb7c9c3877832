/*
 * Immutable holder of a job's base delay, maximum delay and flag set; the values are stored
 * without checks.
 */
package schedule;

import java.util.Set;

/**
 * When a job runs again: the base delay and the longest delay in ms, and the job's flags.
 */
public final class DelayConfig {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public DelayConfig(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
