/*
 * Shows a paged, pull-to-refresh list of dynamics for one world, configured by the worldId and
 * type arguments set in newInstance. initiate reads the arguments, builds the adapter with a
 * collapsible load-more footer and loads the first page. Scrolling near the end, pulling to
 * refresh, a reload and a DynamicPublishEvent all go through loadDynamics, whose loading flag
 * allows one request at a time. Type 0 pages by page number plus cursor, any other type by cursor
 * only. Row menus offer report or delete, and DynamicDetailFinishEvent copies deletes and like or
 * comment changes back from the detail screen.
 */
package com.dratavan.erban.community.dynamic.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.AbstractMvpActivity;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.community.dynamic.adapter.WorldDynamicAdapter;
import com.dratavan.erban.community.dynamic.presenter.WorldDynamicPresenter;
import com.dratavan.erban.dynamic.DynamicShareHelper;
import com.dratavan.erban.miniworld.activity.MiniWorldGuestPageActivity;
import com.dratavan.erban.miniworld.presenter.MiniWorldGuestPagePresenter;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicListResult;
import com.dratavan.xchat_android_core.community.dynamic.DynamicModel;
import com.dratavan.xchat_android_core.community.event.DynamicDetailFinishEvent;
import com.dratavan.xchat_android_core.community.event.DynamicPublishEvent;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.Presenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(WorldDynamicPresenter.class)
public class WorldDynamicFragment extends BaseMvpFragment implements Presenter {

    /**
     * Stays 0 when no arguments are set; passed to the adapter, sharing, deleting and both list
     * requests.
     */
    long worldId = 0;
    /**
     * 0 selects the paged request; any other value, including -1 when no arguments are set,
     * selects the latest-list request.
     */
    private int listType = -1;

    WorldDynamicAdapter adapter;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View footerView;

    /**
     * Next page number for the type-0 request; reset to 1 on refresh.
     */
    private int page = 1;
    /**
     * Cursor from the last successful response, stored as a string and sent with the next request;
     * null after a refresh so the list starts over.
     */
    private String nextDynamicId;
    /**
     * True while a request is in flight; loadDynamics returns early while it is set, so scroll,
     * refresh and chained loads cannot overlap.
     */
    private boolean loading;
    /**
     * Set when a page comes back empty; blocks scroll-triggered loads until a refresh clears it.
     */
    private boolean noMore;

