/*
 * Lists the members of the current hall and lets the user grant or remove the admin role for one
 * member at a time. Tapping a row opens a confirm dialog and records that member's uid in
 * selectedUid. On OK the presenter sends the change, and its success callback flips the role in
 * the local list, recounts, resets selectedUid and posts UpdateMemberListEvent. selectedUid is the
 * only link between the dialog and that later callback, so it must be set before the request and
 * reset afterwards. Members load in onCreate and on each pull-to-refresh.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.AdminAddView;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.module_hall.hall.presenter.AdminAddPresenter;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.module_hall.income.event.UpdateMemberListEvent;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@BindPresenter(AdminAddPresenter.class)
public class AdminAddActivity extends BaseMvpActivity<AdminAddView, AdminAddPresenter> implements AdminAddView {

    @BindView(R.id.srl_group)
    SwipeRefreshLayout srlGroup;
    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_count)
    TextView tvCount;

    private GroupMemberListAdapter adapter;
    /**
     * -1 means no pending change; otherwise it holds the uid whose confirm dialog is open or whose
     * request is in flight.
     */
    private long selectedUid = -1;

    /**
     * Finds the member with selectedUid in the adapter's list and swaps roleType 2 and 3; for
     * example 3 becomes 2 after a successful set. Other role values are left as they are, and only
     * the first match changes. selectedUid is reset at the end, so a repeated callback skips the
     * toggle.
     */
    private void toggleAdminRole() {
        if (selectedUid != -1) {
            List<MemberInfo> list = adapter.getData();
            for (MemberInfo info:list) {
                if (info.getUid() == selectedUid) {
                    if (info.getRoleType() == 2) {
                        info.setRoleType(3);
                    } else if (info.getRoleType() == 3) {
                        info.setRoleType(2);
                    }
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
        // Runs even when no uid was pending.
        updateSelectedCount();
        selectedUid = -1;
    }

    private void refreshAfterRoleChange() {
        toggleAdminRole();
        // Posted after the local change, for any EventBus subscriber that keeps its own member
        // list.
        EventBus.getDefault().post(new UpdateMemberListEvent());
    }

    /**
     * Counts members with roleType 2; for example roles [2, 3, 2] give 2. Before the adapter
     * exists the count is 0.
     */
    private void updateSelectedCount() {
        int count = 0;
        if (adapter != null) {
            List<MemberInfo> list = adapter.getData();
            for (MemberInfo info : list) {
                if (info.getRoleType() == 2) {
                    count++;
                }
            }
        }
        tvCount.setText("已选择人数:" + count + "人");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,AdminAddActivity.class);
        context.startActivity(intent);
    }

    private void loadMembers() {
        // Asks HallModel for the members of the hall id from HallManager, passing 1 and 500. Both
        // success and error end with a recount, so tvCount matches the rows shown.
        HallModel.get().getAllMembers(HallManager.getInstance().getHallId2(), 1,500)
                .compose(RxHelper.bindActivity(this))
                .subscribe(new BeanObserver<ListMemberInfo>() {
                    @Override
                    public void onSuccess(ListMemberInfo listMemberInfo) {
                        if (!CollectionUtils.isEmpty(listMemberInfo.getMembers())) {
                            showMembers(listMemberInfo.getMembers());
                        } else {
                            showEmptyMessage("no data");
                        }
                        updateSelectedCount();
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        showEmptyMessage("no data");
                        updateSelectedCount();
                    }
                });
    }

    public void showRoleConfirmDialog(long uid, String nick, boolean isAdmin) {
        // Stored before the dialog opens so that the success callbacks know which row to flip;
        // cancel resets it.
        selectedUid = uid;
        String message = "";
        if (!isAdmin) {
            message = "确认设" + nick + "为高管吗?";
        } else {
            message = "确认删除" + nick + "的高管身份吗？";
        }
        SpannableString spannableString = new SpannableString(message);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.color_333333));
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.appColor));
        // The span bounds follow the message layout: the text before the nick is 3 characters long
        // in the set message and 4 in the remove message. With nick "Ann" and a set, black covers
        // 0 to 3, the app color 3 to 6, and black again from 6 to the end.
        int firSpanEnd = 3;
        if (isAdmin) {
            firSpanEnd = 4;
        }
        int secSpanEnd = firSpanEnd + nick.length();
        int thirdSpanEnd = message.length();
        spannableString.setSpan(blackSpan, 0, firSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(blueSpan, firSpanEnd, secSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A separate span object is used here; Spannable keeps one range for each object, so
        // reusing blackSpan would replace the 0 to firSpanEnd range.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                R.color.color_333333)), secSpanEnd, thirdSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        getDialogManager().showOkCancelDialog("提示", spannableString, "确定",
                "取消", new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                        selectedUid = -1;
                    }

                    @Override
                    public void onOk() {
                        // isAdmin picks the request: a non-admin is set as manager and an admin is
                        // removed. Success arrives in onSetManagerSuccess or
                        // onRemoveManagerSuccess, and failure arrives in onRequestFailed.
                        if (!isAdmin) {
                            getMvpPresenter().setManager(uid);
                        } else {
                            getMvpPresenter().removeManager(uid);
                        }
                    }

                });

    }

    @Override
    public void onLoadFailed(String data) {

    }

    @Override
    public void onRemoveManagerSuccess(String msg) {
        refreshAfterRoleChange();
    }

    @Override
    public void onSetManagerSuccess(String msg) {
        refreshAfterRoleChange();
    }

    /**
     * Only shows the error; selectedUid keeps its value until the next dialog or a cancel replaces
     * it.
     */
    @Override
    public void onRequestFailed(String error) {
        toast(error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_add);
        ButterKnife.bind(this);
        initTitleBar("增减高管");
        srlGroup.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, so the reload shows no progress of its own.
                srlGroup.setRefreshing(false);
                loadMembers();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GroupMemberListAdapter(this, null);
        // AdminListActivity configures the same adapter class with type 2.
        adapter.setType(3);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<MemberInfo> list = AdminAddActivity.this.adapter.getData();
                // Skips the tap while the list is empty; position indexes the adapter's data
                // directly.
                if(list.size()>0){
                    MemberInfo memberInfo = list.get(position);
                    // roleType 2 is passed as isAdmin, which selects the remove wording and the
                    // remove request.
                    showRoleConfirmDialog(memberInfo.getUid(), memberInfo.getNick(), memberInfo.getRoleType() == 2);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        loadMembers();
    }

    public void showMembers(List<MemberInfo> memberInfoList) {
        // setNewData replaces the adapter's list, and the extra notifyDataSetChanged redraws every
        // row.
        adapter.setNewData(memberInfoList);
        adapter.notifyDataSetChanged();
    }

    public void showEmptyMessage(String message) {

    }
}
