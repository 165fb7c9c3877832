/*
 * Builds the terrestrial-channel screen each time its view is created. It inflates fragment_terr,
 * confirms that recyclerView_terr exists, sets up a four-column grid, fills a TerrChannelAdapter
 * from a list written in code and returns the root. The adapter and recycler view stay in public
 * fields, and onDestroyView adds nothing to Fragment's own teardown.
 */
package com.galvovia.newfreetv.ui.terr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.protobuf.i2_2;
import com.galvovia.newfreetv.R;

import java.util.ArrayList;

import app.channellist.TerrChannel;
import app.channellist.TerrChannelAdapter;

/**
 * Shows the terrestrial channels, the same three that home lists, in a grid. Clicks go to the
 * listener set at the end of onCreateView.
 */
public class terrFragment extends Fragment {

    public RecyclerView recyclerView;
    public TerrChannelAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terr, container, false);

        // The recycler view is required. If the layout lacks it, this throws with its resource
        // name instead of failing later on a null.
        if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_terr) == null) {
            String missingId = view.getResources().getResourceName(R.id.recyclerView_terr);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The layout root must be a LinearLayout, or this cast throws.
        LinearLayout root = (LinearLayout) view;
        recyclerView = root.findViewById(R.id.recyclerView_terr);
        // Declares that adapter changes never alter the RecyclerView's own size, so item updates
        // do not force a full relayout of it.
        recyclerView.setHasFixedSize(true);
        // Four columns with three channels leave a single row with an empty fourth cell.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // Each entry carries a logo drawable, a name, a second label and a web address; the list
        // is rebuilt on every onCreateView.
        ArrayList<TerrChannel> list = new ArrayList<>();
        list.add(new TerrChannel(R.drawable.logo_mbc, "MBC", "엠비씨", "https://onair.imbc.com/"));
        list.add(new TerrChannel(R.drawable.logo_ebs, "EBS", "이비에스1", "https://www.ebs.co.kr/html/onair_tv1.html"));
        list.add(new TerrChannel(R.drawable.logo_sbs, "SBS", "에스비에스", "https://www.sbs.co.kr/live/S01?div=main_top_home"));

        adapter = new TerrChannelAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.listener = new i2_2(this, 7);

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
