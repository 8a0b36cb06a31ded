/*
 * Declares the data-binding holder for the activity_single_room_pk_search layout. It exposes the
 * search field, the back and search icons and the result list as final fields. The layout is
 * inflated through ViewDataBinding.inflateInternal, and the concrete subclass fills the fields
 * from the views that mapBindings collects.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public abstract class ActivitySingleRoomPkSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  protected ActivitySingleRoomPkSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editSearch, ImageView ivBack, ImageView ivSearch,
      RecyclerView recyclerView) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
  }

  @NonNull
  @Deprecated
  public static ActivitySingleRoomPkSearchBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attach set to false, so the caller must add the returned
    // root to a hierarchy itself.
    return ViewDataBinding.<ActivitySingleRoomPkSearchBinding>inflateInternal(inflater, R.layout.activity_single_room_pk_search, null, false, component);
  }

  @NonNull
  public static ActivitySingleRoomPkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to inflateWithComponent, passing DataBindingUtil's default component.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
}
