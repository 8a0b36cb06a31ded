/*
 * Binds online room members in two visual styles chosen by item type, and turns chat room events
 * into OnlineMemberListener callbacks. The adapter never edits its own list when an event arrives.
 * Each callback receives the adapter's current data list, and the listener is expected to update
 * it or trigger a full refresh. Binding hides a member's identity by overwriting avatar and nick
 * fields on the item itself, so those changes stay on the data after the row is drawn.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.ViewAdapter;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Online member list with three item types: 4 normal members, 1 noble members, 5 text rows, which
 * convert leaves unbound. It follows chat room events once attached and stops when detached or when
 * release is called.
 */
public class OnlineUserAdapter extends BaseMultiItemQuickAdapter<OnlineChatMember, BaseViewHolder> {

    /**
     * Handle of the live event subscription, or null when not subscribed.
     */
    private Disposable chatRoomEventDisposable;
    /**
     * While this is null, every room event is dropped and the button callbacks do nothing.
     */
    private OnlineMemberListener listener;

    private boolean removeOnLeave;
    private Context context;

    /**
     * The list starts empty; removeOnLeave picks the white-text styling and lets DOWN_MIC be passed
     * on as a mic change instead of a full refresh.
     */
    public OnlineUserAdapter(Context context, boolean removeOnLeave) {
        super(null);
        addItemType(4, R.layout.list_item_online_user);
        addItemType(1, R.layout.list_item_online_user_noble);
        addItemType(5, R.layout.list_item_online_user_text);

        this.removeOnLeave = removeOnLeave;
        this.context = context;
    }

    /**
     * Events not matched by any branch are ignored. The method declares Exception so it can be
     * called directly from the subscribe lambda.
     */
    private void onRoomEvent(RoomEvent roomEvent) throws Exception {
        if (roomEvent == null) return;
        int event = roomEvent.getEvent();
        // Manager changes, with ROOM_MANAGER_REMOVE passed on as isAdmin true.
        if (roomEvent.getEvent() == RoomEvent.ROOM_MANAGER_ADD || roomEvent.getEvent() == RoomEvent.ROOM_MANAGER_REMOVE) {
            notifyMemberManagerUpdate(roomEvent);
        } else if (roomEvent.getEvent() == RoomEvent.UP_MIC) {
            notifyMemberDownUpMic(roomEvent.getAccount(), true);
        } else if (event == RoomEvent.ROOM_MEMBER_IN) {
            notifyMemberChanged(roomEvent);
        } else if (event == RoomEvent.ROOM_MEMBER_EXIT) {
            // A member leaving only notifies the listener; the list is not changed here.
            if (listener != null) {
                listener.onMemberStatusChanged(roomEvent.getAccount(), this.getData());
            }
        } else if (event == RoomEvent.ADD_BLACK_LIST || event == RoomEvent.DOWN_MIC || event == RoomEvent.KICK_OUT_ROOM) {
            // For a blacklist or kick, when the room manager does not report the signed-in uid as
            // the current user, a full refresh is requested and processing stops. DOWN_MIC skips
            // this check, and so does any event while no listener is set.
            if ((roomEvent.getEvent() == RoomEvent.ADD_BLACK_LIST || roomEvent.getEvent() == RoomEvent.KICK_OUT_ROOM)
                    && listener != null) {
                if (!    AvRoomDataManager.get().isCurrentUser(AuthModel.get().getCurrentUid())) {
                    listener.onRoomDataRefresh();
                    return;
                }
            }

            // With no members listed there is nothing to update, so no refresh is requested.
            if (CollectionUtils.isEmpty(this.getData())) {
                return;
            }

            // Only DOWN_MIC with removeOnLeave becomes a mic change with isUpMic false. Blacklist
            // and kick events, and DOWN_MIC without removeOnLeave, fall through to a full refresh.
            if (this.removeOnLeave) {
                if (event == RoomEvent.DOWN_MIC) {
                    notifyMemberDownUpMic(roomEvent.getAccount(), false);
                    return;
                }
            }

            if (listener != null) {
                listener.onRoomDataRefresh();
            }
        }
    }

