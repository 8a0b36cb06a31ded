/*
 * Declares the data-binding holder for list_item_dialog_gift, with one field for each of its views
 * and a bindable GiftDialogItem. The constructor passes the binding component, root and local
 * field count to ViewDataBinding and stores each view. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the default component unless the caller supplies one.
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
import com.dratavan.erban.ui.gift.dialog.GiftDialogItem;

public abstract class ListItemDialogGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView abgLeft;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final ImageView animFlag;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final RelativeLayout gift;

  @NonNull
  public final ImageView abgRight;

  @NonNull
  public final TextView giftNum;

  @Bindable
  protected GiftDialogItem mGiftItem;

  /**
   * Views are stored by position, not by parameter name: count goes to tvUnit, container to gift,
   * corner to abgLeft, mark to abgRight, icon to giftImg, title to giftNum and divider to
   * viewLeft.
   */
  protected ListItemDialogGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count, ImageView badge, RelativeLayout container, TextView desc,
      ImageView corner, ImageView flag, ImageView icon, ImageView mark, TextView title,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnit = count;
    this.badge = badge;
    this.gift = container;
    this.tvDesc = desc;
    this.abgLeft = corner;
    this.animFlag = flag;
    this.giftImg = icon;
    this.abgRight = mark;
    this.giftNum = title;
    this.viewLeft = divider;
  }

  @NonNull
  public static ListItemDialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent supplies whatever component was registered as the
    // default, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemDialogGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and attach set to false, so the caller must add
    // the returned root to a container.
    return ViewDataBinding.<ListItemDialogGiftBinding>inflateInternal(inflater, R.layout.list_item_dialog_gift, null, false, component);
  }
}
