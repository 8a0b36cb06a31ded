/*
 * Bottom-sheet dialog that shows room rankings in a ViewPager with one child page. In a single
 * room the child is a RoomRankSingleAnchorFragment, otherwise a RoomRankListFragment. The dialog
 * registers itself as each child's parent callback and page listener. A child changes the visible
 * page through switchPage. After recreation, onCreateView reuses the child fragments restored by
 * the child fragment manager and wires them again, rather than creating new ones.
 */
package com.dratavan.erban.avroom.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.adapter.RoomRankFragmentPageAdapter;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import java.util.ArrayList;
import java.util.List;

public class RoomRankDialogFragment extends AppCompatDialogFragment implements RoomRankCallback, RoomRankPageListener{
    private ViewPager viewPager;

    public static RoomRankDialogFragment newInstance() {
        Bundle args = new Bundle();
        RoomRankDialogFragment fragment = new RoomRankDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the back key close the dialog.
        setCancelable(true);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no activity or no window, the default dialog is returned, so none of the
        // bottom-sheet styling below applies.
        if (getActivity() == null) return super.onCreateDialog(savedInstanceState);
        Dialog dialog = new Dialog(getActivity(), R.style.room_rank_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_room_rank);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window == null) return super.onCreateDialog(savedInstanceState);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchored to the bottom, full width, height wrapping its content, with a 0.3 dim over
        // what lies behind.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setDimAmount(0.3f);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.drawable.bg_room_rank);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View itemView = inflater.inflate(R.layout.dialog_fragment_room_rank, container, false);
        viewPager = itemView.findViewById(R.id.vp_room_rank);
        List<Fragment> fragments = new ArrayList<>();
        // After recreation the child manager already holds the restored fragments; reusing them
        // avoids adding duplicates. Restored ones are given the callback and page listener
        // again.
        if (!getChildFragmentManager().getFragments().isEmpty()) {
            fragments = getChildFragmentManager().getFragments();
            for (Fragment restored : fragments) {
                if (restored instanceof RoomRankSingleAnchorFragment) {
                    ((RoomRankSingleAnchorFragment) restored).setParentCallback(this);
                    ((RoomRankSingleAnchorFragment) restored).setPageListener(this);
                } else if (restored instanceof RoomRankListFragment) {
                    ((RoomRankListFragment) restored).setParentCallback(this);
                    ((RoomRankListFragment) restored).setPageListener(this);
                }
            }
        } else {
            // The room type is read only on a first creation. Restored children are kept as they
            // are even if the type has since changed.
            if (AvRoomDataManager.get().isSingleRoom()) {
                RoomRankSingleAnchorFragment fragment = RoomRankSingleAnchorFragment.newInstance();
                fragment.setParentCallback(this);
                fragment.setPageListener(this);
                fragments.add(fragment);
            } else {
                RoomRankListFragment roomRankListFragment = RoomRankListFragment.newInstance();
                roomRankListFragment.setParentCallback(this);
                roomRankListFragment.setPageListener(this);
                fragments.add(roomRankListFragment);
            }
        }
        viewPager.setAdapter(new RoomRankFragmentPageAdapter(getChildFragmentManager(), fragments));
        // Keeps every page created. With one page the limit is 1.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Always opens on the first page, with no animation.
        viewPager.setCurrentItem(0, false);
        return itemView;
    }

    /**
     * Called by a child through RoomRankPageListener. ViewPager clamps an index beyond the last
     * page to the last page.
     */
    @Override
    public void switchPage(int index) {
        viewPager.setCurrentItem(index, false);
    }
}
