// Stand-in for the NetEase IM UI kit: the kit's state: the account, the options, the providers and
// observables, the session customizations and the per-session avatar click listeners.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.robot.RobotInfoProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.team.AvatarClickListener;
import com.netease.nim.uikit.api.model.team.TeamChangedObservable;
import com.netease.nim.uikit.api.model.team.TeamProvider;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.recent.TeamMemberAitHelper;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.cache.ImageLoaderKit;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKitImpl {
    public static SessionCustomization commonP2PSessionCustomization = new SessionCustomization();
    public static SessionCustomization commonTeamSessionCustomization = new SessionCustomization();

    private static String account;
    private static UIKitOptions options = new UIKitOptions();
    private static UserInfoProvider userInfoProvider;
    private static TeamProvider teamProvider;
    private static RobotInfoProvider robotInfoProvider;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static CustomPushContentProvider customPushContentProvider;
    private static ContactChangedObservable contactChangedObservable;
    private static TeamChangedObservable teamChangedObservable;
    private static UserInfoObservable userInfoObservable;
    private static OnlineStateChangeObservable onlineStateChangeObservable;
    private static ImageLoaderKit imageLoaderKit;
    private static final Map<String, AvatarClickListener> avatarClickListeners = new HashMap<>();

    /**
     * This stub's init only applies the options, sizes ScreenUtil and starts TeamMemberAitHelper;
     * the kit's init also keeps the context and sets up its default providers and caches.
     */
    public static void init(Context appContext, UIKitOptions uiKitOptions) {
        if (uiKitOptions != null) {
            options = uiKitOptions;
        }
        ScreenUtil.init(appContext.getApplicationContext());
        TeamMemberAitHelper.observeAitMessages();
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimUIKitImpl.account = account;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static synchronized UserInfoProvider getUserInfoProvider() {
        if (userInfoProvider == null) {
            userInfoProvider = new UserInfoProvider();
        }
        return userInfoProvider;
    }

    public static synchronized TeamProvider getTeamProvider() {
        if (teamProvider == null) {
            teamProvider = new TeamProvider();
        }
        return teamProvider;
    }

    public static synchronized RobotInfoProvider getRobotInfoProvider() {
        if (robotInfoProvider == null) {
            robotInfoProvider = new RobotInfoProvider();
        }
        return robotInfoProvider;
    }

    public static synchronized OnlineStateContentProvider getOnlineStateContentProvider() {
        if (onlineStateContentProvider == null) {
            onlineStateContentProvider = new OnlineStateContentProvider();
        }
        return onlineStateContentProvider;
    }

    /**
     * This stub has no setter for this provider, so it always returns null, unlike the kit, where
     * setCustomPushContentProvider installs one.
     */
    public static CustomPushContentProvider getCustomPushContentProvider() {
        return customPushContentProvider;
    }

    public static boolean enableOnlineState() {
        return options.enableOnlineState;
    }

    public static synchronized ContactChangedObservable getContactChangedObservable() {
        if (contactChangedObservable == null) {
            contactChangedObservable = new ContactChangedObservable();
        }
        return contactChangedObservable;
    }

    public static synchronized TeamChangedObservable getTeamChangedObservable() {
        if (teamChangedObservable == null) {
            teamChangedObservable = new TeamChangedObservable();
        }
        return teamChangedObservable;
    }

    public static synchronized UserInfoObservable getUserInfoObservable() {
        if (userInfoObservable == null) {
            userInfoObservable = new UserInfoObservable();
        }
        return userInfoObservable;
    }

    public static synchronized OnlineStateChangeObservable getOnlineStateChangeObservable() {
        if (onlineStateChangeObservable == null) {
            onlineStateChangeObservable = new OnlineStateChangeObservable();
        }
        return onlineStateChangeObservable;
    }

    public static synchronized ImageLoaderKit getImageLoaderKit() {
        if (imageLoaderKit == null) {
            imageLoaderKit = new ImageLoaderKit();
        }
        return imageLoaderKit;
    }

    public static void setAvatarClickListener(String sessionId, AvatarClickListener listener) {
        if (listener == null) {
            avatarClickListeners.remove(sessionId);
        } else {
            avatarClickListeners.put(sessionId, listener);
        }
    }

    public static AvatarClickListener getAvatarClickListener(String sessionId) {
        return avatarClickListeners.get(sessionId);
    }
}
