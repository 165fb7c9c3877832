/*
 * Builds the home screen as a vertical stack of six channel grids. onCreateView inflates the
 * layout and checks that nine views exist: three ad slots and six RecyclerViews. Only then does it
 * cast the root to a LinearLayout. It then repeats one recipe per section: a four-column grid, a
 * new ArrayList, an adapter over that list, hardcoded entries, and finally a MultiDispatcher given
 * a section number from 0 to 5, the fragment and the adapter. Each entry is a logo drawable, two
 * labels and an address. The only state kept outside the method is the rootLayout field, set
 * during onCreateView and returned as the fragment's view.
 */
package com.galvovia.newfreetv.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvovia.newfreetv.R;

import java.util.ArrayList;

import app.channellist.CompChannel;
import app.channellist.MultiDispatcher;
import app.channellist.InternetChannel;
import app.channellist.CableAdapter;
import app.channellist.RadioChannel;
import app.channellist.ReplayChannel;
import app.channellist.TerrChannel;
import app.channellist.CompAdapter;
import app.channellist.InternetAdapter;
import app.channellist.RadioAdapter;
import app.channellist.ReplayChannelAdapter;
import app.channellist.TerrChannelAdapter;
import app.channellist.CableChannel;

/**
 * All content is built in onCreateView, and the two destroy callbacks only defer to Fragment; all
 * three are final, so a subclass cannot change how the screen is built or torn down.
 */
public class homeFragment extends Fragment {

    /**
     * Root of the inflated layout, assigned in onCreateView only after the view check passes and
     * the cast succeeds; it stays null until then, and all six grids are looked up through it.
     */
    public LinearLayout rootLayout;

    /**
     * Inflates, checks and fills the home screen in one pass and returns the root LinearLayout.
     * Because attachToRoot is false, the container only supplies layout parameters, and attaching
     * the view is left to the fragment framework.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
       //Inflate (copy) the layout
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Fail early if the layout lacks any view this screen relies on
        int missingId = 0;
        // The else-if chain stops at the first absent view, so only one ID is reported even when
        // several are missing. The order is the three ad slots, then the grids for cable, comp,
        // internet, radio, replay and terrestrial. Zero stands for nothing missing, which works
        // because resource IDs generated by the build are never zero.
        if (ViewBindings.findChildViewById(view, R.id.applovin_banner) == null) {
            missingId = R.id.applovin_banner;
        } else if (ViewBindings.findChildViewById(view, R.id.fl_adplaceholder) == null) {
            missingId = R.id.fl_adplaceholder;
        } else if (ViewBindings.findChildViewById(view, R.id.native_ad) == null) {
            missingId = R.id.native_ad;
        } else if (ViewBindings.findChildViewById(view, R.id.recyclerView_cable_home) == null) {
            missingId = R.id.recyclerView_cable_home;
        } else if (ViewBindings.findChildViewById(view, R.id.recyclerView_comp_home) == null) {
            missingId = R.id.recyclerView_comp_home;
        } else if (ViewBindings.findChildViewById(view, R.id.recyclerView_internet_home) == null) {
            missingId = R.id.recyclerView_internet_home;
        } else if (ViewBindings.findChildViewById(view, R.id.recyclerView_radio_home) == null) {
            missingId = R.id.recyclerView_radio_home;
        } else if (ViewBindings.findChildViewById(view, R.id.recyclerView_replay_home) == null) {
            missingId = R.id.recyclerView_replay_home;
        } else if (ViewBindings.findChildViewById(view, R.id.recyclerView_terr_home) == null) {
            missingId = R.id.recyclerView_terr_home;
        }
        // Failing here, rather than at a later findViewById, yields an exception that names the
        // exact view. For example, a layout without the radio grid produces a message ending in
        // its full resource name, of the form package:id/recyclerView_radio_home.
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // The cast requires the root element of fragment_home to be a LinearLayout; any other root
        // type throws ClassCastException here, even though the view check above has already
        // passed.
        rootLayout = (LinearLayout) view;

        /**************************************************************************************************************************
         * Terrestrial Channel Recycleview
         *
         **************************************************************************************************************************/
        // Set recyclerview variable to recyclerview view
        RecyclerView recycleView_terr = rootLayout.findViewById(R.id.recyclerView_terr_home);

