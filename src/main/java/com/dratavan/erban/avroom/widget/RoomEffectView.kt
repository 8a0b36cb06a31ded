/*
 * Turns chat room events into full-screen animations over the room: vehicle entrance effects, gift
 * and magic effects, level-up and member-arrival banners, a dating result sequence, drawn gifts
 * and a wish-list effect. Every event enters through onRoomEvent, which is fed by a subscription
 * to the IM manager's room event stream; that subscription starts when the view is constructed and
 * ends in onDetachedFromWindow. Vehicle effects share carQueue and the playing flag. The head of
 * carQueue is the car on screen, and it is removed when its SVGA or VAP playback ends or fails.
 * Level-up and member-in notices each go into their own list, and an interval timer drains each
 * list at one notice per six seconds. Gift effects go straight to the gift view, and only while
 * the host has called setResumed(true).
 */
package com.dratavan.erban.avroom.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.coorchice.library.SuperTextView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.tencent.qgame.animplayer.util.ScaleType
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.avroom.helper.DatingEffectHelper
import com.dratavan.erban.common.callback.NameTextSource
import com.dratavan.erban.databinding.LayoutRoomEffectBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.ui.widget.SimpleAnimListener
import com.dratavan.erban.ui.widget.drawgift.DrawGiftPlayHelper
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo
import com.dratavan.xchat_android_core.im.custom.bean.DatingAttachment
import com.dratavan.xchat_android_core.im.custom.bean.DrawGiftAttachment
import com.dratavan.xchat_android_core.im.custom.bean.LevelUpNoticeAttachment
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.manager.IMNetEaseManager
import com.dratavan.xchat_android_core.manager.RoomEvent
import com.dratavan.xchat_android_core.room.bean.DatingNotifyInfo
import com.dratavan.xchat_android_core.super_admin.util.SuperAdminUtil
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.user.bean.UserInfo
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_library.utils.CollectionUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Inflates LayoutRoomEffectBinding into itself. Property initializers run in declaration order, so
 * binding exists before the room event subscription below can call onRoomEvent.
 */
