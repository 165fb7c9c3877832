/*
 * Holds an immutable pair of long values, start and end.
 */
package app.config;

public final class Range {

    public final long start;
    public final long end;

public Range(long start, long end) {
        this.start = start;
        this.end = end;
    }

}