        //Set recycleview size
        recycleView_terr.setNestedScrollingEnabled(false);
        // Fixed size tells RecyclerView that changes to the adapter's contents won't change the
        // grid's own dimensions, so it can skip asking its parent for a new layout when items
        // change. Turning nested scrolling off above keeps the grid out of nested scrolling, so a
        // scrolling parent moves the page instead of each grid scrolling on its own.
        recycleView_terr.setHasFixedSize(true);

        //Set recycleview layout vs list
        recycleView_terr.setLayoutManager(new GridLayoutManager(getContext(), 4));

        //Create an array list
        ArrayList<TerrChannel> itemList_terr = new ArrayList<>();

        //Create new adaptor
        TerrChannelAdapter adapter_terr = new TerrChannelAdapter(itemList_terr);

        //Set the adaptor for the recycleview
        recycleView_terr.setAdapter(adapter_terr);

        //put the items into the array list
        itemList_terr.add(new TerrChannel(R.drawable.logo_mbc, "MBC", "엠비씨", "https://onair.imbc.com/"));
        // With four columns, these three terrestrial entries fill one row and leave the fourth
        // cell empty.
        itemList_terr.add(new TerrChannel(R.drawable.logo_ebs, "EBS", "이비에스1", "https://www.ebs.co.kr/html/onair_tv1.html"));
        // The entries are added after setAdapter and no notify call follows; they are already in
        // the list before this method returns and before the grid's first layout pass.
        itemList_terr.add(new TerrChannel(R.drawable.logo_sbs, "SBS", "에스비에스", "https://www.sbs.co.kr/live/S01?div=main_top_home"));

        //Listen for if recycleview is clicked
        adapter_terr.listener = new MultiDispatcher(0, this, adapter_terr);

        //Comp Channel Recycleview
        // Set recyclerview variable to recyclerview view
        RecyclerView recycleView_comp = rootLayout.findViewById(R.id.recyclerView_comp_home);

        //Set recycleview size
        recycleView_comp.setNestedScrollingEnabled(false);
        // The comp grid repeats the terrestrial settings exactly, and nothing is shared between
        // sections, so a change to the column count or scrolling behaviour has to be made in all
        // six places.
        recycleView_comp.setHasFixedSize(true);

        //Set recycleview layout vs list
        recycleView_comp.setLayoutManager(new GridLayoutManager(getContext(), 4));

        //Create an array list
        ArrayList<CompChannel> itemList_comp = new ArrayList<>();

        //Create new adaptor
        CompAdapter adapter_comp = new CompAdapter(itemList_comp);

        //Set the adaptor for the recycleview
        recycleView_comp.setAdapter(adapter_comp);

        //put the items into the array list
        itemList_comp.add(new CompChannel(R.drawable.logo_jtbc, "jtbc", "제이티비씨", "https://onair.jtbc.joins.com/"));
        // Six comp entries give two rows in the four-column grid: four in the first and two in the
        // second.
        itemList_comp.add(new CompChannel(R.drawable.logo_channela, "채널 A", "Channel-A", "http://m.ichannela.com/info/main/info_onair_mob.do"));
        itemList_comp.add(new CompChannel(R.drawable.logo_tvn, "tvN", "티비엔", "http://tvn.tving.com/tvn#"));
        itemList_comp.add(new CompChannel(R.drawable.logo_mbn, "MBN", "엠비엔", "https://m.mbn.co.kr/onair/"));
        itemList_comp.add(new CompChannel(R.drawable.logo_tvchoson, "TV 조선", "Chosun-TV", "http://broadcast.tvchosun.com/onair/on.cstv"));
        itemList_comp.add(new CompChannel(R.drawable.logo_ytn, "YTN", "와이티엔", "https://www.ytn.co.kr/_hd/hd_live.html"));

        //Listen for if recycleview is clicked
        adapter_comp.listener = new MultiDispatcher(1, this, adapter_comp);

       //Cable Channel Recycleview
           // Set recyclerview variable to recyclerview view
            RecyclerView recycleView_cable = rootLayout.findViewById(R.id.recyclerView_cable_home);

