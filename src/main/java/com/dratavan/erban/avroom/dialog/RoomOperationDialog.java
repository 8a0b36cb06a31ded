/*
 * Builds a bottom-sheet grid of room actions whose entries depend on the viewer's role and on the
 * room's current modes, all read from AvRoomDataManager. onCreate makes the window full size and
 * binds the RecyclerView through ButterKnife, then init runs each add*Option method in a fixed
 * order, and each one appends at most one OperationItem to the shared adapter. Tapping an item
 * runs its ItemAction and then dismisses the dialog. Most actions forward to the OperationListener
 * given through setListener, while the PK, wish list, report and clean-screen actions open
 * screens, dialogs or network calls themselves. onStop unbinds the views and drops the listener,
 * so listener-based actions that run later do nothing.
 */
package com.dratavan.erban.avroom.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.anotherroompk.RoomPKCreateActivity;
import com.dratavan.erban.avroom.singleroompk.SingleRoomPkSelectTypeDialog;
import com.dratavan.erban.avroom.wishlist.WishListCreateActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.ColorDecoration;
import com.dratavan.erban.ui.widget.recyclerview.layoutmanager.FullyGridLayoutManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.anotherroompk.ShowPkMatchEvent;
import com.dratavan.xchat_android_core.room.anotherroompk.SingleRoomPKModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The labels and icons are fixed when init runs, so they show the room state at that moment and
 * are not refreshed while the sheet stays open.
 */
public class RoomOperationDialog extends BottomSheetDialog {


    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding. It is null before that
     * and again after onStop.
     */
    @BindView(R.id.rv_opt_list)
    RecyclerView rvOPtList;
    /**
     * Receives most item actions. It stays null until setListener is called and is cleared in
     * onStop, so every call on it is guarded by a null check.
     */
    private OperationListener listener;
    private Context mContext;
    private Unbinder unbinder;
    /**
     * Created in init. addRedPackageOption, addInviteFansOption and addSoupOption write to this
     * field and not to a parameter, so they only work after init has assigned it.
     */
    private RoomOperationAdapter adapter;


