/*
 * Binds the activity_family_manage_activty layout, a LinearLayout root holding a RecyclerView and
 * the title bar. inflate builds the tree without attaching it, adds it to a parent on request, and
 * hands the root to bind. bind finds both views by id or throws a NullPointerException naming the
 * first one missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityFamilyManageActivtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView familyManageList;

  @NonNull
  public final TitleBar titleBar;

  private ActivityFamilyManageActivtyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView familyManageList, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.familyManageList = familyManageList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyManageActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyManageActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_manage_activty, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyManageActivtyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_family_manage;
      RecyclerView familyManageList = rootView.findViewById(R.id.rv_family_manage);
      if (familyManageList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the bound view is not a LinearLayout.
      return new ActivityFamilyManageActivtyBinding((LinearLayout) rootView, familyManageList,
          titleBar);
    }
    // If rv_family_manage is absent, id still holds R.id.rv_family_manage and the title bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
