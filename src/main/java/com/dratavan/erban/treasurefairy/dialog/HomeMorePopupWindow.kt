/*
 * A full-width, transparent popup menu with rule, record and rank entries. Each entry opens a web
 * page from UriProvider in DialogWebViewActivity and then closes the popup. Touching outside also
 * closes it. Callers position it through showAt.
 */
package com.dratavan.erban.treasurefairy.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dratavan.erban.R
import com.dratavan.erban.ui.webview.DialogWebViewActivity
import com.dratavan.xchat_android_core.UriProvider
import razerdp.basepopup.BasePopupWindow

class HomeMorePopupWindow(private val context: Context) : BasePopupWindow(context) {

    init {
        setContentView(createPopupById(R.layout.treasure_fairy_popup_window_home_more))
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)

        findViewById<TextView>(R.id.tv_rule).setOnClickListener(::onRuleClick)
        findViewById<TextView>(R.id.tv_record).setOnClickListener(::onRecordClick)
        findViewById<TextView>(R.id.tv_rank).setOnClickListener(::onRankClick)
    }

    private fun onRuleClick(v: View) {
        // The activity is started from the constructor's context before dismissing, so the popup
        // closes after the page has been launched.
        DialogWebViewActivity.start(context, UriProvider.getFairyRule())
        dismiss()
    }

    private fun onRecordClick(v: View) {
        DialogWebViewActivity.start(context, UriProvider.getFairyRecord())
        dismiss()
    }

    private fun onRankClick(v: View) {
        DialogWebViewActivity.start(context, UriProvider.getFairySuperior())
        dismiss()
    }

    /**
     * The gravity is applied before showing, because showPopupWindow places the popup relative to
     * the anchor using whatever gravity is set at that moment.
     */
    fun showAt(anchor: View, gravity: Int) {
        setPopupGravity(gravity)
        showPopupWindow(anchor)
    }
}
