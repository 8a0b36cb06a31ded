/*
 * Lists chat room members for an invite screen and keeps that list in step with room events. While
 * attached, the adapter subscribes to the chat room event stream. Exit, kick, blacklist and
 * mic-down events remove the matching account. Member-in events look the member up in the room
 * data and append it unless the account is already listed. Appends go through addMembers, which
 * either adopts the given list or diffs the old list against the grown one, and after each
 * event-driven change the count listener receives the new size. Each row shows an avatar, a
 * nickname, a divider and a gender icon taken from the cache or fetched remotely.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.ChatMemberDiffUtilCallback;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * 房间邀请列表Adapter
 */

public class RoomInviteAdapter extends RecyclerView.Adapter<RoomInviteAdapter.InviteViewHolder> {
    /**
     * Stays null until the first addMembers call; getItemCount treats null as zero rows.
     */
    private List<ChatRoomMember> members;
    private LayoutInflater inflater;
    /**
     * Holds the subscription opened in onAttachedToRecyclerView; disposeEventSubscription disposes
     * it and sets it back to null.
     */
    private Disposable eventDisposable;
    private MemberCountListener countListener;
    private MemberClickListener memberClickListener;
    private Context context;

    public RoomInviteAdapter(Context context, MemberClickListener memberClickListener) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.memberClickListener = memberClickListener;
    }

    /**
     * 设置一个监听，通知宿主页面当前成员的数量
     */
    public interface MemberCountListener {
        void onMemberCountChanged(int size);
    }

    /**
     * 给条目设置一个点击监听事件
     */
    public interface MemberClickListener {
        /**
         * 回传条目数据
         */
        void onMemberClicked(ChatRoomMember member);
    }

    /**
     * 添加数据前需要判断，去重或者判断此成员是否已经存在当前列表中
     */
    private void addMemberFromEvent(RoomEvent event) {
        // The member is resolved from the room's data by the event's account; if the room data
        // doesn't know it, nothing is added and no count is reported.
        ChatRoomMember chatRoomMember = AvRoomDataManager.get().getChatRoomMember(event.getAccount());
        if (chatRoomMember == null) return;
        // Linear scan by account, so a repeated member-in event for an already listed account
        // returns early instead of adding a second row.
        if (!CollectionUtils.isEmpty(members)) {
            for (ChatRoomMember member : members) {
                if (Objects.equals(member.getAccount(), chatRoomMember.getAccount())) {
                    return;
                }
            }
        }
        // Wraps the single member in a one-element list so it goes through the same adopt-or-diff
        // path in addMembers.
        List<ChatRoomMember> users = new ArrayList<>(1);
        users.add(chatRoomMember);
        addMembers(users);
        // Reported only after the add, so the listener sees the grown size.
        if (countListener!=null) {
            countListener.onMemberCountChanged(getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    public void addMembers(List<ChatRoomMember> addMembers) {
        // When the list is null or empty, the passed list becomes the backing list and the whole
        // view redraws; later event-driven adds and removes then act on that same list object.
        if (CollectionUtils.isEmpty(members)) {
            members = addMembers;
            notifyDataSetChanged();
        } else {
            // refOldDatas is a copy taken before addAll, so the diff compares the old list with the
            // full new list.
            List<ChatRoomMember> refOldDatas = new ArrayList<>(members);
            // New members go to the end; for example, 3 old rows plus 1 new give a diff of 3
            // against 4 entries, which dispatches one insertion at index 3.
            members.addAll(addMembers);

            // 获取差异性
            DiffUtil.DiffResult result =
                    DiffUtil.calculateDiff(new ChatMemberDiffUtilCallback(refOldDatas, members), true);
            // Sends the computed inserts and changes to this adapter as item notifications instead
            // of a full redraw.
            result.dispatchUpdatesTo(this);
        }
    }

    /**
     * @return member集合
     */
    public List<ChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public void onBindViewHolder(InviteViewHolder holder, final int position) {
        final ChatRoomMember member = members.get(position);
        if (null == member) return;
        final ImageView genderView = holder.genderView;
        // The tag is set to this member's account before any remote lookup, so the async callback
        // below can tell whether the view still shows this member.
        genderView.setTag(member.getAccount());
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(member.getAccount());
        // On a cache miss the icon stays hidden until the remote result arrives; male and female
        // each pick an icon, and any other gender keeps it hidden.
        if (userInfo == null) {
            genderView.setVisibility(View.GONE);
            NimUserInfoCache.getInstance().getUserInfoFromRemote(member.getAccount(),
                    new RequestCallbackWrapper<NimUserInfo>() {
                        @Override
                        public void onResult(int i, NimUserInfo nimUserInfo, Throwable throwable) {
                            // The view's tag is checked so that a recycled view bound to another
                            // member is left untouched.
                            if (nimUserInfo != null
                                    && Objects.equals(genderView.getTag(), member.getAccount())) {
                                if (nimUserInfo.getGenderEnum() == GenderEnum.MALE) {
                                    genderView.setVisibility(View.VISIBLE);
                                    genderView.setImageResource(R.drawable.ic_gender_male);
                                } else if (nimUserInfo.getGenderEnum() == GenderEnum.FEMALE) {
                                    genderView.setVisibility(View.VISIBLE);
                                    genderView.setImageResource(R.drawable.ic_gender_female);
                                } else genderView.setVisibility(View.GONE);
                            }
                        }
                    });
        } else {
            if (userInfo.getGenderEnum() == GenderEnum.MALE) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setImageResource(R.drawable.ic_gender_male);
            } else if (userInfo.getGenderEnum() == GenderEnum.FEMALE) {
                genderView.setVisibility(View.VISIBLE);
                genderView.setImageResource(R.drawable.ic_gender_female);
            } else genderView.setVisibility(View.GONE);
        }

        // Only the last row hides its divider; with 5 rows, position 4 has no line.
        holder.lineView.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        ImageLoader2.loadAvatar(context, member.getAvatar(), holder.avatarView);
        holder.nameView.setText(member.getNick());
        // The listener captures this row's member, and each rebind replaces it, so a recycled row
        // reports its current member.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (memberClickListener != null) {
                    memberClickListener.onMemberClicked(member);
                }
            }
        });


    }

    @Override
    public InviteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InviteViewHolder(inflater.inflate(R.layout.room_invite_list_item_layout, parent, false));
    }

    /**
     * Caches the row's child views once per inflated layout so binding doesn't look them up again.
     */
    static class InviteViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView, genderView;
        private TextView nameView;
        View lineView;


        InviteViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_avatar);
            genderView = (ImageView) itemView.findViewById(R.id.sex);
            nameView = (TextView) itemView.findViewById(R.id.tv_member_name);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }

    /**
     * 释放
     */
    public void disposeEventSubscription() {
        // After the first call the field is null, so a second call does nothing.
        if (eventDisposable != null) {
            eventDisposable.dispose();
            eventDisposable = null;
        }
    }

    /**
     * 设置<p> 监听，通知宿主页面当前成员的数量</p>
     */
    public void setCountListener(MemberCountListener listener) {
        countListener=listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // A new subscription is opened each time the adapter is attached to a RecyclerView; the
        // host ends it through disposeEventSubscription.
        eventDisposable = IMNetEaseManager.get().getChatRoomEventObservable().subscribe(new Consumer<RoomEvent>() {
            @Override
            public void accept(RoomEvent roomEvent) throws Exception {
                if (roomEvent == null) return;
                // ADD_BLACK_LIST, DOWN_MIC, ROOM_MEMBER_EXIT and KICK_OUT_ROOM remove the account, and
                // ROOM_MEMBER_IN adds it; any other code is ignored.
                int event = roomEvent.getEvent();
                // 成员退出
                if (roomEvent.getEvent() == RoomEvent.ADD_BLACK_LIST
                        || roomEvent.getEvent() == RoomEvent.DOWN_MIC
                        || event == RoomEvent.ROOM_MEMBER_EXIT
                        || roomEvent.getEvent() == RoomEvent.KICK_OUT_ROOM) {
                    // 判空
                    if (CollectionUtils.isEmpty(members)) return;
                    // Removing through the ListIterator allows deletion while iterating, and every
                    // entry with the account is removed; the view then redraws fully because
                    // removed positions aren't tracked.
                    ListIterator<ChatRoomMember> iterator = members.listIterator();
                    while (iterator.hasNext()) {
                        ChatRoomMember member = iterator.next();
                        if (member != null && Objects.equals(member.getAccount(), roomEvent.getAccount())) {
                            iterator.remove();
                        }
                    }
                    notifyDataSetChanged();
                    if (countListener!=null) {
                        countListener.onMemberCountChanged(getItemCount());
                    }
                    // 成员加入
                } else if (event == RoomEvent.ROOM_MEMBER_IN){
                    // Lookup, duplicate check, append and count reporting all happen in
                    // addMemberFromEvent.
                    addMemberFromEvent(roomEvent);
                }
            }
        });
    }
}
