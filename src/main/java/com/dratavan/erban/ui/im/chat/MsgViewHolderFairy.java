/*
 * Displays a fairy attachment (message text plus fairy picture) and, for ask-for messages from
 * another user, lets the reader open a send dialog filled in with the requester and the requested
 * fairy. Whether the request is still open is kept in the message's local extension under IS_SEND.
 * bindContentView reads that flag. markFairyAsViewed writes true and saves the message locally, so
 * a later bind hides the prompt. The dialog gets a FairyViewHolderAction built around this holder
 * as its send listener.
 */
package com.dratavan.erban.ui.im.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.treasurefairy.dialog.MyFairySendDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FairySendAttachment;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Bubble for a sent fairy; others can open a send dialog from an ask-for message until this message
 * is marked as handled.
 */
public class MsgViewHolderFairy extends MsgViewHolderBase implements View.OnClickListener {


    /**
     * This key is read in bindContentView and written in updateLocalExtension, so a single
     * constant keeps both sides in step. A true value means the ask-for has been handled.
     */
    private static final String IS_SEND = "afafagag";
    private TextView tvContent;
    private ImageView ivFairyIcon;
    private View tvView;
    private View flIconBg;

    public MsgViewHolderFairy(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_fairy;
    }

    @Override
    protected void inflateContentView() {
        tvContent = findViewById(R.id.tv_content);
        ivFairyIcon = findViewById(R.id.iv_fairy_icon);
        flIconBg = findViewById(R.id.fl_icon_bg);
        tvView = findViewById(R.id.tv_view);
    }

    @Override
    protected void bindContentView() {
        FairySendAttachment fairySendAttachment = ((FairySendAttachment) message.getAttachment());

        tvContent.setText(fairySendAttachment.getMsgContent());
        ImageLoader2.loadImageIfAlive(context, fairySendAttachment.getElfPicUrl(), ivFairyIcon);

        // Received messages get the white rounded icon background, and the user's own messages get
        // the other rounded shape.
        if (isReceivedMessage()) {
            flIconBg.setBackgroundResource(R.drawable.shape_white_8dp_round);
        } else {
            flIconBg.setBackgroundResource(R.drawable.shape_f5f4fa_8dp_round);
        }

        Map<String, Object> extensionData = message.getLocalExtension();
        boolean isSend = false;
        // A missing map or key counts as not handled. The value is cast straight to boolean, so it
        // must be stored as a Boolean, as updateLocalExtension does.
        if (extensionData != null && extensionData.containsKey(IS_SEND)) {
            isSend = (boolean) extensionData.get(IS_SEND);
        }
        // Only attachments whose second type is the ask-for type offer the send dialog.
        boolean isAskFor = fairySendAttachment.getSecond() == CustomAttachment.CUSTOM_MSG_SUB_FAIRY_ASK_FOR;
        // The tap action shows only for unhandled ask-for messages from another user; otherwise the
        // listener is cleared so a recycled view does not keep an old click.
        if (!isSend && (isAskFor && fairySendAttachment.getUid() != AuthModel.get().getCurrentUid())) {
            tvView.setVisibility(View.VISIBLE);
            contentContainer.setOnClickListener(this);
        } else {
            tvView.setVisibility(View.GONE);
            contentContainer.setOnClickListener(null);
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        FairySendAttachment fairySendAttachment = ((FairySendAttachment) message.getAttachment());
        // The requester becomes the dialog's user, with nick and uid taken from the attachment and
        // the remaining fields left zero or empty.
        SimpleUserInfo userInfo = new SimpleUserInfo(
                fairySendAttachment.getNick(),
                fairySendAttachment.getUid(),
                0,
                "",
                ""
        );
        // The fairy info is rebuilt from the attachment's elf id, name and picture URL; the fixed
        // 1, 1 and 0 arguments are passed as they stand.
        FairyInfo fairyInfo = new FairyInfo(
                fairySendAttachment.getElfId(),
                1,
                1,
                fairySendAttachment.getElfName(),
                fairySendAttachment.getElfPicUrl(),
                0
        );
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", userInfo);
        bundle.putSerializable("fairyInfo", fairyInfo);
        // The bundle tells the dialog it is in send mode; the same userInfo is also handed to the
        // factory directly.
        bundle.putBoolean("isSend", true);
        MyFairySendDialog dialog = MyFairySendDialog.Factory.newInstance(
                bundle, userInfo);
        dialog.setOnSendListener(new FairyViewHolderAction(this));
        dialog.show(context);
    }

    /**
     * This is the public way to mark the message handled, and it always returns null.
     */
    public Object markFairyAsViewed() {
        updateLocalExtension();
        return null;
    }

    /**
     * The existing local extension map is reused when present so other keys survive, and a new map
     * is made only when there is none. IS_SEND is set to true and the map is stored back. The
     * message is then persisted through IMNetEaseManager. The view is not rebound here, so the
     * prompt stays until the item binds again.
     */
    private Object updateLocalExtension() {
        Map<String, Object> localExtensionMap = message.getLocalExtension();
        if (localExtensionMap == null) {
            localExtensionMap = new HashMap<>();
        }
        localExtensionMap.put(IS_SEND, true);
        message.setLocalExtension(localExtensionMap);
        IMNetEaseManager.get().updateMessageToLocal(message);
        return null;
    }


}
