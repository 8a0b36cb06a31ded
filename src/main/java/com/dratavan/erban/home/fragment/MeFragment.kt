/*
 * Builds the logged-in user's profile page. It shows the user's info, experience level, noble
 * badge and headwear, wallet balance, a grid of shortcut entries and a limited-time new-user
 * charge countdown. refreshUserAndWallet is the main data path: it fetches the current user and
 * stores it in userInfo, then calls bindUserInfo and loadUserExperience, and it loads the wallet
 * separately. EventBus, RxBus and IM relationship events either rebind from the cached login user
 * or trigger refreshUserInfo. Room-entry requests go through the presenter, whose results come
 * back as integer codes in onEvent2. Every view access goes through the nullable binding created
 * in onSetListener, so calls made before it exists change nothing.
 */
package com.dratavan.erban.home.fragment

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.trello.rxlifecycle3.android.FragmentEvent
import com.dratavan.erban.AppNavigator
import com.dratavan.erban.MainActivity
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.base.BaseMvpFragment
import com.dratavan.erban.broadcastercenter.BroadcasterHomeActivity
import com.dratavan.erban.common.widget.dialog.ConfirmDialog
import com.dratavan.erban.databinding.FragmentMeBinding
import com.dratavan.erban.decoration.view.DecorationStoreActivity
import com.dratavan.erban.defendteam.DefendTeamActivity
import com.dratavan.erban.hall.HallManager
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.home.activity.CollectionRoomActivity
import com.dratavan.erban.home.activity.VisitorListActivity
import com.dratavan.erban.home.adapter.MyClassifyAdapter
import com.dratavan.erban.home.presenter.MainFragmentPresenter
import com.dratavan.erban.home.view.HomeView
import com.dratavan.erban.module_hall.hall.activity.ModuleClanActivity
import com.dratavan.erban.module_hall.hall.activity.ModuleHallActivity
import com.dratavan.erban.newuserchargegift.NewUserChargeGiftDialog
import com.dratavan.erban.ui.patriarch.PatriarchModeActivity
import com.dratavan.erban.ui.pay.ChargeActivity
import com.dratavan.erban.ui.relation.AttentionListActivity
import com.dratavan.erban.ui.relation.FansListActivity
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.erban.ui.widget.recyclerview.decoration.SpacingDecoration
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.certification.CertificationModel
import com.dratavan.xchat_android_core.home.bean.BannerInfo
import com.dratavan.xchat_android_core.home.bean.HomeMyClassifyInfo
import com.dratavan.xchat_android_core.home.bean.HomeTagInfo
import com.dratavan.xchat_android_core.home.bean.TagListInfo
import com.dratavan.xchat_android_core.level.UserLevelVo
import com.dratavan.xchat_android_core.manager.IMNetEaseManager
import com.dratavan.xchat_android_core.manager.RelationShipEvent
import com.dratavan.xchat_android_core.noble.NobleProtocol
import com.dratavan.xchat_android_core.noble.NobleUtil
import com.dratavan.xchat_android_core.pay.PayModel
import com.dratavan.xchat_android_core.pay.bean.WalletInfo
import com.dratavan.xchat_android_core.room.bean.RoomInfo
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.user.bean.UserExpInfo
import com.dratavan.xchat_android_core.user.bean.UserInfo
import com.dratavan.xchat_android_core.user.event.LoginUserInfoUpdateEvent
import com.dratavan.xchat_android_core.user.event.VisitorUnreadCountEvent
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils
import com.dratavan.xchat_android_core.utils.Logger
import com.dratavan.xchat_android_core.utils.StarUtils
import com.dratavan.xchat_android_core.utils.net.BeanObserver
import com.dratavan.xchat_android_library.base.annotation.BindPresenter
import com.dratavan.xchat_android_library.rxbus.RxBus
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindPresenter(MainFragmentPresenter::class)
class MeFragment : BaseMvpFragment<HomeView, MainFragmentPresenter>(), View.OnClickListener, HomeView {
    /**
     * Last user loaded by refreshUserAndWallet or taken from the login cache; click handlers,
     * bindUserInfo and refreshUserInfo do nothing while it is null.
     */
    private var userInfo: UserInfo? = null    // 用户信息
    private var binding: FragmentMeBinding? = null
    /**
     * Holds the running new-user charge countdown so a rebind can dispose it before starting a new
     * one, and two timers never update the same view.
     */
    private var countdownDisposable: Disposable? = null
    /**
     * Backing list for the shortcut grid: five fixed entries plus up to three that the HallManager
     * observer adds or removes.
     */
    private var classifyInfos: MutableList<HomeMyClassifyInfo>? = null
    private var classifyAdapter: MyClassifyAdapter? = null


