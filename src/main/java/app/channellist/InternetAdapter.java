/*
 * Adapter for the internet channel list. It inflates item_internet rows into InternetViewHolder
 * instances and binds each InternetChannel's logo, title and subtitle. Holders are given this
 * adapter as their listener, so a click passes through InternetClickListener and this adapter to
 * the listener field.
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

public final class InternetAdapter extends RecyclerView.Adapter implements InternetItemListener {
    /**
     * Each entry is cast to InternetChannel when bound.
     */
    public final List items;
    /**
     * Null until the owner assigns it, and clicks do nothing while it is null.
     */
    public InternetItemListener listener;

    public InternetAdapter(ArrayList list) {
        this.items = list;
    }

    @Override
    public final void onItemClick(InternetViewHolder holder, View view, int position) {
        // Read once, so the null check and the call use the same reference.
        InternetItemListener listener = this.listener;
        if (listener != null) listener.onItemClick(holder, view, position);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InternetViewHolder viewHolder = (InternetViewHolder) holder;
        // Glide then loads the logo resource center-cropped to 300 by 300 px, showing ic_loading
        // meanwhile. A reused ImageView drops its earlier request.
        InternetChannel item = (InternetChannel) items.get(position);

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
                .inflate(R.layout.item_internet, parent, false);
        return new InternetViewHolder(view, this);
    }
}
