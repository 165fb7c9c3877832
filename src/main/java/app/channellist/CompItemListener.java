/*
 * Callback for a tapped comp row, with its holder, view and adapter position.
 */
package app.channellist;

import android.view.View;

public interface CompItemListener {
    void onItemClick(CompViewHolder holder, View view, int position);
}
