/*
 * Renders the broadcaster dashboard from a BroadcasterCenterInfo emitted by HomeViewModel. Each
 * non-null emission sets the title, avatar, level badge and task list, then caches the info so the
 * income figures can be redrawn for the chosen period. Changing the day, week or month radio
 * button re-reads the cached info instead of requesting new data. setBigNumberText enlarges and
 * bolds the non-Chinese fragments of each figure, and the click handlers open the rank screen, the
 * level web page and the task list.
 */
package com.dratavan.erban.broadcastercenter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.broadcastercenter.adapter.TaskAdapter
import com.dratavan.erban.broadcastercenter.viewmodel.HomeViewModel
import com.dratavan.erban.databinding.ActivityBroadcasterHomeBinding
import com.dratavan.erban.image.GlideImageHelper
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.broadcastercenter.BroadcasterCenterInfo
import com.dratavan.xchat_android_core.broadcastercenter.TaskItemInfo
import com.dratavan.xchat_android_library.annotation.ViewLayout

@ViewLayout(R.layout.activity_broadcaster_home)
class BroadcasterHomeActivity : BaseViewBindingActivity<ActivityBroadcasterHomeBinding>() {

    private val viewModel by viewModels<HomeViewModel>()
    private lateinit var rvDelegate: RecyclerDelegate<TaskItemInfo>
    /**
     * Holds the last non-null info from the view model. While it is null, refreshIncome draws
     * nothing.
     */
    private var centerInfo: BroadcasterCenterInfo? = null

    @SuppressLint("CheckResult")
    override fun init() {
        // The empty title is replaced by the nickname once info arrives.
        initTitleBar("", true)
        binding.tvRank.setOnClickListener {
            openRank(it)
        }
        binding.tvMore.setOnClickListener {
            openLevelPage(it)
        }
        binding.flMore.setOnClickListener {
            openTasks(it)
        }
        // Switching period only redraws from the cached centerInfo; no reload is triggered.
        binding.rgTime.setOnCheckedChangeListener { group, checkedId ->
            onRadioChanged(group, checkedId)
        }
        viewModel.centerInfo.observe(this) { centerInfo ->
            onInfoLoaded(centerInfo)
        }
        binding.rvTask.isFocusable = false
        rvDelegate = RecyclerDelegate.Builder<TaskItemInfo>()
            .setLayoutManager(LinearLayoutManager(this))
            .setRecyclerView(binding.rvTask)
            .setEmptyView(createEmptyView())
            .setAdapter(TaskAdapter())
            .build()
    }

    private fun refreshIncome() {
        centerInfo?.let {
            // The checked id picks the period. Month and week map to their own fields, and any
            // other id, including -1 when nothing is checked, shows the day values.
            when (binding.rgTime.checkedRadioButtonId) {
                R.id.rb_month -> {
                    setBigNumberText(binding.tvIncome, it.goldIncomeMonth)
                    setBigNumberText(binding.tvBroadcasterTime, it.broadcastIncomeMonth)
                }
                R.id.rb_week -> {
                    setBigNumberText(binding.tvIncome, it.goldIncomeWeek)
                    setBigNumberText(binding.tvBroadcasterTime, it.broadcastIncomeWeek)
                }
                else -> {
                    setBigNumberText(binding.tvIncome, it.goldIncomeDay)
                    setBigNumberText(binding.tvBroadcasterTime, it.broadcastIncomeDay)
                }
            }
        }
    }

    /**
     * Splits content on runs of characters in U+4E00..U+9FA5 and gives every non-blank remaining
     * fragment a 30dp bold span. For "12.5万" the split yields ["12.5", ""], so only "12.5"
     * (indices 0..4) is enlarged.
     */
    fun setBigNumberText(textView: TextView, content: String?) {
        // A null or empty value is set as-is, with no spans.
        if (content.isNullOrEmpty()) {
            textView.text = content
            return
        }
        val regex = Regex("[\\u4e00-\\u9fa5]+")
        val substitutionList = content.split(regex)
        // 非中文片段放大并加粗
        val ssb = SpannableStringBuilder(content)
        // Advancing the search start maps repeated fragments to successive occurrences. For
        // "5小时5分" the first "5" is found at 0 and the second at 3.
        var searchFrom = 0
        substitutionList.filter {
            it.isNotBlank()
        }.forEach {
            val start = content.indexOf(it, searchFrom, false)
            searchFrom = start + it.length
            ssb.setSpan(
                object : AbsoluteSizeSpan(30, true) {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isFakeBoldText = true
                    }

                    override fun updateMeasureState(ds: TextPaint) {
                        super.updateMeasureState(ds)
                        ds.isFakeBoldText = true
                    }
                },
                start,
                start + it.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        textView.text = ssb
    }


    private fun onInfoLoaded(innfo: BroadcasterCenterInfo?) {
        // Null emissions are ignored, so the previous display stays.
        innfo?.let {
            initTitleBar(it.nickName, true)
            GlideImageHelper.loadImageDefault(binding.ivAvatar, it.avatar)
            GlideImageHelper.loadImageDefault(binding.ivBroadcasterLevel, it.anchorGrade?.picUrl)
            rvDelegate.setNewData(it.taskList)
            // The info is cached before refreshIncome runs because that method reads only the
            // field.
            centerInfo = it
            refreshIncome()
        }
    }

    private fun onRadioChanged(group: RadioGroup?, checkedId: Int) {
        // Both parameters are ignored; refreshIncome reads the checked id from the group itself.
        refreshIncome()
    }


    private fun openTasks(it: View?) {
        BroadcasterTaskActivity.start(this)
    }

    private fun openLevelPage(it: View?) {
        CommonWebViewActivity.start(this, UriProvider.getBroadcasterLevelUrl())
    }

    private fun openRank(it: View?) {
        BroadcasterRankActivity.start(this)
    }

    /**
     * Shown by the delegate when the task list has no items.
     */
    private fun createEmptyView(): TextView {
        // 任务列表为空时展示
        return TextView(this).apply {
            text = "今日&本周任务全部完成啦~"
            textSize = 12f
            setTextColor(this.resources.getColor(R.color.color_666666))
            // The 100 top padding is in pixels, not dp.
            setPadding(0, 100, 0, 0)
            gravity = Gravity.CENTER
        }.apply {
            // Full width and content height inside a LinearLayout-style parent.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, BroadcasterHomeActivity::class.java)
            context.startActivity(intent)
        }
    }
}
