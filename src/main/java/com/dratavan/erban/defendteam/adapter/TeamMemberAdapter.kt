/*
 * Binds one guard team member row: avatar, badge, nickname, a gender icon and a display ID.
 * Tapping the avatar opens that member's profile.
 */
package com.dratavan.erban.defendteam.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.ui.user.UserInfoActivity
import com.dratavan.xchat_android_core.defendteam.bean.MemberInfo

class TeamMemberAdapter : BaseQuickAdapter<MemberInfo, BaseViewHolder>(R.layout.item_defend_team_member) {

    override fun convert(helper: BaseViewHolder, item: MemberInfo) {
        ImageLoader2.loadHead(item.avatar, helper.getView(R.id.iv_avatar) as ImageView)
        ImageLoader2.loadImageIfAlive(mContext,item.badgeMpPic,helper.getView(R.id.iv_defend_badge))
        helper.setText(R.id.tv_nickname, item.nick)
        // Only gender 1 gets the male icon; every other value, including unset ones, gets the
        // female icon.
        helper.setImageResource(R.id.iv_gender, if (item.gender == 1) R.drawable.ic_gender_male else R.drawable.ic_gender_female)
        // Shows erbanNo after an "ID:" prefix; uid is only used for the profile jump.
        helper.setText(R.id.tv_id, "ID:" + item.erbanNo)
        helper.getView<View>(R.id.iv_avatar).setOnClickListener { openUserInfo(this, item, it) }
    }

    /**
     * 打开成员个人资料
     */
    private fun openUserInfo(adapter: TeamMemberAdapter, item: MemberInfo, view: View) {
        UserInfoActivity.Starter.start(adapter.mContext, item.uid)
    }
}
