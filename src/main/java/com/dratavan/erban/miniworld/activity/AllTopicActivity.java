/*
 * Shows mini-world topic categories as swipeable pages under a tab strip. onCreate reads an
 * optional category id from the intent and shows one placeholder page for id "0". When the
 * presenter delivers categories through showCategories, the navigator and pager are rebuilt with
 * one page per non-null category, and the page whose id matches the requested one is selected. A
 * failed load shows the reload state and an empty list shows a no-data message. The categoryId
 * field carries the request from onCreate through to showCategories.
 */
package com.dratavan.erban.miniworld.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.miniworld.fragment.MiniWorldCategoryFragment;
import com.dratavan.erban.miniworld.presenter.MiniWorldPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldCategoryView;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldCategoryInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部话题Activity
 */
@BindPresenter(value = MiniWorldPresenter.class)
public class AllTopicActivity extends BaseMvpActivity<MiniWorldCategoryView, MiniWorldPresenter>
        implements MiniWorldCategoryView {
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    private List<MiniWorldCategoryInfo> categoryInfos;
    /**
     * Requested category id from the intent, or -1 when none was passed; -1 never matches in
     * showCategories, so the first tab is kept.
     */
    private int categoryId;
    /**
     * When true, the next non-empty showCategories hides the status view once and resets this to
     * false; nothing in this class sets it to true.
     */
    private boolean hideStatusOnLoad;

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void setStatusBar() {

    }

    private void initViews() {
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
    }

    /**
     * A null or 0 id puts no extra in the intent, so onCreate reads -1 and the page opens on the
     * first tab; for example, start(ctx, 0) leaves index at 0.
     */
    public static void start(Context context, Integer categoryId) {
        Intent intent = new Intent(context, AllTopicActivity.class);
        if (categoryId != null && categoryId != 0) {
            intent.putExtra("miniWorldCategoryId", categoryId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_topic);
        initTitleBar("更多话题");
        initViews();

        // The -1 default must match the sentinel that showCategories checks before comparing ids.
        categoryId = getIntent().getIntExtra("miniWorldCategoryId", -1);

        // a single default page is shown until the categories arrive
        List<Fragment> fragments = new ArrayList<>();
        // Placeholder page keyed "0", so the pager has content before any categories load;
        // showCategories replaces the whole adapter.
        fragments.add(MiniWorldCategoryFragment.newInstance("0"));
        viewPager.setAdapter(new RoomContributeListAdapter(getSupportFragmentManager(), fragments));
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The ViewPager keeps up to five pages on each side of the current one alive instead of
        // destroying and recreating their fragments.
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
    }

    @Override
    public void showCategories(List<MiniWorldCategoryInfo> categoryInfos) {
        // On an empty result the placeholder page from onCreate stays and the no-data view is
        // shown instead.
        if (CollectionUtils.isEmpty(categoryInfos)) {
            showCategoryEmpty();
        } else {
            this.categoryInfos = categoryInfos;

            List<String> titles = new ArrayList<>();
            List<Fragment> fragments = new ArrayList<>();

            int index = 0;
            // Null entries are skipped for titles and fragments, and index uses the position among
            // the added pages, so it matches the tab even when nulls are present.
            for (int i = 0; i < categoryInfos.size(); i++) {
                MiniWorldCategoryInfo info = categoryInfos.get(i);
                if (info != null) {
                    // With categories [id 3, null, id 7] and categoryId 7, id 7 is the second page
                    // added and fragments.size() is 1 at that moment, so index becomes 1. If no id
                    // matches, index stays 0, and if ids repeat, the last match wins.
                    if (-1 != categoryId && info.getId() == categoryId) {
                        index = fragments.size();
                    }

                    titles.add(info.getTypeName());
                    fragments.add(MiniWorldCategoryFragment.newInstance(String.valueOf(info.getId())));
                }
            }

            CommonNavigator navigator = new CommonNavigator(this);
            navigator.setScrollPivotX(0.25f);
            navigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // Counts only the non-null entries that got a fragment, so this matches the
                    // page count.
                    return titles.size();
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    linePagerIndicator.setMode(2);
                    // Indicator bar of 4 dp height, 18 dp width and 2 dp corner radius, each
                    // converted to pixels for the current screen density.
                    linePagerIndicator.setLineHeight(DensityUtil.dip2px(context, 4));
                    linePagerIndicator.setLineWidth(DensityUtil.dip2px(context, 18));
                    linePagerIndicator.setRoundRadius(DensityUtil.dip2px(context, 2));
                    linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.appColor));
                    return linePagerIndicator;
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int position) {
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                    // Reads the name from the null-free titles list, which lines up with the pages.
                    simplePagerTitleView.setText(titles.get(position));
                    simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                    simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                    simplePagerTitleView.setTextSize(15);
                    simplePagerTitleView.setBackgroundColor(0);
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // position is captured per title view, so each tab moves the pager to
                            // its own page.
                            viewPager.setCurrentItem(position);
                        }
                    });
                    return simplePagerTitleView;
                }
            });

            // The new adapter replaces the placeholder page set from onCreate, and setCurrentItem
            // runs after it so index refers to the new pages.
            magicIndicator.setNavigator(navigator);
            viewPager.setAdapter(new RoomContributeListAdapter(getSupportFragmentManager(), fragments));
            ViewPagerHelper.bind(magicIndicator, viewPager);
            viewPager.setOffscreenPageLimit(5);
            viewPager.setCurrentItem(index);

            if (hideStatusOnLoad) {
                hideStatusOnLoad = false;
                hideStatus();
            }
        }
    }

    @Override
    public void showCategoryError(Throwable error) {
        // The error object is not inspected; every failure shows the same reload view.
        showReload();
    }

    @Override
    public void showCategoryEmpty() {
        showNoData("暂无数据");
    }
}
