/*
 * Feeds a user's private photos to a rolling pager. Each page is an inflated image view loaded
 * from the photo URL, and tapping it opens ShowPhotoActivity with the whole gallery. Null entries
 * get a blank page with no click handler and are left out of that gallery, so the start index is
 * shifted to match.
 */
package com.dratavan.erban.ui.user.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.user.ShowPhotoActivity;
import com.dratavan.erban.ui.widget.rollviewpager.adapter.StaticPagerAdapterWrapper;
import com.dratavan.xchat_android_core.user.bean.UserDetailInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPhotoAdapter extends StaticPagerAdapterWrapper<UserDetailInfo.DataBean.PrivatePhotoBean> {

    private LayoutInflater inflater;

    public UserInfoPhotoAdapter(List<UserDetailInfo.DataBean.PrivatePhotoBean> data, Context mContext) {
        super(data, mContext);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public View createItemView(ViewGroup container, int position) {
        UserDetailInfo.DataBean.PrivatePhotoBean url = list.get(position);
        // Passing false for attachToRoot leaves adding the returned view to the caller.
        ImageView portrait = (ImageView) inflater.inflate(R.layout.banner_userinfo_photo_item, container, false);
        if (url == null) {
            return portrait;
        }
        ImageLoader2.loadImageIfAlive(context, url.getPhotoUrl(), portrait);
        portrait.setOnClickListener(v -> onPhotoClick(position, v));
        return portrait;

    }

    private void onPhotoClick(int position, View v) {
        // The tapped view is not needed; only the page position matters.
        showPhotos(position);
    }

    private void showPhotos(int position) {
        List<UserPhoto> photoList = new ArrayList<>();
        // Null entries are skipped, as in createItemView, and the position is shifted to match.
        int index = position;
        // For example, a list of [A, null, B] tapped at position 2 gives a photoList of [A, B] and
        // index 1, which is B again.
        for (int i = 0; i < list.size(); i++) {
            UserDetailInfo.DataBean.PrivatePhotoBean bean = list.get(i);
            if (bean == null) {
                if (i < position) {
                    index--;
                }
                continue;
            }
            UserPhoto photo = new UserPhoto();
            photo.setPhotoUrl(bean.getPhotoUrl());
            photoList.add(photo);
        }
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        intent.putExtra("position", index);
        // The raw ArrayList cast makes putExtra resolve to its Serializable overload, which a List
        // reference cannot match.
        intent.putExtra("photoList", (ArrayList)photoList);
        context.startActivity(intent);
    }
}
