/*
 * Abstract data-binding class for activity_bills_gift. It exposes the go-to-top image, tab
 * indicator, title bar and gold amount text, and holds the divider as a nested
 * LayoutCommonDividerBinding. A concrete subclass fills these fields through the constructor.
 * inflate creates the layout with no parent attached.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public abstract class ActivityBillsGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGotoTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoldNum;

  /**
   * A binding for an included layout rather than a single view; its own fields reach the views
   * inside the include.
   */
  @NonNull
  public final LayoutCommonDividerBinding viewLine;

  /**
   * Stores the views in the order the subclass passes them after the ViewDataBinding base has been
   * set up with the root.
   */
  protected ActivityBillsGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGotoTop, MagicIndicator magicIndicator, TitleBar titleBar, TextView tvGoldNum,
      LayoutCommonDividerBinding viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGotoTop = ivGotoTop;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvGoldNum = tvGoldNum;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ActivityBillsGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityBillsGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal inflates activity_bills_gift with no parent and attachToRoot false; the
    // unchecked cast is to the class this layout is bound to.
    return (ActivityBillsGiftBinding) ViewDataBinding.<ActivityBillsGiftBinding>inflateInternal(inflater, R.layout.activity_bills_gift, null, false, bindingComponent);
  }
}