    /**
     * Keeps the caller's context for resource strings, the window manager and the confirm dialogs
     * opened from item clicks.
     */
    public RoomOperationDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialogDimFalse);
        mContext = context;
    }

    /**
     * Opens the report screen with the room's uid and the report type "room".
     */
    private void reportRoom(RoomInfo roomInfo) {
        AppNavigator.openUserReport(mContext, roomInfo.getUid(), "room");
    }

    /**
     * Super admins only. This is the one item built with highlighted true, so the adapter draws
     * its label in appColor instead of the dimmed white.
     */
    private void addSuperAdminOption(RoomOperationAdapter adapter) {
        if (!SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        adapter.addData(new OperationItem(R.drawable.icon_room_super_admin, getContext().getResources().getString(R.string.sa_label_room_super_a_manager), true, this::onSuperAdminClick));
    }

    private void addInviteFansOption() {
        if (!AvRoomDataManager.get().isManager()) {
            return;
        }
        adapter.addData(new OperationItem(R.drawable.ic_room_invite_fans, "邀请粉丝", this::onInviteFansClick));
    }

    /**
     * Added only when the room allows the game, its mode type is not 8, and the logged-in user
     * holds the owner seat. That seat is the boss mic in single rooms and mic 0 otherwise.
     */
    private void addSoupOption() {
        // 是否有权限开启游戏
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        if (!roomInfo.isCanOpenSituationPuzzle()) {
            return;
        }
        if (roomInfo.getRoomModeType() == 8) {
            return;
        }
        String ownerUid;
        if (roomInfo.getType() == RoomInfo.ROOM_TYPE_SINGLE) {
            ownerUid = AvRoomDataManager.get().getRoomQueueMemberUidByMicPosition(AvRoomDataManager.POSITION_BOSS_MIC);
        } else {
            ownerUid = AvRoomDataManager.get().getRoomQueueMemberUidByMicPosition(0);
        }
        UserInfo loginUserInfo = UserModel.get().getCacheLoginUserInfo();
        // The mic queue gives the uid as a String, so the numeric login uid is converted first.
        // For example, login uid 1001 becomes "1001" and must equal the seated uid exactly; a null
        // seat or a missing login user hides the item.
        if (loginUserInfo != null &&
                ownerUid != null &&
                ownerUid.equals(String.valueOf(loginUserInfo.getUid()))) {

            adapter.addData(new OperationItem(R.drawable.ic_room_opt_soup, "海龟汤", this::onSoupClick));
        }
    }

    /**
     * For managers of rooms that are neither single nor cp rooms and that allow blind dates; super
     * admins are excluded. The icon and text switch on the current dating state, and the click
     * only asks the listener to toggle it.
     */
    private void addDatingOption(RoomOperationAdapter adapter) {
        //是否是超级管理员
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        if (AvRoomDataManager.get().isSingleRoom()) {
            return;
        }
        //是否有管理权限
        if (!AvRoomDataManager.get().isManager() || AvRoomDataManager.get().isCpRoom()) {
            return;
        }
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo == null) return;
        if (!currentRoomInfo.isCanOpenBlindDate()) {
            return;
        }
        String text = AvRoomDataManager.get().isDatingMode() ? "相亲中..." : "相亲模式";
        int iconRes = AvRoomDataManager.get().isDatingMode() ? R.drawable.ic_room_opt_op_dating : R.drawable.ic_room_opt_in_dating;
        adapter.addData(new OperationItem(iconRes, text, this::onDatingClick));
    }

    /**
     * Always added. The label names the action a tap would take: when effects are currently on it
     * reads "close", and otherwise "open".
     */
    private void addGiftEffectOption(RoomOperationAdapter adapter) {
        boolean currentValue = AvRoomDataManager.get().mIsNeedGiftEffect;
        String text = currentValue ? mContext.getResources().getString(R.string.close_my_effect) : mContext.getResources().getString(R.string.open_my_effect);
        int iconRes = currentValue ? R.drawable.icon_close_my_effect : R.drawable.icon_open_my_effect;
        adapter.addData(new OperationItem(iconRes, text, new OperationItem.ItemAction() {
            @Override
            public void onClick() {
                if (RoomOperationDialog.this.listener != null) {
                    RoomOperationDialog.this.listener.toggleGiftEffect();
                }
            }
        }));
    }

    /**
     * Managers only, and it is skipped for super admins, cp rooms and rooms with KTV open. The
     * icon and string show the opposite of the current isShowGiftValue state.
     */
    private void addGiftValueOption(RoomOperationAdapter adapter) {

        //如果是超级管理员
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        // 如果是cp房间
        if (AvRoomDataManager.get().isCpRoom()) {
            return;
        }
        if (!AvRoomDataManager.get().isManager()) {
            return;
        }

        // 如果开了ktv，不显示礼物价值
        if (AvRoomDataManager.get().isOpenKTV()) {
            return;
        }
        boolean currentValue = AvRoomDataManager.get().isShowGiftValue();
        adapter.addData(new OperationItem(currentValue ? R.drawable.icon_close_gift_value : R.drawable.icon_open_gift_value, getContext().getResources().getString(currentValue ? R.string.close_gift_value_text : R.string.open_gift_value_text), this::onGiftValueClick));
    }

    /**
     * For managers who are not super admins.
     */
    private void addSettingOption(RoomOperationAdapter adapter) {
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        if (!AvRoomDataManager.get().isManager()) {
            return;
        }

        adapter.addData(new OperationItem(R.drawable.icon_room_setting, getContext().getResources().getString(R.string.room_setting), this::onRoomSettingClick));
    }

    /**
     * For super admins or managers. It needs a current room because the label comes from the
     * room's isCloseScreen flag.
     */
    private void addPublicScreenOption(RoomOperationAdapter adapter) {
        if (!SuperAdminUtil.isSuperAdmin() && !AvRoomDataManager.get().isManager()) {
            return;
        }
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo == null) return;

        // 公屏已关闭时显示“开启公屏”，否则显示“关闭公屏”
        boolean currentValue = mCurrentRoomInfo.isCloseScreen();
        String text = currentValue ? mContext.getResources().getString(R.string.open_public_screen) : mContext.getResources().getString(R.string.close_public_screen);
        int iconRes = currentValue ? R.drawable.icon_open_public_screen : R.drawable.icon_close_public_screen;
        adapter.addData(new OperationItem(iconRes, text, new OperationItem.ItemAction() {
            @Override
            public void onClick() {
                if (RoomOperationDialog.this.listener != null) {
                    RoomOperationDialog.this.listener.togglePublicScreen();
                }
            }
        }));
    }

    /**
     * For managers outside single rooms. When the notice is on, the item offers to close it; when
     * it is off, the item offers to open it.
     */
    @SuppressLint("CheckResult")
    private void addRedPackageOption() {
        if (!AvRoomDataManager.get().isManager() || AvRoomDataManager.get().isSingleRoom()) {
            return;
        }
        boolean currentValue = AvRoomDataManager.get().isOpenRedPackage();
        com.coorchice.library.utils.LogUtils.e("getIsShowRedPackage:" + currentValue);
        String text = currentValue ? mContext.getResources().getString(R.string.close_redpackage_notice) : mContext.getResources().getString(R.string.open_redpackage_notice);
        int iconRes = currentValue ? R.drawable.ic_room_open_redpackage : R.drawable.ic_room_close_redpackage;
        adapter.addData(new OperationItem(iconRes, text, this::onRedPackageClick));
    }

    private void addRedEnvelopeOption(RoomOperationAdapter adapter) {
        // This checks whether red envelopes are open. Nothing is added without a current room.
        boolean isRedEnvelopeOpen = AvRoomDataManager.get().isRedEnvelopeOpen();
        if (isRedEnvelopeOpen) {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            //显示红包图标
            adapter.addData(new OperationItem(R.drawable.ic_room_opt_red_package, "红包", this::onRedEnvelopeClick));
        }
    }

    /**
     * For managers of non-single, non-cp rooms with a current room; super admins are excluded. The
     * click only forwards to the listener, and the label shows whether PK mode is already on.
     */
    private void addPkOption(RoomOperationAdapter adapter) {
        //是否是超级管理员
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        if (AvRoomDataManager.get().isSingleRoom()) {
            return;
        }
        //是否有管理权限
        if (!AvRoomDataManager.get().isManager() || AvRoomDataManager.get().isCpRoom()) {
            return;
        }
            if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
                return;
            }
            //是否开启pk
            String text = AvRoomDataManager.get().isOpenPKMode() ?
                    getContext().getResources().getString(R.string.room_was_in_PK) :
                    getContext().getResources().getString(R.string.room_PK_mode);
            int iconRes = AvRoomDataManager.get().isOpenPKMode() ? R.drawable.ic_room_opt_op_pk : R.drawable.ic_room_opt_in_pk;
            adapter.addData(new OperationItem(iconRes, text, this::onPkModeClick));
    }

    /**
     * Requires a room with getIsPermitRoom() equal to 1, viewed by the owner or an admin. It is
     * skipped for super admins, rooms with a game open, single rooms and cp rooms.
     */
    private void addAnotherPkOption(RoomOperationAdapter adapter) {
        //是否是超级管理员
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        //是否在玩游戏
        if (AvRoomDataManager.get().isOpenGame()) {
            return;
        }
        //是否是单人pk房
        if (AvRoomDataManager.get().isSingleRoom()) {
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        //是否拥有跨房pk权限
        if (roomInfo == null || roomInfo.getIsPermitRoom() != 1) {
            return;
        }
        if (!AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isRoomAdmin()) {
            return;
        }
        //是否是cp房
        if (AvRoomDataManager.get().isCpRoom()) {
            return;
        }
        //是否开启跨房pk
        String text = AvRoomDataManager.get().isOpenAnotherPKMode() ? "跨房PK中" : "跨房PK";
        int iconRes = AvRoomDataManager.get().isOpenAnotherPKMode() ? R.drawable.ic_room_opt_another_pk_in : R.drawable.ic_room_opt_another_pk_open;
        adapter.addData(new OperationItem(iconRes, text, this::onAnotherPkClick));
    }

    /**
     * Needs the wish-gift permission and an owner or manager viewer. The click opens the wish list
     * creation screen directly.
     */
    private void addWishOption(RoomOperationAdapter adapter) {
        //查看是否拥有创建愿望礼物权限
        if (!AvRoomDataManager.get().isHasWishGiftPermit()) {
            return;
        }
        //是否是管理者
        if (!AvRoomDataManager.get().isRoomOwner() && !AvRoomDataManager.get().isManager()) {
            return;
        }
        adapter.addData(new OperationItem(R.drawable.ic_room_opt_wish_entrance, "心愿礼物", () -> openWishList("心愿礼物")));
    }

    /**
     * For the owner of a single room that is not a cp room, with no game open; super admins are
     * excluded. The default label follows isOpenAnotherPKMode, and the PK snapshot below can
     * override it.
     */
    private void addSingleRoomPkOption(RoomOperationAdapter adapter) {
        //是否是超级管理员
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        //是否在玩游戏
        if (AvRoomDataManager.get().isOpenGame()) {
            return;
        }
        //是否是单人pk房
        if (!AvRoomDataManager.get().isSingleRoom()) {
            return;
        }

        RoomPkBean pkBean = AvRoomDataManager.get().roomPkLiveData.getValue();
        //是否是房主

        if (!AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isCpRoom()) {
            return;
        }
        //是否开启跨房pk
        String text = AvRoomDataManager.get().isOpenAnotherPKMode() ? "主播PK中" : "主播PK";
        boolean isEndPk = false;
        boolean isMatch = false;

        // With a PK snapshot in state 2, the item becomes "end PK" if the winner uid is 0, the
        // winner is the current user, or the penalty end time has passed. Example: winner 55,
        // current user 77, penalty end 1000 and now 2000 gives end PK. With no snapshot, a
        // positive match start time shows "matching" instead.
        if (pkBean != null) {
            // pkBean不为空
            if (pkBean.getPkState() == 2 && (pkBean.getWinUid() == 0
                    || pkBean.getWinUid() == AuthModel.get().getCurrentUid()
                    || pkBean.getPenaltyEndTime() < CurrentTimeUtils.getCurrentTime())) {
                isEndPk = true;
                text = "结束PK";
            }
        } else {
            //pkBean为空
            //展示pk匹配中
            if (AvRoomDataManager.get().getPkMatchStartTime() > 0) {
                isMatch = true;
                text = "PK匹配中";
            }
        }
        int iconRes = AvRoomDataManager.get().isOpenAnotherPKMode() ? R.drawable.ic_room_opt_single_pk_open : R.drawable.ic_room_opt_single_pk_in;
        // The lambda needs effectively final copies, and it captures pkBean as it was when the
        // list was built.
        boolean finalIsEndPk = isEndPk;
        boolean finalIsMatch = isMatch;
        adapter.addData(new OperationItem(iconRes, text, () -> onSingleRoomPkClick(finalIsEndPk, pkBean, finalIsMatch)));
    }

    /**
     * Needs the KTV privilege; super admins are excluded. While KTV is open, any privileged viewer
     * gets the in-progress entry. While it is closed, only managers get the start entry. Both
     * entries call openKtv.
     */
    private void addKtvOption(RoomOperationAdapter adapter) {

        //是否是超级管理员
        if (SuperAdminUtil.isSuperAdmin()) {
            return;
        }
        if (!AvRoomDataManager.get().hasKTVPriv()) {
            return;
        }
        if (AvRoomDataManager.get().isOpenKTV()) {

            adapter.addData(new OperationItem(R.drawable.ic_room_opt_ktv_select_song, getContext().getResources().getString(R.string.KTV_ing), new OperationItem.ItemAction() {
                @Override
                public void onClick() {
                    if (RoomOperationDialog.this.listener != null) {
                        RoomOperationDialog.this.listener.openKtv();
                    }
                }
            }));
        } else {
            if (AvRoomDataManager.get().isManager()) {
                adapter.addData(new OperationItem(R.drawable.ic_room_opt_ktv, getContext().getResources().getString(R.string.KTV), new OperationItem.ItemAction() {
                    @Override
                    public void onClick() {
                        if (RoomOperationDialog.this.listener != null) {
                            RoomOperationDialog.this.listener.openKtv();
                        }
                    }
                }));
            }
        }
    }

    /**
     * The order of the add calls below is the order of the cells in the 5-column grid. The
     * decoration adds 10dp and 20dp spacing, converted to pixels for the device density.
     */
    private void init() {
        rvOPtList.addItemDecoration(new ColorDecoration(0, DensityUtil.dip2px(getContext(), 10.0F), DensityUtil.dip2px(getContext(), 20.0F), true));
        rvOPtList.setLayoutManager(new FullyGridLayoutManager(getContext(), 5));
        // Starts with no data, and each addData appends one item. Setting the adapter only after
        // all additions means the list is filled in a single pass.
        adapter = new RoomOperationAdapter(mContext, null);
        //愿望礼物
        addWishOption(adapter);
        //房间pk
        addPkOption(adapter);
        //跨房pk
        addAnotherPkOption(adapter);
        //单人pk
        addSingleRoomPkOption(adapter);
        //相亲模式
        addDatingOption(adapter);
        //添加红包
        addRedEnvelopeOption(adapter);
        //ktv
        addKtvOption(adapter);
        //开启进房限制
        addLimitOption(adapter);
        // 开启自己的特效
        addGiftEffectOption(adapter);
        //开启公屏消息
        addPublicScreenOption(adapter);
        //开启礼物价值
        addGiftValueOption(adapter);
        //房间设置
        addSettingOption(adapter);
        //添加红包
        addRedPackageOption();
        //添加邀请粉丝
        addInviteFansOption();
        //显示超级管理员
        addSuperAdminOption(adapter);
        //海龟汤
        addSoupOption();
        //清屏
        addCleanScreenOption(adapter);
        //举报房间
        addReportOption(adapter);
        rvOPtList.setAdapter(adapter);


    }

    //显示开启进房限制
    private void addLimitOption(RoomOperationAdapter adapter) {
        //是否是房主
        if (AvRoomDataManager.get().isRoomOwner() && AvRoomDataManager.get().isCpRoom()) {

            adapter.addData(new OperationItem(R.drawable.icon_room_limit, "进房限制", new OperationItem.ItemAction() {
                @Override
                public void onClick() {
                    //点击后开启进房限制
                    if (RoomOperationDialog.this.listener != null) {
                        RoomOperationDialog.this.listener.openRoomLimit();
                    }
                }
            }));
        }
    }

    /**
     * Shown to everyone whenever there is a current room. The room is captured now, so the report
     * targets the room that was open when the sheet was built.
     */
    private void addReportOption(RoomOperationAdapter adapter) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        adapter.addData(new OperationItem(R.drawable.icon_room_report, "举报房间", () -> reportRoom(roomInfo)));
    }

    /**
     * Managers only, and the action goes through a confirmation before the clear request is sent.
     */
    private void addCleanScreenOption(RoomOperationAdapter adapter) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        if (!AvRoomDataManager.get().isManager()) {
            return;
        }
        adapter.addData(new OperationItem(R.drawable.icon_room_clean_screen, "清空公屏", () -> confirmCleanScreen(roomInfo)));
    }

    /**
     * 清空公屏
     */
    static void cleanScreen(RoomInfo roomInfo) {
        // Sends the clear request for the room uid as the current user. A success or error toast
        // is the only feedback, and the subscription result is not kept.
        AvRoomModel.get().cleanScreen(roomInfo.getUid(), AuthModel.get().getCurrentUid())
                .doOnSuccess(result -> ToastUtils.showToast("清空公屏成功!"))
                .doOnError(t2 -> ToastUtils.showToast(t2.getMessage()))
                .subscribe();
    }

    private void confirmCleanScreen(RoomInfo roomInfo) {
        // The OK listener receives the captured room, so confirming clears the room that was
        // current when the sheet was built.
        new ConfirmDialog(mContext).showOkCancelDialog("确定要清空公屏消息吗(清空后不可恢复哦~)", new RoomInfoOkListener(roomInfo));
    }

    public void setListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * Views must be bound before init, because init configures rvOPtList. Both window dimensions
     * are set to MATCH_PARENT before the list is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_room_operation);
        // The Unbinder is released in onStop.
        unbinder = ButterKnife.bind(this);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getRealMetrics(dm);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);

        init();
    }

    /**
     * 超级管理员点击
     */
    private void onSuperAdminClick() {
        if (listener != null) {
            listener.openSuperAdmin();
        }
    }

    /**
     * PK模式点击
     */
    private void onPkModeClick() {
        if (listener != null) {
            listener.togglePkMode();
        }
    }

    /**
     * 红包模式点击
     */
    private void onRedPackageClick() {
        if (listener != null) {
            listener.toggleRedPackageNotice();
        }
    }

    private void onRedEnvelopeClick() {
        if (listener != null) {
            listener.openRedEnvelope();
        }
    }


    /**
     * 相亲模式
     */
    private void onDatingClick() {
        if (listener != null) {
            listener.toggleDatingMode();
        }
    }


    private void onSoupClick() {
        if (listener != null) {
            listener.openSituationPuzzle();
        }
    }

    private void onInviteFansClick() {
        if (listener != null) {
            listener.inviteFans();
        }
    }

    /**
     * 点击跨房pk
     */
    private void onAnotherPkClick() {
        // Checks run in order: dating mode, then room PK, then an existing cross-room PK each
        // block with a toast. Only when all are clear does it open the creation screen.
        if (AvRoomDataManager.get().isDatingMode()) {
            ToastUtils.showToast("相亲中不可以开启跨房PK!");
            return;
        }
        if (AvRoomDataManager.get().isOpenPKMode()) {
            ToastUtils.showToast("PK中不可以开启跨房PK!");
            return;
        }
        if (AvRoomDataManager.get().isOpenAnotherPKMode()) {
            ToastUtils.showToast("正在跨房PK中...");
        } else {
            //进入跨房开启种界面
            RoomPKCreateActivity.start(getContext());
        }
    }

    /**
     * 点击房间设置
     */
    private void onRoomSettingClick() {
        if (listener != null) {
            listener.openRoomSetting();
        }
    }

    /**
     * Resets the match start time to 0 and posts a zero-time match event, so the next sheet no
     * longer shows the "matching" label. It then opens the PK type picker.
     */
    private void startSingleRoomPk(String type) throws Exception {
        EventBus.getDefault().post(new ShowPkMatchEvent(0));
        AvRoomDataManager.get().setPkMatchStartTime(0);
        SingleRoomPkSelectTypeDialog.newInstance().show(getContext());
    }

    /**
     * 取消匹配
     */
    private void cancelSingleRoomPkMatch() {
        // The type picker opens only after the server confirms the cancel. On failure, only the
        // error message is shown.
        SingleRoomPKModel.INSTANCE.cancelSingleRoomPkMatch()
                .doOnSuccess(type -> startSingleRoomPk(type))
                .doOnError(t2 -> ToastUtils.showToast(t2.getMessage()))
                .subscribe();
    }

    /**
     * 点击开启单人"主播PK"点击
     */
    private void onSingleRoomPkClick(boolean isEndPk, RoomPkBean roomPkBean, boolean isMatch) {
        Map<String, String> map = new HashMap<>();
        map.put("name", "个播PK");
        //联网请求结束
        if (isEndPk) {
            SingleRoomPKModel.INSTANCE.endSingleRoomPk(roomPkBean.getRoundId())
                    .doOnSuccess(room -> ToastUtils.showToast("结束PK成功!"))
                    .doOnError(t2 -> ToastUtils.showToast(t2.getMessage()))
                    .subscribe();
        } else {
            if (AvRoomDataManager.get().isOpenAnotherPKMode()) {
                ToastUtils.showToast("正在和主播PK中...");
            } else {
                if(isMatch){
                    new ConfirmDialog(mContext)
                            .showOkCancelDialog("是否取消PK匹配?", new RoomOperationOkListener(this));
                }else{
                    SingleRoomPkSelectTypeDialog.newInstance().show(getContext());
                }
            }
        }
    }

    /**
     * 礼物价值
     */
    private void onGiftValueClick() {
        if (listener != null) {
            listener.toggleGiftValue();
        }
    }

    /**
     * Clearing the listener stops deferred results from calling into the host. Unbinding nulls
     * rvOPtList, and a second unbind would throw.
     */
    @Override
    protected void onStop() {
        super.onStop();
        unbinder.unbind();
        listener = null;
    }

    /**
     * Public entry point to the cancel-then-reselect flow in cancelSingleRoomPkMatch.
     */
    public void cancelMatch() {
        cancelSingleRoomPkMatch();
    }

    private void openWishList(String text){
        Map<String, String> map = new HashMap<>();
        map.put("name", text);
        WishListCreateActivity.start(getContext());
    }

    /**
     * Immutable description of one grid cell. The three-argument constructor leaves highlighted
     * false.
     */
    static class OperationItem {
        private int iconRes;
        private String text;
        private ItemAction action;
        private boolean highlighted;

        public OperationItem(int iconRes, String text, ItemAction action) {
            this(iconRes, text, false, action);
        }

        public OperationItem(int iconRes, String text, boolean highlighted, ItemAction action) {
            this.iconRes = iconRes;
            this.text = text;
            this.highlighted = highlighted;
            this.action = action;
        }

        /**
         * Work run when a cell is tapped, before the dialog is dismissed.
         */
        interface ItemAction {
            void onClick();
        }

    }

    /**
     * Inner class so that clicks can dismiss the enclosing dialog.
     */
    private class RoomOperationAdapter extends BaseQuickAdapter<OperationItem, BaseViewHolder> {
        private Context mContext;

        RoomOperationAdapter(Context context, @Nullable List<OperationItem> data) {
            super(R.layout.item_room_opt_dialog, data);
            mContext = context;
        }


        @Override
        protected void convert(BaseViewHolder helper, OperationItem item) {
            // Highlighted items use appColor and all others use half-transparent white.
            helper.setText(R.id.tv_name, item.text)
                    .setImageResource(R.id.iv_icon, item.iconRes)
                    .setTextColor(R.id.tv_name, this.mContext.getResources().getColor(item.highlighted ? R.color.appColor : R.color.white_transparent_50));

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action runs before dismiss, so listener-based actions still find the
                    // listener set; onStop clears it only afterwards.
                    item.action.onClick();
                    RoomOperationDialog.this.dismiss();
                }
            });
        }
    }

    /**
     * Implemented by the room screen to perform the actions this sheet does not handle itself.
     * Each method is called at most once per tap.
     */
    public interface OperationListener {
        //房间设置
        void openRoomSetting();

        //自己的特效
        void toggleGiftEffect();

        //KTV
        void openKtv();

        //邀请粉丝
        void inviteFans();

        //显示超级管理员
        void openSuperAdmin();

        //海龟汤
        void openSituationPuzzle();

        //红包
        void toggleRedPackageNotice();

        //相亲
        void toggleDatingMode();

        //公屏消息
        void togglePublicScreen();

        //礼物价值
        void toggleGiftValue();

        //红包
        void openRedEnvelope();

        //进房限制
        void openRoomLimit();

        //打开pk
        void togglePkMode();
    }
}
