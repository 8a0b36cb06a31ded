package com.dratavan.erban.ui.im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.SessionHelper;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A gift sent in a private chat shows in the chat's list through the gift holder: its name and count. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomMessageHolderTest {

    @Test
    public void giftMessageShowsGiftHolder() {
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        NimServer.get().reset();
        NIMClient.getService(AuthService.class).login(new LoginInfo("1001", "token"));
        SessionHelper.init();

        GiftInfo gift = new GiftInfo();
        gift.setGiftId(7);
        gift.setGiftName("Rose");
        GiftReceiveInfo receive = new GiftReceiveInfo();
        receive.setUid(1002);
        receive.setTargetUid(1001);
        receive.setTargetNick("Me");
        receive.setGiftId(7);
        receive.setGiftNum(3);
        receive.setGift(gift);
        GiftAttachment attachment = new GiftAttachment(CustomAttachment.CUSTOM_MSG_HEADER_TYPE_GIFT,
                CustomAttachment.CUSTOM_MSG_SUB_TYPE_SEND_GIFT);
        attachment.setGiftReceiveInfo(receive);
        IMMessage message = MessageBuilder.createCustomMessage("1002", SessionTypeEnum.P2P, attachment);
        message.setFromAccount("1002");
        NimServer.get().receive(message);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", "1002");
        args.putSerializable("type", SessionTypeEnum.P2P);
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        RecyclerView list = fragment.getView().findViewById(R.id.messageListView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(row);
        assertEquals("Rose", ((TextView) row.findViewById(R.id.gift_name)).getText().toString());
        assertEquals("X3", ((TextView) row.findViewById(R.id.gift_number)).getText().toString());
    }
}
