/*
 * Exposes the user card item's views: the count text, the cover view, the label image and the use
 * button text. The generated subclass finds them by id and passes them to the constructor. It also
 * keeps the row's UserCardWearInfo and uses it to set the button's label.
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
 * Binding for item_my_user_card_wear: the views its screen uses, each found by id.
 */
public abstract class ItemMyUserCardWearBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.view.View coverView;

  @NonNull
  public final android.widget.ImageView labelImage;

  @NonNull
  public final android.widget.TextView useButton;

  /**
   * Receives views already found and cast by the subclass, in the order of its slot table.
   */
  protected ItemMyUserCardWearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView countText,
      android.view.View coverView,
      android.widget.ImageView labelImage,
      android.widget.TextView useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.coverView = coverView;
    this.labelImage = labelImage;
    this.useButton = useButton;
  }

  @NonNull
  public static ItemMyUserCardWearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and not attached, so the caller adds getRoot() to a container.
    return ViewDataBinding.<ItemMyUserCardWearBinding>inflateInternal(inflater, R.layout.item_my_user_card_wear, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
