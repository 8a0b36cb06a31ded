/*
 * Hosts the decoration screen: a banner carousel above five tabs whose pages live in a ViewPager.
 * init reads the starting tab from the launch Intent, builds the tabs, indicator and pager, then
 * fetches the banners. The activity also serves as the car page's PageStateView host, handing out
 * a one-time reload permission through consumeNeedReload. The indicator and the tab clicks are
 * both bound to the same ViewPager, so moving either moves the other.
 */
package com.dratavan.erban.decoration.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityMyDecorationBinding;
import com.dratavan.erban.home.adapter.BannerAdapter;
import com.dratavan.erban.decoration.view.widgets.TabTitleAdapter;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.rollviewpager.RollViewUtils;
import com.dratavan.erban.ui.widget.rollviewpager.hintview.ColorPointHintView;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;
import com.dratavan.xchat_android_core.market_verify.MarketVerifyModel;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 我的装扮
 */
@ViewLayout(R.layout.activity_my_decoration)
public class MyDecorationActivity extends BaseBindingActivity<ActivityMyDecorationBinding> implements PageStateView, View.OnClickListener, TabTitleAdapter.TabClickListener {

    private ViewPager viewPager;

    /**
     * 选中的 index
     */
    private int selectedPosition;
    /**
     * One instance of each page is made in initViews and kept here, so the pager's adapter always
     * hands back these same fragments.
     */
    private MyHeadWearFragment headWearFragment;
    private MyCarFragment carFragment;
    private MyNamePlateFragment namePlateFragment;
    private MyUserCardWearFragment userCardFragment;
    private MyChatBubbleFragment chatBubbleFragment;
    private MagicIndicator magicIndicator;
    /**
     * Starts true and is cleared by the first consumeNeedReload call; nothing shown sets it back.
     */
    private boolean needReload = true;

