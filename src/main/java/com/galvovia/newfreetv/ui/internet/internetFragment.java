/*
 * Builds a four-column grid of five internet channel tiles each time the fragment's view is
 * created. It inflates the layout, checks that the RecyclerView exists, fills an adapter with a
 * fixed list and then attaches a click listener to that adapter. The recyclerView and adapter
 * fields are assigned only here, so they stay null until the first successful call and are
 * replaced whenever the view is recreated.
 */
package com.galvovia.newfreetv.ui.internet;

import app.channellist.InternetChannel;
import app.channellist.InternetAdapter;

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

public class internetFragment extends Fragment {
    public RecyclerView recyclerView;
    public InternetAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View inflate = inflater.inflate(R.layout.fragment_internet, container, false);
        // This lookup only verifies that the grid exists; if it returns null, the method skips to
        // the throw at the end instead of failing later on an unclear null.
        RecyclerView recyclerView_internet = ViewBindings.findChildViewById(inflate, R.id.recyclerView_internet);
        if (recyclerView_internet != null) {
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout root = (LinearLayout) inflate;
            recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView_internet);
            // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
            recyclerView.setHasFixedSize(true);
            getContext();
            // With span count 4 and five entries, the grid has one full row and a second row
            // holding one tile.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Each entry gets a logo drawable, two display strings and a URL, in that constructor
            // order.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new InternetChannel(R.drawable.logo_mrtrot, "미스&미스터트롯", "Mr(s).trot", "https://www.youtube.com/channel/UCskIKQGpjI5sG2ZLtWLYSmw"));
            arrayList.add(new InternetChannel(R.drawable.logo_beak, "백종원", "백주부의 요리채널", "https://www.youtube.com/c/paikscuisine"));
            arrayList.add(new InternetChannel(R.drawable.logo_koreanenglishman, "영국남자", "English Man", "https://www.youtube.com/user/koreanenglishman"));
            arrayList.add(new InternetChannel(R.drawable.logo_pororo, "뽀로로", "Pororo", "https://www.youtube.com/c/pororo"));
            arrayList.add(new InternetChannel(R.drawable.logo_heopop, "허팝", "Herpop", "https://www.youtube.com/c/heopopfamily"));
            InternetAdapter internetChannelAdapter = new InternetAdapter(arrayList);
            this.adapter = internetChannelAdapter;
            recyclerView.setAdapter(internetChannelAdapter);
            // Item clicks are dispatched back to this fragment
            this.adapter.listener = new i2_2(this, 4);
            return root;
        }
        // getResourceName yields the full name, such as
        // "com.galvovia.newfreetv:id/recyclerView_internet", so the message points to the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.recyclerView_internet)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
