/*
 * Shows a swipeable new-user guide. Each page stacks a top, a centre and a bottom image, taken
 * from three parallel drawable arrays at the page's index. Only the bottom image of the last page
 * closes the activity.
 */
package com.dratavan.erban.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;

/**
 * 新手引导
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * The three arrays are parallel: index i of each makes up page i, and the page count comes
     * from topImages.
     */
    private final int[] topImages = {
            R.drawable.ic_guide_top_1,
            R.drawable.ic_guide_top_2,
            R.drawable.ic_guide_top_3
    };

    private final int[] centerImages = {
            R.drawable.ic_guide_center_1,
            R.drawable.ic_guide_center_2,
            R.drawable.ic_guide_center_3
    };

    private final int[] bottomImages = {
            R.drawable.ic_guide_bottom_1,
            R.drawable.ic_guide_bottom_2,
            R.drawable.ic_guide_bottom_3
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        // If the lengths differ, no adapter is set. This keeps instantiateItem from indexing past
        // a shorter array.
        if (topImages.length != centerImages.length)
            return;
        if (topImages.length != bottomImages.length)
            return;

        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                return topImages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the page view itself as the key, so an identity check is
                // enough to match view and key.
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key is the page view, so it can be removed from the pager directly.
                container.removeView((View) object);
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View v = View.inflate(GuideActivity.this, R.layout.pager_guide, null);
                ImageView top = v.findViewById(R.id.iv_top);
                ImageView center = v.findViewById(R.id.iv_center);
                ImageView bottom = v.findViewById(R.id.iv_bottom);

                top.setImageResource(topImages[position]);
                center.setImageResource(centerImages[position]);
                bottom.setImageResource(bottomImages[position]);

                // Setting a click listener makes the view clickable, so the clickable flag has to
                // be set after this line to switch earlier pages back off; with three pages only
                // position 2 closes the guide.
                bottom.setOnClickListener(this::onCloseClicked);

                // 仅最后一页可点击关闭
                bottom.setClickable(position == bottomImages.length - 1);

                // The page must be added to the container here and returned, since the returned
                // object is its key.
                container.addView(v);
                return v;
            }

            private void onCloseClicked(View view) {
                finish();
            }
        });

    }
}
