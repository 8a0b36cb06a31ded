/*
 * Concrete binding for fragment_av_room_game that pushes two variables into the views. The
 * constructor lets mapBindings fill a 42-slot array from the inflated tree, then casts the slots
 * into the parent's fields, clears tags and links the three stubs to this binding. setRoomInfo and
 * setClickListener store their value, raise a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates only what they cover: click
 * listeners on seven views, the visibility of the mode layout and of the room PK board, and then
 * the bindings of any stub that has been inflated. mDirtyFlags is read and written under the
 * instance lock.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.anotherroompk.RoomPKBoardView;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public class FragmentAvRoomGameBindingImpl extends FragmentAvRoomGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 8 are the root and the
        // views that executeBindings writes to, and they are not in this map.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.micro_view, 9);
        sViewsWithIds.put(R.id.view_pk_board, 10);
        sViewsWithIds.put(R.id.ll_dating_step, 11);
        sViewsWithIds.put(R.id.tv_dating_step, 12);
        sViewsWithIds.put(R.id.vs_avroom_noble_welcome, 13);
        sViewsWithIds.put(R.id.fl_speedy_message, 14);
        sViewsWithIds.put(R.id.rv_speedy_message, 15);
        sViewsWithIds.put(R.id.iv_close_speedy_message, 16);
        sViewsWithIds.put(R.id.bottom_view, 17);
        sViewsWithIds.put(R.id.message_view, 18);
        sViewsWithIds.put(R.id.tv_dating_next, 19);
        sViewsWithIds.put(R.id.vs_avroom_mentoring_count_down_timer, 20);
        sViewsWithIds.put(R.id.activity_img, 21);
        sViewsWithIds.put(R.id.cl_activity_img_left_cp, 22);
        sViewsWithIds.put(R.id.activity_img_left_cp, 23);
        sViewsWithIds.put(R.id.activity_timer_cp, 24);
        sViewsWithIds.put(R.id.tv_announcement, 25);
        sViewsWithIds.put(R.id.iv_rank_2, 26);
        sViewsWithIds.put(R.id.iv_rank_1, 27);
        sViewsWithIds.put(R.id.iv_rank_0, 28);
        sViewsWithIds.put(R.id.tv_single_room_gift_value, 29);
        sViewsWithIds.put(R.id.ll_room_pk_order, 30);
        sViewsWithIds.put(R.id.tv_room_pk_order_time, 31);
        sViewsWithIds.put(R.id.pager_view_wish_list, 32);
        sViewsWithIds.put(R.id.cl_activity_img_left, 33);
        sViewsWithIds.put(R.id.activity_img_left, 34);
        sViewsWithIds.put(R.id.activity_timer, 35);
        sViewsWithIds.put(R.id.layout_pk_board, 36);
        sViewsWithIds.put(R.id.input_layout, 37);
        sViewsWithIds.put(R.id.input_edit, 38);
        sViewsWithIds.put(R.id.input_send, 39);
        sViewsWithIds.put(R.id.vs_music_player, 40);
        sViewsWithIds.put(R.id.room_puzzle_dialog, 41);
    }
    // dirty flags: 0x1 roomInfo, 0x2 clickListener, 0x4 invalidate all
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root RelativeLayout of the layout, which has no field in the parent class.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 8. Its visibility is set from the room data in executeBindings, and like rootLayout it
     * has no public field.
     */
    @NonNull
    private final RoomPKBoardView roomPkBoard;

    public FragmentAvRoomGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 is the array size: the highest slot in use is 41, so indices 0 to 41 all fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private FragmentAvRoomGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false. Slot numbers come from sViewsWithIds; for example, slot 21 is
        // activity_img and becomes activityImage.
        super(bindingComponent, root, 0
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[21]
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[34]
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[23]
            , (com.dratavan.erban.avroom.widget.ActivityTimerView) bindings[35]
            , (com.dratavan.erban.avroom.widget.ActivityTimerView) bindings[24]
            , (com.dratavan.erban.avroom.widget.BottomView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.EditText) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[28]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[27]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.dratavan.erban.avroom.widget.PKBoardView) bindings[36]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[30]
            , (com.dratavan.erban.avroom.widget.MessageView) bindings[18]
            , (com.dratavan.erban.avroom.widget.MicroView) bindings[9]
            , (com.dratavan.erban.ui.widget.rollviewpager.RollPagerView) bindings[32]
            , (com.dratavan.erban.avroom.dialog.PuzzleDialog) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.coorchice.library.SuperTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (com.coorchice.library.SuperTextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (com.dratavan.erban.avroom.singleroompk.SingleRoomPKBoardView) bindings[10]
            , new ViewStubProxy((android.view.ViewStub) bindings[20])
            , new ViewStubProxy((android.view.ViewStub) bindings[13])
            , new ViewStubProxy((android.view.ViewStub) bindings[40])
            );
        // Slots 0 to 8 are the views missing from the id map. Each one has its tag reset to null
        // here, after being read from the array.
        this.roomModeLayout.setTag(null);
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roomPkBoard = (com.dratavan.erban.avroom.anotherroompk.RoomPKBoardView) bindings[8];
        this.roomPkBoard.setTag(null);
        this.confirmButton.setTag(null);
        // setContainingBinding gives each proxy this binding, which the proxy uses when its stub
        // is inflated later.
        this.mentoringCountDownStub.setContainingBinding(this);
        this.nobleWelcomeStub.setContainingBinding(this);
        this.musicPlayerStub.setContainingBinding(this);
        // setRootTag marks the root with this binding. invalidateAll then sets bit 0x4, so the
        // first executeBindings applies both variables even while they are still null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing them. 0x4 alone is enough because both masks
                // used in executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable ids 13 and 2 go to the two setters. Any other id is ignored and reported by
        // returning false, so a caller can tell this layout has no such variable.
        boolean variableSet = true;
        if (13 == variableId) {
            setRoomInfo((RoomInfo) variable);
        }
        else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomInfo(@Nullable RoomInfo RoomInfo) {
        // Stores the value, then raises bit 0x1. notifyPropertyChanged(13) informs callbacks
        // registered on this binding, and requestRebind defers the view updates to a later
        // executeBindings pass.
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Same pattern with bit 0x2 and id 2. A null listener is stored as well, and the next pass
        // then sets null as the listener on the seven views.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setter called while the views are
        // being updated raises a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading both variables into locals once lets the whole pass work on a single pair of
        // values.
        com.dratavan.xchat_android_core.room.bean.RoomInfo roomInfo = mRoomInfo;
        android.view.View.OnClickListener clickListener = mClickListener;
        int roomModeLayoutVisibility = 0;
        int roomPkBoardVisibility = 0;
        boolean roomInfoRoomModeTypeInt7 = false;
        boolean roomInfoTypeNotInt6 = false;
        int roomInfoRoomModeType = 0;
        int roomInfoType = 0;

        // 0x5 matches a new RoomInfo (0x1) or invalidateAll (0x4). With a null roomInfo, both ints
        // stay 0, so the type is not 6 and the mode is not 7.
        if ((dirtyFlags & 0x5L) != 0) {
                if (roomInfo != null) {
                    roomInfoRoomModeType = roomInfo.getRoomModeType();
                    roomInfoType = roomInfo.getType();
                }
            roomInfoRoomModeTypeInt7 = roomInfoRoomModeType == 7;
            roomInfoTypeNotInt6 = roomInfoType != 6;
            if(roomInfoRoomModeTypeInt7) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            if(roomInfoTypeNotInt6) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // the mode layout is only shown in rooms of type 6
            roomModeLayoutVisibility = roomInfoTypeNotInt6 ? View.GONE : View.VISIBLE;
            // the PK board needs room mode 7 in a room that is not of type 6
            boolean showRoomPkBoard = roomInfoRoomModeTypeInt7 && roomInfoTypeNotInt6;
            if(showRoomPkBoard) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // Worked cases: type 3 with mode 7 gives the mode layout GONE and the PK board
            // VISIBLE. Type 6 with mode 7 gives the mode layout VISIBLE and the PK board GONE. A
            // null roomInfo gives both GONE.
            roomPkBoardVisibility = showRoomPkBoard ? View.VISIBLE : View.GONE;
        }

        // 0x6 matches a new listener or invalidateAll. For a RoomInfo change alone the flags are
        // 0x1, and 0x1 & 0x6 is 0, so the listeners are not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            this.roomModeLayout.setOnClickListener(clickListener);
            this.iconOne.setOnClickListener(clickListener);
            this.iconTwo.setOnClickListener(clickListener);
            this.iconThree.setOnClickListener(clickListener);
            this.iconFour.setOnClickListener(clickListener);
            this.iconFive.setOnClickListener(clickListener);
            this.confirmButton.setOnClickListener(clickListener);
        }
        // Uses the same 0x5 test as the block that computes the visibilities. Without it, the
        // locals would still be 0, which equals View.VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            this.roomModeLayout.setVisibility(roomModeLayoutVisibility);
            this.roomPkBoard.setVisibility(roomPkBoardVisibility);
        }
        // Stubs are checked on every pass, not only when flags are set. getBinding stays null
        // until a stub is inflated, and each inflated stub then has its own pending bindings run
        // right away.
        if (mentoringCountDownStub.getBinding() != null) {
            executeBindingsOn(mentoringCountDownStub.getBinding());
        }
        if (nobleWelcomeStub.getBinding() != null) {
            executeBindingsOn(nobleWelcomeStub.getBinding());
        }
        if (musicPlayerStub.getBinding() != null) {
            executeBindingsOn(musicPlayerStub.getBinding());
        }
    }
}
