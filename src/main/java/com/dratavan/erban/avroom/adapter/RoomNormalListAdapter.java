/*
 * Shows a plain list of chat room members, each with a nickname, an avatar and a remove control,
 * and passes taps on that control to a NormalListClickListener. The host supplies the list through
 * setMembers. The adapter itself is the click listener for every remove view and finds the tapped
 * member from the view's tag, which is set during binding.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.image.ImageLoader2;

import java.util.List;

public class RoomNormalListAdapter extends RecyclerView.Adapter<RoomNormalListAdapter.RoomNormalListHolder> implements View.OnClickListener {
    private List<ChatRoomMember> members;
    private Context context;
    private NormalListClickListener clickListener;

    // 点击回调事件
    public interface NormalListClickListener {

        void onMemberClicked(ChatRoomMember member);

    }

    public RoomNormalListAdapter(Context context) {
        this.context = context;
    }

    public List<ChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public void onBindViewHolder(RoomNormalListHolder holder, int position) {
        ChatRoomMember member = members.get(position);
        holder.nickView.setText(member.getNick());
        // The tag carries this row's member, and onClick reads it back, so rebinding a recycled
        // row also moves its remove action to the new member.
        holder.removeView.setTag(member);
        holder.removeView.setOnClickListener(this);
        ImageLoader2.loadAvatar(context, member.getAvatar(), holder.avatarView);

    }

    @Override
    public RoomNormalListHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_room_normal
                , parent, false);
        return new RoomNormalListHolder(view);
    }

    public class RoomNormalListHolder extends RecyclerView.ViewHolder {
        private TextView nickView;
        private TextView erbanNoView;
        private CircleImageView avatarView;
        private TextView removeView;

        public RoomNormalListHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.avatar);
            nickView = (TextView) itemView.findViewById(R.id.nick);
            erbanNoView = (TextView) itemView.findViewById((R.id.erban_no));
            removeView = (TextView) itemView.findViewById(R.id.remove_opration);
        }
    }

    public void setClickListener(NormalListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return members == null ? 0 : members.size();
    }

    /**
     * No notification is sent here, so the host must refresh the RecyclerView for the new list and
     * its size to show.
     */
    public void setMembers(List<ChatRoomMember> members) {
        this.members = members;
    }

    @Override
    public void onClick(View v) {
        // Views without a ChatRoomMember tag are ignored; instanceof is false for null, so either
        // check alone rejects an untagged view.
        if (v.getTag() == null || !(v.getTag() instanceof ChatRoomMember)) {
            return;
        }

        ChatRoomMember member = (ChatRoomMember) v.getTag();
        // With no listener set, taps are dropped silently.
        if (clickListener != null) {
            clickListener.onMemberClicked(member);
        }
    }

}
