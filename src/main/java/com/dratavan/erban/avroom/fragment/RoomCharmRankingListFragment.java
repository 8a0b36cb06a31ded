/*
 * Shows one ranking type of a room's charm list, chosen by the "type" argument from newInstance,
 * with pull-to-refresh and load-more backed by RoomCharmRankingPresenter. pageIndex and
 * loadingMore are shared between the request side and the reply callbacks. A refresh resets both,
 * and a load-more advances the page and sets the flag. The reply then appends to or replaces the
 * adapter data depending on the flag. A failed load-more steps the page back so the same page is
 * requested next time. Tapping a row or an avatar opens a user card, except for type 1 rows,
 * hidden entries and empty placeholders.
 */
package com.dratavan.erban.avroom.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.UserCardActions;
import com.dratavan.erban.avroom.adapter.RoomConsumerListAdapterTemp;
import com.dratavan.erban.avroom.presenter.RoomCharmRankingPresenter;
import com.dratavan.erban.avroom.view.RoomRankView;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankMultiItem;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * 用作翻页用
 */

@CreatePresenter(RoomCharmRankingPresenter.class)
public class RoomCharmRankingListFragment extends BaseMvpFragment<RoomRankView, RoomCharmRankingPresenter> implements RoomRankView, BaseQuickAdapter.OnItemClickListener, RoomConsumerListAdapterTemp.OnAvatarClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RoomConsumerListAdapterTemp adapter;
    private View emptyView;

    /**
     * Page number of the latest request; 1 means the first page.
     */
    private int pageIndex = 1;
    /**
     * Tells the reply callbacks whether the pending result belongs to a load-more (append) or a
     * refresh (replace).
     */
    private boolean loadingMore = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.common_refresh_recycler_view;
    }

    @Override
    public void onFindViews() {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.list_item_room_consume_list_empty, null, false);
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.refresh_layout);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no network, the footer closes and the page number is left unchanged.
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    RoomCharmRankingListFragment.this.refreshLayout.finishLoadMore();
                    return;
                }
                List<RoomRankMultiItem> datas = adapter.getData();
                // With no rows yet, there is nothing to page from, so the footer just closes.
                if (CollectionUtils.isEmpty(datas)) {
                    RoomCharmRankingListFragment.this.refreshLayout.finishLoadMore();
                    return;
                }

                // The page is advanced before the request, for example from 1 to 2; onRankError
                // undoes this if the request fails.
                pageIndex++;
                loadingMore = true;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    RoomCharmRankingListFragment.this.refreshLayout.finishRefresh();
                    return;
                }

                reload();
            }
        });
    }

    @Override
    public void initiate() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RoomConsumerListAdapterTemp(mContext);
        adapter.setOnAvatarClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);

        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        // Starts the refresh animation after 100 ms, which fires onRefresh and so triggers the
        // first load through reload.
        refreshLayout.autoRefresh(100);
    }

    public void reload() {
        // Clearing the flag makes the reply replace the list instead of appending to it.
        loadingMore = false;
        pageIndex = 1;
        loadData();
    }

    private void loadData() {
        // The type is read from the arguments set by newInstance on every request.
        String type = getArguments().getString("type");
        // Outside a room, both spinners close and no request is sent.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        getMvpPresenter().loadCharmRanking(pageIndex, type);
    }

    /**
     * 创建Fragment
     */
    public static Fragment newInstance(String type) {
        Fragment fragment = new RoomCharmRankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RoomRankMultiItem> data = this.adapter.getData();
        if (CollectionUtils.isEmpty(data)) return;
        RoomRankMultiItem item = data.get(position);
        // Type 1 rows and rows without data are skipped. The data of every other row is cast to
        // RoomContributeUserInfo.
        if (item == null || item.getItemType() == 1) return;
        RoomContributeUserInfo info = (RoomContributeUserInfo) item.getData();
        if (info == null) return;
        // Hidden entries and empty placeholder entries do not open a card.
        if (info.isHide()) return;
        if (info.isEmptyBean()) return;
        showUserInfo(info.getUid());
    }

    private void showUserInfo(long uid) {
        List<GiftPanelWidget> userInfoActions = UserCardActions.buildRoomUserMenu(mContext, uid, false, true, true, null);
        // The static source tag on GiftDialog is set before the card opens.
        GiftDialog.sourceTag = "房间";
        UserInfoDialog infoDialog = new UserInfoDialog(mContext, uid,
                userInfoActions, true);
        infoDialog.show();
    }

    @Override
    public void onRankListLoaded(List<RoomRankMultiItem> info) {
        // A load-more appends its page after the existing rows, while a refresh replaces them; for
        // example, page 1 replaces the list and page 2 adds to it.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            adapter.addData(info);
        } else {
            refreshLayout.finishRefresh();
            adapter.setNewData(info);
        }
    }

    @Override
    public void onRankError(String error) {
        // The refresh spinner closes on any error, because the reply may belong to either kind of
        // request. A failed load-more also moves pageIndex back, for example from 2 to 1. An empty
        // error message shows no toast.
        refreshLayout.finishRefresh();
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            pageIndex--;
        }
        if (!TextUtils.isEmpty(error)) {
            toast(error);
        }
    }

    @Override
    public void onAvatarClick(long uid) {
        // Avatar taps open the same card as row taps but skip the row checks.
        showUserInfo(uid);
    }
}
