/*
 * Keeps a stack of rooms the user has left and previews the top one so the user can switch back to
 * it. SwitchRoomEvent posts push rooms onto the front of roomQueue. showNextRoom shows the top
 * room's background and, at most once per switchIntervalMs, fetches that room's latest info.
 * requestSwitch then enters the room at once from the cached info, or through pendingSwitch in the
 * response handler if the fetch is still running. After each switch or failed fetch,
 * resetAndScheduleIdle clears the request state and stops the background animation ten seconds
 * later.
 */
package com.dratavan.erban.avroom.fragment

import android.annotation.SuppressLint
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.base.BaseViewBindingFragment
import com.dratavan.erban.databinding.FragmentFakeSingleRoomBinding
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Desc: 占位 Fragment，以房间背景铺底，用于切回之前进入过的房间。
 */
class FakeSingleRoomBackFragment : BaseViewBindingFragment<FragmentFakeSingleRoomBinding>() {

    /**
     * Latest info fetched for roomQueue[0]; non-null means requestSwitch can switch without
     * waiting.
     */
    private var cachedRoomInfo: RoomInfo? = null
    /**
     * Set by requestSwitch when no info has arrived yet, so the success handler switches instead
     * of caching.
     */
    private var pendingSwitch = false
    private var lastRequestTime = 0L
    /**
     * Stays true after a successful fetch until a reset or onDestroyView, so one fetch serves one
     * switch.
     */
    private var requesting = false
    private var backgroundStarted = false

    private var idleDisposable: Disposable? = null
    private var requestDisposable: Disposable? = null

    private val switchIntervalMs = 60_000
    private val roomTags = arrayOf("")

    /**
     * Index 0 is the most recently left room, because onSwitchRoomEvent inserts at the front.
     */
    private val roomQueue = ArrayList<RoomInfo>()

    private fun switchToRoom(info: RoomInfo) {
        // Drops the entry that was just previewed and fetched.
        roomQueue.removeAt(0)
        AVRoomActivity.startRoomWithInfo(mContext, info)
        resetAndScheduleIdle()
    }

    private fun resetAndScheduleIdle() {
        // Cleared so the next showNextRoom reloads the background from the new top of the queue.
        backgroundStarted = false
        cachedRoomInfo = null
        // With 0 here, the next showNextRoom can request at once, since any current time of at
        // least 60_000 minus 0 passes the interval check.
        lastRequestTime = 0L
        pendingSwitch = false
        requesting = false

        idleDisposable?.dispose()
        // Replaces any earlier timer, so only the latest reset stops the animation after 10
        // seconds.
        idleDisposable = Single.timer(10L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { binding.svgaImageViewBg.stopAnimation() },
                { e: Throwable -> e.printStackTrace() }
            )
    }

    override fun initiate() {
        // Registration here is paired with unregister in onDestroyView, so events arrive only
        // while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        backgroundStarted = false
        idleDisposable?.dispose()
        requestDisposable?.dispose()
        requesting = false
        lastRequestTime = 0L
        binding.svgaImageViewBg.stopAnimation(true)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchRoomEvent(event: SwitchRoomEvent) {
        // Inserting at 0 makes the queue last-in-first-out.
        roomQueue.add(0, event.roomInfo)
    }

    @SuppressLint("CheckResult")
    fun showNextRoom() {
        if (roomQueue.isEmpty()) {
            // 队列为空
            (activity as AVRoomActivity).switchPage(1)
            return
        }

        // 首次加载背景，之后保证背景在播放
        if (!backgroundStarted) {
            AVRoomActivity.loadRoomBackground(mContext, roomQueue[0],binding.svgaImageViewBg, roomTags)
            backgroundStarted = true
        } else if (!binding.svgaImageViewBg.isAnimating) {
            binding.svgaImageViewBg.startAnimation()
        }

        // Example: with lastRequestTime 0 the first call fetches; a call 30_000 later is skipped
        // because requesting is still true and the interval has not passed.
        if (!requesting && CurrentTimeUtils.getCurrentTime() - lastRequestTime >= switchIntervalMs) {
            cachedRoomInfo = null
            lastRequestTime = CurrentTimeUtils.getCurrentTime()
            requesting = true

            // Fetches current info for the top room by its uid.
            requestDisposable = AvRoomModel.get().requestRoomInfo(roomQueue[0].uid.toString())
                .subscribe(
                    { info: RoomInfo ->
                        if (pendingSwitch) {
                            switchToRoom(info)
                        } else {
                            cachedRoomInfo = info
                            if (!StringUtils.isBlank(info.backPic)) {
                                // Replaces the preview with the fetched room's background when it
                                // has one.
                                AVRoomActivity.loadRoomBackground(mContext, info, binding.svgaImageViewBg, roomTags)
                            }
                        }
                    },
                    { e: Throwable ->
                        toast("已经到顶啦~自动为您返回当前房间")
                        // Clears pendingSwitch and lastRequestTime, so a later showNextRoom
                        // retries at once.
                        resetAndScheduleIdle()
                        (activity as AVRoomActivity).switchPage(1)
                    }
                )
        }

    }

    fun requestSwitch() {
        val info = cachedRoomInfo
        // No info yet, so the switch waits for the in-flight request's success handler.
        if (info == null) {
            pendingSwitch = true
        } else {
            switchToRoom(info)
        }
    }
}
