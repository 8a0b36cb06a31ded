/*
 * Builds one full-width ImageView page for each BannerInfo in a rolling StaticPagerAdapter pager.
 * Each banner picture loads through either the default banner loader or a rounded loader, chosen
 * by cornerRadius. A tap goes through onBannerClick, which passes the banner to BannerSkipHandler,
 * then notifies the optional OnBannerClickListener, then logs a home-page click event when
 * statisticEnabled is set. The corner radius and statistics flag are read when a page is built or
 * clicked, and the listener when a page is clicked, so a setter call only affects pages built or
 * clicked after it.
 */
package com.dratavan.erban.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapter;
import com.dratavan.erban.utils.BannerSkipHandler;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

import java.util.List;

public class BannerAdapter extends StaticPagerAdapter {
    private LayoutInflater inflater;
    private Context context;
    private List<BannerInfo> banners;
    private OnBannerClickListener clickListener;
    /**
     * -1 means no radius was given; any other value, including 0, makes createView use the rounded
     * loader with that radius.
     */
    private int cornerRadius = -1;
    private boolean statisticEnabled;

    public BannerAdapter(List<BannerInfo> banners, Context context) {
        this.context = context;
        this.banners = banners;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * BannerSkipHandler acts on the banner before the listener runs, so the listener sees a click
     * that has already been handled for navigation.
     */
    private void onBannerClick(BannerInfo bannerInfo, int position, View view) {
        BannerSkipHandler.handleBannerSkip(context, bannerInfo);
        if (clickListener != null) {
            clickListener.onItemClick(position, bannerInfo);
        }

        if (statisticEnabled) {//首页需要打点
            StatisticManager.Instance()
                    .onEvent(StatisticsProtocol.Event.EVENT_HOME_BANNER_CLICK,
                            "首页_banner");
        }
    }

    @Override
    public View createView(ViewGroup container, int position) {
        final BannerInfo bannerInfo = banners.get(position);
        View view = inflater.inflate(R.layout.banner_page_item, container, false);
        ImageView iv = (ImageView) view;
        // A null entry still yields a page, with no image and no click handler, so the pages built
        // still line up with the positions counted by getCount.
        if (bannerInfo == null) {
            return iv;
        }
        if (cornerRadius == -1){
            ImageLoader2.loadBannerWithRadius(context, bannerInfo.getBannerPic(), iv);
        }else {
            ImageLoader2.loadRoundedBannerRadius(context, bannerInfo.getBannerPic(), iv, cornerRadius);
        }

        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // bannerInfo and position are captured when the page is built, so replacing the list later
        // does not change what an existing page reports on click.
        iv.setOnClickListener(v -> onBannerClick(bannerInfo, position, v));
        return view;
    }

    /**
     * Only the reference is replaced, and neither this nor refreshBanners calls
     * notifyDataSetChanged, so pages already built keep showing the old banners.
     */
    public void setBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    public void refreshBanners(List<BannerInfo> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return banners == null ? 0 : banners.size();
    }

    public void setStatisticEnabled(boolean enabled){
        statisticEnabled = enabled;
    }

    public interface OnBannerClickListener {
        void onItemClick(int position, BannerInfo bannerInfo);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.clickListener = listener;
    }

    public void setCornerRadius(int radius){
        this.cornerRadius = radius;
    }
}
