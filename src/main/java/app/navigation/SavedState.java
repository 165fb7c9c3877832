/*
 * Saved view state that carries a Bundle through a Parcel alongside the parent's super state.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import parcelstate.StateCreator;

public final class SavedState extends AbsSavedState {

    public static final Parcelable.Creator<SavedState> CREATOR = new StateCreator(4);
    public Bundle bundle;

public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        bundle = in.readBundle(loader);
    }

    /**
     * Writes the super state first and the bundle second, the order in which the Parcel
     * constructor reads them back; swapping them would misread the parcel.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        parcel.writeBundle(bundle);
    }

}
