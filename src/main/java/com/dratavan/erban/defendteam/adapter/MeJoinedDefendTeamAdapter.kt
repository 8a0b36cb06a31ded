/*
 * Lists the guard teams the user has joined. Each row shows the owner's avatar and nickname, the
 * team badge, the manifesto, the level, experience text with a progress bar, a wear or unwear
 * badge toggle, and a demoted label. Taps on the toggle are reported through the adapter's
 * child-click listener for the host to handle. Tapping the avatar opens the owner's profile. After
 * layout, the experience text is moved along the bar the same way the task screen does it.
 */
package com.dratavan.erban.defendteam.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.ui.user.UserInfoActivity
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendInfo

/**
 * 已加入的守护团列表
 */
class MeJoinedDefendTeamAdapter : BaseQuickAdapter<JoinedDefendInfo, BaseViewHolder>(R.layout.item_defend_team_my_joined) {

    /**
     * 进度条里文字的左间距（容错处理）
     */
    private val minPadding = ScreenUtil.dip2px(5f).toDouble()

    /**
     * Every view's state is set on each bind, because recycled holders keep whatever the previous
     * item left behind.
     */
    override fun convert(helper: BaseViewHolder, item: JoinedDefendInfo) {
        ImageLoader2.loadHead(item.avatar, helper.getView(R.id.iv_avatar) as ImageView)
        ImageLoader2.loadImageIfAlive(mContext,item.badgePic,helper.getView(R.id.iv_defend_badge))
        helper.setText(R.id.tv_nickname, item.nick)
            .setText(R.id.tv_manifesto, item.manifesto)
            .setText(R.id.tv_level, "LV." + item.levelSeq)
            .setText(R.id.tv_pb_text, item.myExper.toString() + "/" + item.endExper)
            .setText(R.id.tv_wear_badge, if (item.isWear) "取消佩戴" else "佩戴徽章")//佩戴控件状态
            .setProgress(R.id.progress_bar, item.percent.toInt())
        // Registers tv_wear_badge as a child-click target, so the host's OnItemChildClickListener
        // gets the tap and the position.
        helper.addOnClickListener(R.id.tv_wear_badge)
        val tvWear = helper.getView<TextView>(R.id.tv_wear_badge)//佩戴控件状态
        // The selected state follows isWear, so it matches the text set above.
        tvWear.isSelected = item.isWear

        //是否降级
        val tvDecreased = helper.getView(R.id.tv_decreased) as View
        tvDecreased.visibility = if (item.isDamp) View.VISIBLE else View.GONE

        //进度条控制文字的左间距（容错处理）
        val tvPbText = helper.getView(R.id.tv_pb_text) as View
        // Posted because the bar and text widths are only known after layout. It reads the item
        // captured at bind time.
        helper.itemView.post { updateProgressPadding(helper, item, tvPbText, this@MeJoinedDefendTeamAdapter) }

        //打开主播个人资料
        helper.getView<View>(R.id.iv_avatar).setOnClickListener { openUserInfo(this@MeJoinedDefendTeamAdapter, item, it) }
        helper.addOnClickListener(R.id.tv_wear_badge)

    }

    /**
     * 进度条控制文字的左间距（容错处理）
     */
    private fun updateProgressPadding(
        helper: BaseViewHolder,
        item: JoinedDefendInfo,
        tvPbText: View,
        adapter: MeJoinedDefendTeamAdapter
    ) {
        // Bar width times percent gives the filled length in pixels. Subtracting the text's
        // content width aligns the text's end with it. Example: 300 * 80 / 100 - (80 - 10) = 170.
        val paddingStart = helper.getView<View>(R.id.progress_bar).width * item.percent / 100 - (tvPbText.width - tvPbText.paddingLeft)
        // Moves the text back 5dp but never lets the padding go below 5dp. With the example above
        // (minPadding = 10): max(160, 10) = 160. At percent 5: 15 - 70 - 10 = -65, which gives 10.
        val finalPadding = Math.max(paddingStart - adapter.minPadding, adapter.minPadding)//容错：规定最小padding
        tvPbText.setPadding(finalPadding.toInt(), tvPbText.paddingTop, tvPbText.paddingRight, tvPbText.paddingBottom)
    }

    /**
     * 打开主播个人资料
     */
    private fun openUserInfo(adapter: MeJoinedDefendTeamAdapter, item: JoinedDefendInfo, view: View) {
        // Opens the profile of the team owner whose uid is on this row.
        UserInfoActivity.Starter.start(adapter.mContext, item.uid)

    }

}