    /**
     * Fills the level name, the experience still needed and the progress bar, using the uid of the
     * current userInfo. Missing values fall back to "LV0" and 0; for example, next 500 and amount
     * 320 give a text of 180 and a bar at 320 of 500. The progress is capped at max so the bar
     * never overflows.
     */
    private fun loadUserExperience() {
        userInfo?.run {
            UserModel.get().getUserExper(uid)
                .compose<UserExpInfo>(bindToLifecycle())
                .subscribe(object : BeanObserver<UserExpInfo>() {
                    override fun onSuccess(userExper: UserExpInfo) {
                        binding?.tvLevelName?.text = userExper.userLevelExperience?.levelExperience?.levelName ?: "LV0"
                        val nextAmount = userExper.userLevelExperience?.nextLevelExperience?.amount ?: 0
                        val amount = userExper.userLevelExperience?.amount ?: 0
                        binding?.tvUpgradeExperience?.text = getString(R.string.me_need_experience_upgrades, nextAmount - amount)
                        binding?.pbLevel?.max = nextAmount
                        binding?.pbLevel?.progress = amount.coerceAtMost(nextAmount)
                    }

                    override fun onErrorMsg(error: String) {
                    }
                })
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onVisitorUnreadCountEvent(event: VisitorUnreadCountEvent) {
    }

    /**
     * Rebinds from the cached login user on the main thread, without a network request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginUserInfoUpdateEvent(event: LoginUserInfoUpdateEvent?) {
        userInfo = UserModel.get().cacheLoginUserInfo
        bindUserInfo()
    }

    /**
     * Only relationship event code 2 refreshes the user; all other codes are ignored.
     */
    private fun handleRelationShipEvent(relationShipEvent: RelationShipEvent) {
        if (relationShipEvent.event == 2) {
            refreshUserInfo()
        }
    }

    /**
     * Shows a progress dialog before asking the presenter to create or enter the room; onEvent2
     * dismisses it when the presenter answers.
     */
    private fun showWaitingAndRequest() {
        baseActivity.dialogManager.showProgressDialog(activity, baseActivity.getString(R.string.waiting_text))
        mvpPresenter?.createOrEnterRoom()
    }

    /**
     * Gates entry to the user's own room. A missing cached user or a certified one proceeds at
     * once. Type 1 offers only the certification page, so cancelling goes nowhere. Type 2 lets
     * cancel continue into the room. Type 0 and any other type proceed without a dialog.
     */
    private fun checkCertification() {
        val userInfo = UserModel.get().cacheLoginUserInfo
        if (userInfo == null || userInfo.isCertified) {
            showWaitingAndRequest()
        } else {
            val certificationType = CertificationModel.get().certificationType
            when (certificationType) {
                1 -> {
                    dialogManager.showOkCancelDialog(
                        buildCertificationTip(),
                        getString(R.string.go_to_certification),
                        object : ConfirmDialog.OkListener {
                            override fun onOk() {
                                CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage())
                            }
                        }
                    )
                }
                2 -> {
                    dialogManager.showOkCancelDialog(
                        buildCertificationTip(),
                        getString(R.string.go_to_certification),
                        object : ConfirmDialog.ConfirmListener {
                            override fun onOk() {
                                CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage())
                            }

                            override fun onCancel() {
                                showWaitingAndRequest()
                            }
                        }
                    )
                }
                0 -> {
                    showWaitingAndRequest()
                }
                else -> showWaitingAndRequest()
            }
        }
    }

    //刷新用户信息
    private fun refreshUserInfo() {
        // Requests an update of the current user only when one is loaded. The returned stream's
        // result is ignored, and this method does not rebind any views itself.
        if (userInfo != null) {
            UserModel.get().updateCurrentUserInfo().subscribe()
        }
    }

