/*
 * Manages the account session: it logs a user in by phone and password, by a one-step token, by
 * WeChat or by QQ, and it registers accounts and handles passwords, SMS and image captchas, phone
 * binding and account recovery through a Retrofit API. Each interactive login path follows the
 * same order. A backend call returns AccountInfo, its access token is exchanged for a ticket list,
 * and the NetEase token inside AccountInfo logs into NIM, after which LoginEvent is posted.
 * AuthModel is a lazily created singleton whose account, ticket and third-party fields are
 * mirrored into DemoCache, so a restart can resume through autoLogin. An online-status observer
 * registered in the constructor clears the session or repeats the IM login when NIM reports a
 * kick-out, a ban or a reconnect.
 */
package com.dratavan.xchat_android_core.auth;

import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.sdk.wrapper.AbsNimLog;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.cache.DataCacheManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.entity.AccountInfo;
import com.dratavan.xchat_android_core.auth.entity.ThirdUserInfo;
import com.dratavan.xchat_android_core.auth.entity.TicketInfo;
import com.dratavan.xchat_android_core.auth.event.GetCurrentUidEvent;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.auth.exception.AccountCancelException;
import com.dratavan.xchat_android_core.auth.exception.BanAccountException;
import com.dratavan.xchat_android_core.auth.exception.BigHeadPhoneException;
import com.dratavan.xchat_android_core.auth.exception.IsSuperAdminException;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.response.result.LoginResult;
import com.dratavan.xchat_android_core.bean.response.result.RegisterResult;
import com.dratavan.xchat_android_core.bean.response.result.TicketResult;
import com.dratavan.xchat_android_core.exception.FailReasonException;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_core.linked.LinkedModel;
import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;
import com.dratavan.xchat_android_core.utils.APIEncryptUtil;
import com.dratavan.xchat_android_core.utils.CheckUtils;
import com.dratavan.xchat_android_core.utils.OldHttpErrorHandleUtil;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.VersionUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;
import com.dratavan.xchat_android_library.utils.crypto.Md5Util;
import com.dratavan.xchat_android_library.utils.format.LoginInfoUtil;
import com.dratavan.xchat_android_library.utils.RandomUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Singleton implementation of IAuthModel. Login results are kept in memory and written to
 * DemoCache in the same step, so the cache always holds the account and ticket of the last
 * successful login or an empty object after reset.
 */
public class AuthModel extends BaseModel implements IAuthModel {
    private static final String TAG = "AuthModel";
    /**
     * Source of the uid, access token and NetEase token for every request and for the IM login.
     * The constructor and reset replace null with an empty AccountInfo. Login paths overwrite it
     * with the server's data before the ticket request, which reads its access token.
     */
    private AccountInfo currentAccountInfo;

    public boolean isFromLogin = false;

    /**
     * Server result codes compared with getCode(). register turns VERIFY_CODE_ERROR and
     * CODE_HIT_YI_DUN into a FailReasonException carrying the code, so callers can react to those
     * two codes instead of only showing the message.
     */
    public static final int VERIFY_CODE_ERROR = 3002;
    private static final int CODE_SHOW_CODE = 107;
    /**
     * Both codes produce the same BanAccountException in the password, one-step and third-party
     * login paths, built from the result's reason and date.
     */
    public static final int CODE_BAN_ACCOUNT = 407;
    public static final int CODE_BAN_DEVICE = 408;

    public static final int CODE_HIT_YI_DUN = 24000;
    public static final int CODE_BIG_HEAD_NUM = 25002;
    public static final int CODE_ACCOUNT_CANCEL = 3009; // 该账号已注销
    /**
     * Returned by the password and one-step logins. It becomes IsSuperAdminException only when
     * getSuperCodeVerify() is 1; otherwise it becomes a plain Throwable with the server message.
     */
    private static final int SUPER_CODE_SHOW_CODE = 136;

    /**
     * Sent to thirdLogin as the "type" form field, converted with String.valueOf, and stored in
     * ThirdUserInfo. So WeChat sends "1" and QQ sends "2".
     */
    private static final int TYPE_WECHAT_LOGIN = 1;
    private static final int TYPE_QQ_LOGIN = 2;

    private static final int TYPE_LOGIN_NORMAL = 1;
    private static final int TYPE_LOGIN_BIND_QQ = 2;

    /**
     * Ticket list from the "/oauth/ticket" call. getTicket reads only its first entry, and
     * setLoginPwd, modifyLoginPwd and bindPhone send that value.
     */
    private TicketInfo ticketInfo;
    /**
     * Stays true from construction until the online-status observer has handled its first event.
     * While it is true, the observer skips its re-login branch, so the first status report after
     * startup does not start an IM login on its own.
     */
    boolean isInit = false;
    /**
     * Last status delivered by the NIM online-status observer, or null before the first event.
     * isImLogin compares it with LOGINED.
     */
    private StatusCode statusCode;
    /**
     * Kept as fields so the ShareSDK platform stays referenced while the authorization listener is
     * waiting for its callback.
     */
    private Platform wechat;
    private Platform qq;
    /**
     * Profile copied from WeChat or QQ during a third-party login. reset replaces it with an empty
     * ThirdUserInfo, not null.
     */
    private ThirdUserInfo thirdUserInfo;

    /**
     * volatile so the double-checked locking in get() never hands out a reference to a partly
     * constructed instance.
     */
    private static volatile AuthModel instance = null;

    /**
     * The first call builds the instance inside the class lock. Building it reads the cache,
     * registers the NIM attachment parser and registers the status observer, so the side effects
     * of the constructor happen exactly once.
     */
    public static AuthModel get() {
        if (instance == null) {
            synchronized (AuthModel.class) {
                if (instance == null) {
                    instance = new AuthModel();
                }
            }
        }
        return instance;
    }

    /**
     * Field initializers run before the constructor body, so api is ready before any method can
     * use it.
     */
    private Api api = RetrofitServiceFactory.create(Api.class);

