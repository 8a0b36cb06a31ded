/*
 * Exposes one ImageView, one RecyclerView and two TextViews of activity_wish_list_create as final
 * fields set once by the constructor; inflate returns a binding for that layout with no parent.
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
 * Binding for activity_wish_list_create: the views its screen uses, each found by id.
 */
public abstract class ActivityWishListCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imgAdd;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.TextView tvReset;

  @NonNull
  public final android.widget.TextView tvUpload;

  /**
   * Arguments follow field order; tvReset and tvUpload share a type, so swapping them would
   * compile and bind the wrong views.
   */
  protected ActivityWishListCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imgAdd,
      androidx.recyclerview.widget.RecyclerView recycler,
      android.widget.TextView tvReset,
      android.widget.TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAdd = imgAdd;
    this.recycler = recycler;
    this.tvReset = tvReset;
    this.tvUpload = tvUpload;
  }

  /**
   * With a null parent and attachToRoot false, the root is not attached to anything until the
   * caller adds getRoot().
   */
  @NonNull
  public static ActivityWishListCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityWishListCreateBinding>inflateInternal(inflater, R.layout.activity_wish_list_create, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
