/*
 * Shows one square feed of dynamics, chosen by the "square_type" argument. Type 0 pages by cursor,
 * type 1 pages by number and adds a recommended-topic header loaded through
 * MiniWorldCategoryPresenter, and any other type uses both. loadDynamics serves first loads, pull
 * refreshes and load-more alike, and its reply replaces or appends adapter data. Row child clicks
 * report, delete, share or enter a room; deletes go through DeleteDynamicConfirmListener and
 * DeleteDynamicCallback, which use the adapter field. EventBus stays registered while the view
 * exists, so type 0 reloads after publish and login-user-info events.
 */
package com.dratavan.erban.community.square;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.adapter.listener.DebouncedItemClickListener;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.base.BaseMvpFragment;
import com.dratavan.erban.common.EmptyViews;
import com.dratavan.erban.community.square.adapter.SquareDynamicAdapter;
import com.dratavan.erban.dynamic.DynamicShareHelper;
import com.dratavan.erban.miniworld.activity.AllTopicActivity;
import com.dratavan.erban.miniworld.activity.TopicMainActivity;
import com.dratavan.erban.miniworld.adapter.RecommendTopicListAdapter;
import com.dratavan.erban.miniworld.presenter.MiniWorldCategoryPresenter;
import com.dratavan.erban.miniworld.view.MiniWorldListView;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.community.bean.WorldDynamicListResult;
import com.dratavan.xchat_android_core.community.event.DynamicPublishEvent;
import com.dratavan.xchat_android_core.community.square.SquareModel;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindPresenter(MiniWorldCategoryPresenter.class)
public class SquareDynamicFragment extends BaseMvpFragment<MiniWorldListView, MiniWorldCategoryPresenter> implements MiniWorldListView {

    /**
     * Holds the view bindings made in onCreateView; they are released in onDestroyView.
     */
    Unbinder      unbinder;
    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Package-private because the delete listener and its callback read and change it directly.
     */
    SquareDynamicAdapter adapter;
    /**
     * Cursor used by type 0 and the other-type feed. A refresh sets it to null, and each
     * successful reply sets it again.
     */
    private String           nextDynamicId;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Page number used by type 1 and the other-type feed. It starts at 1 and is raised before each
     * load-more.
     */
    private int              page       = 1;
    private int              squareType;

    private RecommendTopicListAdapter topicAdapter;
    /**
     * Set by showListData and never reset.
     */
    private boolean topicsLoaded;
    private TextView headerTitle;
    private RecyclerView topicList;
    private View         headerView;

    /**
     * 刷新
     */
    private void reloadFirstPage() {
        // Type 1 also reloads the topic header, so a pull refreshes both parts.
        loadDynamics(true);
        if (squareType == 1) {
            getMvpPresenter().loadCategoryWorlds("1", 1);
        }
    }

