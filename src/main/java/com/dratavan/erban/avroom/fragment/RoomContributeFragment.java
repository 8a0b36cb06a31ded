/*
 * Shows one paged, pull-to-refresh ranking of room contributors for the rank type read from the
 * "type" argument. initiate builds the list and schedules a refresh, which reaches onRefresh, then
 * reloadFirstPage and the presenter's loadRanking(page, rankType). The presenter answers through
 * onContributionDataLoaded or onContributionDataError. The shared page counter tells those
 * callbacks whether a refresh or a load-more is finishing. Page 1 replaces all rows, and later
 * pages are appended. Tapping a row or an avatar opens a UserInfoDialog for that uid.
 */
package com.dratavan.erban.avroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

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
import com.dratavan.erban.avroom.presenter.RoomContributeListPresenter;
import com.dratavan.erban.avroom.view.RoomContributionView;
import com.dratavan.erban.avroom.widget.GiftPanelWidget;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.ui.widget.GiftDialog;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo;
import com.dratavan.xchat_android_core.room.bean.RoomContributeUserInfo;
import com.dratavan.xchat_android_core.room.bean.RoomRankMultiItem;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 贡献榜
 */
@BindPresenter(RoomContributeListPresenter.class)
public class RoomContributeFragment extends BaseMvpFragment<RoomContributionView
        , RoomContributeListPresenter>
        implements RoomContributionView, BaseQuickAdapter.OnItemClickListener
        , RoomConsumerListAdapterTemp.OnUserAvatarClickListener {
    private RecyclerView recyclerView;
    private RoomConsumerListAdapterTemp adapter;
    /**
     * Users loaded so far. An empty first page sets this to null, which makes onLoadMore refuse to
     * fetch more.
     */
    private List<RoomContributeUserInfo> rankings;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. It starts at 1 and grows only after a non-empty batch, so a failed or
     * empty load asks for the same page again.
     */
    private int page = 1;
    private String rankType;
    private View emptyView;

    /**
     * Rows loaded later are added one at a time as item type 2, with no top entries rebuilt. Only
     * page 1 goes through buildRankItemsWithTop.
     */
    private void appendRankItems(List<RoomContributeUserInfo> rankings) {
        for (RoomContributeUserInfo ranking : rankings) {
            RoomRankMultiItem roomRankMultiItem = new RoomRankMultiItem();
            roomRankMultiItem.setData(ranking);
            roomRankMultiItem.setItemType(2);
            adapter.addData(roomRankMultiItem);
        }
    }

    /**
     * The rank type is stored under "type" and read back in onInitArguments.
     * RoomContributeListFragment passes "day", "week", "lastWeek" or "month", and
     * RoomRankSingleAnchorFragment passes "month".
     */
    public static RoomContributeFragment newInstance(String rankType) {
        RoomContributeFragment contributeFragment = new RoomContributeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", rankType);
        contributeFragment.setArguments(bundle);
        return contributeFragment;
    }

    /**
     * A null list becomes empty, so buildRankItemsWithTop always gets a list. setNewData replaces
     * every row, which is how both a full and an empty first page reset the view.
     */
    private void setRankingData(RoomContributeDataInfo roomContributeDataInfo) {
        ArrayList<RoomContributeUserInfo> rankings = roomContributeDataInfo.getRankings();
        if (rankings == null) {
            rankings = new ArrayList<>();
        }
        adapter.setNewData(getMvpPresenter().buildRankItemsWithTop(rankings));
    }

    @Override
    public void onContributionDataError(int errorCode, String errorMessage) {
        // page == 1 means the failed request was a refresh, because reloadFirstPage resets it
        // first. Anything else was a load-more. page is left as it was.
        if (page == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void initiate() {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.list_item_room_consume_list_empty, null, false);
        // recyclerView is set in onFindViews, which must have run before this.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RoomConsumerListAdapterTemp(mContext);
        adapter.setOnUserAvatarClickListener(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // This fires onRefresh through the listener set in onSetListener, which loads page 1.
        refreshLayout.autoRefresh(100);
    }

    /**
     * Opens the same card as showUserInfoDialog. Unlike onItemClick, it does not filter out hidden
     * or placeholder users.
     */
    @Override
    public void onUserAvatarClick(long uid) {
        // 显示详情
        List<GiftPanelWidget> actions = UserCardActions.buildRoomUserMenu(mContext,
                uid,
                false,
                true,
                true,
                null);
        GiftDialog.sourceTag = "房间";
        new UserInfoDialog(mContext, uid, actions, true).show();
    }

    /**
     * Resetting page first makes both result callbacks treat this load as a refresh.
     */
    public void reloadFirstPage() {
        page = 1;
        loadPage();
    }

    public void loadPage() {
        getMvpPresenter().loadRanking(page, rankType);
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.refresh_layout);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<RoomRankMultiItem> data = this.adapter.getData();
        // Returns quietly for an empty list, a type-1 row, a row without data, a hidden user or an
        // empty bean. Only the remaining rows open a card.
        if (CollectionUtils.isEmpty(data)){
            return;
        }
        RoomRankMultiItem roomRankMultiItem = data.get(position);
        if (roomRankMultiItem == null || roomRankMultiItem.getItemType() == 1){
            return;
        }
        // The cast assumes every row that is not type 1 carries a RoomContributeUserInfo.
        RoomContributeUserInfo item = (RoomContributeUserInfo) roomRankMultiItem.getData();
        if (item == null){
            return;
        }
        if (item.isHide()){
            return;
        }
        if (item.isEmptyBean()) return;
        showUserInfoDialog(item.getUid());

    }

    @Override
    protected void onInitArguments(Bundle arguments) {
        rankType = arguments.getString("type");
    }

    private void showUserInfoDialog(long uid) {
        // 显示详情
        List<GiftPanelWidget> actions = UserCardActions.buildRoomUserMenu(mContext,
                uid,
                false,
                true,
                true,
                null);
        GiftDialog.sourceTag = "房间";
        new UserInfoDialog(mContext, uid, actions, true).show();
    }

    @Override
    public void onSetListener() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    RoomContributeFragment.this.refreshLayout.finishLoadMore();
                    return;
                }
                // Load-more stops at once if nothing is shown or rankings is null or empty, for
                // example after an empty first page.
                if (CollectionUtils.isEmpty(adapter.getData()) || CollectionUtils.isEmpty(rankings)) {
                    RoomContributeFragment.this.refreshLayout.finishLoadMore();
                    return;
                }
                loadPage();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    RoomContributeFragment.this.refreshLayout.finishRefresh();
                    return;
                }
                reloadFirstPage();
            }
        });
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.common_refresh_recycler_view;
    }

    /**
     * Example: page 1 returns 20 users, so rankings takes that list, the rows are rebuilt and page
     * becomes 2. Page 2 returns 20 more, which are appended to both rankings and the adapter, and
     * page becomes 3. Page 3 returns none, so only the load-more spinner stops and page stays 3.
     */
    @Override
    public void onContributionDataLoaded(RoomContributeDataInfo roomContributeDataInfo) {
        ArrayList<RoomContributeUserInfo> rankingsTemp = roomContributeDataInfo.getRankings();
        if (!CollectionUtils.isEmpty(rankingsTemp)) {
            if (page == 1) {
                rankings = roomContributeDataInfo.getRankings();
                setRankingData(roomContributeDataInfo);
                refreshLayout.finishRefresh();
            } else {
                rankings.addAll(rankingsTemp);
                appendRankItems(rankingsTemp);
                refreshLayout.finishLoadMore(0);
            }
            page++;
        } else if (page == 1) {
            rankings = null;
            refreshLayout.finishRefresh();
            setRankingData(roomContributeDataInfo);
        } else {
            refreshLayout.finishLoadMore(0);
        }
    }

}
