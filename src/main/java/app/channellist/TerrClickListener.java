/*
 * Row click handler that reports the clicked holder, the view and the holder's current position to
 * a listener.
 */
package app.channellist;

import android.view.View;

public final class TerrClickListener implements View.OnClickListener {
    public final TerrViewHolder holder;
    public final ListItemListener listener;

    public TerrClickListener(TerrViewHolder holder, ListItemListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Read at click time; may be NO_POSITION (-1) if the holder is not laid out.
        int position = holder.getAdapterPosition();
        // A null listener turns the click into a no-op. Otherwise the listener may receive -1 and
        // must check for it.
        if (listener != null) {
            listener.onItemClick(holder, view, position);
        }
    }
}