    private void loadBanners(String position) {
        // bindToLifecycle ties the request to this activity's lifecycle, so onSubscribe has no
        // disposal work to do.
        GameHomeModel.get().getHomeBanner(position)
                .compose(bindToLifecycle())
                .subscribe(new SingleObserver<List<BannerInfo>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(List<BannerInfo> bannerInfos) {
                        // 审核模式下，过滤 skipType 为 2 的banner
                        if (MarketVerifyModel.get().isMarketChecking()) {
                            // The iterator's own remove lets entries be dropped while walking the
                            // list without a ConcurrentModificationException.
                            for (Iterator<BannerInfo> iterator = bannerInfos.iterator(); iterator.hasNext(); ) {
                                BannerInfo bannerInfo = iterator.next();
                                if (bannerInfo.getSkipType() == 2) {
                                    iterator.remove();
                                }
                            }
                        }

                        // An empty list, whether empty from the server or after filtering, hides
                        // the carousel.
                        if (CollectionUtils.isEmpty(bannerInfos)) {
                            mBinding.rollView.setVisibility(View.GONE);
                        } else {
                            mBinding.rollView.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams params = mBinding.rollView.getLayoutParams();
                            // Width is the screen width less 40dp of margin, and height keeps a
                            // 345:90 ratio with integer division. For example, a 1080px screen at
                            // 3x density gives 1080 - 120 = 960, and 960 * 90 / 345 = 250.
                            int width = DensityUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 40.0);
                            params.width = width;
                            int height = (width * 90) / 345;
                            params.height = height;
                            mBinding.rollView.setLayoutParams(params);
                            // Dots use white for the current page and the color_66FFFFFF resource
                            // for the others. The overrides below draw them as bars with 2dp
                            // corners: 9x4dp when focused and 4x4dp otherwise.
                            mBinding.rollView.setHintView(new ColorPointHintView(context, 0xFFFFFFFF, context.getResources().getColor(R.color.color_66FFFFFF)) {

                                @Override
                                public Drawable makeFocusDrawable() {
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setColor(0xFFFFFFFF);
                                    drawable.setCornerRadius(RollViewUtils.dip2px(getContext(), 2.0F));
                                    drawable.setSize(RollViewUtils.dip2px(getContext(), 9.0F), RollViewUtils.dip2px(getContext(), 4.0F));
                                    return drawable;
                                }

                                @Override
                                public Drawable makeNormalDrawable() {
                                    GradientDrawable drawable = new GradientDrawable();
                                    drawable.setColor(context.getResources().getColor(R.color.color_66FFFFFF));
                                    drawable.setCornerRadius(RollViewUtils.dip2px(getContext(), 2.0F));
                                    drawable.setSize(RollViewUtils.dip2px(getContext(), 4.0F), RollViewUtils.dip2px(getContext(), 4.0F));
                                    return drawable;
                                }

                            });
                            // Each successful load builds a fresh adapter over the filtered list,
                            // with 12dp rounded corners.
                            BannerAdapter adapter = new BannerAdapter(bannerInfos, context);
                            adapter.setCornerRadius(ScreenUtil.dip2px(12));
                            mBinding.rollView.setAdapter(adapter);
                            //设置播放时间间隔
                            mBinding.rollView.setPlayDelay(3000);
                            //设置动画时长
                            mBinding.rollView.setAnimationDurtion(500);
                            // Shown again once the adapter is attached; notifyDataSetChanged then
                            // asks the carousel to redraw with the new list.
                            mBinding.rollView.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the carousel keeps whatever visibility it
                        // had.
                        AbsNimLog.e(e.getMessage());
                    }
                });
    }

    /**
     * The chosen tab index travels as the "position" extra; init reads it back, with 0 (the first
     * tab) as the default.
     */
    public static void start(Context context, int selectedPosition) {
        Intent intent = new Intent(context, MyDecorationActivity.class);
        intent.putExtra("position", selectedPosition);
        context.startActivity(intent);
    }

    private void initViews() {
        viewPager = mBinding.viewPager;
        magicIndicator = mBinding.indicator;
        // Tab order sets page order: indexes 0 to 4 map to the fragments returned by getItem
        // below.
        List<TabInfo> tabs = new ArrayList<>(2);
        tabs.add(new TabInfo(1, "头饰"));
        tabs.add(new TabInfo(2, "座驾"));
        tabs.add(new TabInfo(3, "铭牌"));
        tabs.add(new TabInfo(4, "资料卡"));
        tabs.add(new TabInfo(5, "聊天气泡"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the five titles evenly across the indicator's width.
        commonNavigator.setAdjustMode(true);
        TabTitleAdapter adapter = new TabTitleAdapter(this, tabs);
        adapter.setOnTabClickListener(this);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step with pager swipes; tab clicks go the other way
        // through onTabClick.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        mBinding.backIcon.setOnClickListener(this);
        headWearFragment = new MyHeadWearFragment();
        // Only the car fragment gets this activity as its PageStateView host, and the host's
        // consumeNeedReload check is what lets it reload.
        carFragment = MyCarFragment.newInstance(this);
        namePlateFragment = new MyNamePlateFragment();
        userCardFragment = new MyUserCardWearFragment();
        chatBubbleFragment = new MyChatBubbleFragment();
        // FragmentPagerAdapter first looks for a fragment it already added to the fragment
        // manager, so getItem is asked for a position only when none is found there.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()){

            @Override
            public int getCount() {
                return tabs.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position above 3 returns the chat-bubble page; with five tabs that is only
                // position 4.
                if (position == 0) {
                    return headWearFragment;
                } else if (position == 1) {
                    return carFragment;
                } else if (position == 2) {
                    return namePlateFragment;
                } else if (position == 3) {
                    return userCardFragment;
                } else {
                    return chatBubbleFragment;
                }
            }
        });
        // Set after the adapter is attached so the requested tab opens first; ViewPager clamps an
        // index outside 0 to 4 to the nearest page.
        viewPager.setCurrentItem(selectedPosition);
    }

    @Override
    public void onTabClick(int pos) {
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void init() {
        selectedPosition = getIntent().getIntExtra("position", 0);
        initViews();
        loadBanners("3");
    }

    @Override
    public boolean consumeNeedReload() {
        // Returns true on the first call and false on every later one, so the car page reloads
        // only once when it becomes visible.
        boolean temp = needReload;
        needReload = false;
        return temp;
    }

    @Override
    public void onClick(View v) {
        // Only a click from the iv_back view finishes the activity.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Runs the base status-bar setup first, then makes the bar transparent before applying
        // light mode.
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }
}
