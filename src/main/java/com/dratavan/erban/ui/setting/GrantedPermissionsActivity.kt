/*
 * Shows the system permissions the app currently holds, through a RecyclerDelegate that joins the
 * recycler view, PermissionAdapter and an empty view for when none are granted. The list is
 * re-queried on every onResume. onStop sets needsPermissionRefresh, so the next resume waits 1.5
 * seconds behind a progress dialog before querying. The very first resume, and any resume not
 * preceded by onStop, queries at once. jumpToSystemSetting opens the system settings screen, which
 * stops this activity and therefore triggers the delayed path on return.
 */
package com.dratavan.erban.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.trello.rxlifecycle3.android.ActivityEvent
import com.xuanyi.accompany.R
import com.dratavan.erban.base.BaseActivity
import com.dratavan.erban.common.EmptyViews
import com.dratavan.erban.image.RecyclerDelegate
import com.dratavan.erban.ui.setting.bean.PermissionEntity
import com.dratavan.erban.ui.widget.DividerItemDecoration
import com.dratavan.erban.ui.widget.magicindicator.util.DensityUtil
import com.dratavan.erban.utils.PermissionUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GrantedPermissionsActivity : BaseActivity() {

    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned in onCreate after initView has set recyclerView; onResume reads it, and onResume
     * always runs after onCreate, so it is initialised by then.
     */
    private lateinit var rvDelegate: RecyclerDelegate<PermissionEntity>

    /**
     * Starts false so the first onResume loads without a delay.
     */
    private var needsPermissionRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dratavan.erban.R.layout.activity_granted_permissions)
        initTitleBar("系统权限管理")
        initView()

        // 初始化
        rvDelegate = RecyclerDelegate.Builder<PermissionEntity>()
                .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
                .setRecyclerView(recyclerView)
                .setEmptyView(EmptyViews.createKtvEmptyView(this, "未有已授权的系统权限"))
                .setAdapter(PermissionAdapter())
                .build()
    }

    private fun initView() {
        recyclerView = findViewById(R.id.recycler_view)
        // The divider uses the transparent colour at 16dp, so it acts as blank spacing between
        // rows rather than a visible line.
        recyclerView.addItemDecoration(DividerItemDecoration(this, RecyclerView.VERTICAL, DensityUtil.dip2px(this, 16.0), com.dratavan.erban.R.color.transparent))
    }

    /**
     * Takes a View so it has the signature an android:onClick attribute needs; the view itself is
     * not used.
     */
    fun jumpToSystemSetting(view: View) {
        PermissionUtils.getInstance().openSystemSettings(this)
    }

    override fun onResume() {
        super.onResume()
        if (needsPermissionRefresh) {
            // Cleared before the timer starts, so a later resume with no onStop in between takes
            // the immediate branch.
            needsPermissionRefresh = false
            // 从后台返回时延迟刷新权限列表
            Completable.timer(1500, TimeUnit.MILLISECONDS)
                    .compose(bindUntilEvent<Any>(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { dialogManager.showProgressDialog(context, false) }
                    .doOnComplete {
                        // observeOn places this on the main thread, so the adapter can be updated
                        // directly; binding to DESTROY ends the timer if the activity is destroyed
                        // during the wait.
                        val permissions = PermissionUtils.getInstance()
                                .getGrantedPermissions(context)
                        rvDelegate.setNewData(permissions)
                        dialogManager.dismissDialog()
                    }
                    .doOnError {
                        // Dismisses the dialog on failure too, so the progress dialog is not left
                        // on screen.
                        dialogManager.dismissDialog()
                    }
                    .subscribe()
        } else {
            // Synchronous query on the main thread, with no dialog shown.
            val permissions = PermissionUtils.getInstance()
                    .getGrantedPermissions(context)
            rvDelegate.setNewData(permissions)
        }
    }

    override fun onStop() {
        super.onStop()
        // Any stop, whether going to system settings or to the background, marks the list as stale
        // for the next resume.
        needsPermissionRefresh = true
    }

    /**
     * Binds alias, description and icon from each PermissionEntity into item_permission_granted.
     */
    class PermissionAdapter : BaseQuickAdapter<PermissionEntity, BaseViewHolder>(com.dratavan.erban.R.layout.item_permission_granted) {
        override fun convert(helper: BaseViewHolder, permission: PermissionEntity?) {
            // A null item leaves the row's views unchanged.
            permission?.let {
                helper.getView<TextView>(com.dratavan.erban.R.id.tv_name)?.text = permission.getAlias()
                helper.getView<TextView>(R.id.tv_desc)?.text = permission.getDescription()
                helper.getView<ImageView>(com.dratavan.erban.R.id.icon)?.setImageResource(permission.getIcon())
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, GrantedPermissionsActivity::class.java))
        }
    }
}
