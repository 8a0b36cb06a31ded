/*
 * Holds typed references to the views of the treasure-box choice dialog layout, whose root is a
 * LinearLayout. Callers either inflate the layout with one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up eleven child views by id
 * and hands them, with the root, to the private constructor. All fields are final and set once, so
 * a binding refers to the views of exactly one inflated tree. If any lookup fails, no binding is
 * made and a NullPointerException names the missing id.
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

public final class FragmentChooseTreasureBoxDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBoxHonour;

  @NonNull
  public final ConstraintLayout clBoxNormal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivOpen;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitleHonour;

  @NonNull
  public final LinearLayout llGetKey;

  @NonNull
  public final TextView tvOpenHonour;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgHonour;

  private FragmentChooseTreasureBoxDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBoxHonour, @NonNull ConstraintLayout clBoxNormal,
      @NonNull ImageView ivClose, @NonNull TextView ivOpen, @NonNull ImageView ivTitle,
      @NonNull ImageView ivTitleHonour, @NonNull LinearLayout llGetKey,
      @NonNull TextView tvOpenHonour, @NonNull TextView tvOpenTime, @NonNull View viewBg,
      @NonNull View viewBgHonour) {
    this.rootView = rootView;
    this.clBoxHonour = clBoxHonour;
    this.clBoxNormal = clBoxNormal;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.ivTitle = ivTitle;
    this.ivTitleHonour = ivTitleHonour;
    this.llGetKey = llGetKey;
    this.tvOpenHonour = tvOpenHonour;
    this.tvOpenTime = tvOpenTime;
    this.viewBg = viewBg;
    this.viewBgHonour = viewBgHonour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseTreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere; the caller must add getRoot() to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseTreasureBoxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that suit
    // that parent, while the adding is left to the next step. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_choose_treasure_box_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so a layout missing a required view fails here as well.
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTreasureBoxDialogBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Leaving the labeled block with break skips the constructor, and id still holds the lookup
    // that failed. Example: if iv_title is absent, the first four lookups succeed, id equals
    // R.id.iv_title, and the code after the block reports that id.
    missingId: {
      id = R.id.cl_box_honour;
      ConstraintLayout clBoxHonour = (ConstraintLayout) rootView.findViewById(id);
      if (clBoxHonour == null) {
        break missingId;
      }

      id = R.id.cl_box_normal;
      ConstraintLayout clBoxNormal = (ConstraintLayout) rootView.findViewById(id);
      if (clBoxNormal == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_open;
      TextView ivOpen = (TextView) rootView.findViewById(id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title_honour;
      ImageView ivTitleHonour = (ImageView) rootView.findViewById(id);
      if (ivTitleHonour == null) {
        break missingId;
      }

      id = R.id.ll_get_key;
      LinearLayout llGetKey = (LinearLayout) rootView.findViewById(id);
      if (llGetKey == null) {
        break missingId;
      }

      id = R.id.tv_open_honour;
      TextView tvOpenHonour = (TextView) rootView.findViewById(id);
      if (tvOpenHonour == null) {
        break missingId;
      }

      id = R.id.tv_open_time;
      TextView tvOpenTime = (TextView) rootView.findViewById(id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_bg_honour;
      View viewBgHonour = rootView.findViewById(id);
      if (viewBgHonour == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast requires the root itself to be
      // a LinearLayout, otherwise a ClassCastException is thrown.
      return new FragmentChooseTreasureBoxDialogBinding((LinearLayout) rootView, clBoxHonour,
          clBoxNormal, ivClose, ivOpen, ivTitle, ivTitleHonour, llGetKey, tvOpenHonour, tvOpenTime,
          viewBg, viewBgHonour);
    }
    // Turns the failed id into its resource name so the exception message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
