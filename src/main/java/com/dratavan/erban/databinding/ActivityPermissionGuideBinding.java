/*
 * Declares the abstract binding for a layout with a title bar and eleven AppCompatTextView fields,
 * plus one bindable click listener. Subclasses supply the views through the constructor and
 * implement setClickListener. The shown subclass stores the listener in mClickListener and applies
 * it to the text views on the next rebind, and getClickListener reads that field back. The inflate
 * methods build R.layout.activity_permission_guide through inflateInternal, detached from any
 * parent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public abstract class ActivityPermissionGuideBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView permissionText1;

  @NonNull
  public final AppCompatTextView permissionText10;

  @NonNull
  public final AppCompatTextView permissionText11;

  @NonNull
  public final AppCompatTextView permissionText2;

  @NonNull
  public final AppCompatTextView permissionText3;

  @NonNull
  public final AppCompatTextView permissionText4;

  @NonNull
  public final AppCompatTextView permissionText5;

  @NonNull
  public final AppCompatTextView permissionText6;

  @NonNull
  public final AppCompatTextView permissionText7;

  @NonNull
  public final AppCompatTextView permissionText8;

  @NonNull
  public final AppCompatTextView permissionText9;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * titleBar comes first in the parameters but is assigned last. The text views arrive in
   * string-sorted order (1, 10, 11, 2, 3 through 9), and callers must follow that order exactly.
   */
  protected ActivityPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBar titleBar, AppCompatTextView permissionText1, AppCompatTextView permissionText10,
      AppCompatTextView permissionText11, AppCompatTextView permissionText2,
      AppCompatTextView permissionText3, AppCompatTextView permissionText4,
      AppCompatTextView permissionText5, AppCompatTextView permissionText6,
      AppCompatTextView permissionText7, AppCompatTextView permissionText8,
      AppCompatTextView permissionText9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionText1 = permissionText1;
    this.permissionText10 = permissionText10;
    this.permissionText11 = permissionText11;
    this.permissionText2 = permissionText2;
    this.permissionText3 = permissionText3;
    this.permissionText4 = permissionText4;
    this.permissionText5 = permissionText5;
    this.permissionText6 = permissionText6;
    this.permissionText7 = permissionText7;
    this.permissionText8 = permissionText8;
    this.permissionText9 = permissionText9;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the listener and schedule it to be applied to the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    // Returns the last listener given to setClickListener, or null if none has been set.
    return mClickListener;
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionGuideBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToParent false, leaving attachment to the caller.
    return ViewDataBinding.<ActivityPermissionGuideBinding>inflateInternal(inflater, R.layout.activity_permission_guide, null, false, component);
  }

  @NonNull
  public static ActivityPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