    /**
     * Loads the last session from DemoCache so that getCurrentUid, getTicket and autoLogin work
     * right after a restart without a new login.
     */
    private AuthModel() {
        // 读缓存
        currentAccountInfo = DemoCache.readCurrentAccountInfo();
        // Either cache read may return null on a first run. The two checks below swap null for an
        // empty object, so later code can call getters on these fields.
        ticketInfo = DemoCache.readTicketInfo();
        if (currentAccountInfo == null) {
            currentAccountInfo = new AccountInfo();
        }
        if (ticketInfo == null) {
            ticketInfo = new TicketInfo();
        }

        // Set before the observer is registered, so the first status event the observer receives
        // is treated as the startup event.
        isInit = true;

        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 监听IM登录状态
        registerAuthServiceObserver();
    }

    /**
     * DES加密+Base64编码
     * @param pwd 登陆密码
     */
    private String DESAndBase64(String pwd) {
        // If DesCipher.encrypt throws, the exception is only printed and the empty string is
        // returned, and the caller sends that value as the password.
        String result = "";

        try {
            result = DesCipher.encrypt(pwd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取当前账户数据
     */
    public AccountInfo getCurrentAccountInfo() {
        return currentAccountInfo;
    }

    // ---------- 账号信息 ----------
    /**
     * 获取当前账号的uid
     */
    @Override
    public long getCurrentUid() {
        // Returns 0 when no account is loaded or the account has no uid. setLoginPwd, bindPhone,
        // isBindPhone and the re-login branch of the observer all treat 0 as "not logged in".
        return currentAccountInfo == null ? 0 : currentAccountInfo.getUid();
    }

    /**
     * 第三方登陆储存的数据
     */
    @Override
    public ThirdUserInfo getThirdUserInfo() {
        return thirdUserInfo;
    }

    /**
     * 第三方登陆储存的数据
     */
    @Override
    public void setThirdUserInfo(ThirdUserInfo thirdUserInfo) {
        this.thirdUserInfo = thirdUserInfo;
    }

    /**
     * 获取账户token
     */
    @Override
    public String getTicket() {
        // Uses only the first ticket in the list. It returns an empty string when the list is null
        // or empty, which setLoginPwd and modifyLoginPwd check with TextUtils.isEmpty before
        // calling the server.
        if (ticketInfo != null && ticketInfo.getTickets() != null && ticketInfo.getTickets().size() > 0) {
            TicketInfo.Ticket ticket = ticketInfo.getTickets().get(0);
            return ticket.getTicket();
        }
        return "";
    }

    /** 重置登录属性相关数据 */
    @Override
    public void reset() {
        // Replaces memory and cache with empty objects rather than null, so getCurrentUid then
        // returns 0 and getTicket returns an empty string. autoLogin finds no access token and
        // fails.
        currentAccountInfo = new AccountInfo();
        ticketInfo = new TicketInfo();
        thirdUserInfo = new ThirdUserInfo();
        DemoCache.saveCurrentAccountInfo(new AccountInfo());
        DemoCache.saveTicketInfo(new TicketInfo());
        DemoCache.saveThirdUserInfo(new ThirdUserInfo());
    }


    /**
     * 登陆过程: 登陆后台 -> 获取ticket -> 登陆IM
     */
    @Override
    public Single<String> login(String phone, String password, String yiDunToken, String shuMeiDeviceId) {
        // Password login with no verification code: passes null for code, which fills the "code"
        // form field of the overload below.
        return login(phone, password, null, yiDunToken, shuMeiDeviceId);
    }

    /**
     * 一键登录
     */
    @Override
    public Single<String> quickPassLogin(String token, String accessToken , String shuMeiDeviceId ,String yiDunToken) {
        // Runs two blocking calls in order on an io thread: the one-step login and then the ticket
        // request. After observeOn it switches to the main thread for the IM login. Every failure
        // calls onError and returns, so onSuccess is reached only when both calls succeed.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                try {
                    // blockingGet is acceptable here because subscribe runs on Schedulers.io()
                    // through the subscribeOn below.
                    LoginResult result = api.quickPassLogin(token, accessToken, shuMeiDeviceId, yiDunToken).blockingGet();
                    if (result.isSuccess()) {
                        // Must be stored before requestTicket runs, because the ticket request
                        // reads the access token from currentAccountInfo.
                        currentAccountInfo = result.getData();
                        DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                        // Posted as soon as the uid is known, before the ticket and IM login
                        // finish. Listeners can therefore see a uid even if a later step fails.
                        EventBus.getDefault().post(new GetCurrentUidEvent(true));
                    } else if (result.getCode() == CODE_BAN_ACCOUNT || result.getCode() == CODE_BAN_DEVICE) {
                        e.onError(new BanAccountException(result.getReason(), result.getDate()));
                        return;
                    } else if (result.getCode() == CODE_ACCOUNT_CANCEL) {
                        e.onError(new AccountCancelException(result.getMessage(), result.getErbanNo(), result.getCancelDate()));
                        return;
                    }else if (result.getCode() == SUPER_CODE_SHOW_CODE) {
                        if (result.getSuperCodeVerify() == 1) {
                            e.onError(new IsSuperAdminException(result.getMessage()));
                        } else {
                            e.onError(new Throwable(result.getMessage()));
                        }
                        return;
                    } else if (result.getCode() == CODE_BIG_HEAD_NUM) {
                        e.onError(new BigHeadPhoneException(result.getMessage()));
                        return;
                    } else {
                        e.onError(new Throwable(result.getMessage()));
                        return;
                    }
                } catch (Exception exception) {
                    e.onError(mapLoginException(exception));
                    return;
                }

                try {
                    // Uses the access token just saved. The ticket is written to memory and
                    // DemoCache only on success, so a failed ticket request keeps the previous
                    // ticketInfo.
                    ServiceResult<TicketInfo> result = requestTicket().blockingGet();
                    if (result.isSuccess()) {
                        ticketInfo = result.getData();
                        DemoCache.saveTicketInfo(ticketInfo);
                    } else {
                        // ticket 请求失败
                        e.onError(new Throwable(result.getMessage()));
                        return;
                    }
                } catch (Exception exception) {
                    e.onError(mapLoginException(exception));
                    return;
                }

                //登录成功
                e.onSuccess("登录成功!");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, SingleSource<String>>() {
                    // Runs on the main thread because of the observeOn above. It logs into NIM
                    // with the account saved in the first step, so an IM failure fails the whole
                    // Single even though the backend login succeeded.
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        //登录IM
                        return imLogin(currentAccountInfo);
                    }
                }).doOnSuccess(new Consumer<String>() {
                    // LoginEvent is posted only after backend login, ticket and IM login have all
                    // succeeded, unlike GetCurrentUidEvent, which is posted after the first step.
                    @Override
                    public void accept(String s) throws Exception {
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
    }

    /**
     * 重载，增加验证码参数
     */
    @Override
    public Single<String> login(String account, String password, String code, String yiDunToken, String shuMeiDeviceId) {
        // Password login, whose steps match quickPassLogin. The differences are the form fields
        // sent and the missing CODE_BIG_HEAD_NUM branch. The code argument may be null when no
        // verification code was asked for.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                //用户登录
                try {
                    // The account is encrypted with DesCipher.encryptSafe and sent as both "phone"
                    // and "username". The password goes through DESAndBase64, and the grant type
                    // is "password". The app version name is read from the application context on
                    // each call.
                    LoginResult result = api.login(DesCipher.encryptSafe(account),
                            VersionUtils.getVersionName(BasicConfig.INSTANCE.getAppContext()),
                            "erban-client",
                            DesCipher.encryptSafe(account),
                            DESAndBase64(password),//对登录密码先DES加密，再Base64转码传递
                            "password",
                            "YOUR_CLIENT_SECRET",
                            code,
                            yiDunToken,
                            shuMeiDeviceId).blockingGet();
                    // On success the account is saved before the ticket step for the same reason
                    // as in quickPassLogin: requestTicket reads its access token from
                    // currentAccountInfo.
                    if (result.isSuccess()) {
                        currentAccountInfo = result.getData();
                        DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                        EventBus.getDefault().post(new GetCurrentUidEvent(true));
                    } else if (result.getCode() == CODE_BAN_ACCOUNT || result.getCode() == CODE_BAN_DEVICE) {
                        e.onError(new BanAccountException(result.getReason(), result.getDate()));
                        return;
                    } else if (result.getCode() == CODE_ACCOUNT_CANCEL) {
                        e.onError(new AccountCancelException(result.getMessage(), result.getErbanNo(), result.getCancelDate()));
                        return;
                    } else if (result.getCode() == SUPER_CODE_SHOW_CODE) {
                        if (result.getSuperCodeVerify() == 1) {
                            e.onError(new IsSuperAdminException(result.getMessage()));
                        } else {
                            e.onError(new Throwable(result.getMessage()));
                        }
                        return;
                    } else {
                        e.onError(new Throwable(result.getMessage()));
                        return;
                    }
                } catch (Exception exception) {
                    e.onError(mapLoginException(exception));
                    return;
                }

                //获取ticket
                try {
                    // Second blocking step. It runs only if the login result succeeded, because
                    // every failure branch above has already returned.
                    ServiceResult<TicketInfo> result = requestTicket().blockingGet();
                    if (result.isSuccess()) {
                        ticketInfo = result.getData();
                        DemoCache.saveTicketInfo(ticketInfo);
                    } else {
                        // ticket 请求失败
                        e.onError(new Throwable(result.getMessage()));
                        return;
                    }
                } catch (Exception exception) {
                    e.onError(mapLoginException(exception));
                    return;
                }

                //登录成功
                e.onSuccess("登录成功!");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<String, SingleSource<String>>() {
                    // The IM login starts on the main thread after the io-thread steps have
                    // emitted their success string, whose value is ignored.
                    @Override
                    public SingleSource<String> apply(String s) throws Exception {
                        //登录IM
                        return imLogin(currentAccountInfo);
                    }
                }).doOnSuccess(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Success side effect shared with the other login paths. Subscribers of
                        // LoginEvent can rely on the IM session already being open.
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
    }

    /**
     * 微信登陆
     */
    @Override
    public Single<String> wxLogin(String yiDunToken, String shuMeiDeviceId) {
        // WeChat login in three stages. ShareSDK authorization yields a Platform, thirdLogin
        // exchanges its openid and unionid for an account and ticket, and imLogin opens the IM
        // session. The first stage is subscribed on the main thread; thirdLogin moves its own
        // blocking work to an io thread.
        return Single.create(new SingleOnSubscribe<Platform>() {
            @Override
            public void subscribe(SingleEmitter<Platform> e) throws Exception {
                // If the platform is missing or the client check fails, the Single errors at once
                // and ShareSDK is never asked to authorize.
                wechat = ShareSDK.getPlatform(Wechat.NAME);
                if (wechat != null && wechat.isClientValid()) {
                    // Clearing an existing authorization forces ShareSDK to authorize again, so
                    // the listener receives fresh user data instead of relying on stored data.
                    if (wechat.isAuthValid()) {
                        //清除授权信息
                        wechat.removeAccount(true);
                    }
                    // The emitter is completed only from these callbacks. The Single stays pending
                    // until ShareSDK reports completion, error or cancel.
                    wechat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // Only an action code equal to 8 fills thirdUserInfo and emits the
                            // platform. Any other code passed to onComplete emits nothing.
                            if (i == 8) {
                                Logger.e("openid" + platform.getDb().getUserId() +
                                        "unionid" + platform.getDb().get("unionid") + platform.getDb().getUserIcon());
                                // A new ThirdUserInfo is built on each successful callback and
                                // saved to DemoCache, so the profile shown later matches the
                                // account that just authorized.
                                thirdUserInfo = new ThirdUserInfo();
                                thirdUserInfo.setPlatform("微信");
                                thirdUserInfo.setType(TYPE_WECHAT_LOGIN);
                                thirdUserInfo.setUserName(platform.getDb().getUserName());
                                thirdUserInfo.setUserGender(platform.getDb().getUserGender());
                                thirdUserInfo.setUserIcon(platform.getDb().getUserIcon());
                                DemoCache.saveThirdUserInfo(thirdUserInfo);
                                e.onSuccess(platform);
                            }
                        }

                        // Any ShareSDK error becomes one generic Throwable. The original throwable
                        // is not passed on.
                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            e.onError(new Throwable("获取微信信息失败"));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            e.onError(new Throwable("微信登录取消"));
                        }
                    });
                    wechat.SSOSetting(false);
                    // Starts the authorization and profile fetch. The outcome arrives
                    // asynchronously through the listener set above.
                    wechat.showUser(null);
                } else {
                    e.onError(new Throwable("未安装微信"));
                }
            }
        }).flatMap(new Function<Platform, SingleSource<String>>() {
            // openid comes from getUserId() and unionid from the "unionid" entry of the platform
            // database. Both are passed to thirdLogin together with TYPE_WECHAT_LOGIN.
            @Override
            public SingleSource<String> apply(Platform platform) throws Exception {
                String openid = platform.getDb().getUserId();
                String unionid = (String) platform.getDb().get("unionid");
                return thirdLogin(openid, unionid, TYPE_WECHAT_LOGIN, yiDunToken, shuMeiDeviceId);
            }
        }).flatMap(new Function<String, SingleSource<String>>() {
            // Reached only after thirdLogin has stored the account and ticket, so
            // currentAccountInfo holds the third-party account's NetEase token.
            @Override
            public SingleSource<String> apply(String s) throws Exception {
                return imLogin(currentAccountInfo);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<String>() {
                    // Posted only after all three stages succeed.
                    @Override
                    public void accept(String s) throws Exception {
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
    }


    /**
     * qq登录
     */
    @Override
    public Single<String> qqLogin(String yiDunToken, String shuMeiDeviceId) {
        // QQ login, built like wxLogin: ShareSDK authorization, then thirdLogin with
        // TYPE_QQ_LOGIN, then imLogin, then LoginEvent.
        return Single.create(new SingleOnSubscribe<Platform>() {
            @Override
            public void subscribe(SingleEmitter<Platform> e) throws Exception {
                // Fails at once when the QQ platform is missing or its client check fails.
                qq = ShareSDK.getPlatform(QQ.NAME);
                if (qq != null && qq.isClientValid()) {
                    // Removing the stored authorization makes showUser below go through a fresh
                    // authorization.
                    if (qq.isAuthValid()) {
                        //清除授权信息
                        qq.removeAccount(true);
                    }
                    qq.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // Handled only for action code 8, as in the WeChat listener. Other
                            // codes leave the Single pending.
                            if (i == 8) {
                                Logger.e("openid:" + platform.getDb().getUserId() +
                                        "    unionid:" + platform.getDb().get("unionid") + platform.getDb().getUserIcon());
                                // The QQ profile fields are copied and cached the same way as in
                                // the WeChat path, with the type set to TYPE_QQ_LOGIN.
                                thirdUserInfo = new ThirdUserInfo();
                                thirdUserInfo.setType(TYPE_QQ_LOGIN);
                                thirdUserInfo.setUserName(platform.getDb().getUserName());
                                thirdUserInfo.setUserGender(platform.getDb().getUserGender());
                                thirdUserInfo.setUserIcon(platform.getDb().getUserIcon());
                                DemoCache.saveThirdUserInfo(thirdUserInfo);
                                e.onSuccess(platform);
                            }
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            e.onError(new Throwable("获取QQ登录信息错误"));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            e.onError(new Throwable("QQ登录取消"));
                        }
                    });
                    qq.SSOSetting(false);
                    qq.showUser(null);
                } else {
                    e.onError(new Throwable("未安装腾讯QQ或TIM"));
                }
            }
        }).flatMap(new Function<Platform, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(Platform platform) throws Exception {
                // The openid and unionid are read from the platform database and sent to
                // thirdLogin exactly as in the WeChat path.
                String openid = platform.getDb().getUserId();
                String unionid = (String) platform.getDb().get("unionid");
                return thirdLogin(openid, unionid, TYPE_QQ_LOGIN, yiDunToken, shuMeiDeviceId);
            }
        }).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(String s) throws Exception {
                return imLogin(currentAccountInfo);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        EventBus.getDefault().post(new LoginEvent());
                    }
                });
    }


    /**
     * 注销/登出
     */
    @Override
    public Single<String> logout() {
        // 清除账户数据前先取出token
        String accessToken = currentAccountInfo != null ? currentAccountInfo.getAccess_token() : null;
        // Runs synchronously when logout() is called, not when the Single is subscribed. Local
        // state, the NIM session and LogoutEvent are therefore handled even if the server call
        // later fails or is never subscribed.
        cleanLogInfo();
        // The server logout uses the token captured before the reset. The result is mapped so that
        // success emits the data or an empty string, and anything else emits an error.
        return api.logout(accessToken).compose(RxHelper.handleSchedulers())
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> response) throws Exception {
                        // A null response is treated as failure, with a generic message instead of
                        // the server message.
                        if (response != null && response.isSuccess()) {
                            AbsNimLog.e("AuthModel", "执行logout-cleanLogInfo");
                            return Single.just(response.getData() != null ? response.getData() : "");
                        }
                        return Single.error(new Throwable(response != null ? response.getMessage() : "发生未知异常"));
                    }
                });
    }

    /**
     * 清除账户数据
     */
    private void cleanLogInfo() {
        // Order: reset memory and cache first, then log out of NIM, then post LogoutEvent.
        // Listeners of the event therefore already see uid 0 and an empty ticket.
        reset();
        // 取消im登录
        NIMClient.getService(AuthService.class).logout();
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * Retrofit declarations for the account endpoints. Paths beginning with "/" resolve against
     * the host root of the base URL, while paths without it resolve relative to the base URL path.
     * Changing the leading slash changes the request address.
     */
    private interface Api {
        /**
         * 登陆
         */
        @POST("/oauth/token")
        @FormUrlEncoded
        Single<LoginResult> login(@Field("phone") String phone,
                                  @Field("version") String version,
                                  @Field("client_id") String clientId,
                                  @Field("username") String username,
                                  @Field("password") String password,
                                  @Field("grant_type") String grantType,
                                  @Field("client_secret") String clientSecret,
                                  @Field("code") String phoneCode,
                                  @Field("yiDunToken") String yiDunToken,
                                  @Field("shuMeiDeviceId") String shuMeiDeviceId
        );

        /**
         * 登陆老用户专用
         *
         */
        @POST("/oauth/token")
        @FormUrlEncoded
        Single<LoginResult> loginForOldMember(@Field("phone") String phone,
                                              @Field("version") String version,
                                              @Field("client_id") String clientId,
                                              @Field("username") String username,
                                              @Field("password") String password,
                                              @Field("grant_type") String grantType,
                                              @Field("client_secret") String clientSecret,
                                              @Field("operateType") int operateType,
                                              @Field("qqOpenid") String qqOpenId
        );

        /**
         * access_token 注销/登出
         */
        @POST("/acc/logout")
        @FormUrlEncoded
        Single<ServiceResult<String>> logout(@Field("access_token") String access_token);

        /**
         * 请求ticket
         */
        @POST("/oauth/ticket")
        @FormUrlEncoded
        Single<TicketResult> requestTicket(@Field("issue_type") String issue_type,
                                           @Field("access_token") String access_token);

        /**
         * 第三方登陆
         */
        @POST("/acc/third/login")
        @FormUrlEncoded
        Single<LoginResult> thirdLogin(@Field("openid") String openid,
                                       @Field("unionid") String unionid,
                                       @Field("type") String type,
                                       @Field("linkedmeChannel") String linkedmeChannel,
                                       @Field("yiDunToken") String yiDunToken,
                                       @Field("shuMeiDeviceId") String shuMeiDeviceId
        );

        /**
         * 获取手机验证码
         */
        @POST("/acc/verification/code")
        @FormUrlEncoded
        Single<ServiceResult> requestSMSCode(@Field("phone") String phone, @Field("type") String type);

        /**
         * 注册
         */
        @POST("/acc/register")
        @FormUrlEncoded
        Single<RegisterResult> register(@Field("phone") String phone,
                                        @Field("smsCode") String smsCode,
                                        @Field("verifyCode") String verifyCode,
                                        @Field("password") String password,
                                        @Field("linkedmeChannel") String linkedmeChannel,
                                        @Field("token") String token,
                                        @Field("shuMeiDeviceId") String shuMeiDeviceId
        );

        /**
         * 获取图片验证码
         **/
        @POST("/acc/captcha/image")
        @FormUrlEncoded
        Single<ResponseBody> getVerificationCode(@Field("phone") String phone,
                                                 @Field("timestamp") long timestamp,
                                                 @Field("nonce") String nonce,
                                                 @Field("sign") String sign);

        /**
         * 重置密码
         */
        @POST("/acc/pwd/reset")
        @FormUrlEncoded
        Single<ServiceResult> requestResetPsw(@Field("phone") String phone,
                                              @Field("smsCode") String smsCode,
                                              @Field("newPwd") String newPwd);

        /**
         * 获取手机验证码
         */
        @POST("sms/getCode")
        @FormUrlEncoded
        Single<ServiceResult<String>> sendCode(@Field("mobile") String phone, @Field("type") String type);

        /**
         * 输入手机效验码效验
         */
        @POST("sms/login/verify")
        @FormUrlEncoded
        Single<ServiceResult<Object>> check(@Field("phone") String phone, @Field("code") String code);

        /**
         * 设置密码
         */
        @POST("acc/pwd/set")
        @FormUrlEncoded
        Single<ServiceResult<String>> setLoginPwd(@Field("phone") String phone,
                                                  @Field("newPwd") String newPwd,
                                                  @Field("uid") String uid,
                                                  @Field("ticket") String ticket);

        /**
         * 修改密码
         */
        @POST("acc/pwd/modify")
        @FormUrlEncoded
        Single<ServiceResult<String>> changeLoginPwd(@Field("phone") String phone,
                                                     @Field("pwd") String pwd,
                                                     @Field("newPwd") String newPwd,
                                                     @Field("ticket") String ticket);

        /**
         * 检测QQ账号是否已被绑定
         */
        @POST("/acc/third/isExistsQqAccount")
        @FormUrlEncoded
        Single<ServiceResult<String>> isExistsQqAccount(@Field("qqOpenid") String qqOpenid);

        /**
         * 绑定手机
         */
        @POST("/withDraw/phone")
        @FormUrlEncoded
        Single<ServiceResult> bindPhone(@Field("uid") String uid,
                                                           @Field("phone") String phone,
                                                           @Field("code") String code,
                                                           @Field("ticket") String ticket);

        /**
         * 发送短信验证码
         */
        @POST("/withDraw/phoneCode")
        @FormUrlEncoded
        Single<ServiceResult> getSMSCode(@Field("params") String params, @Field("sign") String sign);

        /**
         * 是否绑定手机
         */
        @GET("/user/isBindPhone")
        Single<ServiceResult> isBindPhone(@Query("uid") String uid);

        /**
         * 恢复注销
         */
        @POST("user/recover/user")
        @FormUrlEncoded
        Single<ServiceResult<String>> recoverAccount(@Field("erbanNo") String erbanNo);


        /**
         * 一键登录
         */
        @POST("acc/oneclick/login")
        @FormUrlEncoded
        Single<LoginResult> quickPassLogin(@Field("token") String token, @Field("accessToken") String accessToken, @Field("shuMeiDeviceId") String shuMeiDeviceId, @Field("yiDunToken") String yiDunToken);
    }

    /**
     * IM登陆
     */
    private Single<String> imLogin(AccountInfo accountInfo) {
        // A null account fails fast. Otherwise the uid, as a string, and the NetEase token form
        // the NIM LoginInfo.
        if (accountInfo == null) {
            return Single.error(new Throwable("没有账户信息"));
        }
        Logger.e("account:" + accountInfo.getUid());
        // The NIM account id is the decimal uid, so uid 123 logs in as account "123" with the
        // token from the backend login.
        LoginInfo info = new LoginInfo(String.valueOf(accountInfo.getUid()), accountInfo.getNetEaseToken());

        Log.i("IMLogin","account:" + accountInfo.getUid() + " appkey:" + info.getAppKey());
        AbsNimLog.e(TAG, "执行imLogin方法");

        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                // The NIM login callback drives the emitter. onException and onFailed both error
                // the Single, and only onSuccess completes it.
                NIMClient.getService(AuthService.class).login(info).setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onException(Throwable throwable) {
                        // The error message includes the exception text and
                        // LoginInfoUtil.describe(info), so the credentials that failed appear in
                        // the log and in the Throwable passed on.
                        String errorMsg = "IM登录失败异常信息：" + throwable.toString() + ", LoginInfo:" + LoginInfoUtil.describe(info);
                        AbsNimLog.e(TAG, errorMsg);
                        e.onError(new Throwable(errorMsg));
                    }

                    // NIM reports a numeric failure code here. It is logged and embedded in the
                    // error message unchanged.
                    @Override
                    public void onFailed(int i) {
                        AbsNimLog.e(TAG, "失败错误码：" + i);
                        e.onError(new Throwable("IM登录失败错误码：" + i));
                    }

                    /**
                     * 初始化和设置
                     */
                    @Override
                    public void onSuccess(LoginInfo loginInfo) {
                        // A null LoginInfo is routed through onException, so the caller gets the
                        // same kind of error as a thrown exception.
                        if (loginInfo == null) {
                            onException(new Throwable("登录信息为空"));
                            return;
                        }
                        // Sets the UI kit account before the caches are built, so DataCacheManager
                        // and the image cache are built for the newly logged-in account.
                        NimUIKit.setAccount(loginInfo.getAccount());
                        DataCacheManager.buildDataCacheAsync();
                        NimUIKit.getImageLoaderKit().buildImageCache();

                        // Notification settings and mixed push are applied on every IM login. The
                        // push enable result is only logged and never fails the login.
                        initNotificationConfig();
                        NIMClient.getService(MixPushService.class).enable(true).setCallback(new RequestCallbackWrapper<Void>() {
                            @Override
                            public void onResult(int code, Void result, Throwable exception) {
                                Log.e(TAG, "onResult() called with: code = [" + code + "], result = [" + result + "], exception = [" + exception + "]");
                            }
                        });

                        Log.i("IMLogin", "IM登录成功");
                        e.onSuccess("IM登录成功");
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 第三方登陆
     */
    private Single<String> thirdLogin(
                String openid,
                String unionid,
                int type,
                String yiDunToken,
                String shuMeiDeviceId) {
        // Reads the channel from LinkedModel. An empty or missing channel is sent as null instead
        // of an empty string.
        LinkedInfo linkedInfo = LinkedModel.get().getLinkedInfo();
        final String finalLinkedmeChannel = (linkedInfo != null && !StringUtil.isEmpty(linkedInfo.getChannel())) ?
                linkedInfo.getChannel() : null;
        // Same two blocking steps as the password login, on an io thread: the third-party login
        // and then the ticket request. There is no super-admin or CODE_BIG_HEAD_NUM branch.
        // Success emits a string that the caller replaces with imLogin.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                //登录
                try {
                    // The platform type travels as a string form field, for example TYPE_QQ_LOGIN
                    // 2 is sent as "2".
                    LoginResult result = api.thirdLogin(openid,
                            unionid,
                            String.valueOf(type),
                            finalLinkedmeChannel,
                            yiDunToken,
                            shuMeiDeviceId
                    ).blockingGet();
                    // The account is stored before requestTicket, which reads the new access token
                    // from currentAccountInfo.
                    if (result.isSuccess()) {
                        currentAccountInfo = result.getData();
                        DemoCache.saveCurrentAccountInfo(currentAccountInfo);
                        EventBus.getDefault().post(new GetCurrentUidEvent(true));
                    } else if (result.getCode() == CODE_BAN_ACCOUNT || result.getCode() == CODE_BAN_DEVICE) {
                        e.onError(new BanAccountException(result.getReason(), result.getDate()));
                        return;
                    } else if (result.getCode() == CODE_ACCOUNT_CANCEL) {
                        e.onError(new AccountCancelException(result.getMessage(), result.getErbanNo(), result.getCancelDate()));
                        return;
                    } else {
                        e.onError(new Throwable(result.getMessage()));
                        return;
                    }
                } catch (Exception exception) {
                    e.onError(mapLoginException(exception));
                    return;
                }

                // Reached only after the third-party login succeeded. On success the ticket
                // replaces ticketInfo in memory and in DemoCache.
                try {
                    ServiceResult<TicketInfo> result = requestTicket().blockingGet();
                    if (result.isSuccess()) {
                        ticketInfo = result.getData();
                        DemoCache.saveTicketInfo(ticketInfo);
                    } else {
                        // ticket 请求失败
                        e.onError(new Throwable(result.getMessage()));
                        return;
                    }
                } catch (Exception exception) {
                    e.onError(mapLoginException(exception));
                    return;
                }

                //登录成功
                e.onSuccess("登录成功!");
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    // ---------- IM登陆 ----------
    private void registerAuthServiceObserver() {
        // The second argument true registers the observer. Every status change is recorded in
        // statusCode, then split into statuses that will not log in again on their own, which end
        // or clear the session, and statuses that need a new IM login, which start one.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                // Stored before any branching, so isImLogin reflects every event, including those
                // that end the session.
                statusCode = status;
                Logger.e("User status changed to: " + status);
                // 如果登陆过期，则不会自动登陆成功，有下面处理
                if (status.wontAutoLogin()) {
                    // Applies only to statuses for which wontAutoLogin() is true. These branches
                    // decide what happens before the session is cleared below.
                    switch (status) {
                        // Both kick-out variants post KickOutEvent. The cleanLogInfo call further
                        // down then clears the session.
                        case KICKOUT:
                        case KICK_BY_OTHER_CLIENT:
                            EventBus.getDefault().post(new KickOutEvent());
                            break;
                        // Shows the status description and runs logout(). logout() already calls
                        // cleanLogInfo, which is why FORBIDDEN is excluded from the cleanLogInfo
                        // call below.
                        case FORBIDDEN:{
                            ToastUtils.show(status.getDesc());
                            AuthModel.get().logout().subscribe();
                            Logger.d("被服务器禁止登录");
                            break;
                        }
                        // Only logged here. The session is still cleared by the check below, like
                        // every other non-FORBIDDEN status that will not log in again.
                        case PWD_ERROR:
                            Logger.d("用户名或密码错误");
                            break;
                        default:
                            break;
                    }

                    // Every wontAutoLogin status except FORBIDDEN clears the session here.
                    // FORBIDDEN was cleared through logout() in the switch.
                    if (status != StatusCode.FORBIDDEN) {
                        AbsNimLog.e(TAG, "执行im状态-cleanLogInfo");
                        cleanLogInfo();
                    }
                } else if ((status.shouldReLogin() && currentAccountInfo.getUid() != 0) && !isInit) {
                    Log.i("IMLogin", "shouldReLogin");
                    //不会自动登陆，需要重新登陆
                    imLogin(currentAccountInfo).subscribe();
                }
                // Cleared after every event, so only the first event after construction skips the
                // re-login branch.
                isInit = false;
            }
        }, true);
    }

    /**
     * 判断Im登陆成功
     */
    @Override
    public boolean isImLogin() {
        // False before the first status event, because statusCode is still null, and false for
        // every status other than LOGINED.
        return statusCode == StatusCode.LOGINED;
    }

    /**
     * 自动登录
     */
    @Override
    public Single<String> autoLogin() {
        // Resumes a cached session. It needs a stored access token, refreshes the ticket with it,
        // then logs into NIM and posts LoginEvent. Without a token it returns an error Single at
        // once and makes no request.
        if (currentAccountInfo != null && !TextUtils.isEmpty(currentAccountInfo.getAccess_token())) {
            return requestTicket()
                    .flatMap(new Function<TicketResult, SingleSource<? extends String>>() {
                        @Override
                        public SingleSource<? extends String> apply(TicketResult ticketResult) throws Exception {
                            // Only a successful ticket response is saved. A failed one errors the
                            // chain and leaves the old ticketInfo in place.
                            if (ticketResult.isSuccess()) {
                                ticketInfo = ticketResult.getData();
                                DemoCache.saveTicketInfo(ticketInfo);
                                return Single.just("自动登录成功");
                            }
                            return Single.error(new Throwable(ticketResult.getMessage()));
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<String, SingleSource<String>>() {
                        @Override
                        public SingleSource<String> apply(String s) throws Exception {
                            Log.i("IMLogin", "apply");
                            return imLogin(currentAccountInfo);
                        }
                    }).doOnSuccess(unused -> EventBus.getDefault().post(new LoginEvent()));
        }
        // Fails immediately when no access token is cached, such as after reset or logout.
        return Single.error(new Throwable(""));
    }

    /**
     * Notifications are switched off when CheckUtils.isCheckUser() returns true and on otherwise.
     * This runs after each successful IM login.
     */
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(!CheckUtils.isCheckUser());
    }

    /**
     * 请求ticket
     */
    private Single<TicketResult> requestTicket() {
        // Sends issue_type "multi" with the access token of currentAccountInfo, so it must run
        // after a login has stored the account. The login paths and autoLogin all call it in that
        // order.
        return api.requestTicket("multi", currentAccountInfo.getAccess_token());
    }

    /**
     * 注册
     */
    @Override
    public Single<String> register(String phone, String smsCode, String verifyCode,
                           String password, String token, String shuMeiDeviceId) {
        // Registers an account. The phone is encrypted with encryptSafe, the password goes through
        // DESAndBase64, and a non-empty channel from LinkedModel is sent. Success emits a fixed
        // string and does not log the user in.
        LinkedInfo linkedInfo = LinkedModel.get().getLinkedInfo();
        final String linkedmeChannel = (linkedInfo != null && !StringUtil.isEmpty(linkedInfo.getChannel())) ?
                linkedInfo.getChannel() : null;
        return api.register(DesCipher.encryptSafe(phone), smsCode, verifyCode, DESAndBase64(password), linkedmeChannel, token, shuMeiDeviceId)
                .flatMap(new Function<RegisterResult, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(RegisterResult registerResult) throws Exception {
                        if (registerResult.isSuccess()) {
                            return Single.just("注册成功");
                        } else {
                            int code = registerResult.getCode();
                            // These two codes become FailReasonException with the code attached.
                            // Every other failure becomes a plain Throwable with only the message.
                            if (code == VERIFY_CODE_ERROR || code == CODE_HIT_YI_DUN) {
                                return Single.error(new FailReasonException(registerResult.getMessage(), registerResult.getCode()));
                            }
                            return Single.error(new Throwable(registerResult.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 重置密码
     */
    @Override
    public Single<String> requestResetPsw(String phone, String sms_code, String newPsw) {
        // Runs the reset request blocking on an io thread. The phone is encrypted and the new
        // password goes through DESAndBase64. Exceptions are printed and then mapped by
        // mapLoginException.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                try {
                    ServiceResult serviceResult = api.requestResetPsw(DesCipher.encryptSafe(phone), sms_code, DESAndBase64(newPsw)).blockingGet();
                    if (serviceResult.isSuccess()) {
                        e.onSuccess("重置密码成功");
                    } else {
                        e.onError(new Throwable(serviceResult.getMessage()));
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    e.onError(mapLoginException(exception));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<String> getSMSCode(String phone) {
        // Builds a one-entry map {"phone": phone}. APIEncryptUtil turns it into the encrypted
        // params field and the sign field of the request.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        String encryptParams = "";
        String paramsToSign = "";
        try {
            // If either APIEncryptUtil call throws, the exception is only printed and the request
            // is still sent, with the empty string in the field that failed.
            encryptParams = APIEncryptUtil.encryptParams(map);
            paramsToSign = APIEncryptUtil.paramsToSign(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed result becomes a Throwable with the server message. Success emits a fixed
        // string instead of server data.
        return api.getSMSCode(encryptParams, paramsToSign)
                .flatMap(new Function<ServiceResult, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult result) throws Exception {
                        if (result.isSuccess()) {
                            return Single.just("获取手机验证码成功");
                        }
                        return Single.error(new Throwable(result.getMessage()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送验证码
     */
    public Single<String> sendLoginCode(String phone, int type) {
        // subscribeOn is applied before map, so the request and the mapping both run on an io
        // thread. A failed result throws RuntimeException inside map, which RxJava turns into
        // onError. Success emits the server message itself, not a fixed string.
        return api.sendCode(DesCipher.encryptSafe(phone), String.valueOf(type))
                .subscribeOn(Schedulers.io()).map(new Function<ServiceResult<String>, String>() {
                    @Override
                    public String apply(ServiceResult<String> stringServiceResult) throws Exception {
                        if (!stringServiceResult.isSuccess())
                            throw new RuntimeException(stringServiceResult.getMessage());
                        return stringServiceResult.getMessage();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 设置登录密码
     */
    @Override
    public Single<String> setLoginPwd(String phone, String pwd) {
        // Requires a logged-in uid and a non-empty ticket. Without them it returns an error Single
        // at once and sends no request.
        if (getCurrentUid() == 0) {
            return Single.error(new Throwable("没有uid"));
        }
        if (TextUtils.isEmpty(getTicket())) {
            return Single.error(new Throwable("没有ticket信息"));
        }
        // The phone is encrypted, while pwd is passed as given. The uid and the first ticket
        // identify the session on the server.
        return api.setLoginPwd(DesCipher.encryptSafe(phone),
                pwd,
                String.valueOf(getCurrentUid()),
                getTicket())
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> stringServiceResult) throws Exception {
                        if (stringServiceResult.isSuccess()) {
                            return Single.just("设置登录密码成功");
                        } else {
                            return Single.error(new Throwable(stringServiceResult.getMessage()));
                        }

                    }
                })
                .compose(new BaseModel.Transformer<>());
    }

    /**
     * 更改密码
     */
    @Override
    public Single<String> modifyLoginPwd(String phone, String pwd, String newPwd) {
        // Only the ticket is checked, not the uid. The server call carries the encrypted phone,
        // the old and new passwords and the ticket.
        if (TextUtils.isEmpty(getTicket())) {
            return Single.error(new Throwable("没有ticket信息"));
        }
        return api.changeLoginPwd(DesCipher.encryptSafe(phone), pwd, newPwd, getTicket())
                .flatMap(new Function<ServiceResult<String>, SingleSource<? extends String>>() {
                    @Override
                    public SingleSource<? extends String> apply(ServiceResult<String> stringServiceResult) throws Exception {
                        if (stringServiceResult.isSuccess()) {
                            return Single.just("修改登录密码成功");
                        } else {
                            return Single.error(new Throwable(stringServiceResult.getMessage()));
                        }
                    }
                }).compose(new BaseModel.Transformer<>());
    }

    /**
     * 检测QQ账号是否已被绑定
     */
    @Override
    public Single<ServiceResult<String>> isExistsQQAccount(String qqOpenId) {
        // Returns the raw server result without mapping or scheduler changes. The caller picks the
        // threads and reads isSuccess itself.
        return api.isExistsQqAccount(qqOpenId);
    }

    /**
     * 绑定手机
     */
    @Override
    public Single<String> bindPhone(String phone, String code) {
        // A missing account or uid 0 fails at once. Otherwise the uid, the encrypted phone, the
        // code and the current ticket are sent. getTicket may return an empty string here, because
        // it is not checked.
        if (currentAccountInfo == null || currentAccountInfo.getUid() == 0) {
            return Single.error(new Throwable("获取不到当前用户UID"));
        }
        return api.bindPhone(String.valueOf(currentAccountInfo.getUid()), DesCipher.encryptSafe(phone), code, getTicket())
                .flatMap(new Function<ServiceResult, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult result) throws Exception {
                        if (!result.isSuccess()) {
                            return Single.error(new Throwable(result.getMessage()));
                        }
                        return Single.just("绑定手机成功");
                    }
                })
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 获取账号绑定情况
     */
    @Override
    public Single<String> isBindPhone() {
        // Needs a non-zero uid. The success string carries no binding data, so the caller learns
        // only whether the request succeeded.
        if (currentAccountInfo == null || currentAccountInfo.getUid() == 0) {
            return Single.error(new Throwable("获取不到当前用户UID"));
        }
        return api.isBindPhone(String.valueOf(currentAccountInfo.getUid()))
                .flatMap(new Function<ServiceResult, SingleSource<? extends String>>() {
                    @Override
                    public SingleSource<? extends String> apply(ServiceResult serviceResult) throws Exception {
                        if (!serviceResult.isSuccess()) {
                            return Single.error(new Throwable(serviceResult.getMessage()));
                        }
                        return Single.just("获取手机绑定信息成功");
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取验证码
     */
    @Override
    public Single<ResponseBody> getVerificationCode(String phone) {
        // The timestamp is the local clock shifted by InitialModel's time difference. The
        // signature is the MD5 of phone, nonce and timestamp joined in that order; for example
        // phone "p", nonce "abcdef" and time 1000 are signed as md5("pabcdef1000"). The phone is
        // sent unencrypted, matching the string that was signed.
        long time = System.currentTimeMillis() + InitialModel.get().getTimeDiff();
        String nonce = RandomUtils.randomString(6);
        String sign = Md5Util.md5String(phone + nonce + time);
        return api.getVerificationCode(phone, time, nonce, sign)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 恢复注销
     */
    @Override
    public Single<ServiceResult<String>> recoverAccount(String erbanNo) {
        // Returns the raw server result, with threads set by RxHelper.handleSchedulers. The caller
        // reads isSuccess itself.
        return api.recoverAccount(erbanNo)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 获取手机验证码
     */
    @Override
    public Single<String> requestSMSCode(String phone, int type) {
        // Blocking request on an io thread. The phone is encrypted and the type is sent as a
        // decimal string. Failures are reported either with the server message or through
        // mapLoginException.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                try {
                    ServiceResult serviceResult = api.requestSMSCode(DesCipher.encryptSafe(phone), String.valueOf(type)).blockingGet();
                    if (serviceResult.isSuccess()) {
                        e.onSuccess("获取短信验证码成功");
                    } else {
                        e.onError(new Throwable(serviceResult.getMessage()));
                    }
                } catch (Exception exception) {
                    e.onError(mapLoginException(exception));
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Turns an IOException, or any exception whose message contains "ConnectException", into one
     * fixed network-error message. Every other exception is passed to
     * OldHttpErrorHandleUtil.handle, whose text becomes the message of a new Throwable. The
     * original exception and its stack trace are not kept.
     */
    private Throwable mapLoginException(Exception e) {
        if (e instanceof IOException ||
                (e.getMessage() != null && e.getMessage().contains("ConnectException"))) {
            return new Throwable("网络异常,请检查您的网络再试!");
        }
        return new Throwable(OldHttpErrorHandleUtil.handle(e));
    }

}
