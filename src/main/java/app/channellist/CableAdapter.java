/*
 * Feeds a list of channel entries into a RecyclerView. onCreateViewHolder inflates an item_cable
 * row and wraps it in a CableListHolder that keeps the parent list, and onBindViewHolder fills in
 * the logo, title and subtitle. A row click goes from CableClickListener to this adapter, which
 * each holder receives as its listener, and then on to the optional listener field. Each bind also
 * resizes the parent list to its full content height.
 */
package app.channellist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galvovia.newfreetv.R;

import java.util.ArrayList;
import java.util.List;

public final class CableAdapter extends RecyclerView.Adapter implements CableItemListener {
    /**
     * Each entry is cast to ChannelItem when bound, and the list's size is the row count.
     */
    public final List items;
    /**
     * The owner assigns this after construction. While it is null, clicks are dropped.
     */
    public CableItemListener listener;

    public CableAdapter(ArrayList list) {
        this.items = list;
    }

    @Override
    public final void onItemClick(CableViewHolder holder, View view, int position) {
        // Read once, so the null check and the call use the same reference.
        CableItemListener listener = this.listener;
        if (listener != null) listener.onItemClick(holder, view, position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CableViewHolder viewHolder = (CableViewHolder) holder;
        ChannelItem item = (ChannelItem) items.get(position);

        // 高さ制御：内容の高さに113pxを加える
        View itemView = ((CableListHolder) viewHolder).parent;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        // This is the parent list's full scrollable height plus its vertical padding. For example,
        // a range of 900 with padding 8 and 8 gives 916.
        int contentHeight = ((RecyclerView) itemView).computeVerticalScrollRange() + itemView.getPaddingTop() + itemView.getPaddingBottom();
        // Adding 113 px turns 916 into 1029, so the parent is sized to hold every row.
        int leftHeight = contentHeight + 113;
        lp.height = leftHeight;
        // The new size is posted to run after the current bind, instead of changing layout params
        // while the RecyclerView is laying out.
        itemView.post(() -> itemView.setLayoutParams(lp));

        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide
                .with(viewHolder.itemView.getContext())
                .load(item.logoResId)
                .centerCrop())
                .override(300, 300))
                .placeholder(R.drawable.ic_loading))
                .into(viewHolder.logo);

        viewHolder.title.setText(item.title);
        viewHolder.subtitle.setText(item.subtitle);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_cable, parent, false);
        return new CableListHolder(view, this, parent);
    }
}