    /**
     * Each call makes a new subscription and stores its handle; callers dispose the previous one
     * first.
     */
    private void subscribeRoomEvents() {
        // Only the onNext handler is given. The returned handle is what release() disposes.
        chatRoomEventDisposable = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(roomEvent -> OnlineUserAdapter.this.onRoomEvent(roomEvent));
    }

    /**
     * Colors the nick background by gender: 1 and 2 get their own colors and any other value a
     * faint neutral. Text is dimmed when the item has no chatRoomMember.
     */
    private void bindNobleMember(BaseViewHolder holder, OnlineChatMember item) {
        TextView tvNick = holder.getView(R.id.tv_nick);

        int gender_color;

        if(item.gender == 1) {
            gender_color = this.context.getResources().getColor(R.color.color_male_16AEFD);
        } else if(item.gender == 2) {
            gender_color = this.context.getResources().getColor(R.color.color_female_FE3F77);
        } else {
            gender_color = this.context.getResources().getColor(R.color.white_transparent_12);
        }
        ViewAdapter.setViewBackground(tvNick, gender_color, 10, 0, 0);

        if (item.chatRoomMember == null) {
            tvNick.setTextColor(this.context.getResources().getColor(R.color.white_transparent_50));

        } else {
            tvNick.setTextColor(this.context.getResources().getColor(R.color.white));
        }

        NobleAvatarView ivAvatar = holder.getView(R.id.noble_avatar_view);
        ivAvatar.setSize(55, 80, 15);

        NobleInfo nobleInfo = item.nobleUsers;
        // For a noble who hides on entry, the item's avatar field is overwritten with the mystery
        // URL before setData(item) reads it, and the change stays on the item.
        if (nobleInfo != null && nobleInfo.isNobleEnterHide()) {
            item.avatar = this.context.getResources().getString(R.string.url_mystery_man);
            tvNick.setText(this.context.getResources().getString(R.string.mystery_man));
        } else {
            tvNick.setText(NickFormatter.format(item.nick));
        }

        ivAvatar.setData(item);
    }

    /**
     * Reads chatRoomMember throughout, so it relies on convert having checked that it is non-null.
     */
    private void bindNormalMember(BaseViewHolder holder, OnlineChatMember item) {
        bindGender(holder, item);
        ImageView tvManagerLogo = holder.getView(R.id.room_online_tag);
        ImageView mangerInfo = holder.getView(R.id.manager_logo);
        tvManagerLogo.setVisibility(item.isOnMic ? View.VISIBLE : View.GONE);
        mangerInfo.setVisibility(item.isAdmin || item.isRoomOwer ? View.VISIBLE : View.GONE);
        // When a member is both admin and owner, the admin icon is shown.
        mangerInfo.setImageResource(item.isAdmin ? R.drawable.icon_admin_logo : R.drawable.icon_user_list_room_ownner);
        // The enterHide flag may be stored as Boolean true or as the string "1". Either form
        // rewrites the member's avatar and nick in place before they are displayed below.
        Object resource = NobleUtil.getResource("enterHide", item.chatRoomMember);
        if ((resource instanceof Boolean && (Boolean)resource) || ((resource instanceof String) && ((String)resource).equals("1"))) {
            item.chatRoomMember.setAvatar(this.context.getResources().getString(R.string.url_mystery_man));
            item.chatRoomMember.setNick(this.context.getResources().getString(R.string.mystery_man));
        }

        holder.setText(R.id.nick, NickFormatter.format(item.chatRoomMember.getNick()));
        NobleAvatarView ivAvatar = holder.getView(R.id.noble_avatar_view);
        ivAvatar.setSize(37, 54, 0);
        ivAvatar.setData(item.chatRoomMember);

        View view = holder.getView(R.id.container);
        holder.getLayoutPosition();
        TextView nickTv = holder.getView(R.id.nick);
        // The white text style sets no background; the other style sets dark text and a
        // touch-feedback background.
        if(removeOnLeave) {
            nickTv.setTextColor(Color.WHITE);
        } else {
            nickTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            view.setBackgroundResource(R.drawable.bg_common_touch_while);
        }

        holder.getView(R.id.iv_user_official).setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);

