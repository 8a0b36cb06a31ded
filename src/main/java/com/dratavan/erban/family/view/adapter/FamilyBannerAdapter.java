/*
 * Supplies banner pages for a rolling pager. Each page is an image loaded from the banner's
 * picture, and a tap opens the banner's target according to its skip type.
 */
package com.dratavan.erban.family.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapter;
import com.dratavan.xchat_android_core.family.bean.FindBannerInfo;

import java.util.List;

public class FamilyBannerAdapter extends StaticPagerAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<FindBannerInfo> banners;

    public FamilyBannerAdapter(List<FindBannerInfo> banners, Context context) {
        this.context = context;
        this.banners = banners;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * An empty url does nothing. Skip type 3 opens the url in CommonWebViewActivity. Type 2 reads
     * the url as a room id, so "123" starts room 123, while a non-numeric url is caught and opens
     * nothing. Other types are ignored.
     */
    private void openBannerTarget(String url, FindBannerInfo info, View view) {

        if (TextUtils.isEmpty(url)) {
            return;
        }


        if (info.getSkipType() == 3) {
            CommonWebViewActivity.start(context,
                    url);
        } else if (info.getSkipType() == 2) {

            if (TextUtils.isEmpty(url)) {
                return;
            }

            try {
                AVRoomActivity.startRoom(context, Long.valueOf(url));
            } catch (NumberFormatException e) {
                e.printStackTrace();

            }

        }
    }

    @Override
    public int getCount() {
        // A null list yields zero pages rather than failing.
        if (banners == null) {
            return 0;
        }
        return banners.size();
    }

    @Override
    public View createView(ViewGroup container, int position) {
        final FindBannerInfo info = banners.get(position);
        // The url and info are captured per page, so each click uses its own banner.
        String url = info.getSkipUri();
        ImageView imageView = (ImageView) inflater.inflate(R.layout.layout_family_banner_page_item, container, false);
        ImageLoader2.loadBannerWithRadius(context,info.getBannerPic(),imageView);
        imageView.setOnClickListener(v -> {
            openBannerTarget(url, info, v);
        });
        return imageView;
    }

}
