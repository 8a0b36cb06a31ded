/*
 * Holds typed references to a layout's recycler view, title bar and text view, so callers do not
 * have to look them up again. inflate and inflateAttached inflate the layout and pass its root to
 * bind. bind finds each required child by id and builds the holder, or throws with the name of the
 * first id it could not find.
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

/**
 * A view binding class for the layout activity_select_group_member.xml.
 */
public final class ActivitySelectGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RefreshRecyclerView refreshRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvHasSelectNum;

  private ActivitySelectGroupMemberBinding(@NonNull LinearLayout root,
      @NonNull RefreshRecyclerView refreshRecyclerView, @NonNull TitleBar titleBar,
      @NonNull TextView tvHasSelectNum) {
    this.root = root;
    this.refreshRecyclerView = refreshRecyclerView;
    this.titleBar = titleBar;
    this.tvHasSelectNum = tvHasSelectNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates, Binds and Attaches a new instance of the layout inside the container.
   */
  @NonNull
  public static ActivitySelectGroupMemberBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachContainer) {
    // Inflates with attachToRoot false so the new view takes its layout params from container,
    // then adds it by hand only when asked. Passing attachContainer true with a null container
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_group_member, container, false);
    if (attachContainer) {
      container.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates and binds a new instance of the layout.
   */
  @NonNull
  public static ActivitySelectGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller attaches the view.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGroupMemberBinding bind(@NonNull View view) {
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id pointing
    // at the view that was missing.
    missingId: {
      id = R.id.refresh_recycler_view;
      RefreshRecyclerView refreshRecyclerView = (RefreshRecyclerView) view.findViewById(id);
      if (refreshRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) view.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_has_select_num;
      TextView tvHasSelectNum = (TextView) view.findViewById(id);
      if (tvHasSelectNum == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, and a layout with a different root type fails
      // here with ClassCastException.
      return new ActivitySelectGroupMemberBinding((LinearLayout) view, refreshRecyclerView,
          titleBar, tvHasSelectNum);
    }
    // Example: if tv_has_select_num is absent, id still holds R.id.tv_has_select_num, and the
    // message ends with that id's full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
