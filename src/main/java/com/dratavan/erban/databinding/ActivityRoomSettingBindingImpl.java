/*
 * Binds the room settings layout to its views and applies one click listener to ten of them. The
 * constructor maps the inflated tree into a 35-slot array and passes most slots to the parent
 * binding's constructor. setClickListener and invalidateAll raise bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, applies the listener if either bit
 * was set, and rebinds the view stub once it has been inflated. After construction, mDirtyFlags is
 * read and written only inside blocks synchronized on this.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public class ActivityRoomSettingBindingImpl extends ActivityRoomSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view that has an id but no binding expression a fixed slot, from 11 to 34.
        // Slot 0 holds the root and slots 1 to 10 hold the ten views that later receive the click
        // listener.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 11);
        sViewsWithIds.put(R.id.name_text, 12);
        sViewsWithIds.put(R.id.tv_room_name, 13);
        sViewsWithIds.put(R.id.rl_pwd, 14);
        sViewsWithIds.put(R.id.pwd_text, 15);
        sViewsWithIds.put(R.id.pwd_edit, 16);
        sViewsWithIds.put(R.id.layout_pwd_result, 17);
        sViewsWithIds.put(R.id.tv_single_room_sort, 18);
        sViewsWithIds.put(R.id.tv_room_label, 19);
        sViewsWithIds.put(R.id.manager_layout, 20);
        sViewsWithIds.put(R.id.black_layout, 21);
        sViewsWithIds.put(R.id.room_bg_layout, 22);
        sViewsWithIds.put(R.id.audio_layout, 23);
        sViewsWithIds.put(R.id.switch_audio, 24);
        sViewsWithIds.put(R.id.gift_layout, 25);
        sViewsWithIds.put(R.id.screen_layout, 26);
        sViewsWithIds.put(R.id.queuing_micro_mode_layout, 27);
        sViewsWithIds.put(R.id.room_pure_mode_layout, 28);
        sViewsWithIds.put(R.id.tv_room_pure_mode, 29);
        sViewsWithIds.put(R.id.tv_tips_room_pure_mode, 30);
        sViewsWithIds.put(R.id.leave_mode_layout, 31);
        sViewsWithIds.put(R.id.tv_leave_mode, 32);
        sViewsWithIds.put(R.id.tv_tips_leave_mode, 33);
        sViewsWithIds.put(R.id.vs_labels, 34);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRoomSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 35 covers indices 0 through 34, the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityRoomSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the binding observes no local fields, which is why onFieldChange has nothing
        // to handle. Slot 34 is wrapped in a ViewStubProxy so the stub can be inflated later and
        // still be reached from this binding.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.Switch) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.dratavan.erban.base.TitleBar) bindings[11]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[34])
            );
        // Clears the tags that were used to locate these views while the array was being mapped.
        this.settingsIcon.setTag(null);
        this.settingsItemFive.setTag(null);
        this.settingsItemOne.setTag(null);
        this.settingsItemFour.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsIconOne.setTag(null);
        this.settingsIconTwo.setTag(null);
        this.settingsIconThree.setTag(null);
        this.settingsIconFour.setTag(null);
        this.settingsIconFive.setTag(null);
        this.settingsTextTwo.setTag(null);
        // Makes this binding the container of the stub, so a binding created when the stub
        // inflates can be reached through getBinding in executeBindings.
        this.settingsStub.setContainingBinding(this);
        // Stores this binding on the root view so the data binding runtime can look it up from the
        // view.
        setRootTag(root);
        // Forces a first binding pass, so the listener is applied even if it was never set. In
        // that case it is applied as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any pending bits with the invalidate bit 0x2. The 0x3
                // mask in executeBindings covers this bit, so a full invalidation reapplies the
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is pending. Because the field starts as all ones, this is
            // true even before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the same id that setClickListener passes to notifyPropertyChanged. Any
        // other id returns false so the caller knows the variable is not supported, and a value of
        // the wrong type makes the cast throw.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 tells the next pass that the listener has changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings instead of touching the views directly.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. If setClickListener runs during a
        // pass, its bit stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once, so all ten views receive the same reference in this pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x3 combines the listener bit with the invalidate bit. For example, after only
        // setClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is applied. A
        // null listener clears the click handling on all ten views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.settingsIcon.setOnClickListener(clickListener);
            this.settingsItemFive.setOnClickListener(clickListener);
            this.settingsItemOne.setOnClickListener(clickListener);
            this.settingsItemFour.setOnClickListener(clickListener);
            this.settingsIconOne.setOnClickListener(clickListener);
            this.settingsIconTwo.setOnClickListener(clickListener);
            this.settingsIconThree.setOnClickListener(clickListener);
            this.settingsIconFour.setOnClickListener(clickListener);
            this.settingsIconFive.setOnClickListener(clickListener);
            this.settingsTextTwo.setOnClickListener(clickListener);
        }
        // getBinding stays null until the stub has been inflated, so the nested pass only runs
        // after that.
        if (this.settingsStub.getBinding() != null) {
            executeBindingsOn(settingsStub.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts as all ones so that a binding is pending from creation. The constructor then narrows
     * this to 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
