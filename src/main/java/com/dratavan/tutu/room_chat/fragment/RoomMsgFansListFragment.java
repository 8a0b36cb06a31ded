/*
 * Shows the current user's fans in pages of 20 through AttentionModel, tracking the page in
 * pageIndex much as the followed-accounts list does. Each result is tagged with the pageType held
 * when it arrives and is dropped if that no longer matches this.pageType, which comes from the
 * "page_type" argument. Tapping a row opens a one-to-one chat unless the uid is a system uid.
 * Praise events only dismiss the dialog and toast. showNoData is overridden to put a large-icon
 * no-data fragment into the status_layout container.
 */
package com.dratavan.tutu.room_chat.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.xuanyi.accompany.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.tutu.room_chat.adapter.RoomMsgFansViewAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RoomMsgFansListFragment extends BaseFragment {

    private int pageIndex = 1;
    /**
     * Taken in onCreate and used for the layout manager in onSetListener.
     */
    private Context context;
    /**
     * Read from the "page_type" argument; 0 when the argument is absent, since Bundle.getInt
     * defaults to 0.
     */
    private int pageType;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private RoomMsgFansViewAdapter adapter;
    private List<FansInfo> fansList = new ArrayList<>();

    /**
     * Raises the page before loading; onFansLoadFailed steps it back if the request fails.
     */
    private void loadNextPage() {
        pageIndex++;
        loadFansList();
    }

    private void refreshData() {
        pageIndex = 1;
        loadFansList();
    }

    private void openChat(BaseQuickAdapter adapter, View view, int position) {
        FansInfo fansInfo = (FansInfo) adapter.getItem(position);
        if (fansInfo != null) {
            // System accounts are skipped, so tapping them opens no chat.
            if (SystemUidUtil.isSysUid(fansInfo.getUid())) {
                return;
            }
            NimRoomP2PMessageActivity.start(getActivity(), String.valueOf(fansInfo.getUid()));
        }
    }

    public static RoomMsgFansListFragment newInstance(int pageType) {

        return new RoomMsgFansListFragment();
    }

    private void loadFansList() {
        // Captured so the callbacks report the page this request asked for, not whatever pageIndex
        // holds later.
        final int requestPage = pageIndex;
        AttentionModel.get().getFansList(AuthModel.get().getCurrentUid(), requestPage, 20).subscribe(new SingleObserver<FansListInfo>() {
            @Override
            public void onSuccess(FansListInfo fansListInfo) {
                onFansListLoaded(fansListInfo, pageType, requestPage);
            }

            @Override
            public void onError(Throwable t) {
                onFansLoadFailed(t.getMessage(), pageType, requestPage);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Added to the fragment's disposable container.
                mCompositeDisposable.add(d);
            }
        });
    }

    @Override
    public void initiate() {
        // Shows the spinner and loads page 1.
        refreshLayout.setRefreshing(true);
        pageIndex = 1;
        loadFansList();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
    }

    @Override
    protected void onInitArguments(Bundle args) {
        super.onInitArguments(args);
        if (args != null) {
            pageType = args.getInt("page_type");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // Restarts from page 1 whenever the login user's info changes.
        pageIndex = 1;
        loadFansList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // The dialog is dismissed in both outcomes; a failure toasts its error, a success toasts
        // fan_success, and the list is not reloaded.
        getDialogManager().dismissDialog();
        if (event.isFailed()) {
            toast(event.getError());
            return;
        }
        toast(getString(com.dratavan.erban.R.string.fan_success));
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        pageIndex = 1;
        showLoading();
        loadFansList();
    }

    @Override
    public void onSetListener() {
        // The adapter is created here, and the load callbacks use it, so this has to run before
        // any result arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RoomMsgFansViewAdapter(fansList);
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> refreshData());
        adapter.setOnItemChildClickListener((adapter, view, position) -> openChat(adapter, view, position));
    }

    public void onFansListLoaded(FansListInfo fansListInfo, int pageType, int pageIndex) {
        // The page counter is written back before the type check, so it changes even when the
        // result is then dropped.
        this.pageIndex = pageIndex;
        if (pageType != this.pageType) {
            return;
        }
        // The spinner stops for every result whose type matches, whether or not it has data.
        refreshLayout.setRefreshing(false);
        if (fansListInfo != null && !CollectionUtils.isEmpty(fansListInfo.getFansList())) {
            hideStatus();
            if (this.pageIndex == 1) {
                // fansList is cleared, refilled and handed to setNewData, so the adapter keeps
                // this same list. A first page of 7 items turns load-more off because 7 < 20.
                fansList.clear();
                List<FansInfo> listTem = fansListInfo.getFansList();
                fansList.addAll(listTem);
                adapter.setNewData(fansList);
                if (listTem.size() < 20) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreComplete();
                adapter.addData(fansListInfo.getFansList());
            }
        } else {
            // An empty page 1 shows the no-fan view; an empty later page ends load-more.
            if (this.pageIndex == 1) {
                showNoData(com.dratavan.erban.R.drawable.icon_common_failure,
                        getString(com.dratavan.erban.R.string.no_fan_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    public void onFansLoadFailed(String error, int pageType, int pageIndex) {
        // The step-back also happens before the type check; a failed page 4 sets the field to 3,
        // while page 1 stays 1.
        this.pageIndex = pageIndex > 1 ? pageIndex - 1 : pageIndex;
        if (pageType != this.pageType) {
            return;
        }
        // Tests the failed page passed in, not the field.
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
            toast(error);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void showNoData(View view, int resId, CharSequence hintText) {
        // Does nothing when the activity is not valid or there is no view to search.
        if (!checkActivityValid()) return;
        if (view == null) return;
        View rootView = view.findViewById(com.dratavan.erban.R.id.status_layout);

        // Replaces status_layout only when it is found with a positive id. It uses the child
        // fragment manager with tag "STATUS_TAG", and commitAllowingStateLoss keeps the commit
        // from throwing after state has been saved.
        if (rootView != null && rootView.getId() > 0) {
            AbsStatusFragment statusFragment = NoDataFragment.newInstance(
                    com.dratavan.erban.R.layout.fragment_no_data_large_iv, resId, hintText);
            statusFragment.setClickListener(getLoadListener());

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(rootView.getId(), statusFragment, "STATUS_TAG")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public int getRootLayoutId() {
        // Same layout as the followed-accounts list.
        return com.dratavan.erban.R.layout.fragment_fans_list;
    }
}
