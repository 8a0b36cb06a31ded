/*
 * Rank page for single rooms. It embeds one monthly RoomContributeFragment in its fragment
 * container. RoomRankDialogFragment supplies the callback and page listener through the setters
 * after creating or restoring it.
 */
package com.dratavan.erban.avroom.fragment;

import androidx.fragment.app.FragmentTransaction;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingFragment;
import com.dratavan.erban.databinding.FragmentRoomRankSingleAnchorBinding;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

@ViewLayout(R.layout.fragment_room_rank_single_anchor)
public class RoomRankSingleAnchorFragment extends BaseBindingFragment<FragmentRoomRankSingleAnchorBinding> implements RoomRankCallback {
    private RoomRankCallback parentCallback;
    private RoomRankPageListener pageListener;

    public static RoomRankSingleAnchorFragment newInstance() {
        return new RoomRankSingleAnchorFragment();
    }

    public void setPageListener(RoomRankPageListener pageListener) {
        this.pageListener = pageListener;
    }

    public void setParentCallback(RoomRankCallback parentCallback) {
        this.parentCallback = parentCallback;
    }

    @Override
    public void initiate() {
        // A container that already holds a fragment, as after recreation, is left alone, so the
        // monthly list is never added twice.
        if (getChildFragmentManager().findFragmentById(R.id.fragment_container) != null) return;
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, RoomContributeFragment.newInstance("month"), null);
        // The add still goes through after state is saved, but an add made at that point is not
        // kept across recreation.
        fragmentTransaction.commitAllowingStateLoss();
    }

}
