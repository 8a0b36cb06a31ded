/*
 * Holds five views of the activity_decoration_store layout as public final fields, set once by the
 * protected constructor. A static inflate returns a binding of this type.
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
 * Binding for activity_decoration_store: the views its screen uses, each found by id.
 */
public abstract class ActivityDecorationStoreBinding extends ViewDataBinding {
  @NonNull
  public final com.dratavan.erban.ui.widget.rollviewpager.RollPagerView b;

  @NonNull
  public final android.view.View d;

  @NonNull
  public final android.widget.TextView e;

  @NonNull
  public final com.dratavan.erban.ui.widget.magicindicator.MagicIndicator f;

  @NonNull
  public final androidx.viewpager.widget.ViewPager g;

  protected ActivityDecorationStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dratavan.erban.ui.widget.rollviewpager.RollPagerView b,
      android.view.View d,
      android.widget.TextView e,
      com.dratavan.erban.ui.widget.magicindicator.MagicIndicator f,
      androidx.viewpager.widget.ViewPager g) {
    // Arguments are stored in declaration order, so a subclass must supply them in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @NonNull
  public static ActivityDecorationStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned
    // binding's root itself.
    return ViewDataBinding.<ActivityDecorationStoreBinding>inflateInternal(inflater, R.layout.activity_decoration_store, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
