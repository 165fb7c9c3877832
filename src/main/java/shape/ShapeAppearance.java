/*
 * Builds a ShapeAppearanceModel either from style resources or from one uniform corner size, and
 * keeps the built model.
 */
package shape;

import android.content.Context;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * A shape (corners and edges) read from a shape appearance style.
 */
public final class ShapeAppearance {
    public final ShapeAppearanceModel model;

    public ShapeAppearance(ShapeAppearanceModel.Builder builder) {
        // The builder is built once here, so later changes to the builder don't reach model.
        this.model = builder.build();
    }

    /**
     * Reads the style and its overlay (0 for none). Without either, every corner takes the
     * default size; Material's reader gives a corner that a style leaves unset 0 px.
     */
    public static ShapeAppearanceModel.Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, CornerSize defaultCornerSize) {
        // defaultCornerSize is used only when both ids are 0. With just one id set, the style path
        // runs and defaultCornerSize is ignored.
        if (shapeAppearanceResId == 0 && shapeAppearanceOverlayResId == 0) {
            return ShapeAppearanceModel.builder().setAllCornerSizes(defaultCornerSize.size);
        }
        return ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId);
    }
}
