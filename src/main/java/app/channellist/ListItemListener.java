/*
 * Callback for a tapped TerrViewHolder row, with its holder, view and adapter position.
 */
package app.channellist;

import android.view.View;

public interface ListItemListener {
    void onItemClick(TerrViewHolder holder, View view, int position);
}
