/*
 * Declares the payment and wallet contract: charging, charge lists, gold exchange and giving, SMS
 * codes, phone binding and the in-memory wallet and first-charge state. Members returning Single
 * describe server requests that, as RxJava Singles, do nothing until subscribed. The plain
 * getters, setters and minusGold act only on locally held state and make no request.
 */
package com.dratavan.xchat_android_core.pay;

import android.Manifest;
import android.content.Context;

import androidx.annotation.RequiresPermission;

import com.google.gson.JsonObject;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.response.result.ChargeListResult;
import com.dratavan.xchat_android_core.pay.bean.FirstChargeGoods;
import com.dratavan.xchat_android_core.pay.bean.NewUserChargeInfo;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.pay.bean.WxPayType;

import io.reactivex.Single;

import java.util.List;

/**
 * PayModel implements this contract. requestCharge carries permission annotations for network and
 * Wi-Fi state, and its implementation reads the device IP address to send with the charge request.
 * giveGold here takes the amount as a String and yields a String, unlike IGoldGiveModel.giveGold,
 * which takes an int and yields an Integer. The three getWalletInfo overloads differ in whether a
 * uid and a Cache-Control value are sent.
 */
public interface IPayModel extends IModel {

    /**
     * 更换绑定的手机号
     */
    Single<ServiceResult<String>> bindPhone(String uid, String phone, String code, String ticket);

    /**
     * 宝石钻石兑换
     */
    Single<WalletInfo> exchangeGold(int diamondsAmount, int keysAmount, String payKey);

    /**
     * 获取充值列表
     */
    Single<ChargeListResult> getChargeList(int payType, long uid);

    /**
     * 获取短信验证码
     */
    Single<ServiceResult<String>> getCode(String phoneNo, boolean checkExists, long uid, String ticket, String type);

    /**
     * 当前钱包信息
     */
    WalletInfo getCurrentWalletInfo();

    /**
     * @return 首充档位
     */
    Single<List<FirstChargeGoods>> getFirstChargeList();

    /**
     * 查询限制活动
     */
    Single<NewUserChargeInfo> getNewUserChargeInfo();

    /**
     * 绑定支付宝短信验证码
     */
    Single<String> getSmsBindAli();


    /**
     * 获取用户钱包信息
     */
    Single<WalletInfo> getWalletInfo();

    /**
     * 获取某个用户钱包信息
     */
    Single<WalletInfo> getWalletInfo(long uid);

    /**
     * 获取某个用户钱包信息
     */
    Single<WalletInfo> getWalletInfo(long uid, String cacheControl);


    /**
     * 获取微信充值方式
     */
    Single<WxPayType> getWxpayType();


    /**
     * 赠送金币
     */
    Single<String> giveGold(long targetUid, String goldNum, String payKey);

    /**
     * 是否首充
     */
    Single<Boolean> isFirstCharge();

    /**
     * 查询首充是否成功
     */
    boolean isFirstChargeSuccess();

    /**
     * 扣了余额
     */
    void minusGold(float goldNum);

    /**
     * 礼包码充值
     *
     * @param cdKey cdKey 激活码
     */
    Single<Integer> requestCDKeyCharge(String cdKey);

    /**
     * 申请充值
     */
    @RequiresPermission(allOf = {Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE})
    Single<JsonObject> requestCharge(Context context, String productId, String payWayId);

    /**
     * 请求充值
     */
    void requestChargeOrOrderInfo();

    /**
     * 设置钱包信息
     */
    void setCurrentWalletInfo(WalletInfo walletInfo);

    /**
     * 设置首充是否成功
     */
    void setFirstChargeSuccess(boolean firstChargeSuccess);

    /**
     * 短信验证码
     */
    Single<String> verifyCode(String phoneNo, String code);
}
