/*
 * Callback for a tapped replay row, with its holder, view and adapter position.
 */
package app.channellist;

import android.view.View;

public interface ExtraItemListener {
    void onItemClick(ReplayViewHolder holder, View view, int position);
}
