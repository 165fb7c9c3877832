/*
 * Builds a four-column grid of seven radio station tiles when the fragment's view is created. The
 * steps are inflating the layout, confirming that the RecyclerView exists, filling an adapter with
 * a fixed list and attaching a click listener to the adapter. The recyclerView and adapter fields
 * are set only inside onCreateView, so they are null before the first successful call. They are
 * reassigned every time the view is rebuilt.
 */
package com.galvovia.newfreetv.ui.radio;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.channellist.RadioAdapter;
import app.channellist.RadioChannel;

import com.google.protobuf.i2_2;
import com.galvovia.newfreetv.R;

import java.util.ArrayList;

public class radioFragment extends Fragment {
    public RecyclerView recyclerView;
    public RadioAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_radio, container, false);
        // A null result here means the layout lacks the grid, and control falls through to the
        // throw below.
        RecyclerView recyclerView_radio = ViewBindings.findChildViewById(inflate, R.id.recyclerView_radio);
        if (recyclerView_radio != null) {
            // The cast requires the layout's root to be a LinearLayout.
            LinearLayout root = (LinearLayout) inflate;
            recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView_radio);
            recyclerView.setHasFixedSize(true);
            getContext();
            // Four columns with seven stations give rows of four and three.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The list is raw-typed; each RadioChannel holds a logo drawable, two display strings
            // and a URL.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new RadioChannel(R.drawable.logo_mbcfm, "MBC 표준FM", "MBC 라디오", "https://miniwebapp.imbc.com/index?channel=sfm"));
            arrayList.add(new RadioChannel(R.drawable.logo_fm4u, "MBC FM4U", "MBC 라디오", "https://miniwebapp.imbc.com/index?channel=mfm"));
            arrayList.add(new RadioChannel(R.drawable.logo_powerfm, "파워 FM", "SBS 라디오", "https://www.sbs.co.kr/live/S07?div=live_end"));
            arrayList.add(new RadioChannel(R.drawable.logo_lovefm, "러브 FM", "SBS 라디오", "https://www.sbs.co.kr/live/S08?div=live_end"));
            arrayList.add(new RadioChannel(R.drawable.logo_ebsfm, "EBS FM", "EBS 라디오", "https://www.ebs.co.kr/html/onair_FM.html"));
            // Unlike the other entries, this URL ends in an .m3u8 playlist rather than a web page
            // address.
            arrayList.add(new RadioChannel(R.drawable.logo_ytnfm, "YTN 라디오", "YTN FM", "https://slive.ytn.co.kr/live/_definst_/fmlive_0624_1.sdp/playlist.m3u8"));
            arrayList.add(new RadioChannel(R.drawable.logo_tbsfm, "tbs FM", "tbs 라디오", "http://tbs.seoul.kr/player/live.do?channelCode=CH_A"));
            RadioAdapter radioStationAdapter = new RadioAdapter(arrayList);
            // The adapter is kept in a field so the listener can be assigned on it after
            // setAdapter.
            this.adapter = radioStationAdapter;
            recyclerView.setAdapter(radioStationAdapter);
            // Item clicks are dispatched back to this fragment
            this.adapter.listener = new i2_2(this, 5);
            return root;
        }
        // The message names the missing view by its full resource name, read from the inflated
        // view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView_radio)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
