/*
 * Shows a 130dp-wide, full-height side panel listing recommended rooms for the current room, over
 * a blurred copy of the right edge of the view behind it. The constructor inflates the layout and
 * sizes the window, then initViews wires the list, starts the recommendation request and builds
 * the blurred background, so all of this happens at construction, before the popup is shown. The
 * request result switches between the list and the empty view. Dismissing the popup disposes the
 * request, and tapping a room opens it and dismisses the popup.
 */
package com.dratavan.erban.avroom.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.avroom.activity.AVRoomActivity
import com.dratavan.erban.avroom.adapter.RecommendRoomAdapter
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.home.activity.HomeMoreRoomActivity
import com.dratavan.erban.utils.FastBlur
import com.dratavan.xchat_android_core.home.bean.HomePlayInfo
import com.dratavan.xchat_android_core.manager.AvRoomDataManager
import com.dratavan.xchat_android_core.room.model.AvRoomModel
import com.dratavan.xchat_android_library.annotation.ViewLayout
import io.reactivex.disposables.Disposable

/**
 * 房间-推荐房间列表弹窗
 */
@ViewLayout(R.layout.dialog_recommend_room)
class RecommendRoomPopup constructor(val context: Context, private val rootView: View) :
  PopupWindow() {

  companion object {
    @JvmStatic
    fun create(context: Context, rootView: View) = RecommendRoomPopup(context, rootView)
  }

  private val adapter = RecommendRoomAdapter()
  private lateinit var rvDelegate: RecyclerDelegate<HomePlayInfo>

  private val recyclerView: RecyclerView
  private val emptyView: View

  /**
   * Holds the recommendation request started in initViews; the dismiss listener disposes it so a
   * result arriving after dismissal is dropped.
   */
  private var disposable: Disposable? = null

  init {
    contentView = LayoutInflater.from(context).inflate(R.layout.dialog_recommend_room, null)
    // Same 130dp as frameWidth in initViews, so the blurred strip matches the popup's width.
    width = ScreenUtil.dip2px(130f)
    height = ScreenUtil.screenHeight
    setFocusable(true)
    recyclerView = contentView.findViewById(com.xuanyi.accompany.R.id.recycler_view)
    emptyView = contentView.findViewById(R.id.ll_empty)
    initViews()
    isClippingEnabled = false
  }

  /**
   * Shrinks the strip by 8 in each direction before blurring, with integer division, e.g. 390×2340
   * becomes 48×292, which cuts the work FastBlur has to do.
   */
  private fun blurImage(bitmap: Bitmap, ivBlur: ImageView) {
    var currBitmap = bitmap
    currBitmap = Bitmap.createScaledBitmap(
      currBitmap,
      currBitmap.getWidth() / 8,
      currBitmap.getHeight() / 8,
      false
    )
    ivBlur.setImageBitmap(FastBlur.blur(currBitmap, 5, true))
  }

  private fun initViews() {
    animationStyle = R.style.style_anim_right_in_out
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    contentView.findViewById<View>(R.id.tv_more).setOnClickListener {
      HomeMoreRoomActivity.start(
        context
      )
    }
    rvDelegate = RecyclerDelegate.Builder<HomePlayInfo>()
      .setLayoutManager(LinearLayoutManager(context))
      .setRecyclerView(recyclerView)
      .setAdapter(adapter)
      .build()
    // getItem may return null for the position; in that case the let block is skipped and nothing
    // opens.
    adapter.setOnItemClickListener { _, _, position ->
      val item = adapter.getItem(position)
      item?.let {
        AVRoomActivity.startRoom(context, it.uid)
        dismiss()
      }
    }
    // Asks for rooms related to the room currently held by AvRoomDataManager, with its id sent as
    // a string.
    disposable = AvRoomModel.get()
      .getRecommendRoomList(AvRoomDataManager.get().roomId.toString())
      .subscribe({ roomList ->
        emptyView.visibility = if (roomList.isNullOrEmpty()) View.VISIBLE else View.GONE
        recyclerView.visibility = if (roomList.isNullOrEmpty()) View.GONE else View.VISIBLE
        rvDelegate.setData(roomList)
      }) { throwable ->
        emptyView.visibility = View.VISIBLE
        // On failure only the empty view is shown, as on the success path, where exactly one is
        // visible.
        recyclerView.visibility = View.GONE
      }
    setOnDismissListener { disposable?.dispose() }
    // Blur the right-hand strip of the room behind the popup as its background
    val bitmap = rootView.drawToBitmap()
    val frameLeft = bitmap.width
    val frameT = 0
    val frameWidth = ScreenUtil.dip2px(130f)
    val frameHeight = bitmap.height
    // Crops the rightmost 130dp of the snapshot: with a 1080px-wide bitmap and 130dp = 390px, x
    // runs from 690 to 1080. The bitmap must be at least frameWidth wide or createBitmap throws.
    val finalBitmap = Bitmap.createBitmap(bitmap, frameLeft - frameWidth, frameT, frameWidth, frameHeight)
    blurImage(finalBitmap, contentView.findViewById(R.id.iv_blur))
  }
}
