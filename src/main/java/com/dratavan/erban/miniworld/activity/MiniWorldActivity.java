/*
 * Shows one ViewPager page per world category, each a MiniWorldCategoryFragment for that
 * category's id. The bound presenter delivers categories through showCategories, which copies them
 * into the categories field. The pager adapter and switchToRecommendTab both read that field, so
 * page index i is category i.
 */
package com.dratavan.erban.miniworld.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.miniworld.fragment.MiniWorldCategoryFragment;
import com.dratavan.erban.miniworld.presenter.MiniWorldPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldCategoryView;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldCategoryInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The world square: one page of worlds per category, the recommended ones among them.
 */
@BindPresenter(MiniWorldPresenter.class)
public class MiniWorldActivity extends BaseMvpActivity<MiniWorldCategoryView, MiniWorldPresenter>
        implements MiniWorldCategoryView {

    private static final String RECOMMEND = "推荐";

    private ViewPager viewPager;
    private final List<MiniWorldCategoryInfo> categories = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_world);
        initTitleBar("世界广场");
        viewPager = findViewById(R.id.view_pager);
    }

    /** Shows the recommended worlds' page; false when there is none. */
    public boolean switchToRecommendTab() {
        // Before any categories arrive the list is empty and this returns false; if several
        // categories match, the first is used.
        for (int i = 0; i < categories.size(); i++) {
            if (RECOMMEND.equals(categories.get(i).getTypeName())) {
                viewPager.setCurrentItem(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void showCategories(List<MiniWorldCategoryInfo> categoryList) {
        // A null or empty list shows the no-data view and leaves the earlier categories and pages
        // as they were.
        if (categoryList == null || categoryList.isEmpty()) {
            showCategoryEmpty();
            return;
        }
        categories.clear();
        categories.addAll(categoryList);
        // The adapter reads the field on each call, so getCount and the page titles follow the
        // list copied in above.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public Fragment getItem(int position) {
                // The category id is passed to the page as a string.
                return MiniWorldCategoryFragment.newInstance(String.valueOf(categories.get(position).getId()));
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getTypeName();
            }
        });
    }

    @Override
    public void showCategoryEmpty() {
        showNoData("暂无数据");
    }

    @Override
    public void showCategoryError(Throwable throwable) {
        // A failure shows the reload view, not the empty one.
        showReload();
    }
}
