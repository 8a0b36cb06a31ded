/*
 * Concrete data binding for activity_modify_pwd. Its static table and mapBindings collect ten
 * views into an array, and the constructor passes them by index to the parent class. Changes are
 * recorded as bits in dirtyFlags: invalidateAll sets the full-refresh bit, setClick sets the
 * listener bit, and both request a rebind. executeBindings later takes and clears the flags under
 * a lock, then sets the stored listener on the three clickable views when either bit is set.
 */
package com.dratavan.erban.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.SuperEditText;

public class ActivityModifyPwdBindingImpl extends ActivityModifyPwdBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to array slots 4 to 9; slots 0 to 3 (root, changePwd, btnGetCode, btnForget)
     * are not in this table and are filled by mapBindings from the layout, which is why the
     * constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray viewIdIndexMap;

    static {
        viewIdIndexMap = new SparseIntArray();
        viewIdIndexMap.put(R.id.title_bar, 4);
        viewIdIndexMap.put(R.id.ed_current_pwd, 5);
        viewIdIndexMap.put(R.id.ed_pwd, 6);
        viewIdIndexMap.put(R.id.ed_sure_pwd, 7);
        viewIdIndexMap.put(R.id.container_code, 8);
        viewIdIndexMap.put(R.id.et_code_pay_pwd, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set, and the constructor's invalidateAll then narrows it to 0x2; bit
     * 0x1 means the listener changed and 0x2 means rebind everything.
     */
    private long dirtyFlags = -1L;

    public ActivityModifyPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array, matching the highest index used, 9, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdIndexMap));
    }

    private ActivityModifyPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (TextView) bindings[3]
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (SuperEditText) bindings[5]
                , (SuperEditText) bindings[6]
                , (SuperEditText) bindings[7]
                , (TextInputEditText) bindings[9]
                , (TitleBar) bindings[4]
        );
        this.btnGetCode.setTag(null);
        this.btnForget.setTag(null);
        this.changePwd.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root gets a tag so the binding can later be found from the view; invalidateAll then
        // schedules the first pass, which applies the initial, possibly null, listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any pending bits; 0x2 alone is enough because
            // executeBindings treats any bit in 0x3 as a reason to set listeners.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this variable id is handled; any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Marks just the listener bit; for example, with no pass pending, flags go from 0 to
            // 0x1, and 0x1 & 0x3 is non-zero, so the next pass sets the listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the parent class is
        // 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means a setClick that runs after this
            // point sets its bit again and gets a later pass, instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Covers both a listener change (0x1) and a full refresh (0x2); the same listener object
        // goes to all three views, so its handler has to tell them apart by the view it receives.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnGetCode.setOnClickListener(clickListener);
            this.btnForget.setOnClickListener(clickListener);
            this.changePwd.setOnClickListener(clickListener);
        }
    }
}
