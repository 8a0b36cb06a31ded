/*
 * Draws a draggable scoreboard for a PK between the current room and another room. In init it
 * observes AvRoomDataManager's roomPkLiveData forever, and bindRoomPk redraws every field on each
 * emission. bindRoomPk also keeps the last bean so the avatar and jump-room clicks can read the
 * uids. A one-second Rx timer, restarted on each emission, refreshes the remaining time, and an
 * arrow toggles between a full and a compact board. Detaching removes the observer and stops the
 * timer. User actions are posted to RoomEventBus or passed to AVRoomActivity rather than handled
 * here.
 */
package com.dratavan.erban.avroom.anotherroompk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.common.widget.DragLayout
import com.dratavan.erban.databinding.LayoutRoomPkBoardViewBinding
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.im.custom.bean.RoomPkBean
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.anotherroompk.ShowGiftDialogEvent
import com.dratavan.xchat_android_core.room.anotherroompk.ShowUserInfoDialogEvent
import com.dratavan.xchat_android_core.utils.CurrentTimeUtils
import com.dratavan.xchat_android_core.utils.subAndReplaceDot
import com.dratavan.xchat_android_library.rxbus.RoomEventBus
import com.dratavan.xchat_android_library.utils.FastClickUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class RoomPKBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : DragLayout(context, attrs, defStyleAttr) {

    /**
     * The binding is inflated without a parent, so init adds its root with an explicit size.
     */
    private val binding = LayoutRoomPkBoardViewBinding.inflate(LayoutInflater.from(context))
    private var helpPopupWindow: PopupWindow? = null
    private var roomPkBean: RoomPkBean? = null
    private var timerDisposable: Disposable? = null
    /**
     * The observer is held in a field so the same instance can be removed in onDetachedFromWindow.
     */
    private val roomPkObserver = Observer<RoomPkBean> {
        bindRoomPk(it)
    }

    init {
        // 339x233 dp is the same size the expand toggle gives the expanded state.
        addView(binding.root, RelativeLayout.LayoutParams(ScreenUtil.dip2px(339f), ScreenUtil.dip2px(233f)))
        binding.currentRoomRankView.resetPlaceholders()
        binding.anotherRoomRankView.resetPlaceholders()
        // observeForever ignores any lifecycle, so the observer stays registered until
        // onDetachedFromWindow removes it. A value the LiveData already holds is delivered to it
        // straight away.
        AvRoomDataManager.get().roomPkLiveData.observeForever(roomPkObserver)

        binding.ivExpand.setOnClickListener {
            // Taps within 1000 ms are dropped so the arrow rotation and the size change stay in
            // step.
            if (FastClickUtils.isFastClick(1000L)) return@setOnClickListener
            // Toggling groupRank drives the size. When it is shown the board is 233 dp tall with
            // the full background; when it is hidden the board is 137 dp tall with the small
            // background. The width stays 339 dp in both cases.
            binding.groupRank.visibility = if (binding.groupRank.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            if (binding.groupRank.visibility == View.VISIBLE) {
                binding.clRoot.setBackgroundResource(R.drawable.bg_room_pk_board)
                val layoutParams = binding.clRoot.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = ScreenUtil.dip2px(339f)
                layoutParams.height = ScreenUtil.dip2px(233f)
                binding.clRoot.layoutParams = layoutParams
            } else {
                binding.clRoot.setBackgroundResource(R.drawable.bg_room_pk_board_small)
                val layoutParams = binding.clRoot.layoutParams as FrameLayout.LayoutParams
                layoutParams.width = ScreenUtil.dip2px(339f)
                layoutParams.height = ScreenUtil.dip2px(137f)
                binding.clRoot.layoutParams = layoutParams
            }
            // Each tap turns the arrow another 180 degrees, so it alternates between two
            // orientations.
            binding.ivExpand.animate().rotationBy(180f).start()
        }

        binding.ivHelp.setOnClickListener {
            showHelpPopup()
        }

        // Before the first PK emission roomPkBean is null and these clicks do nothing. cUid
        // identifies the current side and aUid the other side.
        binding.ivCurrentAvatar.setOnClickListener {
            roomPkBean?.let {
                RoomEventBus.get().post(ShowUserInfoDialogEvent(it.cUid.toString()))
            }
        }

        binding.ivAnotherAvatar.setOnClickListener {
            roomPkBean?.let {
                RoomEventBus.get().post(ShowUserInfoDialogEvent(it.aUid.toString()))
            }
        }

        binding.btnGoAnotherRoom.setOnClickListener {
            roomPkBean?.let {
                // Opens the opposing room using its aUid.
                AVRoomActivity.startRoom(context, it.aUid)
            }
        }

        binding.btnSendGift.setOnClickListener {
            RoomEventBus.get().post(ShowGiftDialogEvent())
        }
    }

    private fun showHelpPopup() {
        // The popup is built once and reused. Its transparent background, outside-touchable and
        // focusable settings let a tap outside dismiss it.
        if (helpPopupWindow == null) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.layout_room_pk_help_view, null)
            helpPopupWindow = PopupWindow(contentView, ScreenUtil.dip2px(244f), ScreenUtil.dip2px(177f))
            helpPopupWindow!!.setBackgroundDrawable(ColorDrawable(0))
            helpPopupWindow!!.isOutsideTouchable = true
            helpPopupWindow!!.isFocusable = true
        }
        try {
            // Any exception thrown while showing is printed and swallowed so the board keeps
            // running.
            helpPopupWindow!!.showAsDropDown(binding.viewHelpAnchor, 0, 0, Gravity.START or Gravity.BOTTOM)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRoomPk(roomPkBean: RoomPkBean?) {
        // The bean is stored for the click listeners. A null bean resets every field below to its
        // fallback.
        this.roomPkBean = roomPkBean

        binding.tvCurrentTitle.text = subAndReplaceDot(roomPkBean?.cTitle, 7)
        ImageLoader2.loadWithPlaceholder(context, roomPkBean?.cAvatar, binding.ivCurrentAvatar, R.drawable.default_avatar)
        binding.currentRoomRankView.bindRankList(roomPkBean?.crRank)
        binding.currentSendRankView.bindRankList(roomPkBean?.csRank)

        binding.tvAnotherTitle.text = subAndReplaceDot(roomPkBean?.aTitle, 7)
        ImageLoader2.loadWithPlaceholder(context, roomPkBean?.aAvatar, binding.ivAnotherAvatar, R.drawable.default_avatar)
        binding.anotherRoomRankView.bindRankList(roomPkBean?.arRank)
        binding.anotherSendRankView.bindRankList(roomPkBean?.asRank)

        // cPercent is the current side's share as a fraction. For example, 0.62 gives progress 62
        // (toInt truncates) and places the indicator at bias 0.62. A null value falls back to 0.5,
        // an even split.
        binding.progressPk.progress = ((roomPkBean?.cPercent ?: 0.5f) * 100).toInt()
        val layoutParams = binding.progressIndicator.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.horizontalBias = roomPkBean?.cPercent ?: 0.5f
        binding.progressIndicator.layoutParams = layoutParams

        binding.tvCurrentAmount.text = (roomPkBean?.cAmount ?: 0L).toString()
        binding.tvAnotherAmount.text = (roomPkBean?.aAmount ?: 0L).toString()

        // The previous ticker is disposed so only one countdown runs per view.
        timerDisposable?.dispose()
        // interval emits its first tick after one second, so tvTime keeps its old text until then.
        timerDisposable = io.reactivex.Observable.interval(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                var timeS = "00:00"
                // With a null bean each tick writes "00:00" and leaves the colors and visibility
                // unchanged.
                roomPkBean?.let {
                    // The milliseconds left are converted to whole seconds; 45 500 ms left gives
                    // 45 and the second color. At 30 seconds or fewer the first color is used. At
                    // 0 or below tvTime hides and the end hint shows.
                    val endTime = (it.endTime - CurrentTimeUtils.getCurrentTime()).toInt() / 1000
                    binding.tvTime.setTextColor(Color.parseColor(if (endTime <= 30) "#ff87a1" else "#fff600"))
                    binding.tvTime.visibility = if (endTime > 0) View.VISIBLE else View.GONE
                    binding.tvEndHint.visibility = if (endTime > 0) View.GONE else View.VISIBLE
                    timeS = TimeUtil.secToTime(endTime) ?: "00:00"
                }
                binding.tvTime.text = timeS
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This removes the same observer instance registered in init, and disposing the timer
        // stops it from updating views after detach.
        AvRoomDataManager.get().roomPkLiveData.removeObserver(roomPkObserver)
        timerDisposable?.dispose()
    }
}
