/*
 * Room user list screen with three tabs (online users, contribution list, charm list) that share
 * one container. Tab clicks and initiate all go through showTab, which moves the highlight to the
 * selected tab and swaps the child fragments in a single transaction. The selected tab lives in
 * currentTab, which is saved and restored across recreation, so a rebuilt screen reopens the same
 * tab.
 */
package com.dratavan.erban.avroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;

public class HomePartyUserListFragment extends BaseFragment implements View.OnClickListener {

    private long roomUid;
    private TextView tabOnline;
    private TextView tabContribute;
    private TextView tabCharmList;

    OnlineUserFragment onlineUserFragment;
    RoomContributeListFragment contributeListFragment;
    RoomCharmListFragment charmListFragment;

    /**
     * Tab number: 1 is online, 2 is contribution and 3 is charm; any other value highlights
     * nothing and shows nothing.
     */
    public int currentTab = 1;

    /**
     * All three backgrounds are cleared before one is set, so exactly one tab stays highlighted
     * for values 1 to 3. This needs the tab views that onFindViews looks up.
     */
    private void adjustTabBackground() {
        tabContribute.setBackground(null);
        tabOnline.setBackground(null);
        tabCharmList.setBackground(null);
        if (currentTab == 1) {
            tabOnline.setBackgroundResource(R.drawable.bg_game_room_tab_select);
        } else if (currentTab == 2) {
            tabContribute.setBackgroundResource(R.drawable.bg_game_room_tab_select);
        } else if (currentTab == 3) {
            tabCharmList.setBackgroundResource(R.drawable.bg_game_room_tab_select);
        }
    }

    public void showTab(int position) {
        currentTab = position;
        adjustTabBackground();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are looked up by a tag equal to their class simple name, so fragments the
        // FragmentManager restored after recreation are reused instead of being added a second
        // time.
        onlineUserFragment = (OnlineUserFragment) fragmentManager.findFragmentByTag(OnlineUserFragment.class.getSimpleName());
        contributeListFragment = (RoomContributeListFragment) fragmentManager.findFragmentByTag(RoomContributeListFragment.class.getSimpleName());
        charmListFragment = (RoomCharmListFragment) fragmentManager.findFragmentByTag(RoomCharmListFragment.class.getSimpleName());
        // Every child fragment is hidden first, and only the selected one is shown again below,
        // all inside the same transaction.
        for (int i = 0; i < fragmentManager.getFragments().size(); i++) {
            transaction.hide(fragmentManager.getFragments().get(i));
        }
        if (currentTab == 1) {
            if (onlineUserFragment == null) {
                onlineUserFragment = new OnlineUserFragment();
                transaction.add(R.id.fragment_user_list_container, onlineUserFragment, OnlineUserFragment.class.getSimpleName());
            }
            transaction.show(onlineUserFragment);
            // The online list is flagged for refresh every time its tab is shown, not only when it
            // is first created.
            onlineUserFragment.setNeedRefresh(true);
        } else if (currentTab == 2) {
            if (contributeListFragment == null) {
                contributeListFragment = new RoomContributeListFragment();
                transaction.add(R.id.fragment_user_list_container, contributeListFragment, RoomContributeListFragment.class.getSimpleName());
            }
            transaction.show(contributeListFragment);
        } else if (currentTab == 3) {
            if (charmListFragment == null) {
                charmListFragment = RoomCharmListFragment.newInstance();
                transaction.add(R.id.fragment_user_list_container, charmListFragment, RoomCharmListFragment.class.getSimpleName());
            }
            transaction.show(charmListFragment);
        }
        // commitAllowingStateLoss lets a tab switch go through even after state has been saved, at
        // the cost of losing that change if the fragment is recreated.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initiate() {
        showTab(currentTab);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_online:
                showTab(1);
                break;
            case R.id.tv_contribute:
                showTab(2);
                break;
            case R.id.tv_charm_list:
                showTab(3);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFindViews() {
        tabOnline = mView.findViewById(R.id.tv_online);
        tabContribute = mView.findViewById(R.id.tv_contribute);
        tabCharmList = mView.findViewById(R.id.tv_charm_list);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_game_list;
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (null != bundle) {
            // roomUid defaults to 0 when the argument is missing.
            this.roomUid = bundle.getLong("ROOM_UID", 0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            // A new intent replaces roomUid, again with 0 as the default.
            this.roomUid = intent.getLongExtra("ROOM_UID", 0);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The tab is stored under the same key that restoreState reads, and restoreState falls
        // back to tab 1 when the key is missing.
        outState.putInt("is_show_online", currentTab);
    }

    @Override
    public void onSetListener() {
        tabOnline.setOnClickListener(this);
        tabContribute.setOnClickListener(this);
        tabCharmList.setOnClickListener(this);
    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (null != savedInstanceState) {
            currentTab = savedInstanceState.getInt("is_show_online", 1);
        }
    }
}
