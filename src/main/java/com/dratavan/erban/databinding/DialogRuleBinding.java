/*
 * Declares the base binding for the rule dialog, which shows a close image and a WebView. It also
 * holds a bindable click listener that subclasses store. The inflate methods create the layout
 * unattached, and the one-argument form supplies the default binding component.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WebView wvRule;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * The views arrive in the order ivClose then wvRule. A subclass must pass the matching slots
   * from its mapped array.
   */
  protected DialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, WebView wvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.wvRule = wvRule;
  }

  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment. The returned binding's root must be added to a
    // container by the caller.
    return (DialogRuleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_rule, null, false, bindingComponent);
  }
}
