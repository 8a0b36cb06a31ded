/*
 * Lays out a dating room's mic seats as a four-column grid in which position 0 fills a whole row
 * with a boss-seat holder, and every later position uses a per-seat holder. The boss holder embeds
 * a one-row nested list that always shows the seat keyed 999. It hides that list when any other
 * seat holds a VIP-mic member. All holders read shared state from AvRoomDataManager (current room
 * info, mic queue map) at bind time, so they reflect whatever that state is when the adapter is
 * refreshed. Seat colour, selection text, cap and VIP wear image are derived from the seat index,
 * the room's blind-date state and member flags.
 */
package com.dratavan.erban.avroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratavan.erban.R
import com.dratavan.erban.image.ImageLoader
import com.dratavan.erban.utils.AppStateUtils
import com.dratavan.xchat_android_core.Constants
import com.dratavan.xchat_android_core.bean.RoomQueueInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.bean.RoomInfo

class DatingMicroViewAdapter(context: Context) : BaseMicroViewAdapter(context) {

    override fun bindToRecyclerView(recyclerView: RecyclerView) {
        val gridLayoutManager = GridLayoutManager(context, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 takes all 4 spans, so it sits alone on the first row; positions 1–4 share
            // the second row, 5–8 the third, and so on.
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 4 else 1
            }
        }
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = this

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1 is produced only for position 0 by getItemViewType, so only the first cell
        // gets the boss layout.
        return if (viewType == 1) {
            DatingBossMicroViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_micro_dating_boss, parent, false))
        } else {
            DatingMicroViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_micro_dating, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 0
    }

    /**
     * When the boss seat is empty its nickname is forced to a fixed host label at full opacity.
     * The holder also decides whether the nested VIP list is shown.
     */
    inner class DatingBossMicroViewHolder(itemView: View) : BossMicroViewHolder(itemView) {

        private val vipRecyclerView: RecyclerView = itemView.findViewById(R.id.rv_vip)
        private val vipWearImage: ImageView = itemView.findViewById(R.id.iv_vip_wear)

        override fun bind(mMicQueueInfo: RoomQueueInfo, position: Int) {
            super.bind(mMicQueueInfo, position)
            val mChatRoomMember = mMicQueueInfo.mChatRoomMember
            // Starts true, so the VIP list is shown unless the scan below finds a VIP-mic member
            // on some seat other than 999.
            var hasVipSeat = true
            if (mChatRoomMember == null) {
                nickView.alpha = 1F
                nickView.text = "主持人"
                vipWearImage.visibility = View.GONE
            } else {
                if (mChatRoomMember.isVipMic) {
                    headWearView?.visibility = View.GONE
                    vipWearImage.visibility = View.VISIBLE
                } else {
                    vipWearImage.visibility = View.GONE
                }
            }

            // 其他麦位上有VIP用户时隐藏VIP麦列表
            val mMicQueueMemberMap = AvRoomDataManager.get().mMicQueueMemberMap
            val size = mMicQueueMemberMap.size()
            // The guard is needed because a do-while runs its body once before testing, so an
            // empty map would otherwise call keyAt(0).
            if (size > 0) {
                var index = 0
                do {
                    val micePosition = mMicQueueMemberMap.keyAt(index)
                    // The index is advanced here rather than at the loop end, because the continue
                    // below jumps straight to the while test and the loop would otherwise never
                    // move on.
                    val roomQueueInfo = mMicQueueMemberMap.valueAt(index++)
                    if (roomQueueInfo != null) {
                        val memberInfo = roomQueueInfo.mChatRoomMember
                        if (memberInfo != null && memberInfo.isVipMic) {
                            // A VIP member sitting on seat 999 itself does not hide the list.
                            if (micePosition == 999) {
                                continue
                            }
                            hasVipSeat = false
                            break
                        }
                    }
                } while (index < size)
            }
            vipRecyclerView.visibility = if (hasVipSeat) View.VISIBLE else View.GONE
            if (hasVipSeat) {
                var mMicMicroAdapter = vipRecyclerView.adapter
                // The nested adapter is created and bound only the first time; later binds reuse
                // it, so the layout manager and listener are not reset on every refresh.
                var adapter = if (mMicMicroAdapter is VipMicroViewAdapter) mMicMicroAdapter else null
                if (adapter == null) {
                    adapter = VipMicroViewAdapter(context)
                    adapter.bindToRecyclerView(vipRecyclerView)
                    adapter.setListener(listener)
                }
                // Rebinds the single nested item, which re-reads seat 999 from the manager.
                adapter.notifyDataSetChanged()
            }

        }

    }

    /**
     * Always reports exactly one item and binds it to the seat keyed 999, whatever position it is
     * asked for.
     */
    inner class VipMicroViewAdapter(context: Context) : BaseMicroViewAdapter(context) {

        override fun bindToRecyclerView(recyclerView: RecyclerView) {
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = this
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return VipMicroViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_micro_dating_vip, parent, false))
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
            val localMicroViewHolder = viewHolder as NormalMicroViewHolder
            // If the manager has no entry for seat 999, binding is skipped and a recycled holder
            // keeps its previous content.
            val mMicQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(999) ?: return
            localMicroViewHolder.bind(mMicQueueInfo, 999)
        }

        override fun getItemCount(): Int {
            return 1
        }

        /**
         * After the base binding, which may hide the VIP image for an empty seat or a non-VIP
         * member, this forces that image visible and the head wear hidden.
         */
        inner class VipMicroViewHolder(itemView: View) : DatingMicroViewHolder(itemView) {

            override fun bind(mMicQueueInfo: RoomQueueInfo, position: Int) {
                super.bind(mMicQueueInfo, position)
                vipWearImage.visibility = View.VISIBLE
                headWearView?.visibility = View.GONE
            }

        }

    }


    /**
     * Holder for a regular dating seat, and the base class of the VIP seat holder.
     */
    open inner class DatingMicroViewHolder(itemView: View) : GiftValueViewHolder(itemView) {

        private val genderBgView: View = itemView.findViewById(R.id.view_gender_bg)
        private val statusText: TextView = itemView.findViewById(R.id.tv_selected_status)
        private val capImage: ImageView = itemView.findViewById(R.id.iv_cap)
        protected val vipWearImage: ImageView = itemView.findViewById(R.id.iv_vip_wear)

        @SuppressLint("SetTextI18n")
        override fun bind(mMicQueueInfo: RoomQueueInfo, position: Int) {
            super.bind(mMicQueueInfo, position)
            // Without current room info, only the base binding runs, and the dating-specific views
            // keep whatever a recycled holder last showed.
            val roomInfo = AvRoomDataManager.get().mCurrentRoomInfo ?: return
            val roomMicInfo = mMicQueueInfo.mRoomMicInfo
            // Gender comes only from whether the seat index is in Constants.maleIndex, not from
            // the seated member.
            val isMan = Constants.maleIndex.contains(position)
            val currentUid = AppStateUtils.getCurrentUid()
            // Backgrounds are reassigned only when mic info exists. Otherwise they keep their last
            // value, including the background cleared below for a VIP member.
            if (roomMicInfo != null) {
                genderBgView.setBackgroundResource(if (isMan) R.drawable.shape_circle_micro_man_bg else R.drawable.shape_circle_micro_woman_bg)
                statusText.setBackgroundResource(if (isMan) R.drawable.selector_dating_select_man_bg else R.drawable.selector_dating_select_woman_bg)
            }

            // Resets the VIP image on every bind, because the branch below may swap it for another
            // drawable on a recycled holder.
            vipWearImage.setImageResource(R.drawable.icon_room_dating_vip)

            val chatRoomMember = mMicQueueInfo.mChatRoomMember
            if (chatRoomMember != null) {
                // The status label is hidden while the blind-date state is DATING_STATE_FLOW or 0,
                // and shown in every other state.
                if (roomInfo.blindDateState == RoomInfo.DATING_STATE_FLOW || roomInfo.blindDateState == 0) {
                    statusText.visibility = View.GONE
                } else {
                    statusText.visibility = View.VISIBLE
                    if (chatRoomMember.isVipMic) {
                        statusText.background = null
                        vipWearImage.setImageResource(R.drawable.icon_room_dating_vip_have_present)
                    }
                    if (chatRoomMember.isHasSelectUser) {
                        statusText.isSelected = true
                        // The chosen seat is revealed only in the publish state, to the member
                        // themself, or to the room's preside user; other viewers see a generic
                        // "chosen" label. Example: selectMicPosition 2 that is not a VIP seat
                        // gives "选3号", since the number is 1-based.
                        statusText.text = if (roomInfo.blindDateState == RoomInfo.DATING_STATE_PUBLISH
                                || currentUid == chatRoomMember.account.toLong()
                                || AvRoomDataManager.get().isPreside(currentUid)
                        ) {
                            //状态为3、本人或主持人身份则显示选择人的麦位
                            if (AvRoomDataManager.get().isDatingVipMic(chatRoomMember.selectMicPosition)) {
                                "选VIP"
                            } else {
                                "选" + (chatRoomMember.selectMicPosition + 1) + "号"
                            }
                        } else {
                            "已选择"
                        }
                    } else {
                        statusText.isSelected = false
                        statusText.text = "未选择"
                    }
                }
                // A null or empty cap URL hides the cap; otherwise the image is loaded and shown.
                if (chatRoomMember.capUrl.isNullOrEmpty()) {
                    capImage.visibility = View.GONE
                } else {
                    ImageLoader.loadImageUrl(capImage, chatRoomMember.capUrl, 0F, 0)
                    capImage.visibility = View.VISIBLE
                }
                // A VIP-mic member shows the VIP image instead of the head wear.
                vipWearImage.visibility = if (chatRoomMember.isVipMic) View.VISIBLE else View.GONE
                if (chatRoomMember.isVipMic) {
                    headWearView?.visibility = View.GONE
                }
            } else {
                // For an empty seat, status, cap and VIP image are hidden, and the nickname is
                // rewritten below according to the seat.
                statusText.visibility = View.GONE
                capImage.visibility = View.GONE
                vipWearImage.visibility = View.GONE

                when (position) {
                    AvRoomDataManager.POSITION_VIP_MIC -> {
                        nickView.text = ""
                    }
                    // The boss seat keeps whatever nickname the base binding set.
                    AvRoomDataManager.POSITION_BOSS_MIC -> {
                    }
                    else -> {
                        // Example: position 4, not in maleIndex, gives "5号女神位".
                        nickView.text = (position + 1).toString() + "号" + (if (isMan) "男神" else "女神") + "位"
                    }
                }

            }
        }
    }
}
