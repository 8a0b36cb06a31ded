/*
 * Binds team members into rows for one fixed operation mode. The row shows avatar, nick, ID, level
 * and charm badges, and a role icon. It also shows an operation button whose icon depends on the
 * mode and on the member's role or mute state. Visibility is settled in order: the role switch
 * first hides or shows the button, then an unrecognised mode hides it outright. A tap on the
 * button is forwarded to the listener with the row position, the item and the mode.
 */
package com.dratavan.erban.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.team.bean.TeamMemberInfo;

import java.util.List;

/**
 * Description: 成员管理适配器
 */
public class TeamMemberListAdapter extends BaseAdapter<TeamMemberInfo> {

    private Context context;
    private int operationMode; //操作模式：1 删除成员，2 设置管理员，3 禁言成员
    private OnMemberOperationListener listener;

    public TeamMemberListAdapter(Context context, int operationMode) {
        this(R.layout.item_team_member_list, 10, context, operationMode);
    }

    public TeamMemberListAdapter(int layoutId, int pageSize, Context context, int operationMode) {
        super(layoutId, pageSize);
        this.context = context;
        this.operationMode = operationMode;
    }

    /**
     * Reads the holder's position at click time rather than bind time, so the reported index
     * reflects any inserts or removals since the row was drawn.
     */
    private void onOperationClick(BindingViewHolder helper, TeamMemberInfo item, View clickView) {
        listener.onMemberOperation(helper.getAdapterPosition(), item, operationMode);
    }

    @Override
    protected void convert(BindingViewHolder helper, TeamMemberInfo item) {
        helper.getBinding();
        HeadImageView avatarIv = helper.getView(R.id.iv_avatar);
        ImageView userLevel = helper.getView(R.id.iv_user_office_position);
        TextView nameTv = helper.getView(R.id.tv_name);
        TextView erbanIdTv = helper.getView(R.id.tv_erban_id);
        TextView removeTv = helper.getView(R.id.tv_member_remove);

        String avatar = item.getAvatar();
        // An empty avatar loads the default drawable directly, and the placeholder and error
        // images are the same drawable, so a row always shows some avatar.
        GlideApp.with(context).load(TextUtils.isEmpty(avatar) ? R.drawable.default_avatar : item.getAvatar())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(avatarIv);
        nameTv.setText(item.getNick());
        // The ERBAN number is converted to a string and substituted into the formatted resource.
        erbanIdTv.setText(context.getString(R.string.family_member_erban_id, String.valueOf(item.getErbanNo())));

        ImageButton btnOperation = helper.getView(R.id.btn_member_operation);
        ImageView mIvUserExperg;
        ImageView mIvUserCharming;
        UserLevelVo levelInfo = item.getUserLevelVo();
        mIvUserExperg = helper.getView(R.id.iv_user_level);
        mIvUserCharming = helper.getView(R.id.iv_user_charm);
        mIvUserExperg.setVisibility(levelInfo == null ? View.GONE : View.VISIBLE);
        // Both icons are hidden here when levelInfo is null.
        mIvUserCharming.setVisibility(levelInfo == null ? View.GONE : View.VISIBLE);
        // With level info present, each badge is shown and loaded only when its own URL is
        // non-empty. For example, a non-empty experience URL with an empty charm URL shows only
        // the experience badge.
        if (levelInfo != null) {
            mIvUserExperg.setVisibility(TextUtils.isEmpty(levelInfo.getExperUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(levelInfo.getExperUrl())) {
                ImageLoader2.loadImageIfAlive(mContext, levelInfo.getExperUrl(), mIvUserExperg);
            }
            mIvUserCharming.setVisibility(TextUtils.isEmpty(levelInfo.getCharmUrl()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(levelInfo.getCharmUrl())) {
                mIvUserCharming.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageIfAlive(mContext, levelInfo.getCharmUrl(), mIvUserCharming);
            }
        }
        // For manager and role-3 rows, the button is hidden on the current user's own row so that
        // they cannot operate on themselves. The owner's row never shows it.
        switch (item.getRole()) {
            case TeamMemberInfo.ROLE_MANAGER://管理员
                userLevel.setVisibility(View.VISIBLE);
                userLevel.setImageResource(R.drawable.icon_family_office_position_manager);
                btnOperation.setVisibility(item.getUid() == AuthModel.get().getCurrentUid() ? View.GONE : View.VISIBLE);
                break;
            case TeamMemberInfo.ROLE_OWNER: //群主
                userLevel.setVisibility(View.VISIBLE);
                userLevel.setImageResource(R.drawable.icon_family_office_position_boss);
                btnOperation.setVisibility(View.GONE);
                break;
            case 3:
                userLevel.setVisibility(View.GONE);
                btnOperation.setVisibility(item.getUid() == AuthModel.get().getCurrentUid() ? View.GONE : View.VISIBLE);
                break;
        }
        // This switch only chooses the icon and never re-shows a button that the role switch hid.
        // For example, in mode 2 a manager who is not the current user gets the remove-manager
        // icon, and an ordinary member gets the add-manager icon.
        switch (operationMode) {
            case 1: //管理员删除成员
                btnOperation.setImageResource(R.drawable.ic_family_remove_person);
                break;
            case 2: //设置管理员
                if (item.getRole() == TeamMemberInfo.ROLE_MANAGER) {
                    btnOperation.setImageResource(R.drawable.ic_family_remove_manager);
                } else {
                    btnOperation.setImageResource(R.drawable.ic_family_add_manager);
                }
                break;
            case 3://设置成员禁言 移除禁言
                if (item.isDisable()) {
                    btnOperation.setImageResource(R.drawable.ic_family_remove_mute);
                } else {
                    btnOperation.setImageResource(R.drawable.ic_family_add_mute);
                }
                break;
            default:
                btnOperation.setVisibility(View.GONE);
                break;
        }

        //最后一项隐藏分割线
        if (mData != null && mData.size() > 0 && mData.indexOf(item) == mData.size() - 1) {
            helper.getView(R.id.diver).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.diver).setVisibility(View.VISIBLE);
        }
        // The click handler is replaced on each bind so that it captures this row's holder and
        // item.
        btnOperation.setOnClickListener(v -> onOperationClick(helper, item, v));
    }

    public void setListener(OnMemberOperationListener listener) {
        this.listener = listener;
    }

    public interface OnMemberOperationListener {
        void onMemberOperation(int itemPosition, TeamMemberInfo info, int operationMode);
    }

}
