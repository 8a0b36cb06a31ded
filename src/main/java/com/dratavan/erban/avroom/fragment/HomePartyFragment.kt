/*
 * Runs the top bar of a party voice room and embeds a HomePartyRoomFragment in R.id.container for
 * the rest of the room UI. The top bar covers the title, lock icon, ID, online count, follow
 * button, top-three contributor avatars, guard-team name and background. onInitArguments reads the
 * room uid and minimized flag, onCreate builds the child with that flag and registers with
 * EventBus, onFindViews binds the layout, and initiate attaches the child and subscribes to chat
 * room events. Most room state is read from the shared AvRoomDataManager singleton: ENTER_ROOM and
 * ROOM_INFO_UPDATE events redraw from it, and EventBus events refresh the rankings, follow icon
 * and gift effect. Network calls are bound to the fragment lifecycle, so their results are not
 * handled after it ends.
 */
package com.dratavan.erban.avroom.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import androidx.databinding.DataBindingUtil
import cn.sharesdk.framework.Platform
import com.netease.nim.uikit.common.util.string.StringUtil
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.trello.rxlifecycle3.android.FragmentEvent
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.avroom.activity.RoomOnlineUserActivity
import com.dratavan.erban.avroom.dialog.ExitRoomRecommendDialog
import com.dratavan.erban.avroom.seat.RoomSeatIndex
import com.dratavan.erban.base.BaseMvpActivity
import com.dratavan.erban.common.widget.dialog.ConfirmDialog
import com.dratavan.erban.databinding.FragmentHomePartyBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.ui.widget.ActionSheetItem
import com.dratavan.erban.ui.widget.ShareDialog
import com.dratavan.erban.utils.NickFormatter
import com.dratavan.xchat_android_core.home.bean.BannerInfo
import com.dratavan.xchat_android_core.home.event.FollowRoomEvent
import com.dratavan.xchat_android_core.home.model.CollectionRoomModel
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment
import com.dratavan.xchat_android_core.im.custom.bean.RoomInfoAttachment
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.manager.IMNetEaseManager
import com.dratavan.xchat_android_core.manager.RoomEvent
import com.dratavan.xchat_android_core.praise.PraiseModel
import com.dratavan.xchat_android_core.room.bean.RoomContributeDataInfo
import com.dratavan.xchat_android_core.room.bean.RoomInfo
import com.dratavan.xchat_android_core.room.model.RoomContributeListModel
import com.dratavan.xchat_android_core.room.queuing_mic.event.HasAnimationEffect
import com.dratavan.xchat_android_core.share.ShareModel
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.user.bean.UserInfo
import com.dratavan.xchat_android_core.utils.LogUtils
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils
import com.dratavan.xchat_android_core.utils.net.RxHelper
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.utils.ToastUtils
import io.reactivex.SingleSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * <p> 首页Party房 </p>
 *
 */
class HomePartyFragment : AbsRoomFragment(), View.OnClickListener, ShareDialog.OnShareListener {

    /**
     * Read from the "ROOM_UID" argument, 0 when absent, and sent as the target of follow requests.
     */
    private var roomUid: Long = 0L
    /**
     * True when a minimized room is reopened; initiate then redraws background and room info from
     * cached data at once, and the child fragment is built with the same flag.
     */
    private var isRoomMin = false
    /**
     * Owner profile from the last successful loadRoomOwner request.
     */
    private var ownerInfo: UserInfo? = null
    /**
     * Created in onCreate; public methods that may run before that check isInitialized first.
     */
    private lateinit var roomFragment: HomePartyRoomFragment
    /**
     * Set in onFindViews; showRoomBackground checks that it is initialized, while the other uses
     * assume it already is.
     */
    private lateinit var binding: FragmentHomePartyBinding
    /**
     * Kept so that a later showShareDialog call can dismiss a dialog that is still showing before
     * it creates a new one.
     */
    private var shareDialog: ShareDialog? = null
    private val emptyArgs = arrayOf("")

