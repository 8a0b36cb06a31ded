/*
 * Shows the current user's fans, twenty per page, with pull-to-refresh, load-more and an empty or
 * error status view. Rows can be handed to a host activity, opened as a chat or a profile, or sent
 * a praise request. The arguments choose a page type, which replies must match to be shown, and a
 * key type, which sets the adapter mode and the secondary action. loadFans captures the page at
 * request time, and showFans and showLoadError then set page from the value they are given.
 * EventBus handlers run between registration in onCreate and unregistration in onDestroy.
 */
package com.dratavan.erban.ui.relation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xuanyi.accompany.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.erban.friend.view.SelectFriendActivity;
import com.dratavan.erban.ui.relation.adapter.FansViewAdapter;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.SystemUidUtil;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FansListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Shared by every load: load-more raises it before requesting, and replies overwrite it with
     * the page they were given.
     */
    private int page = 1;
    private FansViewAdapter adapter;
    private List<FansInfo> fans = new ArrayList<>();
    /**
     * Each factory sets only one of the two argument keys, so the other defaults to 0 through
     * getInt.
     */
    private int pageType;
    private int keyType;
    private Context context;
    /**
     * Set only when the host is a SelectFriendActivity; otherwise the primary action does nothing.
     */
    private SelectFriendActivity selectFriendActivity;

    private void loadNextPage() {
        page++;
        loadFans();
    }

    private void reloadFirstPage() {
        page = 1;
        loadFans();
    }

    public static FansListFragment newInstanceByPageType(int pageType) {
        FansListFragment fragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FansListFragment newInstanceByKeyType(int keyType) {
        FansListFragment fragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", keyType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 加载粉丝数据
     */
    private void loadFans() {
        final int requestPage = page;
        AttentionModel.get().getFansList(AuthModel.get().getCurrentUid(), page, 20).subscribe(new SingleObserver<FansListInfo>() {

            @Override
            public void onSubscribe(Disposable d) {
                mCompositeDisposable.add(d);
            }

            @Override
            public void onSuccess(FansListInfo fansListInfo) {
                // Passes the page at request time; a reply whose page no longer matches the
                // current page is dropped.
                if (requestPage != page) {
                    return;
                }
                FansListFragment.this.showFans(fansListInfo, pageType, requestPage);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are not filtered by requestPage and pass the current page value.
                FansListFragment.this.showLoadError(e.getMessage(), pageType, page);
            }

        });
    }


    @Override
    public void initiate() {
        // The refresh spinner covers the first load. showFans clears it on any reply of the
        // matching page type, while showLoadError clears it only for page 1.
        refreshLayout.setRefreshing(true);
        page = 1;
        loadFans();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SelectFriendActivity) {
            this.selectFriendActivity = (SelectFriendActivity) activity;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getContext();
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
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            // A fragment from newInstanceByKeyType ends up with pageType 0, and one from
            // newInstanceByPageType ends up with keyType 0.
            pageType = bundle.getInt("page_type");
            keyType = bundle.getInt("key_type");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoginUserInfoUpdateEvent event) {
        // A change to the logged-in user's info reloads from page 1 without the loading view.
        page = 1;
        loadFans();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // Closes the progress dialog opened by onAttentionClick before reporting success or the
        // error.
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
        this.page = 1;
        this.showLoading();
        loadFans();
    }

    @Override
    public void onSetListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FansViewAdapter(fans);
        // The adapter mode is the key type read from the arguments.
        adapter.setMode(keyType);
        // Load-more goes through loadNextPage and pull-to-refresh through reloadFirstPage, so both
        // paths share the page counter.
        adapter.setOnLoadMoreListener(() -> loadNextPage(), recyclerView);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(() -> reloadFirstPage());

        adapter.setListener(new FansViewAdapter.ActionListener() {
            @Override
            public void onPrimaryAction(FansInfo item) {

                if (FansListFragment.this.selectFriendActivity != null) {
                    // The fan's uid is handed over as a string together with the avatar and
                    // nickname.
                    FansListFragment.this.selectFriendActivity.onFriendChosen(String.valueOf(item.getUid()),
                            item.getAvatar(),
                            item.getNick());
                }

            }

            @Override
            public void onSecondaryAction(FansInfo item) {
                // 系统账号不跳转
                if (SystemUidUtil.isSysUid(item.getUid())) {
                    return;
                }
                // Key type 5 opens a private chat with the fan; every other type opens their
                // profile.
                if (keyType == 5) {
                    NimRoomP2PMessageActivity.start(getActivity(), String.valueOf(item.getUid()));
                } else {
                    UserInfoActivity.Starter.start(context, item.getUid());
                }
            }

            @Override
            public void onAttentionClick(FansInfo item) {
                // Users who are already friends are skipped. Others get a progress dialog and a
                // praise request, and the dialog is closed in onPraise.
                if (!IMFriendModel.get().isMyFriend(String.valueOf(item.getUid()))) {
                    FansListFragment.this.getDialogManager().showProgressDialog(context, getString(com.dratavan.erban.R.string.waiting_text));
                    PraiseModel.get().praise(item.getUid(), true).subscribe();
                }
            }
        });
    }

    @Override
    @SuppressLint("ResourceType")
    public void showNoData(View view, int resId, CharSequence text) {
        if (!checkActivityValid()) {
            return;
        }
        // Needs the given root and a status_layout with a positive id inside it; otherwise nothing
        // is shown.
        if (view == null) return;
        View status_layout = view.findViewById(com.dratavan.erban.R.id.status_layout);
        if (status_layout == null || status_layout.getId() <= 0) {
            return;
        }
        AbsStatusFragment fragment = NoDataFragment.newInstance(com.dratavan.erban.R.layout.frg_no_data_large_iv_transparent, resId, text);
        fragment.setClickListener(getLoadListener());
        getChildFragmentManager().beginTransaction()
                .replace(status_layout.getId(), fragment, "STATUS_TAG")
                .commitAllowingStateLoss();
    }

    public void showFans(FansListInfo fansListInfo, int pageType, int page) {
        // page is taken from the argument before the page-type check, so it changes even when the
        // reply is then ignored.
        this.page = page;
        if (pageType == this.pageType) {
            refreshLayout.setRefreshing(false);
            if (fansListInfo == null || CollectionUtils.isEmpty(fansListInfo.getFansList())) {
                if (this.page == 1) {
                    // The null check covers an adapter not yet created in onSetListener.
                    if (adapter != null) {
                        fans.clear();
                        adapter.setNewData(fans);
                    }
                    showNoData(com.dratavan.erban.R.drawable.icon_common_failure, getString(com.dratavan.erban.R.string.no_fan_text));
                } else {
                    adapter.loadMoreEnd(true);
                }
            } else {
                hideStatus();
                if (this.page == 1) {
                    fans.clear();
                    List<FansInfo> fansInfos = fansListInfo.getFansList();
                    fans.addAll(fansInfos);
                    adapter.setNewData(fans);
                    // A first page with fewer than 20 fans disables load-more. Exactly 20 keeps it
                    // on, and if the next page comes back empty, loadMoreEnd ends paging.
                    if (fansInfos.size() < 20) {
                        adapter.setEnableLoadMore(false);
                    }
                } else {
                    adapter.loadMoreComplete();
                    adapter.addData(fansListInfo.getFansList());
                }
            }
        }
    }

    public void showLoadError(String error, int pageType, int page) {
        this.page = page;
        // Replies for another page type are ignored, apart from the page update above.
        if (pageType == this.pageType) {
            if (page == 1) {
                refreshLayout.setRefreshing(false);
                showNetworkErr();
            } else {
                // Same rollback as the page-1 path's counterpart: a failed page 4 leaves page 3,
                // so load-more retries page 4.
                this.page = page - 1;
                adapter.loadMoreFail();
                toast(error);
            }
        }
    }

    @Override
    public int getRootLayoutId() {
        // This layout must contain the recycler_view and swipe_refresh ids looked up in
        // onFindViews.
        return com.dratavan.erban.R.layout.fragment_fans_list;
    }
}
