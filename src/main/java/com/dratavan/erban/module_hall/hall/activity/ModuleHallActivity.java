/*
 * Runs one hall's screen: a header loaded by owner uid, a paged member list with pull-to-refresh
 * and load-more, and menus driven by permission codes. onCreate reads the hall id, owner uid and
 * other uid from the intent, decides whether this is the user's own hall, wires the adapter and
 * starts the header load; onResume then reloads the member list from page 1 through onReloadDate.
 * Member pages go from requestMembers to onMembersLoaded, which share pageIndex and loading. A
 * removal spans confirmRemoveMember and the presenter's success or failure callback through
 * pendingRemoveUid, where -1 means none pending. Every menu choice ends in dispatchAuthCode.
 */
package com.dratavan.erban.module_hall.hall.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.orhanobut.logger.Logger;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.hall.ui.view.ModuleHallView;
import com.dratavan.erban.module_hall.hall.adapter.GroupMemberListAdapter;
import com.dratavan.erban.module_hall.hall.presenter.ModuleHallPresenter;
import com.dratavan.erban.module_hall.hall.view.dialog.AuthMenuDialog;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.widget.ActionSheetItem;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.module_hall.hall.bean.AuthInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanAndHallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ClanInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.ListMemberInfo;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.util.ArrayList;
import java.util.List;

@BindPresenter(ModuleHallPresenter.class)
public class ModuleHallActivity extends BaseMvpActivity<ModuleHallView, ModuleHallPresenter> implements ModuleHallView {

    /**
     * Page size sent to getAllMembers; a returned page shorter than this is taken as the last one.
     */
    private final int pageSize = 20;
    @BindView(R.id.srl_group)
    SwipeRefreshLayout mSrlGroup;