    /**
     * "1" while the user is not a fan of the room and "2" once they are, set by updateRoomInfo and
     * after each successful follow; it is sent as the request type to followRoom and stays empty
     * until updateRoomInfo runs.
     */
    private var followType = ""
    @SuppressLint("CheckResult")
    private fun loadDefendTeamInfo(){
        // The guard team is only requested for single rooms; any other room type just hides the
        // label without a request.
        if (AvRoomDataManager.get().isSingleRoom()){//是否单人
            RoomContributeListModel.get().defendTeamInfo
                    .compose(bindToLifecycle())
                    .compose(RxHelper.handleBeanData())
                    .subscribe { info->
                        val isHave = info.isHave
                        // The name is shown only when the response says a team exists and carries
                        // the owner DTO; a null name falls back to an empty string.
                        if (isHave&&info.guardsTeamOwnerInfoDto!=null){
                            binding.tvDefendTeamName.visibility = View.VISIBLE
                            binding.tvDefendTeamName.text = info.guardsTeamOwnerInfoDto?.guardsName?:""
                        }else{
                            binding.tvDefendTeamName.visibility = View.GONE
                            binding.tvDefendTeamName.text = "暂无守护团"
                        }

                    }
        }else{
            binding.tvDefendTeamName.visibility = View.GONE
        }
    }
    @SuppressLint("CheckResult")
    fun loadContributionRanking() {
        // Single rooms rank by month and all other rooms by day; errors are only printed, so the
        // avatars keep their previous images.
        val rankType = if (AvRoomDataManager.get().isSingleRoom()) "month" else "day"
        RoomContributeListModel.get().getSingleRoomRanking(1,rankType)
                .compose(bindToLifecycle())
                .compose(RxHelper.handleBeanData())
                .subscribe({ roomContributeDataInfo -> updateRankings(roomContributeDataInfo) }, { it.printStackTrace() })
    }

    private fun updateRankings(roomContributeDataInfo: RoomContributeDataInfo) {
        // The three avatar slots are filled in rank order, and a slot with no entry gets the
        // default avatar, so stale images from an earlier load are replaced. With two rankings,
        // slots 0 and 1 load avatars and slot 2 shows default_avatar.
        val list = listOf(binding.ivRank0Home, binding.ivRank1Home, binding.ivRank2Home)

        val rankList = roomContributeDataInfo.rankings
        list.forEachIndexed { index, imageView ->
            if (rankList.size > index) {
                ImageLoader.loadAvatar(imageView, rankList[index].avatar)

            } else {
                imageView.setImageResource(R.drawable.default_avatar)
            }
        }
    }

    fun showBanners(dialogInfos: List<BannerInfo>) {
        // Banners that arrive before the child fragment exists or is attached are dropped.
        if (::roomFragment.isInitialized && roomFragment.isAdded) {
            roomFragment.setBanners(dialogInfos)
        }
    }

    fun showRoomBackground(info: RoomInfo? = null) {
        // Does nothing until onFindViews has bound the layout; with no argument, null room info is
        // passed on.
        if (::binding.isInitialized) {
            AVRoomActivity.loadRoomBackground(mContext, info, binding.svgaImageViewBg, emptyArgs)
        }
    }

