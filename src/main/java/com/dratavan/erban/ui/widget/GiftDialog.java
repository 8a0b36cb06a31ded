/*
 * A bottom-sheet dialog for picking and sending gifts or magic items to room seats or to a single
 * user. The constructor snapshots the seats on the mic and whether the target is seated. onCreate
 * creates the disposable container, then initViews wires the tab indicator, seat list, wallet line
 * and message box. Each tab change runs loadGifts, which picks that tab's list, splits it into
 * 8-item pages with buildPages, and shows them through setupPager. Tapping an item updates
 * selectedItem, selectedGift or selectedMagic, the send buttons and drawing mode. Gift sends go to
 * the SendListener, room-mode magic goes straight to MagicModel, and onDetachedFromWindow releases
 * the subscriptions and observers.
 */
package com.dratavan.erban.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.firstcharge.FirstChargeDialog;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.radish.task.activity.TaskCenterActivity;
import com.dratavan.erban.radish.wallet.RadishWalletManager;
import com.dratavan.erban.ui.gift.dialog.GiftDialogItem;
import com.dratavan.erban.ui.gift.dialog.MagicDialogItem;
import com.dratavan.erban.ui.gift.dialog.PageIndicatorView;
import com.dratavan.erban.ui.pay.ChargeActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.erban.ui.webview.DialogWebViewActivity;
import com.dratavan.erban.ui.widget.dialog.ManualQuantityDialog;
import com.dratavan.erban.ui.widget.drawgift.DrawGiftController;
import com.dratavan.erban.ui.widget.drawgift.DrawGiftView;
import com.dratavan.erban.ui.widget.higuide.GuideHelper;
import com.dratavan.erban.ui.widget.magicindicator.GiftIndicator;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.ui.widget.recyclerview.decoration.VerticalDecoration;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.erban.utils.SpanTextBuilder;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftTab;
import com.dratavan.xchat_android_core.gift.bean.WeekStarInfo;
import com.dratavan.xchat_android_core.gift.event.UpdateKnapEvent;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicMultiReceiverInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.exception.MagicOutOfDateException;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.event.FirstChargeEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.radish.RadishModel;
import com.dratavan.xchat_android_core.radish.RadishWalletInfo;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.ActivityUtil;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.FreezeException;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.bindinglist.BindingItem;
import com.dratavan.xchat_android_library.bindinglist.BindingListItem;
import com.dratavan.xchat_android_library.bindinglist.MultiTypeAdapter;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every clickable view, including the rows of the count popup, uses this one onClick switch keyed
 * on view id. SelectListener lets the seat adapter report taps through onSelect.
 */