    @BindView(com.xuanyi.accompany.R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_hall_member_more)
    ImageView ivHallMemberMore;
    @BindView(R.id.iv_hall_member_search)
    ImageView ivHallMemberSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_hall_id)
    TextView tvHallId;
    @BindView(R.id.iv_hall_avatar)
    ImageView ivAvatar;
    @BindView(R.id.cl_hall)
    View clHall;
    @BindView(R.id.nsv_hall)
    NestedScrollView nsvHall;
    @BindView(R.id.tv_owner_clan)
    TextView tvOwnerClan;
    @BindView(R.id.tv_apply_hall)
    TextView tvApplyHall;

    private GroupMemberListAdapter memberAdapter;
    /**
     * Page number of the latest request; requestMembers overwrites it before each call and
     * onMembersLoaded steps it back after a failed load-more.
     */
    private int pageIndex = 100;

    private long hallId;
    private long ownerUid;


    /**
     * Set while a member request is in flight; onRefresh ignores pulls while it is true.
     */
    private boolean loading;

    /**
     * Permissions delivered by onAuthListLoaded; while still null, showAuthMenu only shows the
     * no-permission toast.
     */
    private List<AuthInfo> authList;
    /**
     * Time of the last accepted tap on the more button, used for its 1000 ms debounce.
     */
    private long lastClickTime;
    /**
     * Uid handed to the clan screen from the clan label.
     */
    private long otherUid;
    /**
     * Count shown in the list header; set from each loaded page and lowered by one per successful
     * removal.
     */
    private int memberCount;
    /**
     * Uid whose removal is awaiting confirmation or the server's answer; -1 when nothing is
     * pending.
     */
    private long pendingRemoveUid;
    /**
     * True when the intent's hall id equals the user's own hall id; it gates the search, more and
     * setting buttons and the apply button.
     */
    private boolean isOwnHall;

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    /**
     * 标题
     */
    private void setTitleText(String title) {
        // Empty names are ignored so an empty update from the hall-name observer cannot blank a
        // title that is already shown.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        tvTitle.setText(title);
    }

    private void openOwnerClan(View view) {
        ModuleClanActivity.startClan(context, otherUid);
    }

    private void openOwnerInfo(HallInfo hallInfo, View view) {
        UserInfoActivity.Starter.start(context, hallInfo.getOwnerUid());
    }

    private void applyToHall(View view) {
        applyJoin(hallId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_module_hall);
        ButterKnife.bind(this);
        // Missing extras fall back to the user's own hall and current uid, the same values
        // openMyHall passes explicitly.
        hallId = getIntent().getLongExtra("key_hall_id", HallModel.get().getHallId());
        ownerUid = getIntent().getLongExtra("key_owner_uid", AuthModel.get().getCurrentUid());
        otherUid = getIntent().getLongExtra("key_other_uid", AuthModel.get().getCurrentUid());
        isOwnHall = (hallId == HallModel.get().getHallId());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setFocusable(false);
        mSrlGroup.setOnRefreshListener(this::onRefresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; the first page arrives through the refresh that onResume
        // triggers.
        memberAdapter = new GroupMemberListAdapter(this, null);
        memberAdapter.setOnItemChildClickListener(this::onMemberChildClick);
        // Load-more is attached to recyclerView and drives loadMoreMembers, which asks for the
        // page after pageIndex.
        memberAdapter.setOnLoadMoreListener(this::loadMoreMembers, recyclerView);
        recyclerView.setAdapter(memberAdapter);
        // The header reads 0 until the first page reports the server's total.
        setMemberCount(0);
        // 仅本厅管理员可搜索成员并加载权限列表
        if (!HallManager.getInstance().isManager() || !isOwnHall) {
            ivHallMemberSearch.setVisibility(View.GONE);
        } else {
            // The permission list comes back through onAuthListLoaded and feeds the more button's
            // menu.
            getMvpPresenter().loadOwnAuths();
        }
        nsvHall.setNestedScrollingEnabled(false);
        loadHallData();
        // The more button follows the same rule as search: a manager viewing their own hall.
        setMemberMoreVisible(HallManager.getInstance().isManager() && isOwnHall);
        setSettingVisible(isOwnHall);
    }


    private void onRefresh() {
        if (loading) {
            return;
        }
        requestMembers(true);
    }

    /**
     * position indexes the adapter's data; in edit mode 1 only the remove icon acts, while in any
     * other mode a click on any child opens that member's profile.
     */
    private void onMemberChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<MemberInfo> data = memberAdapter.getData();
        if (data.size() > 0) {
            MemberInfo item = data.get(position);
            if (memberAdapter.getEditMode() == 1) {
                if (view.getId() == R.id.iv_remove) {
                    confirmRemoveMember(item.getUid(), item.getRoleType(), item.getNick());
                }
            } else {
                AppNavigator.openUserInfo(this, item.getUid());
            }
        }
    }

    /**
     * 加载更多
     */
    private void loadMoreMembers() {
        requestMembers(false);
    }


    @SuppressLint("CheckResult")
    private void requestMembers(boolean isRefresh) {
        // The page index advances before the request and a failed load-more steps it back, so the
        // next attempt asks for the same page; a refresh always restarts at page 1.
        int pageIndex = this.pageIndex;
        this.pageIndex = isRefresh ? 1 : pageIndex + 1;
        loading = true;
        HallModel.get().getAllMembers(hallId, this.pageIndex, pageSize)
                .compose(RxHelper.bindActivity(this))
                .subscribe((info, throwable) -> onMembersLoaded(isRefresh, info, throwable));
    }

    private void onMembersLoaded(boolean isRefresh, ListMemberInfo listMemberInfo, Throwable throwable) throws Exception {
        // The spinner and loading flag are cleared before either branch, so a later pull can start
        // even after an error.
        mSrlGroup.setRefreshing(false);
        loading = false;
        if (throwable != null) {
            Logger.e("模厅成员加载失败...");
            if (isRefresh) {
                // A failed refresh swaps the list for the network-error state; a failed load-more
                // keeps the rows and shows the footer's retry state.
                showNetworkErr();
            } else {
                this.pageIndex--;
                memberAdapter.loadMoreFail();
            }
            return;
        }
        // The count is applied before the empty check, so the header shows the server's total even
        // when the page is empty.
        setMemberCount(listMemberInfo.getCount());
        List<MemberInfo> members = listMemberInfo.getMembers();
        // A null member list is treated as an empty page.
        if (members == null) {
            members = new ArrayList<>();
        }
        if (members.size() == 0) {
            // An empty refresh shows the no-data state, while an empty load-more just ends paging.
            if (isRefresh) {
                showNoData();
            } else {
                memberAdapter.loadMoreEnd();
            }
            return;
        }
        hideStatus();
        if (isRefresh) {
            memberAdapter.setNewData(members);
            // After new data, load-more is turned off when the first page does not fill the
            // screen, so a short list never shows a load-more footer.
            memberAdapter.disableLoadMoreIfNotFullPage();
        } else {
            memberAdapter.addData(members);
        }
        // With pageSize 20, a page of 20 leaves load-more open for the next page; a page of 7 ends
        // paging.
        if (members.size() < pageSize) {
            memberAdapter.loadMoreEnd();
        } else {
            memberAdapter.loadMoreComplete();
        }

    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
        // Because onResume calls this, the list restarts at page 1 every time the screen comes
        // back to the front, including the first time after onCreate.
        requestMembers(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onReloadDate();
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.StatusBarLightMode(this);
    }

    /**
     * Fills the header from the owner's hall and clan; the clan label is only ever made visible
     * here, never hidden, and the hall card is hidden when there is no hall or its id is 0.
     */
    private void bindHallInfo(ClanAndHallInfo clanAndHallInfo) throws Exception {
        HallInfo hallInfo = clanAndHallInfo.getHall();
        ClanInfo clanInfo = clanAndHallInfo.getClan();
        if (clanInfo != null && clanInfo.getId() != 0) {
            tvOwnerClan.setVisibility(View.VISIBLE);
            tvOwnerClan.setOnClickListener(this::openOwnerClan);
        }
        if (hallInfo == null || hallInfo.getHallId() == 0) {
            //没数据，直接隐藏
            clHall.setVisibility(View.GONE);
        } else {
            clHall.setVisibility(View.VISIBLE);
            // Tapping the hall card opens the hall owner's profile.
            clHall.setOnClickListener((view) -> openOwnerInfo(hallInfo, view));
            tvHallId.setText("公会ID:" + hallInfo.getHallId());
            tvTitle.setText(hallInfo.getHallName());
            GlideApp.with(ivAvatar.getContext())
                    .load(hallInfo.getOwnerAvatar())
                    .placeholder(R.drawable.default_avatar)
                    .into(ivAvatar);
            // The apply button shows only for another user's hall and only when
            // HallManager.getHallId2() is zero or less; its click listener is set either way.
            boolean enable = !(isOwnHall) && HallManager.getInstance().getHallId2() <= 0;
            tvApplyHall.setVisibility(enable ? View.VISIBLE : View.GONE);
            tvApplyHall.setOnClickListener(this::applyToHall);
        }
    }

    /**
     * Lists only entries the user owns and drops hall_exit, which the setting menu offers instead;
     * if no entry passes, the sheet still opens with just the cancel item.
     */
    private void showAuthMenu(List<AuthInfo> ans) {
        if (ans != null && ans.size() > 0) {
            List<ActionSheetItem> items = new ArrayList<>();
            for (AuthInfo an : ans) {
                if (!an.getCode().equals("hall_exit") && an.isOwnAuth()) {
                    // Each item's action captures its own AuthInfo, so the chosen entry's code
                    // reaches dispatchAuthCode.
                    items.add(new ActionSheetItem(an.getName(), () -> runAuthAction(an)));
                }
            }
            getDialogManager().showActionSheetDialog(items, "取消");
        } else {
            toast("未分配权限");
        }
    }

    private void runAuthAction(AuthInfo an) {
        String code = an.getCode();
        dispatchAuthCode(code);
    }

    private void setMemberMoreVisible(boolean visible) {
        if (visible) {
            ivHallMemberMore.setVisibility(View.VISIBLE);
        } else {
            ivHallMemberMore.setVisibility(View.GONE);
        }

    }

    private void setSettingVisible(boolean isOwnHall) {
        if (isOwnHall) {
            ivSetting.setVisibility(View.VISIBLE);
        } else {
            ivSetting.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_hall_member_more, R.id.iv_hall_member_search, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.iv_hall_member_more://点击更多
            {
                long timeMillis = System.currentTimeMillis();
                // Taps less than 1000 ms after the last accepted one are dropped; for example, a
                // tap at 10600 ms after one at 10000 ms is ignored, and lastClickTime is not
                // updated.
                if (timeMillis - lastClickTime < 1000) {
                    return;
                }
                this.lastClickTime = timeMillis;
                showAuthMenu(this.authList);
            }
            break;
            case R.id.iv_setting: {
                // Role type 1 gets the rename menu; any other value gets the exit menu.
                if (HallManager.getInstance().getRoleType() == 1) {
                    showHallNameMenu(view);
                } else {
                    showExitHallMenu(view);
                }
                break;
            }
            case R.id.iv_hall_member_search: {
                MemberSearchActivity.start(this);
                break;
            }
            default: {

            }
        }
    }

    /**
     * 权限码的调度
     */
    private void dispatchAuthCode(String authCode) {
        // Codes come either from the server's permission list or from the two single-entry menus
        // built here; an unknown code is only logged.
        switch (authCode) {
            // + 踢人权限;
            case "member_exit_manager": {
                RemoveMemberListActivity.start(this);
                break;
            }
            case "look_hall_income": {
                IncomeStatisticsActivity.start(this);
                break;
            }
            case "hall_manager_set": {
                AdminListActivity.start(this);
                break;
            }
            // + 加入公会审核;
            case "member_join_manager": {
                HallSearchActivity.start(context, 9);
                break;
            }
            case "single_room_income": {
                // Only the single-room income screen is given the hall id.
                SingleRoomIncomeActivity.start(this, hallId);
                break;
            }
            case "hall_name_set": {
                HallNameSettingActivity.start(this);
                break;
            }
            case "hall_exit": {
                confirmExitHall();
                break;
            }
            default: {
                Logger.d("本版本不能识别的权限");
            }
        }
    }

    /**
     * Stores the count and renders it into the header in one step, so the field and the text stay
     * in step.
     */
    private void setMemberCount(int count) {
        this.memberCount = count;
        tvCount.setText("成员列表（" + this.memberCount + "人）");
    }


    @Override
    public void onEmptyMessage(String msg) {
    }

    @Override
    public void showToastMessage(String msg) {
        toast(msg);
    }

    @Override
    public void showErrorToast(String errMsg) {
        toast(errMsg);
    }

    /**
     * Does nothing unless a removal is pending; otherwise it removes the matching row from the
     * adapter's backing list, lowers the count without going below zero, then leaves edit mode and
     * redraws.
     */
    @Override
    public void onRemoveMemberSuccess(String msg) {
        if (pendingRemoveUid == -1) {
            return;
        }
        List<MemberInfo> data = memberAdapter.getData();
        if (data.size() > 0) {
            for (MemberInfo datum : data) {
                if (datum.getUid() == pendingRemoveUid) {
                    // The loop breaks right after the removal, so iteration never continues over
                    // the changed list.
                    data.remove(datum);
                    if (memberCount > 0) {
                        this.memberCount--;
                        setMemberCount(this.memberCount);
                    }
                    break;
                }
            }
        }
        // resetMemberList's notifyDataSetChanged is what makes the removed row disappear from the
        // screen.
        resetMemberList();
        pendingRemoveUid = -1;
    }

    @Override
    public void onAuthListLoaded(List<AuthInfo> list) {
        this.authList = list;
    }

    @Override
    public void onRemoveMemberFailed(String errMsg) {
        // Clearing the pending uid means a success callback arriving later finds nothing pending
        // and returns.
        pendingRemoveUid = -1;
        toast(errMsg);
    }

    private void confirmExitHall() {
        // The presenter both builds the warning text and performs the exit; cancelling does
        // nothing.
        CharSequence charSequence = getMvpPresenter().buildQuitMessage(this);
        getDialogManager().showOkCancelDialog(charSequence, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onOk() {
                getMvpPresenter().quit();
            }
        });
    }


    private void showHallNameMenu(View anchor) {
        // A one-entry menu built on the spot with status 1; picking it sends hall_name_set to
        // dispatchAuthCode, which opens the rename screen.
        List<AuthInfo> authInfos = new ArrayList<>();
        AuthInfo auth = new AuthInfo();
        auth.setCode("hall_name_set");
        auth.setName("设置公会名");
        auth.setStatus(1);
        authInfos.add(auth);
        AuthMenuDialog d = new AuthMenuDialog(this, anchor, authInfos, false);
        d.setOnMenuItemClickListener(this::dispatchAuthCode);
        d.show();
    }


    private void showExitHallMenu(View anchor) {
        // Same pattern as the rename menu, but hall_exit routes to confirmExitHall.
        List<AuthInfo> authInfos = new ArrayList<>();
        AuthInfo auth = new AuthInfo();
        auth.setCode("hall_exit");
        auth.setName("退出公会");
        auth.setStatus(1);
        authInfos.add(auth);
        AuthMenuDialog d = new AuthMenuDialog(this, anchor, authInfos, false);
        d.setOnMenuItemClickListener(s -> dispatchAuthCode(s));
        d.show();
    }


    /**
     * 查询大厅的信息
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void loadHallData() {
        // The title follows the hall-name observer and is also set by bindHallInfo, so whichever
        // update lands last is shown.
        HallManager.getInstance().observeHallName(this, this::setTitleText);
        // Loads by owner uid rather than hall id; an error from this request is only logged.
        HallModel.get().getUserHallAndClan(ownerUid)
                .compose(bindToLifecycle())
                .subscribe(this::bindHallInfo, throwable -> Logger.e("大厅信息加载失败..."));
    }

    /**
     * Public entry point that opens the real-name certification web page.
     */
    public void goToRealNameCertification() {
        openRealNameWebPage();
    }

    private void openRealNameWebPage() {
        CommonWebViewActivity.start(this, UriProvider.getTutuRealNamePage());
    }

    public static void openMyHall(Context context) {
        // Records the entry click, then opens the user's own hall with the current uid as both
        // owner and other uid.
        StatisticManager.Instance().onEvent(BasicConfig.INSTANCE.getAppContext(), StatisticsProtocol.Event.MY_HALL_CLICK, "我的厅入口",null);
        startHallActivity(context, HallModel.get().getHallId(), AuthModel.get().getCurrentUid(), AuthModel.get().getCurrentUid());
    }

    public static void startHallActivity(Context context, long hallId, long ownerUid, long otherUid) {
        // The extra keys must match the ones onCreate reads, or the screen falls back to the
        // user's own hall.
        Intent intent = new Intent(context, ModuleHallActivity.class);
        intent.putExtra("key_hall_id", hallId);
        intent.putExtra("key_owner_uid", ownerUid);
        intent.putExtra("key_other_uid", otherUid);
        context.startActivity(intent);
    }


    private void confirmRemoveMember(final long uid, int roleType, String nick) {
        // The uid is stored before the dialog opens so the presenter's callbacks know which row to
        // act on; cancel clears it and leaves edit mode, and OK asks the presenter to remove the
        // member.
        this.pendingRemoveUid = uid;
        SpannableString charSequence = getMvpPresenter().buildRemoveSpan(this, roleType, nick);
        getDialogManager().showTitledOkCancelDialog("提示", charSequence, "确定", "取消", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                pendingRemoveUid = -1;
                resetMemberList();
            }

            @Override
            public void onOk() {
                getMvpPresenter().removeMember(uid);
            }
        });
    }

    private void resetMemberList() {
        // Mode 0 returns member clicks to opening profiles and needs a full redraw to hide the
        // remove icons.
        memberAdapter.setEditMode(0);
        memberAdapter.notifyDataSetChanged();
    }


    private void applyJoin(long hallId) {
        UserInfo cacheLoginUserInfo =
                UserModel.get().getCacheLoginUserInfo();
        // A missing cached user counts as uncertified; the dialog offers a way to the
        // certification page and no request is sent.
        if (cacheLoginUserInfo == null || !cacheLoginUserInfo.isCertified()) {
            getDialogManager().showOkDialog("加入失败！您还未完成平台实名认证",
                    getString(R.string.go_to_certification), new ModuleHallDialogListener(this));
            return;
        }
        HallModel.get().applyJoinHall(hallId)
                .compose(RxHelper.bindActivity(this))
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onErrorMsg(String error) {
                        toast(error);
                    }

                    @Override
                    public void onSuccess(String data) {
                        toast(data);
                    }
                });
    }
}
