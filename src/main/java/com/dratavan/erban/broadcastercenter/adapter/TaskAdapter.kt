/*
 * Binds each TaskItemInfo to an item_broadcaster_task row showing the current and maximum phase, a
 * description and a progress bar; the same class backs both the daily and weekly lists.
 */
package com.dratavan.erban.broadcastercenter.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.broadcastercenter.TaskItemInfo
import com.dratavan.xchat_android_core.utils.toIntOrDef

class TaskAdapter : BaseQuickAdapter<TaskItemInfo, BaseViewHolder>(R.layout.item_broadcaster_task) {

    override fun convert(helper: BaseViewHolder, item: TaskItemInfo) {
        helper.setText(R.id.tv_current_phase, item.currentPhase)
                .setText(R.id.tv_max_phase, item.maxPhase)
                .setText(com.xuanyi.accompany.R.id.tv_desc, item.taskDesc)

        // percent goes through toIntOrDef with 0 as its fallback argument before it becomes the
        // bar's progress.
        helper.getView<ProgressBar>(R.id.pb_phase).progress = item.percent.toIntOrDef(0)
    }
}
