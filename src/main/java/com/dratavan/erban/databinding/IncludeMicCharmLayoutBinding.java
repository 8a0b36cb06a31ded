/*
 * Holds typed references to the ConstraintLayout root and five views of include_mic_charm_layout.
 * The root is exposed twice, privately through getRoot and publicly as content, and both are the
 * same object. The inflate overloads create the view and hand it to bind, which finds each child
 * by id. bind constructs the holder only if every lookup succeeds; otherwise it throws, naming the
 * first missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class IncludeMicCharmLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivValueIcon;

  @NonNull
  public final LinearLayout llCharmClick;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterOfCharm;

  /**
   * Private, so bind is the only way to build an instance, and its null checks are what make every
   * field non-null.
   */
  private IncludeMicCharmLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull ImageView ivValueIcon,
      @NonNull LinearLayout llCharmClick, @NonNull TextView tvCharmValue,
      @NonNull View viewCenter, @NonNull View viewCenterOfCharm) {
    this.rootView = rootView;
    this.content = content;
    this.ivValueIcon = ivValueIcon;
    this.llCharmClick = llCharmClick;
    this.tvCharmValue = tvCharmValue;
    this.viewCenter = viewCenter;
    this.viewCenterOfCharm = viewCenterOfCharm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMicCharmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false mean the view gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMicCharmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds explicitly when attachToParent is true. In that case parent
    // must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.include_mic_charm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMicCharmLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_value_icon, ll_charm_click, tv_charm_value, view_center,
    // view_center_of_charm; the first null breaks out with id set to that view's id.
    missingId: {
      // content needs no lookup because it is the root itself. A root that is not a
      // ConstraintLayout throws a ClassCastException here, before any child is searched.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.iv_value_icon;
      ImageView ivValueIcon = rootView.findViewById(id);
      if (ivValueIcon == null) {
        break missingId;
      }

      id = R.id.ll_charm_click;
      LinearLayout llCharmClick = rootView.findViewById(id);
      if (llCharmClick == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = rootView.findViewById(id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_of_charm;
      View viewCenterOfCharm = rootView.findViewById(id);
      if (viewCenterOfCharm == null) {
        break missingId;
      }

      return new IncludeMicCharmLayoutBinding((ConstraintLayout) rootView, content, ivValueIcon,
          llCharmClick, tvCharmValue, viewCenter, viewCenterOfCharm);
    }
    // For example, if view_center is absent, the first three lookups succeed, id is left as
    // R.id.view_center, and the message ends with that id's package:id/view_center name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
