/*
 * Declares the startup-configuration model. Single-returning calls fetch or force-fetch the server
 * config, report device identifiers and query the treasure-game status. Synchronous getters read
 * values kept from the last successful fetch. getCacheInitInfo and getFairyOpenInfo may return
 * null.
 */
package com.dratavan.xchat_android_core.initial;

import androidx.annotation.Nullable;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.initial.bean.BoxInfo;
import com.dratavan.xchat_android_core.initial.bean.FairyOpenInfo;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;

import io.reactivex.Single;

public interface IInitialModel extends IModel {

    Single<BoxInfo> getBoxInfo();
    @Nullable
    InitInfo getCacheInitInfo();

    InitInfo getCacheInitInfoOnly();

    int getDefaultHomeTab();

    int getDynamicRefresh();
    @Nullable
    FairyOpenInfo getFairyOpenInfo();

    int getFindNewbieCharmLevel();

    SplashComponent getLocalSplashVo();

    String getPublicChatHallUid();

    int getRoomRefresh();

    int getTeenagerMode();

    long getTimeDiff();

    /**
     * force lets a caller request again even after an earlier fetch succeeded.
     */
    Single<InitInfo> init(boolean force);

    boolean isCaptchaSwitch();

    boolean isReportSwitch();

    Single<InitInfo> loadInitInfo();

    /**
     * Takes the OAID first and the IMEI second.
     */
    Single<ServiceResult> reportAdv(String oaid, String imei);

    Single<FairyOpenInfo> requestFairyOpenInfo();
}