class RoomEffectView @JvmOverloads constructor(
        private val mContext: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(mContext, attrs, defStyleAttr) {

    /**
     * True from the moment a car effect starts loading until playNextCar runs. While it is true,
     * handleCarInfo only queues new cars and does not start them.
     */
    private var playing: Boolean = false
    /**
     * Gates the gift, magic and lucky-bag effects and is set from outside through setResumed.
     * While it is false, those events are dropped, not queued.
     */
    private var resumed: Boolean = false
    /**
     * Cars waiting to play, with the head being the one currently playing. playNextCar removes the
     * head and starts the new head.
     */
    private val carQueue = mutableListOf<CarInfo>()

    /**
     * Member-arrival messages waiting for the six-second timer in enqueueMemberIn, drained from
     * the front.
     */
    private val messagesMemberIn: MutableList<ChatRoomMessage> by lazy { ArrayList<ChatRoomMessage>() }

    /**
     * Level-up messages, drained the same way by the timer in enqueueLevelUp.
     */
    private val messagesLevelUp: MutableList<ChatRoomMessage> by lazy { ArrayList<ChatRoomMessage>() }

    private val binding = LayoutRoomEffectBinding.inflate(LayoutInflater.from(mContext), this, true)

    /**
     * Built only on first access, at the first drawn-gift event. The cast requires the view's
     * context to be an Activity.
     */
    private val drawGiftPlayHelperLazy = lazy { DrawGiftPlayHelper(context as Activity) }
    private val drawGiftPlayHelper: DrawGiftPlayHelper
        get() = drawGiftPlayHelperLazy.value

    private var memberInTimer: Disposable? = null
    private var levelUpTimer: Disposable? = null
    private var datingDisposable: Disposable? = null
    /**
     * Subscribed once at construction and disposed on detach. Because it is a val, a view that is
     * detached and attached again receives no more room events.
     */
    private val chatRoomEventDisposable = IMNetEaseManager.get().chatRoomEventObservable
            .subscribe { t: RoomEvent? -> onRoomEvent(t) }
    private var pendingDisposable: Disposable? = null

    init {
        // Both car players route completion into playNextCar, so the queue advances after each
        // car. The VAP listener also advances on failure.
        binding.roomCarSvga.callback = object : NameTextSource() {
            override fun onFinished() {
                playNextCar()
            }
        }
        binding.vapAnimView.setAnimListener(object : SimpleAnimListener() {
            override fun onVideoComplete() {
                playNextCar()
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                playNextCar()
            }
        })
        // The wish-list animation only hides itself when done. It is not queued, so
        // WISH_LIST_EFFECT events that arrive while it runs are ignored.
        binding.svgaWishList.callback = object : NameTextSource() {
            override fun onFinished() {
                binding.svgaWishList.visibility = View.GONE
            }
        }
    }

    /**
     * Called when the current car finishes or fails. With queue [A, B], A is removed and B starts;
     * with [A], A is removed and nothing plays. The views are hidden here only when the queue is
     * already empty on entry. playing is cleared in every case, so the next handleCarInfo starts
     * its car at once.
     */
    private fun playNextCar() {
        playing = false
        if (CollectionUtils.isEmpty(carQueue)) {
            binding.roomCarSvga.visibility = View.GONE
            binding.vapAnimView.visibility = View.GONE
            return
        }
        carQueue.removeAt(0)
        if (!CollectionUtils.isEmpty(carQueue)) {
            playCarEffect(carQueue[0])
        }
    }

    /**
     * Like the five handlers below, this passes the event to the gift view only when it is
     * non-null and the view is resumed.
     */
    private fun onMultiGiftReceive(multiGiftReceiveInfo: MultiGiftReceiveInfo?) {
        if (multiGiftReceiveInfo != null && resumed)
            binding.giftView.showMultiGiftEffect(multiGiftReceiveInfo)
    }

    private fun onGiftReceive(giftReceiveInfo: GiftReceiveInfo?) {
        if (giftReceiveInfo != null && resumed)
            binding.giftView.showGiftEffect(giftReceiveInfo)
    }

    private fun onLuckyBagGifts(luckyBagGifts: LuckyBagGifts?) {
        if (luckyBagGifts != null && resumed) {
            binding.giftView.showLuckyBagEffect(luckyBagGifts)
        }
    }

    private fun onMagicReceived(magicReceivedInfo: MagicReceivedInfo?) {
        if (magicReceivedInfo != null && resumed) {
            binding.giftView.showMagicEffect(magicReceivedInfo)
        }
    }

    private fun onGiftMultiReceiver(giftMultiReceiverInfo: GiftMultiReceiverInfo?) {
        if (giftMultiReceiverInfo != null && resumed) {
            binding.giftView.showGiftMultiReceiverEffect(giftMultiReceiverInfo)
        }
    }

    private fun onMultiMagicReceived(magicReceivedInfo: MultiMagicReceivedInfo?) {
        if (magicReceivedInfo != null && resumed) {
            binding.giftView.showMultiMagicEffect(magicReceivedInfo)
        }
    }

    /**
     * Chooses the player. otherViewType 1 with a non-empty viewUrl goes to the VAP player; any
     * other car falls back to the SVGA effect URL.
     */
    private fun playCarEffect(carInfo: CarInfo) {
        if (carInfo.otherViewType == 1 && !TextUtils.isEmpty(carInfo.viewUrl)) {
            playVapEffect(carInfo.viewUrl)
        } else {
            playSvgaEffect(carInfo.effect)
        }
    }

    private fun playSvgaEffect(effectUrl: String?) {
        // An empty URL cannot be played. When effects are enabled, the car is dropped and the next
        // one starts; when effects are off, the method returns and leaves playing unchanged.
        if (TextUtils.isEmpty(effectUrl)) {
            if (AvRoomDataManager.get().mIsNeedGiftEffect) {
                playNextCar()
            }
            return
        }
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) {
            return
        }
        // Set before the asynchronous decode, so cars that arrive during the download are queued
        // rather than started in parallel.
        playing = true
        try {
            // onComplete plays the parsed animation once and clears it on stop. The end of
            // playback reaches playNextCar through the callback set in init.
            SVGAParser.shareParser().decodeFromURL(URL(effectUrl), object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    binding.roomCarSvga.visibility = View.VISIBLE
                    binding.roomCarSvga.loops = 1
                    binding.roomCarSvga.clearsAfterStop = true
                    binding.roomCarSvga.setImageDrawable(SVGADrawable(videoItem))
                    binding.roomCarSvga.startAnimation()
                }

                // On a failed decode the failed car is dropped from carQueue and the next queued
                // car starts.
                override fun onError() {
                    playNextCar()
                    binding.roomCarSvga.visibility = View.GONE
                }
            })
        } catch (e: MalformedURLException) {
            // The URL constructor throws here for a malformed address, before any decode starts.
            // playing is reset so later cars can start.
            e.printStackTrace()
            playing = false
        }

    }

    @SuppressLint("CheckResult")
    private fun handleCarInfo(uidStr: String?, carInfo: CarInfo?, isSuper: Boolean) {
        if (isSuper) {
            UserModel.get().getUserInfoFromServer(uidStr?.toLongOrNull() ?: 0)
                    .subscribe({ userInfo -> onUserCarInfoLoaded(userInfo) }, { it.printStackTrace() })
        } else {
            carInfo ?: return
            if (AvRoomDataManager.get().mIsNeedGiftEffect) {
                carQueue.add(carInfo)
            }
            if (!playing) {
                playCarEffect(carInfo)
            }
        }
    }

    /**
     * Only a car that is in use and has status 3 is played. The same car is then announced to the
     * room through sendCarPlayRoomMsgBySdk, and that result is only checked for errors to log.
     */
    private fun onUserCarInfoLoaded(userInfo: UserInfo?) {
        if (userInfo != null && userInfo.carInfo != null && userInfo.carInfo.isUsing && userInfo.carInfo.status == 3) {
            if (AvRoomDataManager.get().mIsNeedGiftEffect) {
                carQueue.add(userInfo.carInfo)
            }
            if (!playing) {
                playCarEffect(userInfo.carInfo)
            }
            //发一条坐骑进场信息
            IMNetEaseManager.get().sendCarPlayRoomMsgBySdk(userInfo.carInfo, userInfo.uid, userInfo.nick).subscribe({}, { it.printStackTrace() })
        }
    }

    private fun playVapEffect(vapUrl: String) {
        if (TextUtils.isEmpty(vapUrl)) {
            return
        }
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) {
            return
        }
        // The VAP view reports completion through onVideoComplete and a failure through onFailed,
        // and a failed download is reported here; each then advances carQueue like the SVGA
        // callbacks do.
        playing = true
        binding.vapAnimView.visibility = View.VISIBLE
        ImageLoader.playAnimFromUrl(binding.vapAnimView, vapUrl, ScaleType.FIT_XY) { playNextCar() }
    }

    /**
     * Draws name into the layer keyed y_yhname, in white at 22 px. Decode failures are ignored, so
     * that notice is lost and the timer moves to the next one six seconds later.
     */
    private fun playLevelUpEffect(name: String, url: String, roomId: Long) {
        try {
            SVGAParser.shareParser().decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    binding.roomLevelUpSvga.visibility = View.VISIBLE
                    binding.roomLevelUpSvga.loops = 1
                    binding.roomLevelUpSvga.clearsAfterStop = true
                    val dynamicEntity = SVGADynamicEntity()
                    val paint = TextPaint()
                    paint.color = Color.WHITE
                    paint.textSize = 22F
                    dynamicEntity.setDynamicText(name, paint, "y_yhname")
                    val drawable = SVGADrawable(videoItem, dynamicEntity)
                    binding.roomLevelUpSvga.setImageDrawable(drawable)
                    // stepToFrame with true starts playback from the first frame. The finish
                    // callback set below hides the banner.
                    binding.roomLevelUpSvga.stepToFrame(0, true)
                    binding.roomLevelUpSvga.callback = object : NameTextSource() {
                        override fun onFinished() {
                            binding.roomLevelUpSvga.visibility = View.GONE
                        }
                    }
                }

                override fun onError() {}
            })
            // Tapping the banner opens the room given by the notice's roomUid through
            // AVRoomActivity.startRoom.
            binding.roomLevelUpSvga.setOnClickListener { openRoomFromEffect(roomId) }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }

    }

    private fun openRoomFromEffect(roomId: Long) {
        AVRoomActivity.startRoom(mContext, roomId)
    }

    //播放交友的动画
    @SuppressLint("SetTextI18n")
    private fun showDatingEffect(datingNotifyInfo: DatingNotifyInfo) {
        // Showing a new dating result cancels the previous sequence, including its countdown.
        datingDisposable?.dispose()
        // consume clicks on the effect layer
        binding.flSvgaDating.setOnClickListener { }
        binding.ivDatingSvgaClose.setOnClickListener {
            onDatingCloseClick(it)
        }
        // The hide runs in a posted runnable, on a later pass of the main looper rather than at
        // once. playDatingSvga shows the layer again once the new SVGA is decoded.
        binding.flSvgaDating.post {
            binding.flSvgaDating.visibility = View.GONE
        }

        // When a user was selected but no heart was shown, the heart animation runs between the
        // two mic positions and the chain waits HEART_ANIM_DURATION ms. Only infos with hasHeart
        // reach playDatingSvga, which emits once the SVGA is decoded. intervalRange then ticks
        // 1..svgaSecond once a second. With svgaSecond 10, the label reads 9S down to 0S, the
        // timer row appears at 5S, and the layer hides when the ticks complete. Errors, including
        // a failed decode, are only logged.
        datingDisposable = Single.just(datingNotifyInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { info: DatingNotifyInfo ->
                    if (info.hasSelectUser && !info.hasHeart) {
                        showHeartAnim(info.position, info.targetPosition)
                        return@flatMap Single.timer(DatingEffectHelper.HEART_ANIM_DURATION, TimeUnit.MILLISECONDS)
                                .map { info }
                    }
                    return@flatMap Single.just(info)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .filter { info: DatingNotifyInfo ->
                    info.hasHeart
                }
                .toObservable()
                .flatMap { info: DatingNotifyInfo ->
                    Observable.create<DatingNotifyInfo> { emitter ->
                        playDatingSvga(datingNotifyInfo, info, emitter)
                    }
                }
                .flatMap { svgaSecond: DatingNotifyInfo ->
                    Observable.intervalRange(1, svgaSecond.svgaSecond.toLong(), 1, 1, TimeUnit.SECONDS)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    binding.flSvgaDating.visibility = View.GONE
                }
                .subscribe({ second: Long ->
                    val count = datingNotifyInfo.svgaSecond - second
                    binding.tvDatingSecond.text = "${count}S"
                    if (count == 5L) {
                        binding.llDatingSvgaTime.visibility = View.VISIBLE
                    }
                }, { it.printStackTrace() })
    }

    /**
     * Decodes the dating SVGA and fills the avatar layers z_tx and y_tx, plus the name layers
     * z_yhname and y_yhname with names cut by subAndReplaceDot to 5. It then emits info once and
     * completes, so the countdown stage in showDatingEffect can start. A malformed svgaUrl throws
     * from the URL constructor, and Observable.create turns that throw into a stream error.
     */
    private fun playDatingSvga(datingNotifyInfo: DatingNotifyInfo, info: DatingNotifyInfo,
                               emitter: ObservableEmitter<DatingNotifyInfo>) {
        SVGAParser.shareParser().decodeFromURL(URL(datingNotifyInfo.svgaUrl), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.flSvgaDating.visibility = View.VISIBLE
                binding.llDatingSvgaTime.visibility = View.GONE
                val dynamicEntity = SVGADynamicEntity()
                val paint = TextPaint()
                paint.color = Color.WHITE
                paint.textSize = ScreenUtil.sp2px(10f).toFloat()
                DatingEffectHelper.setDynamicAvatar(binding.svgaDating, dynamicEntity, datingNotifyInfo.avatar, "z_tx")
                DatingEffectHelper.setDynamicAvatar(binding.svgaDating, dynamicEntity, datingNotifyInfo.targetAvatar, "y_tx")
                dynamicEntity.setDynamicText(subAndReplaceDot(datingNotifyInfo.nickname, 5), paint, "z_yhname")
                dynamicEntity.setDynamicText(subAndReplaceDot(datingNotifyInfo.targetNickname, 5), paint, "y_yhname")
                val drawable = SVGADrawable(videoItem, dynamicEntity)
                binding.svgaDating.setImageDrawable(drawable)
                binding.svgaDating.startAnimation()
                emitter.onNext(info)
                emitter.onComplete()
            }

            override fun onError() {
                // A decode failure becomes a stream error, so the countdown never starts and the
                // error handler in showDatingEffect logs it.
                emitter.onError(Throwable("svga\u89e3\u6790\u5931\u8d25"))
            }
        })
    }

    /**
     * Disposing stops the countdown, so doOnComplete does not run; hiding the layer here is the
     * only cleanup.
     */
    private fun onDatingCloseClick(view: View) {
        binding.flSvgaDating.visibility = View.GONE
        datingDisposable?.dispose()
    }

    private fun onRoomEvent(event: RoomEvent?) {
        if (null == event) {
            return
        }
        when (event.event) {
            // car of the current user
            RoomEvent.ENTER_ROOM -> if (!SuperAdminUtil.isSuperAdmin()) {
                handleCarInfo(AuthModel.get().currentUid.toString(), null, true)
            }
            // car message in the room
            RoomEvent.CAR_MEMBER_IN -> {
                val mRoomCarMsgAttachment = event.mRoomCarMsgAttachment
                mRoomCarMsgAttachment?.let {
                    // The attachment's effect, VAP URL and type are copied into a fresh CarInfo,
                    // so this car follows the same queue as the user's own car.
                    handleCarInfo(null, CarInfo().apply { effect = it.effect; viewUrl = it.viewUrl; otherViewType = it.otherViewType }, false)
                }
            }
            RoomEvent.RECEIVE_NORMALE_GIFT -> onGiftReceive(event.giftReceiveInfo)
            RoomEvent.RECEIVE_ALL_MIC__NORMALEI_GIFT -> onMultiGiftReceive(event.multiGiftReceiveInfo)
            RoomEvent.RECEIVED_SINGLE_MAGIC -> onMagicReceived(event.magicReceivedInfo)
            RoomEvent.RECEIVED_ALL_MIC_MAGIC -> onMultiMagicReceived(event.multiMagicReceivedInfo)
            RoomEvent.RECEIVE_MUTLT_NORMALEI_GIFT -> onGiftMultiReceiver(event.giftMultiReceiverInfo)
            RoomEvent.RECEIVE_LUCKY_GIFT, RoomEvent.RECEIVE_MULTI_LUCKY_GIFT, RoomEvent.RECEIVE_ALL_MIC_LUCKY_GIFT -> onLuckyBagGifts(event.luckygiftMultiReceiverInfo)
            // member entered the room
            RoomEvent.RECEIVE_MEMBER_IN_NOTICE ->
                enqueueMemberIn(event.chatRoomMessage)
            // level up notice
            RoomEvent.RECEIVE_EXPER_LEVEL_UP_NOTICE ->
                enqueueLevelUp(event.chatRoomMessage)
            // dating result
            RoomEvent.DATING_PUBLISH_RESULT -> {
                // The attachment must be a DatingAttachment; the cast throws on any other type.
                val attachment = event.chatRoomMessage.attachment as DatingAttachment
                val datingNotifyInfo = attachment.datingNotifyInfo
                showDatingEffect(datingNotifyInfo)
            }
            // draw gift
            RoomEvent.DRAW_GIFT_EFFECT -> {
                val msgAttachment = event.chatRoomMessage?.attachment
                // Draw-gift events with any other attachment type are ignored.
                val drawMsgAttachment = msgAttachment as? DrawGiftAttachment ?: return
                drawGiftPlayHelper.play(drawMsgAttachment.giftId, drawMsgAttachment.drawFixedArray, false)
            }
            //  愿望单
            RoomEvent.WISH_LIST_EFFECT -> {
                if (!binding.svgaWishList.isAnimating) {
                    binding.svgaWishList.visibility = View.VISIBLE
                    val layoutParams = binding.svgaWishList.layoutParams as FrameLayout.LayoutParams
                    // leftMargin falls in [0, screenWidth − 100 dp) and topMargin in [200 dp, 400
                    // dp). On a 1080 px screen where dip2px(100f) gives 300, that is 0 to 779 px
                    // across and 600 to 1199 px down.
                    layoutParams.leftMargin = (Math.random() * (ScreenUtil.screenWidth - ScreenUtil.dip2px(100f))).toInt()
                    layoutParams.topMargin = (Math.random() * ScreenUtil.dip2px(200f) + ScreenUtil.dip2px(200f)).toInt()
                    binding.svgaWishList.layoutParams = layoutParams
                    binding.svgaWishList.startAnimation()
                }
            }
            else -> {
            }
        }
    }

    /**
     * A new 6-second interval starts when no timer exists yet, or when the earlier timer has
     * already stopped through takeWhile. The zero
     * initial delay shows the first notice at once. Further messages join the running timer and
     * are drained one per tick, for example three notices show at 0 s, 6 s and 12 s.
     */
    private fun enqueueLevelUp(messages: ChatRoomMessage) {
        messagesLevelUp.add(messages)
        if (levelUpTimer?.isDisposed != false) {
            // shows one notice every 6 seconds while the queue is not empty
            levelUpTimer = Observable.interval(0, 6, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile { hasLevelUpPending() }
                    .subscribe { drainLevelUp() }
        }
    }

    private fun hasLevelUpPending(): Boolean {
        return messagesLevelUp.size > 0
    }

    /**
     * Only LevelUpNoticeAttachment messages with both message and picUrl set are shown. Any other
     * message is skipped but still uses up a six-second slot.
     */
    private fun showLevelUpNotice(messages: ChatRoomMessage?) {
        val msgAttachment: MsgAttachment? = messages?.attachment
        val attachment = msgAttachment as? LevelUpNoticeAttachment ?: return
        val message = attachment.message
        val picUrl = attachment.picUrl
        val roomUid = attachment.roomUid
        if (null != picUrl && null != message) {
            playLevelUpEffect(message, picUrl, roomUid)
        }
    }

    private fun drainLevelUp() {
        // Takes the oldest message. It is called only after takeWhile has seen the list non-empty.
        showLevelUpNotice(messagesLevelUp.removeAt(0))
    }

    private fun showMemberInNotice(messages: ChatRoomMessage?) {
        val msgAttachment = messages?.attachment
        val attachment = msgAttachment as? ChatRoomNotificationAttachment ?: return
        val remoteExtension = messages.remoteExtension
        // Reads experLevelSeq and fromType as Int and fromNick as String from the remote
        // extension. The Int casts throw if the key is missing or holds another type.
        val experLevel = remoteExtension["experLevelSeq"] as Int
        val targetNicks = attachment.targetNicks
        if (CollectionUtils.isEmpty(targetNicks)) {
            return
        }
        val fromType = remoteExtension["fromType"] as Int
        val fromNick = remoteExtension["fromNick"] as String?
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_member_in_notify, null) as SuperTextView
        val builder = MessageView.SpanBuilder(view)
            .appendSpan(targetNicks[0], ForegroundColorSpan(Color.WHITE))
        // fromType 1 and fromType 2 each get their own arrival text, and the text for 2 includes
        // fromNick. Any other value gets the default text.
        var desc = if (fromType == 1)
            " 根据首页推荐进入了房间" else " 进入了房间 "
        if (fromType == 2) {
            desc = " 跟随 ${fromNick}进入了房间"
        }
        builder.appendSpan(desc, ForegroundColorSpan(Color.WHITE))
        view.text = builder.build()
        // The banner text is the first target nick, cut by subAndReplaceDot to 6 and placed inside
        // the bracket pair, followed by desc. The asset depends on experLevel.
        playSvgaEffectForMemberIn("【${subAndReplaceDot(targetNicks[0], 6)}】${desc}", getMemberInSvgaPath(experLevel))
    }

    private fun playSvgaEffectForMemberIn(message: String, url: String) {
        // url is an asset path from getMemberInSvgaPath. An empty path means the level is below
        // 30, and no banner is shown.
        if (url.isEmpty()) {
            return
        }
        SVGAParser.shareParser().decodeFromAssets(url, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.roomMenberInSvga.visibility = View.VISIBLE
                binding.roomMenberInSvga.loops = 1
                binding.roomMenberInSvga.clearsAfterStop = true
                val dynamicEntity = SVGADynamicEntity()
                val paint = TextPaint()
                paint.color = Color.WHITE
                paint.textSize = 22F
                // The whole message is laid out as one StaticLayout in white at 22 px. That layout
                // is drawn into the layer keyed room_text.
                val roomText = StaticLayout(message, 0, message.length, paint, 0, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
                dynamicEntity.setDynamicText(roomText, "room_text")
                val drawable = SVGADrawable(videoItem, dynamicEntity)
                binding.roomMenberInSvga.setImageDrawable(drawable)
                binding.roomMenberInSvga.stepToFrame(0, true)
            }

            override fun onError() {}
        })
    }

    /**
     * This works the same way as enqueueLevelUp: one member-in notice every 6 seconds, starting at
     * once when no timer is running.
     */
    private fun enqueueMemberIn(memberIn: ChatRoomMessage) {
        messagesMemberIn.add(memberIn)
        if (memberInTimer?.isDisposed != false) {
            // shows one notice every 6 seconds while the queue is not empty
            memberInTimer = Observable.interval(0, 6, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeWhile { hasMemberInPending() }
                    .subscribe { drainMemberIn() }
        }
    }

    private fun hasMemberInPending(): Boolean {
        return messagesMemberIn.size > 0
    }

    private fun drainMemberIn() {
        // Takes the oldest arrival. It is called only after takeWhile has seen the list non-empty.
        showMemberInNotice(messagesMemberIn.removeAt(0))
    }

    fun showHeartAnim(position: Int, heartPosition: Int) {
        // Looks up both mic positions in mMicPointMap, and DatingEffectHelper animates a heart
        // between them on the root view.
        val pos = AvRoomDataManager.get().mMicPointMap
        DatingEffectHelper.playHeartAnim(context, binding.root as ViewGroup,
                pos[position], pos[heartPosition])
    }

    override fun onDetachedFromWindow() {
        // Releases the gift view and disposes the timers, the dating sequence and the event
        // subscription, so none of them keep delivering to a detached view. Queued cars and
        // messages stay in their lists.
        super.onDetachedFromWindow()
        binding.giftView.release()
        pendingDisposable?.dispose()
        memberInTimer?.dispose()
        levelUpTimer?.dispose()
        datingDisposable?.dispose()
        chatRoomEventDisposable?.dispose()
    }

    fun setResumed(resumed: Boolean) {
        // Called by the host. While the flag is false, gift-type events are dropped.
        this.resumed = resumed
    }

    private fun getMemberInSvgaPath(memberExperLevel: Int): String {
        // Maps experience level to a bundled asset for each band of ten: 45 gives the lv40 file
        // and 95 gives the lv90 file. Levels below 30 give an empty path, so no banner is shown.
        return when (memberExperLevel) {
            in 30..39 -> "svga/svga_member_in_lv30.svga"
            in 40..49 -> "svga/svga_member_in_lv40.svga"
            in 50..59 -> "svga/svga_member_in_lv50.svga"
            in 60..69 -> "svga/svga_member_in_lv60.svga"
            in 70..79 -> "svga/svga_member_in_lv70.svga"
            in 80..89 -> "svga/svga_member_in_lv80.svga"
            in 90.. Integer.MAX_VALUE -> "svga/svga_member_in_lv90.svga"
            else -> {
                ""
            }
        }
    }
}