        ImageView ivUserExper = holder.getView(R.id.iv_user_exper);
        {
            // Each level image is hidden when its URL is empty, so reused rows do not keep stale
            // images.
            String levelInfo = NobleUtil.getLevel("experUrl", item.chatRoomMember);
            boolean fromatter = TextUtils.isEmpty(levelInfo);
            ivUserExper.setVisibility(fromatter ? View.GONE : View.VISIBLE);
            if (!fromatter) {
                ImageLoader2.loadImage(mContext, levelInfo, ivUserExper);
            }
        }

        ImageView ivUserCharm = holder.getView(R.id.iv_user_charm);
        {
            String levelInfo = NobleUtil.getLevel("charmUrl", item.chatRoomMember);
            boolean fromatter = TextUtils.isEmpty(levelInfo);
            ivUserCharm.setVisibility(fromatter ? View.GONE : View.VISIBLE);
            if (!fromatter) {
                ImageLoader2.loadImage(mContext, levelInfo, ivUserCharm);
            }
        }

        {
            String officialName = NobleUtil.getLevel(UserInfo.OAC_NAME, item.chatRoomMember);
            String officialIcon = NobleUtil.getLevel(UserInfo.OAC_ICON, item.chatRoomMember);
            View inOfficialMask = holder.getView(R.id.in_official_mask);
            // The official mask needs both a name and an icon to appear.
            if (TextUtils.isEmpty(officialName) || TextUtils.isEmpty(officialIcon)) {
                inOfficialMask.setVisibility(View.GONE);
            } else {
                inOfficialMask.setVisibility(View.VISIBLE);
                TextView tvOfficialMask = inOfficialMask.findViewById(R.id.tv_official_mask);
                if (tvOfficialMask != null) {
                    tvOfficialMask.setText(officialName);
                }
                ImageView ivOfficialMask = inOfficialMask.findViewById(R.id.iv_official_mask);
                if (ivOfficialMask != null) {
                    ImageLoader2.loadImage(mContext, officialIcon, ivOfficialMask);
                }
            }
        }

        {
            String officialName = NobleUtil.getLevel(UserInfo.NAMEPLATE_WORD, item.chatRoomMember);
            String officialIcon = NobleUtil.getLevel(UserInfo.NAMEPLATE_PIC, item.chatRoomMember);
            View inOfficialMask = holder.getView(R.id.in_nameplate);
            // The nameplate needs only its picture, so it can show with empty text.
            if (TextUtils.isEmpty(officialIcon)) {
                inOfficialMask.setVisibility(View.GONE);
            } else {
                inOfficialMask.setVisibility(View.VISIBLE);
                TextView tvOfficialMask = inOfficialMask.findViewById(R.id.tv_official_mask);
                if (tvOfficialMask != null) {
                    tvOfficialMask.setText(officialName);
                }
                ImageView ivOfficialMask = inOfficialMask.findViewById(R.id.iv_official_mask);
                if (ivOfficialMask != null) {
                    ImageLoader2.loadImage(mContext, officialIcon, ivOfficialMask);
                }
            }
        }