public class GiftDialog extends BottomSheetDialog
        implements View.OnClickListener, GiftAvatarAdapter.SelectListener {
    /**
     * Static, so it is shared by every instance. It is appended to the recharge statistics event
     * and reset to empty in onStop, so callers set it before showing the dialog.
     */
    public static String sourceTag = "";
    private View weekStarLayout;
    private ImageView weekStarIcon;
    private ImageView charmAvatar;
    private TextView weekStarDesc;
    private TextView weekStarFirstName;
    private View weekStarDetail;
    private TextView weekStarEmpty;
    private ViewPager giftPager;
    /**
     * The current tab's items split into pages of 8 by buildPages. onRecieveGiftKnapMsg edits
     * counts inside these items in place.
     */
    private List<List<BindingItem>> pages;
    private PageIndicatorView pageIndicator;
    /**
     * Zero means no preselected gift: initViews then opens tab 0 instead of looking the gift up.
     */
    private int initialGiftId;
    private SendListener sendListener;
    private Context context;
    private Button sendButton;
    private Button sendMagicButton;
    private TextView goldText;
    /**
     * The highlighted grid item, which can be a GiftDialogItem or a MagicDialogItem.
     * updateSendButton reads its type to choose which button to enable.
     */
    private BindingItem selectedItem;
    private TextView rechargeView;
    private View emptyLayout;
    private View loadingLayout;
    private View loadFailedLayout;
    private View firstRechargeView;
    private View reloadView;
    private View loadingIcon;
    private View giftNumberLayout;
    private View weekStarIn;
    private HorizontalScrollView tabsScroll;
    private View giftsLayout;
    private View tabsLayout;
    private View drawGiftLayout;
    private View drawGiftClose;
    private GiftIndicator indicator;

    private TextView nickView;
    private CircleImageView avatarView;
    private RecyclerView avatarList;
    private TextView giftValueText;
    private TextView luckyBagIntro;
    private EditText messageEdit;
    /**
     * Room mode shows the lucky tab and the seat picker, and reads gifts per room uid. Otherwise a
     * single target user is shown and sent to.
     */
    private boolean isRoomMode;
    private TextView numberText;
    private ImageView numberArrow;
    private TextView drawGiftTips;
    private View removeLastView;
    private View removeAllView;

    private Observer<RadishWalletInfo> walletObserver;

    private List<MicMemberInfo> micMembers;
    private boolean showSeatFlag;
    private boolean showHeaderFlag;
    private Disposable chatRoomEventDisposable;
    private CompositeDisposable disposables;
    /**
     * The gift sent by the send button. loadGifts and selectItem set it, and it stays at its last
     * value when a later tab turns out empty.
     */
    private GiftInfo selectedGift;
    private MagicInfo selectedMagic;
    private GiftAvatarAdapter avatarAdapter;
    private WalletInfo walletInfo;
    private com.zyyoona7.lib.EasyPopup numberPopup;
    /**
     * Gifts per recipient. -1 means "all" and is only offered on the knap tab; at send time it is
     * replaced by the selected gift's owned count.
     */
    private int sendCount = 1;
    private List<GiftInfo> giftList;
    /**
     * Zero means no fixed recipient. Room mode then falls back to the seats selected in the avatar
     * list.
     */
    private long targetUid;
    /**
     * Computed once in the constructor, so a target who takes or leaves a seat while the dialog is
     * open is not reflected.
     */
    private boolean isTargetOnMic;
    private View sendContainer;
    /**
     * Read by the recharge click: 0 opens the charge screen and 1 opens the task center.
     * updateSendButton and showWalletBalance reset it to 0.
     */
    private int rechargeMode = 0;
    /**
     * Set when the trimmed message passes 15 characters. It lets the text watcher restore the send
     * button only once the text is short enough again.
     */
    private boolean messageTooLong;
    /**
     * Kept so setupPager can remove the previous listener before adding a new one. Without that,
     * every tab switch would add another listener to the pager.
     */
    private OnPageSelectedListener pageChangeListener;

    /**
     * Set to true by any item tap and to false by loadGifts and the close button. Drawing only
     * starts when this is true, a gift is selected and the current tab is type 4.
     */
    private boolean drawMode;
    /**
     * Created lazily by updateDrawGiftState, so methods that run before the first call check it
     * for null.
     */
    private @Nullable DrawGiftController drawGiftController;

    /**
     * Opens without a fixed target (uid 0) in room mode, with the header flag on and the seat flag
     * off. The given gift is preselected.
     */
    public GiftDialog(Context context, int initialGiftId) {
        this(context, 0L, true, false, true, initialGiftId);
    }

    /**
     * Gifts of type 12 for the current room uid, listed on tab 3. initViews also maps gift type 12
     * to this tab.
     */
    private List<GiftInfo> getZodiacGifts() {
        return GiftModel.get().getGiftInfosByType(String.valueOf(AvRoomDataManager.get().getRoomUid()), 12);
    }

    /**
     * Hides the empty and failed views so only the spinner shows. The pager's visibility is left
     * as it was.
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        loadFailedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Keeps tier gifts that are flagged noble or have a level above 0. getNormalGifts keeps those
     * that are not noble or have level 0, so the two lists can overlap. For example, a noble gift
     * with level 0, or a plain gift with level 2, appears on both tabs.
     */
    private List<GiftInfo> getNobleGifts() {
        List<GiftInfo> tierGifts = getTierGifts();
        List<GiftInfo> giftInfoList = new ArrayList<>();
        for (int i = 0; i < tierGifts.size(); i++) {
            GiftInfo info = tierGifts.get(i);
            if (info.isNobleGift() || info.getLevel() > 0) {
                giftInfoList.add(info);
            }
        }
        return giftInfoList;
    }

    /**
     * Builds the seat list from the room's mic queue. Seats with no member, or with an empty
     * account, nick or avatar, are skipped. The current user's own seat is also left out.
     * The seat matching toUid starts selected.
     */
    private List<MicMemberInfo> buildMicMembers(long toUid) {
        List<MicMemberInfo> micMemberInfoList = new ArrayList<>();
        SparseArray<RoomQueueInfo> mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap;
        // A missing queue map is treated as having no seats, so the list comes back empty instead
        // of failing.
        if (mMicQueueMemberMap == null) mMicQueueMemberMap = new SparseArray<>();
        for (int i = 0; i < mMicQueueMemberMap.size(); i++) {
            MicMemberInfo micMemberInfo = new MicMemberInfo();
            // The SparseArray key is the mic position. It is read again below as the seat's
            // micPosition.
            MicMemberInfo chartRoomMember = mMicQueueMemberMap.get(mMicQueueMemberMap.keyAt(i)).mChatRoomMember;
            if (chartRoomMember == null || TextUtils.isEmpty(chartRoomMember.getAccount()) ||
                    TextUtils.isEmpty(chartRoomMember.getNick()) || TextUtils.isEmpty(chartRoomMember.getAvatar())) {
                continue;
            }

            if (AvRoomDataManager.get().isCurrentUser(chartRoomMember.getAccount())) continue;

            // Accounts are strings, so the numeric target uid is turned into a string before
            // comparing. A uid of 0 matches no seat.
            if (String.valueOf(toUid).equals(chartRoomMember.getAccount())) {
                micMemberInfo.setSelected(true);
            }
            if (AvRoomDataManager.get().isRoomOwner(chartRoomMember.getAccount())) {
                micMemberInfo.setRoomOwnner(true);
            }
            // Each seat records the room's PK state and its team from PkModel, which the avatar
            // adapter can use to style the seat.
            micMemberInfo.setInPkMode(AvRoomDataManager.get().isOpenPKMode());
            micMemberInfo.setTeamId(PkModel.get().getTeamIdInPKMemberList(chartRoomMember.getAccount()));
            micMemberInfo.setNick(chartRoomMember.getNick());
            micMemberInfo.setAvatar(chartRoomMember.getAvatar());
            micMemberInfo.setMicPosition(mMicQueueMemberMap.keyAt(i));
            micMemberInfo.setAccount(chartRoomMember.getAccount());
            micMemberInfo.setGender(chartRoomMember.getGender());
            micMemberInfoList.add(micMemberInfo);
        }
        // In leave mode, for a user who is not the owner, an owner who holds no seat is still
        // added. The entry is built from the room's cached nick, avatar and gender, with mic
        // position -1, and inserted at index 0 so it is listed first.
        if (AvRoomDataManager.get().isLeaveMode() && !AvRoomDataManager.get().isRoomOwner()
                && !AvRoomDataManager.get().isOnMic(AvRoomDataManager.get().getRoomUid())) {
            MicMemberInfo micMemberInfo = new MicMemberInfo();
            micMemberInfo.setRoomOwnner(true);
            micMemberInfo.setInPkMode(AvRoomDataManager.get().isOpenPKMode());
            micMemberInfo.setTeamId(PkModel.get().getTeamIdInPKMemberList(String.valueOf(AvRoomDataManager.get().getRoomUid())));
            micMemberInfo.setNick(AvRoomDataManager.get().nick);
            micMemberInfo.setAvatar(AvRoomDataManager.get().avatar);
            micMemberInfo.setMicPosition(-1);
            micMemberInfo.setAccount(String.valueOf(AvRoomDataManager.get().getRoomUid()));
            micMemberInfo.setGender(AvRoomDataManager.get().gender);
            micMemberInfoList.add(0,micMemberInfo);
        }
        return micMemberInfoList;
    }

    public GiftDialog(Context context, long targetUid, boolean isRoomMode, boolean showSeatFlag, boolean showHeaderFlag) {
        this(context, targetUid, isRoomMode, showSeatFlag, showHeaderFlag, 0);
    }

    /**
     * Builds the seat list and the on-mic flag before any view exists. Both rely on
     * AvRoomDataManager holding the current room when the dialog is constructed.
     */
    public GiftDialog(Context context, long targetUid, boolean isRoomMode, boolean showSeatFlag, boolean showHeaderFlag, int initialGiftId) {
        super(context, R.style.ErbanBottomSheetDialogDimFalse);
        this.context = context;
        this.targetUid = targetUid;
        this.initialGiftId = initialGiftId;
        this.micMembers = new ArrayList<>();
        this.micMembers.addAll(buildMicMembers(targetUid));
        this.isRoomMode = isRoomMode;
        this.showSeatFlag = showSeatFlag;
        this.showHeaderFlag = showHeaderFlag;
        this.isTargetOnMic = AvRoomDataManager.get().checkIsOnMicByAccount(String.valueOf(targetUid));
    }

    /**
     * Tier gifts that are not noble or have level 0, shown on tab 0. See getNobleGifts for how the
     * two filters overlap.
     */
    private List<GiftInfo> getNormalGifts() {
        List<GiftInfo> tierGifts = getTierGifts();
        List<GiftInfo> giftInfoList = new ArrayList<>();
        for (int i = 0; i < tierGifts.size(); i++) {
            GiftInfo info = tierGifts.get(i);
            if (!info.isNobleGift() || info.getLevel() == 0) {
                giftInfoList.add(info);
            }
        }
        return giftInfoList;
    }

    /**
     * Switches the panel between the gift grid and the drawing canvas. Drawing needs drawMode, a
     * selected gift and tab type 4. Otherwise the grid, tabs and count picker come back, and the
     * send button is enabled only for gifts whose consume type is 1.
     */
    private void updateDrawGiftState() {
        if (drawGiftController == null) {
            // The cast needs the dialog's context to be an Activity. Any other context makes the
            // first call throw ClassCastException.
            drawGiftController = new DrawGiftController((Activity) context);
        }
        if (drawMode && selectedGift != null &&
                indicator.getCurrrentType() == 4) {
            // The canvas starts 160dp plus the status bar height from the top of the screen. Its
            // callbacks dismiss the dialog on close and refresh the draw tips after each stroke
            // count change.
            drawGiftController.attach(ScreenUtil.dip2px(160.0F) +
                            ScreenUtil.getStatusBarHeight(context),
                    new DrawGiftView.OnDrawListener() {
                        @Override
                        public void onClose(DrawGiftView drawGiftView) {
                            GiftDialog.this.dismiss();
                        }

                        @Override
                        public void onMaxReached() {
                            ToastUtils.show("一次最多赠送300个涂鸦礼物!");
                        }

                        @Override
                        public void onDrawCountChanged(DrawGiftView drawGiftView, int count) {
                            refreshDrawGiftTips();
                        }
                    });
            drawGiftController.setGift(selectedGift.getGiftId(), selectedGift.getGiftUrl(), selectedGift.getGoldPrice());
            // Caps one drawing at 300 gifts. Going past the cap triggers onMaxReached, which shows
            // a toast.
            drawGiftController.setMaxCount(300);
            giftsLayout.setVisibility(View.GONE);
            tabsLayout.setVisibility(View.GONE);
            giftNumberLayout.setVisibility(View.GONE);
            drawGiftLayout.setVisibility(View.VISIBLE);
            drawGiftController.setDrawEnabled(true);
            // Send stays disabled on entry, and refreshDrawGiftTips re-enables it once at least 10
            // gifts have been drawn.
            sendButton.setEnabled(false);

            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The window dims to 0.7 while drawing and returns to 0 otherwise. Comparing first
            // skips a setAttributes call when the value is already right.
            if (params.dimAmount != 0.7f) {
                params.dimAmount = 0.7f;
                getWindow().setAttributes(params);
            }
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            if (params.dimAmount != 0) {
                params.dimAmount = 0;
                getWindow().setAttributes(params);
            }

            giftsLayout.setVisibility(View.VISIBLE);
            tabsLayout.setVisibility(View.VISIBLE);
            drawGiftLayout.setVisibility(View.GONE);
            // The controller cannot be null here because it is created at the top of this method.
            drawGiftController.setDrawEnabled(false);
            drawGiftController.hide();
            boolean drawGiftTab = indicator.getCurrrentType() == 4;
            // Example: a selected gift with consume type 2 on tab 0 leaves send disabled. With
            // consume type 1, or with no gift selected, send is enabled unless the tab is type 4.
            sendButton.setEnabled(!drawGiftTab && (selectedGift == null || selectedGift.getConsumeType() == 1));
            giftNumberLayout.setVisibility(drawGiftTab ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Gifts of type 3 for the current room uid, listed on tab 1, which is only shown in room mode.
     */
    private List<GiftInfo> getLuckyGifts() {
        return GiftModel.get().getGiftInfosByType(
                String.valueOf(AvRoomDataManager.get().getRoomUid()), 3);
    }

    /**
     * Updates the drawing hint and the send button. At 10 or more drawn gifts, the cost is the
     * recipient count times the controller's total price. Recipients are 1 for an explicit target
     * who holds no seat, otherwise the number of selected seats, otherwise 0. Example: 12 drawn, 3
     * seats selected and a total price of 120 show 12 and 360.
     */
    private void refreshDrawGiftTips() {
        if (drawGiftController == null) return;
        if (drawGiftController.getDrawCount() >= 10) {
            int giftCount = 0;
            if (!isTargetOnMic && targetUid > 0) {
                giftCount = 1;
            } else if (avatarAdapter != null && avatarAdapter.getSelectedMembers().size() > 0) {
                giftCount = avatarAdapter.getSelectedMembers().size();
            }

            SpanTextBuilder builder = new SpanTextBuilder();
            builder.append("已画出")
                    .appendSpan(String.valueOf(drawGiftController.getDrawCount()),
                            new ForegroundColorSpan(Color.parseColor("#FFBC51")))
                    .append("个,花费")
                    .appendSpan(String.valueOf(giftCount * drawGiftController.getTotalPrice()),
                            new ForegroundColorSpan(Color.parseColor("#FFBC51")))
                    .append("钻石");
            drawGiftTips.setText(builder.build());
            sendButton.setEnabled(true);
        } else {
            boolean drawGiftTab = indicator.getCurrrentType() == 4;
            // Below 10 drawn gifts on the drawing tab, send stays disabled and the minimum-count
            // hint is shown.
            sendButton.setEnabled(!drawGiftTab);
            drawGiftTips.setText("至少画10个才能送出");
        }
    }

    @SuppressLint("CheckResult")
    private void initViews(View view) {
        // 充值
        view.findViewById(R.id.tv_recharge).setOnClickListener(this);
        sendButton = (Button) view.findViewById(R.id.btn_send);
        emptyLayout = view.findViewById(R.id.layout_empty);
        loadingLayout =  view.findViewById(R.id.layout_loading);
        loadFailedLayout = view.findViewById(R.id.layout_load_failed);
        reloadView = view.findViewById(R.id.tv_reload);
        reloadView.setOnClickListener(this);
        loadingIcon = view.findViewById(R.id.iv_loading);
        tabsScroll = (HorizontalScrollView) view.findViewById(R.id.hsv_tabs);
        giftsLayout = view.findViewById(R.id.ll_gifts);
        tabsLayout = view.findViewById(R.id.ll_tabs);
        drawGiftLayout = view.findViewById(R.id.ll_draw_gift);
        drawGiftTips = (TextView) view.findViewById(R.id.tv_draw_gift_tips);
        removeLastView = view.findViewById(R.id.iv_draw_gift_remove_last);
        removeAllView = view.findViewById(R.id.iv_draw_gift_remove_all);
        drawGiftClose = view.findViewById(R.id.iv_draw_gift_close);
        drawGiftClose.setOnClickListener(this);
        removeLastView.setOnClickListener(this);
        removeAllView.setOnClickListener(this);

        // These week-star views are found through the dialog rather than the passed view. That
        // works because setContentView has already run.
        weekStarIcon = (ImageView) findViewById(R.id.iv_week_star_icon);
        charmAvatar = (ImageView) findViewById(R.id.iv_avatar_charm);
        weekStarDesc = (TextView) findViewById(R.id.tv_week_star_desc);
        weekStarFirstName = (TextView) findViewById(R.id.tv_week_star_first_username);
        weekStarDetail = findViewById(R.id.ll_week_star_detail);
        weekStarEmpty = (TextView) findViewById(R.id.tv_week_star_empty);
        weekStarLayout = findViewById(R.id.ll_star_week);
        weekStarIn = view.findViewById(R.id.tv_week_star_in);
        weekStarIn.setOnClickListener(this);

        showLoading();
        startLoadingAnimation();
        sendButton.setOnClickListener(this);
        giftNumberLayout = view.findViewById(R.id.gift_number_layout);
        giftNumberLayout.setOnClickListener(this);

        // Tab type values 0 to 5 fixed here are the same numbers that loadGifts, reloadGifts and
        // the send code compare against getCurrrentType.
        List<GiftTab> tabList = new ArrayList<>();
        tabList.add(new GiftTab(0, "礼物", "礼物"));
        tabList.add(new GiftTab(1, "幸运礼物", "幸运礼物"));
        tabList.add(new GiftTab(2, "贵族", "贵族"));
        tabList.add(new GiftTab(3, "星座礼物", "星座礼物"));
        tabList.add(new GiftTab(4, "涂鸦礼物", "涂鸦礼物"));
        tabList.add(new GiftTab(5, "限时活动", "限时活动"));
        indicator = (GiftIndicator) view.findViewById(R.id.gift_indicator);
        indicator.setTabs(tabList,
                context.getResources().getColor(R.color.white_transparent_30),
                context.getResources().getColor(R.color.white));
        // Each tab change reloads that tab with no preselected gift.
        indicator.getTabChangeObservable()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    loadGiftTab((int) type);
                });

        // Tab 1 is only reachable in room mode.
        if (isRoomMode) {
            indicator.showTab(1);
        } else {
            indicator.hideTab(1);
        }

        // 礼物区
        giftPager = (ViewPager) view.findViewById(R.id.gridView);
        pageIndicator = (PageIndicatorView) view.findViewById(R.id.indicator);
        pageIndicator.setVisibility(View.INVISIBLE);
        goldText = (TextView) view.findViewById(R.id.tv_text_gold);
        rechargeView = (TextView) view.findViewById(R.id.tv_recharge);
        numberText = view.findViewById(R.id.gift_number_text);
        numberArrow = view.findViewById(R.id.iv_gift_number_options);

        avatarView = view.findViewById(R.id.avatar);
        nickView = view.findViewById(R.id.nick);
        avatarList = view.findViewById(R.id.avatar_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        avatarList.setLayoutManager(linearLayoutManager);
        avatarList.addItemDecoration(new VerticalDecoration(DensityUtil.dip2px(context, 10.0), false, true));

        messageEdit = view.findViewById(R.id.et_gift_message);
        sendContainer = view.findViewById(R.id.send_container);
        sendMagicButton = view.findViewById(R.id.btn_sendMagic);
        sendMagicButton.setOnClickListener(this);
        emptyLayout.setVisibility(View.GONE);

        firstRechargeView = view.findViewById(R.id.iv_first_recharge);
        luckyBagIntro = view.findViewById(R.id.tv_lucky_bag_intro);
        giftValueText = view.findViewById(R.id.tv_gift_value);

        firstRechargeView.setOnClickListener(this);
        luckyBagIntro.setOnClickListener(this);

        // A preset gift chooses its tab from its gift type: 3 goes to tab 1, 7 to tab 2, 12 to tab
        // 3 and 2 to tab 0. Unknown types and unknown ids fall back to tab 0. Example: a gift of
        // type 12 opens tab 3 with that gift highlighted, if the tab's list contains it.
        if (initialGiftId == 0) {
            indicator.setPosition(0);
            loadGiftTab(indicator.getCurrrentType());
        } else {
            GiftInfo giftInfo = GiftModel.get().findGiftInfoById(initialGiftId);
            int type = 0;
            if (giftInfo != null) {
                switch (giftInfo.getGiftType()) {
                    case 3:
                        type = 1;
                        break;
                    case 7:
                        type = 2;
                        break;
                    case 12:
                        type = 3;
                        break;
                    case 2:
                        type = 0;
                        break;
                    default:
                        break;
                }
            }
            indicator.setPosition(type);
            loadGifts(indicator.getCurrrentType(), giftInfo);
        }
        // A snapshot of the wallet. onWalletInfoUpdate refreshes it later.
        walletInfo = PayModel.get().getCurrentWalletInfo();
        View descLayout = view.findViewById(R.id.desc_layout);
        // Shows the seat picker when in room mode and either the target holds a seat or there is
        // no target. Otherwise only the target's avatar and nick are shown, loaded asynchronously.
        if (isRoomMode && (isTargetOnMic || targetUid == 0)) {
            avatarList.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.GONE);
            if (micMembers != null && micMembers.size() > 0) {
                avatarAdapter = new GiftAvatarAdapter(getContext());
                avatarAdapter.setMembers(micMembers);
                avatarAdapter.setSelectListener(this);
                avatarList.setAdapter(avatarAdapter);
                // The guide runs after a post so the avatar list has been laid out before its
                // views are measured for highlighting.
                if (GuideHelper.shouldShowGuide("key_guide_gift_dialog")) {
                    avatarList.post(() -> showGuide());
                }
            }
        } else {
            avatarList.setVisibility(View.INVISIBLE);
            descLayout.setVisibility(View.VISIBLE);
            Single<UserInfo> observable = UserModel.get().getUserInfo(targetUid);
            // The user lookup is bound to the activity lifecycle only when the context is an
            // RxAppCompatActivity. Otherwise it runs unbound.
            if (context instanceof RxAppCompatActivity) {
                observable = observable.compose(((RxAppCompatActivity) context).bindToLifecycle());
            }
            observable.subscribe(userInfo -> bindUserInfo(userInfo));
        }

        messageEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Messages longer than 15 characters after trimming disable sending. The button
                // state is restored when the text becomes short enough again.
                if(s.toString().trim().length() > 15){
                    ToastUtils.show(getContext().getString(R.string.tips_input_gift_message_limit));
                    messageTooLong = true;
                    sendButton.setEnabled(false);
                } else if (messageTooLong) {
                    messageTooLong = false;
                    updateSendButton(selectedItem);
                }
            }
        });

        // Requests the knap list at startup so tab 5 has data. The subscription is kept in
        // disposables so it is cancelled on detach.
        disposables.add(GiftModel.get().requestKnapGiftInfos().subscribe());

        // observeForever is not tied to any lifecycle, so the observer is stored to be removed in
        // onDetachedFromWindow.
        walletObserver = this::onRadishWalletChanged;
        RadishWalletManager.getInstance().getWalletInfoLiveData().observeForever(walletObserver);
        RadishModel.get().updateRadishWallet().subscribe();

        // Shows the first-charge entry only in room mode, for users flagged as first charge.
        // onFirstRechargeEvent hides it again.
        if (isRoomMode) {
            UserModel.get().getCurrentUserInfo()
                    .compose(RxHelper.bindContext(context))
                    .subscribe(userInfo -> onUserFirstCharge(userInfo));
        }
    }

    private void loadGiftTab(int type) {
        loadGifts(type, null);
    }

    /**
     * Matches by gift id rather than by object identity, so a GiftInfo from another list still
     * counts as present.
     */
    private static boolean containsGift(List<GiftInfo> list, GiftInfo giftInfo) {
        for (GiftInfo info : list) {
            if (info.getGiftId() == giftInfo.getGiftId()) return true;
        }
        return false;
    }

    /**
     * Rebuilt on every loadGifts. The "all" option is only visible on the knap tab, which keeps a
     * count of -1 tied to knap gifts.
     */
    private void showNumberPopup(boolean knap) {
        numberPopup = new com.zyyoona7.lib.EasyPopup(getContext())
                .setContentView(R.layout.dialog_gift_number)
                .setFocusAndOutsideEnable(true)
                .createPopup();
        numberPopup.getView(R.id.number_1).setOnClickListener(this);
        numberPopup.getView(R.id.number_10).setOnClickListener(this);
        numberPopup.getView(R.id.number_66).setOnClickListener(this);
        numberPopup.getView(R.id.number_99).setOnClickListener(this);
        numberPopup.getView(R.id.number_188).setOnClickListener(this);
        numberPopup.getView(R.id.number_520).setOnClickListener(this);
        numberPopup.getView(R.id.number_1314).setOnClickListener(this);
        if (knap) {
            numberPopup.getView(R.id.number_all).setVisibility(View.VISIBLE);
            numberPopup.getView(R.id.number_all).setOnClickListener(this);
        } else {
            numberPopup.getView(R.id.number_all).setVisibility(View.GONE);
        }
        numberPopup.getView(R.id.number_manual).setOnClickListener(this);
        // toggleNumberPopup rotates the arrow by 180 when the popup opens and this rotates it by
        // 180 again on dismiss, so the arrow returns to its start.
        numberPopup.setOnDismissListener(() -> {
            rotateNumberArrow();
        });
    }

    /**
     * Resets the panel, picks the tab's list, handles empty lists, then selects a gift and builds
     * the pages. The selection is the preset gift if the list contains it, otherwise the first
     * item. selectedMagic is cleared first because only gift lists are built here.
     */
    private void loadGifts(int type, @Nullable GiftInfo selectedGiftInfo) {
        resetViews();
        selectedMagic = null;

        // The noble list is computed on every call because tab 2's visibility depends on whether
        // it is empty, whichever tab is being loaded.
        List<GiftInfo> nobleGifts = getNobleGifts();
        // A type outside 0 to 5 matches no branch and leaves giftList holding the previous tab's
        // list.
        if (type == 5) {
            giftList = GiftModel.get().getKnapList();
        } else if (type == 2) {
            giftList = nobleGifts;
        } else if (type == 0) {
            giftList = getNormalGifts();
        } else if (type == 3) {
            giftList = getZodiacGifts();
        } else if (type == 1) {
            giftList = getLuckyGifts();
        } else if (type == 4) {
            giftList = getGraffitiGifts();
        }

        if (CollectionUtils.isEmpty(nobleGifts)) {
            indicator.hideTab(2);
        } else {
            indicator.showTab(2);
        }

        boolean knap = type == 5;
        showNumberPopup(knap);

        // Empty lists end here. The knap tab shows the empty view with the value line, and tabs 3,
        // 1 and 4 show the empty view and leave drawing mode. Tabs 0 and 2 show the load-failed
        // view, whose reload button calls reloadGifts.
        if (CollectionUtils.isEmpty(giftList)) {
            if (knap) {
                giftValueText.setVisibility(View.VISIBLE);
                showEmpty();
            } else {
                if (type == 3
                        || type == 1
                        || type == 4) {
                    showEmpty();
                    updateWeekStar();
                    drawMode = false;
                    updateDrawGiftState();

                } else {
                    showLoadFailed();
                }
            }
            return;
        }

        // The preset is kept only when this tab's list contains its id. Otherwise the first gift
        // in the list becomes selected.
        GiftInfo gift = selectedGiftInfo == null || !containsGift(giftList, selectedGiftInfo)
                ? giftList.get(0) : selectedGiftInfo;
        selectedGift = gift;
        if (gift.isSendMsg()) {
            messageEdit.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(selectedGift.getGiftExplainUrl())) {
            luckyBagIntro.setVisibility(View.VISIBLE);
        }
        pages = buildPages(context, giftList, knap, 8, selectedGiftInfo);
        setupPager(pages);
        // Leaving the knap tab with the count set to -1 resets it to 1, since "all" only makes
        // sense for owned gifts.
        if (knap) {
            giftValueText.setVisibility(View.VISIBLE);
            updateTotalValue();
        } else if (sendCount == -1) {
            setSendNumber(1);
        }
        updateWeekStar();

        // drawMode is reset on every load, so opening any tab, including the drawing tab, starts
        // on the grid until an item is tapped.
        drawMode = false;
        updateDrawGiftState();

        // Posted so the scroll happens after the indicator has laid out its tabs.
        indicator.post(() -> {
            scrollTabToIndex(type);
        });
    }

    /**
     * -1 is shown as "all". The popup is dismissed here, so it must already exist, which loadGifts
     * guarantees through showNumberPopup.
     */
    private void setSendNumber(int count) {
        sendCount = count;
        numberText.setText(count == -1 ? "all" : "" + sendCount);
        numberPopup.dismiss();
    }

    /**
     * Sums count times gold price over the knap list. Totals of 10000 or more are divided by 10000
     * and shown with a W+ suffix. Example: 3 gifts at 5000 each give 15000, formatted from 1.5.
     * Smaller totals use Double's string form, so 520 shows as 520.0.
     */
    private void updateTotalValue() {
        double giftValue = 0;
        for (int i = 0; i < giftList.size(); i++) {
            giftValue += (giftList.get(i).getCount() * giftList.get(i).getGoldPrice());
        }
        String valueText;
        if (giftValue >= 10000) {
            valueText = NumberFormatUtils.format(giftValue/10000) + "W+";
        } else {
            valueText = String.valueOf(giftValue);
        }

        SpanTextBuilder builder = new SpanTextBuilder()
                .appendSpan("总价值: ", new ForegroundColorSpan(
                        Color.parseColor("#7A797A")))
                .appendSpan(valueText + "钻石", new ForegroundColorSpan(Color.WHITE));
        giftValueText.setText(builder.build());
    }

    private List getGuideViews(GuideHelper guideHelper) {
        return guideHelper.buildViews(avatarList);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void updateWeekStar() {
        InitInfo cacheInitInfo = InitialModel.get().getCacheInitInfo();
        if (indicator.getCurrrentType() == 3
                && cacheInitInfo != null
                && cacheInitInfo.isTwelveStarSwitch()) {
            weekStarLayout.setVisibility(View.VISIBLE);
            GiftModel.get().getLastRankFirst()
                    .subscribe(info -> bindWeekStar(info), error -> onWeekStarError(error));
        } else {
            weekStarLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Runs from a posted callback, so it checks that the context is still valid and the dialog
     * still showing. The guide is marked as shown before it is displayed, so it appears at most
     * once.
     */
    private void showGuide() {
        if (!ActivityUtil.isValidContext(context)) {
            return;
        }

        if (!this.isShowing()) {
            return;
        }
        GuideHelper.markGuideShown("key_guide_gift_dialog");
        GuideHelper helper = new GuideHelper(context, this);
        helper.show(() -> getGuideViews(helper));
    }

    private void bindUserInfo(UserInfo userInfo) throws Exception {
        nickView.setText(NickFormatter.format(userInfo.getNick()));
        ImageLoader2.loadAvatar(context, userInfo.getAvatar(), avatarView);
    }

    /**
     * The parameter shadows the walletInfo field. showWalletBalance redraws from the field, so
     * this observer only triggers a redraw of the last PayModel snapshot.
     */
    private void onRadishWalletChanged(RadishWalletInfo walletInfo) {
        if (walletInfo == null) return;
        showWalletBalance();
    }

    /**
     * Only shows the first-charge entry. Nothing in this method hides it.
     */
    private void onUserFirstCharge(UserInfo userInfo) throws Exception {
        if (userInfo.isFirstCharge()) {
            firstRechargeView.setVisibility(View.VISIBLE);
        }
    }

    private void rotateNumberArrow() {
        numberArrow.animate().rotationBy(180).start();
    }

    /**
     * On success it reloads only if the user is still on the tab that started the refresh, so a
     * late response does not replace another tab's grid. On error it shows the failed view
     * whatever tab is current.
     */
    private void onKnapRefreshed(int type, ServiceResult result, Throwable error) throws Exception {
        if (error == null) {
            if (type == indicator.getCurrrentType()) {
                loadGiftTab(indicator.getCurrrentType());
            }
        } else {
            showLoadFailed();
        }
    }

    private void onGiftListRefreshed(int type, ServiceResult result, Throwable error) throws Exception {
        if (error == null) {
            if (type == indicator.getCurrrentType()) {
                loadGiftTab(indicator.getCurrrentType());
            }
        } else {
            showLoadFailed();
        }
    }

    /**
     * A non-null result counts as success. On failure, a low balance opens the recharge prompt,
     * and out-of-date or freeze errors are shown as toasts. The callback is told the outcome
     * either way, which restores the magic button.
     */
    private void onBatchMagicSent(SendCallback callback, MagicMultiReceiverInfo magicMultiReceiverInfo, Throwable error) throws Exception {
        if (magicMultiReceiverInfo != null) {
            if (callback != null) {
                callback.onSuccess();
            }
            System.out.println("发送成功");
        } else {
            if (error instanceof BalanceNotEnoughExeption) {
                showRechargeDialog();
            } else if (error instanceof MagicOutOfDateException) {
                ToastUtils.show(error.getMessage());
            } else if (error instanceof FreezeException) {
                ToastUtils.show(error.getMessage());
            } else {
                error.printStackTrace();
            }
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Same as onBatchMagicSent, except that a FreezeException is not shown and falls through to
     * the stack trace.
     */
    private void onMagicSent(SendCallback callback, MagicReceivedInfo magicReceivedInfo,
                             Throwable error) throws Exception {
        if (magicReceivedInfo != null) {
            if (callback != null) {
                callback.onSuccess();
            }
            System.out.println("发送成功");
        } else {
            if (error instanceof BalanceNotEnoughExeption) {
                showRechargeDialog();
            } else if (error instanceof MagicOutOfDateException) {
                ToastUtils.show(error.getMessage());
            } else {
                error.printStackTrace();
            }
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    /**
     * Tabs 0 to 2 scroll the tab strip fully left and later tabs fully right. Example: opening tab
     * 4 scrolls to the right end.
     */
    private void scrollTabToIndex(int position) {
        if (position < 3) {
            tabsScroll.fullScroll(HorizontalScrollView.FOCUS_LEFT);
        } else {
            tabsScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
        }
    }

    /**
     * An empty nick means there is no previous winner, so the placeholder is shown instead of the
     * avatar, badge and name.
     */
    private void bindWeekStar(WeekStarInfo weekStarInfo) throws Exception {
        if (TextUtils.isEmpty(weekStarInfo.getNick())) {
            weekStarEmpty.setVisibility(View.VISIBLE);
            weekStarDetail.setVisibility(View.GONE);
        } else {
            weekStarEmpty.setVisibility(View.GONE);
            weekStarDetail.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(context, weekStarInfo.getAvatar(), charmAvatar);
            ImageLoader2.loadImageIfAlive(context, weekStarInfo.getMarkUrl(), weekStarIcon);
            weekStarFirstName.setText(weekStarInfo.getNick());
            weekStarDesc.setText("上期星座月" + weekStarInfo.getTwelveStarName() + "星主");
        }
    }

    private void onWeekStarError(Throwable error) throws Exception {
        weekStarEmpty.setVisibility(View.VISIBLE);
        weekStarDetail.setVisibility(View.GONE);
    }

    /**
     * Type 2 gifts, read per room in room mode. If the room uid is not positive, the public chat
     * hall uid is used instead. Never returns null: a missing or empty list becomes a new empty
     * list, so the filters that use it can iterate safely.
     */
    private List<GiftInfo> getTierGifts() {
        List<GiftInfo> giftInfoList;
        if (isRoomMode) {
            String uid = AvRoomDataManager.get().getRoomUid() > 0
                    ? String.valueOf(AvRoomDataManager.get().getRoomUid()) : InitialModel.get().getPublicChatHallUid();
            giftInfoList = GiftModel.get().getGiftInfosByType(uid, 2);
        } else {
            giftInfoList = GiftModel.get().getGiftInfoList(2);
        }
        if (CollectionUtils.isEmpty(giftInfoList)) {
            return new ArrayList<>();
        } else {
            return giftInfoList;
        }
    }


    /**
     * Confirming logs a statistics event and opens the charge screen. Cancelling only closes the
     * prompt.
     */
    private void showRechargeDialog() {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.showOkCancelDialog("余额不足，是否充值", true, new ConfirmDialog.OkListener() {
            @Override
            public void onOk() {
                StatisticManager.Instance()
                        .onEvent(StatisticsProtocol.Event.EVENT_NOT_ENOUGH_TO_RECHARGE,
                                "余额不足_去充值:送礼物");
                ChargeActivity.start(context);
            }
        });
    }

    /**
     * A seat tap changes the recipient count, so the drawing cost hint is recomputed.
     */
    @Override
    public void onSelect(int position) {
        avatarList.smoothScrollToPosition(position);
        refreshDrawGiftTips();
    }

    @Override
    public void dismiss() {
        // The drawing controller was created with the host Activity, so it is hidden explicitly
        // when the dialog closes.
        super.dismiss();
        if (drawGiftController != null) {
            drawGiftController.hide();
        }
    }

    /**
     * Shows the text as a toast, whatever the dialog's context is.
     */
    private void showToast(String text) {
        ToastUtils.show(text);
    }

    /**
     * Other room events are ignored.
     */
    private void onRoomEvent(RoomEvent event) {
        if (event.getEvent() == RoomEvent.GIFT_OUT_OF_DATE) {
            showToast(event.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.number_1: {
                setSendNumber(1);
                break;
            }
            case R.id.number_10: {
                setSendNumber(10);
                break;
            }
            case R.id.number_66: {
                setSendNumber(66);
                break;
            }
            case R.id.number_99: {
                setSendNumber(99);
                break;
            }
            case R.id.number_188: {
                setSendNumber(188);
                break;
            }
            case R.id.number_520: {
                setSendNumber(520);
                break;
            }
            case R.id.number_1314: {
                setSendNumber(1314);
                break;
            }
            case R.id.number_all: {
                setSendNumber(-1);
                break;
            }
            // Closes the count popup right away. The manual dialog applies the chosen quantity
            // through setSendNumber and closes itself.
            case R.id.number_manual: {
                ManualQuantityDialog dialog = new ManualQuantityDialog(context);
                dialog.setOnQuantityListener(new ManualQuantityDialog.QuantityListener() {
                    @Override
                    public void onQuantity(int quantity) {
                        setSendNumber(quantity);
                        dialog.dismiss();
                    }
                });
                dialog.show();
                numberPopup.dismiss();
                break;
            }
            case R.id.gift_number_layout: {
                toggleNumberPopup();
                break;
            }
            // The dialog is dismissed after either destination is opened.
            case R.id.tv_recharge: {
                if (rechargeMode == 0) {
                    StatisticManager.Instance()
                            .onEvent(StatisticsProtocol.Event.EVENT_GIFT_PANEL_TO_RECHARGE,
                                    "礼物面板_去充值:" + sourceTag);
                    ChargeActivity.start(getContext());
                } else if (rechargeMode == 1) {
                    TaskCenterActivity.start(context, "-礼物面板");
                }
                this.dismiss();
                break;
            }
            case R.id.iv_draw_gift_remove_last: {
                if (drawGiftController != null) {
                    drawGiftController.removeLast();
                    refreshDrawGiftTips();
                }
                break;
            }
            case R.id.iv_draw_gift_remove_all: {
                clearDrawing();
                break;
            }
            // Clears the drawing and leaves drawing mode, which brings back the grid and tabs.
            case R.id.iv_draw_gift_close: {
                clearDrawing();
                drawMode = false;
                updateDrawGiftState();
                break;
            }
            case R.id.tv_lucky_bag_intro: {
                DialogWebViewActivity.start(context, selectedGift.getGiftExplainUrl(), true);
                break;
            }
            case R.id.iv_first_recharge: {
                FirstChargeDialog.start(context);
                break;
            }
            // The button is disabled and shows its busy label before any check. Every early exit
            // puts the idle label back, and after a hand-off the SendCallback restores it, so a
            // double tap cannot send twice.
            case R.id.btn_send: {
                GiftInfo gift = selectedGift;
                sendButton.setEnabled(false);
                sendButton.setText("赠送中...");
                Log.e("GiftDialog", "onClick: indicator type: " + indicator.getCurrrentType());
                if (!AuthModel.get().isImLogin()) {
                    ToastUtils.show("网络异常，请重试！");
                    sendButton.setText("赠送");
                    sendButton.setEnabled(true);
                    return;
                }
                // If there is no gift or no listener, the else branch only restores the button.
                if (gift != null && sendListener != null) {
                    // getMessageText returns null for gifts without messages, which passes this
                    // check. It returns an empty string only when the field holds whitespace
                    // alone, which blocks the send.
                    String messages = getMessageText();
                    if (Objects.equals(messages, "")) {
                        ToastUtils.showLong("请输入喊话内容");
                        sendButton.setText("赠送");
                        sendButton.setEnabled(true);
                        return;
                    }
                    // Outside room mode the single target becomes a one-item list with only its
                    // account set. The fromKnap flag is true only on tab 5, and sendToAll is
                    // always false here.
                    if (!isRoomMode) {
                        List<MicMemberInfo> list=new ArrayList<>();
                        MicMemberInfo micMemberInfo=new MicMemberInfo();
                        micMemberInfo.setAccount(String.valueOf(targetUid));
                        list.add(micMemberInfo);
                        Log.e("GiftDialog", "onClick: indicator type: " + indicator.getCurrrentType());
                        sendListener.onSendGiftBtnClick(gift, list,
                                sendCount == -1 ? gift.getCount() : sendCount,
                                messages,
                                indicator.getCurrrentType() == 5,
                                false,
                                getDrawPoints(), new SendCallback() {
                                    @Override
                                    public void onSuccess() {
                                        onGiftSent(gift);
                                    }

                                    @Override
                                    public void onFailure() {
                                        if (sendButton == null) return;
                                        sendButton.setText("赠送");
                                        sendButton.setEnabled(true);
                                    }
                                });
                        // The message is cleared as soon as the send is handed off, without
                        // waiting for the callback.
                        messageEdit.setText("");
                    } else {
                        // In room mode, a seated target or no target means the seats selected in
                        // the avatar list are the recipients.
                        if (isTargetOnMic || targetUid <= 0) {
                            // 房间模式下目标在麦上或未指定目标，按选中的麦上成员赠送
                            if (avatarAdapter != null && avatarAdapter.getSelectedMembers().size() > 0) {
                                List<MicMemberInfo> list = avatarAdapter.getSelectedMembers();
                                //判断是否是knap，如果礼物数量不够
                                if (indicator.getCurrrentType() == 5 && (sendCount == -1 ? gift.getCount() : sendCount) * list.size() > gift.getCount()) {
                                    ToastUtils.showLong("礼物数量不足");
                                    sendButton.setText("赠送");
                                    sendButton.setEnabled(true);
                                    return;
                                }
                                sendListener.onSendGiftBtnClick(gift, list,
                                        sendCount == -1 ? gift.getCount() : sendCount,
                                        messages,
                                        indicator.getCurrrentType() == 5,
                                        avatarAdapter.getSelectMode() == 0,
                                        getDrawPoints(), new SendCallback() {
                                            @Override
                                            public void onSuccess() {
                                                onGiftSent(gift);
                                            }

                                            @Override
                                            public void onFailure() {
                                                if (sendButton == null) return;
                                                sendButton.setText("赠送");
                                                sendButton.setEnabled(true);
                                            }
                                        });
                                messageEdit.setText("");
                            } else {
                                // With no seats at all, the dialog closes after the toast. With
                                // seats but none selected, it stays open and asks for a selection.
                                if (micMembers.size() == 0) {
                                    ToastUtils.showLong("暂无成员在麦上");
                                    sendButton.setText("赠送");
                                    sendButton.setEnabled(true);
                                    this.dismiss();
                                    return;
                                }
                                ToastUtils.showLong("请选择送礼物的人");
                                sendButton.setText("赠送");
                                sendButton.setEnabled(true);
                            }
                        } else {
                            // A target who holds no seat is sent to directly as a one-item list,
                            // the same way as outside room mode.
                            List<MicMemberInfo> list=new ArrayList<>();
                            MicMemberInfo micMemberInfo=new MicMemberInfo();
                            micMemberInfo.setAccount(String.valueOf(targetUid));
                            list.add(micMemberInfo);
                            Log.e("GiftDialog", "onClick: indicator type: " + indicator.getCurrrentType());
                            sendListener.onSendGiftBtnClick(gift, list,
                                    sendCount == -1 ? gift.getCount() : sendCount,
                                    messages,
                                    indicator.getCurrrentType() == 5,
                                    false,
                                    getDrawPoints(), new SendCallback() {
                                        @Override
                                        public void onSuccess() {
                                            onGiftSent(gift);
                                        }

                                        @Override
                                        public void onFailure() {
                                            if (sendButton == null) return;
                                            sendButton.setText("赠送");
                                            sendButton.setEnabled(true);
                                        }
                                    });
                            messageEdit.setText("");
                        }
                    }
                } else {
                    sendButton.setText("赠送");
                    sendButton.setEnabled(true);
                }
                break;
            }
            case R.id.tv_reload: {
                reloadGifts();
                break;
            }
            case R.id.tv_week_star_in: {
                CommonWebViewActivity.start(context, UriProvider.getWeekStarUrl());
                break;
            }
            // Magic follows the same pattern as gifts: the busy label is set first and restored on
            // every exit. Outside room mode the listener does the send. In room mode this dialog
            // calls MagicModel itself.
            case R.id.btn_sendMagic: {
                sendMagicButton.setEnabled(false);
                sendMagicButton.setText("施法中...");
                if (!AuthModel.get().isImLogin()) {
                    ToastUtils.show("网络异常，请重试！");
                    sendMagicButton.setText("施法");
                    sendMagicButton.setEnabled(true);
                    return;
                }
                MagicInfo magic = selectedMagic;
                if (magic == null) {
                    sendMagicButton.setText("施法");
                    sendMagicButton.setEnabled(true);
                    return;
                }
                if (!isRoomMode) {
                    if (sendListener != null) {
                        sendListener.onSendMagicBtnClick(magic, targetUid,
                                new SendCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (sendMagicButton == null) return;
                                        sendMagicButton.setText("施法");
                                        sendMagicButton.setEnabled(true);
                                    }

                                    @Override
                                    public void onFailure() {
                                        if (sendMagicButton == null) return;
                                        sendMagicButton.setText("施法");
                                        sendMagicButton.setEnabled(true);
                                    }
                                });
                    }
                } else {
                    if (isTargetOnMic || targetUid <= 0) {
                        // Needs both the adapter and at least one seat. If either is missing, it
                        // shows a toast and the dialog closes.
                        if (avatarAdapter != null && micMembers.size() != 0) {
                            List<MicMemberInfo> list = avatarAdapter.getSelectedMembers();
                            if (list == null || CollectionUtils.isEmpty(list)) {
                                ToastUtils.showLong("请选择要送魔法的人");
                                sendMagicButton.setText("施法");
                                sendMagicButton.setEnabled(true);
                                return;
                            } else {
                                // Each selected seat receives the magic once, and select mode 0
                                // marks the cast as sent to everyone.
                                sendBatchMagic(selectedMagic,
                                        1, list,
                                        avatarAdapter.getSelectMode() == 0, new SendCallback() {
                                            @Override
                                            public void onSuccess() {
                                                if (sendMagicButton == null) return;
                                                sendMagicButton.setText("施法");
                                                sendMagicButton.setEnabled(true);
                                            }

                                            @Override
                                            public void onFailure() {
                                                if (sendMagicButton == null) return;
                                                sendMagicButton.setText("施法");
                                                sendMagicButton.setEnabled(true);
                                            }
                                        });
                            }
                        } else {
                            ToastUtils.showLong("暂无成员在麦上");
                            sendMagicButton.setText("施法");
                            sendMagicButton.setEnabled(true);
                            this.dismiss();
                        }
                    } else {
                        // A target who holds no seat receives a single direct magic send.
                        sendMagic(magic, targetUid,
                                new SendCallback() {
                                    @Override
                                    public void onSuccess() {
                                        if (sendMagicButton == null) return;
                                        sendMagicButton.setText("施法");
                                        sendMagicButton.setEnabled(true);
                                    }

                                    @Override
                                    public void onFailure() {
                                        if (sendMagicButton == null) return;
                                        sendMagicButton.setText("施法");
                                        sendMagicButton.setEnabled(true);
                                    }
                                });
                    }
                }
                break;
            }
        }
    }

    /**
     * The send paths restore their button only from these callbacks. A listener that calls neither
     * leaves the button disabled with its busy label.
     */
    public interface SendCallback {
        void onFailure();
        void onSuccess();
    }

    /**
     * The gift method has an empty default, so a listener that does not override it never calls
     * the callback, and the gift button stays disabled after a tap.
     */
    public interface SendListener {
        default void onSendGiftBtnClick(GiftInfo giftInfo,
                                List<MicMemberInfo> list,
                                int sendCount,
                                String messages,
                                boolean fromKnap,
                                boolean sendToAll,
                                @Nullable List<List<Integer>> drawPoints,
                                SendCallback callback) {
        }

        void onSendMagicBtnClick(MagicInfo magic, long targetUid,
                                 SendCallback callback);
    }

    @SuppressLint("CheckResult")
    private void sendBatchMagic(MagicInfo magic, int sendTimes, List<MicMemberInfo> users,
                                boolean sendToAll, SendCallback callback) {
        // Accounts are parsed as longs, so a non-numeric account throws NumberFormatException
        // before any request is made.
        List<Long> uids = new ArrayList<>();
        for (MicMemberInfo member : users) {
            uids.add(Long.parseLong(member.getAccount()));
        }
        MagicModel.get()
                .sendBatchMagic(magic.getMagicId(), sendTimes, uids, sendToAll)
                .subscribe((magicMultiReceiverInfo, error) -> {
                    onBatchMagicSent(callback, magicMultiReceiverInfo, error);
                });
    }

    @SuppressLint("CheckResult")
    private void sendMagic(MagicInfo magic, long toUserId, SendCallback callback) {
        MagicModel.get().sendMagic(magic.getMagicId(), toUserId)
                .subscribe((magicReceivedInfo, error) -> {
                    onMagicSent(callback, magicReceivedInfo, error);
                });
    }

    /**
     * Restores the send button. Gifts of type 10 also clear the drawing and close the dialog with
     * a success toast.
     */
    private void onGiftSent(GiftInfo gift) {
        if (sendButton == null) return;
        sendButton.setText("赠送");
        sendButton.setEnabled(true);
        if (gift.getGiftType() == 10) {
            ToastUtils.show("发送涂鸦礼物：" + gift.getGiftName() + "成功");
            clearDrawing();
            dismiss();
        }
    }

    /**
     * Only tabs 0 and 2 refresh the gift list, and tab 5 refreshes the knap list. The uid is null
     * outside room mode, and in room mode it falls back to the public hall uid when the room uid
     * is not positive. The callbacks reload the grid only if the tab has not changed.
     */
    private void reloadGifts() {
        showLoading();
        int type = indicator.getCurrrentType();
        if (type == 0 || type == 2) {

            String uid = isRoomMode
                    ? AvRoomDataManager.get().getRoomUid() > 0
                        ? String.valueOf(AvRoomDataManager.get().getRoomUid())
                        : InitialModel.get().getPublicChatHallUid()
                    : null;
            disposables.add(GiftModel.get().refreshGiftList(uid).subscribe(
                    (result, error) -> onGiftListRefreshed(type, result, error)));
        } else if (type == 5) {
            disposables.add(GiftModel.get().requestKnapGiftInfos().subscribe((result, error)
                    -> onKnapRefreshed(type, result, error)));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_bottom_gift);
        disposables = new CompositeDisposable();
        initViews(findViewById(R.id.ll_dialog_bottom_gift));

        FrameLayout bottomSheet = (FrameLayout) this.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).setHideable(false);
            BottomSheetBehavior.from(bottomSheet).setDraggable(false);
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(layoutParams);

        // Room events are forwarded to onRoomEvent, which only reacts to GIFT_OUT_OF_DATE by
        // showing its message.
        chatRoomEventDisposable = IMNetEaseManager.get()
                .getChatRoomEventObservable()
                .subscribe(
                        event -> onRoomEvent(event));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (chatRoomEventDisposable != null) {
            chatRoomEventDisposable.dispose();
            chatRoomEventDisposable = null;
        }
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (walletObserver != null) {
            RadishWalletManager.getInstance().getWalletInfoLiveData().removeObserver(walletObserver);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onFirstRechargeEvent(FirstChargeEvent event) {
        if (firstRechargeView != null) {
            firstRechargeView.setVisibility(View.GONE);
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onRecieveGiftKnapMsg(UpdateKnapEvent event) {
        disposables.add(GiftModel.get()
                .requestKnapGiftInfos()
                .compose(RxHelper.handleSchedulers())
                .subscribe());

        // On other tabs only the server refresh above runs.
        if (indicator.getCurrrentType() != 5) return;

        int giftId = event.getGiftId();
        int sendNumber = event.getSendNumber();
        if (CollectionUtils.isEmpty(pages)) return;

        for (List<BindingItem> page : pages) {
            for (BindingItem item : page) {
                if (!(item instanceof GiftDialogItem)) {
                    return;
                }

                GiftDialogItem dialogItem = (GiftDialogItem) item;
                if (dialogItem.getGiftInfo().getGiftId() == giftId) {
                    int count = dialogItem.getGiftInfo().getCount() - sendNumber;
                    dialogItem.getGiftInfo().setCount(count < 0 ? 0 : count);
                    dialogItem.updateCount();
                    break;
                }
            }
        }
        updateTotalValue();
    }

    @Override
    protected void onStop() {
        // Resets the shared source tag, so a later dialog does not reuse this one's statistics
        // source.
        super.onStop();
        sourceTag = "";
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onWalletInfoUpdate(UpdateWalletInfoEvent event) {
        walletInfo = PayModel.get().getCurrentWalletInfo();
        updateSendButton(selectedItem);
    }

    public void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }

    /**
     * Needs selectedGift to be non-null. For gifts with messages, an empty field sends the default
     * message from the string resources, whitespace alone returns an empty string, and anything
     * else is trimmed. Gifts without messages return null.
     */
    private String getMessageText() {
        if (selectedGift.isSendMsg()) {
            if (messageEdit.getText().toString().length() == 0) {
                return getContext().getString(R.string.tips_input_gift_message);
            }
            if (Objects.equals(messageEdit.getText().toString().trim(), "")) {
                return "";
            }
            return messageEdit.getText().toString().trim();
        }
        return null;
    }

    /**
     * One full turn per second around the icon's centre, repeated indefinitely at constant speed.
     */
    private void startLoadingAnimation() {
        Animation operatingAnim = new RotateAnimation(0,360,
                Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setFillAfter(true);
        operatingAnim.setDuration(1000);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        operatingAnim.setInterpolator(new LinearInterpolator());
        loadingIcon.startAnimation(operatingAnim);
    }

    /**
     * Items whose consume type is not 1 disable their send button and replace the balance with an
     * update-needed notice. Other items show the balance. With no item, only the balance is
     * refreshed and neither button changes.
     */
    private void updateSendButton(BindingItem bindingItem) {
        rechargeMode = 0;
        if (bindingItem == null) {
            showWalletBalance();
        } else if (bindingItem instanceof GiftDialogItem) {
            GiftInfo giftInfo = ((GiftDialogItem) bindingItem).getGiftInfo();
            sendButton.setEnabled(true);
            if (giftInfo.getConsumeType() != 1) {
                sendButton.setEnabled(false);
                showUpdateNeeded();

            } else {
                showWalletBalance();
            }
        } else if (bindingItem instanceof MagicDialogItem) {
            MagicInfo magicInfo = ((MagicDialogItem) bindingItem).getMagicInfo();
            sendMagicButton.setEnabled(true);
            if (magicInfo.getConsumeType() != 1) {
                sendMagicButton.setEnabled(false);
                showUpdateNeeded();
            } else {
                showWalletBalance();
            }
        }
    }

    /**
     * Opens the page holding the first selected gift, or page 0 item 0 if none is selected, and
     * makes that item the current selection. Page RecyclerViews are cached by position in a map
     * local to this adapter, so a new tab gets a fresh cache.
     */
    private void setupPager(List<List<BindingItem>> pages) {
        if (CollectionUtils.isEmpty(pages)) return;
        pageIndicator.setPageCount(pages.size());
        int lastPosition = 0;
        int subPosition = 0;
        // 找到第一个被选中的礼物所在的页和位置
        outer:
        for (int i = 0, size = pages.size(); i < size; i++) {
            List<BindingItem> items = pages.get(i);
            for (int j = 0, subSize = items.size(); j < subSize; j++) {
                BindingItem item = items.get(j);
                if (item instanceof GiftDialogItem) {
                    if (((GiftDialogItem) item).selected.get()) {
                        lastPosition = i;
                        subPosition = j;
                        break outer;
                    }
                }
            }
        }
        pageIndicator.setSelectedPage(lastPosition);
        emptyLayout.setVisibility(View.GONE);
        giftPager.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(pages.size() <= 1 ? View.INVISIBLE : View.VISIBLE);
        SparseArray<RecyclerView> recyclerViewSparseArray = new SparseArray<>();

        selectedItem = pages.get(lastPosition).get(subPosition);
        updateSendButton(selectedItem);
        giftPager.setAdapter(new PagerAdapter() {
            // Tapping moves the highlight to the new item and updates selectedGift or
            // selectedMagic. It then sets drawMode, so on tab 4 any tap opens the canvas, while
            // other tabs ignore the flag.
            private void selectItem(BindingItem item) {
                if (item instanceof GiftDialogItem) {
                    GiftDialogItem giftDialogItem = (GiftDialogItem) item;
                    if (giftDialogItem.getGiftInfo().isSendMsg()) {
                        messageEdit.setVisibility(View.VISIBLE);
                    } else {
                        messageEdit.setVisibility(View.GONE);
                    }
                    if (selectedItem != null && selectedItem instanceof GiftDialogItem) {
                        ((GiftDialogItem) selectedItem).selected.set(false);
                    }
                    luckyBagIntro.setVisibility(
                            TextUtils.isEmpty(giftDialogItem.getGiftInfo().getGiftExplainUrl())
                                    ? View.GONE : View.VISIBLE);
                    giftDialogItem.selected.set(true);
                    selectedItem = item;
                    selectedGift = ((GiftDialogItem) selectedItem).getGiftInfo();
                } else if (item instanceof MagicDialogItem) {
                    MagicDialogItem magicDialogItem = (MagicDialogItem) item;
                    if (selectedItem != null && selectedItem instanceof MagicDialogItem) {
                        ((MagicDialogItem) selectedItem).selected.set(false);
                    }
                    magicDialogItem.selected.set(true);
                    selectedItem = item;
                    selectedMagic = ((MagicDialogItem) selectedItem).getMagicInfo();
                }
                updateSendButton(selectedItem);

                drawMode = true;
                updateDrawGiftState();
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container,
                                    int position, @NonNull Object object) {
                // A destroyed page is cleared and removed but stays in the cache. instantiateItem
                // reuses it and refills it from pages.
                RecyclerView view = recyclerViewSparseArray.get(position);
                MultiTypeAdapter adapter = (MultiTypeAdapter) view.getAdapter();
                adapter.getData().clear();
                container.removeView(view);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                RecyclerView view;
                MultiTypeAdapter adapter;
                if (recyclerViewSparseArray.get(position) == null) {
                    view = new RecyclerView(context);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // Four columns with 8 items per page gives two rows per page.
                    view.setLayoutManager(new GridLayoutManager(context, 4));
                    adapter = new MultiTypeAdapter(8, true);
                    view.setAdapter(adapter);
                    recyclerViewSparseArray.put(position, view);
                } else {
                    view = recyclerViewSparseArray.get(position);
                    adapter = (MultiTypeAdapter) view.getAdapter();
                }
                adapter.clearData();
                adapter.addData((List) pages.get(position));
                adapter.setOnItemClickListener(item -> selectItem(item));
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
        giftPager.setCurrentItem(lastPosition);
        // Removing the old listener keeps exactly one page listener on the pager across tab
        // switches.
        if (pageChangeListener != null) {
            giftPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new OnPageSelectedListener() {
            @Override
            public void onPageSelected(int position) {
                if (pages.size() > 1) {
                    pageIndicator.setSelectedPage(position);
                }
            }
        };
        giftPager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Starts a new page at every index that is a multiple of span. Example: 19 items with span 8
     * give pages of 8, 8 and 3. A gift is selected when its id matches selectedGift, and if none
     * matches, the first item is selected when it is a gift. Magic items always select only the
     * first entry.
     */
    private static <T> List<List<BindingItem>> buildPages(Context context, List<T> infoList, boolean isKnap, int span, @Nullable GiftInfo selectedGift) {
        List<List<BindingItem>> pages = new ArrayList<>();

        if (CollectionUtils.isEmpty(infoList)) {
            return pages;
        }

        List<BindingItem> bindingItemList;

        boolean selectedGiftValid = false;

        for (int i = 0; i < infoList.size(); i++) {
            BindingListItem bindingItem = null;
            int rest = i % span;
            if (rest == 0) {
                bindingItemList = new ArrayList<>();
                pages.add(bindingItemList);
            } else {
                if (pages.size() > 0) {
                    bindingItemList = pages.get(pages.size() - 1);
                } else {
                    bindingItemList = null;
                }
            }

            if (infoList.get(i) instanceof GiftInfo) {
                boolean selected = selectedGift != null && selectedGift.getGiftId() == ((GiftInfo) infoList.get(i)).getGiftId();
                if (selected) {
                    selectedGiftValid = true;
                }
                bindingItem = createGiftItem(context, (GiftInfo) infoList.get(i), selected, isKnap);
            } else if (infoList.get(i) instanceof MagicInfo) {
                bindingItem = createMagicItem(context, (MagicInfo) infoList.get(i), i == 0);
            }

            if (bindingItem == null) continue;
            if (bindingItemList != null) {
                bindingItemList.add(bindingItem);
            }
        }

        // The early return for an empty list guarantees that page 0 exists here with at least one
        // item.
        if (!selectedGiftValid && pages.get(0).get(0) instanceof GiftDialogItem) {
            ((GiftDialogItem) pages.get(0).get(0)).selected.set(true);
        }
        return pages;
    }

    /**
     * Shows the recharge entry and sets it to open the charge screen. Without a wallet snapshot
     * the gold line keeps its previous text.
     */
    private void showWalletBalance() {
        rechargeMode = 0;
        rechargeView.setVisibility(View.VISIBLE);
        rechargeView.setText(context.getText(R.string.charge));
        if (walletInfo == null) return;
        String gold = getContext().getString(R.string.gold_num_text, (walletInfo.getDiamondNum()));
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.appendSpan(context.getText(R.string.gift_wallet_overage),
                new ForegroundColorSpan(context.getResources().getColor(R.color.white_transparent_50)))
                .append(gold);
        goldText.setText(builder.build());
    }

    private void clearDrawing() {
        if (drawGiftController != null) {
            drawGiftController.clear();
            refreshDrawGiftTips();
        }
    }

    private void showUpdateNeeded() {
        // Hides the recharge entry so the update notice replaces the balance line.
        rechargeView.setVisibility(View.GONE);
        goldText.setText(context.getText(R.string.text_need_update));
    }

    /**
     * The flag is passed as displayCount, so only knap items show their owned counts.
     */
    private static GiftDialogItem createGiftItem(Context context, GiftInfo giftInfo, boolean selected, boolean displayCount) {
        return new GiftDialogItem(context, giftInfo, selected, displayCount);
    }

    /**
     * Returns the panel to a neutral state before a tab loads. Views that depend on the selection,
     * such as the message box, help link and value line, are shown again by loadGifts when they
     * apply.
     */
    private void resetViews() {
        loadingLayout.setVisibility(View.GONE);
        loadFailedLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        messageEdit.setVisibility(View.GONE);
        luckyBagIntro.setVisibility(View.GONE);
        giftValueText.setVisibility(View.GONE);
        sendMagicButton.setVisibility(View.GONE);
        giftPager.setVisibility(View.VISIBLE);
        pageIndicator.setVisibility(View.VISIBLE);
        sendContainer.setVisibility(View.VISIBLE);
        weekStarLayout.setVisibility(View.INVISIBLE);
    }

    private static MagicDialogItem createMagicItem(Context context,
                                                   MagicInfo magicInfo,
                                                   boolean selected) {
        return new MagicDialogItem(context, magicInfo, selected);
    }

    private void toggleNumberPopup() {
        numberArrow.animate().rotationBy(180).start();
        // The popup is placed against the count picker with a vertical offset of minus 11dp, so it
        // sits slightly closer to the anchor.
        numberPopup.showAtAnchorView(giftNumberLayout,
                1,
                3,
                0,
                -DensityUtil.dip2px(context, 11.0));
    }

    @Nullable
    private List<List<Integer>> getDrawPoints() {
        // Null until the drawing controller has been created, so gift sends made before any
        // drawing pass no points.
        if (drawGiftController == null) return null;
        return drawGiftController.getPoints();
    }

    /**
     * Hides the pager, message box and page dots, so an empty tab shows only the empty view.
     */
    private void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        loadFailedLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        giftPager.setVisibility(View.INVISIBLE);
        messageEdit.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.INVISIBLE);
    }

    private List<GiftInfo> getGraffitiGifts() {
        // Gifts of type 10 for the current room uid, listed on tab 4. onGiftSent treats this gift
        // type as a drawn gift.
        return GiftModel.get().getGiftInfosByType(
                String.valueOf(AvRoomDataManager.get().getRoomUid()), 10);
    }

    /**
     * Shows the failed view with its reload button and hides the pager entirely, while showEmpty
     * only makes it invisible.
     */
    private void showLoadFailed() {
        loadingLayout.setVisibility(View.GONE);
        loadFailedLayout.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        giftPager.setVisibility(View.GONE);
        messageEdit.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.GONE);
    }
}
