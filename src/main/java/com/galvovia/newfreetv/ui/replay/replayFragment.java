/*
 * Builds a four-column grid of fifteen replay show tiles when the fragment's view is created. It
 * inflates the layout, verifies that the RecyclerView is present, fills an adapter with a fixed
 * list and then wires a click listener onto that adapter. The recyclerView and adapter fields are
 * written only here, so they remain null until this method first succeeds and are replaced on each
 * view recreation.
 */
package com.galvovia.newfreetv.ui.replay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.channellist.ReplayChannelAdapter;
import app.channellist.ReplayChannel;

import com.google.protobuf.i2_2;
import com.galvovia.newfreetv.R;

import java.util.ArrayList;

public class replayFragment extends Fragment {
    public RecyclerView recyclerView;
    public ReplayChannelAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_replay, container, false);
        // This check guards the cast-based lookup below; a null result sends control to the throw
        // at the end of the method.
        RecyclerView recyclerView_replay = ViewBindings.findChildViewById(inflate, R.id.recyclerView_replay);
        if (recyclerView_replay != null) {
            // The root must be a LinearLayout or this cast throws ClassCastException.
            LinearLayout root = (LinearLayout) inflate;
            recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView_replay);
            // A fixed size stops RecyclerView from re-measuring itself when item contents change,
            // which suits a list that never changes after this method.
            recyclerView.setHasFixedSize(true);
            getContext();
            // With fifteen entries and four columns, the grid has three full rows and a last row
            // of three.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            // The list is raw-typed; every ReplayChannel takes a logo drawable, two display
            // strings and a URL.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ReplayChannel(R.drawable.logo_lovetrot, "최애는 트롯", "MBC 트로트", "https://m.imbc.com/onair/nvod/26"));
            arrayList.add(new ReplayChannel(R.drawable.logo_ichallenge, "무한도전", "MBC 무한도전", "https://m.imbc.com/onair/nvod/mudo"));
            arrayList.add(new ReplayChannel(R.drawable.logo_radiostar, "라디오스타", "MBC 라디오", "https://m.imbc.com/onair/nvod/ras24"));
            arrayList.add(new ReplayChannel(R.drawable.logo_ilivealone, "나혼자산다", "MBC 나혼자산다", "https://m.imbc.com/onair/nvod/alone"));
            arrayList.add(new ReplayChannel(R.drawable.logo_maskedsinger, "복면가왕", "MBC 복면가왕", "https://m.imbc.com/onair/nvod/30"));
            arrayList.add(new ReplayChannel(R.drawable.logo_wherefather, "아빠 어디가", "MBC 아빠어디가", "https://m.imbc.com/onair/nvod/14"));
            arrayList.add(new ReplayChannel(R.drawable.logo_realguy, "진짜 사나이", "MBC 진짜사나이", "https://m.imbc.com/onair/nvod/24"));
            arrayList.add(new ReplayChannel(R.drawable.logo_surprise, "서프라이즈", "MBC 서프라이즈", "https://m.imbc.com/onair/nvod/mystery"));
            arrayList.add(new ReplayChannel(R.drawable.logo_nalurwa, "놀러와", "MBC 놀러와", "https://m.imbc.com/onair/nvod/23"));
            arrayList.add(new ReplayChannel(R.drawable.logo_highkick, "하이킥", "MBC 하이킥", "https://m.imbc.com/onair/nvod/highkick"));
            arrayList.add(new ReplayChannel(R.drawable.logo_pdnote, "PD수첩", "MBC PD수첩", "https://m.imbc.com/onair/nvod/32"));
            arrayList.add(new ReplayChannel(R.drawable.logo_musicmid, "음악중심", "MBC 음악중심", "https://m.imbc.com/onair/nvod/25"));
            // The next three entries share the same logo drawable, so the adapter must not rely on
            // drawable ids to tell entries apart.
            arrayList.add(new ReplayChannel(R.drawable.logo_mbc, "MBC 예능", "예능 다시보기", "https://m.imbc.com/onair/nvod/enter24"));
            arrayList.add(new ReplayChannel(R.drawable.logo_mbc, "MBC 사극", "사극 다시보기", "https://m.imbc.com/onair/nvod/28"));
            arrayList.add(new ReplayChannel(R.drawable.logo_mbc, "MBC 시트콤", "시트콤 다시보기", "https://m.imbc.com/onair/nvod/31"));
            ReplayChannelAdapter replayShowAdapter = new ReplayChannelAdapter(arrayList);
            // The field keeps the adapter reachable so the listener below can be set on it.
            this.adapter = replayShowAdapter;
            recyclerView.setAdapter(replayShowAdapter);
            // Item clicks are dispatched back to this fragment
            this.adapter.listener = new i2_2(this, 6);
            return root;
        }
        // The full resource name of the missing id is appended to the message for diagnosis.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView_replay)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
