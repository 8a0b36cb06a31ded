/*
 * Turns two variables into view visibility for fragment_home_party: roomLayout is GONE when
 * roomInfo's type is 5 or 6, and ivBg is GONE when hidden is true. Setters and invalidateAll set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later copies
 * and clears those bits, works out only the values whose inputs changed, and applies them. Views
 * that have ids are located once through the sViewsWithIds slot table.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class FragmentHomePartyBindingImpl extends FragmentHomePartyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array built by mapBindings. Slots 0 to 2
        // are not listed here; they hold the root, ivBg and roomLayout, whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.svga_image_view_bg, 3);
        sViewsWithIds.put(R.id.room_back, 4);
        sViewsWithIds.put(R.id.ll_room_info, 5);
        sViewsWithIds.put(R.id.ll_title, 6);
        sViewsWithIds.put(R.id.room_title, 7);
        sViewsWithIds.put(R.id.iv_high_audio, 8);
        sViewsWithIds.put(R.id.layout_id, 9);
        sViewsWithIds.put(R.id.iv_good_number, 10);
        sViewsWithIds.put(R.id.room_id, 11);
        sViewsWithIds.put(R.id.room_nums, 12);
        sViewsWithIds.put(R.id.tv_follow_room, 13);
        sViewsWithIds.put(R.id.room_more, 14);
        sViewsWithIds.put(R.id.iv_room_share, 15);
        sViewsWithIds.put(R.id.tv_defend_team_name, 16);
        sViewsWithIds.put(R.id.iv_home_rank_2, 17);
        sViewsWithIds.put(R.id.iv_home_rank_1, 18);
        sViewsWithIds.put(R.id.iv_home_rank_0, 19);
        sViewsWithIds.put(R.id.iv_rank0, 20);
        sViewsWithIds.put(R.id.container, 21);
        sViewsWithIds.put(R.id.room_effect_view, 22);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHomePartyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array length: the highest slot used, 22, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomePartyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[18]
            , (com.dratavan.erban.common.widget.CircleImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.dratavan.erban.avroom.widget.RoomEffectView) bindings[22]
            , (com.dratavan.erban.avroom.widget.FixRoomTitleTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (com.dratavan.erban.avroom.widget.FixRoomTitleTextView) bindings[7]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        this.roomLayout.setTag(null);
        this.ivBg.setTag(null);
        // Slot 0 is the layout root, a RelativeLayout that is kept privately because no public
        // field exposes it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute every value. With roomInfo and hidden both
        // null, the type reads as 0 and hidden as false, so both views start VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks used in executeBindings (0x5 = 0x1|0x4 and 0x6 =
                // 0x2|0x4), so this single bit recomputes both views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including bits added by setters since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 13 and 5 are the same ids that the matching setters pass to notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (13 == variableId) {
            setRoomInfo((com.dratavan.xchat_android_core.room.bean.RoomInfo) variable);
        }
        else if (5 == variableId) {
            setHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomInfo(@Nullable com.dratavan.xchat_android_core.room.bean.RoomInfo RoomInfo) {
        // The field is written before the flag is set, so executeBindings, which reads mRoomInfo
        // after taking the flags, sees the new value.
        this.mRoomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 13 changed. requestRebind then
        // schedules executeBindings rather than running it here.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHidden(@Nullable java.lang.Boolean Hidden) {
        this.mHidden = Hidden;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0 in the constructor), so there is never
        // a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A setter that runs during binding therefore
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dratavan.xchat_android_core.room.bean.RoomInfo roomInfo = mRoomInfo;
        int androidxDatabindingViewDataBindingSafeUnboxHidden = 0;
        boolean hidden = false;
        boolean userRoomInfoTypeEqual6 = false;
        boolean roomInfoTypeEqual5 = false;
        java.lang.Boolean hidden_ = mHidden;
        int androidxDatabindingViewDataBindingSafeUnboxRoomInfoTypeEqual5UserRoomInfoTypeEqual6RoomLayoutAndroidViewViewGONE = 0;
        int userRoomInfoType = 0;

        // 0x5 matches when roomInfo changed (0x1) or on full invalidation (0x4). A null roomInfo
        // leaves the type at 0, so it counts as neither 5 nor 6.
        if ((dirtyFlags & 0x5L) != 0) {



                if (roomInfo != null) {
                    // read roomInfo.type
                    userRoomInfoType = roomInfo.getType();
                }


                // read roomInfo.type == 5
                roomInfoTypeEqual5 = (userRoomInfoType) == (5);


            // Records which branch of the type test applies: 0x100 for type 5 and 0x80 otherwise.
            // Only the 0x80 case needs the type-6 test below.
            if((dirtyFlags & 0x5L) != 0) {
                if(roomInfoTypeEqual5) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x6 matches when hidden changed (0x2) or on full invalidation. safeUnbox turns a null
        // hidden into false, so ivBg stays VISIBLE until hidden is set to true.
        if ((dirtyFlags & 0x6L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(hidden)
                hidden = androidx.databinding.ViewDataBinding.safeUnbox(hidden_);
            if((dirtyFlags & 0x6L) != 0) {
                if(hidden) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hidden) ? ivBg.GONE : ivBg.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHidden = ((hidden) ? (ivBg.GONE) : (ivBg.VISIBLE));
        }

        // Evaluated only when the type is not 5. Example: type 6 sets 0x80, this gives true, and
        // roomLayout becomes GONE; type 3 gives false and roomLayout stays VISIBLE.
        if (((dirtyFlags & 0x80L) != 0)) {

                // read roomInfo.type == 6
                userRoomInfoTypeEqual6 = (userRoomInfoType) == (6);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read roomInfoTypeEqual5 ? true : roomInfo.type == 6
                roomInfoTypeEqual5 = roomInfoTypeEqual5 ? true : userRoomInfoTypeEqual6;

            if((dirtyFlags & 0x5L) != 0) {
                if(roomInfoTypeEqual5) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (roomInfo.type == 5 || roomInfo.type == 6) ? roomLayout.GONE : roomLayout.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxRoomInfoTypeEqual5UserRoomInfoTypeEqual6RoomLayoutAndroidViewViewGONE = ((roomInfoTypeEqual5) ? (roomLayout.GONE) : (roomLayout.VISIBLE));
        }
        // Each view is updated only when its own inputs changed, so setting hidden alone leaves
        // roomLayout's visibility untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            this.roomLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxRoomInfoTypeEqual5UserRoomInfoTypeEqual6RoomLayoutAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivBg.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHidden);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomInfo
        flag 1 (0x2L): hidden
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(hidden) is false
        flag 4 (0x10L): safeUnbox(hidden) is true
        flag 5 (0x20L): roomInfo.type == 5 || roomInfo.type == 6 is false
        flag 6 (0x40L): roomInfo.type == 5 || roomInfo.type == 6 is true
        flag 7 (0x80L): roomInfo.type == 5 is false
        flag 8 (0x100L): roomInfo.type == 5 is true
    flag mapping end*/
}
