/*
 * Hosts a recent-contacts list as a child fragment and a "find newbie" entry with a red dot. The
 * child's callback sends team and one-to-one sessions to the right chat screen and gives custom
 * attachments a one-line digest. initiate uses recentContactsFragment, which is only assigned in
 * onFindViews, so onFindViews must run first. The newbie entry's visibility follows the current
 * user's charm level, reloaded at view setup and on each LoginEvent. A LoadLoginUserInfoEvent
 * refreshes the child's messages. Clicking the entry stores a preference flag, so the red dot
 * stays hidden on later view setups.
 */
package com.dratavan.tutu.room_chat.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseFragment;
import com.dratavan.erban.miniworld.activity.MWTeamRoomMessageAct;
import com.dratavan.erban.ui.im.recent.TeamExt;
import com.dratavan.erban.hall.team.HallMsgLocalStore;
import com.dratavan.tutu.room_chat.activity.NimHallTeamRoomMessageActivity;
import com.dratavan.tutu.room_chat.activity.NimRoomP2PMessageActivity;
import com.dratavan.tutu.room_chat.activity.NimTeamRoomMessageActivity;
import com.dratavan.tutu.room_chat.activity.RoomNewbieActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.im.custom.bean.AssistantAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.ChatHintAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LuckyMoneyTipsAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NewbieHelloAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NobleAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NoticeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RedPacketAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.SysMsgVoiceAttachment;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.luckymoney.LuckyMoneyInfo;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

import io.reactivex.Single;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 最近联系人界面 </p>
 *
 */
public class RoomMsgRecentListFragment extends BaseFragment {

    /**
     * Created and attached in onFindViews; initiate and onLoginUserInfoUpdateEvent both
     * dereference it, so they rely on onFindViews having run.
     */
    private RoomMsgRecentContactsFragment recentContactsFragment;
    private FrameLayout newbieView;
    private ImageView redPointView;

    /**
     * Preference key whose value, once true, makes onFindViews start the red dot as GONE.
     */
    private final String newbieClickedKey = "share_pref_is_newbie_clicked";
    /**
     * Time of the last accepted newbie click, used by the one-second debounce in onNewbieClick.
     */
    private long lastClickTime;

