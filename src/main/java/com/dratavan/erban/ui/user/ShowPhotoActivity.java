/*
 * Shows full-screen photos in a ViewPager backed by photoList, which is read once from the intent.
 * The count label is updated from the page listener and once after the initial page is chosen. A
 * tap on any photo closes the screen.
 */
package com.dratavan.erban.ui.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dratavan.erban.base.BaseViewBindingActivity;
import com.dratavan.erban.databinding.ActivityShowPhotoBinding;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图：extras "photoList"（ArrayList&lt;UserPhoto&gt;）与 "position"（起始下标），左右滑动翻页，
 * 顶部显示 "当前/总数"，点图关闭。
 */
public class ShowPhotoActivity extends BaseViewBindingActivity<ActivityShowPhotoBinding> {

    private List<UserPhoto> photoList;

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        // A missing extra becomes an empty list, so the pager has no pages and the count label is
        // blank.
        photoList = (List<UserPhoto>) getIntent().getSerializableExtra("photoList");
        if (photoList == null) {
            photoList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        ViewPager pager = getBinding().viewPager;
        pager.setAdapter(new PhotoPagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCount(position);
            }
        });
        // A start index outside the list is ignored and the pager stays on the first photo; false
        // jumps there without scrolling through the pages between.
        if (position > 0 && position < photoList.size()) {
            pager.setCurrentItem(position, false);
        }
        // The page listener does not fire for the page the pager opens on, so the label for that
        // page is set here.
        showCount(pager.getCurrentItem());
    }

    private void showCount(int position) {
        // The label is one-based: index 2 in a list of 5 shows "3/5".
        getBinding().tvCount.setText(photoList.isEmpty() ? "" : (position + 1) + "/" + photoList.size());
    }

    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return photoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any photo closes the viewer.
            imageView.setOnClickListener(v -> finish());
            Glide.with(imageView).load(photoList.get(position).getPhotoUrl()).into(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
