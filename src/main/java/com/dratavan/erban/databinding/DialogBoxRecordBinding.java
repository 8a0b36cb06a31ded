/*
 * Wraps the inflated record dialog and keeps typed references to its root, an icon, a list and a
 * background view. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each child by id and either returns a new instance or throws naming the first absent view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogBoxRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout, since bind passes the root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView moreIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View backgroundView;

  private DialogBoxRecordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView moreIcon,
      @NonNull RecyclerView recyclerView, @NonNull View backgroundView) {
    this.rootLayout = rootLayout;
    this.container = container;
    this.moreIcon = moreIcon;
    this.recyclerView = recyclerView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogBoxRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root that bind needs; the parent only
    // supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_box_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view, e.g.
    // R.id.view_bg when only that one is missing.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_more;
      AppCompatImageView moreIcon = rootView.findViewById(R.id.iv_more);
      if (moreIcon == null) {
        break missingId;
      }

      // The list's id comes from the com.xuanyi.accompany R class, so the layout's RecyclerView
      // must carry that id.
      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(com.xuanyi.accompany.R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      return new DialogBoxRecordBinding((ConstraintLayout) rootView, container, moreIcon,
          recyclerView, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
