/*
 * A bottom-aligned dialog, 400 dp tall, that lists the halls passed to its constructor and lets
 * the user apply to join one by tapping it. Applying is allowed only for a user whose cached login
 * info marks them as certified. In that case the request goes through HallModel and its result
 * message is shown as a toast. Otherwise a confirm dialog offers to open the real-name
 * certification web page.
 */
package com.dratavan.erban.module_hall.hall.view.dialog

import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.common.widget.dialog.ConfirmDialog
import com.dratavan.erban.databinding.DialogApplyHallBinding
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.module_hall.hall.adapter.ApplyHallAdapter
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import com.dratavan.xchat_android_core.module_hall.hall.HallModel
import com.dratavan.xchat_android_core.module_hall.hall.bean.HallInfo
import com.dratavan.xchat_android_core.user.UserModel
import com.dratavan.xchat_android_core.utils.net.BeanObserver
import com.dratavan.xchat_android_core.utils.net.RxHelper
import com.dratavan.xchat_android_library.annotation.ViewLayout
import com.dratavan.xchat_android_library.utils.ToastUtils

@ViewLayout(R.layout.dialog_apply_hall)
class ApplyHallDialog(private val hallInfos: List<HallInfo>) : BaseDialog<DialogApplyHallBinding>() {

    private lateinit var hallListAdapter: ApplyHallAdapter
    private lateinit var hallListConfig: RecyclerDelegate<HallInfo>

    override fun init() {
        // The adapter is captured with also inside the builder, so hallListAdapter is initialized
        // before setNewData and the click listener use it.
        hallListConfig = RecyclerDelegate.Builder<HallInfo>()
            .setAdapter(ApplyHallAdapter().also { hallListAdapter = it })
            .setLayoutManager(LinearLayoutManager(context))
            .setRecyclerView(binding.recyclerView)
            .build()

        // 加载数据
        hallListAdapter.setNewData(hallInfos)
        // 添加监听
        hallListAdapter.setOnItemClickListener { _, _, position ->
            hallListAdapter.getItem(position)?.let {
                // A position with no item is ignored.
                applyToJoinHall(it.hallId)
            }
        }
    }

    private fun applyToJoinHall(circleId: Long) {
        // Missing cached user info is treated the same as not certified, because null compared
        // with true is false.
        if (UserModel.get().cacheLoginUserInfo?.isCertified == true) {
            // The request is composed through RxHelper.bindFragment with this dialog before
            // HallApplyObserver subscribes.
            HallModel.get().applyJoinHall(circleId)
                .compose(RxHelper.bindFragment(this))
                .subscribe(HallApplyObserver())
        } else {
            ConfirmDialog(context)
                .showOk("加入失败！您还未完成平台实名认证",
                    getString(R.string.go_to_certification)) { openCertificationPage() }
        }
    }

    fun openCertificationPage() {
        CommonWebViewActivity.start(context, UriProvider.getTutuRealNamePage())
    }

    /**
     * Shows the server's text either way: the error message on failure, or the returned string on
     * success.
     */
    class HallApplyObserver : BeanObserver<String>() {
        override fun onErrorMsg(message: String) {
            ToastUtils.show(message)
        }

        override fun onSuccess(t: String) {
            ToastUtils.show(t)
        }
    }

    override fun onStart() {
        // Sets full width, a fixed 400 dp height and bottom gravity, then hands over to
        // BaseDialog.onStart.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ScreenUtil.dip2px(400f))
        setGravity(Gravity.BOTTOM)
        super.onStart()
    }
}
