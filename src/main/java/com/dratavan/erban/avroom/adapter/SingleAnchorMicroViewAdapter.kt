/*
 * Lays out a single-anchor room as a three-column grid with horizontal scrolling disabled.
 * Position 0 is a full-row boss seat, and a fixed count of four items puts positions 1–3 on one
 * shared second row. Ordinary seat holders shift their content sideways by a per-position
 * horizontal bias and always blank the seat number, both on bind and when the seat is shown empty.
 */
package com.dratavan.erban.avroom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.dratavan.erban.R
import com.dratavan.xchat_android_core.bean.RoomQueueInfo

class SingleAnchorMicroViewAdapter(context: Context) : BaseMicroViewAdapter(context) {

    override fun bindToRecyclerView(recyclerView: RecyclerView) {
        val gridLayoutManager = object : GridLayoutManager(context, 3) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The first item spans all 3 columns; the three remaining items take one column
                // each.
                return if (position == 0) 3 else 1
            }
        }
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = this

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            SingleAnchorBossMicroViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_micro_single_anchor_boss, parent, false)
            )
        } else {
            SingleAnchorViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_micro_single_anchor, parent, false)
            )
        }
    }

    override fun getItemCount(): Int {
        // Fixed at four regardless of how many seats the mic queue holds.
        return 4
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 0
    }

    inner class SingleAnchorBossMicroViewHolder(itemView: View) : BossMicroViewHolder(itemView) {

        override fun bind(mMicQueueInfo: RoomQueueInfo, position: Int) {
            // The head wear is made visible and animated before the base binding, so the base
            // binding can still change it afterwards.
            val headWearView = itemView.findViewById<SVGAImageView>(R.id.svga_head_wear)
            if(headWearView != null) {
                headWearView.visibility = View.VISIBLE
                headWearView.startAnimation()
            }
            super.bind(mMicQueueInfo, position)
        }

    }


    private inner class SingleAnchorViewHolder(itemView: View) : PkMicroViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        override fun bind(mMicQueueInfo: RoomQueueInfo, position: Int) {
            val constraintLayout = itemView.findViewById<View>(R.id.micro_layout)
            val layoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
            // The bias depends only on position: 1 centres at 0.5, 2 shifts toward the start at
            // 0.15, and 3 falls to the default 0.5.
            when (position) {
                0 -> {
                    layoutParams.horizontalBias = 0.85F
                }
                1 -> {
                    layoutParams.horizontalBias = 0.5F
                }
                2 -> {
                    layoutParams.horizontalBias = 0.15F
                }
                else -> {
                    layoutParams.horizontalBias = 0.5F
                }
            }
            // The params are assigned back so the changed bias takes effect in the layout.
            constraintLayout.layoutParams = layoutParams
            super.bind(mMicQueueInfo, position)
            // Runs after the base binding so the seat number it set is always blanked.
            numberView?.background = null
            numberView?.text = ""
        }

        /**
         * Replaces the base empty-seat display with a blank nickname and no seat number.
         */
        override fun showEmptySeat(position: Int) {
            nickView.text = ""
            numberView?.background = null
            numberView?.text = ""
        }
    }
}
