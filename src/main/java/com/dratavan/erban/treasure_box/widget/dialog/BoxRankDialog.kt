/*
 * Shows a full-width, centered dialog with two ranking pages in a ViewPager, switched through a
 * magic-indicator tab strip that stays in step with the pager both ways. Each page is a
 * BoxRankingFragment, and the refresh icon only broadcasts a RefreshBoxRankingEvent on EventBus,
 * leaving the reload to whatever subscribes to it. The dialog closes on a tap on the outer layout,
 * on a RootViewClickEvent, or on a filtered chat-room event. The EventBus registration made in
 * init is undone in onDestroyView, so the two calls must stay paired.
 */
package com.dratavan.erban.treasure_box.widget.dialog

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.event.room.chat.common.RootViewClickEvent
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogBoxRankBinding
import com.dratavan.erban.home.adapter.BoxIndicatorAdapter
import com.dratavan.erban.treasure_box.fragment.BoxRankingFragment
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.dratavan.xchat_android_core.manager.IMNetEaseManager
import com.dratavan.xchat_android_core.manager.RoomEvent
import com.dratavan.xchat_android_core.room.treasure_box.event.RefreshBoxRankingEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BoxRankDialog : BaseDialog<DialogBoxRankBinding>(), BoxIndicatorAdapter.OnItemClickListener {

    private val titles = listOf("今日榜单", "昨日榜单")
    /**
     * Built once per dialog instance, in the same order as titles, so tab 0 shows newInstance(1)
     * and tab 1 shows newInstance(2).
     */
    private val fragments = listOf(
        BoxRankingFragment.newInstance(1),
        BoxRankingFragment.newInstance(2)
    )

    override var width = ViewGroup.LayoutParams.MATCH_PARENT
    override var gravity = Gravity.CENTER

    @SuppressLint("CheckResult")
    override fun init() {
        // EventBus throws if an object registers while it is still registered, so this must stay
        // matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setTitleWrapContent(false)
        commonNavigator.setTitleMargin(ScreenUtil.dip2px(18f))
        commonNavigator.setTitleGravity(Gravity.CENTER_VERTICAL)

        val indicatorAdapter = BoxIndicatorAdapter(context, titles, true)
        indicatorAdapter.setOnItemClickListener(this)
        indicatorAdapter.setNormalColor(R.color.color_BEACFF)
        indicatorAdapter.setSelectedColor(R.color.color_white)
        indicatorAdapter.setTextSize(11)
        indicatorAdapter.setMinScale(1.0f)

        commonNavigator.adapter = indicatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // With only two pages, this keeps both ranking fragments alive while switching between
        // them.
        binding.viewpager.offscreenPageLimit = 2
        binding.viewpager.adapter = RoomContributeListAdapter(childFragmentManager, fragments)
        // Pager swipes move the indicator here, and tab clicks move the pager the other way
        // through onItemClick.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewpager)

        // dismiss when the chat room reports event 2
        IMNetEaseManager.get().chatRoomEventObservable
            .compose(bindToLifecycle())
            .filter { roomEvent: RoomEvent ->
                roomEvent.event == 2
            }
            .subscribe {
                // bindToLifecycle ends this subscription with the dialog's lifecycle, which is why
                // the returned Disposable is not kept.
                dismissAllowingStateLoss()
            }

        binding.ivRefresh.setOnClickListener {
            EventBus.getDefault().post(RefreshBoxRankingEvent())
        }

        binding.layout.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // A no-op listener makes this view clickable, so it consumes its own taps instead of
        // passing them to views behind it.
        binding.viewBg.setOnClickListener {

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(position: Int, v: TextView?) {
        binding.viewpager.currentItem = position
    }

    /**
     * MAIN runs the dismiss on the UI thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRootViewClicked(event: RootViewClickEvent) {
        dismissAllowingStateLoss()
    }

    companion object {
        fun createInstance() = BoxRankDialog()
    }
}
