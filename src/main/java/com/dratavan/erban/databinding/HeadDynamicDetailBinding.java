/*
 * Wraps the head_dynamic_detail layout in typed fields so callers reach its child views without
 * their own lookups. Either inflate overload builds the view tree and passes its root to bind,
 * which looks up each of the 24 child views by id and hands them, with the root, to the private
 * constructor. A caller therefore gets either a binding whose fields are all non-null or a
 * NullPointerException naming the first id that was not found. The root is cast to
 * ConstraintLayout, so the layout's top-level element must be one, and getRoot returns that same
 * view for adding to a screen or list.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.widget.NimEmojiTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;
import com.dratavan.erban.community.widget.ExpandableTextView;

/**
 * Holds views only: every field is final and set once in the constructor, and the class keeps no
 * state of its own beyond these references.
 */
public final class HeadDynamicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clOption;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ExpandableTextView contentText;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final NimEmojiTextView expandableText;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCommentPic;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final ImageView ivLikePic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSharePic;

  @NonNull
  public final ConstraintLayout layoutRootMiniWorld;

  @NonNull
  public final LinearLayout llMiniworld;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentCountOption;

  @NonNull
  public final TextView tvFlagMiniWorld;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMiniWorldName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTmpComment;

  @NonNull
  public final View vTmpLike;

  @NonNull
  public final View viewLineDetailHeader;

  @NonNull
  public final DynamicNickDetailWidget widgetNickDetail;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling here.
   */
  private HeadDynamicDetailBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clOption, @NonNull ConstraintLayout clUserInfo,
      @NonNull ExpandableTextView contentText, @NonNull TextView expandCollapse,
      @NonNull NimEmojiTextView expandableText, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCommentPic, @NonNull ImageView ivHeadWear,
      @NonNull ImageView ivLikePic, @NonNull ImageView ivMore, @NonNull ImageView ivSharePic,
      @NonNull ConstraintLayout layoutRootMiniWorld, @NonNull LinearLayout llMiniworld,
      @NonNull RecyclerView rvImage, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentCountOption, @NonNull TextView tvFlagMiniWorld,
      @NonNull TextView tvLikeCount, @NonNull TextView tvMiniWorldName, @NonNull TextView tvTime,
      @NonNull View vTmpComment, @NonNull View vTmpLike, @NonNull View viewLineDetailHeader,
      @NonNull DynamicNickDetailWidget widgetNickDetail) {
    this.root = root;
    this.clOption = clOption;
    this.clUserInfo = clUserInfo;
    this.contentText = contentText;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.ivAvatar = ivAvatar;
    this.ivCommentPic = ivCommentPic;
    this.ivHeadWear = ivHeadWear;
    this.ivLikePic = ivLikePic;
    this.ivMore = ivMore;
    this.ivSharePic = ivSharePic;
    this.layoutRootMiniWorld = layoutRootMiniWorld;
    this.llMiniworld = llMiniworld;
    this.rvImage = rvImage;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentCountOption = tvCommentCountOption;
    this.tvFlagMiniWorld = tvFlagMiniWorld;
    this.tvLikeCount = tvLikeCount;
    this.tvMiniWorldName = tvMiniWorldName;
    this.tvTime = tvTime;
    this.vTmpComment = vTmpComment;
    this.vTmpLike = vTmpLike;
    this.viewLineDetailHeader = viewLineDetailHeader;
    this.widgetNickDetail = widgetNickDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, so the binding and this view always refer to the
    // same tree.
    return root;
  }

  @NonNull
  public static HeadDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and its layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches by hand afterward, because with true
    // LayoutInflater returns the parent and bind would then search the wrong view; parent must be
    // non-null whenever attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.head_dynamic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first null stops the walk, so when several views are
      // missing only the earliest one in this order is reported.
      id = R.id.cl_option;
      ConstraintLayout clOption = rootView.findViewById(id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.etv_content;
      ExpandableTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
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

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      ImageView ivCommentPic = rootView.findViewById(id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      ImageView ivHeadWear = rootView.findViewById(id);
      if (ivHeadWear == null) {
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

      id = R.id.iv_share_pic;
      ImageView ivSharePic = rootView.findViewById(id);
      if (ivSharePic == null) {
        break missingId;
      }

      id = R.id.layout_root_mini_world;
      ConstraintLayout layoutRootMiniWorld = rootView.findViewById(id);
      if (layoutRootMiniWorld == null) {
        break missingId;
      }

      id = R.id.ll_miniworld;
      LinearLayout llMiniworld = rootView.findViewById(id);
      if (llMiniworld == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_count_option;
      TextView tvCommentCountOption = rootView.findViewById(id);
      if (tvCommentCountOption == null) {
        break missingId;
      }

      id = R.id.tv_flag_mini_world;
      TextView tvFlagMiniWorld = rootView.findViewById(id);
      if (tvFlagMiniWorld == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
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

      id = R.id.v_tmp_comment;
      View vTmpComment = rootView.findViewById(id);
      if (vTmpComment == null) {
        break missingId;
      }

      id = R.id.v_tmp_like;
      View vTmpLike = rootView.findViewById(id);
      if (vTmpLike == null) {
        break missingId;
      }

      id = R.id.view_line_detail_header;
      View viewLineDetailHeader = rootView.findViewById(id);
      if (viewLineDetailHeader == null) {
        break missingId;
      }

      id = R.id.widget_nick_detail;
      DynamicNickDetailWidget widgetNickDetail = rootView.findViewById(id);
      if (widgetNickDetail == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded; if rootView is not a ConstraintLayout the
      // cast throws ClassCastException instead of the missing-view error.
      return new HeadDynamicDetailBinding((ConstraintLayout) rootView, clOption, clUserInfo,
          contentText, expandCollapse, expandableText, ivAvatar, ivCommentPic, ivHeadWear,
          ivLikePic, ivMore, ivSharePic, layoutRootMiniWorld, llMiniworld, rvImage, tvCommentCount,
          tvCommentCountOption, tvFlagMiniWorld, tvLikeCount, tvMiniWorldName, tvTime, vTmpComment,
          vTmpLike, viewLineDetailHeader, widgetNickDetail);
    }
    // Turns the numeric id left by the failed lookup into a readable name of the form
    // package:id/entry, for example ending in id/cl_option when that first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller can hold a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
