/*
 * Abstract data-binding base for the common message dialog that exposes an icon, a title and a
 * content text; a concrete subclass fills these fields through the protected constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class DialogCommonMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView titleText;

  protected DialogCommonMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, AppCompatTextView contentText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned binding's root is not attached to any
    // view group.
    return ViewDataBinding.<DialogCommonMessageBinding>inflateInternal(inflater, R.layout.dialog_common_message, null, false, component);
  }
}
