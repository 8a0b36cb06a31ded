/*
 * Previews the next room from AvRoomModel's single-room source behind a bundled SVGA animation, so
 * the user can switch forward to it. loadNextRoom starts the asset animation once per view and
 * then keeps it running. At most once per switchIntervalMs it also fetches nextSingleRoomInfo.
 * requestSwitch enters the fetched room immediately, or marks pendingSwitch so the response
 * handler does it. Before leaving, switchToRoom posts the current room as a SwitchRoomEvent, which
 * FakeSingleRoomBackFragment pushes onto its back stack. A failed fetch shows a toast, resets the
 * request state and calls switchPage(1).
 */
package com.dratavan.erban.avroom.fragment

import android.annotation.SuppressLint
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.databinding.FragmentFakeSingleRoomBinding
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.bean.RoomInfo
import com.dratavan.xchat_android_core.room.event.SwitchRoomEvent
import com.dratavan.xchat_android_core.room.model.AvRoomModel
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils
import com.dratavan.xchat_android_core.utils.StringUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

/**
 * @Desc: 占位 Fragment，使用 assets/svga/single_back.svga 铺底，用于切换到下一个房间。
 */
class FakeSingleRoomFragment : BaseViewBindingFragment<FragmentFakeSingleRoomBinding>() {

    /**
     * Fetched next room; non-null lets requestSwitch switch without waiting.
     */
    private var cachedRoomInfo: RoomInfo? = null
    private var pendingSwitch = false
    private var lastRequestTime = 0L
    /**
     * Remains true after a successful fetch until resetAndScheduleIdle or onDestroyView, blocking
     * further fetches.
     */
    private var requesting = false
    private var backgroundStarted = false

    private var idleDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null

    private val switchIntervalMs = 60_000
    private val roomTags = arrayOf("")

    private fun switchToRoom(info: RoomInfo) {
        // Reads mCurrentRoomInfo before startRoomWithInfo runs and posts it, so the back fragment
        // can queue that room.
        EventBus.getDefault().post(SwitchRoomEvent(AvRoomDataManager.get().mCurrentRoomInfo))
        AVRoomActivity.startRoomWithInfo(mContext, info)
        resetAndScheduleIdle()
    }

    private fun playSvga(view: SVGAImageView, assetsPath: String) {
        // Decoding runs asynchronously; SvgaLoadCallback sets and starts the drawable when it
        // finishes.
        SVGAParser.shareParser().decodeFromAssets(
            assetsPath,
            SvgaLoadCallback(view)
        )
    }

    /**
     * Unlike the back fragment, this leaves backgroundStarted set, so the asset animation is
     * decoded only once per view.
     */
    private fun resetAndScheduleIdle() {
        cachedRoomInfo = null
        lastRequestTime = 0L
        pendingSwitch = false
        requesting = false

        idleDisposable?.dispose()
        // A new reset cancels the pending timer, so the animation stops 10 seconds after the
        // latest reset.
        idleDisposable = Single.timer(10L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { binding.svgaImageViewBg.stopAnimation() },
                { e: Throwable -> e.printStackTrace() }
            )
    }

    override fun onDestroyView() {

        // Reset so a recreated view decodes the asset again.
        backgroundStarted = false
        idleDisposable?.dispose()
        requestDisposable?.dispose()
        requesting = false
        lastRequestTime = 0L
        binding.svgaImageViewBg.stopAnimation(true)
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    fun loadNextRoom() {
        // 首次播放背景动画，之后保证背景在播放
        if (!backgroundStarted) {
            playSvga(binding.svgaImageViewBg, "svga/single_back.svga")
            backgroundStarted = true
        } else if (!binding.svgaImageViewBg.isAnimating) {
            binding.svgaImageViewBg.startAnimation()
        }

        // A lastRequestTime of 0, whether initial or after a reset, passes this check at once.
        // Otherwise 60_000 must pass since the last fetch started, and no fetch may still be
        // outstanding.
        if (!requesting && CurrentTimeUtils.getCurrentTime() - lastRequestTime >= switchIntervalMs) {
            cachedRoomInfo = null
            lastRequestTime = CurrentTimeUtils.getCurrentTime()
            requesting = true

            requestDisposable = AvRoomModel.get().nextSingleRoomInfo
                .subscribe(
                    { info: RoomInfo ->
                        if (pendingSwitch) {
                            switchToRoom(info)
                        } else {
                            cachedRoomInfo = info
                            // A fetched room with a background replaces the asset animation in the
                            // same view.
                            if (!StringUtils.isBlank(info.backPic)) {
                                AVRoomActivity.loadRoomBackground(mContext, info, binding.svgaImageViewBg, roomTags)
                            }
                        }
                    },
                    { e: Throwable ->
                        toast("已经到底啦~自动为您返回当前房间")
                        // Setting lastRequestTime back to 0 lets the next loadNextRoom retry
                        // immediately, and clearing pendingSwitch stops a stale deferred switch.
                        resetAndScheduleIdle()
                        (activity as AVRoomActivity).switchPage(1)
                    }
                )
        }

    }

    fun requestSwitch() {
        val info = cachedRoomInfo
        // Deferred: the success handler of the pending fetch checks this flag.
        if (info == null) {
            pendingSwitch = true
        } else {
            switchToRoom(info)
        }
    }

    override fun initiate() {}

    /**
     * Loads a decoded SVGA entity into the given view and starts it, holding only the view and no
     * reference to the fragment.
     */
    private class SvgaLoadCallback(
        private val view: SVGAImageView
    ) : SVGAParser.ParseCompletion {

        /**
         * The entity is wrapped in a drawable before playback because the view plays drawables,
         * not entities.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            view.setImageDrawable(drawable)
            view.startAnimation()
        }

        override fun onError() {
        }
    }
}
