/*
 * Home screen of the public chat hall, with two swipeable tabs: the chat hall message fragment and
 * a headline fragment. A popup menu leads to the related-to-me screen and two web pages. Callers
 * pick the starting tab with the key_page extra. Because the launch uses single-top, a new request
 * while this screen is on top arrives in onNewIntent and only switches the tab. Back presses go to
 * the message fragment first.
 */
package com.dratavan.erban.public_chat_hall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityPublicChatHallBinding;
import com.dratavan.erban.headline.HeadLineFragment;
import com.dratavan.erban.public_chat_hall.adapter.PagerDataAdapter;
import com.dratavan.erban.public_chat_hall.fragment.PublicChatHallMessageFragment;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;
import java.util.List;

@ViewLayout(R.layout.activity_public_chat_hall)
public class PublicChatHallHomeActivity extends BaseBindingActivity<ActivityPublicChatHallBinding> {


    private com.zyyoona7.lib.EasyPopup moreMenu;
    /**
     * Tab titles, in the same order as the fragments added in init.
     */
    private final String[] titles = {"公聊大厅", "头条"};
    /**
     * Kept as a field so that onBackPressed can offer the back press to it first.
     */
    private PublicChatHallMessageFragment messageFragment;
    /**
     * Index of the tab to show. It keeps its previous value when an intent has no key_page extra.
     */
    private int currentPage = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private PagerDataAdapter pagerAdapter = new PagerDataAdapter(getSupportFragmentManager());


    /**
     * Builds the popup once, from init; the more click only shows it. Its three items use this
     * activity as their click listener, so onClick handles them and dismisses the popup after
     * launching the target.
     */
    private void showMoreMenu() {
        moreMenu = new com.zyyoona7.lib.EasyPopup(this)
                .setContentView(R.layout.menu_public_chat_hall_home)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimView(mBinding.contentLayout)
                .setWidth(DensityUtil.dip2px(this, 130.0))
                .setHeight(DensityUtil.dip2px(this, 148.0))
                .createPopup();
        moreMenu.getView(R.id.tv_related_to_me).setOnClickListener(this);
        moreMenu.getView(R.id.tv_face_wall).setOnClickListener(this);
        moreMenu.getView(R.id.tv_help).setOnClickListener(this);

    }

    public static void start(Context context) {
        startAtPage(context, 0);

    }

    /**
     * With single-top, an instance already on top is reused instead of a new one being stacked,
     * and the page arrives through onNewIntent.
     */
    public static void startAtPage(Context context, int currentPage) {

        Intent intent = new Intent(context, PublicChatHallHomeActivity.class);
        intent.putExtra("key_page", currentPage);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void init() {

        messageFragment = PublicChatHallMessageFragment.newInstance();
        fragments.add(messageFragment);
        fragments.add(HeadLineFragment.newInstance());
        pagerAdapter.setFragments(fragments);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager, titles);
        mBinding.topImage.setOnClickListener(this);
        mBinding.bottomImage.setOnClickListener(this);
        // Must run before any click is handled, because the menu cases in onClick call moreMenu
        // directly.
        showMoreMenu();
        if (getIntent() != null) {
            // With no extra the first tab is used. For example, startAtPage(context, 1) opens the
            // headline tab.
            currentPage = getIntent().getIntExtra("key_page", currentPage);
        }
        mBinding.viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onBackPressed() {
        // The message fragment gets the first chance at the back press. The activity handles it
        // normally only when the fragment returns false.
        if (!messageFragment.onBackPressed()) {

            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_more:

                // Anchors the popup to bottomImage with offsets of -15dp and 15dp, converted to
                // pixels for the screen density.
                moreMenu.showAtAnchorView(mBinding.bottomImage, 2, 4, DensityUtil.dip2px(this, -15.0), DensityUtil.dip2px(this, 15.0));


                break;

            case R.id.tv_related_to_me:
                PublicChatHallRelatedToMeActivity.start(this);
                moreMenu.dismiss();
                break;
            case R.id.tv_face_wall:
                CommonWebViewActivity.start(this, UriProvider.getReportWallUrl());
                moreMenu.dismiss();
                break;

            case R.id.tv_help:
                CommonWebViewActivity.start(this, UriProvider.getPublicChatHallHelpUrl());
                moreMenu.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Reuses the running instance: only the tab changes, and the fragments built in init
            // stay as they were.
            currentPage = intent.getIntExtra("key_page", currentPage);
        }

        mBinding.viewPager.setCurrentItem(currentPage);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }


}
