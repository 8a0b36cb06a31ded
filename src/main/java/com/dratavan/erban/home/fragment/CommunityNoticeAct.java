/*
 * Lists the current user's community interaction notices, with pull-to-refresh, load-more and a
 * clear-all action that asks for confirmation first. The activity only draws the screen;
 * CommunityNoticePresenter fetches the data and keeps the page number. The callbacks showNotices,
 * onLoadNoticesFailed and onNoticesCleared read the presenter's page to choose between replacing
 * rows, appending rows or showing the empty state. Tapping a notice opens its dynamic, and tapping
 * its avatar opens the profile of the notice's uid.
 */
package com.dratavan.erban.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.home.adapter.CommunityNoticeAdapter;
import com.dratavan.erban.home.view.CommunityView;
import com.dratavan.erban.home.presenter.CommunityNoticePresenter;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.community.bean.CommunityNoticeInfo;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;

import java.util.List;

@BindPresenter(CommunityNoticePresenter.class)
public class CommunityNoticeAct extends BaseMvpActivity<CommunityView, CommunityNoticePresenter> implements CommunityView {
    private Unbinder unbinder;
    private CommunityNoticeAdapter adapter;
    /**
     * Starts without extras; the list is fetched in onCreate.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CommunityNoticeAct.class));
    }

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void onNoticesCleared() {
        showNoData();
        swipeRefreshLayout.setRefreshing(false);
        // Empties the adapter and ends load-more, so scrolling to the bottom no longer requests
        // pages of a list that has just been cleared.
        if (adapter != null) {
            adapter.setNewData(null);
            adapter.loadMoreEnd();
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry listener for the status view: it shows loading and asks the presenter to refresh
        // for the current uid.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                getMvpPresenter().refreshNotices(AuthModel.get().getCurrentUid());
            }
        };
    }

    @Override
    public void showNotices(List<CommunityNoticeInfo> noticeInfos) {
        hideStatus();
        // On page 1 the swipe spinner is stopped, and on later pages the load-more footer is
        // closed. The same page number then picks setNewData for page 1 or addData for any page
        // above 1.
        int page = getMvpPresenter().getPage();
        if (page == 1 && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        } else if (page > 1) {
            if (adapter != null) {
                adapter.loadMoreComplete();
            }
        }
        if (adapter != null) {
            if (getMvpPresenter().getPage() > 1) {
                adapter.addData(noticeInfos);
            } else {
                adapter.setNewData(noticeInfos);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_community_notice);
        // Must follow setContentView so the bound views exist; the Unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        initTitleBar("全部消息");
        mTitleBar.addAction(new TitleBar.TextAction("清空", R.drawable.ic_message_trash) {
            @Override
            public void performAction(View view) {
                // Notices are cleared only after the user confirms in this dialog.
                getDialogManager().showOkCancelDialog("清空后所有互动通知将被删除\n确定清空吗?", "确定", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        getMvpPresenter().deleteNotice(AuthModel.get().getCurrentUid());
                    }
                });
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMvpPresenter().refreshNotices(AuthModel.get().getCurrentUid());
            }
        });

        adapter = new CommunityNoticeAdapter();
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMvpPresenter().loadMoreNotices(AuthModel.get().getCurrentUid());
            }
        }, recyclerView);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<CommunityNoticeInfo> datas = adapter.getData();
                // Ignores a position that no longer exists in the adapter's data.
                if (datas.size() > 0 && position < datas.size()) {
                    CommunityNoticeInfo communityNoticeInfo = datas.get(position);
                    if (communityNoticeInfo != null) {
                        int id = view.getId();
                        // The card opens the dynamic detail with source 4; the avatar opens the
                        // profile of the notice's uid.
                        if (id == R.id.cl_community_notice_list) {
                            DynamicDetailActivity.start(CommunityNoticeAct.this, communityNoticeInfo.getDynamicId(), communityNoticeInfo.getWorldId(), 4);
                        } else if (id == R.id.civ_avatar_community_notice_list) {
                            UserInfoActivity.Starter.start(context, communityNoticeInfo.getUid());
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Initial load for the current user; results arrive through showNotices or
        // onLoadNoticesFailed.
        getMvpPresenter().refreshNotices(AuthModel.get().getCurrentUid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void onLoadNoticesFailed(String msg) {
        // Only a failed first page switches to the empty status; later pages keep the rows already
        // shown.
        if (getMvpPresenter().getPage() == 1) {
            showNoData();
        }
        swipeRefreshLayout.setRefreshing(false);
        if (!TextUtils.isEmpty(msg)) {
            // The presenter's "无数据" message marks the end of the list, so load-more ends instead
            // of offering a retry. Any other non-empty message shows the load-more failure footer,
            // and an empty message leaves the footer unchanged.
            if (msg.equals("无数据")) {
                if (adapter != null) {
                    adapter.loadMoreEnd();
                }
            } else {
                if (adapter != null) {
                    adapter.loadMoreFail();
                }
            }
        }
    }
}