    /**
     * Handles taps on a row's more button and share area. Report is offered for dynamics of other
     * users, delete for the user's own ones or when the current user owns the world on the guest
     * page, so an owner viewing someone else's dynamic sees both.
     */
    private void onDynamicChildClick(BaseQuickAdapter adapter, View view, int
            position) {
        WorldDynamicBean bean = this.adapter.getItem(position);
        if (bean == null) {
            return;
        }
        if (view.getId() == R.id.iv_more) {
            List<ActionSheetItem> items = new ArrayList<>();
            if (!UserModel.get().isMyseft(bean.getUid())) {
                items.add(new ActionSheetItem("举报", () -> reportDynamic(bean)));
            }
            if (UserModel.get().isMyseft(bean.getUid()) || isGuestPageOwner()) {
                items.add(new ActionSheetItem("删除", () -> deleteDynamic(position)));
            }
            getDialogManager().showActionSheet(items, "取消");
        } else if (view.getId() == R.id.ll_share) {
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_SHARE_MOMENTS,
                    "分享动态-区分-话题客态页");
            DynamicShareHelper dynamicShareHelper = new DynamicShareHelper(getActivity());
            dynamicShareHelper.shareWithWorld(bean, worldId);
        }
    }

    private void reportDynamic(WorldDynamicBean bean) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_REPORT_MOMENTS,
                "举报动态-区分-话题客态页");
        AppNavigator.openUserReport(getActivity(), bean.getUid(), "WORLDDYNAMIC");
    }

    private void deleteDynamic(int position) {
        confirmDelete(position);
    }

    /**
     * True only when hosted by MiniWorldGuestPageActivity and its presenter reports the current
     * uid as the world owner; a missing presenter or any other host gives false.
     */
    private boolean isGuestPageOwner() {
        if (getActivity() instanceof MiniWorldGuestPageActivity) {
            AbstractMvpActivity guestPage = (MiniWorldGuestPageActivity) getActivity();
            if (guestPage.getMvpPresenter() != null
                    && ((MiniWorldGuestPagePresenter) guestPage.getMvpPresenter()).getWorldOwnerUid()
                    == AuthModel.get().getCurrentUid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only shows the dialog; DeleteConfirmListener sends the request on OK and reads the row again
     * by this position.
     */
    private void confirmDelete(int position) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_WORLD_DELETE_MOMENTS,
                "删除动态-区分-话题客态页");
        getDialogManager().showOkCancelDialog("删除后不可恢复，确定删除该动态吗?",
                new DeleteConfirmListener(this, position));
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_world_dynamic;
    }

    @Override
    public void onFindViews() {
    }

    @Override
    public void onSetListener() {
    }

    @Override
    public void initiate() {
        // Arguments are read before the adapter is built, because the adapter takes worldId.
        if (getArguments() != null) {
            worldId = getArguments().getLong("worldId");
            listType = getArguments().getInt("type");
        }

        recyclerView = mView.findViewById(R.id.rv_dynamic);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new WorldDynamicAdapter(getActivity(), worldId);
        // 底部加载更多
        footerView = LayoutInflater.from(mContext).inflate(R.layout.dy_footer_loadmore, null);
        // The footer is collapsed and expanded by showFooter and hideFooter rather than removed,
        // so it always counts in the adapter's item count.
        adapter.addFooterView(footerView);

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page when scrolling stops and the last visible position is within
                // two of the item count, which includes the footer. Example: 10 rows plus the
                // footer give 11, so a last visible position of 9 or more triggers a load.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!loading && !noMore) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager)
                                WorldDynamicFragment.this.recyclerView
                                .getLayoutManager();
                        if (linearLayoutManager.findLastVisibleItemPosition() >= adapter.getItemCount
                                () - 2) {
                            loadDynamics(false);
                        }
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(this::onDynamicChildClick);


        refreshLayout = mView.findViewById(R.id.refresh_layout);
        // A pull goes through the same refresh path, so it is ignored while another load is
        // running and its spinner stops when that load returns.
        refreshLayout.setOnRefreshListener(this::refreshDynamics);

        // The first load is a refresh, so paging state starts clean.
        loadDynamics(true);

        // Registered only after the adapter exists, because both event handlers use it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // bindUntilEvent(DESTROY_VIEW) drops any pending response, so its callback would never
        // clear the flag; resetting it lets loads run again if the view is created anew.
        loading = false;
        super.onDestroyView();
    }

    @Override
    public void onReloadData() {
        // The loading status shown here is cleared by hideStatus when the response arrives.
        showLoading();
        loadDynamics(true);
    }

    private void refreshDynamics() {
        loadDynamics(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublishEvent(DynamicPublishEvent event) {
        // A newly published dynamic reloads the list from the first page.
        loadDynamics(true);
    }

    private void loadDynamics(boolean isRefresh) {
        if (loading) {
            return;
        }
        // A refresh resets the cursor, noMore and page, and its result replaces the adapter data
        // instead of being appended.
        if (isRefresh) {
            nextDynamicId = null;
            noMore = false;
            page = 1;
        }
        loading = true;
        if (listType == 0) {
            DynamicModel.get().getDynamicList(page, worldId, nextDynamicId)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new DontWarnObserver<WorldDynamicListResult>() {
                        @Override
                        public void accept(WorldDynamicListResult result, String error) {
                            super.accept(result, error);
                            // Runs for both success and error, and releases the loading flag
                            // before the chained load below, which would otherwise return at once.
                            refreshLayout.setRefreshing(false);
                            hideStatus();
                            loading = false;
                            if (error != null) {
                                hideFooter();
                                toast(error);
                            } else {
                                // Advances only after a successful load, so a failed page is
                                // requested again.
                                page++;
                                List<WorldDynamicBean> items = result.getDynamicList();
                                // The next request continues from this cursor.
                                nextDynamicId = String.valueOf(result.getNextDynamicId());
                                // A null list counts as empty and so marks the end of the list.
                                if (items == null) {
                                    items = new ArrayList<>();
                                }
                                if (isRefresh) {
                                    adapter.setNewData(items);
                                } else {
                                    adapter.addData(items);
                                }
                                // An empty page sets noMore and collapses the footer; on a refresh
                                // it also shows the empty-list tip.
                                if (items.size() > 0) {
                                    showFooter();
                                } else {
                                    noMore = true;
                                    hideFooter();
                                    if (isRefresh) {
                                        showNoData(R.drawable.icon_common_failure,
                                                getString(R.string.dy_world_dynamic_list_empty_tips));
                                    }
                                }

                                // 第一屏拉满
                                if (items.size() > 0 && adapter.getItemCount() <= 6) {
                                    // Keeps loading while pages return items and the adapter holds
                                    // six or fewer entries, footer included. Example: a first page
                                    // of 3 rows gives a count of 4, so the next page is requested
                                    // at once.
                                    loadDynamics(false);
                                }
                            }
                        }
                    });
        } else {
            // This request sends only worldId and the cursor.
            DynamicModel.get().getLatestDynamicList(worldId, nextDynamicId)
                    .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new DontWarnObserver<WorldDynamicListResult>() {
                        @Override
                        public void accept(WorldDynamicListResult result, String error) {
                            super.accept(result, error);
                            refreshLayout.setRefreshing(false);
                            hideStatus();
                            loading = false;
                            page++;
                            if (error != null) {
                                hideFooter();
                                toast(error);
                            } else {
                                List<WorldDynamicBean> items = result.getDynamicList();
                                nextDynamicId = String.valueOf(result.getNextDynamicId());
                                if (items == null) {
                                    items = new ArrayList<>();
                                }
                                if (isRefresh) {
                                    adapter.setNewData(items);
                                } else {
                                    adapter.addData(items);
                                }
                                if (items.size() > 0) {
                                    showFooter();
                                } else {
                                    noMore = true;
                                    hideFooter();
                                    if (isRefresh) {
                                        showNoData(R.drawable.icon_common_failure,
                                                getString(R.string.dy_world_dynamic_list_empty_tips));
                                    }
                                }

                                // 第一屏拉满
                                if (items.size() > 0 && adapter.getItemCount() <= 6) {
                                    loadDynamics(false);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * The argument keys match those read in initiate; type 0 selects the paged request.
     */
    public static WorldDynamicFragment newInstance(long worldId, int type) {
        WorldDynamicFragment segMentFragment = new WorldDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("worldId", worldId);
        bundle.putInt("type", type);
        segMentFragment.setArguments(bundle);
        return segMentFragment;
    }

    /**
     * Expands the footer to 60dp; hideFooter sets it back to height 0.
     */
    private void showFooter() {
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        params.height = DensityUtil.dip2px(mContext, 60.0);
        footerView.setLayoutParams(params);
    }

    private void hideFooter() {
        ViewGroup.LayoutParams params = footerView.getLayoutParams();
        params.height = 0;
        footerView.setLayoutParams(params);
    }

    /**
     * Applies changes from the detail screen to the row at the event's position. The event is
     * ignored when that position is out of range or holds a bean not equal to the event's, since
     * the list may have changed in the meantime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicDetailFinishEvent(DynamicDetailFinishEvent event) {
        int listPosition = event.getListPosition();
        List<WorldDynamicBean> dynamicBeans = adapter.getData();
        if (listPosition < 0 || listPosition >= dynamicBeans.size()) {
            return;
        }
        WorldDynamicBean dynamicBean = dynamicBeans.get(listPosition);
        WorldDynamicBean eventBean = event.getBean();
        if (!Objects.equals(dynamicBean, eventBean)) {
            return;
        }
        //删除
        if (event.isDelete()) {
            adapter.remove(listPosition);
        } else {
            //点赞评论
            boolean changed = false;
            if (dynamicBean.isLike() != eventBean.isLike()) {
                dynamicBean.setLike(eventBean.isLike());
                changed = true;
            }
            if (dynamicBean.getLikeCount() != eventBean.getLikeCount()) {
                dynamicBean.setLikeCount(eventBean.getLikeCount());
                changed = true;
            }
            if (dynamicBean.getCommentCount() != eventBean.getCommentCount()) {
                dynamicBean.setCommentCount(eventBean.getCommentCount());
                changed = true;
            }
            if (changed) {
                adapter.notifyItemChanged(listPosition);
            }
        }
    }
}
