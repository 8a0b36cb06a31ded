/*
 * Binds a world's member rows and turns taps into calls on a listener the screen supplies.
 * isOwner, fixed at construction, says whether the viewer is the originator. It decides whether
 * rows get a remove button.
 */
package com.dratavan.erban.miniworld.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.GlideImageHelper;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMemberListMemberInfo;

import java.util.List;

/**
 * A world's members: avatar, nick, the originator's mark, whether they are in a room now, and for
 * the originator a remove button on everyone else.
 */
public class MiniWorldMemberListAdapter extends BaseQuickAdapter<MiniWorldMemberListMemberInfo, BaseViewHolder> {

    /**
     * The screen implements these to remove a member, open a profile, or follow the member into
     * their room.
     */
    public interface MemberActionListener {
        void onRemoveClick(long uid);

        /**
         * roomUid is boxed and may be null, so implementations should test inRoom before using it.
         */
        void onAvatarClick(long uid, Long roomUid, boolean inRoom);

        void onItemClick(long uid, Long roomUid, boolean inRoom);
    }

    private final Context context;
    /**
     * True when the current viewer is the world's originator; it is not the same as
     * item.isOwner(), which marks the member in the row.
     */
    private final boolean isOwner;
    private MemberActionListener listener;

    public MiniWorldMemberListAdapter(Context context, @Nullable List<MiniWorldMemberListMemberInfo> data, boolean isOwner) {
        super(R.layout.item_mini_world_member_list, data);
        this.context = context;
        this.isOwner = isOwner;
    }

    public void setOnMemberActionListener(MemberActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MiniWorldMemberListMemberInfo item) {
        GlideImageHelper.loadImageDefault(helper.getView(R.id.iv_avatar), item.getAvatar());
        helper.setText(R.id.tv_nick, item.getNick());
        helper.setGone(R.id.tv_owner, item.isOwner());
        helper.setGone(R.id.tv_in_room, item.isInRoom());
        // The remove button shows only for an originator viewing someone other than the originator
        // and other than themselves.
        boolean canRemove = isOwner && !item.isOwner() && item.getUid() != AuthModel.get().getCurrentUid();
        helper.setGone(R.id.tv_remove, canRemove);
        // With no listener set, no click handlers are attached, so the listener must be set before
        // the rows are bound.
        if (listener == null) return;
        // The handlers capture this row's item, so each row's taps report its own uid even after
        // the view is recycled.
        helper.getView(R.id.tv_remove).setOnClickListener(v -> listener.onRemoveClick(item.getUid()));
        helper.getView(R.id.iv_avatar).setOnClickListener(v ->
                listener.onAvatarClick(item.getUid(), item.getRoomUid(), item.isInRoom()));
        helper.itemView.setOnClickListener(v ->
                listener.onItemClick(item.getUid(), item.getRoomUid(), item.isInRoom()));
    }
}
