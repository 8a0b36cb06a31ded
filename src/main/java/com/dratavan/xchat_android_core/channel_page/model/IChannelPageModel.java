/*
 * Contract for the channel routing lookup, ad activation reporting and inviter lookup, implemented
 * by ChannelPageModel.
 */
package com.dratavan.xchat_android_core.channel_page.model;

import com.dratavan.xchat_android_core.channel_page.bean.ChannelPageInfo;
import com.dratavan.xchat_android_core.user.bean.InviteUserInfo;

import io.reactivex.Single;

/**
 * 渠道分发model
 */
public interface IChannelPageModel {

    Single<ChannelPageInfo> getChannelPage();

    void checkKwaiAd(String eventType);

    Single<InviteUserInfo> checkInviteUserInRoom(String inviteCode);

}
