/*
 * Cable row holder that also keeps the ViewGroup the row was inflated into, so the adapter can
 * resize that list while binding.
 */
package app.channellist;

import android.view.View;
import android.view.ViewGroup;

public final class CableListHolder extends CableViewHolder {
    public final ViewGroup parent;

    public CableListHolder(View itemView, CableItemListener listener, ViewGroup parent) {
        super(itemView, listener);
        this.parent = parent;
    }
}
