/*
 * Acts as the view model for a treasure-fairy feature. It forwards draws, exchanges, gifting and
 * trial requests to TreasureFairyModel inside safeLaunch, and publishes each result through a
 * private MutableLiveData paired with a read-only LiveData view. Its only local state is a
 * SparseArray of up to three selected fairies, keyed by slot 0 to 2; selectFairy,
 * autoSelectFairies and removeFairy edit it, and testFairy consumes it. Selecting also writes
 * selectedNum onto the FairyInfo objects themselves, so resetSelection has to clear those counts
 * as well as the slots. After several successful actions the view model reloads dependent state
 * such as draw info, forest info or my fairy info.
 */
package com.dratavan.erban.treasurefairy

import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dratavan.erban.base.BaseViewModel
import com.dratavan.erban.base.Event
import com.dratavan.xchat_android_core.bean.response.ListResult
import com.dratavan.xchat_android_core.gift.bean.SimpleUserInfo
import com.dratavan.xchat_android_core.treasurefairy.Compound
import com.dratavan.xchat_android_core.treasurefairy.DrawInfo
import com.dratavan.xchat_android_core.treasurefairy.ExchangeGiftInfo
import com.dratavan.xchat_android_core.treasurefairy.FairyInfo
import com.dratavan.xchat_android_core.treasurefairy.FairyTestParam
import com.dratavan.xchat_android_core.treasurefairy.ForestInfo
import com.dratavan.xchat_android_core.treasurefairy.MyFairyInfo
import com.dratavan.xchat_android_core.treasurefairy.PrizeInfo
import com.dratavan.xchat_android_core.treasurefairy.SendFairyInfo
import com.dratavan.xchat_android_core.treasurefairy.TestFairyRecordInfo
import com.dratavan.xchat_android_core.treasurefairy.TreasureFairyModel
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_core.utils.net.ServerException

/**
 * Holds no repository reference; every remote call goes through the TreasureFairyModel object, and
 * results reach the UI only by assigning LiveData values.
 */
class FairyViewModel : BaseViewModel() {

    /**
     * Each Data field is written only inside this class and paired with a Live view handed to
     * observers. Event-wrapped fields carry one-off results, while plain fields hold the latest
     * loaded state.
     */
    private val drawInfoData = MutableLiveData<DrawInfo>()

    val drawInfo: LiveData<DrawInfo> = drawInfoData

    private val prizeInfoData = MutableLiveData<List<PrizeInfo>>()

    private val prizeInfoLive: LiveData<List<PrizeInfo>> = prizeInfoData

    private val prizeListEventData = MutableLiveData<Event<List<PrizeInfo>>>()

    private val prizeListEventLive: LiveData<Event<List<PrizeInfo>>> = prizeListEventData

    private val insufficientFundsData = MutableLiveData<Event<Boolean>>()
    
    private val insufficientFundsLive: LiveData<Event<Boolean>> = insufficientFundsData
    
    private val drawResultData = MutableLiveData<Event<List<PrizeInfo>>>()

    private val drawResultLive: LiveData<Event<List<PrizeInfo>>> = drawResultData

    private val forestInfoData = MutableLiveData<ForestInfo>()

    private val forestInfoLive: LiveData<ForestInfo> = forestInfoData

    private val forestPrizePoolData = MutableLiveData<Pair<Int, List<PrizeInfo>>>()

    private val forestPrizePoolLive: LiveData<Pair<Int, List<PrizeInfo>>> = forestPrizePoolData

    private val forestRecordData = MutableLiveData<ListResult<PrizeInfo>>()

    private val forestRecordLive: LiveData<ListResult<PrizeInfo>> = forestRecordData

    private val myFairyInfoData = MutableLiveData<MyFairyInfo>()

    /**
     * Both this property and myFairyInfoLive, which getMyFairyInfo returns, expose the same
     * myFairyInfoData, so observers of either see identical values.
     */
    val amFairyInfo: LiveData<MyFairyInfo> = myFairyInfoData
    private val myFairyInfoLive: LiveData<MyFairyInfo> = myFairyInfoData

    private val friendsListData = MutableLiveData<List<SimpleUserInfo>>()

    private val friendsListLive: LiveData<List<SimpleUserInfo>> = friendsListData

    private val sendFairyResultData = MutableLiveData<Event<Boolean>>()
    
    private val sendFairyResultLive: LiveData<Event<Boolean>> = sendFairyResultData

    private val sendFairyListData = MutableLiveData<ListResult<SendFairyInfo>>()

    private val sendFairyListLive: LiveData<ListResult<SendFairyInfo>> = sendFairyListData

