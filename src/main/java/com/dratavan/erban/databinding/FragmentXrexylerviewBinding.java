/*
 * Abstract data binding type for the fragment_xrexylerview layout, holding a RecyclerView and a
 * SwipeRefreshLayout. It declares no variables of its own. The inflate methods defer to the
 * library, which builds the layout and returns the matching binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratavan.erban.R;

public abstract class FragmentXrexylerviewBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentXrexylerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentXrexylerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the library's default component through to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXrexylerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached, so a caller that needs it in a
    // container must add the root itself.
    return ViewDataBinding.<FragmentXrexylerviewBinding>inflateInternal(inflater, R.layout.fragment_xrexylerview, null, false, component);
  }
}
