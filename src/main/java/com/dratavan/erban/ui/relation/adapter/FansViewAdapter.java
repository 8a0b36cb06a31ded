/*
 * Renders each fan (FansInfo) as a row in the fans_list_item_new layout, showing nickname,
 * description, a follow button, gender, official mark, noble avatar frame, level images and noble
 * badge. The follow button's label and background come from IMFriendModel: it shows mutual follow
 * when the fan's uid is already a friend, and follow otherwise. Clicks go to an ActionListener.
 * The follow label reports the fan directly. A click on the row is routed by the int mode, which
 * also decides whether the follow label shows. Mode is read when binding and again when clicking,
 * and setMode does not rebind the rows.
 */
package com.dratavan.erban.ui.relation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.FansInfo;

import java.util.List;

/**
 *  我的粉丝
 */
public class FansViewAdapter extends BaseQuickAdapter<FansInfo, BaseViewHolder> {
    /**
     * onAttentionClick comes from the attention_img label. The two action callbacks come from a
     * click on the whole row, selected by mode.
     */
    public interface ActionListener {
        void onAttentionClick(FansInfo friend);
        void onSecondaryAction(FansInfo friend);
        void onPrimaryAction(FansInfo friend);
    }

    /**
     * Starts at 0. It controls follow-label visibility at bind time and routes row clicks at click
     * time.
     */
    private int mode;

    private ActionListener listener;

    public FansViewAdapter(List<FansInfo> data) {
        super(R.layout.fans_list_item_new, data);
        mode = 0;
    }

    private void onAttentionClicked(FansInfo friend, View v) {
        if (listener != null) {
            listener.onAttentionClick(friend);
        }
    }

    /**
     * Modes 0 and 5 go to onSecondaryAction, and modes 4 and 6 go to onPrimaryAction. Any other
     * mode, or a missing listener, ignores the click. There is no case for mode 101 here, unlike
     * the attention list.
     */
    private void onItemClicked(FansInfo friend, View view) {
        if (listener != null) {
            switch (mode) {
                case 0:
                case 5:
                    listener.onSecondaryAction(friend);
                    break;
                case 4:
                case 6:
                    listener.onPrimaryAction(friend);
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FansInfo item) {
        if (item == null) {
            return;
        }
        // A null description falls back to the msg_no_user_desc string. attention_img is the
        // TextView follow label, and its click is reported whatever the mode.
        holder.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_user_desc, item.getUserDesc() != null ? item.getUserDesc() : holder.itemView.getContext().getResources().getString(R.string.msg_no_user_desc))
                .setOnClickListener(R.id.rly, view -> onItemClicked(item, view))
                .setOnClickListener(R.id.attention_img, view -> onAttentionClicked(item, view));

        //相互关注 关注 切换
        ConstraintLayout csAttention = holder.getView(R.id.cs_attention);
        AppCompatImageView attentionAdd = holder.getView(R.id.ic_attention_add);
        TextView attention = holder.getView(R.id.attention_img);
        // setVisible hides the label as INVISIBLE rather than GONE, so its space stays in the
        // layout when mode is not 0.
        holder.setVisible(R.id.attention_img, mode == 0);

        // Friendship is looked up by the uid turned into a string. A friend gets the "相互关注"
        // (mutual follow) label, a hidden plus icon and the each-attention background. Anyone else
        // gets "关注" (follow), the plus icon and the plain attention background. Both branches set
        // all three views, so a reused row never keeps the old state.
        if (IMFriendModel.get().isMyFriend(String.valueOf(item.getUid()))) {
            attention.setText("相互关注");
            attentionAdd.setVisibility(View.GONE);
            csAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_message_each_attention));
        } else {
            attention.setText("关注");
            attentionAdd.setVisibility(View.VISIBLE);
            csAttention.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_message_attention));
        }

        AppCompatImageView iv_gender = holder.getView(R.id.iv_gender);
        // Only gender 1 gets the male icon; any other value gets the female icon.
        if (item.getGender() == 1) {
            iv_gender.setImageResource(R.drawable.ic_gender_male);
        } else {
            iv_gender.setImageResource(R.drawable.ic_gender_female);
        }

        //官方账号
        holder.getView(R.id.iv_user_official).setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);

        //贵族头像设置
        NobleAvatarView avatarView = holder.getView(R.id.noble_avatar_view);
        avatarView.setSize(55, 75, 15);
        avatarView.setData(item.getAvatar(), item.getNobleUsers());

        //用户等级
        ImageView userLevel = holder.getView(R.id.iv_user_level);
        // Each level image is reset to GONE before its URL check, so a reused holder never shows
        // an earlier fan's level image.
        userLevel.setVisibility(View.GONE);
        if (item.getUserLevelVo() != null && !TextUtils.isEmpty(item.getUserLevelVo().getExperUrl())) {
            userLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.getUserLevelVo().getExperUrl(), userLevel);
        }

        //魅力值等级
        ImageView charmLevel = holder.getView(R.id.iv_charm_level);
        charmLevel.setVisibility(View.GONE);
        if (item.getUserLevelVo() != null && !TextUtils.isEmpty(item.getUserLevelVo().getCharmUrl())) {
            charmLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.getUserLevelVo().getCharmUrl(), charmLevel);
        }

        //贵族'标签'
        ImageView noble = holder.getView(R.id.iv_noble_level);
        // The badge is hidden first and made visible only when the fan has nobleUsers and
        // getBadgeByLevel returns a non-empty resource.
        noble.setVisibility(View.GONE);
        if (item.getNobleUsers() != null) {
            String resource = NobleUtil.getBadgeByLevel(item.getNobleUsers().getLevel());
            if (!TextUtils.isEmpty(resource)) {
                noble.setVisibility(View.VISIBLE);
                NobleUtil.loadResource(resource, noble);
            }
        }
    }

    public void setListener(ActionListener l) {
        listener = l;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
