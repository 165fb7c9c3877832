/*
 * Base holder for a cable row. It looks up the logo, title and subtitle views once, and attaches a
 * click listener that reports this holder to the given CableItemListener.
 */
package app.channellist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvovia.newfreetv.R;

public abstract class CableViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logo;
    public final TextView title;
    public final TextView subtitle;

    public CableViewHolder(View itemView, CableItemListener listener) {
        super(itemView);
        // findViewById returns null for an id missing from the layout, and the adapter's setText
        // would then throw.
        logo = itemView.findViewById(R.id.logo_recyclerView_cable);
        title = itemView.findViewById(R.id.title_recyclerView_cable);
        subtitle = itemView.findViewById(R.id.sub_recyclerView_cable);
        itemView.setOnClickListener(new CableClickListener(this, listener));
    }
}
