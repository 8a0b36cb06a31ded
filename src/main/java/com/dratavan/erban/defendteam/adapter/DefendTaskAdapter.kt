/*
 * Binds one guard task row: icon, name, description and an action button. The button shows the
 * task's own text and is disabled once the task is complete, which matches the activity ignoring
 * taps on finished tasks.
 */
package com.dratavan.erban.defendteam.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.defendteam.bean.DefendTaskInfo

class DefendTaskAdapter : BaseQuickAdapter<DefendTaskInfo, BaseViewHolder>(R.layout.item_defend_team_task) {
    override fun convert(helper: BaseViewHolder, item: DefendTaskInfo) {
        ImageLoader2.loadImageIfAlive(mContext,item.icon,helper.getView(R.id.iv_task_icon))
        helper.setText(R.id.tv_go, item.btnText)
            .setText(R.id.tv_task_name, item.taskName)
            .setText(R.id.tv_task_desc, item.taskDesc)
            .setEnabled(R.id.tv_go,!item.isComplete)
    }
}
