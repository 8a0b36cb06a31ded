/*
 * Inflates the fragment_home_dynamic layout and holds its root StatusLayout and the RecyclerView
 * inside it as typed fields. Both inflate overloads end in bind, which finds the list by id and
 * throws with the resource name if it is absent. The constructor is private, so bind is the only
 * way to get an instance.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;
import com.dratavan.erban.common.widget.StatusLayout;

public final class FragmentHomeDynamicBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusLayout statusLayout;

  private FragmentHomeDynamicBinding(@NonNull StatusLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull StatusLayout statusLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means bind always receives the layout's own root rather
    // than the parent. Attaching is a separate step, taken only when asked, and it then needs a
    // non-null parent.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_home_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself serves as statusLayout, so rootView and statusLayout refer to the same
      // object. The cast throws ClassCastException if the layout root is not a StatusLayout.
      StatusLayout statusLayout = (StatusLayout) rootView;

      return new FragmentHomeDynamicBinding((StatusLayout) rootView, recyclerView, statusLayout);
    }
    // id still holds the lookup that failed, so the message names the exact missing resource, here
    // the recycler_view entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
