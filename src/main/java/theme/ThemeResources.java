/*
 * A static helper with no instances that resolves a ColorStateList from a TypedArray entry by
 * delegating to the Material Components MaterialResources helper.
 */
package theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;

/**
 * Reads themed values from styled attributes.
 */
public final class ThemeResources {

    private ThemeResources() {
    }

    /**
     * The colour list at index, following a colour resource reference; null when unset.
     */
    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // The context is passed on so that the library can resolve a colour resource reference
        // against that context's theme.
        return MaterialResources.getColorStateList(context, attributes, index);
    }
}
