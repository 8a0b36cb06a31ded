/*
 * Feeds six custom attachments into the local IM as incoming private messages from 1002, opens the
 * chat page and checks that each row's text view shows the expected words. CARDS holds pairs of
 * attachment JSON and expected text, and TEXTS holds the view id for each pair in the same order.
 * Row i is therefore checked with TEXTS[i] against CARDS[2 * i + 1]. The audio party row, whose
 * JSON has ownerFlag true, is also checked for contrast.
 */
package com.dratavan.erban.ui.im.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.SessionHelper;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.netease.nimlib.local.NimServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Fairy, audio party, greeting, red packet, sign-in and dynamic messages show in a private chat as their cards (the
 * owner's audio party card in words that read on its fill).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardMessagesTest {

    /**
     * Even entries are JSON written with single quotes; each odd entry is the text the card before
     * it must show.
     */
    private static final String[] CARDS = {
            "{first:97,second:9702,data:{msgContent:'小红向你索要精灵花仙',uid:1002,nick:'小红',elfId:3,elfName:'花仙'}}", "小红向你索要精灵花仙",
            "{first:46,second:463,data:{ownerFlag:true,roomUid:1002,worldId:8}}", "语音派对开始了，快来加入",
            "{first:62,second:621,data:{newbieHelloInfo:{uid:'1002',inRoomUid:0,message:'新人你好呀'}}}", "新人你好呀",
            "{first:60,second:601,data:{redEnvelopeId:'R1',sendUserNick:'小红',roomUid:1002}}", "小红",
            "{first:41,second:411,data:{imNotice:{title:'签到提醒',content:'今天还没签到'}}}", "签到提醒",
            "{first:52,second:524,data:{dynamicImMsg:{nick:'小红',content:'春天来了',dynamicId:5,worldId:8}}}", "春天来了",
    };
    /**
     * One id per card, in CARDS order; the first and last cards both read tv_content.
     */
    private static final int[] TEXTS = {R.id.tv_content, R.id.tv_label_audio_party, R.id.content, R.id.tv_nickname,
            R.id.tv_title, R.id.tv_content};

    @Test
    public void eachCardShowsItsWords() {
        // The IM is logged in as 1001, so the messages from 1002 arrive as incoming.
        ChatTestSession.logInIm("1001");
        SessionHelper.init();
        for (int i = 0; i < CARDS.length; i += 2) {
            IMMessage message = MessageBuilder.createCustomMessage("1002", SessionTypeEnum.P2P,
                    new CustomAttachParser().parse(CARDS[i].replace('\'', '"')));
            message.setFromAccount("1002");
            // The messages are received before the page opens, so its first load lists them in
            // order.
            NimServer.get().receive(message);
        }

        MessageFragment fragment = ChatTestSession.chatPage("1002");
        RecyclerView list = ChatTestSession.layOut(fragment.getView().findViewById(R.id.messageListView));
        // Six cards give six rows.
        assertEquals(TEXTS.length, list.getAdapter().getItemCount());
        for (int i = 0; i < TEXTS.length; i++) {
            // Scrolling and laying out again attaches row i, so findViewByPosition finds rows that
            // were off screen.
            list.scrollToPosition(i);
            ChatTestSession.layOut(list);
            View row = list.getLayoutManager().findViewByPosition(i);
            TextView text = row.findViewById(TEXTS[i]);
            assertEquals(CARDS[2 * i + 1], text.getText().toString());
        }
        // the room owner's audio party card: its white words read on the card's fill
        View party = list.getLayoutManager().findViewByPosition(1);
        // The card's fill is read from the GradientDrawable's color state list, taking its default
        // color.
        int fill = ((GradientDrawable) party.findViewById(R.id.nim_message_item_content).getBackground()).getColor().getDefaultColor();
        int words = ((TextView) party.findViewById(R.id.tv_label_audio_party)).getCurrentTextColor();
        // A contrast ratio of at least 3 is required; white on black scores 21 and white on white
        // scores 1.
        assertTrue("white on the card reads", ColorUtils.calculateContrast(words, fill) >= 3);
    }
}
