/*
 * Supplies banner pages to a rolling view pager: each page shows a banner picture and, when
 * tapped, logs statistics and a click record, then either hands the banner's skip URI to a
 * listener or lets BannerSkipHandler act on the banner. The roomMode flag picks which statistics
 * event and which log code are sent; it starts true and nothing here changes it.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapter;
import com.dratavan.erban.utils.BannerSkipHandler;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import java.util.List;

public class RoomActAdapter extends StaticPagerAdapter {

    public interface OnSkipUriListener {
        void onSkipUri(String skipUri);
    }

    private List<BannerInfo> banners;
    private Context context;
    private OnSkipUriListener skipListener;

    /**
     * Chooses between the room-side and homepage-side logging branches in the click handler.
     */
    private boolean roomMode = true;

    public RoomActAdapter(Context context, List<BannerInfo> banners) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public View createView(ViewGroup container, int position) {
        // Inflated without attaching, since the pager adds the returned view to the container
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_act, container, false);
        ImageView img = view.findViewById(R.id.iv_cover);
        BannerInfo bannerInfo = banners.get(position);
        // The skip URI and banner id are read once here and captured by the click handler below.
        String startUri = bannerInfo.getSkipUri();
        // The id is turned into text, so the comparison below is a string comparison.
        String bannerId = String.valueOf(bannerInfo.getBannerId());
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader2.loadWithPlaceholder(context, bannerInfo.getBannerPic(), img, R.drawable.default_cover);
        img.setOnClickListener(v -> {


            // A banner with a null or empty skip URI does nothing on tap: no logging and no
            // navigation.
            if(TextUtils.isEmpty(startUri))
                return;

            if (roomMode) {
                if (AvRoomDataManager.get().isCpRoom()) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.cp_room_activity, "陪伴房活动点击");
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.mp_room_activity, "普通房活动点击");
                }
                // subscribe() with no handlers starts the request and ignores its result and any
                // error.
                AvRoomModel.get().activityClickLog("2", bannerId).subscribe();
            } else {
                AvRoomModel.get().activityClickLog("1", bannerId).subscribe();
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.game_homepage_activity, "首页活动点击");
            }


            // Sends an extra event only when the id text equals "19", in either mode.
            if (!TextUtils.isEmpty(bannerId) && "19".equals(bannerId)) {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_RECOMMEND_CLICK, "我要上推荐");
            }

            // Skip type 3 with any show type other than 1 goes to the listener and is dropped if
            // no listener is set; every other combination goes to BannerSkipHandler.
            if (bannerInfo.getSkipType() == 3 && bannerInfo.getShowType() != 1) {
                if (skipListener != null) {
                    skipListener.onSkipUri(bannerInfo.getSkipUri());
                }
            } else {
                BannerSkipHandler.handleBannerSkip(context, bannerInfo);
            }

            // A null name becomes empty so the event label never ends with the text "null".
            String name = bannerInfo.getBannerName();
            if (name == null) {
                name = "";
            }
            // Sent in both modes, after navigation has been triggered.
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_ACTIVITY_ENTRANCE_B,
                    "房间右下角活动入口-区分活动:" + name);
        });
        return view;
    }

    public void setSkipListener(OnSkipUriListener skipListener) {
        this.skipListener = skipListener;
    }

    @Override
    public int getCount() {
        // A null banner list gives zero pages.
        return banners != null ? banners.size() : 0;
    }
}
