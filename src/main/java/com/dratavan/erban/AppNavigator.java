/*
 * Gathers static entry points that start screens, so callers pass only a context and the ids each
 * target needs. Native screens start from an explicit Intent carrying extras such as "userId",
 * "modify_type" or "voice_id". Web pages go through CommonWebViewActivity.start with a URL built
 * from a UriProvider base plus a path and query. The ForResult variants take an Activity or
 * Fragment so the reply returns to that caller under the given request code, and two methods open
 * other installed apps through one private launcher; no state is kept between calls.
 */
package com.dratavan.erban;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.audio.MyVoiceActivity;
import com.dratavan.erban.audio.RecordingVoiceActivity;
import com.dratavan.erban.ui.login.AddUserInfoActivity;
import com.dratavan.erban.ui.login.ModifyInfoActivity;
import com.dratavan.erban.ui.setting.SettingActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.user.UserInfoModifyActivity;
import com.dratavan.erban.ui.user.UserModifyPhotosActivity;
import com.dratavan.erban.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;

public class AppNavigator {

    // 通讯录
    public static void openContactsPage(Context context) {
        CommonWebViewActivity.start(context, UriProvider.IM_SERVER_URL + "/modules/contact/contact.html");
    }

    /**
     * 完善信息页面
     */
    public static void openAddUserInfo(Context context) {
        Intent intent = new Intent(context, AddUserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 修改用户信息
     *
     * @param requestCode 请求code
     * @param type        用户信息类型
     */
    public static void openModifyInfoForResult(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, ModifyInfoActivity.class);
        // The extra key is a string contract with the screen that reads it, so both sides must use
        // the same spelling and an int value.
        intent.putExtra("modify_type", type);
        // The reply arrives in this activity's onActivityResult tagged with requestCode, so
        // callers use distinct codes to tell replies apart.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 用户修改照片页面
     */
    public static void openUserModifyPhotos(Activity activity, long userId) {
        Intent intent = new Intent(activity, UserModifyPhotosActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    /**
     * 怪兽页面
     */
    public static void openMonsterPage(Context context, String roomId) {
        // roomId is appended as is, so roomId "88" yields IM_SERVER_URL +
        // "/modules/monster/index.html?monsterId=88".
        String url = UriProvider.IM_SERVER_URL + "/modules/monster/index.html?monsterId=" + roomId;
        CommonWebViewActivity.start(context, url);
    }

    /**
     * 我的声音（录制声音）
     */
    public static void openMySoundForResult(Activity activity, int requestCode, String fromUI) {
        // The event is logged before the screen starts, and fromUI is appended to the label, so
        // "room" gives "我的-我的声音-room".
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_SOUND, "我的-我的声音-" + fromUI);
        activity.startActivityForResult(new Intent(activity, MyVoiceActivity.class), requestCode);
    }

    /**
     * 我的声音（录制声音）
     */
    public static void openMySound(Context context) {
        // Same event as the ForResult variant but with a fixed label and no reply expected, so any
        // Context will do.
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_SOUND, "我的-我的声音");
        context.startActivity(new Intent(context, MyVoiceActivity.class));
    }

    /**
     * 我的声音（录制声音）
     */
    public static void openMySoundFromFragment(Fragment fragment, int requestCode, String fromUI) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MY_SOUND, "我的-我的声音-" + fromUI);
        // Starting through the fragment sends the reply to the fragment's own onActivityResult;
        // getActivity() needs the fragment to be attached to a host.
        fragment.startActivityForResult(new Intent(fragment.getActivity(), MyVoiceActivity.class), requestCode);
    }

    /**
     * 推荐卡页面
     */
    public static void openRecommendCard(Context context) {
        CommonWebViewActivity.start(context, UriProvider.JAVA_WEB_URL + "/modules/recommend-card/index.html");
    }

    /**
     * 录制声音
     */
    public static void openRecordingVoiceForResult(Activity activity, int requestCode, long voiceId) {
        Intent intent = new Intent(activity, RecordingVoiceActivity.class);
        intent.putExtra("voice_id", voiceId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 用户举报
     */
    public static void openUserReport(Context context, long reportUid, String source) {
        // Both values go into the query, so reportUid 42 with source "chat" gives the report URL
        // followed by "?reportUid=42&source=chat".
        CommonWebViewActivity.start(context,
                UriProvider.getUserReportUrl() + "?reportUid=" + reportUid + "&source=" + source);
    }

    /**
     * 系统设置
     */
    public static void openSettings(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * 用户信息界面
     */
    public static void openUserInfo(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 修改用户信息
     */
    public static void openUserInfoModifyForResult(Activity context, int requestCode, long userId) {
        Intent intent = new Intent(context, UserInfoModifyActivity.class);
        intent.putExtra("userId", userId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extra as the ForResult version, but nothing is returned, so a plain Context is enough.
     */
    public static void openUserInfoModify(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoModifyActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 帮助
     */
    public static void openHelp(Context context) {
        CommonWebViewActivity.start(context, UriProvider.getHelp());
    }

    /**
     * 打开外部应用
     */
    private static void launchExternalApp(Context context, String packageName, String className) {
        // The component pins an exact package and class; if that app or class is absent,
        // startActivity throws ActivityNotFoundException, which is not caught here.
        ComponentName componentName = new ComponentName(packageName, className);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        // NEW_TASK lets a non-Activity context start the activity and places the other app in its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // 打开 QQ
    public static void openQq(Context context) {
        // Passes a fixed package and launcher class pair to the shared launcher; the same pattern
        // serves the next method.
        launchExternalApp(context, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
    }

    // 打开微信
    public static void openWeChat(Context context) {
        launchExternalApp(context, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
    }

}
