/*
 * Lists newbie users that can be greeted, with loading done by RoomNewbiePresenter. requestNewbies
 * asks the presenter to load; showNewbies handles the first page (page index at most 1) and
 * appendNewbies adds later ones. The latest data is kept in newbieList so filterNewbies can filter
 * by gender and greeting state locally, without a new request. A pull-to-refresh, a reload, or a
 * MessageSentEvent each request the first page again. Tapping an entry opens the greeting chat
 * only if that user can still be greeted.
 */
package com.dratavan.tutu.room_chat.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.newbie.hello.event.message.MessageSentEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.presenter.RoomNewbiePresenter;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.newbie.RoomNewbieView;
import com.dratavan.tutu.room_chat.activity.RoomNewbieMessageActivity;
import com.dratavan.tutu.room_chat.adapter.RoomNewbieListAdapter;
import com.dratavan.xchat_android_core.bean.RoomNewbieInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(RoomNewbiePresenter.class)
public class RoomNewbieListFragment extends BaseMvpFragment<RoomNewbieView, RoomNewbiePresenter> implements RoomNewbieView, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private RoomNewbieListAdapter newbieAdapter;
    /**
     * Read from the "isInRoom" argument in onCreate (false when there are no arguments) and passed
     * on to the greeting chat screen.
     */
    private boolean isInRoom;


    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null item animator turns off RecyclerView's default add/remove/change animations.
        recyclerView.setItemAnimator(null);
        newbieAdapter = new RoomNewbieListAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(newbieAdapter);

        newbieAdapter.setAttentionClickListener(new RoomNewbieListAdapter.OnAttentionClickListener() {
            @Override
            public void onAttentionClick(RoomNewbieInfo info) {
                // isHello true means the user can still be greeted; otherwise a toast says they
                // have been greeted too often. The uid is narrowed to int for the start call.
                if (info.isHello()) {
                    RoomNewbieMessageActivity.start(mContext, (int) info.getUid(), isInRoom);
                } else {
                    ToastUtils.show("该用户被打招呼次数太多了，换一个吧~");
                }
            }
        });
    }

    private void onRefresh() {
        // Re-enables paging first, so a list that loadMoreEnd marked as finished can page again
        // after the refresh.
        newbieAdapter.setEnableLoadMore(true);
        requestNewbies(true);
    }

    private void requestNewbies(boolean refresh) {
        getMvpPresenter().loadNewbies(refresh);
    }

    public static RoomNewbieListFragment newInstance(boolean isInRoom) {
        Bundle args = new Bundle();
        args.putBoolean("isInRoom", isInRoom);
        RoomNewbieListFragment roomNewbieListFragment = new RoomNewbieListFragment();
        roomNewbieListFragment.setArguments(args);
        return roomNewbieListFragment;
    }

    @Override
    public void initiate() {
        initRecyclerView();
        requestNewbies(true);
    }


    /**
     * Source list for filterNewbies: replaced by each first page and by the adapter's data after
     * each non-empty append.
     */
    private List<RoomNewbieInfo> newbieList;

    @Override
    public void showNewbies(List<RoomNewbieInfo> list) {
        // Stored before the adapter null check, so filtering can work from the data even if it
        // arrived before initRecyclerView.
        newbieList = list;
        hideStatus();
        if (newbieAdapter == null) {
            return;
        }
        // Only a first-page result stops the refresh spinner and replaces the adapter data; an
        // empty first page shows the empty-list text instead.
        if (getMvpPresenter().getPageIndex() <= 1) {
            refreshLayout.setRefreshing(false);
            if (list == null || list.size() == 0) {
                showNoData(getString(R.string.empty_newbie_list));
            } else {
                newbieAdapter.setNewData(list);
            }
        }
    }

    @Override
    public void showNewbieEmpty(String message) {
        hideStatus();
        // Both an empty result and an error show the same empty-list text, and only for the first
        // page.
        if (getMvpPresenter().getPageIndex() <= 1) {
            showNoData(getString(R.string.empty_newbie_list));
        }
    }

    @Override
    public void showNewbieError(String message) {
        hideStatus();
        if (getMvpPresenter().getPageIndex() <= 1) {
            showNoData(getString(R.string.empty_newbie_list));
        }
    }

    @Override
    public void appendNewbies(List<RoomNewbieInfo> list) {
        // An empty page marks the end of paging; a non-empty page is appended and the next load is
        // allowed.
        if (CollectionUtils.isEmpty(list)) {
            newbieAdapter.loadMoreEnd();
        } else {
            newbieAdapter.addData(list);
            newbieAdapter.loadMoreComplete();
            newbieList = newbieAdapter.getData();
        }
    }

    /**
     * 根据性别和打招呼条件重新筛选显示
     *
     * @param genderCondition 性别条件，0 表示不限
     * @param helloCondition  打招呼条件，0 表示不限
     */
    public void filterNewbies(int genderCondition, int helloCondition) {
        if (CollectionUtils.isEmpty(newbieList)) {
            return;
        }
        // Both conditions at 0 restore the full stored list without filtering.
        if (genderCondition == 0 && helloCondition == 0) {
            hideStatus();
            newbieAdapter.setNewData(newbieList);
            return;
        }
        List<RoomNewbieInfo> viewList = new ArrayList<>();
        for (RoomNewbieInfo info : newbieList) {
            boolean genderMatch = info.getGender() == genderCondition || genderCondition == 0;
            // helloCondition 2 keeps users who can still be greeted, and any other non-zero value
            // keeps those who can't. For example, with condition 1, a greetable user gives true ==
            // false, so that user is dropped.
            boolean helloMatch =
                    helloCondition == 0 || info.isHello() == (helloCondition == 2);
            if (genderMatch && helloMatch) {
                viewList.add(info);
            }
        }
        if (viewList.size() == 0) {
            // Clears the adapter before showing the empty text, so no stale rows remain behind it.
            newbieAdapter.setNewData(null);
            showNoData(getString(R.string.empty_newbie_list));
        } else {
            hideStatus();
            newbieAdapter.setNewData(viewList);
        }
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        return super.getLoadMoreListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            isInRoom = getArguments().getBoolean("isInRoom");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        // The recycler view id comes from a different R class than the other resources in this
        // file.
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        requestNewbies(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendHelloSuccess(MessageSentEvent event) {
        requestNewbies(true);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_newbie_list;
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
