/*
 * Shows search results from one SearchRoomInfo list as either user rows or room rows, chosen by
 * displayType, with an optional action button chosen by actionType. A row tap opens the user's
 * profile or enters the room directly. A tap on the action button goes to the adapter's item-child
 * click listener for the caller to handle. ResultViewHolder caches the child views, so convert
 * only sets text, visibility and listeners.
 */
package com.dratavan.erban.ui.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.erban.utils.NickFormatter;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol;
import com.dratavan.xchat_android_core.user.UserModel;

public class SearchAdapter extends BaseQuickAdapter<SearchRoomInfo, SearchAdapter.ResultViewHolder> {

    private Context context;
    /**
     * 2 renders user rows. Any other value renders room rows.
     */
    private int displayType;
    /**
     * 9 shows an invite button, 8 shows a gift button, and any other value hides it. setActionType
     * can change it later.
     */
    private int actionType;

    public SearchAdapter(Context context, int displayType, int actionType) {
        super(R.layout.list_item_search);
        this.context = context;
        this.displayType = displayType;
        this.actionType = actionType;
    }

    /**
     * Looks up each child view once when the holder is created. BaseQuickAdapter builds the holder
     * from the row layout, so it needs this single-View constructor.
     */
    static class ResultViewHolder extends BaseViewHolder {
        TextView userName;
        TextView erbanNoText;
        RelativeLayout container;
        private NobleAvatarView avatarView;
        TextView roomTitle;
        private ImageView genderIcon;
        private ImageView livingIcon;
        private SuperTextView opButton;
        TextView onlineNumText;

        public ResultViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            roomTitle = (TextView) itemView.findViewById(R.id.room_title);
            erbanNoText = (TextView) itemView.findViewById(R.id.erban_no);
            container = (RelativeLayout) itemView.findViewById(R.id.container);
            avatarView = (NobleAvatarView) itemView.findViewById(R.id.noble_avatar_view);
            genderIcon = (ImageView) itemView.findViewById(R.id.sex);
            livingIcon = (ImageView) itemView.findViewById(R.id.iv_living);
            onlineNumText = (TextView) itemView.findViewById(R.id.tv_online_num);
            opButton = (SuperTextView) itemView.findViewById(R.id.stv_op);
        }
    }

    private void onUserClick(SearchRoomInfo info, View view) {
        UserInfoActivity.Starter.start(context, info.getUid());
    }

    private void onRoomClick(SearchRoomInfo info, View view) {
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SEARCH_INTO_RESULT_ROOM_CLICK,
                "搜索_进入结果房间");
        // A room row passes the item's uid as the room id when entering.
        AVRoomActivity.startRoom(mContext, info.getUid());
    }

    @Override
    protected void convert(ResultViewHolder helper, SearchRoomInfo item) {
        // Both views are reset first because holders are recycled between user and room rows. Each
        // branch then turns on only what it needs.
        helper.livingIcon.setVisibility(View.GONE);
        helper.onlineNumText.setVisibility(View.GONE);
        if (displayType == 2) {
            // user
            helper.userName.setText(item.getNick() != null
                    ? item.getNick().replaceAll(NickFormatter.getInvalidCharRegex(), "?") : "");
            // For a user, the living marker shows only when roomUid is not 0.
            helper.livingIcon.setVisibility(item.getRoomUid() == 0
                    ? View.GONE : View.VISIBLE);
            helper.container.setOnClickListener(v -> onUserClick(item, v));
        } else {
            // room
            helper.userName.setText(item.getTitle() != null
                    ? item.getTitle().replaceAll(NickFormatter.getInvalidCharRegex(), "?") : "");
            helper.onlineNumText.setVisibility(View.VISIBLE);
            // Concatenating with an empty string makes the int display as text instead of being
            // taken as a string resource id.
            helper.onlineNumText.setText(item.getOnlineNum() + "");
            helper.container.setOnClickListener(v -> onRoomClick(item, v));
        }

        // Registering stv_op sends button taps to the item-child click listener. The invite button
        // is hidden on the current user's own row.
        if (actionType == 9) {
            // 展示邀请按钮
            helper.opButton.setVisibility(View.VISIBLE);
            helper.opButton.setText("邀请");
            helper.addOnClickListener(R.id.stv_op);
            if (!UserModel.get().isMyseft(item.getUid())) {
                helper.opButton.setVisibility(View.VISIBLE);
            } else {
                helper.opButton.setVisibility(View.GONE);
            }
        } else if (actionType == 8) {
            // 展示赠送按钮
            helper.opButton.setVisibility(View.VISIBLE);
            helper.opButton.setText("赠送");
            // Unlike invite, the gift button also shows on the current user's own row.
            helper.addOnClickListener(R.id.stv_op);
        } else {
            helper.opButton.setVisibility(View.GONE);
        }
        helper.avatarView.setSize(40.0F, 58.0F, 15.0F);
        helper.avatarView.setData(item.getAvatar(), item.nobleUsers);
        // Formats the erban number through the me_user_id string resource.
        helper.erbanNoText.setText(context.getString(R.string.me_user_id,
                item.getErbanNo()));
        // Gender 1 shows the male icon and 2 the female icon. Any other value hides the icon.
        if (item.getGender() == 1) {
            helper.genderIcon.setVisibility(View.VISIBLE);
            helper.genderIcon.setImageResource(R.drawable.ic_gender_male);
        } else if (item.getGender() == 2) {
            helper.genderIcon.setVisibility(View.VISIBLE);
            helper.genderIcon.setImageResource(R.drawable.ic_gender_female);
        } else {
            helper.genderIcon.setVisibility(View.GONE);
        }
    }

    public void setActionType(int actionType) {
        // Only rows bound after this call use the new type. Rows already on screen keep their
        // button until they are bound again.
        this.actionType = actionType;
    }
}
