/*
 * Builds one terrestrial-channel row holder: the constructor finds the logo, title and subtitle
 * views in the item layout once and keeps them in public fields for the adapter to fill. It then
 * attaches a TerrClickListener that holds this holder and the listener.
 */
package app.channellist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvovia.newfreetv.R;

/**
 * Views are looked up once per holder. Each click goes to the given listener.
 */
public final class TerrViewHolder extends RecyclerView.ViewHolder {
    public final ImageView logo;
    public final TextView title;
    public final TextView subtitle;

    public TerrViewHolder(View itemView, ListItemListener listener) {
        super(itemView);
        logo = itemView.findViewById(R.id.logo_recyclerView_terr);
        title = itemView.findViewById(R.id.title_recyclerView_terr);
        subtitle = itemView.findViewById(R.id.sub_recyclerView_terr);
        itemView.setOnClickListener(new TerrClickListener(this, listener));
    }
}
