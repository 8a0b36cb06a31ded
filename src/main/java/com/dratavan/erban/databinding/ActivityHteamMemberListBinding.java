/*
 * Binds the three views of the activity_hteam_member_list layout, a list with a title bar and an
 * info text, to typed final fields under a LinearLayout root. inflate builds the tree from the
 * layout and hands its root to bind, which finds each id in order and then calls the private
 * constructor. A missing id makes bind throw NullPointerException with that id's name, so it never
 * returns a partly filled binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.base.list.RefreshRecyclerView;

public final class ActivityHteamMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView refreshRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvListInfo;

  private ActivityHteamMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView refreshRecyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvListInfo) {
    this.rootView = rootView;
    this.refreshRecyclerView = refreshRecyclerView;
    this.titleBar = titleBar;
    this.tvListInfo = tvListInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHteamMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHteamMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is always the layout's root; attachToParent true
    // adds it by hand and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hteam_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHteamMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Stops at the first id that finds no view and leaves id set to it for the error.
    missingId: {
      id = R.id.refresh_recycler_view;
      RefreshRecyclerView refreshRecyclerView = rootView.findViewById(id);
      if (refreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_list_info;
      TextView tvListInfo = rootView.findViewById(id);
      if (tvListInfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top element is a
      // LinearLayout.
      return new ActivityHteamMemberListBinding((LinearLayout) rootView, refreshRecyclerView,
          titleBar, tvListInfo);
    }
    // Resource name of the missing id, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