    /**
     * Keys are slot numbers 0 to 2. Choosing the same fairy twice stores the same FairyInfo
     * instance in two slots, which is why selectedNum can be recounted from the array.
     */
    private val selectedFairiesData = MutableLiveData<SparseArray<FairyInfo>>()

    private val selectedFairiesLive: LiveData<SparseArray<FairyInfo>> = selectedFairiesData

    private val primaryTestResultData = MutableLiveData<Event<FairyInfo>>()
    
    private val primaryTestResultLive: LiveData<Event<FairyInfo>> = primaryTestResultData

    private val advancedTestResultData = MutableLiveData<Event<FairyInfo>>()
    
    val advancedTestResultLive: LiveData<Event<FairyInfo>> = advancedTestResultData

    private val testFairyRecordData = MutableLiveData<ListResult<TestFairyRecordInfo>>()

    private val testFairyRecordLive: LiveData<ListResult<TestFairyRecordInfo>> = testFairyRecordData

    private val exchangeGiftsData = MutableLiveData<List<ExchangeGiftInfo>>()
    
    private val exchangeGiftsLive: LiveData<List<ExchangeGiftInfo>> = exchangeGiftsData

    private val exchangedGiftData = MutableLiveData<Event<ExchangeGiftInfo>>()

    private val exchangedGiftLive: LiveData<Event<ExchangeGiftInfo>> = exchangedGiftData

    private val debrisExchangeGiftsData = MutableLiveData<List<ExchangeGiftInfo>>()

    private val debrisExchangeGiftsLive: LiveData<List<ExchangeGiftInfo>> = debrisExchangeGiftsData

    private val debrisExchangedGiftData = MutableLiveData<Event<ExchangeGiftInfo>>()

    private val debrisExchangedGiftLive: LiveData<Event<ExchangeGiftInfo>> = debrisExchangedGiftData

    private val exchangeFairyRecordData = MutableLiveData<ListResult<ExchangeGiftInfo>>()

    private val exchangeFairyRecordLive: LiveData<ListResult<ExchangeGiftInfo>> = exchangeFairyRecordData

    private val exchangeDebrisRecordData = MutableLiveData<ListResult<ExchangeGiftInfo>>()

    private val exchangeDebrisRecordLive: LiveData<ListResult<ExchangeGiftInfo>> = exchangeDebrisRecordData

    init {
        // Loads the prize list as soon as the view model is constructed, so prizeInfoList gets a
        // value without any call from the UI.
        loadPrizeInfoList()
    }

    /**
     * The index is a slot key, not a position. A key with no entry leaves everything unchanged,
     * and the other slots keep their keys, which can leave a gap that findEmptySlot refills later.
     */
    fun removeFairy(index: Int) {
        val fairies = selectedFairiesData.value ?: SparseArray()
        val info = fairies[index]
        if (info != null) {
            fairies.remove(index)
            // Recounts how many slots still hold this fairy and stores that on the removed
            // instance. For example, if the same fairy sits in slots 0 and 2, removing slot 0
            // leaves num as 1, and the remaining slot shares that object and so shows 1 too.
            val size = fairies.size()
            var num = 0
            for (i in 0 until size) {
                if (fairies.valueAt(i).elfId == info.elfId) {
                    ++num
                }
            }
            info.selectedNum = num
            // Assigns the same SparseArray instance back so that observers are notified of the
            // in-place edit.
            selectedFairiesData.value = fairies
        }
    }

    /**
     * Fills free slots in list order, taking as many copies of each fairy as it has unselected,
     * until the three slots are full.
     */
    fun autoSelectFairies(fairyInfos: List<FairyInfo>) {
        var emptyNum = 3
        val fairies = selectedFairiesData.value ?: SparseArray()
        val selectedNum = fairies.size()
        emptyNum -= selectedNum
        if (emptyNum == 0) {
            toast("试炼炉已满!")
            return
        }
        loop@ for (info in fairyInfos) {
            // Trace: with one slot taken, emptyNum starts at 2. A fairy with elfNum 3 and
            // selectedNum 0 is placed twice (selectedNum becomes 1, then 2). On the third pass
            // emptyNum-- reads 0 and the outer loop breaks, leaving emptyNum at -1.
            while (info.elfNum - info.selectedNum > 0) {
                if (emptyNum-- <= 0) {
                    break@loop
                }
                ++info.selectedNum
                // The loop places at most 3 minus the filled count, so findEmptySlot is only
                // reached while a slot is still free.
                fairies.put(fairies.findEmptySlot(), info)
            }
        }
        // emptyNum only drops when a fairy is placed or the loop breaks, so still being at its
        // starting value here means no slot was filled.
        if (emptyNum == 3 - selectedNum) {
            toast("精灵数量不足")
            return
        }
        // Published only when at least one fairy was placed; otherwise the method returns above
        // without touching the LiveData.
        selectedFairiesData.value = fairies
    }

