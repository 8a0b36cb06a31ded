/*
 * Shows a guard team's details and task list for the owner whose uid arrives in the launch intent.
 * init builds the list, asks the view model for details, and observes the result. Each result
 * fills the owner header, the current user's level, badge and experience bar, and the task list.
 * The owner info from the latest result is kept so that a tap on an unfinished task can jump using
 * that task's router type and value. The experience text's padding is set after layout, when real
 * view widths are known.
 */
package com.dratavan.erban.defendteam

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.StatusBarUtil
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.databinding.ActivityDefendTeamJoinedBinding
import com.dratavan.erban.defendteam.adapter.DefendTaskAdapter
import com.dratavan.erban.defendteam.viewmodel.DefendTeamTaskViewModel
import com.dratavan.erban.image.GlideImageHelper
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.im.ChatJumpHelper
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.defendteam.bean.DefendOwnerInfo
import com.dratavan.xchat_android_core.defendteam.bean.DefendTaskInfo
import com.dratavan.xchat_android_core.defendteam.bean.JoinedDefendInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_defend_team_joined)
class DefendTeamTaskActivity : BaseViewBindingActivity<ActivityDefendTeamJoinedBinding>() {

    /**
     * Falls back to the current user's uid when the intent has no "uid" extra; Launcher.start
     * always supplies one.
     */
    private val uid by lazy { intent.getLongExtra("uid",AuthModel.get().currentUid) }//守护团长的uid，默认当前用户
    private val viewModel by viewModels<DefendTeamTaskViewModel>()
    private val taskAdapter = DefendTaskAdapter()
    private lateinit var rvDelegate: RecyclerDelegate<DefendTaskInfo>
    /**
     * Stays null until a details result arrives with an owner dto. Until then a task tap passes a
     * null nick, and the uid string becomes "null".
     */
    private var ownerInfo: DefendOwnerInfo? = null

    @SuppressLint("SetTextI18n")
    override fun init() {
        initTitleBar("守护团", true)
        // Must be built before the observer below can call setNewData on it. The empty view is
        // shown when the task list is empty.
        rvDelegate = RecyclerDelegate.Builder<DefendTaskInfo>()
            .setLayoutManager(LinearLayoutManager(context))
            .setRecyclerView(binding.recyclerView)
            .setEmptyView(EmptyViews.createKtvEmptyView(context, "暂无守护任务"))
            .setAdapter(taskAdapter)
            .build()
        viewModel.requestDetailsInfo(uid)
        taskAdapter.setOnItemClickListener { _, _, position ->
            val taskInfo = taskAdapter.getItem(position)
            taskInfo?.let {
                // Taps on completed tasks do nothing; DefendTaskAdapter also disables their
                // button.
                if (!taskInfo.isComplete) {//未完成跳转
                    val routerType = taskInfo.routerType
                    val routerValue = taskInfo.routerValue
                    ChatJumpHelper.jumpWithRoomInfo(context, routerType, routerValue, ownerInfo?.nick, ownerInfo?.uid.toString())
                }
            }
        }
        // A null result is skipped, so the previous content stays on screen.
        viewModel.details.observe(this) {
            if (null != it) {
                rvDelegate.setNewData(it.taskList)
                val guardsTeamOwnerInfoDto = it.guardsTeamOwnerInfoDto
                if (null != guardsTeamOwnerInfoDto) {
                    GlideImageHelper.loadImageDefault(binding.ivOwnerAvatar, guardsTeamOwnerInfoDto.avatar)//主播信息
                    GlideImageHelper.loadImage(binding.ivOwnerAvatarBottom, guardsTeamOwnerInfoDto.avatar)//主播信息（底部）
                    binding.tvOwnerNick.text = guardsTeamOwnerInfoDto.nick//主播昵称
                    ownerInfo=guardsTeamOwnerInfoDto
                }

                val guardsTeamInfoDto = it.guardsTeamInfoDto
                if (null != guardsTeamInfoDto) {
                    GlideImageHelper.loadImage(binding.ivMyAvatar,guardsTeamInfoDto.currentAvatar)//守护团信息（我的）
                    ImageLoader2.loadImageIfAlive(this,guardsTeamInfoDto.badgeMpPic,binding.ivDefendBadge)//守护团信息徽章(我的）
                    binding.tvLevel.text = "LV." + guardsTeamInfoDto.levelSeq//守护团信息（我的）
                    // percent is fractional and toInt truncates it, so 42.7 shows as 42.
                    binding.progressBar.progress = guardsTeamInfoDto.percent.toInt()//进度
                    binding.tvDecreased.isVisible = guardsTeamInfoDto.isDamp//是否降级
                    binding.tvPbText.text =
                        guardsTeamInfoDto.myExper.toString() + "/" + guardsTeamInfoDto.endExper//我的经验/升级所需经验
                    // Posted so that it runs after layout; during this callback the progress bar
                    // and text widths may still be zero.
                    binding.layoutRoot.post { adjustProgressText(guardsTeamInfoDto) }
                }
            }

        }
    }

    /**
     * 调整文字位置（容错处理）
     * @param joinedInfo
     */
    private fun adjustProgressText(joinedInfo: JoinedDefendInfo) {
        // Puts the text's right edge about 5dp behind the filled end of the bar. Example with bar
        // 300px, percent 50, text width 80, left padding 10 and 5dp = 10px: 150 - 70 - 10 = 70.
        var paddingStart =
            binding.progressBar.width * joinedInfo.percent / 100 - (binding.tvPbText.width - binding.tvPbText.paddingLeft) - ScreenUtil.dip2px(
                5f
            )
        // Low progress makes the value negative, so it is clamped to 5dp. With percent 10 in the
        // example above: 30 - 70 - 10 = -50, which becomes 10.
        if (paddingStart < ScreenUtil.dip2px(5f)) paddingStart = ScreenUtil.dip2px(5f).toDouble()
        // Only the start padding changes; the other three paddings are kept as they are.
        binding.tvPbText.setPadding(paddingStart.toInt(), binding.tvPbText.paddingTop, binding.tvPbText.paddingRight, binding.tvPbText.paddingBottom)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Runs after the base setup so that the status bar ends up transparent over this screen's
        // header.
        StatusBarUtil.transparencyBar(this)
    }

    override fun needSteepStateBar() = true

    /*跳转**/

    companion object Launcher {
        /**
         * The passed uid becomes the "uid" extra read by the lazy uid field.
         */
        fun start(context: Context, uid: Long) {
                val intent = Intent(context, DefendTeamTaskActivity::class.java)
                intent.putExtra("uid", uid)
                context.startActivity(intent)
        }
    }
}
