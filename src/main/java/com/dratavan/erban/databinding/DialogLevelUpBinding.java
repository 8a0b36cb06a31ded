/*
 * Declares the data-binding base for the level-up dialog. It keeps the root LinearLayout and two
 * text views that a concrete subclass passes in, plus a bindable Boolean charm whose setter that
 * subclass implements. The static inflate methods inflate dialog_level_up with no parent and
 * unattached. They return the binding that the data-binding library creates for that layout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogLevelUpBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * A nullable Boolean, so each implementation decides how null is treated.
     */
    @Bindable
    protected Boolean charm;

    protected DialogLevelUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout rootLayout,
                                   TextView primaryText,
                                   TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setCharm(@Nullable Boolean charm);

    @Deprecated
    @NonNull
    public static DialogLevelUpBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Passing a null parent and false means the returned binding's root is not attached to any
        // view.
        return ViewDataBinding.<DialogLevelUpBinding>inflateInternal(inflater,
                R.layout.dialog_level_up, null, false, component);
    }

    @NonNull
    public static DialogLevelUpBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component registered with DataBindingUtil, which is null unless one has
        // been set.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
