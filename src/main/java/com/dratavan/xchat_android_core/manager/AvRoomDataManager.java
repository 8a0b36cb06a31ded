/*
 * Keeps the state of the chat room the user is currently in, in one process-wide instance: server
 * room info, member lists by role, the seat map and a capped log of public chat messages. Creating
 * the instance subscribes to IMNetEaseManager's message stream and event stream. Accepted messages
 * then pass through addChatRoomMessages, which drops super-admin entry notices, appends the batch,
 * emits it on a processor and trims the log. Role and mode queries read mCurrentRoomInfo and the
 * lists and fall back to a default when no room is loaded. updateServiceRoomInfo fills state on
 * entry, and clear or release reset it on exit. Kick-out records loaded lazily from DemoCache
 * block re-entry for five minutes.
 */
package com.dratavan.xchat_android_core.manager;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean;
import com.dratavan.xchat_android_core.room.bean.BoxSwitchVo;
import com.dratavan.xchat_android_core.room.bean.RoomGameConfigVo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomModeType;
import com.dratavan.xchat_android_core.room.bean.SimplePartyRoomInfo;
import com.dratavan.xchat_android_core.room.event.RoomClearScreenEvent;
import com.dratavan.xchat_android_core.room.giftvalue.bean.GiftValueData;
import com.dratavan.xchat_android_core.room.giftvalue.helper.GiftValueMrg;
import com.dratavan.xchat_android_core.room.pk.model.PkModel;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.room.wishlist.WishItemInfo;
import com.dratavan.xchat_android_core.super_admin.SuperAdminDataMrg;
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil;
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.processors.PublishProcessor;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 房间相关数据管理，包括房间状态
 */
public final class AvRoomDataManager {

    /**
     * Seat key of the owner seat. getMicPosition returns it for the owner in leave mode,
     * findFreePositionNoOwner never picks it, and isPreside checks who sits there.
     */
    public static final int POSITION_BOSS_MIC = -1;
    /**
     * Seat key that isDatingVipMic treats as the VIP seat without looking at who occupies it.
     */
    public static final int POSITION_VIP_MIC = 999;
    /**
     * Returned by getMicPosition when the uid occupies no seat in mMicQueueMemberMap.
     */
    public static final int POSITION_NOT_ON_MIC = Integer.MIN_VALUE;
    public final boolean mIsNeedOpenMic = true;
    //房间基本信息
    @Nullable
    public RoomInfo mCurrentRoomInfo;
    //进入房间的所有信息
    public EnterChatRoomResultData mEnterChatRoomResultData;
    /**
     * Reset to false by clear when the room is left.
     */
    public boolean gameModel;
    //是否修改资料
    public boolean haveSelfChange = false;
    /**
     * Holds the current PK state. clear sets it to null with setValue, which LiveData allows only
     * on the main thread, so clear must run there.
     */
    @NonNull
    public final MutableLiveData<RoomPkBean> roomPkLiveData = new MutableLiveData<>();
    /**
     * Wish-gift list of the room, also set to null by clear under the same main-thread rule.
     */
    @NonNull
    public final MutableLiveData<List<WishItemInfo>> wishGiftLiveData = new MutableLiveData<>();
    /**
     * Together with gender, avatar, isRoomFans, trtcSig and clearScreenTime, this is copied from
     * the RoomInfo given to updateServiceRoomInfo; clear does not reset these fields.
     */
    public String nick;
    public int gender;
    public String avatar;
    public boolean isRoomFans;
    public String trtcSig;
    public long clearScreenTime;
    public boolean roomNoDestory;
    /**
     * volatile, so a value written on one thread is visible to readers on other threads without
     * locking.
     */
    public volatile ChatRoomStatusChangeData chatRoomStatusChangeData;
    /**
     * Public chat log of the room. A LinkedList keeps removal at the head cheap when
     * keepSizeUnderLimit trims the oldest entries; getChatRoomMessages hands out this same list.
     */
    private final List<ChatRoomMessage> chatRoomMessages = new LinkedList<>();
    public BoxSwitchVo mBoxSwitchVo;
    public boolean mIsNeedGiftEffect = true;
    public boolean haveStartDragon;
    /**
     * Emits each batch right after addChatRoomMessages appends it. A PublishProcessor replays
     * nothing, so a subscriber that arrives later must read earlier messages from
     * getChatRoomMessages.
     */
    private final PublishProcessor<List<ChatRoomMessage>> chatRoomMsgProcessor = PublishProcessor.create();
    public SparseArray<Point> mMicPointMap;
    /**
     * Cap on the log. With 1998 messages stored and a batch of 5 added, the log briefly holds 2003
     * and keepSizeUnderLimit then drops the 3 oldest.
     */
    private static final int MAX_MESSAGE_SIZE = 2000;
    /**
     * Written from room info by updateServiceRoomInfo, or directly through setHasOpenWishGift.
     */
    private boolean hasOpenWishGift;
    public RoomGameConfigVo mRoomGameConfigVo;
    /**
     * Replaced as a whole by setRoomUidList; getRoomUidList returns the stored reference.
     */
    private List<SimplePartyRoomInfo> roomUidList = new ArrayList<>();
    private long pkMatchStartTime;

    public List<Integer> dragons = new ArrayList<>();
    private boolean isFromMentoring;
    private boolean redEnvelopeOpen;
    /**
     * Written only by updateServiceRoomInfo; there is no setter.
     */
    private boolean hasWishGiftPermit;
    private boolean isParty;
    private boolean isAllowedToPlayTogether;
    private long masterUid;
    public long getMasterUid() {
        return masterUid;
    }

