/*
 * Contract for the account model. It offers a synchronous view of the current uid, the ticket and
 * the third-party profile, plus RxJava Singles for the login, registration, password,
 * phone-binding and verification requests. Most calls resolve to a String. isExistsQQAccount and
 * recoverAccount instead return the raw ServiceResult, and getVerificationCode returns an OkHttp
 * ResponseBody, so callers of those three receive the server's code and message or the unparsed
 * body.
 */
package com.dratavan.xchat_android_core.auth;

import com.dratavan.xchat_android_core.auth.entity.ThirdUserInfo;
import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;

import io.reactivex.Single;
import okhttp3.ResponseBody;

/**
 * 账号：登录、注册、登出、密码与手机绑定
 */
public interface IAuthModel extends IModel {

    long getCurrentUid();

    ThirdUserInfo getThirdUserInfo();

    void setThirdUserInfo(ThirdUserInfo thirdUserInfo);

    String getTicket();

    void reset();

    Single<String> login(String phone, String password, String yiDunToken, String shuMeiDeviceId);

    /**
     * Mind the argument order: shuMeiDeviceId comes before yiDunToken here, which is the reverse
     * of the login, wxLogin and qqLogin signatures.
     */
    Single<String> quickPassLogin(String token, String accessToken, String shuMeiDeviceId, String yiDunToken);

    Single<String> login(String account, String password, String code, String yiDunToken, String shuMeiDeviceId);

    Single<String> wxLogin(String yiDunToken, String shuMeiDeviceId);

    Single<String> qqLogin(String yiDunToken, String shuMeiDeviceId);

    Single<String> logout();

    boolean isImLogin();

    Single<String> autoLogin();

    Single<String> register(String phone, String smsCode, String verifyCode,
                            String password, String token, String shuMeiDeviceId);

    Single<String> requestResetPsw(String phone, String sms_code, String newPsw);

    Single<String> getSMSCode(String phone);

    Single<String> setLoginPwd(String phone, String pwd);

    Single<String> modifyLoginPwd(String phone, String pwd, String newPwd);

    Single<ServiceResult<String>> isExistsQQAccount(String qqOpenId);

    Single<String> bindPhone(String phone, String code);

    Single<String> isBindPhone();

    Single<ResponseBody> getVerificationCode(String phone);

    Single<ServiceResult<String>> recoverAccount(String erbanNo);

    Single<String> requestSMSCode(String phone, int type);
}
