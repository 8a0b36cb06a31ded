/*
 * Hosts the contacts screen: a four-tab pager of recent messages, friends, followed users and fans
 * under a line indicator, plus a trash button for unread messages and a customer-service button
 * with a red dot. Titles and fragments are added in the same order, so tab index n in the
 * indicator and in the pager refers to the same page. ViewPagerHelper keeps the indicator in step
 * with swipes, and onItemClick moves the pager when a tab is tapped. EventBus is registered once
 * the views are found and unregistered when the view is destroyed; it delivers the service unread
 * count that drives the red dot.
 */
package com.dratavan.erban.home.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.home.event.ClearUnreadEvent;
import com.dratavan.erban.home.adapter.FragmentViewPagerAdapter;
import com.dratavan.erban.home.adapter.LineIndicatorAdapter;
import com.dratavan.erban.qiyukefu.CustomerServiceHelper;
import com.dratavan.erban.ui.im.friend.FriendListFragment;
import com.dratavan.erban.ui.im.recent.RecentListFragment;
import com.dratavan.erban.ui.im.recent.ServiceUnreadChangedEvent;
import com.dratavan.erban.ui.relation.FansListFragment;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactsListFragment extends BaseFragment implements LineIndicatorAdapter.OnItemClickListener {

    private MagicIndicator magicIndicator;

    private ViewPager viewPager;
    private ImageView trashIcon;
    private ImageView serviceIcon;
    private View redDot;

    /**
     * Shows the confirm dialog only when NIM reports at least one unread message; with none, the
     * tap does nothing. ClearUnreadEvent is posted from the dialog's onCancel callback, while onOk
     * is left empty.
     */
    private void clearUnreadCount(View view) {
        if (NIMClient.getService(MsgService.class).getTotalUnreadCount() > 0) {
            getDialogManager().showCustomOkCancelDialog(getString(R.string.tips_clear_unread_count),
                    getString(R.string.text_canle),
                    getString(R.string.tips_ok_label_clear), new ConfirmDialog.OkListener() {

                        @Override
                        public void onCancel() {
                            EventBus.getDefault().post(new ClearUnreadEvent());
                        }

                        @Override
                        public void onOk() {
                        }

                    });
        }
    }

    private void openService(View view) {
        CustomerServiceHelper.openService(mContext);
    }

    /**
     * @return fragment
     */
    public static Fragment newInstance() {
        // Takes no arguments; all setup happens in initiate.
        return new ContactsListFragment();
    }

    @Override
    public void onItemClick(int position, TextView textView) {
        viewPager.setCurrentItem(position);
    }

    @Override
    public void initiate() {
        // Keep this order aligned with the fragment list below, because the indicator and the
        // pager are matched by position.
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.message));
        titles.add(getString(R.string.friend));
        titles.add(getString(R.string.attention));
        titles.add(getString(R.string.fan));

        List<Fragment> list = new ArrayList<>();
        list.add(RecentListFragment.newInstance(false));
        list.add(new FriendListFragment());
        list.add(AttentionFragment.newInstance(0));
        list.add(FansListFragment.newInstanceByPageType(100));

        LineIndicatorAdapter mIndicatorAdapter = new LineIndicatorAdapter(mContext, titles,0);
        mIndicatorAdapter.setOnItemClickListener(this);
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setTitleWrapContent(false);
        navigator.setTitleMargin(ScreenUtil.dip2px(2.0F));
        navigator.setTitleGravity(Gravity.CENTER_VERTICAL);
        navigator.setAdapter(mIndicatorAdapter);
        magicIndicator.setNavigator(navigator);
        navigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        viewPager.setAdapter(new FragmentViewPagerAdapter(getChildFragmentManager(), list));
        // With four pages, a limit of 3 keeps every tab alive once it is created, so switching
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        trashIcon.setOnClickListener(view -> clearUnreadCount(view));
        serviceIcon.setOnClickListener(view -> openService(view));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onFindViews, so a recreated view does not register twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        super.onFindViews();
        // Uses getView(), so this must run after the root view has been created.
        magicIndicator = (MagicIndicator) getView().findViewById(R.id.indicator);
        viewPager = (ViewPager) getView().findViewById(R.id.viewpager);
        trashIcon = getView().findViewById(R.id.iv_contact_trash);
        serviceIcon = getView().findViewById(R.id.iv_contact_service);
        redDot = getView().findViewById(R.id.view_red_dot);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServiceUnreadChangedEvent(ServiceUnreadChangedEvent event) {
        // redDot is found in onFindViews before registration, so it is already set when events
        // arrive.
        redDot.setVisibility(event.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_contact_list;
    }

}
