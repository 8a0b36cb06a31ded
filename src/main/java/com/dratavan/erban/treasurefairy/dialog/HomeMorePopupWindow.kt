package com.dratavan.erban.treasurefairy.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.dratavan.erban.R
import com.dratavan.erban.ui.webview.FairyDialogWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import razerdp.basepopup.BasePopupWindow

class HomeMorePopupWindow(private val context: Context) : BasePopupWindow(context) {

    init {
        T(d(R.layout.treasure_fairy_popup_window_home_more))
        V(true)
        Q(0)
        W(-1)

        h<TextView>(R.id.tv_rule).setOnClickListener(::onRuleClick)
        h<TextView>(R.id.tv_record).setOnClickListener(::onRecordClick)
        h<TextView>(R.id.tv_rank).setOnClickListener(::onRankClick)
    }

    private fun onRuleClick(v: View) {
        FairyDialogWebViewActivity.start(context, UriProvider.getFairyRule())
        // The popup closes after opening the page, so it is not still showing when the user comes
        // back.
        e()
    }

    private fun onRecordClick(v: View) {
        FairyDialogWebViewActivity.start(context, UriProvider.getFairyRecord())
        e()
    }

    private fun onRankClick(v: View) {
        FairyDialogWebViewActivity.start(context, UriProvider.getFairySuperior())
        e()
    }

    /**
     * Gravity is set before the anchored show so that the show uses it.
     */
    fun showAt(anchor: View, gravity: Int) {
        Y(gravity)
        b0(anchor)
    }
}