            //Set recycleview size
            recycleView_cable.setNestedScrollingEnabled(false);
            // The dispatchers for the two sections above use section numbers 0 and 1. This one
            // takes 2, and the numbers continue as 3, 4 and 5 for radio, internet and replay,
            // following the order in which the sections are built, so a new section needs a number
            // not yet taken.
            recycleView_cable.setHasFixedSize(true);

            //Set recycleview layout vs list
            recycleView_cable.setLayoutManager(new GridLayoutManager(getContext(), 4));

            //Create an array list
            ArrayList<CableChannel> itemList_cable = new ArrayList<>();

            //Create new adaptor
            CableAdapter adapter_cable = new CableAdapter(itemList_cable);

            //Set the adaptor for the recycleview
            recycleView_cable.setAdapter(adapter_cable);

            //put the items into the array list
            itemList_cable.add(new CableChannel(R.drawable.logo_yeounhop, "연합뉴스", "Yeounhap NEWS", "https://www.yonhapnewstv.co.kr/live"));
            // The cable list holds 45 entries, so the grid needs 12 rows: 11 full rows of four and
            // a last row holding a single logo.
            itemList_cable.add(new CableChannel(R.drawable.logo_mbcsports, "MBC SPORTS+", "엠스플", "https://www.twitch.tv/kbo3"));
            itemList_cable.add(new CableChannel(R.drawable.logo_sbssports, "SBS SPORTS", "SBS 스포츠", "https://www.twitch.tv/kbo4"));
            itemList_cable.add(new CableChannel(R.drawable.logo_spotv, "SPOTV", "스포티비", "https://www.twitch.tv/kbo2"));
            itemList_cable.add(new CableChannel(R.drawable.logo_spotv2, "SPOTV2", "스포티비2", "https://www.twitch.tv/kbo5"));
            itemList_cable.add(new CableChannel(R.drawable.logo_sbsgolf, "SBS Golf", "SBS 골프", "https://golf.sbs.co.kr/onair.html"));
            itemList_cable.add(new CableChannel(R.drawable.logo_jtbcfox, "jtbc SPORTS", "jtbc 스포츠", "http://jtbcgolfnsports.joins.com/onair/"));
            itemList_cable.add(new CableChannel(R.drawable.logo_stn, "STN", "에스티엔 스포츠", "https://tv.kakao.com/channel/2835210/livelink/50117974"));
            itemList_cable.add(new CableChannel(R.drawable.logo_mbcevery1, "MBC EVERY1", "MBC 에브리원", "https://m.imbc.com/onair/every1"));
            itemList_cable.add(new CableChannel(R.drawable.logo_mbcm, "MBC M", "MBC 엠", "https://m.imbc.com/onair/music"));
            itemList_cable.add(new CableChannel(R.drawable.logo_mbcdrama, "MBC Drama", "MBC 드라마", "https://m.imbc.com/onair/drama"));
            itemList_cable.add(new CableChannel(R.drawable.logo_mbcon, "MBC ON", "MBC 온", "https://m.imbc.com/onair/on"));
            itemList_cable.add(new CableChannel(R.drawable.logo_allthekpop, "ALL THE KPOP", "올더케이팝", "https://onair.imbc.com/?chid=16"));
            itemList_cable.add(new CableChannel(R.drawable.logo_sbscnbc, "SBS CNBC", "SBS Biz", "https://biz.sbs.co.kr/onair.html"));
            itemList_cable.add(new CableChannel(R.drawable.logo_sbsmtv, "SBS_mTV", "SBS 엠티비", "https://www.sbs.co.kr/live/S09"));
            itemList_cable.add(new CableChannel(R.drawable.logo_tbs, "TBS", "티비에스", "http://tbs.seoul.kr/player/live.do?channelCode=CH_B"));
            itemList_cable.add(new CableChannel(R.drawable.logo_hankookkyoungjea, "한국경제 TV", "Korean Business", "https://tv.kakao.com/channel/1614/livelink/50117325"));
            itemList_cable.add(new CableChannel(R.drawable.logo_edaily, "이데일리", "Edaily TV", "https://tv.naver.com/l/78613"));
            itemList_cable.add(new CableChannel(R.drawable.logo_mtn, "MTN", "머니투데이", "https://tv.kakao.com/channel/3037794/livelink/50068035"));
            itemList_cable.add(new CableChannel(R.drawable.logo_mgtv, "MGTV", "새마을금고 TV", "https://tv.kakao.com/channel/3139663/livelink/50071031"));
            itemList_cable.add(new CableChannel(R.drawable.logo_sen, "SEN", "서울경제 TV", "https://tv.kakao.com/channel/3042723/livelink/50071037"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ebs2, "EBS2", "이비에스2", "https://www.ebs.co.kr/html/onair_tv2.html"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ebskids, "EBS KIDS", "EBS 키즈", "https://www.ebs.co.kr/html/onair_KIDS.html"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ebsplus, "EBS+", "EBS 플러스", "https://www.ebs.co.kr/html/onair_PLUS1.html"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ebsplus2, "EBS+2", "EBS 플러스2", "https://www.ebs.co.kr/html/onair_PLUS2.html"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ebsenglish, "EBS English", "EBS 잉글리시", "https://www.ebs.co.kr/html/onair_EBSe.html"));
            itemList_cable.add(new CableChannel(R.drawable.logo_aniplus, "ANIPLUS", "애니플러스", "https://www.aniplustv.com/live"));
            itemList_cable.add(new CableChannel(R.drawable.logo_jei, "재능 TV", "JEI TV", "https://tv.kakao.com/channel/2673933/livelink/11740269"));
            itemList_cable.add(new CableChannel(R.drawable.logo_jeienglish, "JEI English TV", "재능 영어 TV", "https://tv.kakao.com/channel/2744126/livelink/11740162"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ytnscience, "YTN 사이언스", "와이티엔 사이언스", "https://science.ytn.co.kr/hd/hd_live.php"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ytn2, "YTN 2", "와이티엔 2", "https://ytn2.ytn.co.kr/hd/hd_onair.php"));
            itemList_cable.add(new CableChannel(R.drawable.logo_olive, "Olive", "올리브", "http://olive.tving.com/olive/VOD/View/CLIP/SD_D731964"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ching, "CHING", "채널 칭", "https://www.youtube.com/watch?v=Ln7dOJGR654"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ftv, "FTV", "에프티비", "https://tv.kakao.com/channel/2731729/livelink/50116057"));
            itemList_cable.add(new CableChannel(R.drawable.logo_fishingtv, "FISHING TV", "한국낚시방송", "http://www.fishingtv.kr/FSTV/main/index?lo=new"));
            itemList_cable.add(new CableChannel(R.drawable.logo_kbaduk, "바둑 TV", "Go TV", "https://www.youtube.com/c/%EB%B0%94%EB%91%91BADUKTV"));
            itemList_cable.add(new CableChannel(R.drawable.logo_gsshop, "GS SHOP","지에스 홈쇼핑", "https://www.gsshop.com/shop/tv/tvShopMain.gs"));
            itemList_cable.add(new CableChannel(R.drawable.logo_lotte, "롯데홈쇼핑","LOTTE 홈쇼핑", "https://www.lotteimall.com/tvshop/tvPlayerPop.lotte"));
            itemList_cable.add(new CableChannel(R.drawable.logo_arte, "ARTE", "예술 TV 아르떼", "http://www.arte.co.kr/Schedule/OnAir"));
            // The two label arguments follow no single language order. This entry and the one
            // above put a Korean name first, while others start with a Latin-script name, so code
            // that reads the labels cannot assume which language each position holds.
            itemList_cable.add(new CableChannel(R.drawable.logo_gukak, "국악방송","Gukak TV", "http://www.gugakfm.co.kr/gugak_web/Player/LivePlayer.jsp"));
            itemList_cable.add(new CableChannel(R.drawable.logo_ubs, "UBS", "울산방송", "http://web.ubc.co.kr/wp/onair_tv"));
            itemList_cable.add(new CableChannel(R.drawable.logo_obs, "OBS", "경인 TV", "http://www.obs.co.kr/obsvod/popVod_onair.php?onair=Y"));
            itemList_cable.add(new CableChannel(R.drawable.logo_arirang, "아리랑 TV","Arirang TV", "http://www.arirang.com/player/onair_tv.asp"));
            itemList_cable.add(new CableChannel(R.drawable.logo_cts, "CTS TV","기독교 TV", "https://tv.kakao.com/channel/3657966/livelink/50062431"));
            itemList_cable.add(new CableChannel(R.drawable.logo_btn, "BTN TV","불교방송", "http://www.btn.co.kr/btnonair/livech_window.asp?ls_StSbCode=BTNONAIR_05"));

