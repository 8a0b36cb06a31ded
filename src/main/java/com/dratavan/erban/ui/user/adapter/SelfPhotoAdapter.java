/*
 * Builds the pages of a pager from the private photo list, with one extra page in front.
 * createItemView shows the add icon on page 0 and loads photo position − 1 on the other pages. It
 * wraps that photo's URL in a UserPhoto for the click. The click goes to the context only when the
 * context implements OnPhotoItemClickListener.
 */
package com.dratavan.erban.ui.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.UserPhotoAdapter;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapterWrapper;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.List;

/**
 * Pages the viewer's own private photos behind an "add photo" page: page 0 adds a photo and page
 * i shows photo i - 1. A tap goes to the host page (a UserPhotoAdapter.OnPhotoItemClickListener)
 * with the page position and addView true.
 */
public class SelfPhotoAdapter extends StaticPagerAdapterWrapper<UserDetailInfo.DataBean.PrivatePhotoBean> {

    private LayoutInflater inflater;

    public SelfPhotoAdapter(List<UserDetailInfo.DataBean.PrivatePhotoBean> data, Context mContext) {
        super(data, mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // One page more than the list, so an empty list still shows the add page.
        return list.size() + 1;
    }

    @Override
    public View createItemView(ViewGroup container, int position) {
        ImageView portrait = (ImageView) inflater.inflate(R.layout.banner_userinfo_photo_item, container, false);
        UserPhoto photo = null;
        if (position == 0) {
            portrait.setScaleType(ImageView.ScaleType.CENTER);
            portrait.setImageResource(R.drawable.icon_add_photo);
        } else {
            // Page 1 shows list entry 0, page 2 entry 1, and so on.
            UserDetailInfo.DataBean.PrivatePhotoBean bean = list.get(position - 1);
            // A null entry leaves the inflated image empty and its click carries a null photo.
            if (bean != null) {
                ImageLoader2.loadImageIfAlive(context, bean.getPhotoUrl(), portrait);
                photo = new UserPhoto();
                photo.setPhotoUrl(bean.getPhotoUrl());
            }
        }
        final UserPhoto clicked = photo;
        portrait.setOnClickListener(v -> {
            // If the context does not implement the listener, the tap does nothing; the position
            // passed is the page index, so 0 means add.
            if (context instanceof UserPhotoAdapter.OnPhotoItemClickListener) {
                ((UserPhotoAdapter.OnPhotoItemClickListener) context).onPhotoItemClick(position, clicked, true);
            }
        });
        return portrait;
    }
}
