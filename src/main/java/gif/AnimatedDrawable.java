package gif;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * The base of drawables that play frames; transforms pass them on unchanged.
 */
public abstract class AnimatedDrawable extends Drawable implements Animatable {
}
