/*
 * Shows the user's own content in two tabs, their chat hall messages and their headlines. The
 * starting tab comes from the key_page extra. Unlike the home screen, it has no single-top flag or
 * onNewIntent, so the tab is read only in init.
 */
package com.dratavan.erban.public_chat_hall.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityPublicChatHallRelatedToMeBinding;
import com.dratavan.erban.headline.MyHeadLineFragment;
import com.dratavan.erban.public_chat_hall.adapter.PagerDataAdapter;
import com.dratavan.erban.public_chat_hall.fragment.PublicChatHallMyMessageFragment;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;
import java.util.List;

@ViewLayout(R.layout.activity_public_chat_hall_related_to_me)
public class PublicChatHallRelatedToMeActivity extends BaseBindingActivity<ActivityPublicChatHallRelatedToMeBinding> {

    /**
     * Tab titles, in the same order as the fragments added in init.
     */
    private final String[] titles = {"我的消息", "我的头条"};
    private int currentPage = 0;
    private List<Fragment> fragments = new ArrayList<>();
    private PagerDataAdapter pagerAdapter = new PagerDataAdapter(getSupportFragmentManager());

    public static void start(Context context) {
        startAtPage(context, 0);
    }

    /**
     * Stores the requested tab index in the key_page extra that init reads.
     */
    public static void startAtPage(Context context, int currentPage) {

        Intent intent = new Intent(context, PublicChatHallRelatedToMeActivity.class);
        intent.putExtra("key_page", currentPage);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        fragments.add(PublicChatHallMyMessageFragment.newInstance());
        fragments.add(MyHeadLineFragment.newInstance());
        pagerAdapter.setFragments(fragments);
        mBinding.viewPager.setAdapter(pagerAdapter);
        mBinding.tabLayout.setViewPager(mBinding.viewPager, titles);
        mBinding.ivBack.setOnClickListener(this);
        if (getIntent() != null) {
            // Falls back to the first tab when the extra is missing; an index of 1 opens the
            // headlines tab.
            currentPage = getIntent().getIntExtra("key_page", currentPage);
        }
        mBinding.viewPager.setCurrentItem(currentPage);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Only the back button is handled here; any other click is left to the base class call
        // above.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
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