    /**
     * Pushes userInfo into the binding and sets up the ID text with its copy actions. It then
     * chooses the noble and headwear display, the constellation, the anchor entrance, the
     * parent-mode or normal layout and the level badges. Each call resets these views, so repeated
     * calls leave no stale state.
     */
    private fun bindUserInfo() {
        userInfo?.run {
            binding?.setUserInfo(this)
            binding?.tvUserId?.text = String.format(Locale.getDefault(), getString(R.string.text_user_id), erbanNo.toString())
            binding?.tvUserId?.setOnLongClickListener {
                copyText(erbanNo.toString())
                return@setOnLongClickListener true
            }
            binding?.ivCopyId?.setOnClickListener {
                copyText(erbanNo.toString())
            }

            // noble
            val nobleInfo = nobleInfo
            // Made visible on every bind, which restores the headwear that RxBus code 145 hides.
            binding?.ivHeadWear?.visibility = View.VISIBLE
            // Three cases: an owned headwear, with the effect URL preferred over pic and a noble
            // badge only if noble info exists; noble info only, where the noble's own headwear and
            // badge are shown; or neither, where both are cleared.
            if (userHeadwear != null) {
                // Clears the previous image first so an old headwear doesn't show while the new
                // one loads.
                binding?.ivHeadWear?.setImageDrawable(null)
                if (nobleInfo != null) {
                    //展示等级
                    binding?.ivNobleBadge?.visibility = View.VISIBLE
                    val resource = NobleUtil.getBadgeByLevel(nobleInfo.level)
                    NobleUtil.loadResource(resource, binding?.ivNobleBadge)
                } else {
                    binding?.ivNobleBadge?.visibility = View.GONE
                }
                NobleUtil.loadHeadWear(userHeadwear?.effect ?: userHeadwear?.pic, binding?.ivHeadWear)
            } else if (nobleInfo != null) {
                //展示等级
                binding?.ivNobleBadge?.visibility = View.VISIBLE
                val resource = NobleUtil.getBadgeByLevel(nobleInfo.level)
                NobleUtil.loadResource(resource, binding?.ivNobleBadge)

                //展示爵位头饰
                binding?.ivHeadWear?.setImageDrawable(null)
                val headWear = nobleInfo.headWear
                NobleUtil.loadResource(headWear, binding?.ivHeadWear)
            } else {
                binding?.ivHeadWear?.setImageDrawable(null)
                binding?.ivNobleBadge?.visibility = View.GONE
            }
            //设置星座
            binding?.tvConstellation?.text = StarUtils.getConstellation(Date(birth))
            binding?.ivBroadcasterCenterEntrance?.visibility = if (isAnchor) View.VISIBLE else View.GONE
            // Parent mode swaps in its own layout and always hides the new-user charge entry; the
            // normal layout decides that entry through updateLimitChargeView.
            if (isParentMode) {
                binding?.flParentMode?.visibility = View.VISIBLE
                binding?.llNormalMode?.visibility = View.GONE
                binding?.dlNewUserCharge?.visibility = View.GONE  //新用户首充入口
            } else {
                binding?.flParentMode?.visibility = View.GONE
                binding?.llNormalMode?.visibility = View.VISIBLE
                updateLimitChargeView(this)
            }

            showLevelBadges(userLevelVo)
        }
    }

    /**
     * Hides both badges first so that a null vo or empty URLs leave nothing from a previous user,
     * then shows each badge only when its URL is non-empty.
     */
    private fun showLevelBadges(vo: UserLevelVo?) {
        binding?.ivCharmLevel?.visibility = View.GONE
        binding?.ivExperLevel?.visibility = View.GONE
        vo?.run {
            val expUrl = experUrl
            val charmUr = charmUrl
            if (!TextUtils.isEmpty(expUrl)) {
                binding?.ivExperLevel?.visibility = View.VISIBLE
                ImageLoader2.loadImageIfAlive(mContext, expUrl, binding?.ivExperLevel)
            }
            if (!TextUtils.isEmpty(charmUr)) {
                binding?.ivCharmLevel?.visibility = View.VISIBLE
                ImageLoader2.loadImageIfAlive(mContext, charmUr, binding?.ivCharmLevel)
            }
        }
    }


