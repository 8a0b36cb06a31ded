/*
 * Declares the typed view holder for the PK search layout. inflate resolves the default binding
 * component, and inflateWithComponent inflates the layout through the data binding runtime, which
 * builds the concrete subclass and casts it back to this type. The subclass fills the final view
 * fields once, through the protected constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public abstract class ActivityRoomPkSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView tvSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters arrive in the subclass's slot order. tvSearch receives the ImageView passed as
   * ivSearch, and tvConfirm receives the TextView passed as tvOk.
   */
  protected ActivityRoomPkSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, ImageView ivBack, ImageView ivSearch, RecyclerView recyclerView,
      TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = editSearch;
    this.ivBack = ivBack;
    this.tvSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvConfirm = tvOk;
  }

  @NonNull
  public static ActivityRoomPkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRoomPkSearchBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the returned root carries no layout parameters
    // until the caller adds it to a parent.
    return (ActivityRoomPkSearchBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_room_pk_search, null, false, bindingComponent);
  }
}
