/*
 * Binds a hall member to a row whose action text and remove icon depend on the type and editMode
 * set by the caller. Both are 0 until set, which shows neither. Taps on the row, the action text
 * and the remove icon are reported through the adapter's child-click listener and told apart by
 * view id.
 */
package com.dratavan.erban.module_hall.hall.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.module_hall.hall.bean.MemberInfo;

import java.util.List;

/**
 * The members of a hall, one row each: avatar, nick, ID and role (1 owner, 2 manager). type 1
 * lists members to remove (remove button), 2 the managers (rights setting), 3 members to make or
 * unmake managers; editMode 1 shows the remove button on the hall home.
 */
public class GroupMemberListAdapter extends BaseQuickAdapter<MemberInfo, BaseViewHolder> {

    private final Context context;
    private int type;
    private int listMode;
    private int editMode;

    public GroupMemberListAdapter(Context context, @Nullable List<MemberInfo> data) {
        super(R.layout.list_item_hall_group_member, data);
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setListMode(int listMode) {
        this.listMode = listMode;
    }

    public int getEditMode() {
        return editMode;
    }

    public void setEditMode(int editMode) {
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberInfo item) {
        ImageLoader2.loadAvatar(context, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_nick, item.getNick())
                .setText(R.id.tv_erban_no, "ID:" + item.getErbanNo())
                .setText(R.id.tv_role, item.getRoleType() == 1 ? "厅主" : item.getRoleType() == 2 ? "高管" : "");
        // For type 3 the label depends on the role: a manager row offers cancelling, and any other
        // row offers promotion. Types other than 2 and 3 leave action null.
        String action = null;
        if (type == 2) {
            action = "权限设置";
        } else if (type == 3) {
            action = item.getRoleType() == 2 ? "取消高管" : "设为高管";
        }
        helper.setText(R.id.tv_action, action == null ? "" : action);
        // Setting the empty text as well as GONE keeps a recycled row from showing an earlier
        // label.
        helper.getView(R.id.tv_action).setVisibility(action == null ? View.GONE : View.VISIBLE);
        // The owner (role 1) never gets a remove icon, whichever mode is on: with type 1, a
        // manager row shows the icon and the owner row hides it.
        boolean removable = (type == 1 || editMode == 1) && item.getRoleType() != 1;
        helper.getView(R.id.iv_remove).setVisibility(removable ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.ll_member, R.id.tv_action, R.id.iv_remove);
    }
}
