/*
 * Inflates the dialog_wish_list_create layout and holds fourteen views that the constructor
 * receives as arguments, plus six more it looks up on the root by id. The fourteen passed-in views
 * come from whatever subclass calls the protected constructor. The six extra fields are filled by
 * findViewById after the base constructor runs, so they depend only on what the inflated tree
 * contains. Both inflate overloads go through inflateInternal with the default binding component.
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
 * Abstract: only a subclass can call the protected constructor, and inflateInternal returns an
 * instance of one.
 */
public abstract class DialogWishListCreateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editNum;

  @NonNull
  public final android.widget.ImageView ivAdd;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.ImageView ivGiftArrow;

  @NonNull
  public final android.widget.ImageView ivSub;

  @NonNull
  public final android.widget.ImageView ivTypeArrow;

  @NonNull
  public final android.widget.LinearLayout llGift;

  @NonNull
  public final android.widget.LinearLayout llNum;

  @NonNull
  public final android.widget.LinearLayout llType;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGift;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvType;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final android.widget.TextView tvCurrGift;

  @NonNull
  public final android.widget.TextView tvCurrType;

  /** Found by id (R.id.edit_count): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.EditText editCount;

  /** Found by id (R.id.iv_reduce): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivReduce;

  /** Found by id (R.id.layout_gift): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View layoutGift;

  /** Found by id (R.id.layout_type): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.view.View layoutType;

  /** Found by id (R.id.tv_gift_name): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvGiftName;

  /** Found by id (R.id.tv_type): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvType;

  /**
   * The fourteen typed parameters are stored in declaration order. Parameters of the same type,
   * such as the five ImageViews or three LinearLayouts, must keep their order, since the compiler
   * cannot catch a swap.
   */
  protected DialogWishListCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editNum,
      android.widget.ImageView ivAdd,
      android.widget.ImageView ivClose,
      android.widget.ImageView ivGiftArrow,
      android.widget.ImageView ivSub,
      android.widget.ImageView ivTypeArrow,
      android.widget.LinearLayout llGift,
      android.widget.LinearLayout llNum,
      android.widget.LinearLayout llType,
      androidx.recyclerview.widget.RecyclerView rvGift,
      androidx.recyclerview.widget.RecyclerView rvType,
      android.widget.TextView tvConfirm,
      android.widget.TextView tvCurrGift,
      android.widget.TextView tvCurrType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editNum = editNum;
    this.ivAdd = ivAdd;
    this.ivClose = ivClose;
    this.ivGiftArrow = ivGiftArrow;
    this.ivSub = ivSub;
    this.ivTypeArrow = ivTypeArrow;
    this.llGift = llGift;
    this.llNum = llNum;
    this.llType = llType;
    this.rvGift = rvGift;
    this.rvType = rvType;
    this.tvConfirm = tvConfirm;
    this.tvCurrGift = tvCurrGift;
    this.tvCurrType = tvCurrType;
    // Runs after super() returns, so _root is the inflated tree. findViewById searches _root and
    // its descendants and returns null when none has the id, so the layout must hold edit_count
    // and the other five ids for these fields to be set.
    this.editCount = _root.findViewById(R.id.edit_count);
    this.ivReduce = _root.findViewById(R.id.iv_reduce);
    this.layoutGift = _root.findViewById(R.id.layout_gift);
    this.layoutType = _root.findViewById(R.id.layout_type);
    this.tvGiftName = _root.findViewById(R.id.tv_gift_name);
    this.tvType = _root.findViewById(R.id.tv_type);
  }

  @NonNull
  public static DialogWishListCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // root gives the inflated view its layout params; attachToRoot decides whether the view is
    // also added to root.
    return ViewDataBinding.<DialogWishListCreateBinding>inflateInternal(inflater, R.layout.dialog_wish_list_create, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWishListCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the caller to place the returned root view.
    return ViewDataBinding.<DialogWishListCreateBinding>inflateInternal(inflater, R.layout.dialog_wish_list_create, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