    /**
     * Starts the first data load and subscribes to noble and relationship events in
     * mCompositeDisposable. It then builds the shortcut grid with four columns and its click
     * routing, and observes hall state to adjust the conditional entries.
     */
    override fun initiate() {
        classifyInfos = arrayListOf()
        refreshUserAndWallet()
        RxBus.subscribe(NobleProtocol::class.java, mCompositeDisposable) {
            // Noble protocol codes 142 and 143 refresh the user; 145 hides the badge and headwear
            // until the next bind.
            when (it.second) {
                142, 143 ->
                    refreshUserInfo()
                145 -> {
                    binding?.ivNobleBadge?.visibility = View.GONE
                    binding?.ivHeadWear?.visibility = View.GONE
                }
            }
        }
        mCompositeDisposable.add(IMNetEaseManager.get().getRelationShipEventObservable().subscribe
        {
            handleRelationShipEvent(it)
        })

        classifyInfos?.run {
            // Entries are routed by their label text in the click listener below, so a label
            // changed here must also change there.
            add(HomeMyClassifyInfo("我的房间", R.drawable.ic_my_room))
            add(HomeMyClassifyInfo("个性装扮", R.drawable.ic_dress_up))
            add(HomeMyClassifyInfo("访客记录", R.drawable.ic_visitor_record))
            add(HomeMyClassifyInfo("邀请好友", R.drawable.ic_invite_friends))
            add(HomeMyClassifyInfo("守护团", R.drawable.ic_guard_group))
        }

        classifyAdapter = MyClassifyAdapter()
        binding?.rvClassify?.layoutManager = GridLayoutManager(mContext, 4)
        binding?.rvClassify?.adapter = classifyAdapter
        binding?.rvClassify?.addItemDecoration(SpacingDecoration(ScreenUtil.dip2px(10f), ScreenUtil.dip2px(18f), false))

        // Dispatches on the clicked entry's name; a name with no matching branch does nothing.
        classifyAdapter?.setOnItemClickListener { _, _, position ->
            when (classifyAdapter?.data?.get(position)?.name) {
                "我的房间" -> {
                    StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_ME_INTO_MY_ROOM_CLICK, "我页_进入我的房间")
                    checkCertification()
                }
                "个性装扮" -> DecorationStoreActivity.start(mContext, 0)
                "访客记录" -> {
                    // Posts a sticky zero count before opening the list so later subscribers see
                    // the reset value.
                    EventBus.getDefault().postSticky(VisitorUnreadCountEvent(0))
                    VisitorListActivity.start(mContext)
                }
                "邀请好友" -> CommonWebViewActivity.start(mContext, UriProvider.getShareUrl())

                "守护团" -> DefendTeamActivity.start(mContext, AuthModel.get().currentUid)

                "我的公会" -> ModuleHallActivity.openMyHall(mContext)
                "我的家族" -> ModuleClanActivity.startMyClan(mContext)
                "牌照房流水" -> CommonWebViewActivity.start(mContext, UriProvider.getHallIncomeUrl())
            }
        }

