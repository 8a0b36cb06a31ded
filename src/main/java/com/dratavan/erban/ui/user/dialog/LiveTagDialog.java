/*
 * Shows the user's live-skill tags in a horizontal list, preselects the tag currently in use, and
 * lets the user apply or delete the selected tag. Selection lives in two places that must stay in
 * step: selectedLiveId, which is sent to UserModel.useOrDelete, and the adapter's
 * selectedPosition, which drives the tick icon. Applying passes action 2, and deleting passes
 * action 1 after a confirmation dialog; on success both refresh the current user info and show a
 * toast.
 */
package com.dratavan.erban.ui.user.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.bindadapter.BaseAdapter;
import com.dratavan.erban.bindadapter.BindingViewHolder;
import com.dratavan.erban.common.widget.dialog.ConfirmDialog;
import com.dratavan.erban.databinding.DialogLiveTagBinding;
import com.dratavan.erban.databinding.ItemLiveTagDialogBinding;
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.LiveTagInfo;
import com.dratavan.xchat_android_library.annotation.ViewLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.List;

@ViewLayout(R.layout.dialog_live_tag)
public class LiveTagDialog extends BaseBindingDialog<DialogLiveTagBinding> implements View.OnClickListener {


    /**
     * Stays 0 until init finds a tag in use or the user taps one.
     */
    private long selectedLiveId;
    private List<LiveTagInfo.LiveSkillVoListBean> liveSkillList;

    public LiveTagDialog(Context context, List<LiveTagInfo.LiveSkillVoListBean> liveSkillList) {
        super(context);
        this.liveSkillList = liveSkillList;
    }

    private void onLiveTagItemClick(LiveTagAdapter adapter, BaseQuickAdapter quickAdapter, View view, int position) {
        LiveTagInfo.LiveSkillVoListBean item = adapter.getItem(position);
        selectedLiveId = item.getLiveId();
        // notifyDataSetChanged rebinds every row, so the tick leaves the old row as well as
        // appearing on the new one.
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void init() {
        binding.setClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        LiveTagAdapter liveTagAdapter = new LiveTagAdapter(R.layout.item_live_tag_dialog, 15);
        // The lambda passes the typed LiveTagAdapter, so getItem returns a LiveSkillVoListBean
        // without a cast.
        liveTagAdapter.setOnItemClickListener(((adapter, view, position) -> onLiveTagItemClick(liveTagAdapter, adapter, view, position)));

        // Only the first tag with hasUse equal to 1 is preselected; if none matches, nothing is
        // ticked and selectedLiveId stays 0. The selection is set before setNewData so the first
        // bind already shows the tick.
        for (int i = 0; i < liveSkillList.size(); i++) {
            LiveTagInfo.LiveSkillVoListBean bean = liveSkillList.get(i);
            if (bean.getHasUse() == 1) {
                // 已经是使用中的
                selectedLiveId = bean.getLiveId();
                liveTagAdapter.setSelectedPosition(i);
                break;
            }
        }
        binding.recyclerView.setAdapter(liveTagAdapter);
        liveTagAdapter.setNewData(liveSkillList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_used:
                // 使用
                UserModel.get().useOrDelete(selectedLiveId, 2)
                        .subscribe(s -> onUseSuccess(s), throwable -> {
                            // useOrDelete has already shown the reason
                        });
                break;
            case R.id.tv_delete:
                // This dialog closes before the confirmation appears; the cast requires that the
                // dialog was built with a BaseActivity context.
                dismissSafely();
                ((BaseActivity) context).getDialogManager().showOkCancelDialog("删除的标签需重新认证", true, new ConfirmDialog
                        .ConfirmListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onOk() {

                        UserModel.get().useOrDelete(selectedLiveId, 1)
                                .subscribe(s -> {
                                    // The refresh is subscribed without handlers, so it is not
                                    // awaited and the toast shows at once.
                                    UserModel.get().updateCurrentUserInfo().subscribe();
                                    ToastUtils.show("删除成功");
                                }, throwable -> {
                                    // useOrDelete has already shown the reason
                                });
                    }
                });
                break;
        }
    }

    /**
     * Declared with throws Exception so it can be called from the RxJava success consumer lambda.
     */
    private void onUseSuccess(String s) throws Exception {
        UserModel.get().updateCurrentUserInfo().subscribe();
        ToastUtils.show("使用成功");
        dismissSafely();
    }

    private static class LiveTagAdapter extends BaseAdapter<LiveTagInfo.LiveSkillVoListBean> {

        /**
         * -1 means no row is selected; convert compares this value with each holder's adapter
         * position.
         */
        private int selectedPosition = -1;

        public LiveTagAdapter(int listLayoutId, int variableId) {
            super(listLayoutId, variableId);
        }

        @Override
        protected void convert(BindingViewHolder helper, LiveTagInfo.LiveSkillVoListBean item) {
            super.convert(helper, item);
            ItemLiveTagDialogBinding b = (ItemLiveTagDialogBinding) helper.getBinding();
            if (selectedPosition == helper.getAdapterPosition()) {
                b.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                b.selectedIcon.setVisibility(View.GONE);
            }
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }
    }
}
