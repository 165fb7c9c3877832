/*
 * Adapter that shows ReplayChannel items as item_replay rows. onCreateViewHolder inflates a row
 * and gives the holder this adapter as its click listener. onBindViewHolder fills the row for a
 * position, and clicks come back through onItemClick.
 */
package app.channellist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvovia.newfreetv.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its holders' listener and passes clicks on to its listener field. Clicks are
 * dropped while that field is null.
 */
public final class ReplayChannelAdapter extends RecyclerView.Adapter implements ExtraItemListener {
    public final List items;
    public ExtraItemListener listener;

    /**
     * Keeps the given list itself, not a copy.
     */
    public ReplayChannelAdapter(ArrayList list) {
        // Changes to the list appear only after the owner calls one of the adapter's notify
        // methods.
        this.items = list;
    }

    @Override
    public final void onItemClick(ReplayViewHolder holder, View view, int position) {
        // Read once into a local, so the null check and the call use the same listener.
        ExtraItemListener listener = this.listener;
        if (listener != null) listener.onItemClick(holder, view, position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ReplayViewHolder viewHolder = (ReplayViewHolder) holder;
        // Any other ChannelItem in the list makes this cast throw ClassCastException.
        ReplayChannel item = (ReplayChannel) items.get(position);

        // The resource is loaded at 300x300 px and cropped to fill, showing ic_loading until it is
        // ready. Loading into the same ImageView replaces the load a recycled holder had before.
        Glide.with(viewHolder.itemView.getContext())
                .load(item.logoResId)
                .centerCrop()
                .override(300, 300)
                .placeholder(R.drawable.ic_loading)
                .into(viewHolder.logo);

        viewHolder.title.setText(item.title);
        viewHolder.subtitle.setText(item.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_replay, parent, false);
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new ReplayViewHolder(view, this);
    }
}