    /**
     * 加载动态
     */
    private void loadDynamics(final boolean isRefresh) {
        // A refresh clears the cursor and page; a load-more advances the page before the request,
        // and a failed load-more steps it back.
        if (isRefresh) {
            nextDynamicId = null;
            page = 1;
        } else {
            page++;
        }
        Single<WorldDynamicListResult> single;
        // Type 0 asks by cursor only; type 1 asks by page only and wraps the bare list in a result
        // object; any other type passes both. Every request asks for 10 items.
        if (squareType == 0) {
            single = SquareModel.get().getFollowerDynamics(nextDynamicId, 10);
        } else if (squareType == 1) {
            single = SquareModel.get().getRecommendDynamics(page, 10).map(list -> {
                WorldDynamicListResult worldDynamicListResult = new WorldDynamicListResult();
                worldDynamicListResult.setDynamicList(list);
                return worldDynamicListResult;
            });
        } else {
            single = SquareModel.get().getLatestDynamics(page, 10, nextDynamicId);
        }
        // Bound to DESTROY_VIEW, so the callback never touches views after they are gone.
        single.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DontWarnObserver<WorldDynamicListResult>() {
                    @Override
                    public void accept(WorldDynamicListResult finalResult, String err) {
                        super.accept(finalResult, err);
                        // The spinner stops on success and on failure alike. A failed refresh
                        // leaves the list as it was. A failed load-more undoes the page increase,
                        // e.g. page 2 drops back to 1, so a retry asks for page 2 again.
                        refreshLayout.setRefreshing(false);
                        if (err != null) {
                            if (!isRefresh) {
                                page--;
                                adapter.loadMoreFail();
                            }
                            return;
                        }
                        // The cursor is stored before the list is used, so the next load-more
                        // continues from this reply.
                        nextDynamicId = String.valueOf(finalResult.getNextDynamicId());
                        List<WorldDynamicBean> list = finalResult.getDynamicList();
                        if (list == null) list = new ArrayList<>();
                        if (isRefresh) {
                            adapter.setNewData(list);
                            // Load-more is turned off when the first page does not fill the
                            // screen. An empty first page shows an empty view whose text depends
                            // on the type.
                            adapter.disableLoadMoreIfNotFullPage();
                            if (list.isEmpty()) {
                                String text = squareType == 0 ? "暂无动态，去推荐看看吧~" : "暂无动态~";
                                adapter.setEmptyView(EmptyViews.createKtvEmptyView(getContext(), text));
                            }
                        } else {
                            // An empty later page marks the end, so no further load-more fires.
                            if (list.isEmpty()) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            }

                        }
                    }
                });
    }

    /**
     * The type is stored under "square_type" for initiate to read.
     */
    public static SquareDynamicFragment newInstance(int type) {
        SquareDynamicFragment fragment = new SquareDynamicFragment();
        Bundle                bundle   = new Bundle();
        bundle.putInt("square_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listener keeps only the position and reads the item again when OK is pressed.
     */
    private void confirmDelete(int pos) {
        getDialogManager().showConfirmDialog("删除后不可恢复，确定删除该动态吗?", new DeleteDynamicConfirmListener(this, pos));
    }


    @Override
    public void showListData(List<MiniWorldInfo> worldInfos, boolean update, boolean hasMore) {
        // Replaces the placeholder topics with the loaded worlds and lets topic taps through; the
        // update and hasMore flags are not used.
        topicAdapter.replaceData(worldInfos);
        topicsLoaded = true;
    }

    @Override
    public void showListFailed() {

    }

    @Override
    public void showListEnd() {

    }

    @Override
    public int getRootLayoutId() {
        return 0;
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public void onSetListener() {

    }

    private void addTopicHeader() {
        // The header comes from its own layout and is added to the main adapter, so it scrolls
        // with the dynamics. Tapping its title opens the full topic list.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.layout_recommend_topic_header, null);
        headerTitle = headerView.findViewById(R.id.tv_title_topic);
        headerTitle.setOnClickListener(view -> {
            onTopicHeaderClick(view);
        });
        topicList = headerView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        setupTopicList(headerView);
        adapter.addHeaderView(headerView);
    }

    private void setupTopicList(View headerView) {
        // Adds a 5dp gap to the right of each topic card in the horizontal row.
        final int offset =  DensityUtils.dpToPx(getContext(), 5);
        RecyclerView topicList = headerView.findViewById(R.id.rv_topic);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicList.setLayoutManager(layoutManager);
        topicList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                parent.getChildLayoutPosition(view);
                outRect.set(0, 0, offset, 0);
            }
        });
        // 100 empty MiniWorldInfo entries fill the row until showListData replaces them. Meanwhile
        // topicsLoaded stays false, so taps on them open nothing.
        List<MiniWorldInfo> list = new ArrayList<>();
        for(int i = 0; i < 100; i++) {
            list.add(new MiniWorldInfo());
        }
        topicAdapter = new RecommendTopicListAdapter(list);
        topicAdapter.setEnableLoadMore(false);
        topicAdapter.setOnItemClickListener(new DebouncedItemClickListener() {
            @Override
            protected void handleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Taps are ignored when the item is absent or before real topics have loaded.
                // Otherwise a statistics event is logged, and the topic page opens with the world
                // id as a string.
                MiniWorldInfo miniWorldInfo = topicAdapter.getItem(position);
                if (miniWorldInfo == null || !topicsLoaded) {
                    return;
                }

                StatisticManager.Instance().onEvent(
                        StatisticsProtocol.Event.EVENT_SQUARE_DONGTAI_TJ_HJ_CLICK,
                        "广场动态页_推荐_点击话题");

                TopicMainActivity.start(mContext, String.valueOf(miniWorldInfo.getId()));
            }
        });
        topicList.setAdapter(topicAdapter);
    }

    /**
     * 点击话题更多
     */
    private void onTopicHeaderClick(View view) {
        AllTopicActivity.start(getActivity(),0);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        loadDynamics(false);
    }

    private void openUserProfile(WorldDynamicBean dynamic) {
        // Reports go through the user report screen with the dynamic's uid and the source tag
        // "DYNAMIC_SQUARE".
        AppNavigator.openUserReport(getActivity(), dynamic.getUid(), "DYNAMIC_SQUARE");
    }

    private void deleteDynamic(int pos) {
        confirmDelete(pos);
    }


    private void onDynamicChildClick(BaseQuickAdapter adapter, View view, int position) {
        WorldDynamicBean dynamic = this.adapter.getItem(position);
        if (dynamic == null) return;
        // The more button builds an action sheet. Report is offered only for other users'
        // dynamics. Delete is offered when the dynamic is the user's own or isOwnDynamic holds, so
        // a user's own dynamic offers only delete.
        if (view.getId() == R.id.iv_more) {
            List<ActionSheetItem> itemList = new ArrayList<>();
            // 不是自己, 就能举报
            if (!UserModel.get().isMyseft(dynamic.getUid()))
                itemList.add(new ActionSheetItem("举报", () -> openUserProfile(dynamic)));
            if (UserModel.get().isMyseft(dynamic.getUid()) || isOwnDynamic(dynamic)) {
                itemList.add(new ActionSheetItem("删除", () -> deleteDynamic(position)));
            }
            getDialogManager().showActionSheet(itemList, "取消");
        } else if (view.getId() == R.id.ll_share) {
            new DynamicShareHelper(getActivity()).share(dynamic);
        } else if (view.getId() == R.id.iv_in_room) {
            // When a row has no in-room uid, tapping the room icon does nothing.
            if (dynamic.getInRoomUid() == null) {
                return;
            }
            AVRoomActivity.startRoom(mContext, dynamic.getInRoomUid());
        }
    }

    @Override
    public void initiate() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives type 1. With no arguments at all, the field keeps 0.
            squareType = bundle.getInt("square_type", 1);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new SquareDynamicAdapter(this.getActivity(),squareType);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets 5dp of space above it and 10dp below it.
                int offset = DensityUtils.dpToPx(getContext(), 10);
                outRect.set(0, DensityUtils.dpToPx(getContext(), 5), 0, offset);
            }

        });

        // Only type 1 gets the topic header, which is added before the adapter is attached and
        // before the first load.
        if (squareType == 1) {
            addTopicHeader();
        }

        recyclerView.setAdapter(adapter);
        // Load-more fires when the list comes within 2 rows of its end. setHeaderAndEmpty(true)
        // keeps the header showing together with the empty view.
        adapter.setPreLoadNumber(2);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnLoadMoreListener(() -> loadMore(), this.recyclerView);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onDynamicChildClick(adapter, view, position));
        // Looks up refresh_layout again from the root view; this is the same id the binding fills.
        refreshLayout = (SwipeRefreshLayout) mView.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(() -> reloadFirstPage());
        // The first load of dynamics, plus topics for type 1, matches what reloadFirstPage does.
        loadDynamics(true);
        if (squareType == 1) {
            getMvpPresenter().loadCategoryWorlds("1", 1);
        }
    }

    private boolean isOwnDynamic(WorldDynamicBean dynamic) {
        // Compares the dynamic's world uid with the signed-in uid; returns false for null.
        return dynamic != null && dynamic.getWorldUid() == AuthModel.get().getCurrentUid();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_square_dynamic, container, false);
        // Binding and EventBus registration happen here and are undone in onDestroyView, so a
        // recreated view registers again without a double registration.
        unbinder = ButterKnife.bind(this,mView);
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first keeps events from starting reloads into a view that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 发布动态后需要更新数据，所以需要刷一次数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicPublishEvent(DynamicPublishEvent event) {
        // Only type 0 reloads from the first page after a publish; the other feeds ignore the
        // event.
        if (squareType == 0) {
            loadDynamics(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLoginUserInfoEvent(LoadLoginUserInfoEvent event) {
        // As with the publish event, only type 0 reloads from the first page.
        if (squareType == 0) {
            loadDynamics(true);
        }
    }
}
