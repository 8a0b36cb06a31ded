/*
 * Shows the current user's nameplates in a list and lets the user wear one or take it off.
 * initiate sets up the adapter and pull-to-refresh, then fetches the list; later refreshes fetch
 * again, and the loading flag drops any fetch that starts while one is in flight. Tapping an
 * item's use button sends the chosen id, or 0 when that item is already worn. On success only the
 * matching row is marked in use and the current user info is reloaded. An empty result puts a
 * no-data child fragment into the status layout.
 */
package com.dratavan.erban.decoration.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.decoration.adapter.MyNamePlateAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.nameplate.NamePlateModel;
import com.dratavan.xchat_android_core.decoration.nameplate.bean.NamePlateInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

/**
 * @Title: 我的铭牌
 */
public class MyNamePlateFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private MyNamePlateAdapter adapter;
    /**
     * Guards against overlapping list requests. It is cleared once a list request completes,
     * whether it succeeds, comes back empty or fails.
     */
    private boolean loading = false;

    @Override
    public int getRootLayoutId() {
        return R.layout.frg_my_nameplate_common;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyNamePlateAdapter();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });

        recyclerView.setAdapter(adapter);
    }

    private void initRefreshListener() {
        refreshLayout.setOnRefreshListener(() -> {
            onRefresh();
        });
    }

    /**
     * Only the use button reacts; clicks on other child views are ignored.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_used) {
            useNamePlate(position);
        }
    }

    private void onRefresh() {
        fetchNamePlateList();
    }

    /**
     * An empty or missing list shows the empty state. A non-null throwable shows its message.
     * The refresh spinner is stopped in every case.
     */
    private void onNamePlateLoaded(NamePlateInfo namePlateInfo, Throwable throwable) throws Exception {
        // The flag is cleared before the result is checked, so a failed or empty load still lets
        // the next refresh run.
        loading = false;
        // This also stops a spinner started by a pull that was dropped while this request was in
        // flight.
        refreshLayout.setRefreshing(false);
        if (throwable == null) {
            List<NamePlateInfo.NameplateListBean> list = namePlateInfo.getNameplateList();
            if (CollectionUtils.isEmpty(list)) {
                showNoData(R.drawable.icon_common_failure, "亲爱的用户，你还没有铭牌哦!");
            } else {
                adapter.setNewData(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // On failure the list already shown is left unchanged and only the error message is
            // shown.
            toast(throwable.getMessage());
        }
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
    }

    private void onUseError(Throwable throwable) throws Exception {
        toast(throwable.getMessage());
    }

    /**
     * selectedId comes from the request, not the response. For example, with selectedId 12 the row
     * with id 12 becomes in use and every other row is cleared; with 0, every row is cleared
     * unless some item has id 0.
     */
    private void onUseSuccess(int selectedId, String namePlate) throws Exception {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (selectedId == adapter.getData().get(i).getId()) {
                adapter.getData().get(i).setUsing(true);
            } else {
                adapter.getData().get(i).setUsing(false);
            }
        }

        adapter.notifyDataSetChanged();

        // The returned stream is subscribed with no handlers, so its result is not used here.
        UserModel.get().updateCurrentUserInfo().subscribe();
    }

    private void fetchNamePlateList() {

        // A call made while a request is pending returns without doing anything.
        if (loading) return;

        loading = true;

        NamePlateModel.get().getNamePlateList(
                AuthModel.get().getCurrentUid())
                .subscribe((namePlateInfo, throwable) -> onNamePlateLoaded(namePlateInfo, throwable));
    }

    private void useNamePlate(int position) {
        NamePlateInfo.NameplateListBean child = adapter.getData().get(position);
        String namePlate = child.getWord();
        // 选中的id
        int selectedId = child.isUsing() ? 0 : child.getId();
        // The id is sent as its decimal string, so 0 becomes "0".
        NamePlateModel.get().useMyNamePlate(selectedId + "", namePlate)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError(throwable -> onUseError(throwable))
                .subscribe(namePlate1 -> onUseSuccess(selectedId, namePlate1));

    }

    @Override
    public void initiate() {
        // The adapter must exist before the fetch, because the load callback writes into it.
        initRecyclerView();
        initRefreshListener();
        fetchNamePlateList();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Does nothing if the activity is not valid, the root view is null, or the status layout is
     * missing or has no positive id. Otherwise that layout's content is replaced with a
     * middle-image no-data fragment tagged "STATUS_TAG".
     */
    @Override
    public void showNoData(View nodataView, int emptyResId, CharSequence content) {
        if (!checkActivityValid())
            return;

        if (nodataView == null)
            return;

        View ll = nodataView.findViewById(R.id.status_layout);
        if (ll == null || ll.getId() <= 0)
            return;

        AbsStatusFragment fragment = NoDataFragment.newInstance(R.layout.fragment_no_data_middle_iv, emptyResId, content);
        fragment.setClickListener(getLoadListener());
        // commitAllowingStateLoss lets the swap go through even after the fragment's state has
        // been saved.
        getChildFragmentManager().beginTransaction().replace(ll.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

}
