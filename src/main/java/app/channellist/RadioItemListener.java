/*
 * Callback for a tapped radio row, with its holder, view and adapter position.
 */
package app.channellist;

import android.view.View;

public interface RadioItemListener {
    void onItemClick(RadioViewHolder holder, View view, int position);
}