    public void setMasterUid(long masterUid) {
        this.masterUid = masterUid;
    }

    public boolean isAllowedToPlayTogether() {
        return isAllowedToPlayTogether;
    }

    public void setAllowedToPlayTogether(boolean allowedToPlayTogether) {
        isAllowedToPlayTogether = allowedToPlayTogether;
    }

    public boolean isParty() {
        return isParty;
    }

    public void setIsParty(boolean isParty) {
        this.isParty = isParty;
    }

    public boolean isHasWishGiftPermit() {
        return hasWishGiftPermit;
    }

    /**
     * Emptied by clear together with the seat map.
     */
    public HashMap<String, List<Drawable>> mHeadWearMap = new HashMap<>();

    public boolean isRedEnvelopeOpen() {
        return redEnvelopeOpen;
    }

    public void setRedEnvelopeOpen(boolean redEnvelopeOpen) {
        this.redEnvelopeOpen = redEnvelopeOpen;
    }

    /**
     * 当前用户是否是普通观众（既不是管理员也不是房主）
     */
    public boolean isGuess() {
        // Checks the current user against the admin list and the room's uid. With no room info
        // isRoomOwner is false, so any non-admin counts as a guest.
        return !isRoomAdmin() && !isRoomOwner();
    }

    public long getPkMatchStartTime() {
        return pkMatchStartTime;
    }

    public void setPkMatchStartTime(long pkMatchStartTime) {
        this.pkMatchStartTime = pkMatchStartTime;
    }

    /**
     * Holder class: the JVM builds INSTANCE when get first touches Helper, and class
     * initialization runs once, so concurrent first calls share one instance.
     */
    private static final class Helper {
        private static final AvRoomDataManager INSTANCE = new AvRoomDataManager();
    }

    /**
     * Same Integer.MIN_VALUE sentinel as POSITION_NOT_ON_MIC; both free-seat searches return this
     * one when no seat qualifies.
     */
    public static final int POSITON_NOT_ON_MIC = Integer.MIN_VALUE;

    private AvRoomDataManager() {
        // Subscribing in the constructor means message collection starts on the first call to get
        // and stays active for the life of the process.
        observerChatRoomMessage();
    }

    public static AvRoomDataManager get() {
        return Helper.INSTANCE;
    }

    private void addChatRoomMessage(ChatRoomMessage msg) {
        if (msg == null) return;
        // The message goes into a new ArrayList rather than the bare singleton list, because
        // addChatRoomMessages may call remove on its iterator, and the immutable singletonList
        // rejects that with UnsupportedOperationException.
        addChatRoomMessages(new ArrayList<>(Collections.singletonList(msg)));
    }

    /**
     * The Disposables returned by both subscribe calls are discarded, which the lint suppression
     * covers, and nothing here cancels these subscriptions.
     */
    @SuppressLint("CheckResult")
    private void observerChatRoomMessage() {
        /*
         * 房间内消息
         * */
        IMNetEaseManager.get().getChatRoomMsgFlowable().subscribe(msg -> {
            if (msg == null) return;
            addChatRoomMessage(msg);
        });
        IMNetEaseManager.get().getChatRoomEventObservable().subscribe(event -> {
            if (event == null) return;
            int eventType = event.getEvent();
            // Only these five event types have their attached message logged. Other events, and
            // events that carry no message, leave the log unchanged.
            if (eventType == RoomEvent.RECEIVE_MSG ||
                    eventType == RoomEvent.MONSTER_HUNTING ||
                    eventType == RoomEvent.KICK_OUT_ROOM ||
                    eventType == RoomEvent.KICK_DOWN_MIC ||
                    eventType == RoomEvent.ADD_BLACK_LIST) {
                ChatRoomMessage chatRoomMessage = event.getChatRoomMessage();
                if (chatRoomMessage == null) return;
                addChatRoomMessage(chatRoomMessage);
            }
        });

        // Seeds the new log with IMNetEaseManager's first message, the same state that release
        // later restores.
        chatRoomDataRelease();
    }

    private void chatRoomDataRelease() {
        // Default used by the constructor and by release; it always reseeds the log.
        chatRoomDataRelease(true);
    }

    /**
     * Empties the log. With isNotify true it re-adds getFirstMessageContent through
     * addChatRoomMessage, which ignores null, so processor subscribers receive only that one
     * message; the clearing itself emits nothing. With false the log stays empty.
     */
    public void chatRoomDataRelease(boolean isNotify) {
        chatRoomMessages.clear();
        if (isNotify) {
            addChatRoomMessage(IMNetEaseManager.get().getFirstMessageContent());
        }
    }

    /**
     * list大小控制
     */
    private void keepSizeUnderLimit() {
        // Removes from the head, so the oldest messages go first and the newest MAX_MESSAGE_SIZE
        // remain.
        while (chatRoomMessages.size() > MAX_MESSAGE_SIZE) {
            chatRoomMessages.remove(0);
        }
    }

