/*
 * A pop-up card that shows a live host's profile, vibrates once, counts down ten seconds and then
 * hides itself unless dismissed earlier. The public entry point setAnchorInfo stores the data and
 * calls bindAnchorInfo, which inflates the layout lazily through ensureInit, fills the views,
 * starts the vibration and starts the countdown timer. The card can be swiped upward to dismiss
 * it, or tapped through to the host's profile or room. The one timer subscription is shared
 * between startCountdown and onDetachedFromWindow, which disposes it.
 */
package com.dratavan.erban.home.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.databinding.LayoutAnchorCardViewBinding
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.ui.user.UserInfoActivity
import com.dratavan.xchat_android_core.room.bean.AnchorInfo
import com.dratavan.xchat_android_core.statistic.StatisticManager
import com.dratavan.xchat_android_core.statistic.protocol.StatisticsProtocol
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class AnchorCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until the first bind inflates the layout, so every binding!! access relies on
     * ensureInit having run first.
     */
    private var binding: LayoutAnchorCardViewBinding? = null
    private var timerDisposable: Disposable? = null
    private var touchStartY = 0f
    private var pinned = false
    private var anchorInfo: AnchorInfo? = null
    private var vibrator : Vibrator? = null
    /**
     * 震动模式
     */
    private val vibratePattern =  longArrayOf(0, 1000, 2500)
    /**
     * 倒计时时间
     */
    private var countdownSeconds = 10L

    /**
     * Inflates only on the first call, so repeated binds reuse the same views; -1 and -2 are
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    private fun ensureInit() {
        if (binding == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            binding = LayoutAnchorCardViewBinding.inflate(LayoutInflater.from(context))
            addView(binding!!.root, LayoutParams(-1, -2))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        timerDisposable?.dispose()
        val seconds = countdownSeconds
        // Emits seconds+1 values starting at 0, the first immediately and then one per second;
        // with 10 the label runs from 剩余10s down to 剩余0s, and the stream completes after the last
        // value.
        timerDisposable = Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                countdownSeconds--
                binding!!.tvTime.text = "剩余" + (seconds - it) + "s"
            }
            .doOnComplete {
                // Hides the card when the countdown ends, but only if it is not pinned.
                if (!pinned) {
                    visibility = GONE
                }
            }
            .subscribe()
    }

    /**
     * Each new host resets the countdown to 10, cancels and restarts the vibration, and disposes
     * the old timer before starting a new one; a null anchorInfo just hides the card.
     */
    private fun bindAnchorInfo() {
        anchorInfo?.let { info ->
            countdownSeconds = 10L
            ensureInit()
            startVibration()
            visibility = VISIBLE
            ImageLoader.loadAvatar(binding!!.ivAvatar, info.avatar)
            binding!!.ivAvatar.setOnClickListener {
                UserInfoActivity.Starter.start(context, info.uid)
            }
            binding!!.tvNick.text = info.nick.subAndReplaceDot(7)
            binding!!.tvSignature.text = info.userDesc
            binding!!.tvSignature.visibility = if (info.userDesc.isNullOrEmpty()) GONE else VISIBLE
            if (info.gender == 1) {
                binding!!.ivGender.setImageResource(R.drawable.ic_gender_male)
            } else {
                binding!!.ivGender.setImageResource(R.drawable.ic_gender_female)
            }
            binding!!.tvGoRoom.setOnClickListener {
                // Uses roomUid when it is present and non-zero, otherwise falls back to the host's
                // own uid; for example a null or 0 roomUid opens the room keyed by info.uid.
                val roomId = info.roomUid?.toLong()?.takeIf { it != 0L } ?: info.uid
                AVRoomActivity.startRoom(context, roomId)
                visibility = GONE
                StatisticManager.Instance().onEvent(
                    StatisticsProtocol.Event.EVENT_PERSONALSHOW_TOP_CARD_ROOM_CLICK,
                    "个播展示卡片进入房间点击",
                    mapOf(
                        "room_id" to info.erbanNo.toString()
                    )
                )
            }
            startCountdown()
            StatisticManager.Instance().onEvent(
                StatisticsProtocol.Event.EVENT_PERSONALSHOW_TOP_CARD_SHOW,
                "个播展示卡片曝光",
            )
        } ?: run { visibility = GONE }
    }

    private fun animateTranslationY(from: Float, to: Float, onEnd: () -> Unit) {
        // Animates the view's translationY property by name over 200 ms and runs onEnd only when
        // the animation finishes.
        val anim = ObjectAnimator.ofFloat(this, "TranslationY", from, to)
        anim.duration = 200
        anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
            }
        })
        anim.start()
    }

    /**
     * 开始震动
     */
    private fun startVibration() {
        if (vibrator == null) {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?;
        }
        // Cancels any vibration still running so that repeated cards do not stack patterns.
        vibrator?.cancel()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .setUsage(AudioAttributes.USAGE_ALARM).build()
        vibrator?.vibrate(vibratePattern, -1, audioAttributes)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the countdown so its callbacks no longer update or hide a detached view.
        timerDisposable?.dispose()
    }

    /**
     * Returns true for every event so the card keeps receiving the MOVE and UP events of a gesture
     * that started on it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> touchStartY = event.rawY
            MotionEvent.ACTION_MOVE -> {
                val dy = event.rawY - touchStartY
                // Follows only upward drags; a downward drag leaves the card in place.
                if (dy < 0) {
                    translationY = event.rawY - touchStartY
                }
            }
            MotionEvent.ACTION_UP -> {
                val moveY = event.rawY - touchStartY
                // Dismisses when the drag passes half the card's height upward; with a height of
                // 300 px the finger must travel more than 150 px up. Otherwise the card springs
                // back to 0.
                if (moveY < -(height / 2)) {
                    animateTranslationY(translationY, -height.toFloat()) {
                        // Resets translationY after hiding, so the next time the card is shown it
                        // starts in its normal position.
                        visibility = GONE
                        translationY = 0f
                    }
                } else {
                    animateTranslationY(translationY, 0f) { }
                    translationY = 0f
                }
            }
        }
        return true
    }

    fun setAnchorInfo(anchorInfo: AnchorInfo) {
        this.anchorInfo = anchorInfo
        bindAnchorInfo()
    }

}
