/*
 * Declares an abstract data-binding type for activity_patriarch_mode, holding four view fields
 * that are set once through the protected constructor. Both inflate overloads route to
 * ViewDataBinding.inflateInternal, which builds the layout with no parent and without attaching
 * it. The result is cast to this type.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityPatriarchModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final SuperTextView superTextView;

  @NonNull
  public final TextView textView;

  protected ActivityPatriarchModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TitleBar titleBar, SuperTextView superTextView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleBar = titleBar;
    this.superTextView = superTextView;
    this.textView = textView;
  }

  @NonNull
  public static ActivityPatriarchModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes whatever default component is currently registered with DataBindingUtil on to the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatriarchModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the root gets no layout params from
    // a parent. The cast relies on the data binding library returning a subclass of this type for
    // this layout id.
    return (ActivityPatriarchModeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_patriarch_mode, null, false, component);
  }
}
