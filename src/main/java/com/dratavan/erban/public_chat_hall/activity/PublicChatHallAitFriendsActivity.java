/*
 * Hosts three tabbed lists (friends, attention and fans fragments) from which the user picks
 * people to mention. The picked uids and nicknames are kept in two parallel lists. Selection
 * changes arrive as FriendSelectEvent on the main thread and update the count in the title. The
 * confirm button, or a SearchCompleteEvent from AitFriendsSearchActivity, posts the collected ids
 * and names as an AitFriendsEvent and then finishes. EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.dratavan.erban.public_chat_hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.StatusBarUtil;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.databinding.ActivityPublicChatHallAitFriendsBinding;
import com.dratavan.erban.chat.event.AitFriendsEvent;
import com.dratavan.erban.events.friend.FriendSelectEvent;
import com.dratavan.erban.event.chathall.SearchCompleteEvent;
import com.dratavan.erban.public_chat_hall.adapter.PagerDataAdapter;
import com.dratavan.erban.public_chat_hall.fragment.PublicChatHallAttentionFragment;
import com.dratavan.erban.public_chat_hall.fragment.PublicChatHallFansListFragment;
import com.dratavan.erban.public_chat_hall.fragment.PublicChatHallFriendListFragment;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ViewLayout(R.layout.activity_public_chat_hall_ait_friends)
public class PublicChatHallAitFriendsActivity extends BaseBindingActivity<ActivityPublicChatHallAitFriendsBinding> {


    /**
     * Tab titles, in the same order as the fragments added in init.
     */
    private final String[] titles = {"好友", "关注", "粉丝"};
    private List<Fragment> fragments = new ArrayList<>();

    private PagerDataAdapter pagerAdapter = new PagerDataAdapter(getSupportFragmentManager());
    /**
     * selectedIds and selectedNames run in parallel: entry i of each belongs to the same user, and
     * the ids hold no duplicates.
     */
    private List<String> selectedIds = new ArrayList<>();
    private List<String> selectedNames = new ArrayList<>();


    // "0" selects a friend, "1" deselects it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countingAitFriends(FriendSelectEvent event) {

        // Example: selecting A and then B gives ids [A, B]. Deselecting A removes index 0 from
        // both lists, leaving [B] and B's nickname. Selecting an id already chosen, or deselecting
        // one not in the list, changes nothing, and unknown types do nothing either. The title is
        // refreshed in every case.
        switch (event.getType()) {

            case "0":
                if (!selectedIds.contains(event.getUid())) {
                    selectedIds.add(event.getUid());
                    selectedNames.add(event.getNick());
                }

                break;

            case "1":
                if (selectedIds.contains(event.getUid())) {
                    int index = selectedIds.indexOf(event.getUid());
                    selectedIds.remove(index);
                    // Names are removed at the same index as the id, so the lists stay in step.
                    selectedNames.remove(index);
                }

                break;
            default:
                break;
        }

        updateTitle();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSearchComplete(SearchCompleteEvent event) {

        // Reached after a pick on the search screen, so this screen also sends its current
        // selection and closes.
        confirmSelection();
    }


    private void confirmSelection() {
        // Posts whatever is currently selected, even when both lists are empty, and then closes
        // the screen.
        EventBus.getDefault().post(new AitFriendsEvent().setIds(selectedIds).setNames(selectedNames));
        finish();
    }


    @Override
    protected void init() {

        fragments.add(PublicChatHallFriendListFragment.newInstance());
        fragments.add(PublicChatHallAttentionFragment.newInstance());
        fragments.add(PublicChatHallFansListFragment.newInstance());
        pagerAdapter.setFragments(fragments);
        mBinding.pageContainer.setAdapter(pagerAdapter);
        mBinding.stlPublicChatHall.setViewPager(mBinding.pageContainer, titles);
        // With three pages, a limit of two keeps every tab's fragment in memory whichever tab is
        // showing.
        mBinding.pageContainer.setOffscreenPageLimit(2);
        // Makes this activity the layout's click listener, so the confirm button and the search
        // hint reach onClick.
        mBinding.setClickListener(this);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Sets the title as soon as the layout is attached, so the plain title shows before any
        // selection event arrives.
        updateTitle();
    }

    public void updateTitle() {

        // With no selections the plain title is used. Otherwise the count is formatted into the
        // title string; two selections, for example, pass "2".
        if (selectedIds.size() == 0) {
            initTitleBar(getString(R.string.title_ait_friends));
        } else {
            initTitleBar(getString(R.string.title_ait_friends_number, String.valueOf(selectedIds.size())));
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PublicChatHallAitFriendsActivity.class));

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        final int viewId = view.getId();

        if (viewId == R.id.btn_confirm) {
            confirmSelection();
        } else if (viewId == R.id.tv_search_hints) {
            // Opens the search screen, whose pick comes back here as a SearchCompleteEvent.
            AitFriendsSearchActivity.start(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


}
