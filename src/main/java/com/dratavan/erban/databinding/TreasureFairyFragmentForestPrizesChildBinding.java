/*
 * Wraps treasure_fairy_fragment_forest_prizes_child, a ConstraintLayout root holding one
 * RecyclerView, in a typed holder. The two inflate overloads end in bind, which resolves
 * recycler_view and either returns a binding or throws a NullPointerException naming the missing
 * id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class TreasureFairyFragmentForestPrizesChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private TreasureFairyFragmentForestPrizesChildBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed to bind, so adding it to a container
    // attaches the whole layout.
    return rootView;
  }

  @NonNull
  public static TreasureFairyFragmentForestPrizesChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreasureFairyFragmentForestPrizesChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, which would return parent instead of this layout's
    // root. The addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.treasure_fairy_fragment_forest_prizes_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreasureFairyFragmentForestPrizesChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new TreasureFairyFragmentForestPrizesChildBinding((ConstraintLayout) rootView, recyclerView);
    }
    // This is reached only when the lookup broke out, and id then holds R.id.recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
