/*
 * Click handler installed on each cable row. It turns a View click into a CableItemListener call
 * that carries the holder and its adapter position at the moment of the click.
 */
package app.channellist;

import android.view.View;

public final class CableClickListener implements View.OnClickListener {
    public final CableViewHolder holder;
    public final CableItemListener listener;

    public CableClickListener(CableViewHolder holder, CableItemListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time, so it follows moves made since binding. It can be
        // RecyclerView.NO_POSITION (-1), and that value is forwarded unchanged.
        int position = holder.getAdapterPosition();
        if (listener != null) {
            listener.onItemClick(holder, view, position);
        }
    }
}