        // Runs on each hall-state change. Role 1 adds the income entry, hasHall adds the guild
        // entry and clan membership adds the family entry; otherwise each is removed. The contains
        // and remove checks rely on HomeMyClassifyInfo equality, so repeated callbacks add nothing
        // new while that equality matches identical entries.
        HallManager.getInstance().observeHasHall(this) { hasHall ->
            val role = HallManager.getInstance().getRoleType()
            if (role == 1) {
                if (classifyInfos?.contains(HomeMyClassifyInfo("牌照房流水", R.drawable.ic_house_flow)) == false)
                    classifyInfos?.add(HomeMyClassifyInfo("牌照房流水", R.drawable.ic_house_flow))
            } else {
                classifyInfos?.remove(HomeMyClassifyInfo("牌照房流水", R.drawable.ic_house_flow))
            }

            if (hasHall == true) {
                if (classifyInfos?.contains(HomeMyClassifyInfo("我的公会", R.drawable.ic_my_guild)) == false)
                    classifyInfos?.add(HomeMyClassifyInfo("我的公会", R.drawable.ic_my_guild))
            } else {
                classifyInfos?.remove(HomeMyClassifyInfo("我的公会", R.drawable.ic_my_guild))
            }

            if (HallManager.getInstance().isInClan()) {
                if (classifyInfos?.contains(HomeMyClassifyInfo("我的家族", R.drawable.ic_my_family)) == false)
                    classifyInfos?.add(HomeMyClassifyInfo("我的家族", R.drawable.ic_my_family))
            } else {
                classifyInfos?.remove(HomeMyClassifyInfo("我的家族", R.drawable.ic_my_family))
            }

            // Hands the whole list back to the adapter so additions and removals show up.
            classifyAdapter?.setNewData(classifyInfos)
        }
    }

    /**
     * Receives presenter results and dismisses the waiting dialog first. Codes 1 and 4 open the
     * room by uid from a RoomInfo in args[0]. Code 2 shows a new progress dialog and asks the
     * presenter to exit and then open by room type. Code 3 toasts a String message. Code 5 joins a
     * room by String id only when the host is MainActivity; other codes are ignored.
     */
    override fun onEvent2(event: Int, vararg args: Any?) {
        baseActivity.dialogManager.dismissDialog()
        when (event) {
            1 -> {
                val roomInfo = args[0] as RoomInfo
                AVRoomActivity.startRoom(activity, roomInfo.uid)
            }
            2 -> {
                val roomInfo = args[0] as RoomInfo
                baseActivity.dialogManager.showProgressDialog(activity, "请稍后...")
                mvpPresenter?.exitRoomThenOpen(roomInfo.type)
            }
            3 -> {
                val s = args[0] as String
                baseActivity.toast(s)
            }
            4 -> {
                val roomInfo = args[0] as RoomInfo
                AVRoomActivity.startRoom(activity, roomInfo.uid)
            }
            5 -> {
                if (activity is MainActivity) {
                    if (args.isNotEmpty() && args[0] is String) {
                        (activity as MainActivity?)?.joinPmRoom(args[0] as String)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onSetListener() {
        // The only place the binding is created; it also registers this fragment as the click
        // handler for the layout's click bindings.
        binding = DataBindingUtil.bind(mView)
        binding?.setClick(this)
    }

    override fun getRootLayoutId(): Int = R.layout.fragment_me

    override fun onFindViews() {

    }

    /**
     * Routes the layout's clicks by view id. Entries that need the user's uid do nothing while
     * userInfo is null, and ids with no branch are ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cs_account -> {
                val intent = Intent(mContext, ChargeActivity::class.java)
                startActivity(intent)
            }
            R.id.cs_gold -> {
                CommonWebViewActivity.start(mContext, UriProvider.getUserLevelUrl())
            }
            R.id.ll_collect_room -> {
                CollectionRoomActivity.start(mContext)
            }
            R.id.rl_user_info, R.id.iv_user_head -> //用户基本信息
            {
                userInfo?.apply {
                    AppNavigator.openUserInfo(mContext, uid)
                }
            }
            R.id.iv_edit -> {
                userInfo?.apply {
                    AppNavigator.openUserInfoModify(mContext, uid)
                }
            }
            R.id.me_item_certification -> CommonWebViewActivity.start(mContext, UriProvider.getTutuRealNamePage())
            R.id.tv_user_attention_text, R.id.tv_user_attentions -> {
                startActivity(Intent(mContext, AttentionListActivity::class.java))
            }
            R.id.tv_user_fan_text, R.id.tv_user_fans -> {
                startActivity(Intent(mContext, FansListActivity::class.java))
            }
            R.id.me_item_setting, R.id.me_item_setting_pm -> AppNavigator.openSettings(mContext)
            R.id.iv_broadcaster_center_entrance -> {
                BroadcasterHomeActivity.start(mContext)
            }
            R.id.me_item_patriarch -> {
                val intent = Intent(activity, PatriarchModeActivity::class.java)
                startActivity(intent)
            }
            R.id.ll_pm_mode -> PatriarchModeActivity.launch(mContext)
            R.id.fl_new_user_charge -> {
                NewUserChargeGiftDialog.start(mContext)
                StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_USERCENTER_NUGIFT_POP_CLICK, "usercenter_nugift_pop_click")
            }
        }
    }

    override fun onCreate(arguments: Bundle?) {
        super.onCreate(arguments)
        // Registration pairs with the unregister in onDestroy; the @Subscribe methods only receive
        // events between those two calls.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Reloads the user and wallet each time the fragment is shown again after being hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshUserAndWallet()
        }
    }

    override fun onResume() {
        super.onResume()
        // A user flagged isReview also gets refreshUserInfo before the regular reload.
        userInfo?.let {
            if (it.isReview) {
                refreshUserInfo()
            }
        }
        refreshUserAndWallet()
    }

    override fun showBanners(bannerInfos: List<BannerInfo>) = Unit

    override fun showHomeTags(tagInfos: List<HomeTagInfo>) = Unit

    override fun showTagList(tagListInfoList: List<TagListInfo>) = Unit

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Copies the text as plain text and confirms with a toast. Any failure, including a null
     * context making the cast throw, is logged and its message shown as a toast instead.
     */
    private fun copyText(text: String) {
        try {
            val clipboardManager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", text)
            clipboardManager.setPrimaryClip(clipData)
            toast("已复制")
        } catch (e: Exception) {
            Logger.info("copyText", e.toString())
            toast(e.toString())
        }
    }

    /**
     * Colors the last four characters of the certification tip with the app color, so the string
     * resource must be at least four characters long or setSpan gets a negative start.
     */
    private fun buildCertificationTip(): SpannableStringBuilder {
        val tips = getString(R.string.tips_need_to_certification)
        val style = SpannableStringBuilder(tips)
        style.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.appColor)),
            tips.length - 4,
            tips.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return style
    }

    /**
     * 新人礼包入口ui更新
     */
    private fun updateLimitChargeView(userInfo: UserInfo) {
        // The countdown runs in whole minutes, rounded up by the +1. For example, 150000 ms left
        // gives 150 s, then 2 min, then 3, so ticks come at 0, 1 and 2 minutes before completion
        // hides the entry. With 30000 ms past the end, integer division gives 0 and +1 gives 1, so
        // the entry is shown but the first tick hides it. With 90000 ms past, the result is 0 and
        // the entry is hidden at once.
        if (userInfo.isShowLimitCharge) {
            val currentTime = CurrentTimeUtils.getCurrentTime()
            val minute = ((userInfo.limitChargeEndTime - currentTime) / 1000 / 60) + 1
            if (minute <= 0) {
                binding?.dlNewUserCharge?.visibility = View.GONE
                return
            }
            binding?.dlNewUserCharge?.visibility = View.VISIBLE
            countdownDisposable?.dispose()
            // Emits immediately and then every minute, and stops when the view is destroyed. Ticks
            // update the label from the real remaining milliseconds rather than the tick count,
            // and completion or an error hides the entry.
            countdownDisposable = Observable.intervalRange(0, minute, 0, 1, TimeUnit.MINUTES)
                .compose(bindUntilEvent<Long>(FragmentEvent.DESTROY_VIEW))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    // Clears the flag on the shared UserInfo object so a later bind of the same
                    // object doesn't show the entry again.
                    userInfo.isShowLimitCharge = false
                    binding?.dlNewUserCharge?.visibility = View.GONE
                }
                .subscribe({
                    val millsLeft = userInfo.limitChargeEndTime - CurrentTimeUtils.getCurrentTime()
                    if (millsLeft <= 0) {
                        userInfo.isShowLimitCharge = false
                        binding?.dlNewUserCharge?.visibility = View.GONE
                    } else {
                        binding?.tvLimitChargeTime?.text = TimeUtil.getElapseTimeForNewUserCharge(millsLeft)
                    }
                }, {
                    binding?.dlNewUserCharge?.visibility = View.GONE
                    it.printStackTrace()
                })
            // Reports an exposure event each time the entry is shown with a live countdown,
            // including on every rebind.
            StatisticManager.Instance().onEvent(StatisticsProtocol.Event.EVENT_USERCENTER_NUGIFT_POP_SHOW, "新人专享礼物入口曝光")
        } else {
            binding?.dlNewUserCharge?.visibility = View.GONE
        }
    }

    /**
     * Reloads the user and wallet independently; each result updates only its own views. The user
     * result goes through bindUserInfo, then loadUserExperience, which uses the uid just stored.
     */
    @SuppressLint("CheckResult")
    private fun refreshUserAndWallet() {
        UserModel.get().getCurrentUserInfo()
            .compose<UserInfo>(bindToLifecycle())
            .subscribe { it ->
                userInfo = it
                bindUserInfo()
                loadUserExperience()
            }

        PayModel.get().getWalletInfo(AuthModel.get().currentUid)
            .subscribe(object : SingleObserver<WalletInfo> {
                override fun onSubscribe(d: Disposable) {
                    // Adding the disposable to mCompositeDisposable ties the wallet request to the
                    // fragment's disposables, since this stream is not bound to the lifecycle like
                    // the user request.
                    mCompositeDisposable.add(d)
                }

                override fun onSuccess(t: WalletInfo) {
                    // Shows the wallet's diamondNum through the charge_gold format string.
                    binding?.tvGold?.text = getString(R.string.charge_gold, t.diamondNum)
                }

                override fun onError(e: Throwable) {
                }
            })
    }
}
