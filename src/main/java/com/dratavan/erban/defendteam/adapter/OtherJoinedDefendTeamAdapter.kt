/*
 * Binds a read-only row for guard teams shown for another user: owner avatar, team badge,
 * nickname, manifesto and level. Unlike MeJoinedDefendTeamAdapter, it has no progress bar, wear
 * toggle or demoted label. Tapping the avatar opens that owner's profile.
 */
package com.dratavan.erban.defendteam.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.ui.user.UserInfoActivity
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendInfo

class OtherJoinedDefendTeamAdapter : BaseQuickAdapter<JoinedDefendInfo, BaseViewHolder>(R.layout.item_defend_team_other_joined) {


    override fun convert(helper: BaseViewHolder, item: JoinedDefendInfo) {
        ImageLoader2.loadHead(item.avatar, helper.getView(R.id.iv_avatar) as ImageView)
        ImageLoader2.loadImageIfAlive(mContext,item.badgePic,helper.getView(R.id.iv_defend_badge))
        helper.setText(R.id.tv_nickname, item.nick)
        helper.setText(R.id.tv_manifesto, item.manifesto)
        helper.setText(R.id.tv_level, "LV." + item.levelSeq)
        // The listener is set again on each bind, so the captured item is always the row's current
        // one.
        helper.getView<View>(R.id.iv_avatar).setOnClickListener { openUserInfo(this, item, it) }
    }

    /**
     * 打开主播个人资料
     */
    private fun openUserInfo(adapter: OtherJoinedDefendTeamAdapter, item: JoinedDefendInfo, view: View) {
        UserInfoActivity.Starter.start(adapter.mContext, item.uid)
    }
}
