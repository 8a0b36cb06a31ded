/*
 * Builds a screen with a horizontal strip of the current user's collected rooms above a tab strip
 * and pager of room lists, one page per home tag. init sets up the strip's adapter and tap
 * handling, then starts both loads, and each load fills its own part of the screen when its result
 * arrives. showTags fills the titles and fragments lists together and hands them to the indicator
 * and the pager, so a title's index is also its page's index.
 */
package com.dratavan.erban.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseViewBindingActivity;
import com.dratavan.erban.databinding.ActivityHomeMoreRoomBinding;
import com.dratavan.erban.home.adapter.CollectionRoomAdapter;
import com.dratavan.erban.home.adapter.RoomVPAdapter;
import com.dratavan.erban.home.adapter.WrapIndicatorAdapter;
import com.dratavan.erban.home.fragment.HomeTabMapFragment;
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper;
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.CollectionRoomInfo;
import com.dratavan.xchat_android_core.home.bean.HomeTagInfo;
import com.dratavan.xchat_android_core.home.model.CollectionRoomModel;
import com.dratavan.xchat_android_core.home.model.GameHomeModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多房间：上方是收藏的房间，下方按首页标签分页展示房间列表
 */
public class HomeMoreRoomActivity extends BaseViewBindingActivity<ActivityHomeMoreRoomBinding> {

    /**
     * Page fragments in tab order; index i here is the page shown under titles.get(i).
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private CollectionRoomAdapter followAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeMoreRoomActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initTitleBar("更多房间");
        followAdapter = new CollectionRoomAdapter();
        getBinding().rvFollowRoom.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding().rvFollowRoom.setAdapter(followAdapter);
        // getItem can give null for a position outside the data, and then the tap opens nothing;
        // otherwise it opens the room by its roomUid.
        followAdapter.setOnItemClickListener((a, view, position) -> {
            CollectionRoomInfo.FansRoomListBean item = followAdapter.getItem(position);
            if (item != null) {
                AVRoomActivity.startRoom(this, item.getRoomUid());
            }
        });
        loadFollowRooms();
        loadTags();
    }

    @SuppressLint("CheckResult")
    private void loadFollowRooms() {
        // Asks for the first page of 20 collected rooms of the logged-in user; bindToLifecycle
        // drops the result once the activity's lifecycle ends.
        CollectionRoomModel.get().getCollectionRoomList(AuthModel.get().getCurrentUid(), 1, 20)
                .compose(bindToLifecycle())
                .subscribe((info, throwable) -> {
                    // On error the list is null, so the strip is hidden just as when the user has
                    // collected nothing.
                    List<CollectionRoomInfo.FansRoomListBean> list = throwable == null ? info.getFansRoomList() : null;
                    getBinding().rvFollowRoom.setVisibility(CollectionUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
                    followAdapter.setNewData(list);
                });
    }

    @SuppressLint("CheckResult")
    private void loadTags() {
        GameHomeModel.get().getHomeTag()
                .compose(RxHelper.handleSchedulers())
                .compose(bindToLifecycle())
                .subscribe((tags, throwable) -> {
                    // A failed request and an empty tag list both end in the no-data view, and no
                    // pages are built.
                    if (throwable != null || CollectionUtils.isEmpty(tags)) {
                        showNoData("暂无房间");
                        return;
                    }
                    showTags(tags);
                });
    }

    private void showTags(List<HomeTagInfo> tags) {
        // Clearing first keeps a repeated call from adding pages twice.
        titles.clear();
        fragments.clear();
        for (HomeTagInfo tag : tags) {
            // 交友标签有自己的页面，这里不展示
            if (tag.getName() == null || tag.getName().equals("\u4ea4\u53cb")) {
                continue;
            }
            titles.add(tag.getName().trim());
            fragments.add(HomeTabMapFragment.newInstance(tag.getId()));
        }
        CommonNavigator navigator = new CommonNavigator(this);
        WrapIndicatorAdapter indicatorAdapter = new WrapIndicatorAdapter(this, titles, true);
        indicatorAdapter.setNormalColor(R.color.main_color_9C9BB0);
        indicatorAdapter.setSelectedColor(R.color.main_color_1C1442);
        // Tapping a title moves the pager, and ViewPagerHelper.bind below keeps the indicator in
        // step when the pager is swiped.
        indicatorAdapter.setOnItemClickListener((pos, v) -> getBinding().viewPager.setCurrentItem(pos));
        navigator.setAdapter(indicatorAdapter);
        getBinding().magicIndicator.setNavigator(navigator);
        getBinding().viewPager.setAdapter(new RoomVPAdapter(getSupportFragmentManager(), fragments));
        ViewPagerHelper.bind(getBinding().magicIndicator, getBinding().viewPager);
    }
}