    // First free slot among 0 and 1, otherwise slot 2
    private fun SparseArray<FairyInfo>.findEmptySlot(): Int {
        // Callers only use this while at most two slots are filled, so when 0 and 1 are both
        // taken, slot 2 is free.
        return if (get(0) == null) {
            0
        } else {
            if (get(1) == null) {
                1
            } else {
                2
            }
        }
    }

    fun drawFairy(drawNum: Int) {
        // A ServerException with code 211188 goes to insufficientFunds instead of a toast. Any
        // failure then clears prizeListEvent to null, so observers must accept a null value.
        safeLaunch(onError = {
            if (it is ServerException && it.code == 211188) {
                insufficientFundsData.value = Event(true)
            } else {
                toast(it.message)
            }
            prizeListEventData.value = null
        }) {
            // The draw info is reloaded only after a successful draw.
            val value = TreasureFairyModel.drawTreasureFairy(drawNum).let { Event(it) }
            prizeListEventData.value = value
            drawInfoData.value = TreasureFairyModel.getDrawInfo()
        }
    }

    /**
     * Posts the drawn prizes as an Event to drawResult, then reloads the forest info. On failure
     * it toasts and posts null to drawResult without reloading the forest info.
     */
    fun drawForestFairy(drawNum: Int, poolLevel: Int) {
        safeLaunch(onError = {
            toast(it.message)
            drawResultData.value = null
        }) {
            val prizeInfoList = TreasureFairyModel.drawForestFairy(drawNum, poolLevel)
            drawResultData.value = prizeInfoList.let { Event(it) }
            forestInfoData.value = TreasureFairyModel.getForestInfo()
        }
    }

    val drawResult: LiveData<Event<List<PrizeInfo>>> get() {
        return drawResultLive
    }

    /**
     * Lets the UI drop a stale draw result, so observers that subscribe later don't receive it.
     */
    fun clearDrawResult() {
        drawResultData.value = null
    }

    /**
     * Passes no onError handler, unlike the loaders. On success it posts the exchanged item and
     * then reloads my fairy info, whose counts the exchange changed.
     */
    fun exchangeGift(itemId: Long) {
        safeLaunch {
            exchangedGiftData.value = TreasureFairyModel.exchangeGift(itemId).let { Event(it) }
            myFairyInfoData.value = TreasureFairyModel.getMyFairyInfo()
        }
    }

    val prizeInfoList: LiveData<List<PrizeInfo>> get() {
        return prizeInfoLive
    }

    val prizeListEvent: LiveData<Event<List<PrizeInfo>>> get() {
        return prizeListEventLive
    }

    val insufficientFunds: LiveData<Event<Boolean>> get() {
        return insufficientFundsLive
    }

    val forestInfo: LiveData<ForestInfo> get() {
        return forestInfoLive
    }

    fun getForestPrizePool(): LiveData<Pair<Int, List<PrizeInfo>>> {
        return forestPrizePoolLive
    }

    fun getForestRecord(): LiveData<ListResult<PrizeInfo>> {
        return forestRecordLive
    }

    fun getMyFairyInfo(): LiveData<MyFairyInfo> {
        return myFairyInfoLive
    }

    val friendsList: LiveData<List<SimpleUserInfo>> get() {
        return friendsListLive
    }

    val selectedFairies: LiveData<SparseArray<FairyInfo>> get() {
        return selectedFairiesLive
    }

    val primaryTestResult: LiveData<Event<FairyInfo>> get() {
        return primaryTestResultLive
    }

    val testFairyRecord: LiveData<ListResult<TestFairyRecordInfo>> get() {
        return testFairyRecordLive
    }

    val sendFairyResult: LiveData<Event<Boolean>> get() {
        return sendFairyResultLive
    }

    val sendFairyList: LiveData<ListResult<SendFairyInfo>> get() {
        return sendFairyListLive
    }

    fun getExchangeGifts(): LiveData<List<ExchangeGiftInfo>> {
        return exchangeGiftsLive
    }

    fun getExchangedGift(): LiveData<Event<ExchangeGiftInfo>> {
        return exchangedGiftLive
    }

    val debrisExchangeGifts: LiveData<List<ExchangeGiftInfo>> get() {
        return debrisExchangeGiftsLive
    }

    fun getDebrisExchangedGift(): LiveData<Event<ExchangeGiftInfo>> {
        return debrisExchangedGiftLive
    }

