/*
 * A bottom-anchored, full-width dialog where the user picks a gender filter and a greeting-status
 * filter, then gets them back through a listener. init wires the close and confirm buttons.
 * setOnFilterListener must be called before confirm for a result to be delivered, and it returns
 * the dialog so calls can be chained.
 */
package com.dratavan.tutu.room_chat.fragment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseDialog
import com.dratavan.erban.databinding.DialogNewbieFilterBinding

class NewbieFilterDialog : BaseDialog<DialogNewbieFilterBinding>() {

    override var gravity: Int = Gravity.BOTTOM
    override var width: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Stays null until setOnFilterListener is called; confirm then only closes the dialog.
     */
    private var filterListener: ((gender: Int, hasSayHello: Int) -> Unit)? = null

    // 关闭弹窗
    private fun onCloseClick(v: View) {
        dismissAllowingStateLoss()
    }

    // 将选中的筛选条件回调出去，然后关闭弹窗
    private fun onConfirmClick(v: View) {
        filterListener?.let {
            // Male gives 1 and female gives 2; any other id, including no selection, gives 0.
            val gender = when (binding.rgGender.checkedRadioButtonId) {
                R.id.rb_gender_male -> 1
                R.id.rb_gender_female -> 2
                else -> 0
            }
            // Already greeted gives 1 and not greeted gives 2; otherwise 0.
            val hasSayHello = when (binding.rgHello.checkedRadioButtonId) {
                R.id.rb_hello_already -> 1
                R.id.rb_hello_no -> 2
                else -> 0
            }
            it.invoke(gender, hasSayHello)
        }
        // Runs whether or not a listener was set.
        dismissAllowingStateLoss()
    }

    override fun init() {
        binding.btnClose.setOnClickListener(this::onCloseClick)
        binding.btnConfirm.setOnClickListener(this::onConfirmClick)
    }

    fun setOnFilterListener(onFilterListener: (gender: Int, hasSayHello: Int) -> Unit): NewbieFilterDialog {
        this.filterListener = onFilterListener
        return this
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewbieFilterDialog {
            return NewbieFilterDialog()
        }
    }
}
