/*
 * Inflates the dialog_wish_list_panel layout and exposes two RecyclerViews, three TextViews and
 * two plain Views as constructor-supplied fields, plus tvWishTitle, which it finds on the root
 * itself. Only tvWishTitle depends on the inflated tree at construction time; the other fields
 * come from whichever subclass calls the protected constructor.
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

public abstract class DialogWishListPanelBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGifts;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvUsers;

  @NonNull
  public final android.widget.TextView tvCallNum;

  @NonNull
  public final android.widget.TextView tvEmptyUser;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.view.View viewBg;

  @NonNull
  public final android.view.View viewLine;

  /** Found by id (R.id.tv_wish_title): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvWishTitle;

  /**
   * viewBg and viewLine are typed as plain View, so any view subclass fits them. The TextView and
   * RecyclerView parameters need views of matching types.
   */
  protected DialogWishListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvGifts,
      androidx.recyclerview.widget.RecyclerView rvUsers,
      android.widget.TextView tvCallNum,
      android.widget.TextView tvEmptyUser,
      android.widget.TextView tvTitle,
      android.view.View viewBg,
      android.view.View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGifts = rvGifts;
    this.rvUsers = rvUsers;
    this.tvCallNum = tvCallNum;
    this.tvEmptyUser = tvEmptyUser;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    // Looked up after super() returns; findViewById returns null if no view under _root has the
    // tv_wish_title id.
    this.tvWishTitle = _root.findViewById(R.id.tv_wish_title);
  }

  @NonNull
  public static DialogWishListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogWishListPanelBinding>inflateInternal(inflater, R.layout.dialog_wish_list_panel, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWishListPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: root is null and attachToRoot is false.
    return ViewDataBinding.<DialogWishListPanelBinding>inflateInternal(inflater, R.layout.dialog_wish_list_panel, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
