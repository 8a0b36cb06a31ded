/*
 * Declares the data binding for the phone verification screen: two buttons, phone and code inputs,
 * an icon, status and hint text, a divider, a title bar, a proxy for a view stub, and a bindable
 * click handler for layout expressions. The class is abstract. A concrete subclass supplies the
 * views through the protected constructor, and the inflate methods let the data binding library
 * build it from activity_verify_phone.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityVerifyPhoneBinding extends ViewDataBinding {
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final View dividerView;
    @NonNull
    public final Button firstButton;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final EditText phoneInput;
    /**
     * Bindable variable for layout expressions; it starts null and, being protected, is assigned
     * only by this class or its subclasses.
     */
    @Bindable
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final Button secondButton;
    @NonNull
    public final TextView statusText;
    /**
     * Proxy around a ViewStub whose views exist only after it is inflated.
     */
    @NonNull
    public final ViewStubProxy stubProxy;
    @NonNull
    public final TitleBar titleBar;

    /**
     * The two Button and two EditText parameters sit next to each other, so swapping them still
     * compiles but assigns the wrong views.
     */
    protected ActivityVerifyPhoneBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                         int _localFieldCount, @NonNull Button firstButton, @NonNull Button secondButton,
                                         @NonNull EditText phoneInput, @NonNull EditText codeInput,
                                         @NonNull ImageView iconImage, @NonNull TextView statusText, @NonNull TitleBar titleBar,
                                         @NonNull TextView hintText, @NonNull View dividerView,
                                         @NonNull ViewStubProxy stubProxy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.iconImage = iconImage;
        this.statusText = statusText;
        this.titleBar = titleBar;
        this.hintText = hintText;
        this.dividerView = dividerView;
        this.stubProxy = stubProxy;
    }

    @NonNull
    @Deprecated
    public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, using the given binding component.
        return ViewDataBinding.<ActivityVerifyPhoneBinding>inflateInternal(inflater, R.layout.activity_verify_phone, null, false, component);
    }

    @NonNull
    public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the application-wide default component, which is null when none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
