/*
 * Renders a server-wide red packet notification in one of three states: claimed, active or
 * expired. While the packet is active, a tap sends the user toward the sender's room. Each bind
 * picks the state from two inputs: the locally cached map of claimed packet ids, and the message's
 * age against a 30-minute window. Tapping an active card either shows a confirmation dialog or
 * calls the listener's onOk directly. That listener is a RedPackageDialogListener built from this
 * holder and the notify info.
 */
package com.dratavan.erban.ui.im.chat;

import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.im.custom.bean.RedPackageAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.redpackage.RedPackageNotifyInfo;
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils;

import java.util.Map;

public class MsgViewHolderRedPackage extends MsgViewHolderBase {
    private TextView tvNickname, tvAll, tvTip;
    // 30分钟
    private int halfHour = 1800000;

    public MsgViewHolderRedPackage(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.message_item_red_package;
    }

    @Override
    protected void inflateContentView() {
        tvNickname = findViewById(R.id.tv_nickname);
        tvAll = findViewById(R.id.tv_all);
        tvTip = findViewById(R.id.tv_tip);
    }

    @Override
    protected int leftBackground() {
        return 0;
    }

    @Override
    protected int rightBackground() {
        return 0;
    }

    @Override
    protected void bindContentView() {
        // An id found in this cache wins over the age check, so a claimed packet shows as claimed
        // even inside the window. A null map is treated as nothing claimed.
        Map<String, Long> map = DemoCache.readRedPackage();
        RedPackageNotifyInfo redPackageNotifyInfo = ((RedPackageAttachment) message.getAttachment()).getRedPackageNotifyInfo();
        String redPackageId = redPackageNotifyInfo.getRedEnvelopeId();

        com.coorchice.library.utils.LogUtils.d("getTime = " + message.getTime());

        if (map != null && map.containsKey(redPackageId)) {
            tvNickname.setText(
                    "红包已领取"
            );
            tvAll.setVisibility(View.GONE);
            tvTip.setText("可前往账单查看详情");
            contentContainer.setAlpha(0.5f);
        } else {
            // 拿红包
            if (CurrentTimeUtils.getCurrentTime() - message.getTime() < halfHour) {
                // 正常领取
                tvNickname.setText(redPackageNotifyInfo.getSendUserNick());
                tvAll.setText("发出了一个全服红包");
                // Visibility here and alpha below are set back explicitly because a reused view
                // may have been hidden and dimmed by an earlier bind in the claimed or expired
                // state.
                tvAll.setVisibility(View.VISIBLE);
                tvTip.setText("点击进房领取>");
                contentContainer.setAlpha(1);
                ConfirmDialog.ConfirmListener listener = new RedPackageDialogListener(this, redPackageNotifyInfo);

                contentContainer.setOnClickListener(v -> {
                    // Ask for confirmation only when the user is on a mic in a different
                    // room; entering the sender's room would mean leaving it.
                    if (AvRoomDataManager.get().isCurrentUserOnMic()
                            && AvRoomDataManager.get().getRoomId() != redPackageNotifyInfo.getRoomUid()) {
                        new ConfirmDialog(context).show("是否下麦退出当前房间?", true, listener);
                    } else {
                        listener.onOk();
                    }
                });
            } else {
                // Reached when the age is 30 minutes or more. A message sent 31 minutes ago gives
                // 1860000, which fails the strict less-than test, and an age of exactly 1800000
                // also lands here.
                tvNickname.setText("红包已失效");
                tvAll.setVisibility(View.GONE);
                tvTip.setText("下次要快点来哦~");
                contentContainer.setAlpha(0.5f);
            }
        }
    }

    @Override
    protected void onItemClick() {

    }

    /**
     * Opens AVRoomActivity for the sender's room uid, passing the constant 5, the sender's
     * nickname and the whole notify info.
     */
    public void enterRoom(RedPackageNotifyInfo redPackageNotifyInfo) {
        AVRoomActivity.startRoomWithNotify(context, redPackageNotifyInfo.getRoomUid(), 5, redPackageNotifyInfo.getSendUserNick(), redPackageNotifyInfo);
    }
}
