/*
 * Binds a settings layout through the Android data binding library. mapBindings fills 38 slots.
 * Slot 0 is the root, and slots 19 to 37 come from the id table. The other eighteen slots hold the
 * views that share one click listener. setClick stores a listener and flags it dirty, and
 * executeBindings later sets that listener on all eighteen views. A full invalidation and a
 * listener change are tracked as separate bits, and either one triggers the update.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 19 to 37 are found by id. Slots 1 to 18 are missing from this table because
        // mapBindings fills them from the views' binding tags instead.
        sViewsWithIds.put(R.id.title_bar, 19);
        sViewsWithIds.put(R.id.tv_third, 20);
        sViewsWithIds.put(R.id.tv_wx, 21);
        sViewsWithIds.put(R.id.account_right, 22);
        sViewsWithIds.put(R.id.binder_right, 23);
        sViewsWithIds.put(R.id.tv_phone, 24);
        sViewsWithIds.put(R.id.label_alipay_binder, 25);
        sViewsWithIds.put(R.id.iv_alipay_right, 26);
        sViewsWithIds.put(R.id.tv_alipay, 27);
        sViewsWithIds.put(R.id.tv_login_pwd, 28);
        sViewsWithIds.put(R.id.iv_login_arrow, 29);
        sViewsWithIds.put(R.id.iv_pay_pwd_arrow, 30);
        sViewsWithIds.put(R.id.tv_pay_modify, 31);
        sViewsWithIds.put(R.id.setting_right1, 32);
        sViewsWithIds.put(R.id.clear_cache_right, 33);
        sViewsWithIds.put(R.id.setting_right, 34);
        sViewsWithIds.put(R.id.versions, 35);
        sViewsWithIds.put(R.id.lab_right, 36);
        sViewsWithIds.put(R.id.permission_right, 37);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots cover indexes 0 to 37: slot 0 is the root, 1 to 18 are the clickable views, and
        // 19 to 37 are the views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter order, because each
        // cast slot lands in the field at that position. A layout change that alters a view's type
        // makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (TextView) bindings[18]
            , (ImageView) bindings[33]
            , (ImageView) bindings[26]
            , (ImageView) bindings[29]
            , (ImageView) bindings[30]
            , (ImageView) bindings[36]
            , (TextView) bindings[25]
            , (ImageView) bindings[37]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[34]
            , (ImageView) bindings[32]
            , (TitleBar) bindings[19]
            , (TextView) bindings[27]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[28]
            , (TextView) bindings[7]
            , (TextView) bindings[31]
            , (TextView) bindings[24]
            , (TextView) bindings[6]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[35]
            );
        // Clears the tag on each of the eighteen listener views after mapBindings has used it to
        // place the view in its slot.
        this.settingText1.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingItem1.setTag(null);
        this.settingItem2.setTag(null);
        this.settingItem3.setTag(null);
        this.settingItem4.setTag(null);
        this.settingItem5.setTag(null);
        this.settingItem6.setTag(null);
        this.settingItem7.setTag(null);
        this.settingItem8.setTag(null);
        this.settingItem9.setTag(null);
        this.settingItem10.setTag(null);
        this.settingItem11.setTag(null);
        this.settingItem12.setTag(null);
        this.settingItem13.setTag(null);
        this.settingText2.setTag(null);
        this.settingText3.setTag(null);
        this.settingText4.setTag(null);
        this.settingText5.setTag(null);
        // Ties the binding to the root, then invalidateAll sets flag 0x2 so the first execution
        // applies the listener even if setClick is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full invalidation, and executeBindings treats it the same as a
                // listener change.
                mDirtyFlags = 0x2L;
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
        // Only variable id 2 is accepted and routed to setClick, and any other id returns false. A
        // value that is not a View.OnClickListener throws ClassCastException.
        if (2 == variableId) {
            setClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener ClickListener) {
        // The listener is stored at once, but views only receive it on the rebind that
        // requestRebind schedules.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during execution is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to listeners of property 2 before asking for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setClick that runs
            // after this point sets 0x1 again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so all
        // eighteen views get the current listener, which is null if none was set. A later setClick
        // sets 0x1 and applies the same block again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.settingText1.setOnClickListener(clickListener);
            this.settingItem1.setOnClickListener(clickListener);
            this.settingItem2.setOnClickListener(clickListener);
            this.settingItem3.setOnClickListener(clickListener);
            this.settingItem4.setOnClickListener(clickListener);
            this.settingItem5.setOnClickListener(clickListener);
            this.settingItem6.setOnClickListener(clickListener);
            this.settingItem7.setOnClickListener(clickListener);
            this.settingItem8.setOnClickListener(clickListener);
            this.settingItem9.setOnClickListener(clickListener);
            this.settingItem10.setOnClickListener(clickListener);
            this.settingItem11.setOnClickListener(clickListener);
            this.settingItem12.setOnClickListener(clickListener);
            this.settingItem13.setOnClickListener(clickListener);
            this.settingText2.setOnClickListener(clickListener);
            this.settingText3.setOnClickListener(clickListener);
            this.settingText4.setOnClickListener(clickListener);
            this.settingText5.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
