/*
 * Exposes the close image and three text views of the red-package open dialog: sender, open button
 * and result. Both inflate forms hand dialog_red_package_open and the default binding component to
 * ViewDataBinding.inflateInternal, which returns the binding with these fields set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for dialog_red_package_open: the views its screen uses, each found by id.
 */
public abstract class DialogRedPackageOpenBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView tvSender;

  @NonNull
  public final android.widget.TextView btnOpen;

  @NonNull
  public final android.widget.TextView tvResult;

  /**
   * The views arrive in this fixed order from a subclass and are stored unchanged. The local field
   * count goes to ViewDataBinding.
   */
  protected DialogRedPackageOpenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView tvSender,
      android.widget.TextView btnOpen,
      android.widget.TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvSender = tvSender;
    this.btnOpen = btnOpen;
    this.tvResult = tvResult;
  }

  @NonNull
  public static DialogRedPackageOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the root itself.
    return ViewDataBinding.<DialogRedPackageOpenBinding>inflateInternal(inflater, R.layout.dialog_red_package_open, null, false,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedPackageOpenBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root is added to root. Otherwise root, if non-null, only supplies
    // layout parameters.
    return ViewDataBinding.<DialogRedPackageOpenBinding>inflateInternal(inflater, R.layout.dialog_red_package_open, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
