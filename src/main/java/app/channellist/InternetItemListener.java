/*
 * Callback for a tapped internet row, with its holder, view and adapter position.
 */
package app.channellist;

import android.view.View;

public interface InternetItemListener {
    void onItemClick(InternetViewHolder holder, View view, int position);
}