    fun showShareDialog() {
        // Only one share dialog is kept showing. Each call builds a fresh dialog with this
        // fragment as its listener and logs a share-click statistic.
        shareDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        shareDialog = ShareDialog(activity)
        shareDialog?.setOnShareListener(this)
        shareDialog?.show()
        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_SHARE_CLICK,
                "语音房_分享")
    }

    fun dismissGiftDialog() {
        if (::roomFragment.isInitialized) {
            roomFragment.dismissGiftDialog()
        }
    }

    fun updateRoomInfo(info: RoomInfo? = null) {
        (info ?: AvRoomDataManager.get().mCurrentRoomInfo)?.let {
            binding.setRoomInfo(it)
            refreshGiftEffect()
            binding.roomTitle.text = NickFormatter.format(it.title)
            if (!StringUtil.isEmpty(it.roomPwd)) {
                binding.roomTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.drawable.icon_room_lock, 0)
            } else {
                binding.roomTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            binding.tvFollowRoom.visibility = if (AvRoomDataManager.get().isRoomOwner()) View.GONE else View.VISIBLE
            followType = if (AvRoomDataManager.get().isRoomFans)"2" else "1"
            binding.tvFollowRoom.setBackgroundResource(if (AvRoomDataManager.get().isRoomFans) R.drawable.ic_have_collect else R.drawable.ic_collect)
            // The owner request runs after the rest of the bar is updated, so the ID and
            // good-number badge fill in later.
            loadRoomOwner()
        }
    }

    fun dismissRoomDialogs() {
        if (::roomFragment.isInitialized) {
            roomFragment.dismissDialogs()
        }
    }

    /**
     * A RoomSeatIndex event reloads both the contribution ranking and the guard-team name on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterRoomEvent(event: RoomSeatIndex) {
        //刷新贡献榜
        loadContributionRanking()
        loadDefendTeamInfo()
    }

    @SuppressLint("CheckResult")
    override fun initiate() {
        val transaction = childFragmentManager.beginTransaction()
        // commitAllowingStateLoss lets the child be attached even after the state has been saved,
        // at the cost of the transaction being lost if the fragment is later restored.
        transaction.replace(R.id.container, roomFragment).commitAllowingStateLoss()
        // A minimized room already has data, so its background and info are redrawn now; otherwise
        // only the background is drawn and the info waits for the ENTER_ROOM event.
        if (isRoomMin) {
            //回显房间
            showRoomBackground()
            updateRoomInfo()
        } else {
            AVRoomActivity.loadRoomBackground(mContext, AvRoomDataManager.get().mCurrentRoomInfo,
                    binding.svgaImageViewBg, emptyArgs)
        }

        // The subscription is disposed through bindToLifecycle, so events stop once the matching
        // lifecycle event passes.
        IMNetEaseManager.get().chatRoomEventObservable
                .compose(bindToLifecycle())
                .subscribe { roomEvent ->
                    onChatRoomEvent(roomEvent)
                }
    }

    override fun onOnlineCountChanged(onlineCount: Int) {
        super.onOnlineCountChanged(onlineCount)
        // The base class is told first, then the label is redrawn with its clamp to at least 1.
        setOnlineCount(onlineCount)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (::roomFragment.isInitialized) {
            // Forwards results so that requests started by the child fragment reach it.
            roomFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_follow_room -> followRoom2()
            R.id.room_more -> showMoreItems()
            R.id.room_back -> requireActivity().onBackPressed()
            // The ranking reload and the statistic run on every tap, but the dialog opens only
            // when none with the tag is already attached, so repeated taps do not stack dialogs.
            R.id.contribute_list -> {
                loadContributionRanking()
                if (AvRoomDataManager.get().isCpRoom()) {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_CP_ROOM_RANKING_LIST_CLICK, "房间榜")
                } else {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_MP_ROOM_RANKING_LIST_CLICK, "房间榜")
                }
                if (null != childFragmentManager.findFragmentByTag("dialog_fragment_room_rank")) {
                    return
                }
                val dialog = RoomRankDialogFragment.newInstance()
                dialog.show(childFragmentManager, "dialog_fragment_room_rank")
            }
            R.id.iv_room_share -> showShareDialog()
            // The ID label and the online count both open the online user list.
            R.id.room_id, R.id.room_nums -> RoomOnlineUserActivity.launch(activity)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The child gets whatever isRoomMin holds at this point and a back reference to this
        // fragment.
        roomFragment = HomePartyRoomFragment.newInstance(isRoomMin)
        roomFragment.setHomePartyFragment(this)
        // Registration is paired with the unregister call in onDestroy, so the @Subscribe methods
        // run only between the two.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onFindViews() {
        // The non-null assertion requires mView to be inflated from a data-binding layout.
        binding = DataBindingUtil.bind(mView)!!
        enableMarquee()

        // Super admins get the share button hidden as INVISIBLE, so it keeps its space in the bar.
        if (SuperAdminUtil.isSuperAdmin()) {//超级管理员，屏蔽分享
            binding.ivRoomShare.visibility = View.INVISIBLE
        } else {
            binding.ivRoomShare.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollowRoomEvent(followRoomEvent: FollowRoomEvent) {
        // Only the icon is redrawn here; followType keeps the value set by updateRoomInfo or
        // followRoom2.
        binding.tvFollowRoom.setBackgroundResource(if (AvRoomDataManager.get().isRoomFans) R.drawable.ic_have_collect else R.drawable.ic_collect)
    }


    override fun onInitArguments(argument: Bundle?) {
        super.onInitArguments(argument)
        argument?.let {
            // Missing keys default to 0 and false.
            roomUid = it.getLong("ROOM_UID", 0)
            isRoomMin = it.getBoolean("is_room_min", false)
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //清空房间UI数据
        binding.roomTitle.text = ""
        setRoomIdText(0, 0)
        setOnlineCount(0)
        roomFragment.onNewIntent(intent)
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        super.onResume()
        // The effect view runs only between onResume and the matching setResumed(false) in onStop.
        binding.roomEffectView.setResumed(true)
    }

    override fun onSetListener() {
        // Every listener routes to onClick, which dispatches on the view id.
        binding.roomMore.setOnClickListener(this)
        binding.roomId.setOnClickListener(this)
        binding.roomBack.setOnClickListener(this)
        binding.tvFollowRoom.setOnClickListener(this)
        binding.ivRoomShare.setOnClickListener(this)
        binding.roomNums.setOnClickListener(this)
        binding.roomLayout.setOnClickListener(this)
    }


    override fun onStop() {
        super.onStop()
        binding.roomEffectView.setResumed(false)
    }

    @SuppressLint("CheckResult")
    override fun onSharePlatformClick(platform: Platform) {
        // Nothing happens without a current room. Otherwise the owner's profile is fetched so
        // their erbanNo can go into the share, the loading dialog is dismissed on success or
        // failure, and the result or the error message is toasted.
        AvRoomDataManager.get().mCurrentRoomInfo?.let {
            UserModel.get().getUserInfo(it.uid)
                    .flatMap {userInfo ->
                        shareRoomToPlatform(platform, it, userInfo)
                    }
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .doFinally { dismissDialog() }
                    .subscribe(
                            { shareTitle -> showToast(shareTitle) }
                    ) { throwable -> showError(throwable) }
        }
    }


    private fun shareRoomToPlatform(platform: Platform, roomInfo: RoomInfo, userInfo: UserInfo): SingleSource<String> {
        // Passes the room's uid, title and avatar along with the owner's erbanNo.
        return ShareModel.get().shareRoom(platform, roomInfo.uid, userInfo.erbanNo, roomInfo.title, roomInfo.avatar)
    }

    private fun dismissDialog() {
        dialogManager.dismissDialog()
    }

    private fun showToast(shareTitle: String) {
        shareTitle.toast()
    }

    private fun showError(throwable: Throwable) {
        throwable.message.toast()
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_home_party
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        @JvmStatic
        fun newInstance3(roomUid: Long, isRoomMin: Boolean): HomePartyFragment {
            val fragment = HomePartyFragment()

            val args = Bundle()
            args.putLong("ROOM_UID", roomUid)
            args.putBoolean("is_room_min", isRoomMin)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 加载房间主人
     */
    @SuppressLint("CheckResult")
    private fun loadRoomOwner() {
        // Returns when there is no current room. On success it stores the owner, shows their
        // erbanNo as the ID and shows the good-number badge only for a pretty number; on failure
        // the ID shows "ID:0" and the badge is hidden.
        val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
        UserModel.get().getUserInfo(roomInfo.uid).compose(bindToLifecycle())
                .subscribe(
                        { userInfo ->
                            ownerInfo = userInfo
                            setRoomIdText(userInfo.erbanNo, roomInfo.onlineNum)
                            binding.ivGoodNumber.visibility = if (userInfo.isHasPrettyErbanNo) View.VISIBLE else View.GONE
                        }
                ) { throwable ->
                    setRoomIdText(0, roomInfo.onlineNum)
                    binding.ivGoodNumber.visibility = View.GONE
                }
        // This binding update runs at once, before the owner request completes.
        binding.setRoomInfo(roomInfo)
    }

    private fun setRoomIdText(roomId: Long, onlineNum: Int) {
        // A room number of 12345 gives "ID:12345"; onlineNum does not affect the text.
        val RoomId = "ID:" + roomId
        binding.roomId.text = RoomId
    }

    private fun enableMarquee() {
        try {
            val viewConfig = ViewConfiguration.get(context)
            // Reflection switches on the private fading-marquee flag of ViewConfiguration; if the
            // field is missing or not accessible, the exception is printed and setup continues.
            val field = viewConfig.javaClass.getDeclaredField("mFadingMarqueeEnabled")
            field.isAccessible = true
            field.set(viewConfig, true)
        } catch (e1: NoSuchFieldException) {
            e1.printStackTrace()
        } catch (e2: IllegalArgumentException) {
            e2.printStackTrace()
        } catch (e3: IllegalAccessException) {
            e3.printStackTrace()
        }

        // A TextView marquee only scrolls while the view is selected.
        binding.roomTitle.isSelected = true
    }

    @SuppressLint("CheckResult")
    private fun showMoreItems() {
        val items = ArrayList<ActionSheetItem>()
        // Exit goes through tryLeaveRoom's checks and ends in leaveRoomSilently, while minimize
        // goes through the activity's back handling. Both casts require the host to be an
        // AVRoomActivity.
        val toBackFuc: () -> Unit = {
            (requireActivity() as AVRoomActivity).leaveRoomSilently()
        }
        items.add(ActionSheetItem("退出房间") { tryLeaveRoom(toBackFuc) })
        items.add(ActionSheetItem("最小化房间") { minimizeRoom() })
        val dialog = (requireActivity() as BaseMvpActivity<*, *>).dialogManager
        // The sheet is shown only when the host activity has a dialog manager.
        if (dialog != null) {
            dialog.showActionSheet(items, "取消")
        }
    }

    /**
     * 最小化房间
     */
    private fun minimizeRoom() {
        (requireActivity() as AVRoomActivity).onBackPressed()
    }

    private fun sendRoomStateMessages() {
        // At most one tip is added. A room with the chat screen closed gets a custom
        // update-room-info message tied to the room id; otherwise a plain tip is added only when
        // animation effects are explicitly false, and null counts as neither.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().mCurrentRoomInfo!!.isCloseScreen) {
            val roomAttachment = RoomInfoAttachment(CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO, CustomAttachment.CUSTOM_MSG_UPDATE_ROOM_INFO_CLOSE_SCREEN)
            var tip = ChatRoomMessageBuilder.createChatRoomCustomMessage(AvRoomDataManager.get().roomId.toString(), roomAttachment)
            tip.content = "管理员已关闭聊天公屏"
            IMNetEaseManager.get().addCloseScreenMessages(tip)
        } else {

            if (AvRoomDataManager.get().mCurrentRoomInfo?.isHasAnimationEffect == false) {
                val tip = ChatRoomMessageBuilder.createTipMessage("")
                tip.content = "礼物特效"
                IMNetEaseManager.get().addCloseScreenMessages(tip)
            }

        }
    }

    private fun tryLeaveRoom(toBackFuc: () -> Unit) {
        // A user queued for the mic while queuing or PK mode is on must confirm that leaving
        // cancels the signup. Otherwise the recommend dialog runs the leave action from its exit
        // listener while the "show_exit_room_recommend_dialog" preference is true (the default),
        // and the user leaves at once when it is false.
        if ((AvRoomDataManager.get().isQueuingMicro || AvRoomDataManager.get().isOpenPKMode) && AvRoomDataManager.get().myIsInQueue) {
            showLeaveConfirm("退出房间将会取消你的报名,确定进行此操作?", toBackFuc)
        } else {
            val showExitRoomRecommendDialog = SharedPreferenceUtils.get("show_exit_room_recommend_dialog", true) as Boolean
            if (showExitRoomRecommendDialog) {
                val dialog = ExitRoomRecommendDialog.create()
                dialog.setExitListener { toBackFuc() }
                dialog.show(requireActivity())
            } else {
                toBackFuc()
            }
        }
    }


    private fun showLeaveConfirm(leaveWrongInfo: String, block: () -> Unit) {
        // The block runs only from the confirm listener, so cancelling keeps the user in the room.
        dialogManager.showOkCancelDialog(leaveWrongInfo, false, ConfirmDialog.ConfirmListener { block() })
    }

    private fun onChatRoomEvent(roomEvent: RoomEvent?) {
        // Null events are ignored, and event types other than the two below are only logged.
        if (roomEvent == null) {
            return
        }
        LogUtils.d(roomEvent.event.toString())
        when (roomEvent.event) {
            RoomEvent.ENTER_ROOM -> {
                // ENTER_ROOM also refreshes the online count and the state messages, while
                // ROOM_INFO_UPDATE only redraws the background and room info.
                setOnlineCount(AvRoomDataManager.get().mCurrentRoomInfo?.onlineNum ?: 0)
                sendRoomStateMessages()
                showRoomBackground(AvRoomDataManager.get().mCurrentRoomInfo)
                updateRoomInfo()
            }
            RoomEvent.ROOM_INFO_UPDATE -> {
                showRoomBackground(AvRoomDataManager.get().mCurrentRoomInfo)
                updateRoomInfo()
            }
        }
    }

    private fun refreshGiftEffect() {
        // While haveSelfChange is false and a current room exists, mIsNeedGiftEffect follows the
        // room's isHasAnimationEffect, with null treated as false; the binding's hidden flag is
        // then set from it in every case.
        if (!AvRoomDataManager.get().haveSelfChange && AvRoomDataManager.get().mCurrentRoomInfo != null) {
            AvRoomDataManager.get().mIsNeedGiftEffect = AvRoomDataManager.get().mCurrentRoomInfo?.isHasAnimationEffect
                    ?: false
        }
        binding.setHidden(AvRoomDataManager.get().mIsNeedGiftEffect)
    }

    @SuppressLint("SetTextI18n")
    private fun setOnlineCount(count: Int) {
        // Values below 1 display as 1: 0 gives "在线1" and 35 gives "在线35".
        binding.roomNums.text = "在线" + if (count < 1) 1 else count

    }

    @SuppressLint("CheckResult")
    private fun followRoom2(){
        // No request is sent without a current room. On success isRoomFans is flipped locally,
        // followType and the icon follow it, and the toast, room tip and statistic run only when
        // the user is now a fan; errors are toasted from doOnError.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) return

        CollectionRoomModel.get().followRoom(followType, roomUid)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError {
                    toast(it.message)
                }.subscribe({ _ ->
                    AvRoomDataManager.get().isRoomFans = !AvRoomDataManager.get().isRoomFans
                    followType = if (AvRoomDataManager.get().isRoomFans) "2" else "1"
                    binding.tvFollowRoom.setBackgroundResource(if (AvRoomDataManager.get().isRoomFans) R.drawable.ic_have_collect else R.drawable.ic_collect)
                    if (AvRoomDataManager.get().isRoomFans) {
                        ToastUtils.showShort("收藏成功!")
                        PraiseModel.get().setFollowRoomSuccessRoomTip(roomUid)
                        StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ROOM_FOLLOW_BUTTON_CLICK,
                                "语音房_收藏顶部按钮")
                    }
                }, { })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateHasAnimation(hasAnimationEffect: HasAnimationEffect) {
        // Any HasAnimationEffect event recomputes the gift-effect visibility from the current room
        // state.
        refreshGiftEffect()
    }


}
