/*
 * Shows a newbie greeting and, on tap, tries to take the reader into the room the greeter was in.
 * Binding copies the room uid and the greeter's uid from the attachment into fields, which the
 * click handler reads later. On tap, AvRoomModel is asked for the greeter's current room. The room
 * opens only when the returned room uid still equals the stored one; otherwise a toast is shown.
 */
package com.dratavan.erban.ui.im.chat;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.im.custom.bean.NewbieHelloAttachment;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import io.reactivex.functions.BiConsumer;

public class MsgViewHolderHello extends MsgViewHolderBase implements View.OnClickListener {

    /**
     * This is the room uid recorded in the greeting; 0 means no room, and a tap then does nothing.
     */
    private long inRoomUid;
    private TextView content;
    /**
     * This is the greeter's uid kept as a string; it is parsed to a long only at tap time.
     */
    private String uid;

    public MsgViewHolderHello(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindContentView() {
        NewbieHelloAttachment newbieHelloAttachment = (NewbieHelloAttachment) message.getAttachment();
        inRoomUid = newbieHelloAttachment.getNewbieHelloInfo().getInRoomUid();
        uid = newbieHelloAttachment.getNewbieHelloInfo().getUid();
        content.setText(newbieHelloAttachment.getNewbieHelloInfo().getMessage());
    }

    @Override
    protected void inflateContentView() {
        content = findViewById(R.id.content);
        // The listener is set once at inflate time, and because onClick reads the fields, it
        // always acts on the most recently bound message.
        content.setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // With no room in the greeting, the tap is ignored and no request is sent.
        if (inRoomUid == 0L) {
            return;
        }
        // The RxHelper transformers handle threading and errors for the request. The BiConsumer
        // then receives either the fetched room or a throwable.
        AvRoomModel.get().getUserRoom(Long.parseLong(uid))
                .compose(RxHelper.singleMainResult())
                .compose(RxHelper.handleSchAndExce())
                .subscribe(new BiConsumer<RoomInfo, Throwable>() {
                    @Override
                    public void accept(RoomInfo roomInfo, Throwable throwable) throws Exception {
                        // A failed request shows the same toast as a room that does not match.
                        if (throwable == null) {
                            // For example, a stored room uid of 500 and a fetched room uid of 500
                            // opens the room with the fetched room type. A fetched uid of 0 or 501
                            // shows the toast instead.
                            if (roomInfo != null && roomInfo.getUid() > 0 && roomInfo.getUid() == inRoomUid) {
                                AVRoomActivity.startRoomWithType(context, inRoomUid, roomInfo.getType());
                            } else {
                                ToastUtils.show("来聊聊天嘛~");
                            }
                        } else {
                            ToastUtils.show("来聊聊天嘛~");
                        }
                    }
                });
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_hello;
    }
}