        ImageView ivNobleLevel = holder.getView(R.id.iv_noble_level);
        String nobleBadge = (String) NobleUtil.getResource("badge", item.chatRoomMember);
        // The noble badge shows only when the member's badge resource is non-empty.
        if (TextUtils.isEmpty(nobleBadge)) {
            ivNobleLevel.setVisibility(android.view.View.GONE);

        } else {
            ivNobleLevel.setVisibility(android.view.View.VISIBLE);
            NobleUtil.loadResource(nobleBadge, ivNobleLevel);
        }
    }

    private void bindGender(BaseViewHolder holder, OnlineChatMember item) {
        ImageView ivGender = holder.getView(R.id.sex);
        // Falls back to a remote lookup on a cache miss; the callback only writes to this holder's
        // view if the row still shows the same account, and a null result hides the icon.
        final String account = item.chatRoomMember.getAccount();
        ivGender.setTag(R.id.sex, account);
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(account);
        if(userInfo == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallbackWrapper<NimUserInfo>() {
                @Override
                public void onResult(int code, NimUserInfo result, Throwable exception) {
                    if (!TextUtils.equals(account, (String) ivGender.getTag(R.id.sex))) {
                        return;
                    }
                    if ( result == null ) {
                        ivGender.setVisibility(View.GONE);
                    } else {
                        if(result.getGenderEnum() == GenderEnum.MALE) {
                            ivGender.setVisibility(View.VISIBLE);
                            ivGender.setImageResource(R.drawable.ic_gender_male);
                        } else if(result.getGenderEnum() == GenderEnum.FEMALE) {
                            ivGender.setVisibility(View.VISIBLE);
                            ivGender.setImageResource(R.drawable.ic_gender_female);
                        } else {
                            ivGender.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else {
            // A cache hit uses the same mapping as the remote result: male or female shows the
            // matching icon, and any other gender hides it.
            if(userInfo.getGenderEnum() == GenderEnum.MALE) {
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageResource(R.drawable.ic_gender_male);
            } else if(userInfo.getGenderEnum() == GenderEnum.FEMALE) {
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageResource(R.drawable.ic_gender_female);
            } else {
                ivGender.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like the other notify helpers, this does nothing without a listener and passes getData(),
     * the adapter's own list.
     */
    private void notifyMemberDownUpMic(String account, boolean isUpMic) {
        if (listener != null) {
            listener.onMemberDownUpMic(account, isUpMic, getData());
        }
    }

    private void notifyMemberManagerUpdate(RoomEvent memberIn) {
        if (listener != null) {
            listener.onUpdateMemberManager(memberIn.getAccount(), memberIn.getEvent() == RoomEvent.ROOM_MANAGER_REMOVE, getData());
        }
    }

    private void notifyMemberChanged(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMemberUpdated(roomEvent.getAccount(), getData());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineChatMember item) {
        if (item != null) {
            // Type 5 and any unknown type bind nothing. Type 4 is bound only when chatRoomMember
            // is present, while type 1 is always bound.
            switch (item.getItemType()) {
                case 4:
                    if (null != item.chatRoomMember) {
                        bindNormalMember(helper, item);
                    }
                    break;
                case 1:
                    bindNobleMember(helper, item);
                    break;
            }

        }
    }

    public void setListener(OnlineMemberListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Disposing any previous subscription first keeps repeated attaches from stacking event
        // handlers.
        this.release();
        this.subscribeRoomEvents();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.release();
    }

    /**
     * Stops the room event subscription; detaching from the RecyclerView also disposes it.
     */
    public void release() {
        // Clearing the field after dispose makes repeated calls no-ops and lets the next attach
        // subscribe again.
        if (chatRoomEventDisposable != null) {
            chatRoomEventDisposable.dispose();
            chatRoomEventDisposable = null;
        }
    }

    /**
     * Each list argument is the adapter's live data, so an implementer can change entries in place
     * and then notify the adapter.
     */
    public interface OnlineMemberListener {

        void onMemberStatusChanged(String account, List<OnlineChatMember> memberList);

        void onMemberDownUpMic(String account, boolean isUpMic, List<OnlineChatMember> memberList);

        void onUpdateMemberManager(String account, boolean isAdmin, List<OnlineChatMember> memberList);

        void onRoomDataRefresh();

        void onMemberUpdated(String account, List<OnlineChatMember> memberList);
    }
}
