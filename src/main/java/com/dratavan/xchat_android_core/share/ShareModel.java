/*
 * Shares H5 pages, family and team invitations, rooms, text, images and generic content through
 * ShareSDK platforms. Most methods wrap the share in an RxJava Single that succeeds with a success
 * message or fails with a cancel or failure message. Each of these builds a Platform.ShareParams,
 * sets a listener that settles the emitter, then calls platform.share. On completion, page,
 * family, team and room shares also record the share on the server through reportShare. Room
 * shares first look up a user, and after success they post a tip into the current chat room.
 */
package com.dratavan.xchat_android_core.share;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.result.ShareRedPacketResult;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomTipAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.share.bean.ShareCommonInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Singleton held by the nested Helper class. The JVM creates INSTANCE on the first get() call and
 * class initialisation guards it, so the constructor runs once.
 */
public class ShareModel extends BaseModel implements IShareModel {

    /**
     * Retrofit proxy built once in the constructor and reused by every reportShare call.
     */
    private final Api api;

    private ShareModel() {
        api = RetrofitServiceFactory.createService(Api.class);
    }

    public static ShareModel get() {
        return ShareModel.Helper.INSTANCE;
    }

    private static final class Helper {
        public static final ShareModel INSTANCE = new ShareModel();
    }

    /**
     * Posts one share record. Every value, numbers included, travels as a string query parameter.
     */
    interface Api {
        //玩家上传分享记录
        @retrofit2.http.POST("/usershare/save")
        Single<ShareRedPacketResult> getShareRedPacket(@retrofit2.http.Query("uid") String uid,
                                                       @retrofit2.http.Query("targetUid") String targetUid,
                                                       @retrofit2.http.Query("shareType") String shareType,
                                                       @retrofit2.http.Query("sharePageId") String sharePageId,
                                                       @retrofit2.http.Query("shareUrl") String shareUrl,
                                                       @retrofit2.http.Query("ticket") String ticket);
    }

    /**
     * Maps the platform name to a numeric shareType: Wechat 1, WechatMoments 2, QQ 3, QZone 4, any
     * other 0. For example, a QZone share posts shareType "4". The request runs on the io
     * scheduler, and the response is not inspected.
     */
    private void reportShare(String targetUid, int sharePageId, Platform platform, String shareUrl) {
        int shareType = 0;
        if (platform.getName().equals(Wechat.NAME)) {
            shareType = 1;
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            shareType = 2;
        } else if (platform.getName().equals(QQ.NAME)) {
            shareType = 3;
        } else if (platform.getName().equals(QZone.NAME)) {
            shareType = 4;
        }
        // The sender uid and ticket come from AuthModel at call time. targetUid may be null; page,
        // family and team shares pass null.
        api.getShareRedPacket(String.valueOf(AuthModel.get().getCurrentUid()), targetUid, String.valueOf(shareType),
                sharePageId + "", shareUrl, AuthModel.get().getTicket())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    @Override
    public Single<String> shareH5(final WebJsBeanInfo.DataBean webViewInfo, final Platform platform) {
        // Plain H5 share with the image URL left unchanged.
        return shareH5(webViewInfo, platform, false);
    }


    @Override
    public Single<String> shareH5(final WebJsBeanInfo.DataBean webViewInfo, final Platform platform, final boolean isDataMall) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // A null argument makes subscribe return without calling the emitter. The Single
                // then neither succeeds nor fails.
                if (webViewInfo == null || platform == null) {
                    return;
                }
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(webViewInfo.getDesc());
                sp.setTitle(webViewInfo.getTitle());
                if (isDataMall) {
                    sp.setImageUrl(webViewInfo.getImgUrl().replace("http:", "https:"));
                } else {
                    sp.setImageUrl(webViewInfo.getImgUrl());
                }
                String showUrl = "";
                // QQ and QZone use the QQ-specific URL, and the two WeChat platforms use the WX
                // one. TextUtils.isEmpty catches both null and "", so either case falls back to
                // getShowUrl.
                if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
                    showUrl = webViewInfo.getShowUrlQq();
                } else if (platform.getName().equals(Wechat.NAME) || platform.getName().equals(WechatMoments.NAME)) {
                    showUrl = webViewInfo.getShowUrlWx();
                }
                // If getShowUrl is also null, showUrl.contains below throws. Single.create
                // delivers that exception to the subscriber as an error.
                if (TextUtils.isEmpty(showUrl)) {
                    showUrl = webViewInfo.getShowUrl();
                }
                String par = "shareUid=" + String.valueOf(AuthModel.get().getCurrentUid());
                if (showUrl.contains("?")) {
                    if (showUrl.endsWith("?")) {
                        showUrl = showUrl + par;
                    } else {
                        showUrl = showUrl + "&" + par;
                    }
                } else {
                    showUrl = showUrl + "?" + par;
                }

