/*
 * Exposes the alpha channel of the ARGB color 0x99000000, which is 0x99 or 153, as a constant.
 */
package app.navigation;

import android.graphics.Color;

public abstract class ScrimColors {

    public static final int DEFAULT_SCRIM_ALPHA;

    static {
        DEFAULT_SCRIM_ALPHA = Color.alpha(0x99000000);
    }

}