            //Listen for if recycleview is clicked
            adapter_cable.listener = new MultiDispatcher(2, this, adapter_cable);

        //Radio Channel Recycleview
        // Set recyclerview variable to recyclerview view
        RecyclerView recycleView_radio = rootLayout.findViewById(R.id.recyclerView_radio_home);

        //Set recycleview size
        recycleView_radio.setNestedScrollingEnabled(false);
        recycleView_radio.setHasFixedSize(true);

        //Set recycleview layout vs list
        recycleView_radio.setLayoutManager(new GridLayoutManager(getContext(), 4));

        //Create an array list
        ArrayList<RadioChannel> itemList_radio = new ArrayList<>();

        //Create new adaptor
        RadioAdapter adapter_radio = new RadioAdapter(itemList_radio);

        //Set the adaptor for the recycleview
        recycleView_radio.setAdapter(adapter_radio);

        //put the items into the array list
        itemList_radio.add(new RadioChannel(R.drawable.logo_mbcfm, "표준 FM", "MBC 라디오", "https://miniwebapp.imbc.com/index?channel=sfm"));
        // Seven radio entries fill two rows: four in the first and three in the second.
        itemList_radio.add(new RadioChannel(R.drawable.logo_fm4u, "FM4U", "MBC 라디오", "https://miniwebapp.imbc.com/index?channel=mfm"));
        itemList_radio.add(new RadioChannel(R.drawable.logo_powerfm, "파워 FM", "SBS 라디오", "https://www.sbs.co.kr/live/S07?div=live_end"));
        itemList_radio.add(new RadioChannel(R.drawable.logo_lovefm, "러브 FM", "SBS 라디오", "https://www.sbs.co.kr/live/S08?div=live_end"));
        itemList_radio.add(new RadioChannel(R.drawable.logo_ebsfm, "EBS FM", "EBS 라디오", "https://www.ebs.co.kr/html/onair_FM.html"));
        // This address ends in an HLS playlist file (.m3u8) rather than a web page, so the radio
        // list mixes page addresses with direct stream addresses, and whatever opens them receives
        // both kinds.
        itemList_radio.add(new RadioChannel(R.drawable.logo_ytnfm, "YTN라디오", "YTN FM", "https://slive.ytn.co.kr/live/_definst_/fmlive_0624_1.sdp/playlist.m3u8"));
        itemList_radio.add(new RadioChannel(R.drawable.logo_tbsfm, "tbs FM", "tbs 라디오", "http://tbs.seoul.kr/player/live.do?channelCode=CH_A"));