    /**
     * 添加公聊相关信息
     *
     * @param msgList
     */
    public void addChatRoomMessages(List<ChatRoomMessage> msgList) {
        // A null or empty batch is ignored completely: nothing is appended and nothing is emitted.
        if (CollectionUtils.isEmpty(msgList)) return;
        // An explicit iterator allows entries to be removed during the scan. The caller's list is
        // changed in place, so it must be mutable.
        Iterator<ChatRoomMessage> it = msgList.iterator();
        while (it.hasNext()) {
            ChatRoomMessage msg = it.next();
            if (msg.getMsgType() == MsgTypeEnum.notification) {
                // The cast requires every notification-type message to carry a
                // NotificationAttachment.
                NotificationAttachment attachment = (NotificationAttachment) msg.getAttachment();
                if (attachment != null) {
                    NotificationType notificationType = attachment.getType();
                    // Only member-entry notices are filtered. Other notifications, and entry
                    // notices of users who are not super admins, are kept.
                    if (notificationType == NotificationType.ChatRoomMemberIn) {
                        // 超级管理员进入房间不提示
                        if (SuperAdminUtil.isSuperAdmin(msg)) {
                            it.remove();
                        }
                    }
                }
            }
        }
        // The batch is appended, then emitted, then trimmed. Subscribers therefore receive the
        // whole batch even when it pushes the log over the cap, and at emit time the log may hold
        // more than MAX_MESSAGE_SIZE entries. A batch whose entries were all filtered out is still
        // emitted as an empty list.
        chatRoomMessages.addAll(msgList);
        chatRoomMsgProcessor.onNext(msgList);
        keepSizeUnderLimit();
    }

    public List<ChatRoomMessage> getChatRoomMessages() {
        // Returns the live list, so changes made through it act on the log directly.
        return chatRoomMessages;
    }

    public PublishProcessor<List<ChatRoomMessage>> getChatRoomMsgProcessor() {
        return chatRoomMsgProcessor;
    }

    //是否第一次关注主播
    public boolean isFirstFollow = true;
    //当前房间的讨论话题
    public List<String> phrases = new ArrayList<>(Arrays.asList("萌新求关注！", "你们在聊什么呀？", "这个怎么玩呀？", "我要上麦"));

    //当前用户的成员信息
    public ChatRoomMember mCurrentUserMember;
    /**
     * isRoomOwnnerOnline reads a non-null value here as the owner being online; clearMembers
     * resets it to null.
     */
    public ChatRoomMember mRoomCreateMember;
    //我在排麦序列中
    public boolean myIsInQueue = false;
    //房间内部人物关系进行管理
    public List<ChatRoomMember> mRoomManagerList = new ArrayList<>();//管理员列表
    /**
     * Emptied together with the other member lists by clearMembers.
     */
    public List<ChatRoomMember> mRoomFixedMemberList = new ArrayList<>();
    /**
     * Searched by getChatRoomMember and pruned by removeChatRoomMember.
     */
    public List<ChatRoomMember> mRoomAllMemberList = new ArrayList<>();//所有用户列表
    //麦上人员的列表
    public SparseArray<RoomQueueInfo> mMicQueueMemberMap = new SparseArray<>();
    public List<ChatRoomMember> mRoomNormalMemberList = new ArrayList<>();
    //黑名单
    public List<ChatRoomMember> mRoomLimitMemberList = new ArrayList<>();
    /**
     * Records a kick from the current room: it stores the current time under the room uid in the
     * in-memory map and saves the uid through DemoCache. Without room info it does nothing.
     */
    public void addCurrentRoomLimitEnter() {
        if (null == mCurrentRoomInfo) return;
        // Loads the map first, so saved records are extended rather than replaced.
        initKickOutRoomUids();
        String roomUid = String.valueOf(getRoomUid());
        kickOutRoomUids.put(roomUid, CurrentTimeUtils.getCurrentTime());
        DemoCache.saveKickOutRoom(roomUid);
    }

    /**
     * 是否能进入房间
     * @param roomUid 房间uid
     * @return true：不能进入，false：可以进入
     */
    public boolean isLimitEnterRoom(String roomUid) {
        // A uid stays blocked for 5 * 60 * 1000 = 300000 ms after its kick time. For a kick at t,
        // a check at t + 299999 returns true and a check at t + 300000 returns false; a uid with
        // no record is never blocked.
        initKickOutRoomUids();
        Long kickTime = kickOutRoomUids.get(roomUid);
        return kickTime != null && CurrentTimeUtils.getCurrentTime() - kickTime < 5 * 60 * 1000L;
    }

    /**
     * 启初化被踢出房间列表
     */
    private void initKickOutRoomUids() {
        // Lazy load: on first use it reads saved records from DemoCache and falls back to an empty
        // map when nothing is stored, so the map is non-null afterwards. release sets the map to
        // null, and the next call loads it again.
        if (kickOutRoomUids == null) {
            kickOutRoomUids = DemoCache.readKickOutRoom();
        }
        if (kickOutRoomUids == null) {
            kickOutRoomUids = new HashMap<>();
        }
    }

    /**
     * 判断房间是不是已关屏
     *
     * @return true为房间已关闭
     */
    public boolean isCloseScreenBySAdmin() {
        // Only a flag value of exactly 1 counts as closed; any other value, or no room info, gives
        // false.
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getCloseScreenFlag() == 1;
    }

