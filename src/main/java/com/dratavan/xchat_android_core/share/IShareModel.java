/*
 * Declares the share operations on a ShareSDK Platform. Each returns a Single<String> whose value
 * or error carries a result message.
 */
package com.dratavan.xchat_android_core.share;

import cn.sharesdk.framework.Platform;

import com.dratavan.xchat_android_core.share.bean.ShareCommonInfo;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;

import io.reactivex.Single;

public interface IShareModel {
    Single<String> shareH5(final WebJsBeanInfo.DataBean webViewInfo, Platform platform);

    Single<String> shareFamily(final Platform platform, String familyId, String familyIcon, String familyName);

    Single<String> shareFamilyTeam(final Platform platform, String familyId, String teamIcon, String teamName);

    /**
     * uid is the user whose profile fills the shared text and image; room_id, room_name and
     * room_avatar become parameters of the shared link.
     */
    Single<String> shareRoom(final Platform platform, long uid, long room_id, String room_name, String room_avatar);

    Single<String> shareText(final Platform platform, String text);

    Single<String> shareCommon(final Platform platform, ShareCommonInfo shareCommonInfo, boolean isToast);

    /**
     * isDataMall set to true makes the implementation rewrite the image URL from http: to https:.
     * The two-argument overload passes false.
     */
    Single<String> shareH5(final WebJsBeanInfo.DataBean webViewInfo, Platform platform, boolean isDataMall);
}
