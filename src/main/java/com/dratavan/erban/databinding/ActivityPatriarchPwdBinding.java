/*
 * Declares the abstract binding for a layout with a CodeEditText, a title bar, three TextViews and
 * a SuperTextView, each exposed as a final public field. The static inflate methods build
 * R.layout.activity_patriarch_pwd through inflateInternal with no parent. The concrete subclass
 * then fills the fields from its mapped view array.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.login.ui.CodeEditText;

public abstract class ActivityPatriarchPwdBinding extends ViewDataBinding {
  @NonNull
  public final CodeEditText etPwd;

  @NonNull
  public final TextView text;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvClosePmTips;

  @NonNull
  public final SuperTextView tvCommit;

  @NonNull
  public final TextView tvTip;

  /**
   * Subclasses pass views that are already located and cast. The parameter order (code field,
   * text, title bar, close tips, commit, tip) differs from the field order, so arguments must
   * follow this sequence exactly.
   */
  protected ActivityPatriarchPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CodeEditText etPwd, TextView text, TitleBar titleBar, TextView tvClosePmTips,
      SuperTextView tvCommit, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.text = text;
    this.titleBar = titleBar;
    this.tvClosePmTips = tvClosePmTips;
    this.tvCommit = tvCommit;
    this.tvTip = tvTip;
  }

  @NonNull
  @Deprecated
  public static ActivityPatriarchPwdBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToParent false, so the caller must attach the returned
    // root itself.
    return ViewDataBinding.<ActivityPatriarchPwdBinding>inflateInternal(inflater, R.layout.activity_patriarch_pwd, null, false, component);
  }

  @NonNull
  public static ActivityPatriarchPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that supplies DataBindingUtil's default component.
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
