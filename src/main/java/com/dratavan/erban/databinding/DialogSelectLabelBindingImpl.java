/*
 * Concrete binding for the label selection dialog. It maps four views, two found by id and one
 * extra text located by its layout tag, and wires the click listener onto that extra text.
 * setClickListener sets dirty bit 0 and schedules a rebind, and the constructor sets bit 1.
 * executeBindings takes a snapshot of the bits and clears them under the lock, then applies the
 * listener whenever either bit was set.
 */
package com.dratavan.erban.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dratavan.erban.R;

public class DialogSelectLabelBindingImpl extends DialogSelectLabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Title in slot 2 and labels in slot 3. Slot 1, the extra text, is not listed, so
        // mapBindings finds it through its binding tag. The 4 passed below covers slots 0 to 3.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.labels_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSelectLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogSelectLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.donkingliang.labels.LabelsView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to locate the extra text in slot 1.
        this.tvExtra.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only. This is enough for the first executeBindings to pass the 0x3
                // mask and apply the current listener, which may still be null.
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
        // Id 2 routes through setClickListener, so a listener given this way also marks the
        // binding dirty and schedules an update.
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
            // Bit 0 is set under the lock because executeBindings reads and clears the same word.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 2, the same id setVariable accepts, then schedules the
        // rebind that applies the listener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed together, so a listener set after this point sets its
            // bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // 0x3 covers both the listener bit and the full-invalidation bit. For example, after
        // setClickListener the word is 0x1 and 0x1 & 0x3 = 1, so tvExtra receives the new
        // listener. The view is left alone only when the word is 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvExtra.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
