/*
 * Builds the home screen's three-page pager (party, live, square) with a tab indicator bound to
 * it, and routes header clicks to the statistics tracker and then to navigation. initiate creates
 * the pages and the tab strip. After that, tab taps, swipes and EventBus events all steer the same
 * ViewPager. The instance is on EventBus from onCreate until onDestroy, so main-thread
 * search-text, tab-selection and square-task events update the title or switch pages. The
 * fragments list stays null until initTabs runs, and the square-task handler checks for that.
 */
package com.dratavan.erban.home.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.avroom.adapter.RoomContributeListAdapter
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.community.square.SquareDynamicFragment
import com.dratavan.erban.databinding.FragmentHomeContainerBinding
import com.dratavan.erban.event.PagerEvent
import com.dratavan.erban.event.PagerSelectTabEvent
import com.dratavan.erban.event.SearchTextEvent
import com.dratavan.erban.home.adapter.WrapIndicatorAdapter
import com.dratavan.erban.ui.search.SearchActivity
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.dratavan.xchat_android_core.DemoCache
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.community.event.SquareTaskEvent
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 首页容器
 */
class HomeFragmentContainer : BaseViewBindingFragment<FragmentHomeContainerBinding>(), WrapIndicatorAdapter.OnItemSelectListener, View.OnClickListener {

    /**
     * Pages in tab order. The list is null until initTabs, then holds the party page at 0, live at
     * 1 and square at 2.
     */
    private var fragments: ArrayList<Fragment>? = null

    //初始化Tab标题
    private fun initTabs() {
        // Titles and fragments are added in matching order, so tab i shows fragments[i]. A new tab
        // must be added to both lists at the same position.
        val tabTitles = arrayListOf<String>()
        fragments = arrayListOf()
        tabTitles.add(resources.getString(R.string.home_tab_party))
        tabTitles.add(resources.getString(R.string.home_tab_live))
        tabTitles.add(resources.getString(R.string.home_tab_square))
        fragments?.add(GameHomeFragment())
        fragments?.add(LiveFragment())
        fragments?.add(SquareDynamicFragment.newInstance(1))
        val commonNavigator = CommonNavigator(context)
        commonNavigator.setTitleWrapContent(false)
        commonNavigator.setTitleMargin(ScreenUtil.dip2px(2.0f))
        commonNavigator.setTitleGravity(Gravity.CENTER_VERTICAL)
        val indicatorAdapter = WrapIndicatorAdapter(context, tabTitles, true)
        indicatorAdapter.setOnItemSelectListener(this)
        indicatorAdapter.setNormalColor(R.color.color_B3AFCB)
        indicatorAdapter.setSelectedColor(R.color.main_color_1C1442)
        indicatorAdapter.setTextSize(22)
        indicatorAdapter.setMinScale(0.818f)
        commonNavigator.adapter = indicatorAdapter
        binding.magicIndicator.setNavigator(commonNavigator)
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // With three pages, a limit of 2 keeps every other page in range from any position, so
        // once created no page is torn down by paging.
        binding.viewPagerBottom.offscreenPageLimit = 2
        binding.viewPagerBottom.adapter = RoomContributeListAdapter(childFragmentManager, fragments)
        // The helper keeps the indicator following pager scrolls. Title taps drive the pager the
        // other way, through onItemSelected.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPagerBottom)
    }

    /**
     * 切换fragment
     */
    override fun onItemSelected(index: Int, view: TextView?) {
        // The tab index is used directly as the page index, which holds because titles and
        // fragments were filled in the same order.
        binding.viewPagerBottom.currentItem = index
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_home_container

    override fun initiate() {
        initTabs()
        // Every click bound in the layout arrives at onClick, which dispatches on the view id.
        binding.setClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            //我的房间
            R.id.iv_home_mine_room -> {
                // Each branch logs a statistics event before it navigates.
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_GAME_HOMEPAGE_SIGN_CLICK, "首页_进入我的房间")
                // Opening the user's room is left to PagerEvent subscribers. This fragment only
                // posts the event.
                EventBus.getDefault().post(PagerEvent())
            }
            //排行榜
            R.id.iv_ranking -> {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_HOME_RANK_CLICK, "首页_榜单")
                CommonWebViewActivity.start(mContext, UriProvider.getRanking())
            }
            //搜索页
            R.id.tv_search_room -> {
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_SEARCH, "进入搜索页")
                // The search screen starts with whatever text the title currently shows, which
                // onSearchEvent may have set earlier.
                SearchActivity.start(activity, binding.tvTitle.text.toString())
                // The stored flag goes from 0 to 1 on the first search. Any other stored value is
                // left as it is.
                if (DemoCache.readAnchorCardView() == 0) {
                    DemoCache.saveAnchorCardView(1)
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so the subscribers below stay active for
        // the fragment's whole life, and they all read binding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 搜索框搜索到的文本
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchEvent(event: SearchTextEvent) {
        // This text is what the next search click passes to SearchActivity.
        binding.tvTitle.text = event.searchText
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectTabEvent(event: PagerSelectTabEvent) {
        val position = event.position
        // Nothing happens when the requested page is already shown. The pager also moves only when
        // the position is below its childCount.
        if (binding.viewPagerBottom.currentItem != position && position < binding.viewPagerBottom.childCount) {
            binding.viewPagerBottom.currentItem = position
        }
    }

    /** Route 51 (a square task): the dynamic square's page, the last one (once the pages are made). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareTaskEvent(event: SquareTaskEvent) {
        // This does nothing before initTabs. Afterwards, a size of 3 gives index 2, the square
        // page.
        fragments?.let { binding.viewPagerBottom.currentItem = it.size - 1 }
    }

    companion object {
        private const val TAG = "HomeFragmentContainer"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
