// Stand-in for the NetEase IM UI kit: the image action: once the host grants the permissions
// (NimImageActionEvent), picks an image and sends it as an image message.
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dratavan.erban.R;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nim.uikit.business.session.module.input.NimImageActionEvent;

import org.greenrobot.eventbus.EventBus;

public class ImageAction extends BaseAction {
    private static final int PICK_IMAGE = 1;

    public ImageAction() {
        super(R.drawable.nim_kit_action_image, R.string.nim_kit_action_image);
    }

    @Override
    public void onClick() {
        EventBus.getDefault().post(new NimImageActionEvent(granted -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            getActivity().startActivityForResult(intent, makeRequestCode(PICK_IMAGE));
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (resultCode == Activity.RESULT_OK && uri != null) {
            sendMessage(MessageBuilder.createImageMessage(getAccount(), getSessionType(), uri.toString()));
        }
    }
}