    /**
     * Drops taps that come less than 1000 ms after the last accepted one: with an accepted tap at
     * 5000, a tap at 5800 is dropped (800 < 1000) and one at 6000 is accepted. The flag is stored
     * before the dot is hidden, so the dot stays hidden the next time the view is set up.
     */
    private void onNewbieClick(View view) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return;
        }
        // Updated only for accepted taps, so dropped taps do not push the one-second window
        // forward.
        lastClickTime = now;
        SharedPreferenceUtils.put(newbieClickedKey, true);
        redPointView.setVisibility(View.GONE);
        RoomNewbieActivity.start(getActivity(), true);
        // 统计埋点
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_MESSAGE_FINDNEW_CLICK, "语音房_消息_发现萌新");
    }

    /**
     * Shows the entry only when charmLevelSeq reaches the threshold from InitialModel: with a
     * threshold of 5, level 5 shows it and level 4 hides it. A null user or level object leaves
     * the current visibility unchanged. The throws clause lets this method be passed directly as
     * the subscribe consumer.
     */
    private void updateNewbieVisibility(UserInfo userInfo) throws Exception {
        if (userInfo != null) {
            UserLevelVo levelVo = userInfo.getUserLevelVo();
            if (levelVo != null) {
                newbieView.setVisibility(levelVo.charmLevelSeq >= InitialModel.get().getFindNewbieCharmLevel() ? View.VISIBLE : View.GONE);
            }
        }
    }

    public static RoomMsgRecentListFragment newInstance() {
        return new RoomMsgRecentListFragment();
    }

    /**
     * The subscription is not kept, and errors are swallowed, so a failed lookup leaves the
     * entry's visibility as it was.
     */
    @SuppressLint("CheckResult")
    private void loadUserInfo() {
        UserModel.get().getCurrentUserInfo()
                .subscribe(this::updateNewbieVisibility, throwable -> { });
    }

    @Override
    public void initiate() {
        // Team sessions resolve their team type asynchronously before choosing a screen, P2P
        // sessions open directly, and other session types do nothing on click.
        recentContactsFragment.setCallback(new RecentContactsCallback() {

            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {

            }

            @Override
            public void onItemClick(RecentContact recent) {
                // 根据不同的会话类型展现不同的UI
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    // Looks up the team by its contact id, then maps it to an integer team type
                    // read from the team's extServer JSON.
                    HallMsgLocalStore.queryTeamInfo(RoomMsgRecentListFragment.this, recent.getContactId())
                            .flatMap(team -> {
                                // Defaults to 0 when extServer is empty or parses to null, so such
                                // teams open as an ordinary team room.
                                int teamType = 0;
                                String ext = team.getExtServer();
                                if (!TextUtils.isEmpty(ext)) {
                                    // A malformed JSON string makes Gson throw inside flatMap,
                                    // which fails the Single instead of opening a screen.
                                    TeamExt teamExt = new Gson().fromJson(ext, TeamExt.class);
                                    if (teamExt != null) {
                                        teamType = teamExt.getType();
                                    }
                                }
                                return Single.just(teamType);
                            }).subscribe(new BeanObserver<Integer>() {
                        @Override
                        public void onSuccess(Integer teamType) {
                            // Type 1 opens the hall team chat, 0 the ordinary team chat, and 2 the
                            // MWTeamRoomMessageAct screen; any other value, such as 3, shows a
                            // toast asking the user to update.
                            if (teamType == 1) {
                                NimHallTeamRoomMessageActivity.start(mContext, recent.getContactId());
                            } else if (teamType == 0) {
                                NimTeamRoomMessageActivity.start(mContext, recent.getContactId());
                            } else if (teamType==2){
                                MWTeamRoomMessageAct.start(mContext,recent.getContactId());
                            } else {
                                toast("该版本不支持，请下载最新版本");
                            }
                        }

                        @Override
                        public void onErrorMsg(String error) {
                            // Load or parse failures surface here as a toast of the error text.
                            toast(error);
                        }
                    });

                } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    NimRoomP2PMessageActivity.start(mContext, recent.getContactId());
                }
            }

            // Returning null means this callback supplies no custom digest for tip messages.
            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                return null;
            }

            // Picks a digest mainly by the custom header from getFirst; share, lucky-money and
            // public-chat-hall headers also check getSecond. The casts rely on each header value
            // coming with the matching attachment subclass. Unmatched headers, lucky-money
            // sub-types other than send and receive, and attachments that are neither custom nor
            // audio all reach the final return null.
            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                if (attachment instanceof CustomAttachment) {
                    CustomAttachment customAttachment = (CustomAttachment) attachment;
                    if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_OPEN_ROOM_NOTI) {
                        return "您关注的TA上线啦，快去围观吧~~~";
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT) {
                        return "[礼物]";
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_NOTICE) {
                        NoticeAttachment noticeAttachment = (NoticeAttachment) attachment;
                        return noticeAttachment.getTitle();
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_PACKET) {
                        RedPacketAttachment redPacketAttachment = (RedPacketAttachment) attachment;
                        return "您收到一个" + redPacketAttachment.getRedPacketInfo().getPacketName() + "红包哦!";
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LOTTERY) {
                        return "恭喜您，获得抽奖机会";
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MESS_HEAD_NOBLE) {
                        NobleAttachment nobleBroadCastAttachment = (NobleAttachment) attachment;
                        return "提示:" + nobleBroadCastAttachment.msg;
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MESS_HEAD_CAR) {
                        CarAttachment carAttachment = (CarAttachment) attachment;
                        return carAttachment.msg;
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_ASSISTANT_MSG) {
                        AssistantAttachment assistantAttachment = (AssistantAttachment) attachment;
                        return assistantAttachment.title;
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_NEWBIE) {
                        NewbieHelloAttachment helloAttachment = (NewbieHelloAttachment) attachment;
                        return helloAttachment.getNewbieHelloInfo().message;
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP) {
                        // The share sub-type picks the bracketed label, and unknown sub-types fall
                        // back to a generic share label.
                        switch (customAttachment.getSecond()) {
                            case CustomAttachment.CUSTOM_MSG_SHARE_ROOM:
                                return "[分享房间]";
                            case CustomAttachment.CUSTOM_MSG_SHARE_FAMILY:
                                return "[分享家族]";
                            case CustomAttachment.CUSTOM_MSG_SHARE_TEAM:
                                return "[分享群组]";
                            case CustomAttachment.CUSTOM_MSG_SHARE_MINI_WORLD:
                                return "[分享话题]";
                            default:
                                return "[您收到一条分享消息]";
                        }
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_LUCKY_MONEY) {
                        switch (customAttachment.getSecond()) {
                            case CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_LUCKY_MONEY:
                                return "[您收到了一个群红包]";
                            case CustomAttachment.CUSTOM_MSG_SUB_TYPE_RECEIVE_LUCKY_MONEY:
                                LuckyMoneyTipsAttachment luckyMoneyTipsAttachment = (LuckyMoneyTipsAttachment) attachment;
                                // Both ids are compared as strings because the sender uid is
                                // numeric and the receiver uid is already a string. With current
                                // uid 100 and sender 100, the digest reads as someone claiming
                                // your packet. The sender check comes first, so it wins if the
                                // user is both sender and receiver.
                                String uid = String.valueOf(AuthModel.get().getCurrentUid());
                                LuckyMoneyInfo info = luckyMoneyTipsAttachment.getLuckyMoneyInfo();
                                String senderUid = String.valueOf(info.getSenderUid());
                                String receiveUid = info.getReceiveUid();
                                if (Objects.equals(uid, senderUid)) {
                                    // 别人领了抢的我的红包
                                    return "[" + info.getReceiveNick() + "领取了你的红包]";
                                } else if (Objects.equals(uid, receiveUid)) {
                                    // 我领了别人的红包
                                    return "[你领取了" + info.getNick() + "的红包]";
                                } else {
                                    return "[" + info.getReceiveNick() + "领取了" + info.getNick() + "的红包]";
                                }
                        }
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG
                            || customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_SHIFT_OUT
                            || customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_COMMON_SYSTEM_MSG_V2) {
                        return "[您收到一条系统消息]";
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_SHARE_IN_APP) {
                        return "[您收到一条分享消息]";
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL) {
                        // Only the @-me sub-type shows the message's own content; every other
                        // public-chat-hall sub-type gets a generic label.
                        if (customAttachment.getSecond() != CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME) {
                            return "[您收到一条公聊大厅相关消息]";
                        } else {
                            return ((AitMeAttachment) customAttachment).getAitMeInfo().getContent();
                        }
                    } else if (customAttachment.getFirst() == CustomAttachment.CUSTOM_MSG_MODULE_HALL) {
                        return "[您收到一条厅消息]";
                    } else if (customAttachment instanceof SysMsgVoiceAttachment) {
                        return "[声音瓶子审核消息]";
                    } else if (customAttachment instanceof ChatHintAttachment) {
                        return "[风险提示]";
                    }
                } else if (attachment instanceof AudioAttachment) {
                    return "[语音]";
                }
                return null;
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the event handlers below can fire for
        // the fragment's whole lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        // commitAllowingStateLoss lets this commit go through even after the host's state has been
        // saved, at the cost of losing the transaction if state is restored.
        recentContactsFragment = RoomMsgRecentContactsFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.recent_container, recentContactsFragment)
                .commitAllowingStateLoss();

        // The cast assumes the stored value is a boolean; the default of false shows the red dot
        // until the first click.
        boolean isNewbieClicked = (boolean) SharedPreferenceUtils.get(newbieClickedKey, false);
        newbieView = mView.findViewById(R.id.fl_newbie);
        redPointView = mView.findViewById(R.id.iv_red_point);
        redPointView.setVisibility(isNewbieClicked ? View.GONE : View.VISIBLE);

        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginUserInfoUpdateEvent(LoadLoginUserInfoEvent event) {
        // Asks the child fragment to reload its messages, passing true.
        recentContactsFragment.refreshMessages(true);
    }


    @Override
    public void onSetListener() {
        newbieView.setOnClickListener(this::onNewbieClick);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_recent_list;
    }
}
