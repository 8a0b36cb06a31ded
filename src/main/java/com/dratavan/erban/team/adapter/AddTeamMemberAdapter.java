/*
 * Binds family members into a selectable list and reports taps to one optional listener. convert
 * draws each row's tick state from the item's selected flag, attaches the row tap handler and
 * hides the divider under the final row. The adapter never changes the flag itself, so the
 * listener must update it and rebind the row for the tick to change.
 */
package com.dratavan.erban.team.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.family.bean.FamilyMemberInfo;

public class AddTeamMemberAdapter extends BaseAdapter<FamilyMemberInfo> {

    protected Context context;
    /**
     * Stays null until setListener is called; until then row taps do nothing.
     */
    private OnMemberSelectListener listener;

    public AddTeamMemberAdapter(Context context) {
        // Defaults to the add-member row layout with a page size of 10.
        this(R.layout.item_add_team_member, 10, context);
    }

    public AddTeamMemberAdapter(int layoutId, int pageSize, Context context) {
        super(layoutId, pageSize);
        this.context = context;
    }

    /**
     * The item's selected flag is read as it stands when tapped: a ticked row is deselected and an
     * unticked one selected. This adapter never toggles the flag; the listener does.
     */
    private void onItemClick(FamilyMemberInfo info, View clickView) {
        // 根据当前选中状态通知监听者
        if (listener != null) {
            if (info.isSelect()) {
                listener.onMemberDeselected(info);
            } else {
                listener.onMemberSelected(info);
            }
        }
    }


    @Override
    protected void convert(BindingViewHolder helper, FamilyMemberInfo item) {
        super.convert(helper, item);
        TextView selectTv = helper.getView(R.id.tv_member_add);
        // Restores the selected state on every bind so that recycled rows do not keep a previous
        // member's tick.
        selectTv.setSelected(item.isSelect());
        helper.getView(R.id.ll_member_layout).setOnClickListener(v -> onItemClick(item, v));
        // indexOf does a linear scan by equals, so only the last row loses its divider. If an item
        // equal to an earlier one sits at the end, indexOf returns the earlier index and that
        // final row keeps its divider.
        if (mData.indexOf(item) == mData.size() - 1) {
            helper.getView(R.id.diver).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.diver).setVisibility(View.VISIBLE);
        }
    }

    public void setListener(OnMemberSelectListener listener) {
        this.listener = listener;
    }

    public interface OnMemberSelectListener {
        void onMemberSelected(FamilyMemberInfo info);
        void onMemberDeselected(FamilyMemberInfo info);
    }
}
