/*
 * Sends custom messages through the local NIM server and checks which attachment class the
 * registered CustomAttachParser rebuilds from them. setUp registers the parser and subscribes an
 * observer that adds every received message to one list, and tearDown unsubscribes that same
 * observer. receive stamps a sender, delivers the message, runs pending main-looper work and
 * expects exactly one arrival. The last two tests call parse directly on JSON text, covering a
 * type added through AttachManager and text that is not JSON.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.community.im.DynamicImMsg;
import com.dratavan.xchat_android_core.community.im.WorldDynamicAttachment;
import com.dratavan.xchat_android_core.im.custom.AttachManager;
import com.dratavan.xchat_android_core.public_chat_hall.attachment.AitMeAttachment;
import com.dratavan.xchat_android_core.public_chat_hall.bean.AitMeInfo;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A custom message another user sends comes in through the IM, whose registered parser turns its
 * JSON back into the attachment class of its type.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CustomAttachParserTest {

    /**
     * A fresh list for each test instance, filled by the observer below; receive expects exactly
     * one message in it.
     */
    private final List<IMMessage> received = new ArrayList<>();
    private final Observer<List<IMMessage>> observer = received::addAll;

    @Before
    public void setUp() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // true subscribes; tearDown passes false with the same observer object to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, true);
    }

    @After
    public void tearDown() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(observer, false);
    }

    private MsgAttachment receive(IMMessage message) {
        // Sets a sender other than the recipient 1001, so the message arrives as coming from
        // another user.
        message.setFromAccount("2001");
        NimServer.get().receive(message);
        // Runs pending main-looper work so the observer callback has run before the list size is
        // checked.
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
        return received.get(0).getAttachment();
    }

    @Test
    public void sharedDynamicArrivesAsWorldDynamicAttachment() {
        DynamicImMsg dynamic = new DynamicImMsg();
        dynamic.setDynamicId(77);
        dynamic.setWorldId(5);
        dynamic.setNick("Ann");
        dynamic.setContent("hello world");

        // createShareMsg builds the whole message; only the id, world and content are checked on
        // the way back, not the nick.
        MsgAttachment attachment = receive(WorldDynamicAttachment.createShareMsg(dynamic, "1001"));

        assertTrue(attachment instanceof WorldDynamicAttachment);
        assertTrue(WorldDynamicAttachment.isShareMsg((CustomAttachment) attachment));
        DynamicImMsg got = ((WorldDynamicAttachment) attachment).getDynamicImMsg();
        assertEquals(77, got.getDynamicId());
        assertEquals(5, got.getWorldId());
        assertEquals("hello world", got.getContent());
    }

    @Test
    public void aitMeKeepsItsSubTypeAndInfo() {
        AitMeAttachment sent = new AitMeAttachment();
        AitMeInfo info = new AitMeInfo();
        info.setAtUid("1001");
        info.setContent("come and see");
        sent.setAitMeInfo(info);

        MsgAttachment attachment = receive(MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, sent));

        assertTrue(attachment instanceof AitMeAttachment);
        AitMeAttachment got = (AitMeAttachment) attachment;
        // The public chat hall type and its ait-me subtype survive the round trip through JSON.
        assertEquals(CustomAttachment.CUSTOM_MSG_PUBLIC_CHAT_HALL, got.getFirst());
        assertEquals(CustomAttachment.CUSTOM_MSG_SUB_PUBLIC_CHAT_HALL_AIT_ME, got.getSecond());
        assertEquals("1001", got.getAitMeInfo().getAtUid());
        assertEquals("come and see", got.getAitMeInfo().getContent());
    }

    @Test
    public void unknownTypeStaysPlainAndKeepsItsData() {
        // An anonymous subclass with the type pair 99/991, for which the test expects no class;
        // packData supplies the data object that gets serialised.
        CustomAttachment sent = new CustomAttachment(99, 991) {
            @Override
            protected JSONObject packData() {
                JSONObject data = new JSONObject();
                data.put("key", "value");
                return data;
            }
        };

        MsgAttachment attachment = receive(MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, sent));

        // assertSame on the class rejects any subclass, so the parser must fall back to the plain
        // base class.
        assertSame(CustomAttachment.class, attachment.getClass());
        CustomAttachment got = (CustomAttachment) attachment;
        assertEquals(99, got.getFirst());
        assertEquals(991, got.getSecond());
        assertEquals("value", got.getData().getString("key"));
    }

    @Test
    public void aRegisteredClassTakesItsType() {
        // 98 is kept apart from the 99 used in the unknown-type test.
        AttachManager.register(98, ChatHintAttachment.class);

        // first picks the registered class, while second and the data content are read into it.
        MsgAttachment attachment = new CustomAttachParser().parse("{\"first\":98,\"second\":981,\"data\":{\"content\":\"be careful\"}}");

        assertTrue(attachment instanceof ChatHintAttachment);
        assertEquals(981, ((ChatHintAttachment) attachment).getSecond());
        assertEquals("be careful", ((ChatHintAttachment) attachment).getContent());
    }

    @Test
    public void brokenJsonGivesAPlainAttachment() {
        // Text that cannot be parsed still yields the plain base class rather than null or an
        // exception.
        MsgAttachment attachment = new CustomAttachParser().parse("{not json");

        assertSame(CustomAttachment.class, attachment.getClass());
    }
}
