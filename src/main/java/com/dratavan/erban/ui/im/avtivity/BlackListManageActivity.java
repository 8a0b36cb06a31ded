/*
 * Shows the viewer's black list in a RecyclerView backed by BlackListAdapter. The screen shows a
 * loading state and asks BlackListManagePresenter for the list, both on creation and on each
 * reload. The presenter answers through showBlackList or showError. An empty result swaps in a
 * large-icon no-data page in the status area; a failure shows the network-error page and a toast.
 */
package com.dratavan.erban.ui.im.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.AbsStatusFragment;
import com.dratavan.erban.common.NoDataFragment;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

@BindPresenter(BlackListManagePresenter.class)
public class BlackListManageActivity extends BaseMvpActivity<BlackListUserView, BlackListManagePresenter>
        implements BlackListUserView, View.OnClickListener {

    private ImageView backButton;
    private BlackListAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private void initViews() {
        showLoading();
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        recyclerView = findViewById(com.xuanyi.accompany.R.id.recycler_view);
        adapter = new BlackListAdapter(recyclerView);
        layoutManager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Without a presenter no request is made, and the loading state stays until a reload.
        BlackListManagePresenter presenter = getMvpPresenter();
        if (presenter != null) {
            presenter.loadBlackList();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, BlackListManageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void showError(Throwable throwable) {
        showNetworkErr();
        toast("获取黑名单失败");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_black_list_manage);
        initViews();
    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
        showLoading();
        BlackListManagePresenter presenter = getMvpPresenter();
        if (presenter != null) {
            presenter.loadBlackList();
        }
    }

    @Override
    public void showBlackList(List<NimUserInfo> blacklist) {
        // A null or empty list shows the no-data page and leaves the adapter's earlier rows
        // untouched. Otherwise the status page is hidden and the adapter gets the list.
        if (CollectionUtils.isEmpty(blacklist)) {
            showNoData(R.drawable.icon_common_failure, "你的黑名单为空哦!");
        } else {
            hideStatus();
            if (adapter != null) {
                adapter.setNewData(blacklist);
            }
        }
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    @Override
    public void showNoData(int icon, CharSequence desc) {
        // Replaces the default no-data page with the large-image layout. It does nothing if the
        // activity is no longer valid or the status container is missing.
        if (!checkActivityValid()) return;
        View statusLayout = findViewById(R.id.status_layout);
        if (statusLayout != null && statusLayout.getId() > 0) {
            AbsStatusFragment fragment = NoDataFragment.newInstance(R.layout.fragment_no_data_large_iv, icon, desc);
            fragment.setClickListener(getLoadListener());
            // Using replace with a fixed tag keeps at most one status fragment in the container.
            // commitAllowingStateLoss lets this run after the state is saved.
            getSupportFragmentManager().beginTransaction().replace(statusLayout.getId(), fragment, "STATUS_TAG").commitAllowingStateLoss();
        }
    }
}
