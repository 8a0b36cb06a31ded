/*
 * Binds each ExperienceDescVo to one item_broadcaster_exp_desc row, putting deExperDesc and
 * currentSituation into its two text views; BroadcasterTaskActivity uses it for the experience
 * list.
 */
package com.dratavan.erban.broadcastercenter.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.broadcastercenter.ExperienceDescVo

class ExperienceDescAdapter : BaseQuickAdapter<ExperienceDescVo, BaseViewHolder>(R.layout.item_broadcaster_exp_desc) {
    override fun convert(helper: BaseViewHolder, item: ExperienceDescVo) {
        helper.setText(R.id.tv_exp_desc, item.deExperDesc)
            .setText(R.id.tv_current_desc, item.currentSituation)
    }
}
