/*
 * Holds typed references to every view of the item_userinfo_dynamic layout. That layout is a
 * ConstraintLayout row with expandable text content, an image area, like, comment, share and
 * mini-world sections, and an options area. Callers get an instance from inflate, which builds the
 * tree and hands it to bind, or by calling bind on an existing view. bind resolves nineteen child
 * views in a fixed order and returns the binding only when all are found. The first absent id ends
 * the search with a NullPointerException naming that id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.widget.NimEmojiTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.community.widget.ExpandableTextView;

public final class ItemUserinfoDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableTextView etvContent;

  /**
   * expandCollapse and expandableText are looked up from the whole root, not from inside
   * etvContent, so they are found wherever they sit in the tree.
   */
  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final NimEmojiTextView expandableText;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivCommentPic;

  @NonNull
  public final ImageView ivLikePic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutRootMiniWorld;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMiniworld;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlOption;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMiniWorldName;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor is private, so instances come only from bind after every view was found, which
   * is what makes the NonNull annotations hold.
   */
  private ItemUserinfoDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableTextView etvContent, @NonNull TextView expandCollapse,
      @NonNull NimEmojiTextView expandableText, @NonNull FrameLayout flImage,
      @NonNull ImageView ivCommentPic, @NonNull ImageView ivLikePic, @NonNull ImageView ivMore,
      @NonNull ConstraintLayout layoutRootMiniWorld, @NonNull View lineBottom,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llMiniworld, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlOption, @NonNull RecyclerView rvImage,
      @NonNull TextView tvComment, @NonNull TextView tvLike, @NonNull TextView tvMiniWorldName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.etvContent = etvContent;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.flImage = flImage;
    this.ivCommentPic = ivCommentPic;
    this.ivLikePic = ivLikePic;
    this.ivMore = ivMore;
    this.layoutRootMiniWorld = layoutRootMiniWorld;
    this.lineBottom = lineBottom;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llMiniworld = llMiniworld;
    this.llShare = llShare;
    this.rlOption = rlOption;
    this.rvImage = rvImage;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvMiniWorldName = tvMiniWorldName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserinfoDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserinfoDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it while
    // leaving the add to the next step. attachToParent true with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.item_userinfo_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserinfoDynamicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one in the sequence, etv_content before expand_collapse and so on.
      id = R.id.etv_content;
      ExpandableTextView etvContent = rootView.findViewById(id);
      if (etvContent == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      NimEmojiTextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      ImageView ivCommentPic = rootView.findViewById(id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.iv_like_pic;
      ImageView ivLikePic = rootView.findViewById(id);
      if (ivLikePic == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_root_mini_world;
      ConstraintLayout layoutRootMiniWorld = rootView.findViewById(id);
      if (layoutRootMiniWorld == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      // lineBottom is typed as a plain View, so a widget of any type with this id passes.
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_miniworld;
      LinearLayout llMiniworld = rootView.findViewById(id);
      if (llMiniworld == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = rootView.findViewById(id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.rv_image;
      // findViewById casts to the declared type. A view that has the right id but a different type
      // fails with ClassCastException here, not with the missing-view exception.
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_mini_world_name;
      TextView tvMiniWorldName = rootView.findViewById(id);
      if (tvMiniWorldName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This cast succeeds only when the layout root is a ConstraintLayout; otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new ItemUserinfoDynamicBinding((ConstraintLayout) rootView, etvContent, expandCollapse,
          expandableText, flImage, ivCommentPic, ivLikePic, ivMore, layoutRootMiniWorld, lineBottom,
          llComment, llLike, llMiniworld, llShare, rlOption, rvImage, tvComment, tvLike,
          tvMiniWorldName, tvTime);
    }
    // This is reached only through a break, with id holding the resource id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
