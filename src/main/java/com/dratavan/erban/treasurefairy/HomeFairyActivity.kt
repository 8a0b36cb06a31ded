/*
 * Runs a full-height prize-draw screen anchored to the bottom of the display, where a ring of
 * twelve item views lights up in turn while a draw request runs, then stops on the item the server
 * returned. FairyViewModel LiveData feeds the screen: the prize list fills the items, and draw
 * info sets the ticket count, the lucky text and the lucky-stone fill. Each draw result sets
 * pendingIndex, and either the spin timer or a tap on the prize area uses it to stop the spin.
 * Rewards of level three or higher are queued and popped by a 250 ms loop into a hint column. The
 * draw buttons are disabled when a spin starts and re-enabled when its timer is disposed.
 */
package com.dratavan.erban.treasurefairy

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Path
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.base.Event
import com.dratavan.erban.databinding.TreasureFairyDialogHomeBinding
import com.dratavan.erban.treasurefairy.dialog.FairyCommonDialog
import com.dratavan.erban.treasurefairy.dialog.ForestFairyDialog
import com.dratavan.erban.treasurefairy.dialog.HomeMorePopupWindow
import com.dratavan.erban.treasurefairy.dialog.HomePrizeDialog
import com.dratavan.erban.treasurefairy.dialog.MyFairyDialog
import com.dratavan.erban.treasurefairy.view.HomeItemView
import com.dratavan.erban.treasurefairy.view.MaskDrawable
import com.dratavan.erban.ui.webview.DialogWebViewActivity
import com.dratavan.erban.utils.SpanTextBuilder
import com.dratavan.xchat_android_core.DemoCache
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.treasurefairy.DrawInfo
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class HomeFairyActivity : BaseViewBindingActivity<TreasureFairyDialogHomeBinding>() {

    /**
     * Handle for the current spin timer; disposing it stops the spin and, through doOnDispose,
     * re-enables the draw buttons.
     */
    private var timerDisposable: Disposable? = null
    /**
     * Index of the highlighted item in fairyItems; during a spin it wraps from 11 back to 0.
     */
    private var selectedIndex = 0
    /**
     * Stop target for the spin: -1 means no result yet, -2 means the drawn item was not found in
     * the current prize list, and 0 or more is the index the spin should land on.
     */
    private  var pendingIndex = -1
    /**
     * First-in, first-out queue of high-level drawn prizes waiting to be shown as hints;
     * onPrizeDrawn fills it and startHintLoop takes one entry per tick.
     */
    private val hintPrizeCacheList = arrayListOf<PrizeInfo>()

    private val viewModel: FairyViewModel by viewModels()

    /**
     * The order of this list fixes the spin order and is matched position by position against the
     * prize list in bindPrizeList and onPrizeDrawn.
     */
    private val fairyItems : List<HomeItemView> by lazy {
        listOf(binding.fairyItem0,
            binding.fairyItem1,
            binding.fairyItem2,
            binding.fairyItem3,
            binding.fairyItem4,
            binding.fairyItem5,
            binding.fairyItem6,
            binding.fairyItem7,
            binding.fairyItem8,
            binding.fairyItem9,
            binding.fairyItem10,
            binding.fairyItem11
        )
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        // Full width, and the screen height minus the status bar.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.screenHeight - ScreenUtil.getStatusBarHeight(this))
        window.setGravity(Gravity.BOTTOM)
        //默认选中第一个
        fairyItems[0].isSelected = true
        startHintLoop()

        binding.keyNum.setOnClickListener(::onRulesClick)
        binding.myFairy.setOnClickListener(::onMyFairyClick)
        binding.fairyTreasure.setOnClickListener(::onForestClick)
        binding.open1.setOnClickListener(::onDrawOneClick)
        binding.open10.setOnClickListener(::onDrawTenClick)
        binding.open100.setOnClickListener(::onDrawHundredClick)
        binding.container.setOnClickListener(::onCloseClick)
        binding.viewBg.setOnClickListener(::onNoOpClick)
        binding.more.setOnClickListener(::onMoreClick)
        binding.prizeClick.setOnClickListener(::onStopSpinClick)

        viewModel.prizeInfoList.observe(this, ::bindPrizeList)
        viewModel.prizeListEvent.observe(this,::onPrizeDrawn)
        viewModel.drawInfo.observe(this,::onDrawInfoChanged)
        viewModel.insufficientFunds.observe(this,::onBuyPromptEvent)

        // The checkbox shows the inverse of the stored tips flag. When checked, the prize dialog
        // is not shown after a spin, and onTipsToggled writes the inverse back.
        binding.checkBox.isChecked = !DemoCache.readFairyTips()
        binding.checkBox.setOnCheckedChangeListener(::onTipsToggled)
    }

    /**
     * Prizes beyond the twelfth are ignored, and a shorter list leaves the remaining items showing
     * whatever they showed before.
     */
    private fun bindPrizeList(list : List<PrizeInfo>?){
        list?.also {
            for ((i,prizeInfo) in it.withIndex()){
                if(i<fairyItems.size){
                    fairyItems[i].setPrizeInfo(prizeInfo)
                }
            }
        }

    }
    /**
     * Handles each draw result once. The first prize's itemIndex is looked up in the current prize
     * list, so itemIndex 7 found at position 3 gives pendingIndex 3, while no match or no list
     * gives -2 and reloads the list. If the event was already handled or is null, the expression
     * is null, so the target is cleared and the spin timer is stopped.
     */
    private fun onPrizeDrawn(event: Event<List<PrizeInfo>>?){
        if(event?.getContentIfNotHandled()?.also {
            pendingIndex = viewModel.prizeInfoList.value?.indexOfFirst { prize -> prize.itemIndex == it[0].itemIndex}?.takeIf { index -> index >= 0 }?:-2
            if(pendingIndex==-2){
                viewModel.loadPrizeInfoList()
            }
            // Only rewards with rewardLevel 3 or more join the hint queue, in draw order.
            hintPrizeCacheList.addAll(it.filter {  prizeInfo -> prizeInfo.rewardLevel>=3 })
        }==null){
            pendingIndex = -1
            timerDisposable?.dispose()
        }
    }
    private fun onDrawInfoChanged(drawInfo: DrawInfo?) {
        drawInfo?.also {
            binding.keyNum.text = it.drawTicketNum.toString()
            binding.currentLuckyValue.text = it.luckyNum.toString()
            val span = SpanTextBuilder()
                .append("幸运值达到", ForegroundColorSpan(Color.parseColor("#59FDFF")))
                .append(it.needLuckyNum.toString(), ForegroundColorSpan(Color.parseColor("#FFE8AA")))
                .append("后，下次夺宝获赠精灵球", ForegroundColorSpan(Color.parseColor("#59FDFF")))
                .build()
            binding.shortLuckyValue.text = span;
            // Posted so the lucky stone has been laid out and has a real width and height before
            // the mask is sized.
            binding.luckyStone.post {
                setLuckyStoneProgress(it)
            }
        }
    }

    /**
     * Builds a rectangle from the top whose height is the unreached share of the view height and
     * hands it to MaskDrawable as its mask path. For example, luckyNum 30 and needLuckyNum 120
     * give 0.75 of the height, and a needLuckyNum of 0 is treated as 1 so the division stays
     * finite.
     */
    private fun setLuckyStoneProgress(drawInfo: DrawInfo) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.treasure_fairy_ic_lucky_stone)!!
        val pmDrawable = MaskDrawable(drawable)
        val path = Path()
        path.addRect(
            0f,
            0f,
            binding.luckyStone.width.toFloat(),
            (binding.luckyStone.height * (1 - drawInfo.luckyNum / (drawInfo.needLuckyNum.toFloat().coerceAtLeast(
                1f
            )))),
            Path.Direction.CW
        )
        pmDrawable.setMaskPath(path)
        binding.luckyStone.setImageDrawable(pmDrawable)
    }

    /**
     * Shows the buy-ticket prompt once per event, and its OK action opens the web page from
     * UriProvider.getFairyKey().
     */
    private fun onBuyPromptEvent(event: Event<Boolean>){
        event.getContentIfNotHandled()?.also {
            FairyCommonDialog().apply {
                setTipMsg("购买限时装扮活动夺宝券")
                setOkMsg("去参与")
                setListener(object : FairyCommonDialog.ActionListener{
                    override fun onOk() {
                        DialogWebViewActivity.start(context,UriProvider.getFairyKey())
                    }
                })
            }.show(this)
        }
    }

    private fun onTipsToggled(compoundButton: CompoundButton?, isChecked: Boolean){
        DemoCache.saveFairyTips(!isChecked)
    }

    private fun onForestClick(view: View){
        ForestFairyDialog.launcher.newInstance().show(this)
    }

    /**
     * Each draw button follows the same order: check the shown ticket count, start the local spin,
     * then ask the view model to draw, with the result arriving later through prizeListEvent.
     */
    private fun onDrawOneClick(view: View){
        if(checkDrawTicket(1)){
            startSpinAnimation()
            viewModel.drawFairy(1)

        }
    }
    private fun onDrawTenClick(view: View){
        if(checkDrawTicket(10)){
            startSpinAnimation()
            viewModel.drawFairy(10)
        }
    }

    private fun onDrawHundredClick(view: View){
        if(checkDrawTicket(100)){
            startSpinAnimation()
            viewModel.drawFairy(100)
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onMoreClick(view: View) {
        HomeMorePopupWindow(context).showAt(binding.more,Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
    }

    /**
     * Ticks every 250 ms on the main thread while the lifecycle binding allows, and each tick with
     * queued prizes shows one hint, so a burst of results appears a quarter second apart.
     */
    @SuppressLint("CheckResult")
    private fun startHintLoop(){
        Observable.interval(0,250,TimeUnit.MILLISECONDS)
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {  hasHintPrizes(it) }
            .subscribe({ showNextHint(it)},{ onHintError(it) })
    }
    private fun hasHintPrizes(it: Long):Boolean{
        return hintPrizeCacheList.size>0
    }
    private fun showNextHint(l: Long) {
        val prizeInfo = hintPrizeCacheList.removeAt(0)
        addHintView(prizeInfo)
    }
    /**
     * An error ends the stream, so a new loop is started in its place.
     */
    private fun onHintError(e: Throwable){
        startHintLoop()
    }
    private fun clearHintViews (){
        binding.prizeHint.removeAllViews()
    }
    /**
     * Moves the highlight one item every 70 ms. The spin stops only once the highlight reaches
     * pendingIndex, or pendingIndex is -2, and at least 24 steps (about 1.7 seconds, two laps of
     * twelve) have passed. Resetting pendingIndex first keeps an earlier result from stopping this
     * spin.
     */
    private fun startSpinAnimation(){
        setDrawButtonsEnabled(false)
        pendingIndex = -1
        val interval = 70L
        var timeSpan = 0
        // minimum number of steps before the spin may stop
        val timeSpanLimit = 24
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(interval,TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .doOnNext {
                fairyItems[selectedIndex].isSelected = false
                ++selectedIndex
                timeSpan++
                if(selectedIndex == fairyItems.size){
                    selectedIndex = 0
                }
                // With pendingIndex -2 the landing item is unknown, so no item is highlighted on
                // that step.
                if(pendingIndex!=-2){
                    fairyItems[selectedIndex].isSelected = true
                }
                // For example, if pendingIndex 5 is reached on step 17, the spin does not stop; it
                // stops when the highlight passes item 5 again on step 29.
                if(selectedIndex==pendingIndex || pendingIndex==-2){
                    if(timeSpan>=timeSpanLimit){
                        if(!binding.checkBox.isChecked){
                            HomePrizeDialog.factory.newInstance().show(context)
                        }
                        timerDisposable?.dispose()
                    }
                }
            }
            .doOnDispose {
                setDrawButtonsEnabled(true)
            }
            .subscribe()

    }
    /**
     * Each new hint pushes the clear back, so the column empties three seconds after the last
     * hint. At most six rows are kept, with the oldest dropped first, and every row slides up 25
     * dp over 200 ms so the column appears to scroll.
     */
    private fun addHintView(prizeInfo: PrizeInfo){
        binding.prizeHint.removeCallbacks(clearHintRunnable)
        binding.prizeHint.postDelayed(clearHintRunnable,3000)

        // Inflated without a parent, so the row gets its size here: 25 dp tall, a 5 dp gap below
        // and 10 dp side padding.
        val linearLayout = LayoutInflater.from(context).inflate(R.layout.item_fairy_prize_hint,null) as LinearLayout
        linearLayout.let {
            val llp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ScreenUtil.dip2px(25F))
            llp.setMargins(0,0,0,ScreenUtil.dip2px(5F))
            it.layoutParams = llp
            it.setBackgroundResource(R.drawable.treasure_fairy_bg_big_prize)
            it.setPadding(ScreenUtil.dip2px(10F)
                ,0,
                ScreenUtil.dip2px(10F),
                0)
        }
        binding.prizeHint.addView(linearLayout)
        if(binding.prizeHint.childCount>6){
            binding.prizeHint.removeViewAt(0)
        }
        for (i in 0 until binding.prizeHint.childCount){
            ObjectAnimator.ofFloat(
                binding.prizeHint.getChildAt(i),
                "translationY",
                ScreenUtil.dip2px(25F).toFloat(),
                0F
            ).setDuration(200).start()
        }

        linearLayout.findViewById<TextView>(R.id.tv_prize_name).also {
            it.text = prizeInfo.rewardName
        }
        linearLayout.findViewById<TextView>(R.id.tv_prize_num).also {
            it.text = "x"+prizeInfo.rewardNum
        }
    }
    private val clearHintRunnable = Runnable {
        clearHintViews()
    }
    private fun onMyFairyClick(view: View){
        MyFairyDialog.factory.newInstance().show(this)
    }
    /**
     * Logs the click with the requested count, then compares against the number in keyNum's text,
     * which onDrawInfoChanged fills from drawTicketNum. For example, text "8" with a target of 10
     * shows the buy prompt and returns false.
     */
    private fun checkDrawTicket(target: Int) :Boolean{
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_TREASURE_ELF_LOTTERY_CLICK,"精灵夺宝抽奖点击",
            mapOf("open_count" to "${target}次"))
        if(binding.keyNum.text.toString().toInt()>=target){
            return true
        }else{
            FairyCommonDialog().apply {
                setTipMsg("购买限时装扮活动夺宝券")
                setOkMsg("去参与")
                setListener(DialogCallback(this))
            }.show(this)
        }
        return false
    }
    private fun setDrawButtonsEnabled(enabled : Boolean){
        binding.open1.isEnabled = enabled
        binding.open10.isEnabled = enabled
        binding.open100.isEnabled = enabled
    }
    /**
     * Having a click listener makes viewBg consume its taps, so they are not passed on to parent
     * views.
     */
    private fun onNoOpClick(view: View){
        
    }
    private fun onRulesClick(v :View){
        DialogWebViewActivity.start(this,UriProvider.getFairyKey())
    }
    /**
     * Skips the rest of the spin, but only while a timer is running and a valid target is known.
     * It moves the highlight straight to pendingIndex, shows the prize dialog unless that is
     * turned off, and stops the timer; with pendingIndex -1 or -2 the tap does nothing.
     */
    private fun onStopSpinClick(view: View){
        if(timerDisposable!=null && timerDisposable?.isDisposed!=true && pendingIndex>=0){
            fairyItems[selectedIndex].isSelected = false
            fairyItems[pendingIndex].isSelected =true
            selectedIndex = pendingIndex
            pendingIndex = -1
            if(!binding.checkBox.isChecked){
                HomePrizeDialog.factory.newInstance().show(context)
            }
            timerDisposable?.dispose()
        }
    }
    /**
     * A nested, not inner, class, so it holds only the dialog and opens the page with the dialog's
     * context.
     */
    class DialogCallback (private val dialog: FairyCommonDialog) : FairyCommonDialog.ActionListener{
        override fun onOk() {
            DialogWebViewActivity.start(dialog.context,UriProvider.getFairyKey())
        }
    }

    /**
     * Draw info is reloaded on every resume so the ticket count and lucky value reflect changes
     * made while the screen was in the background.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadDrawInfo()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HomeFairyActivity::class.java))
        }
    }
}
