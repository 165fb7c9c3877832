/*
 * Holds three inset values for a subclass to lay its view out with; no top inset is stored.
 */
package sheet;

/**
 * A behaviour that lays its view out inside the system-window insets. MultiEncoder's inset
 * listener stores the bottom, left and right insets here, then asks the behaviour to apply them.
 */
public abstract class InsetsBehavior {
    public int insetBottom;
    public int insetLeft;
    public int insetRight;

    /**
     * This reads the three fields, so they must be set before it is called.
     */
    public abstract void applyInsets();
}
