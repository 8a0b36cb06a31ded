/*
 * Binds a layout to two variables, a nullable Boolean show flag and a RoomInfo, and turns them
 * into one boolean that is passed to the content layout. Each setter stores its value, ORs its bit
 * into mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and
 * clears those bits in one locked step and recomputes the boolean from the current fields. The
 * constructor maps views through the id table and then calls invalidateAll, so the first pass
 * starts with the invalidate-all bit set. onFieldChange returns false, so only the setters and
 * invalidateAll mark work to do.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xuanyi.accompany.R;

public class LayoutMicroViewBindingImpl extends LayoutMicroViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array that the private constructor casts. Slots 0
        // and 1, the root and content layouts, have no entry here; their tags are reset after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(com.dratavan.erban.R.id.fl_head, 3);
        sViewsWithIds.put(com.dratavan.erban.R.id.tv_room_type, 4);
        sViewsWithIds.put(com.dratavan.erban.R.id.tv_room_desc, 5);
        sViewsWithIds.put(com.dratavan.erban.R.id.iv_room_can_edit, 6);
        sViewsWithIds.put(com.dratavan.erban.R.id.tv_time, 7);
    }

    public LayoutMicroViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots, indexes 0 to 7, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutMicroViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings computes the content layout's
        // value even if neither variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes every check in executeBindings, since
                // each one tests 0x7.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 13 pick the variable. Any other id changes nothing and returns false to report
        // it was not handled. A matched id given the wrong object type throws ClassCastException
        // at the cast.
        if (9 == variableId) {
            setShowFlag((Boolean) variable);
        }
        else if (13 == variableId) {
            setRoomInfo((com.dratavan.xchat_android_core.room.bean.RoomInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowFlag(@Nullable Boolean ShowFlag) {
        this.showFlag = ShowFlag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this variable.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setRoomInfo(@Nullable com.dratavan.xchat_android_core.room.bean.RoomInfo RoomInfo) {
        this.roomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a setter that runs during this pass sets
        // fresh bits and requests another pass instead of having its change dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showFlag = this.showFlag;
        com.dratavan.xchat_android_core.room.bean.RoomInfo roomInfo = this.roomInfo;
        int roomInfoType = 0;
        int roomInfoTypeInt5 = 0;
        boolean showFlagNot = false;
        boolean showFlagBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // safeUnbox turns a null flag into false, so a null showFlag is treated like false
                // and showFlagNot becomes true.
                showFlagNot = !androidx.databinding.ViewDataBinding.safeUnbox(showFlag);
                if ((dirtyFlags & 0x7L) != 0) {
                    if(showFlagNot) {
                        // 0x10 and 0x8 exist only in this local copy: 0x10 marks that the room
                        // type must be read, and 0x8 marks the case where it is not needed.
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
        }

        if ((dirtyFlags & 0x10L) != 0) {

                // A null roomInfo leaves the type at 0, so the result ends up false.
                if (roomInfo != null) {
                    roomInfoType = roomInfo.getType();
                }
                if(roomInfoType == 5) {
                    roomInfoTypeInt5 = 1;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                if (showFlagNot) {
                    // Example: showFlag null or false with room type 5 gives true; showFlag true,
                    // or any type other than 5, gives false.
                    showFlagBoolean = roomInfoTypeInt5 == 1;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Hands the derived boolean to the content layout through the shared adapter method.
            // It runs only when some bit of 0x7 was set.
            com.dratavan.erban.bindadapter.ViewAdapter.setAvatarUrl(this.contentLayout, showFlagBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showFlag
        flag 1 (0x2L): roomInfo
        flag 2 (0x4L): invalidate all
    */
}
