/*
 * Routes a tap on a banner to a screen chosen by its skip type. Types 1, 2 and 3 read getSkipUri
 * and go to a ChatJumpHelper target, a room or a web page, while type 5 uses the router type and
 * value. Null arguments and any other type do nothing.
 */
package com.dratavan.erban.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.im.ChatJumpHelper;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_library.utils.AccountUtils;

/**
 * @description： banner点击后的跳转处理
 */

public class BannerSkipHandler {

    public static void handleBannerSkip(Context context, BannerInfo bannerInfo) {
        if (context == null || bannerInfo == null) {
            return;
        }
        // For types 1 to 3, an empty skip URI ends the method without navigating.
        switch (bannerInfo.getSkipType()) {
            case 1:
                if (TextUtils.isEmpty(bannerInfo.getSkipUri())) {
                    return;
                }
                // The skip URI is converted with AccountUtils.toInt and passed as the jump type,
                // with no value.
                ChatJumpHelper.jump(context, AccountUtils.toInt(bannerInfo.getSkipUri()), null);
                break;
            case 2:// 房间
                if (TextUtils.isEmpty(bannerInfo.getSkipUri())) {
                    return;
                }
                AVRoomActivity.startRoom(context, AccountUtils.toLong(bannerInfo.getSkipUri()));
                break;
            case 3:// 网页链接
                if (TextUtils.isEmpty(bannerInfo.getSkipUri())) {
                    return;
                }
                Intent intent = new Intent(context, CommonWebViewActivity.class);
                // The web screen receives the address under the "url" extra.
                intent.putExtra("url", bannerInfo.getSkipUri());
                context.startActivity(intent);
                break;
            case 5:// 按路由类型和值跳转
                ChatJumpHelper.jump(context, AccountUtils.toInt(bannerInfo.getRouterType()), bannerInfo.getRouterValue());
                break;
            default:
                break;
        }
    }
}
