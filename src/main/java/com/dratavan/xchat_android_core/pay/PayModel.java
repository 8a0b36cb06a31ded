/*
 * Holds the signed-in user's wallet in memory and wraps the charge, exchange, gold-giving, SMS and
 * wallet server calls as RxJava Singles. One shared instance registers with the EventBus when it
 * is created. Wallet replies from the getWalletInfo overloads, exchangeGold and requestCDKeyCharge
 * overwrite the cached walletInfo, and IM account notifications replace it with a freshly built
 * object. minusGold and decreaseLocalGold lower the cached balance locally without any request.
 * Changes are announced through GetWalletInfoEvent or UpdateWalletInfoEvent and, on some paths, a
 * WALLET_UPDATE room event.
 */
package com.dratavan.xchat_android_core.pay;

import android.Manifest;
import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.response.result.ChargeListResult;
import com.dratavan.xchat_android_core.bean.response.result.WalletInfoResult;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.pay.bean.FirstChargeGoods;
import com.dratavan.xchat_android_core.pay.bean.NewUserChargeInfo;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.bean.WxPayType;
import com.dratavan.xchat_android_core.pay.event.ChargeCustomNotificationEvent;
import com.dratavan.xchat_android_core.pay.event.FirstRechargeEvent;
import com.dratavan.xchat_android_core.pay.event.GetWalletInfoEvent;
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent;
import com.dratavan.xchat_android_core.user.event.LoadLoginUserInfoEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.retrofit.RetrofitServiceFactory;
import com.dratavan.xchat_android_library.utils.crypto.DesCipher;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class PayModel extends BaseModel implements IPayModel {

    /**
     * Sent as the Cache-Control header of the wallet query. NO_CACHE is the value every refresh
     * path in this class passes, which makes the HTTP layer fetch a fresh wallet.
     */
    public static final String CACHE_STRATEGY_NO_CACHE = "no-cache";
    public static final String CACHE_STRATEGY_MAX_STALE = "max-stale";

    public static final int NOT_REAL_NAME_BEFORE_CHARGING = 10108; /* 未实名不能充值*/

    public static final String TAG = "PayModel";

    /**
     * Holder idiom: the JVM initializes Helper on the first call to get(), so the single instance
     * is created lazily, and class initialization guarantees it is built once without explicit
     * locking.
     */
    private static final class Helper {
        public static final PayModel INSTANCE = new PayModel();
    }

    public static PayModel get() {
        return Helper.INSTANCE;
    }

    /**
     * Null until the first successful wallet fetch, exchange, redeem or notification.
     * getCurrentWalletInfo hands out this same object, so minusGold and decreaseLocalGold change
     * what earlier callers hold.
     */
    protected WalletInfo walletInfo;
    protected Api api = RetrofitServiceFactory.create(Api.class);
    /**
     * Set to true only by onFirstRechargeEvent or setFirstChargeSuccess; nothing in this class
     * resets it.
     */
    private boolean firstChargeSuccess = false;

    protected PayModel() {
        EventBus.getDefault().register(this);
    }

    public void onRecieveGiftKnapMsg() {

    }

    @Override
    public void requestChargeOrOrderInfo() {

    }

    private void compatOtherWalletInfo(WalletInfo wallet) {
        setCurrentWalletInfo(wallet);
    }

    @Override
    public Single<ServiceResult<String>> bindPhone(String uid, String phone, String code, String ticket) {
        // The phone number is encrypted with DesCipher before sending, while uid, code and ticket
        // go as given. The raw ServiceResult is returned rather than unwrapped data, so the caller
        // must check success itself.
        return api.bindPhone(uid, DesCipher.encryptSafe(phone), code, ticket)
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 本地扣除金币
     */
    public void decreaseLocalGold(float priceDiamond) {
        // Does nothing, not even the room event, when no wallet is cached yet. Example: a balance
        // of 100 and a price of 30 leave 70. The only guard is a positive balance, and the price
        // is not compared with it, so 20 minus 30 gives -10.
        if(walletInfo != null) {
            double tempCharmNum = walletInfo.getDiamondNum();
            if(walletInfo.getDiamondNum() > 0) {
                walletInfo.setDiamondNum(tempCharmNum  - priceDiamond);
            }
            // The adjusted wallet is stored and then pushed to chat-room observers as
            // WALLET_UPDATE. No EventBus event is posted here, unlike minusGold.
            compatOtherWalletInfo(walletInfo);
            IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(RoomEvent.WALLET_UPDATE)
                    .setWalletInfo(walletInfo));
        }
    }

    @Override
    public Single<WalletInfo> exchangeGold(int diamondsAmount, int keysAmount, String payKey) {
        // Amounts are stringified into query parameters, and the pay key travels in the form body.
        // The returned wallet replaces the cache before UpdateWalletInfoEvent is posted, so
        // listeners that re-read getCurrentWalletInfo see the new balance.
        return api.changeGold(String.valueOf(AuthModel.get().getCurrentUid()), String.valueOf(diamondsAmount),
                String.valueOf(keysAmount), payKey, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(info -> {
                    walletInfo = info;
                    EventBus.getDefault().post(new UpdateWalletInfoEvent());
                });
    }

    @Override
    public Single<ChargeListResult> getChargeList(int payType, long pubUid) {
        // payType is sent as the channelType string, and pubUid as pub_uid.
        return api.getChargeList(String.valueOf(payType), pubUid)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<String>> getCode(String phoneNo, boolean checkExists, long uid, String ticket, String type) {
        return api.getCode(phoneNo, checkExists, uid, ticket, type)
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public WalletInfo getCurrentWalletInfo() {
        return walletInfo;
    }

    @Override
    public Single<List<FirstChargeGoods>> getFirstChargeList() {
        return api.getFirstChargeList()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    public Single<WalletInfo> getMyLocalWalletInfo() {
        // Returns the cached wallet without any request when one exists, even if it was changed
        // locally. Otherwise it falls through to a no-cache server fetch.
        return walletInfo != null ? Single.just(walletInfo) : getMyRemoteWalletInfo();
    }

    public Single<WalletInfo> getMyRemoteWalletInfo() {
        // Runs after getWalletInfo's own success hook, which has already stored the wallet and
        // posted GetWalletInfoEvent. This hook then stores the same object again.
        return getWalletInfo(AuthModel.get().getCurrentUid(), CACHE_STRATEGY_NO_CACHE)
                .doOnSuccess(new Consumer<WalletInfo>() {
                    @Override
                    public void accept(WalletInfo walletInfo) throws Exception {
                        compatOtherWalletInfo(walletInfo);
                        PayModel.this.walletInfo = walletInfo;
                    }
                });
    }

    @Override
    public Single<NewUserChargeInfo> getNewUserChargeInfo() {
        return api.getNewUserChargeInfo()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchAndExce());
    }

    @Override
    public Single<String> getSmsBindAli() {
        return api.getSmsBindAli(String.valueOf(AuthModel.get().getCurrentUid()))
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> integerServiceResult)
                            throws Exception {
                        // Turns the envelope into a plain result: success yields a fixed string,
                        // and any other response becomes an error carrying the server message. A
                        // server refusal therefore reaches onError, not onSuccess.
                        if (integerServiceResult.isSuccess()) {
                            return Single.just("成功");
                        } else {
                            return Single.error(new Throwable(integerServiceResult.getMessage()));
                        }
                    }
                }).compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<WalletInfo> getWalletInfo(long uid, String cacheStrategy) {
        // cacheStrategy becomes the Cache-Control request header. On success the reply replaces
        // the cache and GetWalletInfoEvent is posted. On error doOnSuccess does not run, so the
        // previous cache stays.
        return api.getMyWallet(uid, AuthModel.get().getTicket(), cacheStrategy)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(info -> {
                    walletInfo = info;
                    EventBus.getDefault().post(new GetWalletInfoEvent());
                });
    }

    @Override
    public Single<WxPayType> getWxpayType() {
        return api.getWxpayType()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<String> giveGold(long targetUid, String goldNum, String payKey) {
        // All three values go in the form body, with the amount passed through as the caller's
        // string. handleStringData unwraps the reply into a String.
        return api.giveGold(targetUid, goldNum, payKey)
                .compose(RxHelper.handleStringData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<Boolean> isFirstCharge() {
        return api.apiIsFirstCharge()
                .compose(RxHelper.handleCommon());
    }

    @Override
    public boolean isFirstChargeSuccess() {
        return firstChargeSuccess;
    }

    @Override
    public void minusGold(float goldNum) {
        // Unlike decreaseLocalGold, this refuses to go below zero. With a balance of 100,
        // minusGold(30) leaves 70 and posts UpdateWalletInfoEvent, while minusGold(150) changes
        // nothing and posts no event. A null cache is ignored too.
        if(walletInfo != null) {
            double charmNum = walletInfo.getDiamondNum();
            if(walletInfo.getDiamondNum() > 0 && walletInfo.getDiamondNum() >= goldNum) {
                walletInfo.setDiamondNum(charmNum - goldNum);
                EventBus.getDefault().post(new UpdateWalletInfoEvent());
            }
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. The flag stays true for the life of the
     * instance unless it is cleared through the setter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFirstRechargeEvent(FirstRechargeEvent event) {
        setFirstChargeSuccess(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadLoginUserInfoEvent(LoadLoginUserInfoEvent event) {
        // A fresh no-cache fetch after login user info loads. The result is not used here, because
        // getWalletInfo's success hook already stores it and posts GetWalletInfoEvent.
        getWalletInfo(AuthModel.get().getCurrentUid(), CACHE_STRATEGY_NO_CACHE).subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivedCustomNotification(ChargeCustomNotificationEvent event) {
        JSONObject jsonObj = event.getAttachment();
        // fastjson's getIntValue yields 0 for a missing key, so a notification without header
        // fields fails the checks below and is ignored.
        int first = jsonObj.getIntValue("first");
        int second = jsonObj.getIntValue("second");
        // Only first is matched against the account header type; second merely has to be positive.
        if (first > 0 && second > 0 && first == CustomAttachment.CUSTOM_MSG_HEADER_TYPE_ACCOUNT) {
            //钱包信息变化通知
            JSONObject data = (JSONObject) jsonObj.get("data");
            // A notification without a data object returns before touching the cache.
            if (data == null) {
                return;
            }
            // Builds a new object rather than mutating the cached one, so code still holding the
            // previous WalletInfo keeps its old values. Missing numeric fields read through
            // getIntValue or getDoubleValue become 0.
            WalletInfo walletInfo = new WalletInfo();
            walletInfo.setUid(data.getLong("uid"));
            walletInfo.setDepositNum(data.getIntValue("depositNum"));
            walletInfo.setDiamondNum(data.getLong("diamonds"));
            walletInfo.setGoldNum(data.getIntValue("golds"));
            walletInfo.setCrystals(data.getDoubleValue("crystals"));
            walletInfo.nobleGoldNum = (data.getDoubleValue("nobleGoldNum"));
            walletInfo.chargeGoldNum = (data.getDoubleValue("chargeGoldNum"));
            //修改自定义钱包信息
            this.walletInfo = walletInfo;
            setWalletInfo(walletInfo);
            // Room observers are told first through the IM chat-room observable, and then EventBus
            // listeners through UpdateWalletInfoEvent; both see the same new object.
            IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                    .setEvent(RoomEvent.WALLET_UPDATE)
                    .setWalletInfo(walletInfo));
            EventBus.getDefault().post(new UpdateWalletInfoEvent());
        }
    }

    @Override
    public Single<Integer> requestCDKeyCharge(String cdKey) {
        // The redeemed wallet replaces the cache, but only its amount is emitted to the caller,
        // and no wallet event is posted on this path.
        return api.requestCDKeyCharge(String.valueOf(AuthModel.get().getCurrentUid()), cdKey, AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .flatMap(walletInfo1 -> {
                    walletInfo = walletInfo1;
                    return Single.just(walletInfo1.getAmount());
                });
    }

    @Override
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE})
    public Single<JsonObject> requestCharge(Context context, String productId, String payWayId) {
        // The client IP comes from NetworkUtils, which is why the method carries the network and
        // Wi-Fi state permission annotations. The server's JsonObject reply is passed on as is.
        return api.requestCharge(String.valueOf(AuthModel.get().getCurrentUid()), productId,
                String.valueOf(payWayId), NetworkUtils.getIpAddress(context), AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public void setCurrentWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    @Override
    public void setFirstChargeSuccess(boolean firstChargeSuccess) {
        this.firstChargeSuccess = firstChargeSuccess;
    }

    public void setWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
    }

    @Override
    public Single<String> verifyCode(String phoneNo, String code) {
        // The phone number is encrypted, while the code is sent as entered. Success and failure
        // are mapped the same way as in getSmsBindAli.
        return api.verifyCode(DesCipher.encryptSafe(phoneNo), code)
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> integerServiceResult)
                            throws Exception {
                        if (integerServiceResult.isSuccess()) {
                            return Single.just("成功");
                        } else {
                            return Single.error(new Throwable(integerServiceResult.getMessage()));
                        }
                    }
                }).compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<WalletInfo> getWalletInfo(long uid) {
        // Defaults to NO_CACHE, so this overload always asks for a fresh wallet.
        return getWalletInfo(uid, CACHE_STRATEGY_NO_CACHE);
    }

    @Override
    public Single<WalletInfo> getWalletInfo() {
        // Sends no uid, ticket or Cache-Control header, unlike the other overload, but stores the
        // reply and posts GetWalletInfoEvent the same way.
        return api.getMyWallet()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(info -> {
                    walletInfo = info;
                    EventBus.getDefault().post(new GetWalletInfoEvent());
                });
    }

    /**
     * Retrofit resolves paths that start with a slash from the host root, and paths without one,
     * such as sms/getCode, withDraw/phone and sms/verify, relative to the base URL's path.
     */
    public interface Api {

        /**
         * 获取短信验证码
         */
        @POST("sms/getCode")
        Single<ServiceResult<String>> getCode(@Query("mobile") String mobile,
                                              @Query("checkExists") boolean checkExists,
                                              @Query("uid") long uid,
                                              @Query("ticket") String ticket,
                                              @Query("type") String type);

        @GET("/chargeRecord/isFirstCharge")
        Single<ServiceResult<Boolean>> apiIsFirstCharge();

        /**
         * 获取微信充值方式
         * /charge/wxpay/type
         */
        @GET("/charge/wxpay/type")
        Single<ServiceResult<WxPayType>> getWxpayType();

        /**
         * 礼包码充值
         *
         * @param uid    用户登录的uid
         * @param code   cdKey 激活码
         * @param ticket 登录时的ticket
         * @return 货币余额
         */
        @POST("/redeemcode/use")
        Single<WalletInfoResult> requestCDKeyCharge(@Query("uid") String uid,
                                                    @Query("code") String code,
                                                    @Query("ticket") String ticket);

        /**
         * 返回支持充值的渠道
         */
        @GET("/chargeprod/listV2")
        Single<ServiceResult<ChargeListResult>> getChargeList(@Query("channelType") String channelType, @Query("pub_uid") long pubUid);


        /**
         * GET /purse/query 获得钱包
         * <p>
         * [必需]
         * uid: Long 请求用户的uid
         */
        @GET("/purse/query")
        Single<ServiceResult<WalletInfo>> getMyWallet(
                @Query("uid") long uid,
                @Query("ticket") String ticket,
                @Header("Cache-Control") String cacheControl
        );


        /**
         * Same endpoint as the overload above, called with no parameters or headers.
         */
        @GET("/purse/query")
        Single<ServiceResult<WalletInfo>> getMyWallet();

        /**
         * 申请充值
         */
        @POST("/charge/apply")
        Single<ServiceResult<JsonObject>> requestCharge(@Query("uid") String uid,
                                                         @Query("chargeProdId") String chargeProdId,
                                                         @Query("payChannel") String payMethod,
                                                         @Query("clientIp") String clientIp,
                                                         @Query("ticket") String ticket);


        /**
         * 提现时验证绑定的手机号发送验证码
         */
        @POST("/withDraw/verification/code")
        Single<ServiceResult<String>> getSmsBindAli(@Query("uid") String uid);

        /**
         * Every argument goes in the form-encoded body rather than the query string.
         */
        @FormUrlEncoded
        @POST("/user/gold/give")
        Single<ServiceResult<String>> giveGold(@Field("toUid") long targetUid,
                                               @Field("goldNum") String goldNum,
                                               @Field("password") String payKey);


        @GET("/first/charge/list")
        Single<ServiceResult<List<FirstChargeGoods>>> getFirstChargeList();

        @GET("/first/charge/limit/list")
        Single<ServiceResult<NewUserChargeInfo>> getNewUserChargeInfo();

        /**
         * 宝石钻石兑换
         */
        @FormUrlEncoded
        @POST("/change/gold")
        Single<WalletInfoResult> changeGold(@Query("uid") String uid,
                                            @Query("diamondNum") String diamondNum,
                                            @Query("keyNum") String keyNum,
                                            @Field("paymentPwd") String payKey,
                                            @Query("ticket") String ticket);


        /**
         * The phone value arrives here already encrypted by bindPhone in the model.
         */
        @POST("withDraw/phone")
        Single<ServiceResult<String>> bindPhone(@Query("uid") String uid,
                                                @Query("phone") String phone,
                                                @Query("code") String code,
                                                @Query("ticket") String ticket);

        /**
         * 校验短信验证码
         */
        @GET("sms/verify")
        Single<ServiceResult<String>> verifyCode(@Query("mobile") String mobile,
                                                 @Query("code") String code);
    }
}