    /**
     * Scans in SparseArray index order, which is ascending key order, and skips the owner seat. It
     * returns the first key whose seat is empty and unlocked, or POSITON_NOT_ON_MIC. Example: keys
     * -1, 0, 1 with -1 and 0 empty but 0 locked returns 1.
     */
    public int findFreePositionNoOwner() {
        int freePosition = POSITON_NOT_ON_MIC;
        if (mMicQueueMemberMap == null) {
            return freePosition;
        }
        int size = mMicQueueMemberMap.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int key = mMicQueueMemberMap.keyAt(i);
                if (key != AvRoomDataManager.POSITION_BOSS_MIC) {
                    RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
                    // mRoomMicInfo is read without a null check, so every seat in the map must
                    // carry mic info here.
                    if (roomQueueInfo.mChatRoomMember == null && !(roomQueueInfo.mRoomMicInfo.isMicLock())) {
                        freePosition = key;
                        break;
                    }
                }
            }
        }
        return freePosition;
    }

    /**
     * 找到第一个空位置
     */
    public int findFreePosition() {
        // Returns the lowest key whose seat has no member, including the owner seat and locked
        // seats. With keys -1, 0, 1 and seat -1 empty, it returns -1.
        int freePosition = POSITON_NOT_ON_MIC;
        if (mMicQueueMemberMap == null) {
            return freePosition;
        }
        int size = mMicQueueMemberMap.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                int key = mMicQueueMemberMap.keyAt(i);
                if (mMicQueueMemberMap.valueAt(i).mChatRoomMember == null) {
                    freePosition = key;
                    break;
                }
            }
        }
        return freePosition;
    }

    /**
     * 根据麦位获取麦对应的Id
     *
     * @param micPosition 麦位置
     * @return 对应的麦上的userId
     */
    public String getRoomQueueMemberUidByMicPosition(int micPosition) {
        // Null when the seat is unknown or empty; otherwise the occupant's account string.
        RoomQueueInfo roomQueueInfo = getRoomQueueMemberInfoByMicPosition(micPosition);
        return roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null ? roomQueueInfo.mChatRoomMember.getAccount() : null;
    }

    public RoomQueueInfo getRoomQueueMemberInfoByMicPosition(int micPosition) {
        // Direct key lookup; it returns null for a key the map does not contain.
        return mMicQueueMemberMap.get(micPosition);
    }

    /**
     * Linear scan over the seats. It returns the first seat whose occupant has this account, or
     * null for an empty account or no match.
     */
    public RoomQueueInfo getRoomQueueMemberInfoByAccount(String account) {
        if (TextUtils.isEmpty(account)) return null;
        if (mMicQueueMemberMap == null) return null;
        int size = mMicQueueMemberMap.size();
        RoomQueueInfo roomQueueInfo;
        for (int i = 0; i < size; i++) {
            roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            if (roomQueueInfo.mChatRoomMember != null && Objects.equals(roomQueueInfo.mChatRoomMember.getAccount(), account)) {
                return roomQueueInfo;
            }
        }
        return null;
    }

    /**
     * Same scan as getRoomQueueMemberInfoByAccount, reduced to a yes or no answer.
     */
    public boolean checkIsOnMicByAccount(String account) {
        if (TextUtils.isEmpty(account)) return false;
        if (mMicQueueMemberMap == null) return false;
        int size = mMicQueueMemberMap.size();
        for (int i = 0; i < size; i++) {
            MicMemberInfo micMemberInfo = mMicQueueMemberMap.valueAt(i).mChatRoomMember;
            if (micMemberInfo != null && Objects.equals(micMemberInfo.getAccount(), account)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把用户放到指定麦位，同一用户原来所在的麦位会被清空
     */
    public void addRoomQueueInfo(String micPosition, RoomQueueInfo roomQueueInfo) {
        // Keeps one seat per account. Each seat already holding the same account first has its
        // gift-value observer detached, then gets a fresh RoomQueueInfo with its mic info and no
        // member; only then is the target seat set. micPosition must parse as an int, or
        // Integer.valueOf throws NumberFormatException. Example: moving a user from seat 2 to "5"
        // leaves seat 2 empty and seat 5 holding the new info.
        if (roomQueueInfo == null || roomQueueInfo.mChatRoomMember == null) return;
        Integer position = Integer.valueOf(micPosition);
        int size = get().mMicQueueMemberMap.size();
        for (int i = 0; i < size; i++) {
            RoomQueueInfo oldQueueInfo = get().mMicQueueMemberMap.valueAt(i);
            if (oldQueueInfo != null && oldQueueInfo.mChatRoomMember != null
                    && Objects.equals(oldQueueInfo.mChatRoomMember.getAccount(), roomQueueInfo.mChatRoomMember.getAccount())) {
                GiftValueData giftValueData = oldQueueInfo.giftValueData;
                if (giftValueData != null) {
                    giftValueData.removeObserver();
                }
                Log.i("remove roomMember", oldQueueInfo.mChatRoomMember.getAccount() + " " + oldQueueInfo.mChatRoomMember.getNick());
                // put on an existing key replaces the value in place without changing the key set,
                // so size and indices stay valid while the loop runs.
                mMicQueueMemberMap.put(get().mMicQueueMemberMap.keyAt(i), new RoomQueueInfo(oldQueueInfo.mRoomMicInfo, null));
            }
        }
        mMicQueueMemberMap.put(position, roomQueueInfo);
    }

    public boolean isFirstEnterRoomOrChangeOtherRoom(long roomUid) {
        // True when no room is loaded, or when the loaded room belongs to a different owner uid.
        return mCurrentRoomInfo == null || mCurrentRoomInfo.getUid() != roomUid;
    }

    public long getRoomId() {
        // 0 stands for no current room, here and in getRoomUid.
        return mCurrentRoomInfo == null ? 0 : mCurrentRoomInfo.getRoomId();
    }

    public long getRoomUid() {
        return mCurrentRoomInfo == null ? 0 : mCurrentRoomInfo.getUid();
    }

    public List<SimplePartyRoomInfo> getRoomUidList() {
        return roomUidList;
    }

    public void setRoomUidList(List<SimplePartyRoomInfo> roomUidList) {
        this.roomUidList = roomUidList;
    }

    /**
     * 麦位是否被锁，没有麦位信息时视为已锁
     */
    public boolean queryMicLockByPosition(int micPosition) {
        // A missing seat and missing mic info both count as locked, so callers treat unknown seats
        // as unavailable.
        RoomQueueInfo roomQueueInfo = getRoomQueueMemberInfoByMicPosition(micPosition);
        if (roomQueueInfo == null) return true;
        RoomMicInfo roomMicInfo = roomQueueInfo.mRoomMicInfo;
        if (roomMicInfo == null) return true;
        return roomMicInfo.isMicLock();
    }

    public int getMicPosition(String account) {
        // Long.valueOf throws NumberFormatException for null or for an account that is not a
        // decimal number.
        return getMicPosition(Long.valueOf(account));
    }

    public int getMicPosition(long uid) {
        // In leave mode, which includes single rooms, the owner is reported on the owner seat
        // whether or not the map places them there.
        if (isLeaveMode() && isRoomOwner(uid)) return POSITION_BOSS_MIC;
        int postion = POSITION_NOT_ON_MIC;
        int size = mMicQueueMemberMap.size();
        // Seats are matched by account string, so the uid is compared in decimal form; for
        // example, 1001 matches account "1001".
        for (int i = 0; i < size; i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            if (roomQueueInfo != null &&
                    roomQueueInfo.mChatRoomMember != null &&
                    Objects.equals(roomQueueInfo.mChatRoomMember.getAccount(), String.valueOf(uid))) {
                postion = mMicQueueMemberMap.keyAt(i);
                break;
            }
        }
        return postion;
    }

    public boolean isManager() {
        // A manager is anyone in the admin list or the owner of the current room.
        return isRoomAdmin() || isRoomOwner();
    }

    public boolean isManager(String account) {
        return isRoomAdmin(account) || isRoomOwner(account);
    }

    public boolean isGuess(String account) {
        return !isRoomAdmin(account) && !isRoomOwner(account);
    }

    /**
     * 是否是CP房类型
     *
     * @return true为CP房
     */
    public boolean isCpRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getType() == RoomInfo.ROOM_TYPE_CP;
    }

    public boolean isCpRoomLock() {
        if (mCurrentRoomInfo == null) return false;
        // A CP room counts as locked when its limit type string is non-empty.
        return isCpRoom() && !TextUtils.isEmpty(mCurrentRoomInfo.getLimitType());
    }

    /**
     * 是否是相亲房类型
     *
     * @return true为相亲房
     */
    public boolean isDatingMode() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getRoomModeType() == RoomModeType.OPEN_DATING_MODE;
    }

    /**
     * 是否是相亲房VIP
     *
     * @return true为相亲房VIP
     */
    public boolean isDatingVip(long uid) {
        // A VIP uid of 0 means the room has no VIP, so it never matches.
        if (mCurrentRoomInfo != null && mCurrentRoomInfo.getBlindDateVipUid() != 0 && mCurrentRoomInfo.getBlindDateVipUid() == uid) {
            return true;
        }
        return false;
    }

    /**
     * 是否是相亲房VIP麦位置
     *
     * @return true为相亲房VIP麦位
     */
    public boolean isDatingVipMic(int micPosition) {
        // Any other seat counts as a VIP seat only when its occupant's uid equals the room's VIP
        // uid.
        if (micPosition == POSITION_VIP_MIC) {
            return true;
        }
        long uid = StringUtils.toLong(get().getRoomQueueMemberUidByMicPosition(micPosition));
        if (isDatingVip(uid)) {
            return true;
        }
        return false;
    }

    /**
     * 是否是相亲房主持人
     *
     * @return true为主持人
     */
    public boolean isPreside(long uid) {
        // The host is whoever sits on the owner seat, and only while dating mode is on.
        if (isDatingMode() && Objects.equals(String.valueOf(uid), get().getRoomQueueMemberUidByMicPosition(POSITION_BOSS_MIC))) {
            return true;
        }
        return false;
    }

    /**
     * 是否已经选择被约对象
     *
     * @return true为已选择
     */
    public boolean isSelectUser(long uid) {
        RoomQueueInfo roomQueueMemberInfo = get().getRoomQueueMemberInfoByAccount(String.valueOf(uid));
        // Requires that the uid is seated, that the room is in dating mode and that the seated
        // member's own selection flag is set.
        return roomQueueMemberInfo != null
                && roomQueueMemberInfo.mChatRoomMember != null
                && isDatingMode()
                && roomQueueMemberInfo.mChatRoomMember.isHasSelectUser();
    }

    /**
     * 是否是排队上麦的模式
     */
    public boolean isQueuingMicro() {
        return isRoomInQueuingMicMode(mCurrentRoomInfo);
    }

    /**
     * 是否是排队上麦的模式
     */
    public boolean isRoomInQueuingMicMode(RoomInfo mRoomInfo) {
        // Micro mode and dating mode both use queued seating.
        return mRoomInfo != null && (mRoomInfo.getRoomModeType() == RoomModeType.OPEN_MICRO_MODE || mRoomInfo.getRoomModeType() == RoomModeType.OPEN_DATING_MODE);
    }

    /**
     * 是否是离开模式
     */
    public boolean isLeaveMode() {
        // 1V1单聊有自由模式的逻辑
        boolean isLeaveMode = mCurrentRoomInfo != null && mCurrentRoomInfo.isLeaveMode();
        // Single rooms always count as leave mode, even when the room's own flag is off.
        return isLeaveMode || get().isSingleRoom();
    }

    /**
     * 是否是单聊类型
     *
     * @return true为单聊房
     */
    public boolean isSingleRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getType() == RoomInfo.ROOM_TYPE_SINGLE;
    }

    public boolean isRoomLock() {
        // A non-empty password marks the room as locked.
        return (mCurrentRoomInfo != null && !TextUtils.isEmpty(mCurrentRoomInfo.getRoomPwd())); //true包房，false正常公开房间
    }

    /**
     * 房间是否开启游戏
     *
     * @return true为游戏开启，默认不开启
     */
    public boolean isOpenGame() {
        if (get().mCurrentRoomInfo == null) {
            return false;
        }
        return get().mCurrentRoomInfo.isOpenGame;
    }

    /**
     * 房间是否开启KTV
     *
     * @return true为开启，默认不开启
     */

    public boolean isOpenKTV() {
        if (get().mCurrentRoomInfo == null) {
            return false;
        }
        return get().mCurrentRoomInfo.isOpenKTV();
    }

    /**
     * 房间是否开启红包
     *
     * @return true为红包开启，没有房间信息时默认开启
     */
    public boolean isOpenRedPackage() {
        if (get().mCurrentRoomInfo == null) {
            // Unlike the other switches, missing room info defaults to enabled here.
            return true;
        }
        return get().mCurrentRoomInfo.isServerRedEnvelopeSwitch();
    }

    /**
     * 房间是否开启PK模式
     *
     * @return true为PK模式开启，默认不开启
     */
    public boolean isOpenPKMode() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getRoomModeType() == RoomModeType.OPEN_PK_MODE;
    }

    public boolean isHideRoom() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getHideFlag() == 1; //是否隐藏房间 0表示不隐藏 1表示隐藏
    }

    public boolean isOpenAnotherPKMode() {
        return mCurrentRoomInfo != null && (mCurrentRoomInfo.getRoomModeType() == RoomModeType.OPEN_ANOTHER_PK_MODE); //是否开启连麦PK
    }

    /**
     * 房间是否开启纯净模式
     *
     * @return true为开启，默认不开启
     */
    public boolean isOpenPureMode() {
        if (get().mCurrentRoomInfo == null) {
            return false;
        }
        // A closed box also counts as pure mode.
        return get().mCurrentRoomInfo.isPureMode() || get().mCurrentRoomInfo.isCloseBox();
    }

    public boolean isCloseScreen() {
        RoomInfo roomInfo = get().mCurrentRoomInfo;
        if (roomInfo == null) return false;
        return roomInfo.isCloseScreen();
    }

    public boolean isShowGiftValue() {
        // Gift values are hidden in CP rooms and KTV rooms whatever the room's own setting is.
        if (isCpRoom()) return false;
        if (isOpenKTV()) {
            return false;
        }
        return mCurrentRoomInfo != null && mCurrentRoomInfo.isShowGiftValue();
    }

    public boolean isRoomAdmin(String account) {
        // Linear scan of the admin list; an empty list returns false at once.
        if (CollectionUtils.isEmpty(mRoomManagerList)) return false;
        for (ChatRoomMember chatRoomMember : mRoomManagerList) {
            if (Objects.equals(chatRoomMember.getAccount(), account)) {
                return true;
            }
        }
        return false;
    }

    public boolean containsAdminMember(String account) {
        for (ChatRoomMember chatRoomMember : mRoomManagerList) {
            if (Objects.equals(chatRoomMember.getAccount(), String.valueOf(account))) {
                return true;
            }
        }
        return false;
    }

    public boolean containsBlackMember(String account) {
        for (ChatRoomMember chatRoomMember : mRoomLimitMemberList) {
            if (Objects.equals(chatRoomMember.getAccount(), String.valueOf(account))) {
                return true;
            }
        }
        return false;
    }

    public void addAdminMember(ChatRoomMember chatRoomMember) {
        // Duplicates are checked here and again inside addManagerMember, which also ignores
        // entries with empty accounts.
        if (chatRoomMember == null || containsAdminMember(chatRoomMember.getAccount())) return;
        get().addManagerMember(chatRoomMember);
    }

    public void addBlackMember(ChatRoomMember chatRoomMember) {
        // An account that is already on the black list is skipped, so it is not added twice.
        if (chatRoomMember == null || containsBlackMember(chatRoomMember.getAccount())) return;
        mRoomLimitMemberList.add(chatRoomMember);
    }

    /**
     * Creates the list if it was set to null, then appends the member only if no entry already has
     * the same non-empty account.
     */
    public void addManagerMember(ChatRoomMember chatRoomMember) {
        if (chatRoomMember == null) return;
        if (mRoomManagerList == null) {
            mRoomManagerList = new ArrayList<>();
        }
        boolean isAdded = false;
        for (ChatRoomMember manager : mRoomManagerList) {
            if (manager != null && !TextUtils.isEmpty(manager.getAccount())
                    && manager.getAccount().equals(chatRoomMember.getAccount())) {
                isAdded = true;
                break;
            }
        }
        if (!isAdded) {
            mRoomManagerList.add(chatRoomMember);
        }
    }

    /**
     * Package-private, so only code in this package can demote admins.
     */
    void removeManagerMember(String account) {
        if (CollectionUtils.isEmpty(mRoomManagerList) || TextUtils.isEmpty(account)) return;
        ListIterator<ChatRoomMember> iterator = mRoomManagerList.listIterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next().getAccount(), account)) {
                iterator.remove();
                break;
            }
        }
        // Only the first matching admin entry is removed. If the account is the current user, the
        // current user's member is also set back to the normal member type.
        if (get().isCurrentUser(account) && mCurrentUserMember != null) {
            mCurrentUserMember.setMemberType(MemberType.NORMAL);
        }
    }

    public void removeBlackMember(String account) {
        // Removes at most one entry, the first one with this account.
        if (CollectionUtils.isEmpty(mRoomLimitMemberList) || TextUtils.isEmpty(account)) return;
        ListIterator<ChatRoomMember> iterator = mRoomLimitMemberList.listIterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next().getAccount(), account)) {
                iterator.remove();
                return;
            }
        }
    }

    /**
     * Unlike the admin and black-list removals, this removes every entry with the account, not
     * just the first.
     */
    public void removeChatRoomMember(String account) {
        if (CollectionUtils.isEmpty(mRoomAllMemberList)) return;
        Iterator<ChatRoomMember> iterator = mRoomAllMemberList.iterator();
        while (iterator.hasNext()) {
            if (Objects.equals(iterator.next().getAccount(), account)) {
                iterator.remove();
            }
        }
    }

    public boolean isOnMic(String account) {
        // Same match as checkIsOnMicByAccount, without the empty-account guard.
        int size = mMicQueueMemberMap.size();
        for (int i = 0; i < size; i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null && Objects.equals(roomQueueInfo.mChatRoomMember.getAccount(), account)) {
                return true;
            }
        }
        return false;
    }

    public boolean isOnMic(long uid) {
        return isOnMic(String.valueOf(uid));
    }

    public boolean isCurrentUser(String account) {
        // The current uid is compared as a decimal string, which is never null, so a null account
        // is never the current user.
        return Objects.equals(account, String.valueOf(AuthModel.get().getCurrentUid()));
    }

    public boolean isCurrentUser(long uid) {
        return uid == AuthModel.get().getCurrentUid();
    }

    public boolean isCurrentUserOnMic() {
        return isOnMic(AuthModel.get().getCurrentUid());
    }

    public boolean isRoomOwner(String account) {
        return mCurrentRoomInfo != null && Objects.equals(String.valueOf(mCurrentRoomInfo.getUid()), account);
    }

    /**
     * 主播是否在线
     */
    public boolean isRoomOwnnerOnline() {
        return mRoomCreateMember != null;
    }

    public boolean isRoomOwner(long uid) {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == uid;
    }

    public boolean isRoomAdmin() {
        return isRoomAdmin(String.valueOf(AuthModel.get().getCurrentUid()));
    }

    public boolean isRoomAdmin(long uid) {
        // Uids of 0 or less are rejected before the list is scanned.
        return uid > 0 && isRoomAdmin(String.valueOf(uid));
    }

    public boolean isRoomOwner() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.getUid() == AuthModel.get().getCurrentUid();
    }

    /**
     * Resets per-room state: members, room info, flags, the seat map, the head-wear map,
     * gift-value observers, super-admin data, PK state and wish gifts. It leaves the message log
     * and the kick-out records alone; release handles those. The LiveData setValue calls require
     * the main thread.
     */
    public void clear() {
        clearMembers();
        if (mEnterChatRoomResultData != null) {
            mEnterChatRoomResultData = null;
        }
        if (mCurrentRoomInfo != null) {
            mCurrentRoomInfo = null;
        }
        gameModel = false;
        haveSelfChange = false;
        GiftValueMrg.get().clearObsever();
        mMicQueueMemberMap.clear();
        mHeadWearMap.clear();
        haveStartDragon = false;
        myIsInQueue = false;
        roomNoDestory = false;
        SuperAdminDataMrg.get().clearData();
        // The PK LiveData is cleared before PkModel closes the PK.
        roomPkLiveData.setValue(null);
        PkModel.get().onClosePk();
        wishGiftLiveData.setValue(null);
        isFirstFollow = true;
    }

    /**
     * Drops the current-user and owner members and empties every member list; the seat map is left
     * as it is.
     */
    public void clearMembers() {
        if (mCurrentUserMember != null) {
            mCurrentUserMember = null;
        }
        if (mRoomCreateMember != null) {
            mRoomCreateMember = null;
        }
        mRoomAllMemberList.clear();
        mRoomFixedMemberList.clear();
        mRoomManagerList.clear();
        mRoomLimitMemberList.clear();
        mRoomNormalMemberList.clear();
    }

    /**
     * Empties each seat in place, keeping the RoomQueueInfo objects and their mic info. Unlike
     * addRoomQueueInfo, it does not detach gift-value observers.
     */
    public void resetMicMembers() {
        int size = mMicQueueMemberMap.size();
        for (int i = 0; i < size; i++) {
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.valueAt(i);
            if (roomQueueInfo.mChatRoomMember != null) {
                roomQueueInfo.mChatRoomMember = null;
            }
        }
    }

    /**
     * Sets the extension on every seat whose occupant has this account, so duplicate seatings of
     * one account are all updated.
     */
    public void updateQueueChatRoomMemberExtension(String account, Map<String, Object> extension) {
        if (TextUtils.isEmpty(account)) return;
        int size = mMicQueueMemberMap.size();
        for (int i = 0; i < size; i++) {
            int key = mMicQueueMemberMap.keyAt(i);
            // get(key) returns the same value as valueAt(i) here, through a second lookup.
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.get(key);
            if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null
                    && account.equals(roomQueueInfo.mChatRoomMember.getAccount())) {
                roomQueueInfo.mChatRoomMember.setExtension(extension);
            }
        }
    }

    /**
     * Members without an extension are skipped, so a null extension never overwrites a seat's
     * existing one.
     */
    public void updateQueueChatRoomMemberExtension(ChatRoomMember chatRoomMember) {
        int size = mMicQueueMemberMap.size();
        if (chatRoomMember == null || chatRoomMember.getExtension() == null || TextUtils.isEmpty(chatRoomMember.getAccount())) {
            return;
        }
        for (int i = 0; i < size; i++) {
            int key = mMicQueueMemberMap.keyAt(i);
            RoomQueueInfo roomQueueInfo = mMicQueueMemberMap.get(key);
            if (roomQueueInfo != null && roomQueueInfo.mChatRoomMember != null
                    && chatRoomMember.getAccount().equals(roomQueueInfo.mChatRoomMember.getAccount())) {
                roomQueueInfo.mChatRoomMember.setExtension(chatRoomMember.getExtension());
            }
        }
    }

    /**
     * Full exit, in this order: posts RoomClearScreenEvent, releases the IM layer, leaves the
     * audio channel, clears room state, reseeds the message log, drops the cached queue info and
     * forgets kick-out records held in memory.
     */
    public void release() {
        //清除屏幕消息
        EventBus.getDefault().post(new RoomClearScreenEvent());
        IMNetEaseManager.get().release();
        AudioEngineManager.get().leaveChannel();
        clear();
        chatRoomDataRelease();
        IMNetEaseManager.get().mCacheRoomQueueInfo = null;
        // Setting the map to null instead of only clearing it makes initKickOutRoomUids reload the
        // saved records from DemoCache on next use.
        if (kickOutRoomUids != null) {
            kickOutRoomUids.clear();
            kickOutRoomUids = null;
        }
    }

    /**
     * Linear scan of the all-members list; it returns the first match by account, or null.
     */
    public ChatRoomMember getChatRoomMember(String userId) {
        if (!CollectionUtils.isEmpty(mRoomAllMemberList)) {
            for (ChatRoomMember chatRoomMember : mRoomAllMemberList) {
                if (Objects.equals(chatRoomMember.getAccount(), userId)) {
                    return chatRoomMember;
                }
            }
        }
        return null;
    }

    /**
     * Asks the IM SDK for this one member of the current room; Single.create defers the request
     * until subscription. It emits the member whose account matches. An empty result becomes an
     * error with a fixed message, a failure becomes an error carrying the code, and exceptions
     * pass through unchanged.
     */
    public Single<ChatRoomMember> checkMemberInRoomById(long userId) {
        return Single.create(emitter -> {
            List<String> accounts = new ArrayList<>();
            accounts.add(String.valueOf(userId));
            // The room id is sent as a string; with no room info it is "0".
            NIMChatRoomSDK.getChatRoomService().fetchRoomMembersByIds(String.valueOf(getRoomId()), accounts).setCallback(new RequestCallback<List<ChatRoomMember>>() {
                @Override
                public void onSuccess(List<ChatRoomMember> param) {
                    if (!CollectionUtils.isEmpty(param)) {
                        for (ChatRoomMember chatMember : param) {
                            if (chatMember != null && Objects.equals(chatMember.getAccount(), String.valueOf(userId))) {
                                emitter.onSuccess(chatMember);
                                return;
                            }
                        }
                    } else {
                        emitter.onError(new Throwable("TA已经不在房间了"));
                    }
                }

                @Override
                public void onFailed(int code) {
                    emitter.onError(new Throwable("网络异常, code = " + code));
                }

                @Override
                public void onException(Throwable exception) {
                    emitter.onError(exception);
                }
            });
        });
    }

    /**
     * Makes the server room info the current room and copies its fields into this manager.
     * roomInfo must not be null, because its fields are read directly, and phrases is replaced by
     * the server's speak template.
     */
    public void updateServiceRoomInfo(RoomInfo roomInfo) {
        mCurrentRoomInfo = roomInfo;
        mBoxSwitchVo = roomInfo.boxSwitchVo;
        mRoomGameConfigVo = roomInfo.roomGameConfig;
        phrases = roomInfo.getSpeakTemplate();
        nick = roomInfo.getNick();
        gender = roomInfo.getGender();
        avatar = roomInfo.getAvatar();
        isRoomFans = roomInfo.isRoomFans();
        trtcSig = roomInfo.getTrtcSig();
        clearScreenTime = roomInfo.getClearScreenTime();
        redEnvelopeOpen = roomInfo.isRedEnvelopeOpen();
        hasWishGiftPermit = roomInfo.isHasWishGiftPermit();
        hasOpenWishGift = roomInfo.isHasOpenWishGift();
        mIsNeedGiftEffect = roomInfo.isHasAnimationEffect();
        pkMatchStartTime = roomInfo.getPkMatchStartTime();
    }

    public boolean hasKTVPriv() {
        return mCurrentRoomInfo != null && mCurrentRoomInfo.hasKTVPriv;
    }

    public boolean isHasOpenWishGift() {
        return hasOpenWishGift;
    }

    public void setHasOpenWishGift(boolean hasOpenWishGift) {
        this.hasOpenWishGift = hasOpenWishGift;
    }

    public void setFromMentoring(boolean fromMentoring) {
        isFromMentoring = fromMentoring;
    }

    public boolean isFromMentoring() {
        return isFromMentoring;
    }

    public boolean hasDragonGame() {
        RoomInfo roomInfo = get().mCurrentRoomInfo;
        if (roomInfo == null) return false;
        return roomInfo.hasDragonGame;
    }

    /**
     * Maps a room uid string to the time it was kicked, as returned by CurrentTimeUtils. It is
     * null until initKickOutRoomUids runs, and null again after release.
     */
    private Map<String, Long> kickOutRoomUids;
}
