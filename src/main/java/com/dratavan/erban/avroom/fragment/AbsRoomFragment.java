package com.dratavan.erban.avroom.fragment;

import com.dratavan.erban.base.BaseFragment;

public abstract class AbsRoomFragment extends BaseFragment {
    /**
     * Called with the room's online count; does nothing unless a subclass overrides it.
     */
    public void onOnlineCountChanged(int onlineCount) {
    }
}