        //Listen for if recycleview is clicked
        adapter_radio.listener = new MultiDispatcher(3, this, adapter_radio);

        //Internet Recycleview
        // Set recyclerview variable to recyclerview view
        RecyclerView recycleView_internet = rootLayout.findViewById(R.id.recyclerView_internet_home);

        //Set recycleview size
        recycleView_internet.setNestedScrollingEnabled(false);
        // As in every section, both flags are set before the layout manager and adapter; none of
        // these setters lays anything out at once, because the first layout happens only after the
        // view is returned.
        recycleView_internet.setHasFixedSize(true);

        //Set recycleview layout vs list
        recycleView_internet.setLayoutManager(new GridLayoutManager(getContext(), 4));

        //Create an array list
        ArrayList<InternetChannel> itemList_internet = new ArrayList<>();

        //Create new adaptor
        InternetAdapter adapter_internet = new InternetAdapter(itemList_internet);

        //Set the adaptor for the recycleview
        recycleView_internet.setAdapter(adapter_internet);

        //put the items into the array list
        itemList_internet.add(new InternetChannel(R.drawable.logo_mrtrot, "미스&미스터트롯", "Mr(s).trot", "https://www.youtube.com/channel/UCskIKQGpjI5sG2ZLtWLYSmw"));
        // Five internet entries give one full row of four plus a second row with a single logo.
        itemList_internet.add(new InternetChannel(R.drawable.logo_beak, "백종원", "백주부의 요리채널", "https://www.youtube.com/c/paikscuisine"));
        itemList_internet.add(new InternetChannel(R.drawable.logo_koreanenglishman, "영국남자", "English Man", "https://www.youtube.com/user/koreanenglishman"));
        itemList_internet.add(new InternetChannel(R.drawable.logo_pororo, "뽀로로", "Pororo", "https://www.youtube.com/c/pororo"));
        itemList_internet.add(new InternetChannel(R.drawable.logo_heopop, "허팝", "Herpop", "https://www.youtube.com/c/heopopfamily"));

