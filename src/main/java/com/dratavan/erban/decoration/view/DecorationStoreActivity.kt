/*
 * Shows a paged decoration store with five category tabs, a banner row and the current diamond
 * balance. The "position" launch extra picks the starting page. init registers with EventBus,
 * builds the title bar, and sets up the tab navigator and pager through initViews. It then
 * observes the view model's banners. Tab clicks move the pager, and each wallet update event
 * re-reads the balance from PayModel until onDestroy drops the subscription.
 */
package com.dratavan.erban.decoration.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.netease.nim.uikit.StatusBarUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.base.TitleBar
import com.dratavan.erban.databinding.ActivityDecorationStoreBinding
import com.dratavan.erban.decoration.helper.BannerHelper
import com.dratavan.erban.decoration.view.widgets.IndicatorTabAdapter
import com.dratavan.erban.decoration.view.widgets.TabTitleAdapter
import com.dratavan.erban.decoration.viewmodel.DecorationViewModel
import com.dratavan.erban.ui.pay.ChargeActivity
import com.dratavan.erban.ui.widget.magicindicator.ViewPagerHelper
import com.dratavan.erban.ui.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.dratavan.xchat_android_core.home.bean.BannerInfo
import com.dratavan.xchat_android_core.home.bean.TabInfo
import com.dratavan.xchat_android_core.pay.PayModel
import com.dratavan.xchat_android_core.pay.event.UpdateWalletInfoEvent
import com.dratavan.xchat_android_library.annotation.ViewLayout
import com.dratavan.xchat_android_library.utils.NumberFormatUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ViewLayout(R.layout.activity_decoration_store)
class DecorationStoreActivity : BaseViewBindingActivity<ActivityDecorationStoreBinding>(),
    IndicatorTabAdapter.TabClickListener, TabTitleAdapter.TabClickListener {
    /**
     * Starting page index, read from the "position" extra in init before initViews applies it; it
     * defaults to 0.
     */
    private var currentPosition: Int = 0
    private val viewModel: DecorationViewModel by viewModels()

    companion object {
        @JvmStatic
        fun start(context: Context, position: Int) {
            Intent(context, DecorationStoreActivity::class.java)
                .also { it.putExtra("position", position) }
                .also { context.startActivity(it) }
        }
    }

    private fun initViews() {
        // Passing null fills the balance at once, since the handler ignores its event and reads
        // the wallet state directly.
        onWalletInfoUpdate(null)
        val viewPager = this.binding.g
        val indicator = this.binding.f
        // getItem builds each page from its position alone, so reordering this list changes which
        // title labels which page.
        val tabs = arrayListOf(
            TabInfo(0, "头饰"),
            TabInfo(1, "座驾"),
            TabInfo(2, "铭牌"),
            TabInfo(3, "资料卡"),
            TabInfo(4, "聊天气泡"),
        )

        CommonNavigator(this).apply {
            isAdjustMode = true
            adapter = TabTitleAdapter(this@DecorationStoreActivity, tabs).also {
                it.setOnTabClickListener(this@DecorationStoreActivity)
            }
            indicator.navigator = this
        }
        // This keeps the indicator in step with swipes; taps on titles reach the pager through
        // onTabClick instead.
        ViewPagerHelper.bind(indicator, viewPager)
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int): Fragment = DecorationCommonFragment.newInstance(position)
        }
        // This is set after the adapter is attached, so the starting page can be selected.
        viewPager.currentItem = currentPosition
    }


    private fun bindBanners(list: List<BannerInfo>?) {
        BannerHelper.setBanner(binding.b, list)
    }

    private fun onChargeClick(view: View) {
        ChargeActivity.start(this)
    }

    override fun onTabClick(position: Int) {
        binding.g.currentItem = position
    }

    override fun init() {
        EventBus.getDefault().register(this)
        initTitleBar("装扮商城")
        mTitleBar?.addAction(object : TitleBar.TextAction("我的装扮", Color.parseColor("#999999")) {
            override fun performAction(view: View) {
                MyDecorationActivity.start(this@DecorationStoreActivity, 0)
            }
        })
        // This must be read before initViews, which applies it to the pager.
        currentPosition = intent.getIntExtra("position", 0)
        initViews()
        // The view model requests banners when it is created; after a failed load a null list
        // arrives here and is passed to BannerHelper as is.
        viewModel.banners.observe(this) {
            bindBanners(it)
        }

        binding.d.setOnClickListener { onChargeClick(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Runs on the main thread for every UpdateWalletInfoEvent; a missing wallet is shown as a
     * formatted 0.0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletInfoUpdate(event: UpdateWalletInfoEvent?) {
        binding.e.text = NumberFormatUtils.format(PayModel.get().currentWalletInfo?.diamondNum ?: 0.0)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.transparencyBar(this)
        StatusBarUtil.StatusBarLightMode(this)
    }

    override fun needSteepStateBar(): Boolean {
        return true
    }
}