    fun getExchangeFairyRecord(): LiveData<ListResult<ExchangeGiftInfo>> {
        return exchangeFairyRecordLive
    }

    val exchangeDebrisRecord: LiveData<ListResult<ExchangeGiftInfo>> get() {
        return exchangeDebrisRecordLive
    }

    /**
     * Failure posts null rather than leaving the previous list, so observers have to handle null
     * as the error state.
     */
    fun loadDebrisExchangeList() {
        safeLaunch(onError = {
            debrisExchangeGiftsData.value = null
        }) {
            val list = TreasureFairyModel.getDebrisExchangeList()
            debrisExchangeGiftsData.value = list
        }
    }

    /**
     * Same as loadExchangeFairyRecord except for the first argument to getExchangeRecord, 2 here,
     * and the LiveData it writes. Both success and failure carry the page number so the observer
     * can tell which page the result belongs to.
     */
    fun loadExchangeDebrisRecord(page: Int, pageSize: Int) {
        safeLaunch(onError = {
            exchangeDebrisRecordData.value = ListResult.failed(page)
        }) {
            val list = TreasureFairyModel.getExchangeRecord(2, page, pageSize)
            exchangeDebrisRecordData.value = ListResult.success(list, page)
        }
    }

    fun loadExchangeFairyRecord(page: Int, pageSize: Int) {
        safeLaunch(onError = {
            exchangeFairyRecordData.value = ListResult.failed(page)
        }) {
            val list = TreasureFairyModel.getExchangeRecord(1, page, pageSize)
            exchangeFairyRecordData.value = ListResult.success(list, page)
        }
    }

    fun loadExchangeGiftList() {
        safeLaunch(onError = {
            exchangeGiftsData.value = null
        }) {
            val list = TreasureFairyModel.getExchangeGiftInfoList()
            exchangeGiftsData.value = list
        }
    }

    fun loadForestInfo() {
        safeLaunch(onError = {
            forestInfoData.value = null
        }) {
            forestInfoData.value = TreasureFairyModel.getForestInfo()
        }
    }

    /**
     * Pairs the list with the pool level it was requested for, so an observer can discard a result
     * that arrives for a pool no longer shown.
     */
    fun loadForestPrizePool(poolLevel: Int) {
        safeLaunch(onError = {
            forestPrizePoolData.value = null
        }) {
            val list = TreasureFairyModel.getForestPrizePool(poolLevel)
            forestPrizePoolData.value = Pair(poolLevel, list)
        }
    }

    fun loadForestRecord(page: Int, pageSize: Int) {
        safeLaunch(onError = {
            forestRecordData.value = ListResult.failed(page)
        }) {
            val list = TreasureFairyModel.getForestRecord(page, pageSize)
            forestRecordData.value = ListResult.success(list, page)
        }
    }

    /**
     * The nick filter defaults to null and is passed unchanged to getFriendsList.
     */
    fun loadFriendsList(nick: String? = null) {
        safeLaunch(onError = {
            friendsListData.value = null
            toast(it.message)
        }) {
            friendsListData.value = TreasureFairyModel.getFriendsList(nick)
        }
    }

    fun loadMyFairyInfo() {
        safeLaunch(onError = {
            myFairyInfoData.value = null
            toast(it.message)
        }) {
            myFairyInfoData.value = TreasureFairyModel.getMyFairyInfo()
        }
    }

    fun loadSendFairyList(page: Int, pageSize: Int) {
        safeLaunch(onError = {
            sendFairyListData.value = ListResult.failed(page)
        }) {
            val list = TreasureFairyModel.getSendFairyList(page, pageSize)
            sendFairyListData.value = ListResult.success(list, page)
        }
    }

    fun loadTestFairyRecord(page: Int, pageSize: Int) {
        safeLaunch(onError = {
            testFairyRecordData.value = ListResult.failed(page)
        }) {
            val list = TreasureFairyModel.getTestFairyRecordList(page, pageSize)
            testFairyRecordData.value = ListResult.success(list, page)
        }
    }

    fun loadDrawInfo() {
        safeLaunch(onError = {
            drawInfoData.value = null
        }) {
            drawInfoData.value = TreasureFairyModel.getDrawInfo()
        }
    }

    fun loadPrizeInfoList() {
        safeLaunch(onError = {
            prizeInfoData.value = null
        }) {
            prizeInfoData.value = TreasureFairyModel.getPrizeInfoList()
        }
    }