        //Listen for if recycleview is clicked
        adapter_internet.listener = new MultiDispatcher(4, this, adapter_internet);

        //Replay Channel Recycleview
        // Set recyclerview variable to recyclerview view
        RecyclerView recycleView_replay = rootLayout.findViewById(R.id.recyclerView_replay_home);

        //Set recycleview size
        recycleView_replay.setNestedScrollingEnabled(false);
        // The replay grid uses the same two flags, so its rows are sized like those of the other
        // five grids.
        recycleView_replay.setHasFixedSize(true);

        //Set recycleview layout vs list
        recycleView_replay.setLayoutManager(new GridLayoutManager(getContext(), 4));

        //Create an array list
        ArrayList<ReplayChannel> itemList_replay = new ArrayList<>();

        //Create new adaptor
        ReplayChannelAdapter adapter_replay = new ReplayChannelAdapter(itemList_replay);

        //Set the adaptor for the recycleview
        recycleView_replay.setAdapter(adapter_replay);

        //put the items into the array list
        itemList_replay.add(new ReplayChannel(R.drawable.logo_lovetrot, "최애는트롯", "MBC 트로트", "https://m.imbc.com/onair/nvod/26"));
        // Fifteen replay entries make four rows: three full rows of four and a last row of three.
        itemList_replay.add(new ReplayChannel(R.drawable.logo_ichallenge, "무한도전", "MBC 무한도전", "https://m.imbc.com/onair/nvod/mudo"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_radiostar, "라디오스타", "MBC 라디오", "https://m.imbc.com/onair/nvod/ras24"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_ilivealone, "나혼자산다", "MBC 나혼자산다", "https://m.imbc.com/onair/nvod/alone"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_maskedsinger, "복면가왕", "MBC 복면가왕", "https://m.imbc.com/onair/nvod/30"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_wherefather, "아빠 어디가", "MBC 아빠어디가", "https://m.imbc.com/onair/nvod/14"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_realguy, "진짜 사나이", "MBC 진짜사나이", "https://m.imbc.com/onair/nvod/24"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_surprise, "서프라이즈", "MBC 서프라이즈", "https://m.imbc.com/onair/nvod/mystery"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_nalurwa, "놀러와", "MBC 놀러와", "https://m.imbc.com/onair/nvod/23"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_highkick, "하이킥", "MBC 하이킥", "https://m.imbc.com/onair/nvod/highkick"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_pdnote, "PD수첩", "MBC PD수첩", "https://m.imbc.com/onair/nvod/32"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_musicmid, "음악중심", "MBC 음악중심", "https://m.imbc.com/onair/nvod/25"));
        // This entry and the two below reuse the logo drawable of the first terrestrial entry;
        // they differ from each other only in their labels and address.
        itemList_replay.add(new ReplayChannel(R.drawable.logo_mbc, "MBC 예능", "예능 다시보기", "https://m.imbc.com/onair/nvod/enter24"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_mbc, "MBC 사극", "사극 다시보기", "https://m.imbc.com/onair/nvod/28"));
        itemList_replay.add(new ReplayChannel(R.drawable.logo_mbc, "MBC 시트콤", "시트콤 다시보기", "https://m.imbc.com/onair/nvod/31"));

        //Listen for if recycleview is clicked
        adapter_replay.listener = new MultiDispatcher(5, this, adapter_replay);

        // Returns the same object that was inflated and is now held in rootLayout, so the
        // framework and the field both point to one view tree.
        return rootLayout;
    }

    /**
     * Final override that only calls Fragment's implementation, adding no cleanup of its own when
     * the fragment is destroyed.
     */
    @Override
    public final void onDestroy(){
        super.onDestroy();
    }

    /**
     * Runs when the view built in onCreateView is torn down; it is final and adds nothing beyond
     * Fragment's own handling.
     */
    @Override
    public final void onDestroyView(){
        super.onDestroyView();
    }
}
