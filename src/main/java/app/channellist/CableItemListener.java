/*
 * Callback for a tapped cable row, with its holder, the clicked view and the adapter position.
 */
package app.channellist;

import android.view.View;

public interface CableItemListener {
    void onItemClick(CableViewHolder holder, View view, int position);
}
