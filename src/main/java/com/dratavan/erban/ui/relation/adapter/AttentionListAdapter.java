/*
 * Renders each followed user (AttentionInfo) as a row in the attention_item_new layout, showing
 * nickname, description, gender, official mark, noble badge, avatar frame and level images. Clicks
 * go to an ActionListener supplied by the hosting screen. The "find him" button reports the user
 * directly. A click on the row is routed by the int mode to the primary or the secondary callback.
 * Mode is read twice: once when a row is bound, to decide whether the find-him button shows, and
 * again when a row is clicked, to pick the callback.
 */
package com.dratavan.erban.ui.relation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.widget.NobleAvatarView;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;

import java.util.List;

/**
 * 关注列表
 */
public class AttentionListAdapter extends BaseQuickAdapter<AttentionInfo, BaseViewHolder> {

    /**
     * Callbacks the host implements. onFindHimClick comes from the tv_find_him button; the other
     * two come from a click on the whole row, chosen by mode.
     */
    public interface ActionListener {
        void onFindHimClick(AttentionInfo friend);

        void onSecondaryAction(AttentionInfo friend);

        void onPrimaryAction(AttentionInfo friend);
    }

    /**
     * Starts at 0. setMode only stores the value and does not rebind, so rows already on screen
     * keep their find-him visibility until they are bound again, while row clicks use the new mode
     * at once.
     */
    private int mode;

    private ActionListener listener;


    public AttentionListAdapter(List<AttentionInfo> data) {
        super(R.layout.attention_item_new, data);
        mode = 0;
    }

    private void onFindHimClicked(AttentionInfo friend, View v) {
        if (listener != null) {
            listener.onFindHimClick(friend);
        }
    }

    /**
     * Modes 0, 5 and 101 go to onSecondaryAction, and modes 4 and 6 go to onPrimaryAction. Any
     * other mode, or a missing listener, makes the click do nothing.
     */
    private void onRowClicked(AttentionInfo friend, View view) {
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
                case 101:
                    listener.onSecondaryAction(friend);
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, AttentionInfo item) {
        // A null item returns before any view is touched, so the holder keeps whatever its
        // previous binding set.
        if(item == null) return;
        // A null description falls back to the msg_no_user_desc string. The find-him button is
        // VISIBLE only when getUserInRoom() is non-null and mode is 0, and GONE otherwise.
        holder.setText(R.id.tv_userName, item.getNick())
                .setText(R.id.tv_user_desc, item.getUserDesc() != null ? item.getUserDesc() : holder.itemView.getContext().getResources().getString(R.string.msg_no_user_desc))
                .setGone(R.id.tv_find_him, item.getUserInRoom() != null && mode == 0)
                .setOnClickListener(R.id.tv_find_him, view -> onFindHimClicked(item, view))
                .setOnClickListener(R.id.rly, view -> onRowClicked(item, view));

        AppCompatImageView iv_gender = holder.getView(R.id.iv_gender);
        // Only gender 1 gets the male icon; any other value, including 0, gets the female icon.
        if (item.getGender() == 1) {
            iv_gender.setImageResource(R.drawable.ic_gender_male);
        } else {
            iv_gender.setImageResource(R.drawable.ic_gender_female);
        }

        holder.getView(R.id.iv_user_official).setVisibility(item.isOfficial() ? View.VISIBLE : View.GONE);

        ImageView noble = holder.getView(R.id.iv_noble_level);
        // The badge stays visible only when nobleUsers exists and getBadgeByLevel returns a
        // non-empty resource; every other case sets it GONE.
        if (item.nobleUsers != null) {
            noble.setVisibility(View.VISIBLE);
            String resource = NobleUtil.getBadgeByLevel(item.nobleUsers.getLevel());
            if (!TextUtils.isEmpty(resource)) {
                NobleUtil.loadResource(resource, noble);
            } else {
                noble.setVisibility(View.GONE);
            }
        } else {
            noble.setVisibility(View.GONE);
        }


        NobleAvatarView avatarView = holder.getView(R.id.noble_avatar_view);
        avatarView.setSize(55, 75, 15);
        avatarView.setData(item.avatar,item.nobleUsers);

        ImageView userLevel = holder.getView(R.id.iv_user_level);
        // Each level image is reset to GONE before its check because holders are reused. Without
        // the reset, a row would keep the image of an earlier user who had a URL.
        userLevel.setVisibility(View.GONE);
        if (item.userLevelVo != null && !TextUtils.isEmpty(item.userLevelVo.getExperUrl())) {
            userLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.userLevelVo.getExperUrl(), userLevel);
        }

        ImageView charmLevel = holder.getView(R.id.iv_charm_level);
        charmLevel.setVisibility(View.GONE);
        if (item.userLevelVo != null && !TextUtils.isEmpty(item.userLevelVo.getCharmUrl())) {
            charmLevel.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageIfAlive(mContext, item.userLevelVo.getCharmUrl(), charmLevel);
        }
    }

    public void setListener(ActionListener l) {
        listener = l;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
