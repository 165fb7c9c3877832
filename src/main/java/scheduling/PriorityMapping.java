/*
 * Maps priorities to and from stored integers by ordinal, so the order of the constants is the
 * stored format.
 */
package scheduling;

/**
 * How urgently a transport's events are sent; stored in the database as the ordinal.
 */
public enum PriorityMapping {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    /**
     * The priority stored as value.
     */
    public static PriorityMapping valueOf(int value) {
        // A value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return values()[value];
    }
}
