/*
 * Wraps the Unicorn customer service SDK. initSdk configures and starts it once, updateUserInfo
 * pushes the logged-in user's profile, openService opens the chat screen, and logout tears it
 * down. All four share the static initialized flag. openService does nothing until initSdk has
 * run, and updateUserInfo starts the SDK itself when needed. After logout the flag is cleared, so
 * the next updateUserInfo initializes again.
 */
package com.dratavan.erban.qiyukefu;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceHelper {
    /**
     * Set by initSdk and cleared by logout; it gates openService and updateUserInfo.
     */
    private static boolean initialized;

    /**
     * Returns silently before initialization, and shows a wait toast while the IM login is not
     * finished.
     */
    public static void openService(Context context) {
        if (!initialized) {
            return;
        }
        if (!AuthModel.get().isImLogin()) {
            ToastUtils.show("数据加载中,请稍后!");
            return;
        }
        Unicorn.openServiceActivity(context,"官方客服",new ConsultSource(null,"官方客服", null));
    }

    public static void initSdk(Context context, @Nullable UserInfo userInfo) {
        if (initialized) {
            return;
        }

        // The flag is set before the SDK calls, so a second call returns at once, and if
        // Unicorn.init throws, later calls do not retry.
        initialized = true;
        YSFOptions options = new YSFOptions();
        options.uiCustomization = new UICustomization();
        options.uiCustomization.priorityWebAvatar = true;
        options.uiCustomization.hideKeyboardOnEnterConsult = true;
        // Without user info the right avatar is left unset.
        if (userInfo != null) {
            options.uiCustomization.rightAvatar = userInfo.getAvatar();
        }

        Uri url = Uri.parse("android.resource://" + context.getResources().getResourcePackageName(R.mipmap.app_logo)
                + "/" + context.getResources().getResourceTypeName(R.mipmap.app_logo) + "/" + context.getResources().getResourceEntryName(R.mipmap.app_logo));
        options.uiCustomization.leftAvatar = url.toString();
        options.uiCustomization.titleCenter = true;

        // 初始化 Unicorn
        Unicorn.init(context, "YOUR_QIYU_APP_KEY", options, new GlideUnicornImageLoader(context));

        // 初始化网易七鱼qiyu sdk
        Unicorn.initSdk();
    }

    public static void logout() {
        Unicorn.logout();
        initialized = false;
    }

    /**
     * Initializes with the application instance if needed. Null user info stops after that step
     * and sends nothing.
     */
    public static void updateUserInfo(@Nullable UserInfo userInfo) {
        if (!initialized) {
            initSdk(XChatApplication.getInstance(), userInfo);
        }

        if (userInfo != null) {
            YSFUserInfo info = new YSFUserInfo();

            // userId comes from the current auth uid, not from userInfo.
            info.userId = "" + AuthModel.get().getCurrentUid();
            info.authToken = null;

            List<CustomerItemInfo> list = new ArrayList<>();
            // The first five entries have no label, index 0 and hidden false, and Gson omits their
            // null label and href. The labelled entries carry index 0 to 5 for display order.
            list.add(new CustomerItemInfo("real_name")
                    .setValue(userInfo.getNick()));
            list.add(new CustomerItemInfo("mobile_phone")

                    .setValue(userInfo.getPhone()));
            list.add(new CustomerItemInfo("email")
                    .setValue(""));
            list.add(new CustomerItemInfo("avatar")
                    .setValue(userInfo.getAvatar()));
            list.add(new CustomerItemInfo("nick")
                    .setLabel("用户昵称:")
                    .setValue(userInfo.getNick())
                    .setIndex(0));
            list.add(new CustomerItemInfo("gender")
                    .setLabel("性别：")
                    .setValue(userInfo.getGender() == 1?"男" : "女")
                    .setIndex(1));
            list.add(new CustomerItemInfo("erbanNo")
                    .setLabel("ID：")
                    .setValue(""+userInfo.getErbanNo())
                    .setIndex(2));
            list.add(new CustomerItemInfo("phone")
                    .setLabel("手机号：")
                    .setValue(userInfo.getPhone())
                    .setIndex(3));
            list.add(new CustomerItemInfo("newUser")
                    .setLabel("是否新用户：")
                    .setValue(userInfo.isNewUser()?"是" : "否")
                    .setIndex(4));
            list.add(new CustomerItemInfo("uid")
                    .setLabel("uid：")
                    .setValue("uid:"+userInfo.getUid())
                    .setIndex(5));
            // Serialized as a JSON array holding each entry's fields.
            info.data = new Gson().toJson(list); // 设置用户自定义资料
            Unicorn.setUserInfo(info);
        }
    }

}
