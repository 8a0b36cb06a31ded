/*
 * Wraps the views of the item_defend_team_my_joined layout so callers reach each child through a
 * typed field instead of repeated lookups. An instance comes from inflate, which builds the view
 * tree and hands it to bind, or from bind directly on an existing tree. bind looks up twelve
 * children by id in a fixed order and builds the instance through the private constructor only
 * when all twelve are present. Every field is final, so an instance keeps the same views for its
 * whole life.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemDefendTeamMyJoinedBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed only through getRoot; bind casts the passed view to
   * FrameLayout, so the layout's top element must be one.
   */
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivDefendBadge;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the library's SuperTextView, so the cast in bind throws ClassCastException if the
   * view under tv_decreased is a different class.
   */
  @NonNull
  public final SuperTextView tvDecreased;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvManifesto;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPbText;

  @NonNull
  public final TextView tvTaskText;

  @NonNull
  public final TextView tvWearBadge;

  @NonNull
  public final View viewLine;

  /**
   * Private, so an instance exists only after bind has checked every child for null.
   */
  private ItemDefendTeamMyJoinedBinding(@NonNull FrameLayout rootFrame,
      @NonNull ConstraintLayout clRoot, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivDefendBadge, @NonNull ProgressBar progressBar,
      @NonNull SuperTextView tvDecreased, @NonNull TextView tvLevel, @NonNull TextView tvManifesto,
      @NonNull TextView tvNickname, @NonNull TextView tvPbText, @NonNull TextView tvTaskText,
      @NonNull TextView tvWearBadge, @NonNull View viewLine) {
    this.rootFrame = rootFrame;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.ivDefendBadge = ivDefendBadge;
    this.progressBar = progressBar;
    this.tvDecreased = tvDecreased;
    this.tvLevel = tvLevel;
    this.tvManifesto = tvManifesto;
    this.tvNickname = tvNickname;
    this.tvPbText = tvPbText;
    this.tvTaskText = tvTaskText;
    this.tvWearBadge = tvWearBadge;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ItemDefendTeamMyJoinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.item_defend_team_my_joined, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefendTeamMyJoinedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefendTeamMyJoinedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so after a break id names the child that failed; if
    // tv_level is absent, the checks for cl_root through tv_decreased pass and id holds
    // R.id.tv_level.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_defend_badge;
      ImageView ivDefendBadge = (ImageView) rootView.findViewById(id);
      if (ivDefendBadge == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_decreased;
      SuperTextView tvDecreased = (SuperTextView) rootView.findViewById(id);
      if (tvDecreased == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = (TextView) rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_manifesto;
      TextView tvManifesto = (TextView) rootView.findViewById(id);
      if (tvManifesto == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_pb_text;
      TextView tvPbText = (TextView) rootView.findViewById(id);
      if (tvPbText == null) {
        break missingId;
      }

      id = R.id.tv_task_text;
      TextView tvTaskText = (TextView) rootView.findViewById(id);
      if (tvTaskText == null) {
        break missingId;
      }

      id = R.id.tv_wear_badge;
      TextView tvWearBadge = (TextView) rootView.findViewById(id);
      if (tvWearBadge == null) {
        break missingId;
      }

      id = R.id.view_line;
      // Kept as a plain View, so no cast is needed and any view type under view_line is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ItemDefendTeamMyJoinedBinding((FrameLayout) rootView, clRoot, ivAvatar,
          ivDefendBadge, progressBar, tvDecreased, tvLevel, tvManifesto, tvNickname, tvPbText,
          tvTaskText, tvWearBadge, viewLine);
    }
    // Converts the numeric id into its full resource name so the message shows which child the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
