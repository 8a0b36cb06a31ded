/*
 * Renders a chat room's public message screen as a vertical RecyclerView of styled text rows, plus
 * two floating tips at the bottom. Attaching the view copies the room's cached messages from
 * AvRoomDataManager and subscribes to its message processor. Each emission holding exactly one
 * message is appended and followed. Any other emission is spliced in as history. The adapter reads
 * the shared `messages` list by reference, so every change to it is paired with a notify call.
 * Scroll state drives `needAutoScroll`, a "new messages" tip and an "@ me" tip. Rows are built by
 * MessageAdapter.bindMessage, which picks a binder by message type and by the custom attachment's
 * header and subtype codes.
 */
package com.dratavan.erban.avroom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.span.RadiusBackgroundSpan;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.pelridor.erban.sadmin.message.SuperAdminOpTextBuilder;
import com.dratavan.erban.AppNavigator;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.dialog.PKResultDialog;
import com.dratavan.erban.common.widget.ColorClickableSpan;
import com.dratavan.erban.common.widget.GlideImageSpan;
import com.dratavan.erban.common.widget.UrlImageSpan;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.openbox.OpenBoxHelper;
import com.dratavan.erban.treasurefairy.HomeFairyActivity;
import com.dratavan.erban.ui.widget.DividerItemDecoration;
import com.dratavan.erban.ui.widget.MyItemAnimator;
import com.dratavan.erban.ui.widget.RecyclerViewNoViewpagerScroll;
import com.dratavan.erban.ui.widget.UserInfoDialog;
import com.dratavan.erban.ui.widget.magicindicator.util.MagicIndicatorUtils;
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftList;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiver;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagNoticeInfo;
import com.dratavan.xchat_android_core.helper.ImHelperUtils;
import com.dratavan.xchat_android_core.home.event.FollowRoomEvent;
import com.dratavan.xchat_android_core.home.model.CollectionRoomModel;
import com.dratavan.xchat_android_core.im.custom.bean.AuctionAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarveUpGoldAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CleanScreenAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.DatingAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FairyMsgAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftBatchAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftCompoundAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftCompoundMsgBean;
import com.dratavan.xchat_android_core.im.custom.bean.JoinMiniWorldAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.JoinMiniWorldNoticeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAllMicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicBatchAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterHuntingResultAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterStatusAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RedPackageRoomMsgAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomFollowOwnerAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomFollowOwnerAttachment2;
import com.dratavan.xchat_android_core.im.custom.bean.RoomNoticeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomReceivedLuckyGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomTipAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.TarotAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.TarotMsgBean;
import com.dratavan.xchat_android_core.im.custom.bean.WelcomeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.WishListAttachment;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicMultiReceiverInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceiver;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterHuntingResult;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterProtocol;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.redpackage.RedEnvelopeRoomMsg;
import com.dratavan.xchat_android_core.room.anotherroompk.ShowUserInfoDialogEvent;
import com.dratavan.xchat_android_core.room.bean.DatingNotifyInfo;
import com.dratavan.xchat_android_core.room.bean.RoomMessageViewNoticeInfo;
import com.dratavan.xchat_android_core.room.bean.WelcomeInfo;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.pk.attachment.RoomPkAttachment;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamInfo;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPKInvitedUpMicMember;
import com.dratavan.xchat_android_core.room.pk.bean.RoomPkData;
import com.dratavan.xchat_android_core.room.queuing_mic.attachment.QueuingMicAttachment;
import com.dratavan.xchat_android_core.room.queuing_mic.bean.QueuingMicInfo;
import com.dratavan.xchat_android_core.room.wishlist.WishListModel;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.treasurefairy.FairyMsgInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.ExtensionUtil;
import com.dratavan.xchat_android_core.utils.StringExtensionKt;
import com.dratavan.xchat_android_core.utils.net.DontWarnObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.rxbus.RoomEventBus;
import com.dratavan.xchat_android_library.utils.AccountUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;
import com.dratavan.xchat_android_library.utils.DensityUtils;
import com.dratavan.xchat_android_library.utils.NumberFormatUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 房间公屏消息列表
 */
public class MessageView extends FrameLayout {

    /**
     * Receives the uid string of a tapped nickname or row. Binders wrap the uid in Single.just and
     * subscribe the consumer, so it runs at once on the calling thread.
     */
    private Consumer<String> clickConsumer;
    /**
     * Created in initViews and bound to `messages` there. All list changes go through it as notify
     * calls.
     */
    private MessageAdapter adapter;
    /**
     * Backing list of the adapter, shared by reference through setItems. As a LinkedList, removing
     * the head in trimMessages is cheap, while get(index) during binding and scrolling walks the
     * list.
     */
    private final List<ChatRoomMessage> messages;
    private LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Subscription to the room message processor. It is created in onAttachedToWindow and disposed
     * in onDetachedFromWindow, so one exists only while the view is attached.
     */
    private io.reactivex.disposables.Disposable messageDisposable;
    /**
     * Shown when a live message arrives while auto-follow is off. It is hidden again by a tap, by
     * settling near the bottom, or by clearMessages.
     */
    private TextView bottomTipView;
    /**
     * Shows how many queued messages mention the current user. updateAtTip sets its text and
     * visibility from the size of atMessages.
     */
    private TextView atTipView;
    /**
     * Optional. When it is null, onLongPressMessage still consumes the long press.
     */
    private MessageLongClickListener longClickListener;
    /**
     * True while new messages should be scrolled into view. A drag clears it, and so does jumping
     * to an @ message. It is set again when scrolling stops within the last three rows, on a
     * bottom-tip tap, in clearMessages, or by setNeedAutoScroll. checkAtMessage reads it to decide
     * whether a live mention is queued.
     */
    private volatile boolean needAutoScroll = true;
    /**
     * Host callbacks for the room-notice tip, the follow-owner button and the mini-world link.
     * Each call site checks it for null before use.
     */
    private MessageClickListener clickListener;

    /**
     * 缓存艾特我的消息
     */
    private final List<ChatRoomMessage> atMessages = new ArrayList<>();

