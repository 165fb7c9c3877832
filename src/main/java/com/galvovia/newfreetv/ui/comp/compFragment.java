/*
 * Shows a fixed set of channel tiles in a four-column grid. onCreateView inflates fragment_comp
 * and throws a NullPointerException if the recyclerView_comp child is missing. It then attaches a
 * GridLayoutManager and a CompAdapter over six hard-coded ChannelItem entries, each made from a
 * drawable, two labels and a web address. The adapter's listener is set last, after the adapter is
 * in place.
 */
package com.galvovia.newfreetv.ui.comp;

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

import app.channellist.CompAdapter;
import app.channellist.ChannelItem;

public class compFragment extends Fragment {

    public RecyclerView recyclerView;
    public CompAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comp, container, false);

        // The check turns a layout without recyclerView_comp into an exception that names the
        // missing resource, rather than a null failure at setHasFixedSize below.
        if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_comp) == null) {
            String missingId = view.getResources().getResourceName(R.id.recyclerView_comp);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes fragment_comp has a LinearLayout root; any other root type throws
        // ClassCastException.
        LinearLayout root = (LinearLayout) view;
        View findViewById = root.findViewById(R.id.recyclerView_comp);
        this.recyclerView = (RecyclerView) findViewById;
        recyclerView.setHasFixedSize(true);

        getContext();
        // With 4 spans, the six items fill one full row and two cells of a second row, in the
        // order they are added below.
        RecyclerView.LayoutManager layoutManagerManager = new GridLayoutManager(getContext(), 4);

        recyclerView.setLayoutManager(layoutManagerManager);

        //어댑터객체생성
        ArrayList<ChannelItem> list = new ArrayList<>();
        list.add(new ChannelItem(R.drawable.logo_jtbc, "jtbc", "제이티비씨", "https://onair.jtbc.joins.com/"));
        list.add(new ChannelItem(R.drawable.logo_channela, "채널 A", "Channel-A",  "http://m.ichannela.com/info/main/info_onair_mob.do"));
        list.add(new ChannelItem(R.drawable.logo_tvn, "tvN", "티비엔", "http://tvn.tving.com/tvn#"));
        list.add(new ChannelItem(R.drawable.logo_mbn, "MBN", "엠비엔", "https://m.mbn.co.kr/onair/"));
        list.add(new ChannelItem(R.drawable.logo_tvchoson, "TV 조선", "Chosun-TV", "http://broadcast.tvchosun.com/onair/on.cstv"));
        list.add(new ChannelItem(R.drawable.logo_ytn, "YTN", "와이티엔", "https://www.ytn.co.kr/_hd/hd_live.html"));

        adapter = new CompAdapter( list );
        recyclerView.setAdapter(adapter);

        adapter.listener = new i2_2(this, 3);

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
