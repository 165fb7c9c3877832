/*
 * Shows a fixed set of channel entries as a four-column grid. onCreateView inflates the layout,
 * verifies that the RecyclerView is present and builds the list of ChannelItem entries in code. It
 * hands that list to a CableAdapter and then assigns the adapter's listener. The fragment keeps
 * the RecyclerView and the adapter in public fields, and nothing here reloads or edits the list
 * once it is built.
 */
package com.galvovia.newfreetv.ui.cable;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.channellist.CableAdapter;
import app.channellist.ChannelItem;

import com.google.protobuf.i2_2;
import com.galvovia.newfreetv.R;

import java.util.ArrayList;

public class cableFragment extends Fragment {

    /**
     * Reassigned on every onCreateView from the freshly inflated layout.
     */
    public RecyclerView recyclerView;
    /**
     * Wraps the locally built channel list; its listener is attached only after it has been set on
     * recyclerView.
     */
    public CableAdapter adapter;
    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cable, container, false);
        // Fails fast with the missing view's resource name; without this check findViewById would
        // return null and setHasFixedSize would throw a bare NullPointerException.
        if ((RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView_cable) == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.recyclerView_cable));
            throw new NullPointerException(message);
        }
        // The cast requires the layout's root to be a LinearLayout; this same view is what the
        // method returns to the host.
        View root = (LinearLayout) view;
        recyclerView = root.findViewById(R.id.recyclerView_cable);
        // Tells RecyclerView that changes to the adapter's contents do not change its own size, so
        // item updates need not trigger a relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        getContext();
        // Span count 4: the 45 entries below fill 11 full rows plus a twelfth row holding a single
        // item (45 = 11 x 4 + 1).
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Each ChannelItem takes a drawable resource id, two display strings and a URL string. The
        // order of these add calls is the order of the list passed to the adapter, so reordering
        // or inserting entries here changes the positions the adapter receives.
        ArrayList<ChannelItem> channelList = new ArrayList<>();
        channelList.add(new ChannelItem(R.drawable.logo_yeounhop,"연합뉴스","Yeounhap NEWS","https://www.yonhapnewstv.co.kr/live"));
        channelList.add(new ChannelItem(R.drawable.logo_mbcsports,"MBC SPORTS+","엠스플","https://www.twitch.tv/kbo3"));
        channelList.add(new ChannelItem(R.drawable.logo_sbssports,"SBS SPORTS","SBS 스포츠","https://www.twitch.tv/kbo4"));
        channelList.add(new ChannelItem(R.drawable.logo_spotv,"SPOTV","스포티비","https://www.twitch.tv/kbo2"));
        channelList.add(new ChannelItem(R.drawable.logo_spotv2,"SPOTV2","스포티비2","https://www.twitch.tv/kbo5"));
        channelList.add(new ChannelItem(R.drawable.logo_sbsgolf,"SBS Golf","SBS 골프","https://golf.sbs.co.kr/onair.html"));
        channelList.add(new ChannelItem(R.drawable.logo_jtbcfox,"jtbc SPORTS","jtbc 스포츠","http://jtbcgolfnsports.joins.com/onair/"));
        channelList.add(new ChannelItem(R.drawable.logo_stn,"STN","에스티엔 스포츠","https://tv.kakao.com/channel/2835210/livelink/50117974"));
        channelList.add(new ChannelItem(R.drawable.logo_mbcevery1,"MBC EVERY1","MBC 에브리원","https://onair.imbc.com/?chid=14"));
        channelList.add(new ChannelItem(R.drawable.logo_mbcm,"MBC M","MBC 엠","https://onair.imbc.com/?chid=15"));
        channelList.add(new ChannelItem(R.drawable.logo_mbcdrama,"MBC Drama","MBC 드라마","https://onair.imbc.com/?chid=13"));
        channelList.add(new ChannelItem(R.drawable.logo_mbcon,"MBC ON","MBC 온","https://onair.imbc.com/?chid=18"));
        channelList.add(new ChannelItem(R.drawable.logo_allthekpop,"ALL THE KPOP","올더케이팝","https://onair.imbc.com/?chid=16"));
        channelList.add(new ChannelItem(R.drawable.logo_sbscnbc,"SBS CNBC","SBS Biz","https://biz.sbs.co.kr/onair.html"));
        channelList.add(new ChannelItem(R.drawable.logo_sbsmtv,"SBS_mTV","SBS 엠티비","https://www.sbs.co.kr/live/S09"));
        channelList.add(new ChannelItem(R.drawable.logo_tbs,"TBS","티비에스","http://tbs.seoul.kr/player/live.do?channelCode=CH_B"));
        channelList.add(new ChannelItem(R.drawable.logo_hankookkyoungjea,"한국경제 TV","Korean Business","https://tv.kakao.com/channel/1614/livelink/50117325"));
        channelList.add(new ChannelItem(R.drawable.logo_edaily,"이데일리","Edaily TV","https://tv.naver.com/l/78613"));
        channelList.add(new ChannelItem(R.drawable.logo_mtn,"MTN","머니투데이","https://tv.kakao.com/channel/3037794/livelink/50068035"));
        channelList.add(new ChannelItem(R.drawable.logo_mgtv,"MGTV","새마을금고 TV","https://tv.kakao.com/channel/3139663/livelink/50071031"));
        channelList.add(new ChannelItem(R.drawable.logo_sen,"SEN","서울경제 TV","https://tv.kakao.com/channel/3042723/livelink/50071037"));
        channelList.add(new ChannelItem(R.drawable.logo_ebs2,"EBS2","이비에스2","https://www.ebs.co.kr/html/onair_tv2.html"));
        channelList.add(new ChannelItem(R.drawable.logo_ebskids,"EBS KIDS","EBS 키즈","https://www.ebs.co.kr/html/onair_KIDS.html"));
        channelList.add(new ChannelItem(R.drawable.logo_ebsplus,"EBS+","EBS 플러스","https://www.ebs.co.kr/html/onair_PLUS1.html"));
        channelList.add(new ChannelItem(R.drawable.logo_ebsplus2,"EBS+2","EBS 플러스2","https://www.ebs.co.kr/html/onair_PLUS2.html"));
        channelList.add(new ChannelItem(R.drawable.logo_ebsenglish,"EBS English","EBS 잉글리시","https://www.ebs.co.kr/html/onair_EBSe.html"));
        channelList.add(new ChannelItem(R.drawable.logo_aniplus,"ANIPLUS","애니플러스","https://www.aniplustv.com/live"));
        channelList.add(new ChannelItem(R.drawable.logo_jei,"재능 TV","JEI TV","https://tv.kakao.com/channel/2673933/livelink/11740269"));
        channelList.add(new ChannelItem(R.drawable.logo_jeienglish,"JEI English TV","재능 영어 TV","https://tv.kakao.com/channel/2744126/livelink/11740162"));
        channelList.add(new ChannelItem(R.drawable.logo_ytnscience,"YTN 사이언스","와이티엔 사이언스","https://science.ytn.co.kr/hd/hd_live.php"));
        channelList.add(new ChannelItem(R.drawable.logo_ytn2,"YTN 2","와이티엔 2","https://ytn2.ytn.co.kr/hd/hd_onair.php"));
        channelList.add(new ChannelItem(R.drawable.logo_olive,"Olive","올리브","http://olive.tving.com/olive/VOD/View/CLIP/SD_D731964"));
        channelList.add(new ChannelItem(R.drawable.logo_ching,"CHING","채널 칭","https://www.youtube.com/watch?v=Ln7dOJGR654"));
        channelList.add(new ChannelItem(R.drawable.logo_ftv,"FTV","에프티비","https://tv.kakao.com/channel/2731729/livelink/50116057"));
        channelList.add(new ChannelItem(R.drawable.logo_fishingtv,"FISHING TV","한국낚시방송","http://www.fishingtv.kr/FSTV/main/index?lo=new"));
        channelList.add(new ChannelItem(R.drawable.logo_kbaduk,"바둑 TV","Go TV","https://www.youtube.com/c/%EB%B0%94%EB%91%91BADUKTV"));
        channelList.add(new ChannelItem(R.drawable.logo_gsshop,"GS SHOP","지에스 홈쇼핑","https://www.gsshop.com/shop/tv/tvShopMain.gs"));
        channelList.add(new ChannelItem(R.drawable.logo_lotte,"롯데홈쇼핑","LOTTE 홈쇼핑","https://www.lotteimall.com/tvshop/tvPlayerPop.lotte"));
        channelList.add(new ChannelItem(R.drawable.logo_arte,"ARTE","예술 TV 아르떼","http://www.arte.co.kr/Schedule/OnAir"));
        channelList.add(new ChannelItem(R.drawable.logo_gukak,"국악방송","Gukak TV","http://www.gugakfm.co.kr/gugak_web/Player/LivePlayer.jsp"));
        channelList.add(new ChannelItem(R.drawable.logo_ubs,"UBS","울산방송","http://web.ubc.co.kr/wp/onair_tv"));
        channelList.add(new ChannelItem(R.drawable.logo_obs,"OBS","경인 TV","http://www.obs.co.kr/obsvod/popVod_onair.php?onair=Y"));
        channelList.add(new ChannelItem(R.drawable.logo_arirang,"아리랑 TV","Arirang TV","http://www.arirang.com/player/onair_tv.asp"));
        channelList.add(new ChannelItem(R.drawable.logo_cts,"CTS TV","기독교 TV","https://tv.kakao.com/channel/3657966/livelink/50062431"));
        channelList.add(new ChannelItem(R.drawable.logo_btn,"BTN TV","불교방송","http://www.btn.co.kr/btnonair/livech_window.asp?ls_StSbCode=BTNONAIR_05"));
    // A new list and adapter are built every time the view is created, so an adapter from an
    // earlier view is replaced rather than reused.
    adapter = new CableAdapter(channelList);
        recyclerView.setAdapter(adapter);
        // The adapter's listener field gets an i2_2 constructed with this fragment and the value
        // 2. It is assigned after setAdapter, so the adapter is already attached to recyclerView
        // when it receives the listener.
        adapter.listener = new i2_2(this, 2);
        // Returns the same inflated view that was checked and configured above, not a new one.
        return root;
    }

    /**
     * Only delegates to the superclass. Unlike appinfoFragment, recyclerView and adapter keep
     * their references after the view is destroyed and are simply overwritten on the next
     * onCreateView.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

}
