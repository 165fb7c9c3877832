/*
 * Holder for a comp row. It caches the logo, title and subtitle views from item_comp once and
 * attaches a CompClickListener that reports this holder to the given listener.
 */
package app.channellist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvovia.newfreetv.R;

public final class CompViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logo;
    public final TextView title;
    public final TextView subtitle;

    public CompViewHolder(View itemView, CompItemListener listener) {
        super(itemView);
        // Any of these ids missing from the layout leaves the field null, and binding would then
        // fail.
        logo = itemView.findViewById(R.id.logo_recyclerView_comp);
        title = itemView.findViewById(R.id.title_recyclerView_comp);
        subtitle = itemView.findViewById(R.id.sub_recyclerView_comp);
        itemView.setOnClickListener(new CompClickListener(this, listener));
    }
}
