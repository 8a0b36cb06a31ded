/*
 * Shows three lists (daily tasks, weekly tasks and experience descriptions), all filled from one
 * TaskInfo value held by TaskViewModel. init wires three rule links that open
 * CommonWebViewActivity with URLs from UriProvider, builds one RecyclerDelegate per list, and then
 * observes viewModel.taskInfo. Each value the LiveData emits is pushed into all three delegates at
 * once by bindTaskInfo. The delegates are lateinit fields, so init must assign them before any
 * observer callback reads them.
 */
package com.dratavan.erban.broadcastercenter

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.broadcastercenter.adapter.ExperienceDescAdapter
import com.dratavan.erban.broadcastercenter.adapter.TaskAdapter
import com.dratavan.erban.broadcastercenter.viewmodel.TaskViewModel
import com.dratavan.erban.databinding.ActivityBroadcasterTaskBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.broadcastercenter.ExperienceDescVo
import com.dratavan.xchat_android_core.broadcastercenter.TaskInfo
import com.dratavan.xchat_android_core.broadcastercenter.TaskItemInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_broadcaster_task)
class BroadcasterTaskActivity : BaseViewBindingActivity<ActivityBroadcasterTaskBinding>() {

    /**
     * Created lazily by viewModels() and scoped to this activity, so the same TaskViewModel and
     * its taskInfo survive a configuration change.
     */
    private val viewModel: TaskViewModel by viewModels()

    /**
     * Assigned only in init; reading any of these before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dayRvDelegate: RecyclerDelegate<TaskItemInfo>
    private lateinit var weekRvDelegate: RecyclerDelegate<TaskItemInfo>
    private lateinit var experienceRvDelegate: RecyclerDelegate<ExperienceDescVo>

    /**
     * Each call builds a fresh TextView because a view can have only one parent, so the three
     * lists cannot share an empty view; the padding of 100 is in raw pixels, not dp.
     */
    private fun createEmptyView(text: String): TextView {
        return TextView(this).also {
            it.apply {
                this.text = text
                textSize = 12F
                setTextColor(resources.getColor(R.color.color_666666))
                setPadding(0, 100, 0, 100)
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun needSteepStateBar(): Boolean = true

    override fun init() {
        initTitleBar("成长任务")
        binding.tvDayRule.setOnClickListener { onDayRuleClick(this@BroadcasterTaskActivity, it) }
        binding.tvWeekRule.setOnClickListener { onWeekRuleClick(this@BroadcasterTaskActivity, it) }
        binding.tvExperienceRule.setOnClickListener { onExpRuleClick(this@BroadcasterTaskActivity, it) }
        // The day and week lists get separate TaskAdapter instances so each keeps its own data;
        // the three builders differ only in RecyclerView, empty text and adapter.
        this.dayRvDelegate = RecyclerDelegate.Builder<TaskItemInfo>()
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.rvDayTask)
                .setEmptyView(createEmptyView("暂无每日任务"))
                .setAdapter(TaskAdapter())
                .build()
        this.weekRvDelegate = RecyclerDelegate.Builder<TaskItemInfo>()
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.rvWeekTask)
                .setEmptyView(createEmptyView("暂无每周任务"))
                .setAdapter(TaskAdapter())
                .build()
        this.experienceRvDelegate = RecyclerDelegate.Builder<ExperienceDescVo>()
                .setLayoutManager(LinearLayoutManager(this))
                .setRecyclerView(binding.rvRule)
                .setEmptyView(createEmptyView("暂无内容"))
                .setAdapter(ExperienceDescAdapter())
                .build()

        // Registered after all three delegates exist; the observer is tied to this activity's
        // lifecycle, so a recreated activity receives the current value once it is started.
        this.viewModel.taskInfo.observe(this) {
            bindTaskInfo(this@BroadcasterTaskActivity, it)
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BroadcasterTaskActivity::class.java))
        }
    }

    private fun onDayRuleClick(activity: BroadcasterTaskActivity, view: View) {
        CommonWebViewActivity.start(activity, UriProvider.getBroadcasterDayTaskRuleUrl())
    }

    private fun onWeekRuleClick(activity: BroadcasterTaskActivity, view: View) {
        CommonWebViewActivity.start(activity, UriProvider.getBroadcasterWeekTaskRuleUrl())
    }

    private fun onExpRuleClick(activity: BroadcasterTaskActivity, view: View) {
        CommonWebViewActivity.start(activity, UriProvider.getBroadcasterExpRuleUrl())
    }

    /**
     * A null TaskInfo is passed on as null for all three lists, so each delegate gets null rather
     * than an empty list.
     */
    private fun bindTaskInfo(activity: BroadcasterTaskActivity, taskInfo: TaskInfo?) {
        activity.dayRvDelegate.setData(taskInfo?.taskDayList)
        activity.weekRvDelegate.setData(taskInfo?.taskWeekList)
        activity.experienceRvDelegate.setData(taskInfo?.deExperDescVOList)
    }
}
