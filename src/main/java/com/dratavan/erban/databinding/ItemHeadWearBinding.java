/*
 * Declares the data-binding holder for item_head_wear: typed fields for its views plus two
 * bindable variables, mSelected and mHeadWearInfo. ItemHeadWearBindingImpl turns changes to these
 * variables into view updates. Inflation goes through ViewDataBinding.inflateInternal with the
 * layout id, which yields the concrete binding for that layout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

public abstract class ItemHeadWearBinding extends ViewDataBinding {
  @NonNull
  public final ImageView headWearIcon;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout headWearLayout;

  @NonNull
  public final TextView label;

  /**
   * A Boolean object, so null is allowed; the implementation treats null as not selected.
   */
  @Bindable
  protected Boolean mSelected;

  @Bindable
  protected HeadWearInfo mHeadWearInfo;

  protected ItemHeadWearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headWearIcon, ImageView tagIcon, LinearLayout container,
      RelativeLayout headWearLayout, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headWearIcon = headWearIcon;
    this.tagIcon = tagIcon;
    this.container = container;
    this.headWearLayout = headWearLayout;
    this.label = label;
  }

  /**
   * Implemented in ItemHeadWearBindingImpl, where it stores the value, sets a dirty bit and
   * requests a rebind.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static ItemHeadWearBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHeadWearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and never attached, so the caller must add getRoot() to a container
    // itself.
    return ViewDataBinding.<ItemHeadWearBinding>inflateInternal(inflater, R.layout.item_head_wear, null, false, component);
  }
}
