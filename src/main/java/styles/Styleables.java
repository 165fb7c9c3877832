/*
 * A holder that can't be instantiated, for attribute index arrays; CALENDAR_ITEM reuses Material's
 * MaterialCalendarItem array, so Material sets its order.
 */
package styles;

/**
 * Attribute sets read from styles.
 */
public final class Styleables {

    /**
     * Insets left, right, top, bottom (0-3), then fill colour, shape appearance and its overlay,
     * stroke colour, stroke width and text colour (4-9).
     */
    public static final int[] CALENDAR_ITEM = com.google.android.material.R.styleable.MaterialCalendarItem;

    private Styleables() {
    }
}
