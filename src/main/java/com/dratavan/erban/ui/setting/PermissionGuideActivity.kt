/*
 * Menu screen that sends the user to privacy, permission and agreement pages. init hands the
 * activity to the binding as clickListener, and onClick maps each view id either to
 * GrantedPermissionsActivity or to CommonWebViewActivity with an address taken from UriProvider.
 * Ids outside the when branches are ignored.
 */
package com.dratavan.erban.ui.setting

import android.content.Context
import android.content.Intent
import android.view.View
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseViewBindingActivity
import com.dratavan.erban.databinding.ActivityPermissionGuideBinding
import com.dratavan.erban.ui.webview.CommonWebViewActivity
import com.dratavan.xchat_android_core.UriProvider

class PermissionGuideActivity :
        BaseViewBindingActivity<ActivityPermissionGuideBinding>(),
        View.OnClickListener {

    override fun init() {
        initTitleBar("个人信息与权限")
        // The layout's views reach onClick only through this clickListener variable, so it must be
        // set before any tap can do anything.
        binding.run {
            clickListener = this@PermissionGuideActivity
        }
    }

    override fun onClick(view: View?) {
        // A null view has a null id, which matches no branch, so nothing happens.
        when (view?.id) {
            R.id.tv_system_permission -> { // 系统权限管理
                // This is the only entry that opens a native screen; every other branch loads a
                // web page.
                GrantedPermissionsActivity.start(this)
            }
            R.id.tv_privacy_guide -> { // 隐私政策
                CommonWebViewActivity.start(this, UriProvider.getPrivacyUrl())
            }
            R.id.tv_sdk_permission -> {
                //第三方SDK权限说明
                CommonWebViewActivity.start(this, UriProvider.getSDKPermissionUrl())
            }
            R.id.tv_device_permission -> {
                //设备权限使用说明
                CommonWebViewActivity.start(this, UriProvider.getDeivcePermissionUrl())
            }
            R.id.tv_personal_permission -> {
                //个人信息收集清单
                CommonWebViewActivity.start(this, UriProvider.getPersonalInfoUrl())
            }
            R.id.tv_charge_agreement -> {
                //充值及提现协议
                CommonWebViewActivity.start(this, UriProvider.getChargeAgreementUrl())
            }
            R.id.tv_registration_agreement -> {
                //主播艺聘协议
                CommonWebViewActivity.start(this, UriProvider.getRegistrationAgreementUrl())
            }
            R.id.tv_live_service_agreement -> {
                //直播服务协议
                CommonWebViewActivity.start(this, UriProvider.getLiveServiceAgreementUrl())
            }
            R.id.tv_community_specification -> {
                //直播管理规范
                CommonWebViewActivity.start(this, UriProvider.getCommunitySpecificationUrl())
            }
            R.id.tv_cancellation_agreement -> {
                //申请注销协议
                CommonWebViewActivity.start(this, UriProvider.getCancellationAgreementUrl())
            }
            R.id.tv_cancellation_methods -> {
                //注销方式
                CommonWebViewActivity.start(this, UriProvider.getCancellationMethodsUrl())
            }
        }
    }

    companion object {

        /**
         * Needs no extras, since the screen reads nothing from its intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, PermissionGuideActivity::class.java)
            context.startActivity(intent)
        }
    }
}
