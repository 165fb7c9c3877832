/*
 * Rebuilds SavedState from a parcel. The call without a class loader passes null to the SavedState
 * constructor, and newArray returns an empty array of the requested size.
 */
package parcelstate;

import android.os.Parcel;
import android.os.Parcelable;

import app.navigation.SavedState;

/**
 * Parcel creator of app.navigation.SavedState (mode 4).
 */
public final class StateCreator implements Parcelable.ClassLoaderCreator<SavedState> {

    public final int mode;

    public StateCreator(int mode) {
        this.mode = mode;
    }

    @Override
    public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, loader);
    }

    @Override
    public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, null);
    }

    @Override
    public SavedState[] newArray(int size) {
        return new SavedState[size];
    }
}