                // The same URL is used as site URL, title URL and page URL, so every platform
                // opens the tagged link.
                final String siteUrl = showUrl;

                sp.setSite(webViewInfo.getDesc());
                sp.setSiteUrl(siteUrl);
                sp.setTitleUrl(siteUrl);
                sp.setUrl(siteUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);


                // The listener must be set before share(sp), so that this emitter receives the
                // outcome of this share.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        String url = webViewInfo.getLink();
                        if (!url.contains("?")) {
                            url = url + "?shareUid=" + String.valueOf(AuthModel.get().getCurrentUid());
                        }
                        //双12活动页面单独上报
                        if (UriProvider.getLotteryActivityPage().contains("/activity/double12/index.html")
                                && webViewInfo.getShowUrl() != null
                                && webViewInfo.getShowUrl().contains("/activity/double12/index.html")) {
                            // Page id 888 applies only when both the lottery activity URI and this
                            // page's showUrl contain the double12 path. Every other H5 share
                            // reports page id 1.
                            reportShare(null, 888, platform, url);
                        } else {
                            reportShare(null, 1, platform, url);
                        }
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        // Cancel and failure both arrive as errors. Callers tell them apart by the
                        // throwable's message, MSG.cancel or MSG.failed.
                        emitter.onError(new Throwable(MSG.cancel));
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }
                });
                platform.share(sp);
            }
        });
    }

    @Override
    public Single<String> shareFamily(final Platform platform, final String familyId, final String familyIcon, final String familyName) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // The family and team shares use the same landing page and the same shareUid and
                // familyId parameters.
                String prefix = UriProvider.IM_SERVER_URL + "/modules/share/share_family.html";
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText("加入家族,和你兴趣相投的小伙伴一起玩耍吧~");
                sp.setTitle("hi,我想邀请您加入我的66星球家族:" + "“" + familyName + "”");
                sp.setImageUrl(familyIcon);
                sp.setSite("加入家族,和你兴趣相投的小伙伴一起玩耍吧~");
                // The values go in unencoded. With uid 42 and familyId "7", the query becomes
                // "?shareUid=42&familyId=7".
                final String siteUrl = prefix + "?shareUid="
                        + String.valueOf(AuthModel.get().getCurrentUid()) + "&familyId=" + familyId;
                sp.setSiteUrl(siteUrl);
                sp.setTitleUrl(siteUrl);
                sp.setUrl(siteUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);


                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The share URL itself is reported, with page id 1 and no target uid.
                        reportShare(null, 1, platform, siteUrl);
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }
                });
                platform.share(sp);
            }
        });
    }

    @Override
    public Single<String> shareFamilyTeam(final Platform platform, final String familyId, final String teamIcon, final String teamName) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // Differs from shareFamily only in its title wording and in using the team icon
                // and team name.
                String prefix = UriProvider.IM_SERVER_URL + "/modules/share/share_family.html";
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText("加入家族,和你兴趣相投的小伙伴一起玩耍吧~");
                sp.setTitle("hi,我想邀请您加入我的66星球群聊:" + "“" + teamName + "”");
                sp.setImageUrl(teamIcon);
                sp.setSite("加入家族,和你兴趣相投的小伙伴一起玩耍吧~");
                final String siteUrl = prefix + "?shareUid="
                        + String.valueOf(AuthModel.get().getCurrentUid()) + "&familyId=" + familyId;
                sp.setSiteUrl(siteUrl);
                sp.setTitleUrl(siteUrl);
                sp.setUrl(siteUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);


                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        reportShare(null, 1, platform, siteUrl);
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }
                });
                platform.share(sp);
            }
        });
    }

    //图片分享没有需要回调的地方。。。直接调用
    public void shareImage(final Platform platform, final String imgUrl) {
        // No Single is returned, so the caller never learns the outcome. The listener's three
        // callbacks are empty.
        String prefix = UriProvider.IM_SERVER_URL + "/modules/share/share_family.html";
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageUrl(imgUrl);
        sp.setSite("加入家族,和你兴趣相投的小伙伴一起玩耍吧~");
        sp.setShareType(Platform.SHARE_IMAGE);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }
        });
        platform.share(sp);
    }

    /**
     * Image share like shareImage, but its outcome reaches the caller through the Single.
     * Completion sends no share report.
     */
    public Single<String> shareImageForSignIn(final Platform platform, final String imgUrl) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setImageUrl(imgUrl);
                sp.setSite("加入家族,和你兴趣相投的小伙伴一起玩耍吧~");
                sp.setShareType(Platform.SHARE_IMAGE);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }
                });
                platform.share(sp);
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public Single<String> shareRoom(final Platform platform, final long uid, final long room_id, final String room_name, final String room_avatar) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // The user lookup's subscription is not tied to the emitter, so disposing the
                // Single does not stop it. An error from the lookup or while building the share
                // is routed to the emitter.
                UserModel.get().getUserInfo(uid)
                        .subscribe(new Consumer<UserInfo>() {
                            @Override
                            public void accept(UserInfo userInfo) throws Exception {
                                // Everything below runs inside the user-info callback. The try
                                // routes any exception thrown while building or starting the share
                                // to the emitter as MSG.failed.
                                try {
                                // A null user or platform returns without settling the emitter, so
                                // the Single stays pending.
                                if (userInfo == null || platform == null) {
                                    return;
                                }
                                Platform.ShareParams sp = new Platform.ShareParams();
                                // Text, site and avatar come from the looked-up user. share_name
                                // below comes from the cached logged-in user instead.
                                sp.setText(userInfo.getNick() + "带你走进Ta的房间——" + room_name);
                                sp.setTitle("听声音玩游戏交朋友，来66星球");
                                sp.setImageUrl(userInfo.getAvatar());
                                // Free-text values are UTF-8 URL-encoded, and ids are appended as
                                // plain numbers. For example, room_name "a b" becomes "a+b".
                                final String siteUrl = UriProvider.IM_SERVER_URL + "/accompany/modules/share_room/index.html"
                                        + "?shareUid=" + String.valueOf(AuthModel.get().getCurrentUid())
                                        + "&uid=" + String.valueOf(uid)
                                        + "&room_name=" + URLEncoder.encode(room_name, "utf8")
                                        + "&room_id=" + String.valueOf(room_id)
                                        + "&room_avatar=" + URLEncoder.encode(room_avatar, "utf8")
                                        + "&share_name=" + URLEncoder.encode(UserModel.get().getCacheLoginUserInfo().getNick(), "utf8");
                                sp.setSite(userInfo.getNick() + "带你走进Ta的房间——" + room_name);
                                sp.setSiteUrl(siteUrl);
                                sp.setTitleUrl(siteUrl);
                                sp.setUrl(siteUrl);
                                sp.setShareType(Platform.SHARE_WEBPAGE);

                                platform.setPlatformActionListener(new PlatformActionListener() {
                                    @Override
                                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                        // Order on completion: the room tip message is sent, then
                                        // the share is reported with uid as the target, then the
                                        // emitter succeeds.
                                        sendShareRoomTipMsg(uid);
                                        reportShare(String.valueOf(uid), 1, platform, siteUrl);
                                        emitter.onSuccess(MSG.success);
                                    }

                                    @Override
                                    public void onCancel(Platform platform, int i) {
                                        emitter.onError(new Throwable(MSG.cancel));
                                    }

                                    @Override
                                    public void onError(Platform platform, int i, Throwable throwable) {
                                        emitter.onError(new Throwable(MSG.failed));
                                    }
                                });
                                platform.share(sp);
                                } catch (Exception e) {
                                    emitter.onError(new Throwable(MSG.failed));
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed user lookup also ends the Single with MSG.failed.
                                emitter.onError(new Throwable(MSG.failed));
                            }
                        });
            }
        });
    }

    @Override
    public Single<String> shareText(final Platform platform, final String text) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // A text-only share. The title and image URL are set to empty strings.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setTitle("");
                sp.setText(text);
                sp.setImageUrl("");
                sp.setShareType(Platform.SHARE_TEXT);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }
                });
                platform.share(sp);
            }
        });
    }

    @Override
    public Single<String> shareCommon(final Platform platform,
                                      final ShareCommonInfo shareCommonInfo, final boolean isShowToast) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                Platform.ShareParams sp = new Platform.ShareParams();
                // All content and the URL come from shareCommonInfo as given. Nothing is appended,
                // and completion sends no share report.
                sp.setTitle(shareCommonInfo.getTitle());
                sp.setText(shareCommonInfo.getContent());
                sp.setImageUrl(shareCommonInfo.getImageUrl());
                String url = shareCommonInfo.getSiteUrl();
                sp.setSite(shareCommonInfo.getTitle());
                sp.setSiteUrl(url);
                sp.setTitleUrl(url);
                sp.setUrl(url);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }
                });
                platform.share(sp);
            }
        }).doOnSuccess(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (isShowToast) ToastUtils.showToast(s);
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isShowToast) ToastUtils.showToast(throwable.getMessage());
            }
        });
    }

    /**
     * 分享给房间麻友发消息
     *
     * @param uid 点击房间的uid
     */
    @SuppressLint("CheckResult")
    private void sendShareRoomTipMsg(final long uid) {
        // Runs after a room share completes. It looks up the shared user, then posts a room-tip
        // custom message into the chat room the app is in at that moment.
        UserModel.get().getUserInfo(uid)
                .subscribe(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        RoomInfo currentRoom = AvRoomDataManager.get().mCurrentRoomInfo;
                        // Nothing is sent when the app is not in a room or the user lookup
                        // returned null.
                        if (currentRoom == null || userInfo == null) {
                            return;
                        }
                        UserInfo myUserInfo = UserModel.get().getCacheLoginUserInfo();
                        // The sender fields come from the cached logged-in user, and the target
                        // fields come from the shared uid and its looked-up nick.
                        final RoomTipAttachment customAttachment = new RoomTipAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ROOM_TIP, CustomAttachment.CUSTOM_MSG_SUB_TYPE_ROOM_TIP_SHARE_ROOM);
                        customAttachment.setUid(myUserInfo.getUid());
                        customAttachment.setNick(myUserInfo.getNick());
                        customAttachment.setTargetUid(uid);
                        customAttachment.setTargetNick(userInfo.getNick());
                        // The current room id, turned into a string, is used as the chat room id.
                        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(currentRoom.getRoomId()), customAttachment);

                        IMNetEaseManager.get().sendChatRoomMessage(chatRoomMessage, true)
                                .subscribe(new Consumer<ChatRoomMessage>() {
                                    @Override
                                    public void accept(ChatRoomMessage chatRoomMessage) throws Exception {
                                        if (chatRoomMessage == null) {
                                            return;
                                        }
                                        // On a non-null sent message, it is added to the local
                                        // message list at once.
                                        IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
                                    }
                                });
                    }
                });
    }

    /**
     * These strings serve as the Single's success value and as its error messages. shareCommon
     * shows them as toasts.
     */
    private interface MSG {
        String failed = "分享失败，请重试";
        String success = "分享成功";
        String cancel = "分享取消";
    }
}
