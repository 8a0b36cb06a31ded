/*
 * Inflates fragment_home_play, whose root is itself the RecyclerView, and holds it as a typed
 * field. Both inflate overloads end in bind, which needs no id lookup because the list is the
 * root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class FragmentHomePlayBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentHomePlayBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. A true flag then adds
    // it to parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_home_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePlayBinding bind(@NonNull View rootView) {
    // The explicit check gives a named NullPointerException. Without it, casting null would
    // succeed and null would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a RecyclerView fails here with ClassCastException. Otherwise
    // rootView and recyclerView refer to the same object.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentHomePlayBinding((RecyclerView) rootView, recyclerView);
  }
}
