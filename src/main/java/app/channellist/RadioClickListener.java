/*
 * Click handler for radio rows. It forwards the holder, the clicked view and the adapter position
 * at click time to a RadioItemListener.
 */
package app.channellist;

import android.view.View;

public final class RadioClickListener implements View.OnClickListener {
    public final RadioViewHolder holder;
    public final RadioItemListener listener;

    public RadioClickListener(RadioViewHolder holder, RadioItemListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The position may be RecyclerView.NO_POSITION (-1) when the holder has no current
        // position, and it is forwarded unchanged.
        int position = holder.getAdapterPosition();
        if (listener != null) {
            listener.onItemClick(holder, view, position);
        }
    }
}
