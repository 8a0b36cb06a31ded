/*
 * Exposes the four views of the item_car_garage_normal layout (car image, tag icon, status text
 * and used text) as final fields, so a row can reach each one without a lookup. The generated
 * subclass finds the views and passes them to the constructor, and inflate builds a new,
 * unattached instance.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

/**
 * Binding for item_car_garage_normal: the views its screen uses, each found by id.
 */
public abstract class ItemCarGarageNormalBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCar;

  @NonNull
  public final android.widget.ImageView tagIcon;

  @NonNull
  public final android.widget.TextView tvStatus;

  @NonNull
  public final android.widget.TextView tvUsed;

  /**
   * Receives views that the subclass has already found and cast. _localFieldCount is passed
   * unchanged to ViewDataBinding as the number of observed fields.
   */
  protected ItemCarGarageNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCar,
      android.widget.ImageView tagIcon,
      android.widget.TextView tvStatus,
      android.widget.TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.tagIcon = tagIcon;
    this.tvStatus = tvStatus;
    this.tvUsed = tvUsed;
  }

  @NonNull
  public static ItemCarGarageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // container itself. It uses the default binding component.
    return ViewDataBinding.<ItemCarGarageNormalBinding>inflateInternal(inflater, R.layout.item_car_garage_normal, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