    /**
     * Clears the slots and both trial results, then zeroes selectedNum on every low and middle
     * elf. The same MyFairyInfo object is reassigned so that lists bound to it refresh. If no
     * fairy info is loaded yet, it stays null.
     */
    fun resetSelection() {
        selectedFairiesData.value = null
        advancedTestResultData.value = null
        primaryTestResultData.value = null
        myFairyInfoData.value = myFairyInfoData.value?.apply {
            lowElves?.forEach { it.selectedNum = 0 }
            middleElves?.forEach { it.selectedNum = 0 }
        }
    }

    /**
     * Rejects the pick when all three slots are full, when none of this fairy is owned, or when
     * every owned copy is already in a slot. Example: elfNum 2 with one copy already placed gives
     * expectedNum 2, which is accepted; a third pick gives 3, which exceeds 2 and is rejected.
     */
    fun selectFairy(fairyInfo: FairyInfo) {
        val fairies = selectedFairiesData.value ?: SparseArray()
        val size = fairies.size()
        if (size >= 3) {
            toast("试炼炉已满!")
            return
        }
        if (fairyInfo.elfNum == 0) {
            toast("你还未捕捉到该精灵")
            return
        }
        var expectedNum = 0
        for (i in 0 until size) {
            if (fairies.valueAt(i).elfId == fairyInfo.elfId) {
                ++expectedNum
            }
        }
        if (++expectedNum > fairyInfo.elfNum) {
            toast("精灵数量不足")
            return
        }
        // selectedNum is set to the new total, counting this pick, only after the fairy is stored,
        // so a rejected pick leaves the count unchanged.
        fairies.put(fairies.findEmptySlot(), fairyInfo)
        fairyInfo.selectedNum = expectedNum
        selectedFairiesData.value = fairies
    }

    /**
     * Reports success or failure through the same sendFairyResult Event as sendFairy, so one
     * observer serves both actions. Unlike sendFairy, it does not reload my fairy info.
     */
    fun askForFairy(elfId: Long, targetUid: Long) {
        safeLaunch(onError = {
            sendFairyResultData.value = Event(false)
            toast(it.message)
        }) {
            TreasureFairyModel.askForFairy(elfId, targetUid)
            sendFairyResultData.value = Event(true)
            toast("已向好友发送索要信息")
        }
    }

    /**
     * On success it posts true and then reloads my fairy info, because the owned counts change
     * after gifting.
     */
    fun sendFairy(elfId: Long, targetUid: Long) {
        safeLaunch(onError = {
            sendFairyResultData.value = Event(false)
            toast(it.message)
        }) {
            TreasureFairyModel.sendFairy(elfId, targetUid)
            sendFairyResultData.value = Event(true)
            toast("赠送成功!")

            myFairyInfoData.value = TreasureFairyModel.getMyFairyInfo()
        }
    }

    /**
     * Requires exactly three filled slots. The returned Boolean reflects only that precheck, since
     * the trial request runs asynchronously and its outcome arrives later through the result
     * LiveData.
     */
    fun testFairy(level: Int): Boolean {
        val fairies = selectedFairiesData.value ?: SparseArray()
        val size = fairies.size()
        if (size != 3) {
            toast("精灵数量不足")
            return false
        }
        safeLaunch(onError = {
            if (level == 2) {
                advancedTestResultData.value = null
            } else {
                primaryTestResultData.value = null
            }
            toast(it.message)
        }) {
            val param = FairyTestParam().apply {
                // Adds one Compound of quantity 1 per slot, so a fairy placed twice appears as two
                // separate entries rather than one entry with quantity 2.
                for (i in 0 until fairies.size()) {
                    val fairyInfo = fairies.valueAt(i)
                    expendList.add(Compound(fairyInfo.elfId, 1))
                }
                this.level = level
            }
            val fairyInfo = TreasureFairyModel.testFairy(param)
            // Level 2 routes the result to advancedTestResultLive; any other level, success or
            // failure, goes to primaryTestResult.
            if (level == 2) {
                advancedTestResultData.value = fairyInfo.let { Event(it) }
            } else {
                primaryTestResultData.value = fairyInfo.let { Event(it) }
            }

            // Reloads the owned fairies after a trial, as the consumed fairies change the counts.
            // This does not clear the selection; resetSelection does that.
            loadMyFairyInfo()
        }
        return true
    }

    /**
     * Makes the same exchangeGift call as exchangeGift but posts to the debris LiveData, so the
     * two screens observe separate results. Like exchangeGift, it reloads my fairy info
     * afterwards.
     */
    fun debrisExchange(itemId: Long) {
        safeLaunch {
            debrisExchangedGiftData.value = TreasureFairyModel.exchangeGift(itemId).let { Event(it) }
            myFairyInfoData.value = TreasureFairyModel.getMyFairyInfo()
        }
    }
}
