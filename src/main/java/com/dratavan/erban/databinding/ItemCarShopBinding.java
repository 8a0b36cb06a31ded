/*
 * Declares the abstract data-binding holder for the car shop item layout. It keeps final
 * references to six views and two bindable variables, a car info object and a boxed selected flag.
 * The binding logic lives in a concrete subclass, which must implement setSelected. The static
 * inflate methods build the layout through inflateInternal with no parent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

public abstract class ItemCarShopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RelativeLayout rlCar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTryDrive;

  @Bindable
  protected CarInfo mCarInfo;

  /**
   * Boxed, so it can be null; the subclass reads null as false when it picks the name color.
   */
  @Bindable
  protected Boolean mSelected;

  protected ItemCarShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCar, ImageView ivTag, RelativeLayout rlCar, RelativeLayout rlRoot,
      TextView tvName, TextView tvTryDrive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCar = ivCar;
    this.ivTag = ivTag;
    this.rlCar = rlCar;
    this.rlRoot = rlRoot;
    this.tvName = tvName;
    this.tvTryDrive = tvTryDrive;
  }

  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static ItemCarShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCarShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attach false return a detached root, which the caller must add to a
    // container itself.
    return ViewDataBinding.<ItemCarShopBinding>inflateInternal(inflater, R.layout.item_car_shop, null, false, component);
  }
}
