/*
 * Draws the row for all four in-app sharing attachments. sharingInfo unpacks whichever of the four
 * classes the message carries into one InAppSharingInfo. bindContentView then fills the avatar,
 * title and action text from it and wires the action to ChatJumpHelper. Each bind writes to the
 * binding set in inflateContentView.
 */
package com.dratavan.erban.ui.im.chat;

import com.dratavan.erban.R;
import com.dratavan.erban.databinding.LayoutMsgViewHolderInAppSharingBinding;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.im.ChatJumpHelper;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingFamilyAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingMiniWorldAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingRoomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.InAppSharingTeamAttachment;
import com.dratavan.xchat_android_core.share.bean.InAppSharingInfo;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Card of a room, family, team or mini world shared in the app: its avatar and title, and an action
 * that opens what was shared (the info's router type and value).
 */
public class MsgViewHolderInAppSharing extends MsgViewHolderBase {
    private LayoutMsgViewHolderInAppSharingBinding binding;

    public MsgViewHolderInAppSharing(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_in_app_sharing;
    }

    @Override
    protected void inflateContentView() {
        // Binds to the first child of contentContainer, taken as the root of the layout from
        // getContentResId. The binding must be set here before bindContentView uses it.
        binding = LayoutMsgViewHolderInAppSharingBinding.bind(contentContainer.getChildAt(0));
    }

    @Override
    protected void bindContentView() {
        InAppSharingInfo<?> info = sharingInfo(message.getAttachment());
        // An attachment outside the four classes yields null, and the row's views are left as they
        // were.
        if (info == null) {
            return;
        }
        ImageLoader2.loadAvatar(context, info.getAvatar(), binding.ivAvatar);
        binding.tvTitle.setText(info.getTitle());
        binding.tvAction.setText(info.getActionName());
        // The lambda captures this bind's info, so a click opens the router type and value of the
        // message now shown, and a later bind replaces the listener.
        binding.tvAction.setOnClickListener(v -> ChatJumpHelper.jump(context, info.getRouterType(), info.getRouterValue()));
    }

    private static InAppSharingInfo<?> sharingInfo(MsgAttachment attachment) {
        if (attachment instanceof InAppSharingRoomAttachment) {
            return ((InAppSharingRoomAttachment) attachment).getInfo();
        } else if (attachment instanceof InAppSharingFamilyAttachment) {
            return ((InAppSharingFamilyAttachment) attachment).getInfo();
        } else if (attachment instanceof InAppSharingTeamAttachment) {
            return ((InAppSharingTeamAttachment) attachment).getInfo();
        } else if (attachment instanceof InAppSharingMiniWorldAttachment) {
            return ((InAppSharingMiniWorldAttachment) attachment).getInfo();
        }
        return null;
    }
}
