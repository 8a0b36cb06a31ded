/*
 * Shows room-wide banner notices over a room screen. Callers pass RoomBannerEvent objects to
 * onRoomEvent, which appends the event code and message to a first-in, first-out queue. A
 * one-second RxJava interval drains that queue on the main thread, and dispatchNotify picks a
 * renderer by event code. Each renderer inflates a TextView or layout, or builds an SVGAImageView
 * whose text a nested ParseCompletion callback draws into a named dynamic layer. It adds that view
 * to its own container frame in the binding and removes it after a delay or when the animation
 * finishes. Once the queue runs dry, the end listener fires after the last banner's display time.
 */
package com.dratavan.erban.avroom.widget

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
import android.view.ViewConfiguration
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.common.callback.NameTextSource
import com.dratavan.erban.databinding.LayoutRoomBannerBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.erban.utils.FairyNoticeFormatter
import com.dratavan.erban.utils.SpanTextBuilder
import com.dratavan.xchat_android_core.im.custom.bean.DatingAllNotifyAttachment
import com.dratavan.xchat_android_core.im.custom.bean.FairyMsgAttachment
import com.dratavan.xchat_android_core.im.custom.bean.GiftCompoundAttachment
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment
import com.dratavan.xchat_android_core.im.custom.bean.RoomPKAttachment
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.im.custom.bean.RoomReceivedLuckyGiftAttachment
import com.dratavan.xchat_android_core.im.custom.bean.SingleRoomRankAttachment
import com.dratavan.xchat_android_core.im.custom.bean.SingleRoomRankMsgBean
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.manager.RoomBannerEvent
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RoomBannerView : FrameLayout {
    /**
     * Kept from the constructor argument and used for inflation, animations and room navigation;
     * it is assigned before any renderer can run.
     */
    private val context: Context
    /**
     * Inflated with attachToParent = true, so the layout's container frames become children of
     * this FrameLayout, and every renderer adds its views into one of them.
     */
    private val binding: LayoutRoomBannerBinding
    /**
     * How long a text or layout banner stays before removal; the dating notice uses 500 ms less,
     * and the end-listener delay is derived from it.
     */
    private val showDurationMs = 5000L
    /**
     * Gap between queue ticks. Several banners can be on screen together, because each lives 5000
     * ms while a new one is dispatched every 1000 ms.
     */
    private val intervalMs = 1000L
    /**
     * Items are (event code, message) pairs. They are only added by enqueueNotify and removed from
     * index 0 by the drain, so order is preserved.
     */
    private val notifyQueue by lazy { ArrayList<Pair<Int, ChatRoomMessage>>() }
    private var bannerDisposable: Disposable? = null
    /**
     * Null until the first enqueue. It reads as disposed after the drain completes or after
     * detach, which is the signal enqueueNotify uses to start a new drain.
     */
    private var notifyQueueDisposable: Disposable? = null
    /**
     * Only one listener is held; a later setOnEndListener call replaces the earlier one.
     */
    private var onEndListener: (() -> Unit)? = null

    constructor(mContext: Context, set: AttributeSet?) : this(mContext, set, 0)
    constructor(mContext: Context, set: AttributeSet? = null, i: Int = 0) : super(mContext, set, i) {
        this.context = mContext
        this.binding =
            LayoutRoomBannerBinding.inflate(
                LayoutInflater.from(mContext),
                this,
                true
            )
    }

    /**
     * Handles the animated box-prize event. The spanned text is not built here; NobleTextCallback
     * builds it once parsing completes and draws it into the "noble_text_tx" layer.
     */
    private fun showBoxPrizeSvga(msg: ChatRoomMessage) {
        val attachment = msg.attachment as RoomBoxPrizeAttachment
        val builder = SpanTextBuilder()
            .append("厉害了! ", ForegroundColorSpan(Color.WHITE))
            .append(attachment.nick + " ", ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append("摘" + attachment.boxTypeStr + "获得 ", ForegroundColorSpan(Color.WHITE))
            .append(attachment.prizeName, ForegroundColorSpan(resources.getColor(R.color.notice_gift)))

        // The count suffix is added only for more than one prize. For example, prizeNum 3 appends
        // "x3", while prizeNum 1 shows just the prize name.
        if (attachment.prizeNum > 1) {
            builder.append("x" + attachment.prizeNum, ForegroundColorSpan(Color.WHITE))
        }

        val svga = SVGAImageView(context)
        // Plays once, and clearsAfterStop blanks the view when playback stops, so the onFinished
        // removal below leaves nothing behind.
        svga.loops = 1
        svga.clearsAfterStop = true
        // -1, -1 are MATCH_PARENT for both dimensions, so the animation fills the flSvgaBoxNotify
        // container.
        svga.layoutParams = FrameLayout.LayoutParams(-1, -1)

        svga.callback = object : NameTextSource() {
            override fun onFinished() {
                // Removal is posted rather than done inline, so it runs after the finish callback
                // has returned.
                binding.flSvgaBoxNotify.post {
                    binding.flSvgaBoxNotify.removeView(svga)
                }
            }
        }

        // The view is added before decoding starts; the drawable is attached later, from the
        // parser callback.
        binding.flSvgaBoxNotify.addView(svga)

        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets("svga/box_notify.svga", NobleTextCallback(builder, svga), null)
    }

    private fun showDatingAllNotify(msg: ChatRoomMessage) {
        // A missing info object ends the method without showing anything.
        val info = (msg.attachment as DatingAllNotifyAttachment).datingAllNotifyInfo ?: return
        // 如果通知的roomUid是当前房间，则不显示
        if (AvRoomDataManager.get().roomUid == info.roomUid) {
            return
        }
        // Inflated with a null parent, so the root's own layout params are not applied; addView
        // below gives it the container's default params.
        val tv = LayoutInflater.from(context).inflate(R.layout.layout_room_dating_all_notify, null) as TextView
        tv.setOnClickListener {
            onDatingNotifyClick(
                info.roomUid,
                it
            )
        }
        // Maps level 1 to 3 to a matching background; any other level, such as 0 or 4, falls back
        // to the level-1 drawable.
        val bgRes = when (info.level) {
            1 -> R.drawable.bg_dating_hand_1
            2 -> R.drawable.bg_dating_hand_2
            3 -> R.drawable.bg_dating_hand_3
            else -> R.drawable.bg_dating_hand_1
        }
        tv.setBackgroundResource(bgRes)
        // The local drawable is set first, and bgRes is passed along with backgroundUrl, so the
        // text has a background before or without the remote image.
        ImageLoader2.loadBackground(context, info.backgroundUrl, bgRes, tv)
        // Both nicknames are cut to 8 characters and the room title to 10. For example, a
        // 12-character nickname becomes its first 8 characters plus an ellipsis, via
        // ellipsizeText.
        val builder = SpanTextBuilder()
            .append("恭喜", ForegroundColorSpan(Color.WHITE))
            .append(ellipsizeText(
                info.nickname,
                8
            ), ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append("与", ForegroundColorSpan(Color.WHITE))
            .append(ellipsizeText(
                info.targetNickname,
                8
            ), ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append(
                "在(${ellipsizeText(
                    info.roomTitle,
                    10
                )})${info.msg}",
                ForegroundColorSpan(Color.WHITE)
            )
            .build()
        tv.text = builder
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_box_notify)
        binding.flDatingAllNotify.addView(tv)
        tv.startAnimation(animation)
        // Removed at 5000 - 500 = 4500 ms, half a second earlier than the other text banners.
        binding.flDatingAllNotify.postDelayed({
            removeDatingNotifyView(tv)
        }, showDurationMs - 500L)
    }

    private fun onDatingNotifyClick(uid: Long, view: View) {
        AVRoomActivity.startRoom(context, uid)
    }

    private fun removeDatingNotifyView(textView: TextView) {
        binding.flDatingAllNotify.removeView(textView)
    }

    /**
     * Receives the whole pair rather than just the message, because FairyNoticeFormatter needs the
     * event code as well as the attachment to build the text.
     */
    private fun showFairyNotify(msg: Pair<Int, ChatRoomMessage>) {
        val tv = LayoutInflater.from(context).inflate(R.layout.layout_room_fairy_notify, null) as TextView
        val notifyType = msg.first
        val fairyMessage = (msg.second.attachment as FairyMsgAttachment)
        val builder = FairyNoticeFormatter.format(notifyType, fairyMessage)
        tv.text = builder.build()

        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_box_notify)
        binding.flFairyNotify.addView(tv)
        tv.startAnimation(animation)
        // 动画结束
        binding.flFairyNotify.postDelayed({
            removeFairyNotifyView(tv)
        }, this.showDurationMs)
    }

    private fun removeFairyNotifyView(textView: TextView) {
        binding.flFairyNotify.removeView(textView)
    }

    /**
     * Same formatter input as showFairyNotify, but the text is drawn by TouMingTextCallback into
     * the "touming_text_name" layer of an SVGA animation, which starts playing as soon as parsing
     * completes.
     */
    private fun showFairySvgaNotify(msg: Pair<Int, ChatRoomMessage>) {
        val fairyMessage = (msg.second.attachment as FairyMsgAttachment)
        val builder = FairyNoticeFormatter.format(msg.first, fairyMessage)

        val svga = SVGAImageView(context)
        svga.loops = 1
        svga.clearsAfterStop = true
        svga.layoutParams = FrameLayout.LayoutParams(-1, -1)

        svga.callback = object : NameTextSource() {
            override fun onFinished() {
                binding.flFairyNotify.post {
                    binding.flFairyNotify.removeView(svga)
                }
            }
        }

        binding.flFairyNotify.addView(svga)

        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets("svga/all_fairy.svga", TouMingTextCallback(builder, svga), null)
    }

    /**
     * The nickname goes through subAndReplaceDot with limit 7 before it is drawn into the
     * "noble_text_tx" layer by GiftCompoundCallback.
     */
    private fun showGiftCompoundNotify(msg: ChatRoomMessage) {
        val attachment = msg.attachment as GiftCompoundAttachment
        val data = attachment.msgBean
        val builder = SpanTextBuilder()
            .append(subAndReplaceDot(data.nick, 7) + " ", ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append(data.msg + " ", ForegroundColorSpan(Color.WHITE))
            .append(data.giftName, ForegroundColorSpan(resources.getColor(R.color.notice_nick)))

        val svga = SVGAImageView(context)
        svga.loops = 1
        svga.clearsAfterStop = true
        svga.layoutParams = FrameLayout.LayoutParams(-1, -1)

        svga.callback = object : NameTextSource() {
            override fun onFinished() {
                binding.flGiftCompoundNotify.post {
                    binding.flGiftCompoundNotify.removeView(svga)
                }
            }
        }

        binding.flGiftCompoundNotify.addView(svga)

        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets("svga/gift_compound_notify.svga", GiftCompoundCallback(builder, svga), null)
    }

    /**
     * Safe casts make a null message, another attachment type or a missing notice info end the
     * method silently.
     */
    private fun showLuckyGiftNotify(msg: ChatRoomMessage?) {
        val attachment = (msg?.attachment) as? RoomReceivedLuckyGiftAttachment ?: return
        val bean = attachment.luckyBagNoticeInfo ?: return
        val builder = SpanTextBuilder()
            .append("恭喜！", ForegroundColorSpan(Color.WHITE))
            .append(subAndReplaceDot(bean.nick, 6) + " ",
                ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append("在", ForegroundColorSpan(Color.WHITE))
            .append(bean.luckyBagName + " ", ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append("中欧气爆棚,开出了价值 ", ForegroundColorSpan(Color.WHITE))
            .append(bean.goldPrice.toString() + " ", ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append("钻的", ForegroundColorSpan(Color.WHITE))
            .append(bean.giftName, ForegroundColorSpan(resources.getColor(R.color.notice_nick)))

        // No layout params are set, so addView gives it FrameLayout's default params, which are
        // MATCH_PARENT in both dimensions.
        val svga = SVGAImageView(context)
        svga.loops = 1
        svga.clearsAfterStop = true
        val parser = SVGAParser.shareParser()
        // This view is added to flLuckyGiftNotify only inside onComplete, so a parse that never
        // completes leaves nothing in the container.
        parser.decodeFromAssets("svga/lucky_gift_notify.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                binding.flLuckyGiftNotify.addView(svga)
                val dynamicEntity = SVGADynamicEntity()
                val textPaint = TextPaint()
                textPaint.color = Color.WHITE
                textPaint.textSize = 24f
                // The nickname is cut with subAndReplaceDot to 6. The price is appended with
                // toString, so a goldPrice of 5200 shows as "5200 ".
                val staticLayout = StaticLayout(builder.build(), 0, builder.build().length, textPaint, 0,
                    Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
                dynamicEntity.setDynamicText(staticLayout, "fdpp_copywriting")

                // When the notice is about the room already open, the "img_206" layer is hidden
                // and no click handler is set. For any other room, tapping opens that room.
                if (AvRoomDataManager.get().roomUid == bean.roomUid) {
                    // 隐藏svga底板
                    dynamicEntity.setHidden(true, "img_206")
                } else {
                    svga.setOnClickListener { view ->
                        svga.callback = null
                        AVRoomActivity.startRoom(context, bean.roomUid)
                    }
                }

                val drawable = SVGADrawable(videoItem, dynamicEntity)
                svga.setImageDrawable(drawable)
                svga.stepToFrame(0, true)
            }

            override fun onError() {
            }
        })

        // Assigned after decodeFromAssets returns. The click handler above clears this callback,
        // so a tapped banner is not removed through onFinished.
        svga.callback = object : NameTextSource() {
            override fun onFinished() {
                binding.flLuckyGiftNotify.post {
                    binding.flLuckyGiftNotify.removeView(svga)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the drain without completing it, so doOnComplete and the end listener do not fire.
        // Queued items stay in notifyQueue, and the next enqueue starts a new drain that resumes
        // from them.
        notifyQueueDisposable?.dispose()
        bannerDisposable?.dispose()
    }

    /**
     * Public entry point: every banner, whatever its type, goes through the queue rather than
     * being shown at once.
     */
    fun onRoomEvent(roomEvent: RoomBannerEvent) {
        val event = roomEvent.event
        val msg = roomEvent.chatRoomMessage
        enqueueNotify(event, msg)
    }

    /**
     * Routes by event code. Codes that share a case share a renderer, and any unlisted code is
     * dropped, although it still used up one queue tick.
     */
    private fun dispatchNotify(msg: Pair<Int, ChatRoomMessage>) {
        when (msg.first) {
            49 -> {
                showBoxPrizeNotify(msg.second)
            }
            69 -> {
                showBoxPrizeSvga(msg.second)
            }
            96, 97 -> {
                showRadishNotify(msg.second)
            }
            76 -> {
                showRoomPkNotify(msg.second)
            }
            88 -> {
                showSingleRoomPkNotify(msg.second)
            }
            89 -> {
                showSingleRoomRankNotify(msg.second)
            }
            71 -> {
                showDatingAllNotify(msg.second)
            }
            65, 66 -> {
                showLuckyGiftNotify(msg.second)
            }
            93 -> {
                showGiftCompoundNotify(msg.second)
            }
            102, 104, 105 -> {
                showFairyNotify(msg)
            }
            103, 106 -> {
                showFairySvgaNotify(msg)
            }
            else -> {

            }
        }
    }

    /**
     * Uses the same attachment type as the box-prize banners, but with a radish background,
     * literal colors, a nickname cut to 6, and a marquee for long text.
     */
    private fun showRadishNotify(msg: ChatRoomMessage?) {
        val attachment = (msg?.attachment) as? RoomBoxPrizeAttachment ?: return
        val tv = LayoutInflater.from(context).inflate(R.layout.layout_room_radish_notify, null) as TextView
        tv.setBackgroundResource(R.drawable.bg_radish_notice)

        val builder = SpanTextBuilder()
            .append("厉害了! ", ForegroundColorSpan(Color.WHITE))
            .append(subAndReplaceDot(attachment.nick, 6) + " ",
                ForegroundColorSpan(Color.parseColor("#FEF73D")))
            .append(attachment.boxTypeStr + " 获得", ForegroundColorSpan(Color.WHITE))
            .append(attachment.prizeName, ForegroundColorSpan(Color.parseColor("#FFD800")))

        if (attachment.prizeNum > 1) {
            builder.append("x" + attachment.prizeNum, ForegroundColorSpan(Color.WHITE))
        }

        tv.text = builder.build()
        // Needed so that text too long for the banner scrolls instead of being cut off.
        setupRoomTitleMarquee(tv)

        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_box_notify)
        binding.flRadishNotify.addView(tv)
        tv.startAnimation(animation)
        // 动画结束
        binding.flRadishNotify.postDelayed({
            removeRadishNotifyView(tv)
        }, this.showDurationMs)
    }

    private fun removeRadishNotifyView(textView: TextView) {
        binding.flRadishNotify.removeView(textView)
    }

    /**
     * The winner goes on the left and the loser on the right, with titles cut via subAndReplaceDot
     * to 7. Only the go-room button is clickable, and it opens the winner's room.
     */
    private fun showRoomPkNotify(msg: ChatRoomMessage) {
        val pk = (msg.attachment as RoomPKAttachment).roomPkBean
        val view = LayoutInflater.from(context).inflate(R.layout.layout_room_pk_notify, null)
        // 赢家名称，失败者名称+msg
        view.findViewById<TextView>(R.id.tv_title_left).text = subAndReplaceDot(pk.winTitle, 7)
        view.findViewById<TextView>(R.id.tv_title_right).text = subAndReplaceDot(pk.failTitle, 7)
        view.findViewById<TextView>(R.id.tv_win_text).text = pk.msg
        ImageLoader.loadImageUrl(view.findViewById(R.id.iv_avatar_left), pk.winAvatar)
        ImageLoader.loadImageUrl(view.findViewById(R.id.iv_avatar_right), pk.failAvatar)
        view.findViewById<View>(R.id.tv_go_room).setOnClickListener { v -> onRoomPkClick(pk, v) }
        binding.flRoomPkNotify.addView(view)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_box_notify)
        view.startAnimation(animation)
        binding.flRoomPkNotify.postDelayed({
            removeRoomPkNotifyView(view)
        }, showDurationMs)
    }

    private fun removeRoomPkNotifyView(view: View) {
        binding.flRoomPkNotify.removeView(view)
    }

    private fun onRoomPkClick(roomPkBean: RoomPkBean, view: View?) {
        AVRoomActivity.startRoom(context, roomPkBean.winUid)
    }

    /**
     * Same layout flow as showRoomPkNotify, but it shows winNick and failNick instead of room
     * titles, uses the single-room layout and container, and also opens the winner's room.
     */
    private fun showSingleRoomPkNotify(msg: ChatRoomMessage) {
        val pk = (msg.attachment as RoomPKAttachment).roomPkBean
        val view = LayoutInflater.from(context).inflate(R.layout.layout_single_room_pk_notify, null)
        // 赢家名称，失败者名称+msg
        view.findViewById<TextView>(R.id.tv_title_left).text = subAndReplaceDot(pk.winNick, 7)
        view.findViewById<TextView>(R.id.tv_title_right).text = subAndReplaceDot(pk.failNick, 7)
        view.findViewById<TextView>(R.id.tv_win_text).text = pk.msg
        ImageLoader.loadImageUrl(view.findViewById(R.id.iv_avatar_left), pk.winAvatar)
        ImageLoader.loadImageUrl(view.findViewById(R.id.iv_avatar_right), pk.failAvatar)
        view.findViewById<View>(R.id.tv_go_room).setOnClickListener { v -> onSingleRoomPkClick(pk, v) }
        binding.flSingleRoomPkNotify.addView(view)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_box_notify)
        view.startAnimation(animation)
        binding.flSingleRoomPkNotify.postDelayed({
            removeSingleRoomPkNotifyView(view)
        }, showDurationMs)
    }

    private fun onSingleRoomPkClick(roomPkBean: RoomPkBean, view: View?) {
        AVRoomActivity.startRoom(context, roomPkBean.winUid)
    }

    private fun removeSingleRoomPkNotifyView(view: View) {
        binding.flSingleRoomPkNotify.removeView(view)
    }

    /**
     * clNotify is made visible the first time a rank notice arrives; nothing in this class hides
     * it again. The whole inflated view is clickable and opens the room of bean.uid.
     */
    private fun showSingleRoomRankNotify(msg: ChatRoomMessage) {
        if (binding.clNotify.visibility == View.GONE) {
            binding.clNotify.visibility = View.VISIBLE
        }
        val bean = (msg.attachment as SingleRoomRankAttachment).msgBean
        val view = LayoutInflater.from(context).inflate(R.layout.layout_single_room_rank_notify, null)
        view.findViewById<TextView>(R.id.tv_nick).text = subAndReplaceDot(bean.nick, 6)
        view.findViewById<TextView>(com.xuanyi.accompany.R.id.tv_desc).text = bean.desc
        ImageLoader.loadImageUrl(view.findViewById(R.id.iv_avatar), bean.avatar)
        view.setOnClickListener { v -> onSingleRoomRankClick(bean, v) }
        binding.flSingleRoomRankNotify.addView(view)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_box_notify)
        view.startAnimation(animation)
        binding.flSingleRoomRankNotify.postDelayed({
            removeSingleRoomRankNotifyView(view)
        }, showDurationMs)
    }

    private fun onSingleRoomRankClick(
            bean: SingleRoomRankMsgBean,
            view: View
    ) {
        AVRoomActivity.startRoom(context, bean.uid)
    }

    private fun removeSingleRoomRankNotifyView(view: View) {
        binding.flSingleRoomRankNotify.removeView(view)
    }

    /**
     * Every event goes through the queue. A new drain starts only when none is running: never
     * started, ended through takeWhile, or disposed on detach. The interval fires at 0, 1000,
     * 2000 ms…,
     * taking one item per tick, and completes on the first tick that finds the queue empty. The
     * end listener then waits 5000 - 1000 = 4000 ms more, so it runs about when the last banner's
     * 5000 ms display ends (one tick already passed before completion).
     */
    private fun enqueueNotify(event: Int, msg: ChatRoomMessage) {
        val pair = Pair(event, msg)
        notifyQueue.add(pair)
        // 检查是否首次添加
        if (this.notifyQueueDisposable?.isDisposed != false) {
            // observeOn is placed before takeWhile, so the emptiness check and removeAt(0) both
            // run on the main thread, where the renderers touch views.
            this.notifyQueueDisposable = Observable.interval(0, intervalMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeWhile { it -> notifyQueue.size > 0 }
                // 通知结束回调
                .doOnComplete { postDelayed({
                    onEndListener?.invoke()
                }, this.showDurationMs - this.intervalMs) }
                .subscribe { it -> dispatchNotify(notifyQueue.removeAt(0)) }
        }
    }

    /**
     * Plain-text counterpart of showBoxPrizeSvga with identical wording and colors; the nickname
     * is not truncated here.
     */
    private fun showBoxPrizeNotify(msg: ChatRoomMessage) {
        val attachment = msg.attachment as RoomBoxPrizeAttachment
        val tv = LayoutInflater.from(context).inflate(R.layout.layout_room_box_notify, null) as TextView
        val builder = SpanTextBuilder()
            .append("厉害了! ", ForegroundColorSpan(Color.WHITE))
            .append(attachment.nick + " ", ForegroundColorSpan(resources.getColor(R.color.notice_nick)))
            .append("摘" + attachment.boxTypeStr + "获得 ", ForegroundColorSpan(Color.WHITE))
            .append(attachment.prizeName, ForegroundColorSpan(resources.getColor(R.color.notice_gift)))

        if (attachment.prizeNum > 1) {
            builder.append("x" + attachment.prizeNum, ForegroundColorSpan(Color.WHITE))
        }

        tv.text = builder.build()

        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_box_notify)
        binding.flBoxNotify.addView(tv)
        tv.startAnimation(animation)

        // 动画结束
        binding.flBoxNotify.postDelayed({
            removeBoxPrizeNotifyView(tv)
        }, this.showDurationMs)
    }

    private fun removeBoxPrizeNotifyView(textView: TextView) {
        binding.flBoxNotify.removeView(textView)
    }

    /**
     * Reflection switches on mFadingMarqueeEnabled on the object returned by
     * ViewConfiguration.get. If the field is missing or inaccessible, the exception is printed and
     * the marquee still runs without the fade.
     */
    private fun setupRoomTitleMarquee(tv: TextView) {
        try {
            val configuration = ViewConfiguration.get(context)
            val fadingMarqueeEnabled = configuration.javaClass.getDeclaredField("mFadingMarqueeEnabled")
            fadingMarqueeEnabled.isAccessible = true
            fadingMarqueeEnabled.set(configuration, true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        // A TextView with marquee ellipsizing only scrolls while selected or focused, so the
        // selection here is what starts the scroll.
        tv.isSelected = true
    }

    /**
     * Cuts to the first length characters and appends "…" only when the text is longer than
     * length. For example, "abcdefghij" with 8 gives "abcdefgh…", while an empty string or one of
     * exactly 8 characters is returned unchanged.
     */
    private fun ellipsizeText(text: String, length: Int): String {
        var targetText = text
        if (!TextUtils.isEmpty(targetText) && targetText.length > length) {
            targetText = targetText.substring(0, length)
            targetText += "…"
        }
        return targetText
    }

    /**
     * The listener runs once per completed drain, 4000 ms after the drain completes, and not when
     * the view is detached mid-drain.
     */
    fun setOnEndListener(onEndListener: () -> Unit) {
        this.onEndListener = onEndListener
    }

    /**
     * A nested class, not inner, so it holds only the builder and target view and no reference to
     * the banner. It fills the "noble_text_tx" layer with 24 px white centered text and plays from
     * frame 0.
     */
    class NobleTextCallback(private val builder: SpanTextBuilder, private val svgaImageView: SVGAImageView) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val dynamicEntity = SVGADynamicEntity()
            val textPaint = TextPaint()
            textPaint.color = Color.WHITE
            textPaint.textSize = 24f
            val staticLayout = StaticLayout(builder.build(), 0, builder.build().length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            dynamicEntity.setDynamicText(staticLayout, "noble_text_tx")
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            svgaImageView.setImageDrawable(drawable)
            svgaImageView.stepToFrame(0, true)
        }

        override fun onError() {
        }
    }

    /**
     * Same as NobleTextCallback except that the text goes into the "touming_text_name" layer and
     * playback starts with startAnimation.
     */
    class TouMingTextCallback(private val builder: SpanTextBuilder, private val svgaImageView: SVGAImageView) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val dynamicEntity = SVGADynamicEntity()
            val textPaint = TextPaint()
            textPaint.color = Color.WHITE
            textPaint.textSize = 24f
            val staticLayout = StaticLayout(builder.build(), 0, builder.build().length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            dynamicEntity.setDynamicText(staticLayout, "touming_text_name")
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            svgaImageView.setImageDrawable(drawable)
            svgaImageView.startAnimation()
        }

        override fun onError() {
        }
    }

    /**
     * Writes into the same "noble_text_tx" layer name as NobleTextCallback, so the gift-compound
     * animation asset must expose that key for the text to appear.
     */
    class GiftCompoundCallback(private val builder: SpanTextBuilder, private val svgaImageView: SVGAImageView) : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val dynamicEntity = SVGADynamicEntity()
            val textPaint = TextPaint()
            textPaint.color = Color.WHITE
            textPaint.textSize = 24f
            val staticLayout = StaticLayout(builder.build(), 0, builder.build().length, textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)
            dynamicEntity.setDynamicText(staticLayout, "noble_text_tx")
            val drawable = SVGADrawable(videoItem, dynamicEntity)
            svgaImageView.setImageDrawable(drawable)
            svgaImageView.startAnimation()
        }

        override fun onError() {
        }
    }
}
