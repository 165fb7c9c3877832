/*
 * Click handler for replay rows. It passes the ReplayViewHolder, the clicked view and the current
 * adapter position to an ExtraItemListener.
 */
package app.channellist;

import android.view.View;

public final class ExtraClickListener implements View.OnClickListener {
    public final ReplayViewHolder holder;
    public final ExtraItemListener listener;

    public ExtraClickListener(ReplayViewHolder holder, ExtraItemListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The position is read at click time and may be RecyclerView.NO_POSITION (-1), which is
        // forwarded unchanged.
        int position = holder.getAdapterPosition();
        if (listener != null) {
            listener.onItemClick(holder, view, position);
        }
    }
}
