package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.base.BaseFragment;

public abstract class AbsRoomFragment extends BaseFragment {
    /**
     * Called when this page is selected; does nothing unless a subclass overrides it.
     */
    public void onPageSelected(int position) {
    }
}
