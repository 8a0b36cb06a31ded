/*
 * Lists the given labels under a title, preselects the current one, and passes label taps and the
 * confirm tap to callbacks supplied by the caller. The dialog itself reads no selection, so
 * whatever the label listener records is all the save callback can use. The dialog dismisses only
 * after the save callback returns.
 */
package com.dratavan.erban.avroom.dialog

import android.content.Context
import android.view.View
import com.donkingliang.labels.LabelsView
import com.dratavan.erban.R
import com.dratavan.erban.databinding.DialogSelectLabelBinding
import com.dratavan.erban.treasure_box.widget.dialog.BaseBindingDialog
import com.dratavan.xchat_android_library.annotation.ViewLayout

/**
 * 选择房间标签
 */
@ViewLayout(R.layout.dialog_select_label)
class SelectLabelDialog(
        context: Context,
        private val title: String,
        private val labels: List<String>,
        private val selectedLabel: String?,
        private val labelClickListener: LabelsView.OnLabelClickListener,
        private val saveClickListener: View.OnClickListener) : BaseBindingDialog<DialogSelectLabelBinding>(context, R.style.dialog), View.OnClickListener {

    override fun init() {
        // The layout binding routes its click handlers to onClick below.
        binding.clickListener = this
        binding.titleText.text = title
        binding.labelsView.setOnLabelClickListener(labelClickListener)
        binding.labelsView.setLabels(labels)
        // A null or unknown selectedLabel matches nothing, leaving no label selected; with
        // duplicate labels, the first match is selected.
        if (labels.contains(selectedLabel)) {
            binding.labelsView.setSelects(labels.indexOf(selectedLabel))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                // Only the confirm view is handled; any other click id does nothing.
                saveClickListener.onClick(v)
                dismiss()
            }
        }
    }


}