    /**
     * Constructor used by layout inflation. It delegates with a default style attribute of 0.
     */
    public MessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * `messages` must exist before initViews runs, because initViews hands the same list object to
     * the adapter.
     */
    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        messages = new LinkedList<>();
        initViews(context);
    }

    /**
     * Appends one live message. The insertion is notified at the new last index. scrollToLatest
     * then either follows it or shows the bottom tip. The @ check runs last, with fromHistory
     * false, and sees needAutoScroll as it stood when the message arrived. A null message is
     * ignored.
     */
    private void addMessage(final ChatRoomMessage msg) {
        if (msg == null) {
            return;
        }
        messages.add(msg);
        // getItemCount already includes the new message, so a list that has grown to 5 notifies
        // position 4.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        scrollToLatest();
        checkAtMessage(msg, false);
    }

    /**
     * Queues a text message for the @ tip when its AT_UIDS extension names the current user.
     * AT_UIDS and AT_NAMES must both be non-empty. Other message types return at once.
     */
    private void checkAtMessage(ChatRoomMessage msg, boolean fromHistory) {
        MsgTypeEnum msgType = msg.getMsgType();
        if (msgType != MsgTypeEnum.text) {
            return;
        }
        // Both lists are read from the message extension through ExtensionUtil. Only the uid list
        // is used for matching here.
        List<String> atUidList = ExtensionUtil.getListExtension(msg, UserInfo.AT_UIDS);
        List<String> atNickList = ExtensionUtil.getListExtension(msg, UserInfo.AT_NAMES);
        if (CollectionUtils.isEmpty(atUidList) || CollectionUtils.isEmpty(atNickList)) {
            return;
        }

        for (int i = 0; i < atUidList.size(); i++) {
            String atUid = atUidList.get(i);
            // Uids are compared as strings, so the current uid is converted first. For example,
            // current uid 1001 matches the entry "1001" and no other.
            if (Objects.equals(atUid, String.valueOf(AuthModel.get().getCurrentUid()))) {
                // A message whose uuid is already a key in the map read from DemoCache is skipped
                // entirely. It is neither queued nor saved again.
                Map<String, Long> atMsgUUidMap = DemoCache.readAtMsgUuid();
                if (atMsgUUidMap != null && atMsgUUidMap.containsKey(msg.getUuid())) {
                    continue;
                }
                // A live message is queued only while auto-follow is off. Messages from a history
                // batch are queued regardless. The contains check stops a message equal to one
                // already queued from being added twice.
                if (!atMessages.contains(msg) && (!needAutoScroll || fromHistory)) {
                    atMessages.add(msg);
                    updateAtTip();
                }
                //缓存艾特信息
                DemoCache.saveAtMsgUuid(msg.getUuid());
            }
        }
    }

    /**
     * Call after every change to atMessages. Zero hides the tip; any other count shows it with the
     * formatted count text.
     */
    private void updateAtTip() {
        atTipView.setText(getContext().getString(R.string.message_at_tip, atMessages.size()));
        atTipView.setVisibility(atMessages.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads colours and dp sizes into fields first, because every binder uses them. Then it builds
     * the RecyclerView, the bottom tip and the @ tip, adding them to this FrameLayout in that
     * order. Both tips share one position, so the later-added @ tip is drawn above the bottom tip.
     */
    private void initViews(final Context context) {
        colorWhite = ContextCompat.getColor(context, R.color.white);
        colorWhite50 = ContextCompat.getColor(context, R.color.white_transparent_50);
        // highlightColor and accentColor are read from the same colour resource, so spans using
        // either look alike.
        highlightColor = ContextCompat.getColor(context, R.color.color_FEE057);
        accentColor = ContextCompat.getColor(context, R.color.color_FEE057);
        // Bubble padding is 11 dp horizontally and 6 dp vertically. resetBubble restores these
        // values on every bind.
        bubblePaddingH = DensityUtil.dip2px(context, 11);
        bubblePaddingV = DensityUtil.dip2px(context, 6);
        // Badge icons are 15 dp square. For example, at density 3 appendDrawable sizes them to 45
        // x 45 px.
        iconHeight = iconWidth = DensityUtil.dip2px(context, 15);
        noticeIconHeight = DensityUtil.dip2px(context, 14);
        faceLargeSize = DensityUtil.dip2px(context, 22);
        textBubbleSize = DensityUtil.dip2px(context, 30);
        // Level icons keep a 26:20 ratio. The assignment in parentheses sets levelIconHeight
        // inside the same expression. For example, at density 3 the height is 60 px and the width
        // is 60 * 26 / 20 = 78 px.
        levelIconWidth = (levelIconHeight = DensityUtil.dip2px(context, 20)) * 26 / 20;
        giftIconSize = DensityUtil.dip2px(context, 35);

        // Vertical and not reversed, so index 0 is the oldest row at the top and new messages go
        // to the end.
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerViewNoViewpagerScroll(context);
        recyclerView.setLayoutParams(layoutParams);
        // A 60 px vertical fading edge fades rows at the top and bottom of the list, and
        // over-scroll glow is turned off.
        recyclerView.setFadingEdgeLength(60);
        recyclerView.setVerticalFadingEdgeEnabled(true);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);
        addView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        // Adds a transparent divider between rows, so rows are separated by space only.
        recyclerView.addItemDecoration(new DividerItemDecoration(context, layoutManager.getOrientation(), 16, R.color.transparent));
        adapter = new MessageAdapter(getContext());
        // The adapter keeps this exact list, not a copy. Any later add, remove or clear on
        // `messages` must be followed by a notify call on this adapter.
        adapter.setItems(messages);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new MyItemAnimator());
        // All item-animation durations are zero, so inserts, removals and rebinds appear at once.
        // The SimpleItemAnimator cast below relies on MyItemAnimator extending it.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        bottomTipView = new TextView(context);
        // The tip is 115 x 27 dp and pinned to the bottom edge of this view.
        FrameLayout.LayoutParams llp = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 115), DensityUtil.dip2px(context, 27));
        llp.gravity = Gravity.BOTTOM;
        // Centres the tip horizontally: half the screen width minus 57 dp, about half of the 115
        // dp width. For example, at 1080 px wide and density 3 the margin is 540 - 171 = 369 px,
        // and the 345 px tip spans 369 to 714.
        llp.leftMargin = MagicIndicatorUtils.getScreenWidth(context) / 2 - MagicIndicatorUtils.dip2px(context, 57);
        bottomTipView.setBackgroundResource(R.drawable.bg_messge_view_bottom_tip);
        bottomTipView.setGravity(Gravity.CENTER);
        bottomTipView.setText(context.getString(R.string.message_view_bottom_tip));
        bottomTipView.setTextColor(context.getResources().getColor(R.color.appColor));

        bottomTipView.setLayoutParams(llp);
        bottomTipView.setVisibility(View.GONE);
        // A tap hides the tip, resumes auto-follow and scrolls to the end, as done in
        // onBottomTipClick.
        bottomTipView.setOnClickListener(this::onBottomTipClick);
        addView(bottomTipView);

        atTipView = new TextView(context);
        // Same size and position as the bottom tip, so when both are visible only the @ tip can be
        // seen.
        FrameLayout.LayoutParams atTipParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(context, 115), DensityUtil.dip2px(context, 27));
        atTipParams.gravity = Gravity.BOTTOM;
        atTipParams.leftMargin = MagicIndicatorUtils.getScreenWidth(context) / 2 - MagicIndicatorUtils.dip2px(context, 57);

        atTipView.setBackgroundResource(R.drawable.bg_messge_view_bottom_tip);
        atTipView.setGravity(Gravity.CENTER);
        // This start-up text is the bottom tip's string. updateAtTip replaces it with the count
        // before it ever sets this view visible.
        atTipView.setText(context.getString(R.string.message_view_bottom_tip));
        // Uses the same pink resource that bindTextMessage applies to @ names, tying the tip
        // visually to the highlighted names.
        atTipView.setTextColor(context.getResources().getColor(R.color.color_FD85C9));

        atTipView.setLayoutParams(atTipParams);
        atTipView.setVisibility(View.GONE);
        atTipView.setOnClickListener(this::onAtTipClick);
        addView(atTipView);

        // Auto-follow is decided only by scroll-state changes. onScrolled is left empty.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any user drag stops auto-follow. New messages then show the bottom tip instead
                // of moving the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    needAutoScroll = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This is the last visible position. It is -1 when nothing is laid out, and
                    // that case re-enables auto-scroll.
                    int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleIndex == -1) {
                        needAutoScroll = true;
                    } else {
                        // The message at the last visible row counts as read and leaves the @
                        // queue. Mentions higher up the screen stay queued until they become the
                        // last visible row or the tip is tapped.
                        if (!atMessages.isEmpty() && atMessages.remove(messages.get(lastVisibleIndex))) {
                            updateAtTip();
                        }
                    }
                    // Coming to rest within the last three rows counts as the bottom. For example,
                    // with 100 items, index 97 or above resumes auto-follow. The -1 case also
                    // passes for lists of two or fewer, for example 0 items gives -1 >= -3.
                    if (lastVisibleIndex >= recyclerView.getAdapter().getItemCount() - 3) {
                        needAutoScroll = true;
                        bottomTipView.setVisibility(View.GONE);
                        // Trimming runs only here, once scrolling has settled near the end. It
                        // never runs while the user is parked higher up the list.
                        trimMessages();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            }
        });
    }

    /**
     * Drops the oldest rows until at most 2000 remain, sending one notifyItemRemoved(0) per row.
     * For example, 2003 rows lose their first three. A dropped message still queued for the @ tip
     * is also removed from that queue, and the tip is updated.
     */
    private void trimMessages() {
        while (messages.size() > 2000) {
            //当数据大于2000时，移除
            Log.i("keepSizeUnderLimit", "size" + messages.size());
            // Removing the head of the LinkedList is constant time. The matching adapter
            // notification always uses index 0.
            ChatRoomMessage message = messages.remove(0);
            if (atMessages.remove(message)) {
                updateAtTip();
            }
            adapter.notifyItemRemoved(0);
        }
    }

    /**
     * Shows the newest row and turns auto-follow back on. Trimming follows once the smooth scroll
     * settles and the idle handler runs.
     */
    private void onBottomTipClick(View view) {
        bottomTipView.setVisibility(View.GONE);
        needAutoScroll = true;
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Takes the oldest queued mention first and scrolls to it. Auto-follow is turned off so the
     * next live message does not pull the list away. If the message is no longer in `messages`,
     * for example after trimming or clearMessages, it is simply dropped. The tip is updated in
     * every case and hides when the queue empties.
     */
    private void onAtTipClick(View view) {
        if (!atMessages.isEmpty()) {
            ChatRoomMessage remove = this.atMessages.remove(0);
            int atMessageIndex = messages.indexOf(remove);
            if (atMessageIndex != -1) {
                recyclerView.smoothScrollToPosition(atMessageIndex);
                needAutoScroll = false;
            }
        }
        updateAtTip();
    }

    /**
     * Exactly one message is treated as live and appended. Any other size, including an empty
     * list, goes through insertHistoryMessages. A null emission is ignored.
     */
    private void onNewMessages(List<ChatRoomMessage> incomingMessages) {
        if (incomingMessages == null) {
            return;
        }
        if (incomingMessages.size() == 1) {
            addMessage(incomingMessages.get(0));
        } else {
            insertHistoryMessages(incomingMessages);
        }
    }

    /**
     * With auto-follow off, this shows the bottom tip and keeps the position unless the list has
     * grown past 3000 rows. In that case it scrolls to the end anyway. Once the scroll settles
     * there, the idle handler trims the list back to 2000.
     */
    private void scrollToLatest() {
        if (!needAutoScroll) {
            bottomTipView.setVisibility(View.VISIBLE);
            if (adapter.getItemCount() > 3000)
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            return;
        }
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Marks the row's RoomFollowOwnerAttachment as followed and rebinds it. bindFollowOwner then
     * draws the grey button without a click span. Rows holding any other attachment are left as
     * they are. position must be a valid index into `messages`.
     */
    public void updateFollowState(int position, boolean isFollow) {
        ChatRoomMessage message = messages.get(position);
        if (!(message.getAttachment() instanceof RoomFollowOwnerAttachment)) {
            return;
        }
        RoomFollowOwnerAttachment attachment = ((RoomFollowOwnerAttachment) message.getAttachment());
        attachment.setFollow(true);
        adapter.notifyItemChanged(position);
    }

    /**
     * Rebinds the row only when it holds a JoinMiniWorldAttachment. The rebind calls
     * bindJoinMiniWorld again with the current adapter position.
     */
    public void refreshMiniWorldItem(int position, boolean isNeededRefresh) {
        ChatRoomMessage message = messages.get(position);
        if (!(message.getAttachment() instanceof JoinMiniWorldAttachment)) {
            return;
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Empties the list and resets the scroll state: auto-follow back on and the bottom tip hidden.
     * The @ queue is left as it is. Its entries are discarded one per tap on the @ tip, because
     * indexOf no longer finds them.
     */
    public void clearMessages() {
        if (adapter != null) {
            messages.clear();
            adapter.notifyDataSetChanged();
        }
        if (bottomTipView != null) {
            needAutoScroll = true;
            bottomTipView.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the list from the room's cached messages on every attach, replacing whatever the
     * view held, and jumps to the end without animation. The subscription starts only after the
     * snapshot is loaded, so processor emissions are appended after it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        List<ChatRoomMessage> messages = AvRoomDataManager.get().getChatRoomMessages();
        this.messages.clear();
        if (!CollectionUtils.isEmpty(messages)) {
            // addAll copies only the element references into this view's own list. Later changes
            // to the data manager's list reach this view only through the subscription.
            this.messages.addAll(messages);
        }
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // Each emission is a list. onNewMessages separates single live messages from batches.
        messageDisposable = AvRoomDataManager.get()
                .getChatRoomMsgProcessor()
                .subscribe(incoming -> MessageView.this.onNewMessages(incoming));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposing stops deliveries to a detached view. The next attach reloads the snapshot and
        // subscribes again.
        messageDisposable.dispose();
        super.onDetachedFromWindow();
    }

    public void release() {

    }

    /**
     * Called by the host. Binders check it for null before use, except the welcome nick links,
     * which hand it to doOnSuccess.
     */
    public void setClickConsumer(Consumer<String> consumer) {
        this.clickConsumer = consumer;
    }

    /**
     * Lets the host force or suspend auto-follow. The scroll listener may change it again on the
     * next drag or idle state.
     */
    public void setNeedAutoScroll(boolean needAutoScroll) {
        this.needAutoScroll = needAutoScroll;
    }

    public void setOnClick(MessageClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 设置消息长按事件
     *
     * @param longClickListener 参数 view、uid、nick
     */
    public void setOnLongClickListener(MessageLongClickListener longClickListener) {
        // The listener receives the long-pressed row, the sender account and the displayed nick.
        // Only text rows from other users install a long-click handler.
        this.longClickListener = longClickListener;
    }

    /**
     * Splices a batch in after the first existing row, or at the head of an empty list. For
     * example, [A, B] with batch [H1, H2] becomes [A, H1, H2, B]. The whole list is rebound and
     * jumped to the end. Each batch message is then checked with fromHistory true, so mentions in
     * it are queued even while auto-follow is on.
     */
    public void insertHistoryMessages(List<ChatRoomMessage> messages) {
        int index = this.messages.size() > 0 ? 1 : 0;
        this.messages.addAll(index, messages);
        // A full rebind is used because the insert lands in the middle of the list and can be of
        // any size.
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        for (ChatRoomMessage message : messages) {
            checkAtMessage(message, true);
        }
    }

    /**
     * Binds each message into the single TextView of its row. The adapter is also the row's click
     * listener: bindMessage installs it on every bind. Binders that use clickable spans replace it
     * with null and set LinkMovementMethod, so taps reach the spans instead of onClick. Being an
     * inner class, it reads the outer view's colour and size fields and its callbacks directly.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> implements OnClickListener {

        /**
         * The same list object as MessageView.messages, assigned in initViews before the adapter
         * is attached to the RecyclerView.
         */
        private List<ChatRoomMessage> items;
        private Context context;

        public void setItems(List<ChatRoomMessage> items) {
            this.items = items;
        }

        public MessageAdapter(Context context) {
            this.context = context;
        }

        /**
         * Shows the result indexes of the first receive info as one-based numbers relative to the
         * face's ResultIndexStart. For example, start 10 with indexes [10, 12] gives "1,3". Any
         * exception, such as an unknown face id or an empty index list, is caught. The row then
         * keeps the empty text from resetBubble.
         */
        private void bindFaceLoveMessage(ChatRoomMessage msg, TextView msgContainer) {
            try {
                ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();
                FaceAttachment faceAttachment = (FaceAttachment) msg.getAttachment();
                FaceReceiveInfo faceReceive = faceAttachment.getFaceReceiveInfos().get(0);
                FaceInfo faceInfo = DynamicFaceModel.get().findFaceInfoById(faceReceive.getFaceId());
                String msgNum = "";
                for (Integer i : faceReceive.getResultIndexes()) {
                    msgNum += (i + 1 - faceInfo.getResultIndexStart()) + ",";
                }
                // Drops the trailing comma that the loop leaves after the last number. With no
                // indexes, substring(0, -1) throws and the catch below takes over.
                msgNum = msgNum.substring(0, msgNum.length() - 1);
                SpanBuilder builder = new SpanBuilder(msgContainer);
                // Without an extension, the nick falls back to the fixed label "我" (me).
                String nick = extension == null ? "我" : NickFormatter.format(extension.getSenderNick());
                builder.appendSpans(nick,
                        new ForegroundColorSpan(Color.WHITE),
                        new ColorClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (clickConsumer != null)
                                    Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                            }
                        })
                        .appendSpan(" 爱心值为 " + msgNum, new ForegroundColorSpan(accentColor))
                        .build();
                msgContainer.setText(builder.build());
                msgContainer.setOnClickListener(null);
                // LinkMovementMethod delivers taps to the nick span. Clearing the row listener
                // keeps onClick from also firing.
                msgContainer.setMovementMethod(new LinkMovementMethod());
            } catch (Exception e) {
                // ignore
            }
        }

        /**
         * Same nick-then-text layout as the face-love row, with a fixed notice in the accent
         * colour. The nick link sends the sender account.
         */
        private void bindRematchMessage(ChatRoomMessage msg, TextView msgContainer) {
            ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();
            SpanBuilder builder = new SpanBuilder(msgContainer);
            String nick = extension == null ? "我" : NickFormatter.format(extension.getSenderNick());
            builder.appendSpans(nick,
                            new ForegroundColorSpan(Color.WHITE),
                            new ColorClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (clickConsumer != null)
                                        Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                                }
                            })
                    .appendSpan(" 之前在本房间由于不明原因退出交友匹配，" + "此次匹配展示为上次数据", new ForegroundColorSpan(accentColor));
            msgContainer.setText(builder.build());
            msgContainer.setOnClickListener(null);
            msgContainer.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Picks the text by subtype. The three CONVERT levels produce a summon result through
         * buildFairyResult with a tier label. DRAW_GIFT L3 to L5 and DRAW_BALL L3 share one reward
         * prefix; DRAW_GIFT and DRAW_BALL L1 to L2 use the other. Unknown subtypes leave
         * spanBuilder null and the row empty.
         */
        private void bindFairyMessage(ChatRoomMessage msg, TextView contentView) {
            if (!(msg.getAttachment() instanceof FairyMsgAttachment)) {
                return;
            }
            FairyMsgAttachment attachment = (FairyMsgAttachment) msg.getAttachment();
            FairyMsgInfo fairyMsgInfo = attachment.getFairyMsgInfo();
            if (fairyMsgInfo == null) {
                return;
            }
            int secondType = attachment.getSecond();

            SpanBuilder spanBuilder = null;
            switch (secondType) {
                case CustomAttachment.CUSTOM_MSG_SUB_CONVERT_L1:
                    spanBuilder = buildFairyResult(contentView, fairyMsgInfo, "初级召唤");
                    break;
                case CustomAttachment.CUSTOM_MSG_SUB_CONVERT_L2:
                    spanBuilder = buildFairyResult(contentView, fairyMsgInfo, "史诗召唤");
                    break;
                case CustomAttachment.CUSTOM_MSG_SUB_CONVERT_L3:
                    spanBuilder = buildFairyResult(contentView, fairyMsgInfo, "传说召唤");
                    break;
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_GIFT_L3:
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_GIFT_L4:
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_GIFT_L5:
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_BALL_L3:
                    spanBuilder = buildFairyReward(contentView, fairyMsgInfo, "好运爆棚！");
                    break;
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_GIFT_L1:
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_GIFT_L2:
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_BALL_L1:
                case CustomAttachment.CUSTOM_MSG_SUB_DRAW_BALL_L2:
                    spanBuilder = buildFairyReward(contentView, fairyMsgInfo, "厉害了！");
                    break;
                default:
                    break;
            }
            if (spanBuilder != null) {
                // The join link opening HomeFairyActivity is added only while OpenBoxHelper
                // reports the fairy feature available. Otherwise the line has no trailing link.
                if (OpenBoxHelper.isFairyAvailable()) {
                    spanBuilder.appendSpan(" 去参加!", new ColorClickableSpan(Color.parseColor("#FFBC51")) {
                        @Override
                        public void onClick(@NonNull View widget) {
                            // Each tap records a statistics event before opening the fairy page
                            // with the adapter's context.
                            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_TREASURE_ELF_SCREEN_ENTRANCE_CLICK, "精灵夺宝公屏入口点击");
                            HomeFairyActivity.start(MessageAdapter.this.context);
                        }
                    });
                }
                contentView.setOnClickListener(null);
                contentView.setMovementMethod(new LinkMovementMethod());
                contentView.setText(spanBuilder.build());
            }
        }

        /**
         * Null or empty nicks are written back to the attachment as "" before formatting, so
         * NickFormatter.format never receives null here. The badge is omitted for users who are
         * not new.
         */
        private void bindCollectRoom(TextView textView, RoomTipAttachment attachment, ChatRoomMessage msg) {
            if (TextUtils.isEmpty(attachment.getNick())) {
                attachment.setNick("");
            }
            textView.setText(new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpan(NickFormatter.format(attachment.getNick()), new ForegroundColorSpan(accentColor))
                    .appendSpan(" 收藏了房间", new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * A non-compound attachment shows the unsupported tip. A compound attachment with another
         * subtype returns and leaves the row empty. The nick link sends giftBean's uid as a
         * string, not the message sender.
         */
        @SuppressLint("CheckResult")
        private void bindGiftCompound(final ChatRoomMessage msg, TextView contentView) {
            if (!(msg.getAttachment() instanceof GiftCompoundAttachment)) {
                contentView.setTextColor(Color.WHITE);
                contentView.setText(contentView.getResources().getText(R.string.not_support_message_tip));
                return;
            }
            GiftCompoundAttachment giftCompound = (GiftCompoundAttachment) msg.getAttachment();
            int second = giftCompound.getSecond();
            if (second != CustomAttachment.CUSTOM_MSG_SUB_GIFT_COMPOUND) {
                return;
            }
            final GiftCompoundMsgBean giftBean = giftCompound.getMsgBean();
            SpanBuilder spanBuilder = new SpanBuilder(contentView);
            spanBuilder.appendSpans(giftBean.getNick(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (clickConsumer != null)
                        Single.just(String.valueOf(giftBean.getUid())).subscribe(clickConsumer);
                }
            })
                    .appendSpan(giftBean.getMsg(), new ForegroundColorSpan(colorWhite))
                    .appendSpan(giftBean.getGiftName(), new ForegroundColorSpan(highlightColor));
            contentView.setText(spanBuilder.build());
            contentView.setOnClickListener(null);
            contentView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Text-only line naming the target. It has no spans, so the row keeps onClick, which
         * resolves handleUid when positive and otherwise the sender account.
         */
        private void bindAdminHoldUpMic(TextView textView, RoomQueueMsgAttachment attachment) {
            String targetNick = NickFormatter.format(attachment.targetNick);
            textView.setText(new SpanBuilder(textView)
                    .appendSpan("管理员将 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(targetNick, new ForegroundColorSpan(accentColor))
                    .appendSpan(" 抱上麦 ", new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * A missing MiniWorldInfo throws UnsupportedOperationException. bindMessage catches it and
         * shows the unsupported-message tip instead.
         */
        private void bindJoinMiniWorld(int adapterPosition, ChatRoomMessage message, TextView textView) {
            if (!(message.getAttachment() instanceof JoinMiniWorldAttachment)) {
                return;
            }
            textView.setTextColor(Color.WHITE);
            JoinMiniWorldAttachment attachment = (JoinMiniWorldAttachment) message.getAttachment();
            if (attachment.getMiniWorldInfo() == null) {
                throw new UnsupportedOperationException();
            }
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Builds a welcome line with two links. The nick opens a UserInfoDialog for the
         * attachment's uid. The world name calls clickListener.onJoinMiniWorldClick with the
         * position captured at bind time. Null or empty nick and world name become "", so each
         * link still has text: the padding spaces and brackets.
         */
        private void bindJoinMiniWorldNotice(int adapterPosition, ChatRoomMessage message, TextView textView) {
            if (!(message.getAttachment() instanceof JoinMiniWorldNoticeAttachment)) {
                return;
            }
            JoinMiniWorldNoticeAttachment attachment = (JoinMiniWorldNoticeAttachment) message.getAttachment();
            String nick = TextUtils.isEmpty(attachment.getNick()) ? "" : attachment.getNick();
            String worldName = TextUtils.isEmpty(attachment.getWorldName()) ? "" : attachment.getWorldName();
            textView.setText(new SpanBuilder(textView)
                    .appendText("欢迎")
                    .appendSpans(" " + nick + " ", new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            new UserInfoDialog(MessageAdapter.this.context, attachment.getUid()).show();
                        }
                    }, new ForegroundColorSpan(highlightColor))
                    .appendText("加入")
                    .appendSpans(" 【" + worldName + "】 ", new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickListener != null) {
                                clickListener.onJoinMiniWorldClick(adapterPosition);
                            }
                        }
                    })
                    .build());
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Two clickable nicks. The target sends attachment.uid as it is; the operator sends
         * handleUid converted to a string. Both skip the call when clickConsumer is null.
         */
        private void bindDownMicNotice(TextView textView, RoomQueueMsgAttachment attachment) {
            String optUserNick = NickFormatter.format(attachment.handleNick);
            String targetNick = NickFormatter.format(attachment.targetNick);
            textView.setText(new SpanBuilder(textView)
                    .appendSpans(targetNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(attachment.uid).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 被 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpans(optUserNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(attachment.handleUid + "").subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 请下麦 ", new ForegroundColorSpan(colorWhite50))
                    .build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Same layout and link targets as bindDownMicNotice, with the wording for being asked to
         * leave the room.
         */
        private void bindKickRoomNotice(TextView textView, RoomQueueMsgAttachment attachment) {
            String optUserNick = NickFormatter.format(attachment.handleNick);
            String targetNick = NickFormatter.format(attachment.targetNick);
            textView.setText(new SpanBuilder(textView)
                    .appendSpans(targetNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(attachment.uid).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 被 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpans(optUserNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(attachment.handleUid + "").subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 请出房间 ", new ForegroundColorSpan(colorWhite50))
                    .build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Renders only the server-notify subtype; other subtypes leave the row empty. 0x80FFFFFF
         * is white at half alpha, written as a literal instead of using colorWhite50.
         */
        private void bindLuckyBagNotice(final ChatRoomMessage message, TextView contentView) {
            RoomReceivedLuckyGiftAttachment attachment = (RoomReceivedLuckyGiftAttachment) message.getAttachment();
            if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_LUCKY_GIFT_SERVER_NOTIFY) {
                LuckyBagNoticeInfo luckyBagNoticeInfo = attachment.getLuckyBagNoticeInfo();
                String nick = NickFormatter.format(luckyBagNoticeInfo.getNick());
                contentView.setText(new SpanBuilder(contentView)
                        .appendSpan("恭喜 ", new ForegroundColorSpan(0x80FFFFFF))
                        .appendSpan(nick, new ForegroundColorSpan(highlightColor))
                        .appendSpan("在", new ForegroundColorSpan(0x80FFFFFF))
                        .appendSpan(luckyBagNoticeInfo.getRoomTitle() + "", new ForegroundColorSpan(highlightColor))
                        .appendSpan("房间通过 ", new ForegroundColorSpan(0x80FFFFFF))
                        .appendSpan(luckyBagNoticeInfo.getLuckyBagName() + " ", new ForegroundColorSpan(highlightColor))
                        .appendSpan(",开出", new ForegroundColorSpan(0x80FFFFFF))
                        .appendSpan(luckyBagNoticeInfo.getGiftName() + "", new ForegroundColorSpan(highlightColor))
                        .build());
            }
        }


        /**
         * Renders a welcome sent by one user to another: the sender's badges and nick, the first
         * content part, the target's nick, then the rest. When the current user is the target but
         * not the sender, a follow button is appended. It is clickable while the sender is not yet
         * followed, and grey after a follow made through it.
         */
        private void bindWelcome(ChatRoomMessage msg, TextView msgContainer, final int position) {
            // Set before the early returns, so even a row that returns early has span handling and
            // no row-level click.
            msgContainer.setOnClickListener(null);
            msgContainer.setMovementMethod(new LinkMovementMethod());

            if (!(msg.getAttachment() instanceof WelcomeAttachment)) return;
            WelcomeInfo welcomeInfo = ((WelcomeAttachment) msg.getAttachment()).getWelcomeInfo();
            if (welcomeInfo == null) return;
            ChatRoomMessageExtension senderExt = msg.getChatRoomMessageExtension();
            // Badge resource, level URL and official flag are all read from the sender's message
            // extension through NobleUtil.
            String remoteBadge = NobleUtil.getResource("badge", msg);
            String url = NobleUtil.getLevel("experUrl", msg);
            boolean isOfficial = NobleUtil.getIsOfficial(UserInfo.IS_OFFICIAL, msg);
            final String fromAccount = msg.getFromAccount();

            SpanBuilder builder = new SpanBuilder(msgContainer)
                    .appendDrawable(isOfficial ? ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_user_official_13dp, null) : null,
                            iconWidth,
                            iconHeight)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendImage(NobleUtil.getLocalResourcePath(remoteBadge),
                            iconWidth,
                            iconHeight);

            String oacName = NobleUtil.getLevel(UserInfo.OAC_NAME, msg).trim();
            String oacIcon = NobleUtil.getLevel(UserInfo.OAC_ICON, msg);
            // The OAC badge is drawn as image with text only when name, icon and sender extension
            // all exist. With an icon alone it falls back to a 20 dp image, and with no icon
            // nothing is added.
            if (!TextUtils.isEmpty(oacName) && !TextUtils.isEmpty(oacIcon) && senderExt != null) {
                builder.appendImageWithText(oacIcon, oacName);
            } else if (!TextUtils.isEmpty(oacIcon)) {
                builder.appendUrlImage(oacIcon, DensityUtils.dip2px(msgContainer.getContext(), 20));
            }

            builder.appendImage(url, levelIconWidth, levelIconHeight);

            //铭牌
            String nameplateWord = NobleUtil.getNamePlate(UserInfo.NAMEPLATE_WORD, msg).trim();
            String nameplateUrl = NobleUtil.getNamePlate(UserInfo.NAMEPLATE_PIC, msg);
            // Nameplate follows the same rule as the OAC badge: image with text when both word and
            // picture exist, a 20 dp picture when only the URL exists.
            if (!TextUtils.isEmpty(nameplateWord) && !TextUtils.isEmpty(nameplateUrl)) {
                builder.appendImageWithText(nameplateUrl, nameplateWord);
            } else if (!TextUtils.isEmpty(nameplateUrl)) {
                builder.appendUrlImage(nameplateUrl, DensityUtils.dip2px(msgContainer.getContext(), 20));
            }

            String nick = senderExt == null ? "我" : NickFormatter.format(senderExt.getSenderNick());
            builder.appendSpans(nick, new ForegroundColorSpan(colorWhite50), new ColorClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    Single.just(String.valueOf(msg.getFromAccount())).doOnSuccess(clickConsumer).subscribe();
                }
            })
                    .appendSpan("：" + welcomeInfo.getLastConent(), new ForegroundColorSpan(colorWhite))
                    .appendSpans(welcomeInfo.getTargetNick(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            Single.just(String.valueOf(welcomeInfo.getTargetUid())).doOnSuccess(clickConsumer).subscribe();
                        }
                    })
                    .appendSpan(welcomeInfo.getNextContent(), new ForegroundColorSpan(colorWhite));

            // isMyseft checks against the current user. A welcome the current user sent, or one
            // aimed at someone else, gets no button.
            if (!UserModel.get().isMyseft(fromAccount) && UserModel.get().isMyseft(welcomeInfo.getTargetUid())) {
                if (!welcomeInfo.isFans()) {
                    builder.appendText(" ").appendClickableDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_room_attent, null),
                            MagicIndicatorUtils.dip2px(context, 47),
                            MagicIndicatorUtils.dip2px(context, 17),
                            new ColorClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // isConnecting acts as a debounce. Taps while the praise
                                    // request is in flight do nothing.
                                    if (welcomeInfo.isConnecting()) return;

                                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_FOLLOW_HIM, "关注TA");
                                    welcomeInfo.setConnecting(true);
                                    // Follows the welcome's sender, whose account is parsed to a
                                    // long by AccountUtils.toLong.
                                    PraiseModel.get().praise(AccountUtils.toLong(msg.getFromAccount()), true)
                                            .compose(RxHelper.bindContext(MessageAdapter.this.context))
                                            .subscribe(new DontWarnObserver<String>() {
                                                @Override
                                                public void accept(String s, String errorMsg) {
                                                    super.accept(s, errorMsg);
                                                    // The flag is cleared on both outcomes, so a failed
                                                    // request can be retried with another tap.
                                                    welcomeInfo.setConnecting(false);
                                                    if (errorMsg != null) {
                                                        ToastUtils.show(errorMsg);
                                                    } else {
                                                        // On success the WelcomeInfo inside the attachment
                                                        // is changed in place and the row is rebound at its
                                                        // bind-time position. The next bind then takes the
                                                        // grey-button branch.
                                                        welcomeInfo.setFans(true);
                                                        welcomeInfo.setShowAttentedBtn(true);
                                                        adapter.notifyItemChanged(position);
                                                    }
                                                }
                                            });
                                }
                            });
                } else {
                    //已关注时显示灰色按钮
                    if (welcomeInfo.isShowAttentedBtn()) {
                        // The grey icon needs isShowAttentedBtn, which the success callback above
                        // sets. A fan without that flag gets no button at all.
                        builder.appendText(" ").appendDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_room_attent_gray, null),
                                MagicIndicatorUtils.dip2px(context, 47),
                                MagicIndicatorUtils.dip2px(context, 17));
                    }
                }
            }

            msgContainer.setText(builder.build());
        }

        /**
         * The whole content goes into one green span. Null or empty content is skipped by
         * appendSpan and leaves the row empty.
         */
        private void bindColoredText(TextView msgContainer, String content) {
            SpanBuilder builder = new SpanBuilder(msgContainer);
            builder.appendSpan(content, new ForegroundColorSpan(ContextCompat.getColor(MessageView.this.getContext(), R.color.color_34D08B)))
                    .build();
            msgContainer.setText(builder.build());
        }

        /**
         * Looks up each listed gift id in GiftModel and attaches the GiftInfo found; ids it does
         * not know keep their current GiftInfo. The prize list then prints, for each gift with
         * info, its value, icon, count and a "、" separator. Gifts without info are left out.
         */
        private void bindMultiLuckyGift(TextView textView, MultiLuckyGiftAttachment attachment, ChatRoomMessage msg) {
            LuckyBagGifts mGiftInfo = attachment.getMultiLuckyGiftReceiveInfo();
            for (int i = 0; i < mGiftInfo.getGiftList().size(); i++) {
                GiftInfo giftInfo = GiftModel.get().findGiftInfoById((mGiftInfo.getGiftList().get(i)).getGiftId());
                if (giftInfo != null) mGiftInfo.getGiftList().get(i).setGiftInfo(giftInfo);
            }
            String nick = NickFormatter.format(attachment.getMultiLuckyGiftReceiveInfo().getNick());
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 全麦送出 ", new ForegroundColorSpan(getResources().getColor(R.color.white)));
            builder.appendSpan(mGiftInfo.getGiftName() + "给", new ForegroundColorSpan(MessageView.this.getResources().getColor(R.color.white)))
                    .appendSpans(mGiftInfo.getUser().getNick(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(mGiftInfo.getUser().getUid() + "").subscribe(clickConsumer);
                        }
                    });
            builder.appendText(",爆出了");
            for (GiftList giftInfo : mGiftInfo.getGiftList()) {
                if (giftInfo.getGiftInfo() != null) {
                    builder.appendText("价值" + giftInfo.getGiftInfo().getGoldPrice() + "钻石的")
                            .appendImage(giftInfo.getGiftInfo().getGiftUrl(), giftIconSize, giftIconSize)
                            .appendSpan("X" + (giftInfo).getGiftNum(), new ForegroundColorSpan(MessageView.this.getResources().getColor(R.color.white)))
                            .appendText("、");
                }
            }
            // Deletes the final separator. For example, two prizes end in "…X2、", which becomes
            // "…X2".
            builder.text.delete(builder.text.length() - 1, builder.text.length());//移除末尾一个字符
            textView.setText(builder.build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Three cases by subtype. Start shows a fixed line. Finish names the highest bidder from
         * getCurMaxUid, with the first rival's amount and the auction owner, both names resolved
         * through UserInfoHelper; it shows a no-bids line when curMaxUid is 0 or less. Any other
         * subtype shows the sender's nick and the first rival's amount as a bid.
         */
        private void bindAuction(final ChatRoomMessage message, TextView textView, CustomAttachment attachment) {
            String nickName = message.getChatRoomMessageExtension().getSenderNick();
            if (nickName == null) {
                nickName = "";
            }
            String name;
            AuctionAttachment auctionAttachment = (AuctionAttachment) attachment;
            SpanBuilder builder = new SpanBuilder(textView);
            //房主开始竞拍
            if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_AUCTION_START) {
                builder.appendSpan("房主 开启了竞拍", new ForegroundColorSpan(highlightColor));
            } else if (attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_AUCTION_FINISH) {
                //房主结束竞拍
                if (auctionAttachment.getAuctionInfo().getCurMaxUid() > 0) {
                    name = UserInfoHelper.getUserDisplayName("" + auctionAttachment.getAuctionInfo().getCurMaxUid());
                    String name2 = UserInfoHelper.getUserDisplayName("" + auctionAttachment.getAuctionInfo().getAuctUid());
                    builder.appendSpan(name, new ForegroundColorSpan(highlightColor))
                            .appendText(" 以" + auctionAttachment.getAuctionInfo().getRivals().get(0).getAuctMoney() + "钻石拍下 ")
                            .appendSpan(name2, new ForegroundColorSpan(highlightColor));
                } else {
                    builder.appendSpan("房主  结束了竞拍，当前暂无人出价", new ForegroundColorSpan(highlightColor));
                }
            } else {
                builder.appendSpan(nickName, new ForegroundColorSpan(highlightColor))
                        .appendText(" 出价" + auctionAttachment.getAuctionInfo().getRivals().get(0).getAuctMoney() + "钻石");
            }
            textView.setText(builder.build());
        }

        /**
         * Lists every receiver as a clickable nick followed by a comma and deletes the final
         * comma. The gift icon and count come next. For example, receivers A and B give "… 送给
         * A,B[icon] X3". A null gift yields an empty URL, and appendImage then adds no icon.
         */
        private void bindGiftBatch(final TextView textView, GiftBatchAttachment attachment, ChatRoomMessage msg) {
            GiftInfo mGiftInfo = attachment.getGiftMultiReceiverInfo().getGift();
            String nick = NickFormatter.format(attachment.getGiftMultiReceiverInfo().getNick());
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 送给 ", new ForegroundColorSpan(getResources().getColor(R.color.white)));
            for (final GiftReceiver targetUser : attachment.getGiftMultiReceiverInfo().getTargetUsers()) {
                builder.appendSpans(targetUser.getNick(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickConsumer != null)
                            Single.just(targetUser.getUid() + "").subscribe(clickConsumer);
                    }
                })
                        .appendText(",");
            }
            // Removes the comma after the last receiver. Each receiver's link keeps its own uid.
            builder.text.delete(builder.text.length() - 1, builder.text.length());//to remove last ","
            builder.appendImage(mGiftInfo == null ? "" : mGiftInfo.getGiftUrl(), giftIconSize, giftIconSize)
                    .appendSpan(" X" + attachment.getGiftMultiReceiverInfo().getGiftNum(), new ForegroundColorSpan(MessageView.this.getResources().getColor(R.color.white)));
            textView.setText(builder.build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Same layout as bindMultiLuckyGift, but the lookup result is always assigned. An id
         * GiftModel does not know sets GiftInfo to null, and that gift is left out of the prize
         * list.
         */
        private void bindLuckyGift(TextView textView, MultiLuckyGiftAttachment attachment, ChatRoomMessage msg) {
            LuckyBagGifts mGiftInfo = attachment.getMultiLuckyGiftReceiveInfo();
            for (int i = 0; i < mGiftInfo.getGiftList().size(); i++) {
                GiftInfo giftInfo = GiftModel.get().findGiftInfoById((mGiftInfo.getGiftList().get(i)).getGiftId());
                mGiftInfo.getGiftList().get(i).setGiftInfo(giftInfo);
            }
            String nick = NickFormatter.format(attachment.getMultiLuckyGiftReceiveInfo().getNick());
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 送出 ", new ForegroundColorSpan(getResources().getColor(R.color.white)));
            builder.appendSpan(mGiftInfo.getGiftName() + "给", new ForegroundColorSpan(MessageView.this.getResources().getColor(R.color.white)))
                    .appendSpans(mGiftInfo.getUser().getNick(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(mGiftInfo.getUser().getUid() + "").subscribe(clickConsumer);
                        }
                    });
            builder.appendText(",爆出了");
            for (GiftList giftInfo : mGiftInfo.getGiftList()) {
                if (giftInfo.getGiftInfo() != null) {
                    builder.appendText("价值" + giftInfo.getGiftInfo().getGoldPrice() + "钻石的礼物")
                            .appendImage(giftInfo.getGiftInfo().getGiftUrl(), giftIconSize, giftIconSize)
                            .appendSpan("X" + (giftInfo).getGiftNum(), new ForegroundColorSpan(MessageView.this.getResources().getColor(R.color.white)))
                            .appendText("、");
                }
            }
            // Drops the final "、" after the last listed prize, as in bindMultiLuckyGift.
            builder.text.delete(builder.text.length() - 1, builder.text.length());//移除末尾一个字符
            textView.setText(builder.build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Same receiver list and comma removal as bindGiftBatch. The magic icon comes from
         * MagicModel by id and is omitted when unknown or blank. With isNeedExplode false, both
         * explosion spans are empty strings that appendSpan skips. A null receiver info returns
         * with the row empty.
         */
        private void bindMagicBatch(TextView textView, MagicBatchAttachment attachment, ChatRoomMessage msg) {
            MagicMultiReceiverInfo magicBatchInfo = attachment.getMagicMultiReceiverInfo();
            if (magicBatchInfo == null) return;
            MagicInfo magicInfo = MagicModel.get().getMagicInfo(magicBatchInfo.getMagicId());
            String nick = NickFormatter.format(magicBatchInfo.getNick());
            boolean isNeedExplode = magicBatchInfo.isNeedShowExplode();
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 给 ", new ForegroundColorSpan(getResources().getColor(R.color.white)));
            for (final MagicReceiver targetUser : magicBatchInfo.getTargetUsers()) {
                builder.appendSpans(targetUser.getNick(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickConsumer != null)
                            Single.just(targetUser.getUid() + "").subscribe(clickConsumer);
                    }
                })
                        .appendText(",");
            }
            // Removes the comma after the last receiver, leaving " 施魔法 " right after the final
            // nick.
            builder.text.delete(builder.text.length() - 1, builder.text.length());
            builder.appendSpan(" 施魔法 ", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendImage(magicInfo == null || TextUtils.isEmpty(magicInfo.getIcon()) ? "" : magicInfo.getIcon(), giftIconSize, giftIconSize)
                    .appendSpan(" X" + magicBatchInfo.getNumber(), new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendSpan(isNeedExplode ? " 并 " : "", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendSpan(isNeedExplode ? " 触发暴击 " : "", new ForegroundColorSpan(highlightColor));
            textView.setText(builder.build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Writes one entry per receive info, skipping entries with no results or an unknown face
         * id. Each entry shows badge and nick, then one image per result index. A line break
         * follows the nick when there are several results. Images are textBubbleSize square unless
         * the face needs another shape.
         */
        private void bindFaceMessage(TextView textView, FaceAttachment attachment, ChatRoomMessage msg) {
            SpanBuilder builder = new SpanBuilder(textView);
            List<FaceReceiveInfo> infos = attachment.getFaceReceiveInfos();
            for (int j = 0; j < infos.size(); j++) {
                FaceReceiveInfo faceReceiveInfo = infos.get(j);
                FaceInfo faceInfo = DynamicFaceModel.get().findFaceInfoById(faceReceiveInfo.getFaceId());
                if (faceReceiveInfo.getResultIndexes() == null || faceReceiveInfo.getResultIndexes().size() <= 0 || faceInfo == null) {
                    continue;
                }
                String receiveNick = NickFormatter.format(faceReceiveInfo.getNick());
                builder.appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                        .appendSpan(receiveNick, new ForegroundColorSpan(colorWhite50))
                        .appendSpan(": " + (faceReceiveInfo.getResultIndexes().size() > 1 ? "\n" : ""),
                                new ForegroundColorSpan(colorWhite50));
                List<Integer> lists = faceReceiveInfo.getResultIndexes();
                int width = textBubbleSize;
                int height = textBubbleSize;
                for (Integer integer : lists) {
                    // For the face with id 17 or EN name shaizi, the height is width / 1.36. For
                    // example, 90 px wide gives 66 px high.
                    if (faceInfo.getId() == 17 || "shaizi".equals(faceInfo.getENName())) {
                        height = (int) (((float) width) / 1.36f);
                    }
                    // For id 24 or pukepai, the width is faceLargeSize and the height
                    // faceLargeSize / 0.7. For example, 66 px wide gives 94 px high.
                    if (faceInfo.getId() == 24 || "pukepai".equals(faceInfo.getENName())) {
                        width = faceLargeSize;
                        height = (int) (((float) faceLargeSize) / 0.7f);
                    }
                    builder.appendImage(faceInfo.getFacePath(integer), width, height);
                }
                // Adds a line break between entries; the last index of the full list gets none.
                builder.appendText(infos.size() - 1 == j ? "" : "\n");
            }
            textView.setText(builder.build());
        }

        /**
         * Single-receiver gift: a clickable sender (message account), the " 送给 " text, a clickable
         * receiver (targetUid), the gift icon and "X" plus the count. A null receive info returns
         * with the row empty.
         */
        private void bindGift(final TextView textView, GiftAttachment attachment, ChatRoomMessage msg) {
            final GiftReceiveInfo mGiftInfo = attachment.getGiftReceiveInfo();
            if (mGiftInfo == null) return;
            String nick = NickFormatter.format(mGiftInfo.getNick());
            String targetNick = NickFormatter.format(mGiftInfo.getTargetNick());
            String giftNum = "X" + (mGiftInfo).getGiftNum();
            textView.setText(new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 送给 ", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendSpans(targetNick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just((mGiftInfo).getTargetUid() + "").subscribe(clickConsumer);
                        }
                    })
                    .appendImage(mGiftInfo.getGift() == null ? "" : mGiftInfo.getGift().getGiftUrl(),
                            giftIconSize, giftIconSize)
                    .appendSpan(giftNum, new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * All-mic gift: no receiver names, just the clickable sender, the fixed all-mic text, the
         * icon (omitted for a null gift) and the count.
         */
        private void bindMultiGift(final TextView textView, MultiGiftAttachment attachment, ChatRoomMessage msg) {
            GiftInfo mGiftInfo = attachment.getMultiGiftReceiveInfo().getGift();
            String nick = NickFormatter.format(attachment.getMultiGiftReceiveInfo().getNick());

            textView.setText(new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 全麦送出 ", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendImage(mGiftInfo == null ? "" : mGiftInfo.getGiftUrl(), giftIconSize, giftIconSize)
                    .appendSpan("X" + attachment.getMultiGiftReceiveInfo().getGiftNum(), new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Renders only the open and renew subtypes of the noble header. Anything else, or a null
         * nobleInfo, leaves the row empty. The nick is plain text, so the row click stays active
         * but onClick finds no uid for this header.
         */
        private void bindNobleNotice(final ChatRoomMessage msg, TextView textView) {
            NobleAttachment nobleAttachment = (NobleAttachment) msg.getAttachment();
            NobleInfo nobleInfo = nobleAttachment.nobleInfo;
            if (nobleInfo == null) return;
            if (nobleAttachment.getFirst() != CustomAttachment.CUSTOM_MESS_HEAD_NOBLE) return;
            int second = nobleAttachment.getSecond();
            if (second != CustomAttachment.CUSTOM_MESS_SUB_OPENNOBLE && second != CustomAttachment.CUSTOM_MESS_SUB_RENEWNOBLE) return;
            String nick = NickFormatter.format(nobleAttachment.nick);
            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_system_notification);
            // Keeps the icon's aspect ratio at noticeIconHeight, with + 0f forcing float division.
            // For example, an intrinsic 60 x 30 drawable at a height of 42 px becomes 84 px wide.
            int width = (int) (drawable.getIntrinsicWidth() / (drawable.getIntrinsicHeight() + 0f) * noticeIconHeight);
            textView.setText(new SpanBuilder(textView)
                    .appendDrawable(drawable, width, noticeIconHeight)
                    .appendSpan(" 恭喜 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(nick, new ForegroundColorSpan(accentColor))
                    .appendSpan(" 在房间内" + ((second == CustomAttachment.CUSTOM_MESS_SUB_RENEWNOBLE ? "续费" : "开通") + "\""), new ForegroundColorSpan(colorWhite50))
                    .appendSpan(nobleInfo.getName(), new ForegroundColorSpan(accentColor))
                    .appendText("\"")
                    .build());
        }

        /**
         * Renders only member-entered notifications; the row stays empty for any other type. The
         * line holds the badges, nameplate, the entering nick (first target nick), an optional
         * quoted car name and a suffix chosen by fromType. The suffix is the recommended-entry
         * text for 1, a follow with a fromNick link for 2, and the plain entry text otherwise.
         */
        private void bindNotification(final ChatRoomMessage msg, TextView textView, int adapterPosition) {
            int fromType = 0;
            String fromNick = "";
            String fromUid = "";
            Map<String, Object> remoteExtension = msg.getRemoteExtension();
            if (remoteExtension != null) {
                // When the remote extension exists, fromType is unboxed to int, so it must hold an
                // Integer under that key.
                fromType = ((int) remoteExtension.get("fromType"));
                fromNick = ((String) remoteExtension.get("fromNick"));
                fromUid = ((String) remoteExtension.get("fromUid"));
            }

            ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) msg.getAttachment();
            List<String> targetNicks = attachment.getTargetNicks();
            String targetNick = "";
            if (targetNicks != null && targetNicks.size() > 0) {
                // Only the first target nick is shown, and only when the list is non-empty;
                // otherwise the nick span is skipped as empty.
                targetNick = NickFormatter.format(attachment.getTargetNicks().get(0));
            }
            if (attachment.getType() != NotificationType.ChatRoomMemberIn) {
                return;
            }
            String carNickName = NobleUtil.getCarName("carName", msg);
            boolean isOfficial = NobleUtil.getIsOfficial(UserInfo.IS_OFFICIAL, msg);
            // The car name gets quotes only when present. An empty one leaves both the car text
            // and its lead-in out.
            if (!TextUtils.isEmpty(carNickName)) {
                carNickName = "\"" + carNickName + "\"";
            }
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendDrawable(isOfficial ? ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_user_official_13dp, null) : null,
                            iconWidth,
                            iconHeight)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight);

            //铭牌
            String nameplateUrl = NobleUtil.getNamePlate(UserInfo.NAMEPLATE_PIC, msg);
            String nameplateWord = NobleUtil.getNamePlate(UserInfo.NAMEPLATE_WORD, msg).trim();
            if (!TextUtils.isEmpty(nameplateWord) && !TextUtils.isEmpty(nameplateUrl)) {
                builder.appendImageWithText(nameplateUrl, nameplateWord);
            } else if (!TextUtils.isEmpty(nameplateUrl)) {
                builder.appendUrlImage(nameplateUrl, DensityUtils.dip2px(textView.getContext(), 20));
            }

            // Tapping the entering nick sends the message's sender account, not a uid taken from
            // the attachment.
            builder.appendSpans(targetNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).doOnSuccess(clickConsumer).subscribe();
                        }
                    })
                    .appendSpan(TextUtils.isEmpty(carNickName) ? "" : " 驾着 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(carNickName, new ForegroundColorSpan(accentColor));

            String addMsg = " 进入了房间 ";
            if (fromType == 1)
                addMsg = " 根据首页推荐进入了房间";
            if (fromType == 2) {
                // Copied into a final local so the click span below can capture it.
                final String finalFromUid = fromUid;
                addMsg = " 进入了房间";
                builder.appendSpan(" 跟随 ", new ForegroundColorSpan(colorWhite))
                        .appendSpans(fromNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (clickConsumer != null)
                                    Single.just(finalFromUid).doOnSuccess(clickConsumer).subscribe();
                            }
                        });
            }
            builder.appendSpan(addMsg, new ForegroundColorSpan(colorWhite));
            // The welcome button is shown only while the current user is on mic, for entries that are not
            // the current user's own, and only if this message has not already been welcomed here.
            if (AvRoomDataManager.get().isCurrentUserOnMic()
                    && !UserModel.get().isMyseft(msg.getFromAccount())
                    && !ExtensionUtil.isWelcomeLocal(msg)) {
                // A tap marks the message as welcomed locally and rebinds the row at once. The
                // rebound row fails the isWelcomeLocal check and loses the button before the
                // network work finishes.
                builder.appendClickableDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_room_welcome, null),
                        MagicIndicatorUtils.dip2px(context, 47),
                        MagicIndicatorUtils.dip2px(context, 17),
                        new ColorClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_WELCOME_HIM, "欢迎TA");
                                ExtensionUtil.setWelcomeLocal(msg, true);
                                adapter.notifyItemChanged(adapterPosition);

                                long uid = AccountUtils.toLong(msg.getFromAccount());
                                // Combines the welcome config and the entrant's user info. Both
                                // must succeed to build the WelcomeInfo, which takes its content
                                // and fan flag from the config and its nick from the user info.
                                Single.zip(AvRoomModel.get().getWelcomeConfig(uid), UserModel.get().getUserInfo(uid), (config, userInfo) -> {
                                    WelcomeInfo welcomeInfo = new WelcomeInfo();
                                    welcomeInfo.setContent(config.getMsg());
                                    welcomeInfo.setTargetUid(uid);
                                    welcomeInfo.setTargetNick(userInfo.getNick());
                                    welcomeInfo.setFans(config.isFans());
                                    return welcomeInfo;
                                })
                                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .flatMap(welcomeInfo -> {
                                            WelcomeAttachment welcomeAttachment = new WelcomeAttachment();
                                            welcomeAttachment.setWelcomeInfo(welcomeInfo);
                                            return ImHelperUtils.sendChatRoomMessage(welcomeAttachment);
                                        })
                                        .doOnSuccess(sentMessage -> {
                                            // The sent message is handed to
                                            // IMNetEaseManager.addMessages. Failures are only
                                            // logged, and the final subscribe callbacks do
                                            // nothing.
                                            IMNetEaseManager.get().addMessages(sentMessage);
                                        })
                                        .doOnError(error -> {
                                            AbsNimLog.e("send welcome msg failed, error: " + error.getMessage());
                                        }).subscribe(sentMessage -> { }, error -> { });
                            }
                        });
            }
            // Text is set only after all spans, including the optional welcome button, are
            // appended.
            textView.setText(builder.build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Room-tip rows read "shared the room" for the share subtype and "followed the owner" for
         * any other. Tapping the row resolves to the attachment's uid in onClick.
         */
        private void bindFollowTip(TextView textView, RoomTipAttachment attachment, ChatRoomMessage msg) {
            if (TextUtils.isEmpty(attachment.getNick())) {
                attachment.setNick("");
            }
            textView.setText(new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpan(NickFormatter.format(attachment.getNick()), new ForegroundColorSpan(accentColor))
                    .appendSpan(attachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_TYPE_ROOM_TIP_SHARE_ROOM ? " 分享了房间" : " 关注了房主",
                            new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * Builds a chat line: official icon, new-user badge, noble badge, OAC badge, level icon,
         * nameplate, nick and content. Each decorative part is omitted when its data is missing. @
         * names are then recoloured, and a long-press handler is set only for other users'
         * messages.
         */
        private void bindTextMessage(ChatRoomMessage msg, TextView msgContainer) {
            ChatRoomMessageExtension senderExt = msg.getChatRoomMessageExtension();
            String remoteBadge = NobleUtil.getResource("badge", msg);
            String url = NobleUtil.getLevel("experUrl", msg);
            boolean isOfficial = NobleUtil.getIsOfficial(UserInfo.IS_OFFICIAL, msg);
            SpanBuilder builder = new SpanBuilder(msgContainer);
            builder.appendDrawable(isOfficial ? ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_user_official_13dp, null) : null,
                    iconWidth,
                    iconHeight)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendImage(NobleUtil.getLocalResourcePath(remoteBadge), iconWidth, iconHeight);

            String oacName = NobleUtil.getLevel(UserInfo.OAC_NAME, msg).trim();
            String oacIcon = NobleUtil.getLevel(UserInfo.OAC_ICON, msg);
            if (!TextUtils.isEmpty(oacName) && !TextUtils.isEmpty(oacIcon) && senderExt != null) {
                builder.appendImageWithText(oacIcon, oacName);
            } else if (!TextUtils.isEmpty(oacIcon)) {
                builder.appendUrlImage(oacIcon, DensityUtils.dip2px(msgContainer.getContext(), 20));
            }

            builder.appendImage(url, levelIconWidth, levelIconHeight);

            //铭牌
            String nameplateWord = NobleUtil.getNamePlate(UserInfo.NAMEPLATE_WORD, msg).trim();
            String nameplateUrl = NobleUtil.getNamePlate(UserInfo.NAMEPLATE_PIC, msg);
            if (!TextUtils.isEmpty(nameplateWord) && !TextUtils.isEmpty(nameplateUrl)) {
                builder.appendImageWithText(nameplateUrl, nameplateWord);
            } else if (!TextUtils.isEmpty(nameplateUrl)) {
                builder.appendUrlImage(nameplateUrl, DensityUtils.dip2px(msgContainer.getContext(), 20));
            }

            String nick = senderExt == null ? "我" : NickFormatter.format(senderExt.getSenderNick());
            builder.appendSpan(nick, new ForegroundColorSpan(colorWhite50))
                    .appendSpan(": " + msg.getContent(),
                            new ForegroundColorSpan(getResources().getColor(R.color.white)));
            List<String> atUids = ExtensionUtil.getListExtension(msg, UserInfo.AT_UIDS);
            List<String> atNames = ExtensionUtil.getListExtension(msg, UserInfo.AT_NAMES);
            // When the current user sent the message, or is the i-th @ target, every literal
            // occurrence of the i-th @ name becomes pink. The search covers the whole built text,
            // including the sender's nick. atNames is read with the uid loop's index, so it must
            // be at least as long as atUids.
            if (!CollectionUtils.isEmpty(atUids) && !CollectionUtils.isEmpty(atNames)) {
                for (int i = 0; i < atUids.size(); i++) {
                    String atName = atNames.get(i);
                    String atUid = atUids.get(i);
                    if (Objects.equals(msg.getFromAccount(), String.valueOf(AuthModel.get().getCurrentUid())) ||
                            Objects.equals(atUid, String.valueOf(AuthModel.get().getCurrentUid()))) {
                        // Pattern.quote keeps the name literal, so "a.b" matches only "a.b" and
                        // never "axb".
                        Pattern pattern = Pattern.compile(Pattern.quote(atName));
                        // build() returns the builder's own SpannableStringBuilder, so the spans
                        // set below land in the text that is displayed.
                        Matcher matcher = pattern.matcher(builder.build().toString());
                        while (matcher.find()) {
                            int start = matcher.start();
                            int end = matcher.end();
                            builder.build().setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FD85C9)), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        }
                    }
                }
            }
            msgContainer.setText(builder.build());
            // Own messages get no long-press. Others pass the message, nick and row to
            // onLongPressMessage.
            if (Objects.equals(msg.getFromAccount(), String.valueOf(AuthModel.get().getCurrentUid()))) {
                msgContainer.setOnLongClickListener(null);
            } else {
                msgContainer.setOnLongClickListener(v -> onLongPressMessage(msg, nick, v));
            }
        }

        /**
         * Differs from bindBoxPrizeNormal only by the "获得" after the box type. The count is added
         * only when above 1. There is no click span, so row taps resolve the attachment uid in
         * onClick.
         */
        private void bindBoxPrize(ChatRoomMessage msg, TextView msgContainer) {
            RoomBoxPrizeAttachment attachment = (RoomBoxPrizeAttachment) msg.getAttachment();
            SpanBuilder builder = new SpanBuilder(msgContainer)
                    .appendSpan("厉害了 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(attachment.getNick() + " ", new ForegroundColorSpan(accentColor))
                    .appendSpan(attachment.getBoxTypeStr() + " 获得", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(attachment.getPrizeName(), new ForegroundColorSpan(Color.WHITE));
            if (attachment.getPrizeNum() > 1) {
                builder.appendSpan(" x" + attachment.getPrizeNum() + " ", new ForegroundColorSpan(accentColor));
            }
            msgContainer.setText(builder.build());
        }

        /**
         * Types 1 and 2 show the amount as diamonds; types 3 and 4 show it as a gift of that
         * value. Any other type leaves the row empty. The (int) cast drops any fraction of the
         * amount. The opener link sends getOpenRedEnvelopeId as it is; the owner link sends its id
         * through String.valueOf.
         */
        private void bindRedEnvelope(final ChatRoomMessage msg, TextView msgContainer) {
            if (!(msg.getAttachment() instanceof RedPackageRoomMsgAttachment)) {
                return;
            }
            final RedEnvelopeRoomMsg giftBean = ((RedPackageRoomMsgAttachment) msg.getAttachment()).getRedEnvelopeRoomMsg();
            String openNick = NickFormatter.format(giftBean.getOpenRedEnvelopeUserNick());
            String masterNick = NickFormatter.format(giftBean.getRedEnvelopeMasterNick());
            SpanBuilder spanBuilder = new SpanBuilder(msgContainer)
                    .appendSpans(openNick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(giftBean.getOpenRedEnvelopeId()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan("打开", new ForegroundColorSpan(0x80ffffff))
                    .appendSpans(masterNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(String.valueOf(giftBean.getRedEnvelopeMasterId())).subscribe(clickConsumer);
                        }
                    });
            switch (giftBean.getRedEnvelopeType()) {
                case 1:
                case 2:
                    spanBuilder.appendSpan("的红包领取了", new ForegroundColorSpan(0x80ffffff))
                            .appendSpan((int) giftBean.getAmount() + "钻石",
                                    new ForegroundColorSpan(accentColor));
                    msgContainer.setText(spanBuilder.build());
                    break;
                case 3:
                case 4:
                    spanBuilder.appendSpan("的红包领取了价值", new ForegroundColorSpan(0x80ffffff))
                            .appendSpan((int) giftBean.getAmount() + "钻石", new ForegroundColorSpan(accentColor))
                            .appendSpan("的礼物",
                                    new ForegroundColorSpan(0x80ffffff));
                    msgContainer.setText(spanBuilder.build());
                    break;
            }
        }

        /**
         * Welcome line with the user's nick (a space when user info is missing) and a rounded
         * button. While not followed, the button is coloured and clickable and forwards to
         * clickListener.onFollowRoomClick with the bind-time position. Once followed it is grey
         * with no click span, because appendSpans skips the null.
         */
        private void bindFollowOwner(int adapterPosition, ChatRoomMessage message, TextView textView) {
            if (!(message.getAttachment() instanceof RoomFollowOwnerAttachment)) {
                return;
            }
            textView.setTextColor(Color.WHITE);
            RoomFollowOwnerAttachment attachment = (RoomFollowOwnerAttachment) message.getAttachment();
            UserInfo userInfo = attachment.getUserInfo();
            String nick = userInfo == null ? " " : userInfo.getNick();
            boolean isFollow = attachment.isFollow();
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendText("欢迎")
                    .appendSpans(" " + nick + " ", new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            new UserInfoDialog(MessageAdapter.this.context, userInfo.getUid()).show();
                        }
                    }, new ForegroundColorSpan(highlightColor))
                    .appendText("关注房主不迷路哦");
            String followStr = isFollow ? "已关注" : "关注";
            // Button text size is the row's text size minus 2 sp minus 0.5, truncated. For
            // example, 42 px text at density 3 gives 42 - 6 - 0.5 = 35.5, so 35 px.
            builder.appendSpans(followStr, new RadiusBackgroundSpan(isFollow ? Color.parseColor("#C3C2CE") : ContextCompat.getColor(textView.getContext(), R.color.color_FFBD38),
                            DensityUtils.dip2px(textView.getContext(), 8),
                            Color.WHITE,
                            (int) (textView.getTextSize() - DensityUtils.sp2px(textView.getContext(), 2) - 0.5f),
                            DensityUtils.dip2px(textView.getContext(), 8),
                            DensityUtils.dip2px(textView.getContext(), 4)),
                    isFollow ? null : new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickListener != null) {
                                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_FOLLOW_CHAT_CLICK, "语音房_收藏公屏提示");
                                clickListener.onFollowRoomClick(adapterPosition);
                            }
                        }
                    });
            textView.setText(builder.build());
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Has no click span and keeps the row listener set by bindMessage. A tap therefore reaches
         * onClick, which follows the room when the user is not yet a room fan. The button's look
         * follows attachment.isFollow.
         */
        private void bindCollectRoomTip(int adapterPosition, ChatRoomMessage message, TextView textView) {
            if (!(message.getAttachment() instanceof RoomFollowOwnerAttachment2)) {
                return;
            }
            textView.setTextColor(Color.WHITE);
            RoomFollowOwnerAttachment2 attachment = (RoomFollowOwnerAttachment2) message.getAttachment();
            boolean isFollow = attachment.isFollow();
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendDrawable(context.getResources().getDrawable(R.drawable.bg_follow),
                            ScreenUtil.dip2px(16),
                            ScreenUtil.dip2px(16))
                    .appendText("收藏房间下次不迷路哦～");
            String followStr = isFollow ? "已收藏" : "收藏";
            builder.appendSpan(followStr, new RadiusBackgroundSpan(isFollow ? Color.parseColor("#C3C2CE") : ContextCompat.getColor(textView.getContext(), R.color.color_FFBD38),
                    DensityUtils.dip2px(textView.getContext(), 8),
                    Color.WHITE,
                    (int) (textView.getTextSize() - DensityUtils.sp2px(textView.getContext(), 2) - 0.5f),
                    DensityUtils.dip2px(textView.getContext(), 8),
                    DensityUtils.dip2px(textView.getContext(), 4)));
            textView.setText(builder.build());
        }

        /**
         * Single-target magic: clickable sender and target, the fixed text, the magic icon from
         * MagicModel (omitted when unknown or blank), and optional explosion text. A null received
         * info returns with the row empty.
         */
        private void bindMagic(TextView textView, MagicAttachment attachment, ChatRoomMessage msg) {
            MagicReceivedInfo magicInfo = attachment.getMagicReceivedInfo();
            if (magicInfo == null) {
                return;
            }
            final MagicInfo magic = MagicModel.get().getMagicInfo(magicInfo.getMagicId());
            boolean isNeedExplode = magicInfo.isNeedShowExplodeEffect();
            String nick = NickFormatter.format(magicInfo.getNick());
            String targetNick = NickFormatter.format(magicInfo.getTargetNick());
            textView.setText(new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 给 ", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendSpans(targetNick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(magicInfo.getTargetUid() + "").subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 施魔法 ", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendImage(magic == null || TextUtils.isEmpty(magic.getIcon()) ? "" : magic.getIcon(), giftIconSize, giftIconSize)
                    .appendSpan(isNeedExplode ? " 并 " : "", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendSpan(isNeedExplode ? " 触发暴击 " : "", new ForegroundColorSpan(highlightColor))
                    .build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Returns the builder unbuilt so bindFairyMessage can append its join link. The nick is
         * shortened by StringExtensionKt.subAndReplaceDot with 7. A tap posts
         * ShowUserInfoDialogEvent on RoomEventBus instead of using clickConsumer. The reward shows
         * getRewardShowValue, "钻", then the reward name.
         */
        private SpanBuilder buildFairyResult(TextView cv, @NonNull FairyMsgInfo fairyMsgInfo, String scroll) {
            return new SpanBuilder(cv)
                    .appendSpan("厉害了！", new ForegroundColorSpan(colorWhite))
                    .appendSpan(StringExtensionKt.subAndReplaceDot(fairyMsgInfo.getNick(), 7), new ColorClickableSpan(highlightColor, false) {
                        @Override
                        public void onClick(@NonNull View widget) {
                            RoomEventBus.get().post(new ShowUserInfoDialogEvent(String.valueOf(fairyMsgInfo.getUid())));
                        }
                    })
                    .appendSpan("在精灵夺宝中 " + scroll, new ForegroundColorSpan(colorWhite))
                    .appendSpan(fairyMsgInfo.getRewardShowValue() + "钻" + fairyMsgInfo.getRewardName(), new ForegroundColorSpan(accentColor));
        }

        /**
         * Renders only the success subtype; other subtypes leave the row empty. The nick is plain
         * text, and onClick resolves the tarot bean's uid for a row tap.
         */
        private void bindTarot(ChatRoomMessage message, TextView textView) {
            TarotAttachment mTarotAttachment = (TarotAttachment) message.getAttachment();
            if (mTarotAttachment.getSecond() == CustomAttachment.CUSTOM_MESS_TAROT_SUCCESS) {
                TarotMsgBean mTarotMsgBean = mTarotAttachment.getTarotMsgBean();
                String nick = NickFormatter.format(mTarotMsgBean.getNick());
                SpanBuilder size = new SpanBuilder(textView)
                        .appendSpan("恭喜 ", new ForegroundColorSpan(0x80FFFFFF))
                        .appendSpan(nick, new ForegroundColorSpan(highlightColor))
                        .appendSpan(" " + mTarotMsgBean.getDrawMsgText(), new ForegroundColorSpan(0x80FFFFFF))
                        .appendSpan(mTarotMsgBean.getDrawGoldNum() + "钻石", new ForegroundColorSpan(accentColor));
                textView.setText(size.build());
            }
        }

        /**
         * Reward variant of buildFairyResult with a caller-chosen prefix. The count is appended
         * only when the reward count is above 1.
         */
        private SpanBuilder buildFairyReward(TextView cv, @NonNull FairyMsgInfo fairyMsgInfo, String prefix) {
            SpanBuilder size = new SpanBuilder(cv)
                    .appendSpan(prefix, new ForegroundColorSpan(colorWhite))
                    .appendSpan(StringExtensionKt.subAndReplaceDot(fairyMsgInfo.getNick(), 7), new ColorClickableSpan(highlightColor, false) {
                        @Override
                        public void onClick(@NonNull View widget) {
                            RoomEventBus.get().post(new ShowUserInfoDialogEvent(String.valueOf(fairyMsgInfo.getUid())));
                        }
                    })
                    .appendSpan(" 在精灵夺宝中获得 ", new ForegroundColorSpan(colorWhite))
                    .appendSpan(fairyMsgInfo.getRewardName(), new ForegroundColorSpan(Color.WHITE));
            if (fairyMsgInfo.getRewardNum() > 1) {
                size.appendSpan(" x" + fairyMsgInfo.getRewardNum(), new ForegroundColorSpan(highlightColor));
            }
            return size;
        }

        /**
         * Fixed system line without spans. The row click stays active, but onClick finds no uid
         * for this header and returns.
         */
        private void bindHighQualityOn(TextView msgContainer) {
            msgContainer.setText(new SpanBuilder(msgContainer)
                    .appendSpan("消息: ", new ForegroundColorSpan(accentColor))
                    .appendSpan("管理员开启高音质模式 ", new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * Restores the state every binder starts from: empty text, default bubble background and
         * default padding. bindBubbleBackground and bindWishList change background and padding,
         * and recycled holders would otherwise carry those changes to unrelated messages.
         */
        private void resetBubble(TextView textView) {
            textView.setText("");
            textView.setBackgroundResource(R.drawable.shape_room_message_bg);
            textView.setPadding(bubblePaddingH, bubblePaddingV, bubblePaddingH, bubblePaddingV);
        }

        /**
         * Shared by the tip message with that exact content and by the room-info GIFT subtype.
         */
        private void bindGiftEffectClosed(TextView msgContainer) {
            msgContainer.setText(new SpanBuilder(msgContainer)
                    .appendSpan("消息: ", new ForegroundColorSpan(accentColor))
                    .appendSpan("管理员已关闭房间内礼物特效，点击底部“更多”图标即可开启", new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * The tip text comes from the attachment's RoomMessageViewNoticeInfo. An empty tip leaves
         * only the "消息: " prefix.
         */
        private void bindRoomNotice(TextView msgTxt, IMMessage message) {
            RoomNoticeAttachment msgAttachment = ((RoomNoticeAttachment) message.getAttachment());
            RoomMessageViewNoticeInfo roomMessageViewNoticeInfo = msgAttachment.getRoomMessageViewNoticeInfo();
            msgTxt.setText(new SpanBuilder(msgTxt)
                    .appendSpan("消息: ", new ForegroundColorSpan(accentColor))
                    .appendSpan(roomMessageViewNoticeInfo.getTips(), new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * Returns null for users without the new-user flag. appendDrawable ignores null, so no
         * placeholder is added. New users who also have the flow-team flag get the team variant.
         */
        private Drawable newUserBadge(ChatRoomMessage message) {
            boolean isNewUser = NobleUtil.getIsNewUser(UserInfo.IS_NEW_USER, message);
            boolean isFlowTeam = NobleUtil.getIsNewUser(UserInfo.IS_FLOW_TEAM, message);
            if (isNewUser) {
                return ResourcesCompat.getDrawable(getResources(), (isFlowTeam ? R.drawable.ic_new_user_team : R.drawable.ic_new_user), null);
            } else {
                return null;
            }
        }

        /**
         * Used for the close-screen subtype, with the message content as the tip text.
         */
        private void bindTipText(TextView contentView, String msgTips) {
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan("消息: ", new ForegroundColorSpan(accentColor))
                    .appendSpan(msgTips, new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * Lists invited members whose group is not 0: group 1 is the blue team, 2 the red team,
         * anything else an unknown team, each followed by "，". The final separator is then
         * deleted. When every member is in group 0, no text is set and the row stays empty. Map
         * iteration order decides the member order.
         */
        private void bindPkInvite(RoomPkAttachment roomPkAttachment, TextView textView) {
            Map<String, RoomPKInvitedUpMicMember> roomPKInvitedUpMicMemberMap = roomPkAttachment.getRoomPKInvitedUpMicMemberMap();
            SpanBuilder builder = new SpanBuilder(textView)
                    .appendText("房主/管理员邀请");

            boolean handleData = false;
            for (Map.Entry<String, RoomPKInvitedUpMicMember> entry : roomPKInvitedUpMicMemberMap.entrySet()) {
                RoomPKInvitedUpMicMember member = entry.getValue();
                //分组为0的成员不显示
                if (member.getGroupType() == 0) {
                    continue;
                }
                handleData = true;
                builder.appendSpans(member.getNick(), new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (clickConsumer != null)
                            Single.just(member.getUid()).subscribe(clickConsumer);
                    }
                })
                        .appendText("进入");
                if (member.getGroupType() == 2) {
                    builder.appendSpan("红队", new ForegroundColorSpan(textView.getResources().getColor(R.color.color_FB3D74)));
                    builder.appendText("，");
                } else if (member.getGroupType() == 1) {
                    builder.appendSpan("蓝队", new ForegroundColorSpan(textView.getResources().getColor(R.color.color_3291FC)));
                    builder.appendText("，");
                } else {
                    builder.appendSpan("未知队伍", new ForegroundColorSpan(colorWhite));
                    builder.appendText("，");
                }
            }
            if (handleData) {
                builder.text.delete(builder.text.length() - 1, builder.text.length());
                // builder.text is the same object that build() returns.
                textView.setText(builder.text);
                textView.setOnClickListener(null);
            }
        }

        /**
         * 愿望清单集齐消息，以整张图片作为消息内容
         *
         * @param message 消息
         * @param bubble  消息视图
         */
        private void bindWishList(ChatRoomMessage message, TextView bubble) {
            // Replaces the bubble with a fixed 171 x 35 dp image. Background and padding are
            // removed, and resetBubble restores them on the next bind of this holder. Tapping the
            // row sends the celebration through WishListModel in onClick.
            if (!(message.getAttachment() instanceof WishListAttachment)) {
                return;
            }
            bubble.setBackground(null);
            bubble.setTextColor(Color.WHITE);
            bubble.setPadding(0, 0, 0, 0);
            SpanBuilder builder = new SpanBuilder(bubble)
                    .appendDrawable(context.getResources().getDrawable(R.drawable.bg_wish_complete_msg),
                            ScreenUtil.dip2px(171),
                            ScreenUtil.dip2px(35));
            bubble.setText(builder.build());
        }

        /**
         * Always consumes the long press, even with no listener set, so a click is not also
         * delivered.
         */
        private boolean onLongPressMessage(ChatRoomMessage message, String nick, View view) {
            if (longClickListener != null) {
                longClickListener.onMessageLongClick(view, message.getFromAccount(), nick);
            }
            return true;
        }

        /**
         * Fixed line announcing that queuing mode was opened; it has no click spans.
         */
        private void bindAdminOpenRank(TextView msgContainer) {
            msgContainer.setText(new SpanBuilder(msgContainer)
                    .appendSpan("管理员", new ForegroundColorSpan(colorWhite))
                    .appendSpan("开启了", new ForegroundColorSpan(colorWhite50))
                    .appendSpan("排麦模式", new ForegroundColorSpan(colorWhite))
                    .build());
        }

        /**
         * The duration is formatted with %s, so any value type prints through its string form.
         */
        private void bindPkStart(RoomPkAttachment pkAttachment2, TextView messageBubbleText) {
            RoomPkData roomPkData = pkAttachment2.getRoomPkData();
            messageBubbleText.setText(new SpanBuilder(messageBubbleText)
                    .appendSpan(String.format(Locale.getDefault(), "PK开始啦！本次PK时间 %s 秒，快给喜欢的选手投票吧！", roomPkData.getDuration())
                            , new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        private void bindRankClosed(TextView msgContainer) {
            msgContainer.setText(new SpanBuilder(msgContainer)
                    .appendSpan("管理员", new ForegroundColorSpan(colorWhite))
                    .appendSpan("关闭了", new ForegroundColorSpan(colorWhite50))
                    .appendSpan("排麦模式", new ForegroundColorSpan(colorWhite))
                    .build());
        }

        private void bindPkModeClosed(TextView msgContainer) {
            msgContainer.setText(new SpanBuilder(msgContainer)
                    .appendSpan("管理员", new ForegroundColorSpan(colorWhite))
                    .appendSpan("关闭了", new ForegroundColorSpan(colorWhite50))
                    .appendSpan("房间 PK 模式", new ForegroundColorSpan(colorWhite))
                    .build());
        }

        /**
         * Vote mode 1 inserts "礼物多" and 2 inserts "送礼人数多". Any other mode inserts nothing before
         * the closing text.
         */
        private void bindPkStartByAdmin(RoomPkAttachment pkAttachment, TextView messageBubbleText) {
            RoomPkData roomPkData = pkAttachment.getRoomPkData();
            SpanBuilder builder = new SpanBuilder(messageBubbleText)
                    .appendSpan(String.format(Locale.getDefault(), "管理员发起房间PK，本次PK时间为 %s 秒，获得", roomPkData.getDuration()),
                            new ForegroundColorSpan(colorWhite));
            switch (roomPkData.getVoteMode()) {
                case 1:
                    builder.appendSpan("礼物多", new ForegroundColorSpan(colorWhite));
                    break;
                case 2:
                    builder.appendSpan("送礼人数多", new ForegroundColorSpan(colorWhite));
                    break;
                default:
            }
            builder.appendSpan("的团队获胜", new ForegroundColorSpan(colorWhite));
            messageBubbleText.setText(builder.build());
        }

        /**
         * The mic position is shown one-based. A position that AccountUtils.toInteger reads as 0
         * is shown as " 1 麦".
         */
        private void bindQueuingSet(TextView msgContainer, ChatRoomMessage msg) {
            QueuingMicAttachment mQueuingMicAttachment = (QueuingMicAttachment) msg.getAttachment();
            QueuingMicInfo mQueuingMicInfo = mQueuingMicAttachment.getQueuingMicInfo();
            msgContainer.setText(new SpanBuilder(msgContainer)
                    .appendSpan("管理员设置", new ForegroundColorSpan(colorWhite))
                    .appendSpan(String.format(Locale.getDefault(), " %d 麦", AccountUtils.toInteger(mQueuingMicInfo.getMicPos()) + 1)
                            , new ForegroundColorSpan(colorWhite50))
                    .appendSpan("为自由麦", new ForegroundColorSpan(colorWhite))
                    .build());
        }

        /**
         * Same sentence and vote-mode handling as bindPkStartByAdmin, with the restart wording.
         */
        private void bindPkRestart(RoomPkAttachment pkAttachment, TextView messageBubbleText) {
            RoomPkData pkRestartData = pkAttachment.getRoomPkData();
            SpanBuilder pkSBuilder = new SpanBuilder(messageBubbleText)
                    .appendSpan(String.format(Locale.getDefault(), "管理员重新开始房间PK，本次PK时间为 %s 秒，获得", pkRestartData.getDuration()),
                            new ForegroundColorSpan(colorWhite));
            switch (pkRestartData.getVoteMode()) {
                case 1:
                    pkSBuilder.appendSpan("礼物多", new ForegroundColorSpan(colorWhite));
                    break;
                case 2:
                    pkSBuilder.appendSpan("送礼人数多", new ForegroundColorSpan(colorWhite));
                    break;
                default:
            }
            pkSBuilder.appendSpan("的团队获胜", new ForegroundColorSpan(colorWhite));
            messageBubbleText.setText(pkSBuilder.build());
        }

        /**
         * Closing counterpart of bindQueuingSet, with the same one-based mic position.
         */
        private void bindQueuingClose(TextView msgContainer, ChatRoomMessage msg) {
            QueuingMicAttachment mQueuingMicAttachment = (QueuingMicAttachment) msg.getAttachment();
            QueuingMicInfo mQueuingMicInfo = mQueuingMicAttachment.getQueuingMicInfo();
            msgContainer.setText(new SpanBuilder(msgContainer)
                    .appendSpan("管理员关闭", new ForegroundColorSpan(colorWhite))
                    .appendSpan(String.format(Locale.getDefault(), " %d 麦", AccountUtils.toInteger(mQueuingMicInfo.getMicPos()) + 1)
                            , new ForegroundColorSpan(colorWhite50))
                    .appendSpan("自由麦", new ForegroundColorSpan(colorWhite))
                    .build());
        }

        /**
         * Indexes the teams by team number: 1 is blue, 2 is red. Result 0 is a draw, 1 a blue win
         * and 2 a red win; other values print only the header. Score lines need both teams to
         * exist. Blue's score is printed first for a draw or a blue win, and red's first for a red
         * win.
         */
        private void bindPkResult(RoomPkAttachment pkAttachment, TextView messageBubbleText) {
            RoomPkData roomPkData = pkAttachment.getRoomPkData();
            SpanBuilder pkBuilder = new SpanBuilder(messageBubbleText)
                    .appendSpan("本场PK结果：", new ForegroundColorSpan(colorWhite));
            PKTeamInfo teamInfoBlue = null;
            PKTeamInfo teamInfoRed = null;
            Map<String, PKTeamInfo> pkTeamData = new HashMap<>();
            if (roomPkData.getTeams() != null) {
                for (PKTeamInfo mPKTeamInfo1 : roomPkData.getTeams()) {
                    pkTeamData.put(String.valueOf(mPKTeamInfo1.getTeam()), mPKTeamInfo1);
                }
                teamInfoBlue = pkTeamData.get(String.valueOf(1));
                teamInfoRed = pkTeamData.get(String.valueOf(2));
            }
            switch (roomPkData.getResult()) {
                case 0:
                    //平局
                    pkBuilder.appendSpan("平局！\n", new ForegroundColorSpan(colorWhite));
                    if (teamInfoBlue != null && teamInfoRed != null) {
                        pkBuilder.appendSpan(String.format(Locale.getDefault(), "PK值 %s : %s"
                                , NumberFormatUtils.format(teamInfoBlue.getScore()), NumberFormatUtils.format(teamInfoRed.getScore()))
                                , new ForegroundColorSpan(colorWhite));
                        // A protector with uid 0 counts as absent.
                        UserInfo redProtector = teamInfoRed.getProtector();
                        UserInfo blueProtector = teamInfoBlue.getProtector();
                        //如果双方都有守护者
                        if (redProtector != null
                                && redProtector.getUid() != 0
                                && blueProtector != null
                                && blueProtector.getUid() != 0) {
                            pkBuilder.appendSpan(String.format(Locale.getDefault(), "\n蓝队守护者：%s \n"
                                    , blueProtector.getNick())
                                    , new ForegroundColorSpan(colorWhite))
                                    .appendSpan(String.format(Locale.getDefault(), "蓝队守护值：%s \n"
                                            , NumberFormatUtils.format(teamInfoBlue.getProtecScore())), new ForegroundColorSpan(colorWhite))
                                    .appendSpan(String.format(Locale.getDefault(), "红队守护者：%s \n"
                                            , redProtector.getNick())
                                            , new ForegroundColorSpan(colorWhite))
                                    .appendSpan(String.format(Locale.getDefault(), "红队守护值：%s"
                                            , NumberFormatUtils.format(teamInfoRed.getProtecScore())), new ForegroundColorSpan(colorWhite));
                        }
                    }
                    break;
                case 1:
                    //蓝方获胜
                    pkBuilder.appendSpan("蓝队胜利！\n", new ForegroundColorSpan(colorWhite));
                    if (teamInfoBlue != null && teamInfoRed != null) {
                        pkBuilder.appendSpan(String.format(Locale.getDefault(), "PK值 %s : %s \n"
                                , NumberFormatUtils.format(teamInfoBlue.getScore()), NumberFormatUtils.format(teamInfoRed.getScore()))
                                , new ForegroundColorSpan(colorWhite));
                        // Without a protector, the winner's score is repeated as its battle value.
                        // Otherwise the protector's nick and protect score follow.
                        UserInfo myTeamProtector = teamInfoBlue.getProtector();
                        if (myTeamProtector == null) {
                            pkBuilder.appendSpan(String.format(Locale.getDefault(), "胜利方战斗值：%s", NumberFormatUtils.format(teamInfoBlue.getScore())), new ForegroundColorSpan(colorWhite));
                        } else {
                            pkBuilder.appendSpan(String.format(Locale.getDefault(), "胜方守护者：%s \n", myTeamProtector.getNick()), new ForegroundColorSpan(colorWhite))
                                    .appendSpan(String.format(Locale.getDefault(), "胜方守护值：%s", NumberFormatUtils.format(teamInfoBlue.getProtecScore())), new ForegroundColorSpan(colorWhite));
                        }
                    }
                    break;
                case 2:
                    //红方获胜
                    pkBuilder.appendSpan("红队胜利！\n", new ForegroundColorSpan(colorWhite));
                    if (teamInfoBlue != null && teamInfoRed != null) {
                        pkBuilder.appendSpan(String.format(Locale.getDefault(), "PK值 %s : %s \n"
                                , NumberFormatUtils.format(teamInfoRed.getScore()), NumberFormatUtils.format(teamInfoBlue.getScore()))
                                , new ForegroundColorSpan(colorWhite));
                        // Red-win branch, mirroring the blue one, with red-labelled protector
                        // lines.
                        UserInfo myTeamProtector = teamInfoRed.getProtector();
                        if (myTeamProtector == null) {
                            pkBuilder.appendSpan(String.format(Locale.getDefault(), "胜利方战斗值：%s", NumberFormatUtils.format(teamInfoRed.getScore())), new ForegroundColorSpan(colorWhite));
                        } else {
                            pkBuilder.appendSpan(String.format(Locale.getDefault(), "红队守护者：%s \n", myTeamProtector.getNick()), new ForegroundColorSpan(colorWhite))
                                    .appendSpan(String.format(Locale.getDefault(), "红队守护值：%s", NumberFormatUtils.format(teamInfoRed.getProtecScore())), new ForegroundColorSpan(colorWhite));
                        }
                    }
                    break;
                default:
            }
            messageBubbleText.setText(pkBuilder.build());
        }

        /**
         * Blacklist variant of the kick notice, with the same two nick links and the "关进小黑屋"
         * wording.
         */
        private void bindKickBlacklist(TextView textView, RoomQueueMsgAttachment attachment) {
            String optUserNick = NickFormatter.format(attachment.handleNick);
            String targetNick = NickFormatter.format(attachment.targetNick);
            textView.setText(new SpanBuilder(textView)
                    .appendSpans(targetNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null && !TextUtils.isEmpty(attachment.uid))
                                Single.just(attachment.uid).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 被 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpans(optUserNick, new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null && !TextUtils.isEmpty(attachment.uid))
                                Single.just(attachment.handleUid + "").subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 关进小黑屋 ", new ForegroundColorSpan(colorWhite50))
                    .build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * All-mic magic: no receiver names, just the clickable sender, the icon from MagicModel
         * and the optional explosion text. A null info returns with the row empty.
         */
        private void bindMagicAll(TextView textView, MagicAllMicAttachment attachment, ChatRoomMessage msg) {
            MultiMagicReceivedInfo magicInfo = attachment.getMultiMagicReceivedInfo();
            if (magicInfo == null) {
                return;
            }
            final MagicInfo magic = MagicModel.get().getMagicInfo(magicInfo.getMagicId());
            String nick = NickFormatter.format(magicInfo.getNick());
            boolean isNeedExplode = magicInfo.isNeedShowExplode();
            textView.setText(new SpanBuilder(textView)
                    .appendDrawable(newUserBadge(msg), iconWidth, iconHeight)
                    .appendSpans(nick, new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan(" 全麦施魔法 ", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendImage(magic == null || TextUtils.isEmpty(magic.getIcon()) ? "" : magic.getIcon(), giftIconSize, giftIconSize)
                    .appendSpan(isNeedExplode ? " 并 " : "", new ForegroundColorSpan(getResources().getColor(R.color.white)))
                    .appendSpan(isNeedExplode ? " 触发暴击 " : "", new ForegroundColorSpan(highlightColor))
                    .build());
            textView.setOnClickListener(null);
            textView.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Box-prize line without "获得". The count is added only when above 1.
         */
        private void bindBoxPrizeNormal(ChatRoomMessage msg, TextView msgContainer) {
            RoomBoxPrizeAttachment attachment = (RoomBoxPrizeAttachment) msg.getAttachment();
            SpanBuilder builder = new SpanBuilder(msgContainer)
                    .appendSpan("厉害了 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(attachment.getNick() + " ", new ForegroundColorSpan(accentColor))
                    .appendSpan(attachment.getBoxTypeStr() + " ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(attachment.getPrizeName(), new ForegroundColorSpan(Color.WHITE));
            if (attachment.getPrizeNum() > 1) {
                builder.appendSpan(" x" + attachment.getPrizeNum() + " ", new ForegroundColorSpan(accentColor));
            }
            msgContainer.setText(builder.build());
        }

        /**
         * Non-matching attachments return and leave the row empty. The nick and gold amount are
         * plain coloured text.
         */
        private void bindCarveUpGold(ChatRoomMessage msg, TextView messageBubbleText) {
            if (!(msg.getAttachment() instanceof CarveUpGoldAttachment)) {
                return;
            }
            CarveUpGoldAttachment mCarveUpGoldAttachment = (CarveUpGoldAttachment) msg.getAttachment();
            messageBubbleText.setText(new SpanBuilder(messageBubbleText)
                    .appendSpan("【签到瓜分百万】哇塞，恭喜 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(mCarveUpGoldAttachment.getNick() + " ", new ForegroundColorSpan(accentColor))
                    .appendSpan("签到获得 ", new ForegroundColorSpan(colorWhite50))
                    .appendSpan(mCarveUpGoldAttachment.getGoldNum() + "钻石", new ForegroundColorSpan(accentColor))
                    .appendSpan("！", new ForegroundColorSpan(colorWhite50))
                    .build());
        }

        /**
         * roleType 1 is labelled as the room owner, any other value as an admin. The nick in
         * parentheses links to the attachment's uid.
         */
        private void bindCleanScreen(TextView msgTxt, IMMessage message) {
            CleanScreenAttachment attachment = (CleanScreenAttachment) message.getAttachment();
            msgTxt.setText(new SpanBuilder(msgTxt)
                    .appendSpan(attachment.getRoleType() == 1 ? "房主" : "管理员", new ForegroundColorSpan(Color.WHITE))
                    .appendSpans("(" + attachment.getNick() + ") ", new ForegroundColorSpan(accentColor), new ColorClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (clickConsumer != null)
                                Single.just(String.valueOf(attachment.getUid())).subscribe(clickConsumer);
                        }
                    })
                    .appendSpan("已清空公屏消息", new ForegroundColorSpan(Color.WHITE))
                    .build());
            msgTxt.setOnClickListener(null);
            msgTxt.setMovementMethod(new LinkMovementMethod());
        }

        /**
         * Handles three subtypes. PUBLISH_LIKE shows the choice, or that none was made, according
         * to getHasSelectUser. PUBLISH_HEART congratulates a matched pair. SELECT tells the viewer
         * their own pick. Other subtypes set an empty text. Non-dating attachments show the
         * unsupported tip.
         */
        private void bindDating(final ChatRoomMessage msg, TextView messageBubbleText, int second) {
            if (!(msg.getAttachment() instanceof DatingAttachment)) {
                messageBubbleText.setTextColor(Color.WHITE);
                messageBubbleText.setText(messageBubbleText.getResources().getText(R.string.not_support_message_tip));
                return;
            }
            final DatingNotifyInfo attachment = ((DatingAttachment) msg.getAttachment()).getDatingNotifyInfo();
            SpanBuilder spanBuilder = new SpanBuilder(messageBubbleText);
            switch (second) {
                case CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_LIKE:
                    // 心动对象选择时
                    if (attachment.getHasSelectUser()) {
                        spanBuilder.appendSpans(attachment.getNickname(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (clickConsumer != null)
                                    Single.just(String.valueOf(attachment.getUid())).subscribe(clickConsumer);
                            }
                        })
                                .appendSpan(" 的心动对象是 ", new ForegroundColorSpan(colorWhite))
                                .appendSpans(attachment.getTargetNickname(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        if (clickConsumer != null)
                                            Single.just(String.valueOf(attachment.getTargetUid())).subscribe(clickConsumer);
                                    }
                                });
                        // 没有选择时
                    } else {
                        spanBuilder.appendSpans(attachment.getNickname(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (clickConsumer != null)
                                    Single.just(String.valueOf(attachment.getUid())).subscribe(clickConsumer);
                            }
                        })
                                .appendSpan(" 未选择心动对象", new ForegroundColorSpan(colorWhite));
                    }
                    break;
                // 牵手成功
                case CustomAttachment.CUSTOM_MSG_SUB_DATING_PUBLISH_HEART:
                    spanBuilder.appendSpan("恭喜 ", new ForegroundColorSpan(colorWhite))
                            .appendSpans(attachment.getNickname(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (clickConsumer != null)
                                        Single.just(String.valueOf(attachment.getUid())).subscribe(clickConsumer);
                                }
                            })
                            .appendSpan(" 和 ", new ForegroundColorSpan(colorWhite))
                            .appendSpans(attachment.getTargetNickname(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (clickConsumer != null)
                                        Single.just(String.valueOf(attachment.getTargetUid())).subscribe(clickConsumer);
                                }
                            })
                            .appendSpan(" 牵手成功，让我们见证他们幸福的开端", new ForegroundColorSpan(colorWhite));
                    break;
                // 自己的选择结果
                case CustomAttachment.CUSTOM_MSG_SUB_DATING_SELECT:
                    spanBuilder.appendSpan("本轮您选择了 ", new ForegroundColorSpan(colorWhite))
                            .appendSpan(attachment.getTargetPosition() + 1 + "号" + (attachment.getTargetGender() == 1 ? "男" : "女") + "嘉宾:", new ForegroundColorSpan(colorWhite))
                            .appendSpans(attachment.getTargetNickname(), new ForegroundColorSpan(highlightColor), new ColorClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (clickConsumer != null)
                                        Single.just(String.valueOf(attachment.getTargetUid())).subscribe(clickConsumer);
                                }
                            })
                            .appendSpan("作为你的心动对象", new ForegroundColorSpan(colorWhite));
                    break;
                default:
                    break;
            }
            messageBubbleText.setText(spanBuilder.build());
        }

        /**
         * The nick falls back to "我" without an extension and links to the sender account.
         */
        private void bindDropMatch(final ChatRoomMessage msg, TextView msgTxt) {
            ChatRoomMessageExtension extension = msg.getChatRoomMessageExtension();
            msgTxt.setText(new SpanBuilder(msgTxt)
                    .appendSpans(extension == null ? "我" : NickFormatter.format(extension.getSenderNick()),
                            new ForegroundColorSpan(Color.WHITE),
                            new ColorClickableSpan(){
                                @Override
                                public void onClick(@NonNull View widget) {
                                    if (clickConsumer != null)
                                        Single.just(msg.getFromAccount()).subscribe(clickConsumer);
                                }
                            })
                    .appendSpan(" 放弃本次匹配", new ForegroundColorSpan(accentColor))
                    .build());
            msgTxt.setOnClickListener(null);
            msgTxt.setMovementMethod(new LinkMovementMethod());
        }

        @Override
        public int getItemCount() {
            // Reads the shared list on every call, so its size always matches `messages`.
            return items.size();
        }

        /**
         * Dispatches on message type. Tip rows are coloured by matching their content against
         * fixed strings. Text and notification rows get their binder plus an optional bubble
         * background. Custom rows switch on the attachment's header code (first) and subtype
         * (second). Unknown headers show the unsupported tip, while known headers with unknown
         * subtypes mostly leave the reset empty text. Only UnsupportedOperationException is caught
         * here.
         */
        protected void bindMessage(MessageViewHolder viewHolder, ChatRoomMessage msg) {
            if (msg == null) {
                return;
            }
            TextView msgContainer = viewHolder.contentView;
            // Holders are recycled, so line spacing, visibility, text colour, click handler,
            // long-click handler and tag are reset on every bind. The face branch changes the
            // spacing, and text rows set the long click.
            msgContainer.setLineSpacing(0, 1);
            msgContainer.setVisibility(VISIBLE);
            msgContainer.setTextColor(Color.WHITE);
            msgContainer.setOnClickListener(this);
            msgContainer.setOnLongClickListener(null);
            // onClick reads the message back from this tag.
            msgContainer.setTag(msg);

            // Runs before any binder; binders only add to this default state.
            resetBubble(msgContainer);

            try {
                // Tip rows are matched by exact or partial content. The first contains call needs
                // content to be non-null.
                if (msg.getMsgType() == MsgTypeEnum.tip) {
                    String content = msg.getContent();
                    if ("礼物特效".equals(content)) {
                        bindGiftEffectClosed(msgContainer);
                    } else if ("可点击房间话题查看本房间公告".equals(content) || content.contains("[房间公告]")) {
                        msgContainer.setTextColor(ContextCompat.getColor(context, R.color.white));
                        msgContainer.setText(content);
                    } else if ("相亲玩法已开启,请点击主持人麦位选择主持人".equals(content)
                            || content.contains("已进入心动选人环节")
                            || content.contains("新一轮的相亲已开启")
                            || content.contains("公布心动对象")) {
                        msgContainer.setTextColor(ContextCompat.getColor(context, R.color.color_fe5d7f));
                        msgContainer.setText(content);
                    } else {
                        msgContainer.setTextColor(ContextCompat.getColor(context, R.color.appColor));
                        msgContainer.setText(msg.getContent());
                    }
                } else if (msg.getMsgType() == MsgTypeEnum.text) {
                    // The bubble is applied after the text, so its padding overrides the one set
                    // by resetBubble.
                    bindTextMessage(msg, msgContainer);
                    bindBubbleBackground(msg, msgContainer);
                } else if (msg.getMsgType() == MsgTypeEnum.notification) {
                    bindNotification(msg, msgContainer, viewHolder.getAdapterPosition());
                    bindBubbleBackground(msg, msgContainer);
                } else if (msg.getMsgType() == MsgTypeEnum.custom) {
                    // The casts below rely on each header and subtype arriving with its matching
                    // attachment class.
                    CustomAttachment attachment = (CustomAttachment) msg.getAttachment();
                    int first = attachment.getFirst();
                    int second = attachment.getSecond();
                    if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_AUCTION) {
                        bindAuction(msg, msgContainer, attachment);
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ROOM_TIP) {
                        bindFollowTip(msgContainer, (RoomTipAttachment) attachment, msg);
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT) {
                        // For gifts the bubble is applied before the text binder, while the
                        // multi-gift and magic branches apply it afterwards.
                        bindBubbleBackground(msg, msgContainer);
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_GIFT) {
                            bindGift(msgContainer, (GiftAttachment) attachment, msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_GIFT) {
                            bindLuckyGift(msgContainer, (MultiLuckyGiftAttachment) attachment, msg);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MULTI_GIFT) {
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_GIFT) {
                            bindMultiGift(msgContainer, (MultiGiftAttachment) attachment, msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ALL_MIC_LUCKY_GIFT) {
                            bindMultiLuckyGift(msgContainer, (MultiLuckyGiftAttachment) attachment, msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_GIFT) {
                            bindGiftBatch(msgContainer, (GiftBatchAttachment) attachment, msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_LUCK_GIFT) {
                            bindLuckyGift(msgContainer, (MultiLuckyGiftAttachment) attachment, msg);
                        }
                        bindBubbleBackground(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FACE) {
                        // Face rows get 6 dp of extra line spacing. The reset at the top of this
                        // method undoes it for the next message bound into this holder.
                        msgContainer.setLineSpacing(DensityUtil.dip2px(context, 6), 1);
                        bindFaceMessage(msgContainer, (FaceAttachment) attachment, msg);
                        List<FaceReceiveInfo> infos = ((FaceAttachment) attachment).getFaceReceiveInfos();

                        // A bubble is shown only when the single face result belongs to the
                        // sender.
                        if (infos.size() == 1 && msg.getFromAccount().equals(String.valueOf(infos.get(0).getUid()))) {
                            bindBubbleBackground(msg, msgContainer);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MESS_HEAD_NOBLE) {
                        bindNobleNotice(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SEND_MAGIC) {
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_SINGLE_MAGIC) {
                            bindMagic(msgContainer, (MagicAttachment) attachment, msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_MULTI_MAGIC) {
                            bindMagicAll(msgContainer, (MagicAllMicAttachment) attachment, msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_BATCH_SEND_MAGIC) {
                            bindMagicBatch(msgContainer, (MagicBatchAttachment) attachment, msg);
                        }
                        bindBubbleBackground(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE) {
                        // Non-invite subtypes with an operator nick are shown as a request to
                        // leave the mic. Otherwise the row is an admin hold-up notice while
                        // queuing mode is on, and hidden with GONE while it is off. The next bind
                        // resets the visibility.
                        if (second != CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE_INVITE
                                && !TextUtils.isEmpty(((RoomQueueMsgAttachment) attachment).handleNick)) {
                            bindDownMicNotice(msgContainer, (RoomQueueMsgAttachment) attachment);
                        } else {
                            if (AvRoomDataManager.get().isQueuingMicro()) {
                                bindAdminHoldUpMic(msgContainer, (RoomQueueMsgAttachment) attachment);
                            } else {
                                msgContainer.setVisibility(GONE);
                            }
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SUPER_ADMIN) {
                        // The super-admin text is built by SuperAdminOpTextBuilder. A null result
                        // leaves the row empty.
                        CharSequence opText = SuperAdminOpTextBuilder.buildSuperAdminOpText(attachment, msgContainer, colorWhite50, accentColor);
                        if (opText != null) {
                            msgContainer.setText(opText);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_KICK_MIC) {
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_KICK_ROOM) {
                            bindKickRoomNotice(msgContainer, (RoomQueueMsgAttachment) attachment);
                        } else if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_ADD_BLACK) {
                            bindKickBlacklist(msgContainer, (RoomQueueMsgAttachment) attachment);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING) {
                        // Both subtypes show the notify message in green. A row tap opens the
                        // monster's room or page through onClick.
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING:
                                bindColoredText(msgContainer, ((MonsterStatusAttachment) attachment).getDataBean().getNotifyMessage());
                                break;
                            case CustomAttachment.CUSTOM_NOTI_SUB_GAME_RESULT:
                                bindColoredText(msgContainer, ((MonsterHuntingResultAttachment) attachment).getResult().getMonster().getNotifyMessage());
                                break;
                            default:
                                break;
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO) {
                        // Room-info updates: high-quality audio, gift effects closed, screen
                        // closed with the message content, a room notice, or a screen clear.
                        if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_AUDIO) {
                            bindHighQualityOn(msgContainer);
                        } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_GIFT) {
                            bindGiftEffectClosed(msgContainer);
                        } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_SCREEN) {
                            bindTipText(msgContainer, msg.getContent());
                        } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_NOTICE) {
                            bindRoomNotice(msgContainer, msg);
                        } else if (second == CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLEAN_SCREEN) {
                            bindCleanScreen(msgContainer, msg);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_DRAGON_BAR) {
                        // Dragon-bar subtypes: end shows the face-love values, cancel the dropped
                        // match, and runaway the rematch notice.
                        if (second == CustomAttachment.CUSTOM_MSG_DRAGON_BAR_END) {
                            bindFaceLoveMessage(msg, msgContainer);
                        } else if (second == CustomAttachment.CUSTOM_MSG_DRAGON_BAR_CANCEL) {
                            bindDropMatch(msg, msgContainer);
                        } else if (second == CustomAttachment.CUSTOM_MSG_DRAGON_BAR_RUNAWAY) {
                            bindRematchMessage(msg, msgContainer);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_BOX) {
                        bindBoxPrizeNormal(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_RADISH) {
                        bindBoxPrize(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_QUEUING_MIC) {
                        // Queuing-mic subtypes not listed leave the row empty.
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_MODE_OPEN:
                                bindAdminOpenRank(msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_MODE_CLOSE:
                                bindRankClosed(msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_OPEN:
                                bindQueuingSet(msgContainer, msg);
                                break;
                            case CustomAttachment.CUSTOM_MSG_SUB_QUEUING_MIC_FREE_MIC_CLOSE:
                                bindQueuingClose(msgContainer, msg);
                                break;
                        }
                    } else if (first == CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK) {
                        // PK subtypes not listed leave the row empty. The result row opens
                        // PKResultDialog on tap through onClick.
                        switch (second) {
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_OPEN:
                                bindPkStartByAdmin((RoomPkAttachment) attachment, msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_CLOSE:
                                bindPkModeClosed(msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_MODE_START:
                                bindPkStart((RoomPkAttachment) attachment, msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_RESULT:
                                bindPkResult((RoomPkAttachment) attachment, msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_RE_START:
                                bindPkRestart((RoomPkAttachment) attachment, msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_INVITE:
                                bindPkInvite((RoomPkAttachment) attachment, msgContainer);
                                break;
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_SIGN_IN && second == CustomAttachment.CUSTOM_MSG_SUB_CARVE_UP_GOLD_SECOND_LEVEL) {
                        // 41 的其它子类型落到最后的“不支持”提示
                        bindCarveUpGold(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_MINI_WORLD) {
                        // Mini-world subtypes each get the bind-time adapter position, which their
                        // callbacks pass back to the host.
                        switch (second) {
                            case CustomAttachment.CUSTOM_MSG_GROUP_CHAT_ROOM_JOIN_TIP:
                                bindJoinMiniWorld(viewHolder.getAdapterPosition(), msg, msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MSG_GROUP_ROOM_JOIN_NOTICE:
                                bindJoinMiniWorldNotice(viewHolder.getAdapterPosition(), msg, msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MSG_ROOM_FOLLOW:
                                bindFollowOwner(viewHolder.getAdapterPosition(), msg, msgContainer);
                                break;
                            case CustomAttachment.CUSTOM_MSG_ROOM_FOLLOW_2:
                                bindCollectRoomTip(viewHolder.getAdapterPosition(), msg, msgContainer);
                                break;
                            default:
                                msgContainer.setTextColor(Color.WHITE);
                                msgContainer.setText(msgContainer.getResources().getText(R.string.not_support_message_tip));
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PUBLIC_SCREEN) {
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_PUBLIC_SCREEN_WELCOME) {
                            bindWelcome(msg, msgContainer, viewHolder.getAdapterPosition());
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_FOLLOW_ROOM) {
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_TYPE_FOLLOW_ROOM_SUCCESS) {
                            bindCollectRoom(msgContainer, (RoomTipAttachment) attachment, msg);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_RED_PACKAGE) {
                        if (second == CustomAttachment.CUSTOM_MSG_SUB_RED_PACKAGE_RECEIVE_ROOM_MSG) { //房间内红包消息(领取)
                            bindRedEnvelope(msg, msgContainer);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_DATING) {
                        // The subtype is passed through so bindDating can switch on it.
                        bindDating(msg, msgContainer, second);
                    } else if (first == CustomAttachment.CUSTOM_MESS_TAROT) {
                        bindTarot(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_LUCKY_GIFT) {
                        bindLuckyBagNotice(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_GIFT_COMPOUND) {
                        bindGiftCompound(msg, msgContainer);
                    } else if (first == CustomAttachment.CUSTOM_MSG_WISH_LIST) {
                        if (second == CustomAttachment.CUSTOM_MSG_WISH_LIST_FINISH) {
                            /** 处理愿望清单的集齐消息 **/
                            bindWishList(msg, msgContainer);
                        }
                    } else if (first == CustomAttachment.CUSTOM_MSG_FAIRY) {
                        bindFairyMessage(msg, msgContainer);
                    } else {
                        msgContainer.setTextColor(Color.WHITE);
                        msgContainer.setText(msgContainer.getResources().getText(R.string.not_support_message_tip));
                    }
                }
            } catch (UnsupportedOperationException e) {
                // An UnsupportedOperationException, for example from bindJoinMiniWorld, turns the
                // row into the unsupported tip with white text.
                e.printStackTrace();
                msgContainer.setTextColor(Color.WHITE);
                msgContainer.setText(msgContainer.getResources().getText(R.string.not_support_message_tip));
            }
        }

        /**
         * 消息带有气泡图片地址时，使用 {@link ImageLoader2#loadBackgroundNinePatch(View, String)} 加载为气泡背景，
         * 否则保留默认背景
         *
         * @param msg           ChatRoomMessage
         * @param messageBubble 气泡
         */
        public void bindBubbleBackground(ChatRoomMessage msg, View messageBubble) {
            // Vertical padding grows to 10 dp when a bubble image is loaded as a nine-patch
            // background. Without a URL, the background and padding from resetBubble remain.
            String img = NobleUtil.getResource(UserInfo.BUBBLE_URL_ANDROID, msg);
            if (TextUtils.isEmpty(img)) return;
            messageBubble.setPadding(bubblePaddingH, ScreenUtil.dip2px(10),
                    bubblePaddingH, ScreenUtil.dip2px(10));
            ImageLoader2.loadBackgroundNinePatch(messageBubble, img);
        }


        @Override
        public void onBindViewHolder(MessageViewHolder viewHolder, int position) {
            // items.get walks the LinkedList from the nearer end on each bind.
            bindMessage(viewHolder, items.get(position));
        }

        @Override
        public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates list_item_chatrrom_msg. The holder keeps only its tv_content
            // TextView.
            return new MessageViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_chatrrom_msg, parent, false));
        }

        /**
         * Row-level click for rows that kept this listener. Tip rows call
         * clickListener.onRoomNoticeClick only for the room-notice content. Other rows resolve a
         * target uid for clickConsumer. Some headers act instead of resolving a uid, then return
         * because targetUid stays empty: they open the monster room or page, show the PK result
         * dialog, follow the room, or send a wish-list celebration.
         */
        @SuppressLint("CheckResult")
        @Override
        public void onClick(View view) {
            // The tag is the message set by bindMessage for this row.
            ChatRoomMessage chatRoomMessage = (ChatRoomMessage) view.getTag();
            String targetUid = "";
            if (chatRoomMessage.getMsgType() != MsgTypeEnum.tip) {
                if (chatRoomMessage.getMsgType() == MsgTypeEnum.text) {
                    targetUid = chatRoomMessage.getFromAccount();
                } else if (chatRoomMessage.getMsgType() == MsgTypeEnum.notification) {
                    targetUid = chatRoomMessage.getFromAccount();
                    // 自定义消息类型
                } else if (chatRoomMessage.getMsgType() == MsgTypeEnum.custom) {
                    CustomAttachment attachment = (CustomAttachment) chatRoomMessage.getAttachment();
                    if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ROOM_TIP) {
                        targetUid = (((RoomTipAttachment) attachment).getUid() + "");
                    } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_BOX) {
                        targetUid = String.valueOf(((RoomBoxPrizeAttachment) attachment).getUid());
                    } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_RADISH) {
                        targetUid = String.valueOf(((RoomBoxPrizeAttachment) attachment).getUid());
                    } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_QUEUE) {
                        RoomQueueMsgAttachment downAttachment = (RoomQueueMsgAttachment) attachment;
                        // Queue rows use handleUid when it is positive and otherwise the sender
                        // account.
                        targetUid = downAttachment.handleUid > 0 ? (downAttachment.handleUid + "") : chatRoomMessage.getFromAccount();
                    } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_MONSTER_HUNTING) {
                        MonsterProtocol.DataBean dataBean;
                        MonsterHuntingResult result;
                        switch (attachment.getSecond()) {
                            case CustomAttachment.CUSTOM_MSG_SUB_TYPE_MONSTER_HUNTING:
                                dataBean = ((MonsterStatusAttachment) attachment).getDataBean();
                                // If the current room is the monster's room, only a toast is
                                // shown. Otherwise AVRoomActivity.startRoom opens that room.
                                if (AvRoomDataManager.get().mCurrentRoomInfo.getUid() == dataBean.getAppearRoomUid())
                                    ToastUtils.show("你已经在怪兽房间内");
                                else
                                    AVRoomActivity.startRoom(getContext(), dataBean.getAppearRoomUid());
                                break;
                            case CustomAttachment.CUSTOM_NOTI_SUB_GAME_RESULT:
                                result = ((MonsterHuntingResultAttachment) attachment).getResult();
                                AppNavigator.openMonsterPage(getContext(), String.valueOf(result.getMonster().getMonsterId()));
                                break;
                            default:
                                break;
                        }
                    } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MESS_HEAD_ROOM_PK) {
                        if (attachment.getSecond() == CustomAttachment.CUSTOM_MESS_SUB_ROOM_PK_RESULT) {
                            new PKResultDialog(getContext(), ((RoomPkAttachment) attachment).getRoomPkData()).show();
                        }
                    } else if (attachment instanceof RoomFollowOwnerAttachment2 && !AvRoomDataManager.get().isRoomFans) {
                        CollectionRoomModel.get()
                                .followRoom("1", ((RoomFollowOwnerAttachment2) attachment).getOwnerUid())
                                .subscribe(followResult -> {
                                    // On success the room is marked as followed, a toast shows,
                                    // FollowRoomEvent is posted on the greenrobot EventBus, and
                                    // PraiseModel records the follow tip for the sender account.
                                    // Failures are only logged.
                                    AvRoomDataManager.get().isRoomFans = true;
                                    ToastUtils.show("收藏成功!");
                                    org.greenrobot.eventbus.EventBus.getDefault().post(new FollowRoomEvent());
                                    PraiseModel.get()
                                            .setFollowRoomSuccessRoomTip(AccountUtils.toLong(chatRoomMessage.getFromAccount()));
                                }, throwable -> AbsNimLog.e("follow room failed, error: " + throwable.getMessage()));
                    } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MESS_TAROT) {
                        if (attachment instanceof TarotAttachment) {
                            TarotMsgBean msgBean = ((TarotAttachment) attachment).getTarotMsgBean();
                            targetUid = String.valueOf(msgBean.getUid());
                        }
                    } else if (attachment.getFirst() == CustomAttachment.CUSTOM_MSG_WISH_LIST && attachment.getSecond() == CustomAttachment.CUSTOM_MSG_WISH_LIST_FINISH) {
                        /** 发送许愿成功庆祝消息 **/
                        WishListModel.INSTANCE.sendWishListCelebrate().subscribe();
                    }
                }
                // An empty targetUid means the row had nothing to open, or already acted above.
                if (TextUtils.isEmpty(targetUid)) {
                    return;
                }
                if (clickConsumer != null)
                    Single.just(targetUid).subscribe(clickConsumer);

            } else {
                // Only the room-notice tip content triggers a callback. Other tip rows ignore
                // taps.
                String msgWholeText = chatRoomMessage.getContent();
                if (!TextUtils.isEmpty(msgWholeText)) {
                    if (msgWholeText.equals("可点击房间话题查看本房间公告")) {
                        if (clickListener != null) {
                            clickListener.onRoomNoticeClick();
                        }
                    }
                }
            }
        }

        /**
         * Caches the row's TextView. Every binder writes into it and nothing else in the row.
         */
        class MessageViewHolder extends RecyclerView.ViewHolder {

            TextView contentView;

            public MessageViewHolder(View itemView) {
                super(itemView);
                contentView = (TextView) itemView.findViewById(R.id.tv_content);
            }
        }
    }

    /**
     * Set in initViews before the adapter binds anything, and read by every binder.
     */
    private int colorWhite, colorWhite50, highlightColor, accentColor;
    /**
     * Sizes in px, converted from dp once in initViews.
     */
    private int iconHeight, iconWidth, noticeIconHeight, faceLargeSize, textBubbleSize, giftIconSize;
    private int bubblePaddingH, bubblePaddingV;
    private int levelIconWidth, levelIconHeight;
    private final int transparentColor = 0x80ffffff;

    /**
     * Accumulates a SpannableStringBuilder. Each append adds text, or a one-character "-"
     * placeholder for an image, and sets spans over exactly that range with
     * SPAN_INCLUSIVE_EXCLUSIVE. Empty text, null drawables and empty URLs are skipped, so callers
     * can pass optional parts without checks. build() returns the live builder, not a copy.
     */
    public static class SpanBuilder {

        /**
         * Binders in this file also edit it directly, to delete a trailing separator after
         * building a list.
         */
        private SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * The TextView passed to the network image spans created in appendUrlImage, appendImage
         * and appendImageWithText.
         */
        private TextView target;

        public SpanBuilder(TextView textView) {
            target = textView;
        }

        /**
         * setBounds fixes the drawable's drawn size, for example 45 x 45 px for 15 dp badges at
         * density 3. The "-" character is the range the image span covers.
         */
        public SpanBuilder appendDrawable(Drawable drawable, int width, int height) {
            if (drawable == null) return this;
            drawable.setBounds(0, 0, width, height);
            int start = text.length();
            text.append("-");
            text.setSpan(new GlideImageSpan(drawable), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * 追加图片，并把额外的 span（如点击事件）设置在图片上
         *
         * @see #appendDrawable(Drawable, int, int)
         */
        public SpanBuilder appendClickableDrawable(Drawable drawable, int width, int height, Object... spans) {
            // Extra spans, such as a ColorClickableSpan, cover the same placeholder character.
            // Under LinkMovementMethod this makes the image tappable. Exceptions are caught and
            // ignored, and the builder is returned either way.
            if (drawable == null) return this;
            try {
                drawable.setBounds(0, 0, width, height);
                int start = text.length();
                text.append("-");
                text.setSpan(new GlideImageSpan(drawable), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                if (spans != null) {
                    for (int i = 0; i < spans.length; i++) {
                        text.setSpan(spans[i], start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            } catch (Exception e) {
                // Ignore
            }
            return this;
        }

        /**
         * 追加不带 span 的文本
         *
         * @param text 要追加的文本，为空时忽略
         * @return this
         */
        public SpanBuilder appendText(CharSequence text) {
            // Plain text keeps whatever colour the TextView has, which bindMessage resets to
            // white.
            if (TextUtils.isEmpty(text)) return this;
            this.text.append(text);
            return this;
        }

        /**
         * 追加文本，并在追加的部分上设置 {@code what}
         *
         * @param text 要追加的文本，为空时忽略
         * @param what 设置在追加文本上的 span
         * @return this
         */
        public SpanBuilder appendSpan(CharSequence text, Object what) {
            // Exactly one span is set on the appended range. A null span is not checked for here,
            // unlike in appendSpans.
            if (TextUtils.isEmpty(text)) return this;
            int start = this.text.length();
            this.text.append(text);
            this.text.setSpan(what, start, this.text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * 追加文本，并在追加的部分上设置所有非空的 span
         *
         * @param text  要追加的文本，为空时忽略
         * @param spans 设置在追加文本上的 span
         * @return this
         */
        public SpanBuilder appendSpans(CharSequence text, Object... spans) {
            if (TextUtils.isEmpty(text)) return this;
            int start = this.text.length();
            this.text.append(text);
            // Null entries are skipped, so a caller can pass a conditional span, such as the
            // follow button's click span that is null once followed.
            for (int i = 0; i < spans.length; i++) {
                if (spans[i] != null) {
                    this.text.setSpan(spans[i], start, this.text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            return this;
        }

        /**
         * 追加网络图片
         *
         * @param url  图片URL
         * @param size 尺寸
         * @return this
         */
        public SpanBuilder appendUrlImage(String url, int size) {
            // A single size is passed, and the span starts with a transparent ColorDrawable.
            if (TextUtils.isEmpty(url)) return this;
            int start = text.length();
            text.append("-");
            text.setSpan(new UrlImageSpan(new ColorDrawable(Color.TRANSPARENT), target, url, size), start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * 追加网络图片
         *
         * @param url  图片URL
         * @param w    宽度
         * @param size 高度
         * @return this
         */
        public SpanBuilder appendImage(String url, int w, int size) {
            // An empty URL appends nothing, so an unknown gift or magic icon is simply missing
            // from the line, with no placeholder.
            if (TextUtils.isEmpty(url)) return this;
            int start = text.length();
            text.append("-");
            GlideImageSpan span = new GlideImageSpan(new ColorDrawable(Color.TRANSPARENT), target, url, w, size);
            text.setSpan(span, start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * 追加带文字的网络图片
         *
         * @param url   图片URL
         * @param nick1 字符串，比如昵称
         * @return this
         */
        public SpanBuilder appendImageWithText(String url, String nick1) {
            // nick1 is passed to GlideImageSpan together with the URL. No size is given here.
            if (TextUtils.isEmpty(url)) return this;
            int start = text.length();
            text.append("-");
            GlideImageSpan span = new GlideImageSpan(new ColorDrawable(Color.TRANSPARENT), target, url, nick1);

            text.setSpan(span, start, this.text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Returns the builder itself. Appending afterwards changes text that may already have been
         * set on a view.
         */
        public SpannableStringBuilder build() {
            return this.text;
        }
    }

    /**
     * Host callbacks for a tap on the room-notice tip, the follow-owner button and the mini-world
     * name. The positions are adapter positions captured at bind time.
     */
    public interface MessageClickListener {
        void onRoomNoticeClick();

        void onFollowRoomClick(int position);

        void onJoinMiniWorldClick(int position);
    }

}
