/*
 * Supplies a one-item RecyclerView adapter for the boss mic seat in a single-anchor PK room. Its
 * one view holder first lets GiftValueViewHolder bind the queue entry. It then adds three overlays
 * read from AvRoomDataManager: a leave-mode placeholder when the seat is empty, a PK result badge
 * from the current roomPkLiveData value, and a follow button backed by PraiseModel. The holder
 * caches nothing, so every rebind recomputes all three from the shared managers.
 */
package com.dratavan.erban.avroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.erban.R
import com.dratavan.erban.common.widget.CircleImageView
import com.dratavan.erban.image.ImageLoader2
import com.dratavan.xchat_android_core.bean.RoomQueueInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.praise.PraiseModel
import com.dratavan.xchat_android_core.utils.toast
import com.dratavan.xchat_android_library.utils.config.BasicConfig

/**
 * 单主播房间布局
 */
class SingleRoomPKMicroViewAdapter(context: Context) : BaseMicroViewAdapter(context) {


    override fun bindToRecyclerView(recyclerView: RecyclerView) {
        // A vertical linear layout is enough for a single row, and the adapter attaches itself, so
        // callers need only this one call.
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SingleAnchorBossMicroViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_micro_single_room_pk_boss, parent, false))
    }

    /**
     * There is always exactly one row, the boss mic position, whatever the queue holds.
     */
    override fun getItemCount() = 1

    inner class SingleAnchorBossMicroViewHolder(itemView: View) : GiftValueViewHolder(itemView) {
        private val labelLeaveMode = itemView.findViewById<TextView>(R.id.tv_label_leave_mode)
        private val leaveModeBg = itemView.findViewById<CircleImageView>(R.id.iv_bg_leave_mode)
        private val attentionIcon: ImageView = itemView.findViewById(R.id.iv_attention)
        private val pkResultIcon: ImageView = itemView.findViewById(R.id.iv_pk_result)

        override fun bind(roomQueueInfo: RoomQueueInfo, position: Int) {
            // The base bind runs first so the visibility changes below override what it set for
            // the avatar, lock and up icons.
            super.bind(roomQueueInfo, position)
            if (roomQueueInfo.mChatRoomMember == null) {
                val isLeaveMode = AvRoomDataManager.get().mCurrentRoomInfo?.isLeaveMode ?: false
                // An empty seat shows the room's own avatar, nick and gender on the leave-mode
                // background when the room is in leave mode or is a single room; otherwise both
                // leave-mode views are hidden.
                if (isLeaveMode || AvRoomDataManager.get().isSingleRoom) {
                    labelLeaveMode.visibility = View.VISIBLE
                    leaveModeBg.visibility = View.VISIBLE
                    ImageLoader2.loadResourceImage(BasicConfig.INSTANCE.appContext, leaveModeBg, R.drawable.bg_leave_mode)
                    avatarView.visibility = View.VISIBLE
                    lockImageView.visibility = View.INVISIBLE
                    upImageView.visibility = View.INVISIBLE
                    val currentRoomInfo = AvRoomDataManager.get()
                    ImageLoader2.loadAvatar(BasicConfig.INSTANCE.appContext, currentRoomInfo.avatar, avatarView)
                    setUserInfo(AvRoomDataManager.POSITION_BOSS_MIC, currentRoomInfo.nick, currentRoomInfo.gender)
                } else {
                    leaveModeBg.visibility = View.GONE
                    labelLeaveMode.visibility = View.GONE
                }
            } else {
                leaveModeBg.visibility = View.GONE
                labelLeaveMode.visibility = View.GONE
            }

            val roomPkBean = AvRoomDataManager.get().roomPkLiveData.value
            // No PK data or a pkState of 1 hides the badge. Any other state shows a result seen
            // from the current room's side: winUid 0 means a draw, winUid equal to cUid a win, and
            // anything else a loss.
            if (roomPkBean != null && roomPkBean.pkState != 1) {
                if (roomPkBean.winUid == 0L) {
                    pkResultIcon.visibility = View.VISIBLE
                    pkResultIcon.setImageResource(R.drawable.single_room_pk_ic_result_deuce)
                } else if (roomPkBean.winUid == roomPkBean.cUid) {
                    pkResultIcon.visibility = View.VISIBLE
                    pkResultIcon.setImageResource(R.drawable.single_room_pk_ic_result_win)
                } else {
                    pkResultIcon.visibility = View.VISIBLE
                    pkResultIcon.setImageResource(R.drawable.single_room_pk_ic_result_failed)
                }
            } else {
                pkResultIcon.visibility = View.GONE
            }

            val room_uid = AvRoomDataManager.get().roomUid
            // The button is visible only while the room uid is not praised and the viewer is not
            // the room owner; the listener is set again on every bind.
            attentionIcon.visibility = if (!PraiseModel.get().isPraised(room_uid) && !AvRoomDataManager.get().isRoomOwner) View.VISIBLE else View.GONE
            attentionIcon.setOnClickListener {
                // The button is hidden before the request and made visible again on error. The
                // flag sent is the inverse of the current praised state. The empty subscribe
                // callbacks consume the error after doOnError has handled it, so RxJava does not
                // report it as unhandled.
                attentionIcon.visibility = View.GONE
                PraiseModel.get().praise(room_uid, PraiseModel.get().isPraised(room_uid).not())
                        .doOnSuccess { toast("关注成功") }
                        .doOnError {
                            attentionIcon.visibility = View.VISIBLE
                            toast(it?.message)
                        }
                        .subscribe({ }, { })
            }
        }

    }

}
