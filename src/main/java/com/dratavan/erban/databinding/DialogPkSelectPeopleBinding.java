/*
 * Binds the list and the confirm text of the PK people-selection dialog layout, which has a
 * LinearLayout root. inflate builds the view tree and passes it to bind. bind looks up the
 * RecyclerView and then the confirm view by ID and throws on the first one that is missing, so a
 * constructed binding never holds a null view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogPkSelectPeopleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView okButton;

  private DialogPkSelectPeopleBinding(@NonNull LinearLayout root, @NonNull RecyclerView rvList,
      @NonNull TextView okButton) {
    this.root = root;
    this.rvList = rvList;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogPkSelectPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkSelectPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the returned root is the
    // inflated LinearLayout rather than the parent; addView then attaches it.
    View root = inflater.inflate(R.layout.dialog_pk_select_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkSelectPeopleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new DialogPkSelectPeopleBinding((LinearLayout) rootView, rvList, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
