/*
 * Fragment that only inflates fragment_pm_mode and adds no behaviour beyond what BaseFragment
 * supplies.
 */
package com.dratavan.erban.ui.patriarch

import android.os.Bundle
import com.dratavan.erban.R
import com.dratavan.erban.base.BaseFragment

class PmModeFragment : BaseFragment() {

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is non-null on every instance made here.
         */
        fun newInstance(): PmModeFragment {
            val bundle = Bundle()
            val fragment = PmModeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getRootLayoutId(): Int {
        return R.layout.fragment_pm_mode
    }

    override fun initiate() {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
