/*
 * Shows the user's radish total above two pages of radish records in a swipeable pager with a tab
 * strip. onCreate binds the views and styles the title bar with a help action. It then fills the
 * pager with two RadishRecordFragment pages and links the tab indicator to it. The total starts at
 * zero and is redrawn whenever RadishWalletManager reports non-null wallet info, and the presenter
 * is then asked to load that info. The presenter also turns every amount into display text.
 */
package com.dratavan.erban.radish.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.radish.wallet.RadishWalletManager;
import com.dratavan.erban.radish.navigator.RecordTabAdapter;
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.radish.presenter.RadishRecordPresenter;
import com.dratavan.erban.ui.radish.RadishRecordFragment;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.radish.RadishWalletInfo;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;

/**
 * getMvpPresenter() is cast to RadishRecordPresenter in onCreate and updateTotalRadish, so the
 * class named in this annotation and those casts must match.
 */
@BindPresenter(RadishRecordPresenter.class)
public class RadishRecordActivity extends BaseMvpActivity implements Presenter {

    @BindView(R.id.tv_total_radish)
    TextView tvTotalRadish;
    @BindView(R.id.mi_radish_record)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.vp_radish_record)
    ViewPager mVpRadishRecord;

    private Unbinder unbinder;

    /**
     * Sets up a transparent, immersive header with white title and back arrow, where the arrow
     * finishes the activity. addHelpAction runs even if no title bar is found, but it then does
     * nothing.
     */
    @Override
    public void initTitleBar(String title) {
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            mTitleBar.setImmersive(true);
            mTitleBar.setTitleColor(getResources().getColor(R.color.white));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left_white);
            mTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTitleBar.setLeftClickListener(v -> finish());
        }
        addHelpAction();
    }

    private void addHelpAction() {
        if (mTitleBar != null) {
            mTitleBar.addAction(new TitleBar.ImageAction(R.mipmap.common_ic_help_white) {
                @Override
                public void performAction(View view) {
                    // Opens the rules page under UriProvider.JAVA_WEB_URL in the in-app web view.
                    CommonWebViewActivity.start(RadishRecordActivity.this,UriProvider.JAVA_WEB_URL + "/modules/rule/radish.html");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radish_record);
        // Binding has to come before initTitleBar and updateTotalRadish, which read bound views.
        // The Unbinder is kept so onDestroy can release them.
        unbinder = ButterKnife.bind(this);

        initTitleBar("萝卜记录");
        // Shows the presenter's text for a zero amount until wallet info arrives.
        updateTotalRadish(0);

        // Page order fixes the tab mapping: position 0 holds type 2 records and position 1 holds
        // type 1. Tab clicks pass their position to setCurrentTab, so the tab adapter must list
        // its tabs in this same order.
        ArrayList<Fragment> list = new ArrayList<>(2);
        list.add(RadishRecordFragment.newInstance((byte) 2));
        list.add(RadishRecordFragment.newInstance((byte) 1));
        mVpRadishRecord.setAdapter(new RoomContributeListAdapter(getSupportFragmentManager(), list));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        RecordTabAdapter tabAdapter = new RecordTabAdapter();
        tabAdapter.setOnTabClickListener(this::setCurrentTab);
        navigator.setAdapter(tabAdapter);

        mMagicIndicator.setNavigator(navigator);
        // Makes the indicator follow pager swipes, while the tab click listener above moves the
        // pager in the other direction.
        ViewPagerHelper.bind(mMagicIndicator, mVpRadishRecord);

        // This activity is passed as the observing owner. Null emissions are skipped, so the last
        // shown total stays on screen.
        RadishWalletManager.getInstance().observeWalletInfo(this, new Observer<RadishWalletInfo>() {
            @Override
            public void onChanged(@Nullable RadishWalletInfo radishWalletInfo) {
                if (radishWalletInfo != null) {
                    updateTotalRadish(radishWalletInfo.getAmount());
                }
            }
        });
        ((RadishRecordPresenter) getMvpPresenter()).loadWalletInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the three bound view fields, which is why updateTotalRadish checks its
        // text view before use.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void setCurrentTab(int position) {
        mVpRadishRecord.setCurrentItem(position);
    }

    /**
     * Runs the base status bar setup first, then makes the bar transparent and switches it to
     * light mode.
     */
    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * The null check covers calls made after unbind has cleared the field.
     */
    private void updateTotalRadish(long amount) {
        if (tvTotalRadish != null) {
            tvTotalRadish.setText(((RadishRecordPresenter) getMvpPresenter()).getAmountText(amount));
        }
    }
}
