/*
 * Binds the item_world_dynamic layout, a ConstraintLayout root, to the root plus twenty-three
 * typed child fields: user info, expandable content text, an image area, a topic label, a
 * mini-world block and like, comment and share controls. inflate produces the tree unattached,
 * adds it to a parent on request, and passes it to bind, which also takes a root inflated
 * elsewhere. bind resolves the children in alphabetical order of their id names, which differs
 * from the field and constructor order. It stops at the first id it cannot find and throws a
 * NullPointerException that names it.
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
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.community.widget.TopicLabelWidget;

public final class ItemWorldDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is bound from iv_comment_pic.
   */
  @NonNull
  public final ImageView commentPic;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHeadWear;

  @NonNull
  public final ImageView ivLikePic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llMiniWorld;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RelativeLayout rlOption;

  /**
   * This field is bound from rv_image.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopicLabelWidget topicView;

  @NonNull
  public final TextView tvComment;

  /**
   * This field is bound from etv_content. expandCollapse and tvExpandAbleText are looked up
   * separately from the root by their own ids, so they may sit anywhere in the tree, including
   * inside this widget.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView expandCollapse;

  /**
   * This field is bound from expandable_text, and the view there must be a NimEmojiTextView or the
   * cast in bind fails.
   */
  @NonNull
  public final NimEmojiTextView tvExpandAbleText;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvMiniWorldName;

  @NonNull
  public final TextView tvTime;

  /**
   * This field is bound from layout_root_mini_world, while llMiniWorld comes from ll_miniworld;
   * the two ids name two distinct views.
   */
  @NonNull
  public final ConstraintLayout worldsLayout;

  @NonNull
  public final DynamicNickDetailWidget widgetNickDetail;

  /**
   * The constructor takes views in field order, not in the order bind finds them. Adding a view
   * means keeping the parameter list, the assignments and the call at the end of bind in step.
   */
  private ItemWorldDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commentPic,
      @NonNull ConstraintLayout clUserInfo, @NonNull FrameLayout flImage,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivHeadWear,
      @NonNull ImageView ivLikePic, @NonNull ImageView ivMore, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llLike, @NonNull LinearLayout llMiniWorld,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlOption, @NonNull RecyclerView rv,
      @NonNull TopicLabelWidget topicView, @NonNull TextView tvComment,
      @NonNull ExpandableTextView tvContent, @NonNull TextView expandCollapse,
      @NonNull NimEmojiTextView tvExpandAbleText,
      @NonNull TextView tvLike, @NonNull TextView tvMiniWorldName, @NonNull TextView tvTime,
      @NonNull ConstraintLayout worldsLayout, @NonNull DynamicNickDetailWidget widgetNickDetail) {
    this.rootView = rootView;
    this.commentPic = commentPic;
    this.clUserInfo = clUserInfo;
    this.flImage = flImage;
    this.ivAvatar = ivAvatar;
    this.ivHeadWear = ivHeadWear;
    this.ivLikePic = ivLikePic;
    this.ivMore = ivMore;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llMiniWorld = llMiniWorld;
    this.llShare = llShare;
    this.rlOption = rlOption;
    this.rv = rv;
    this.topicView = topicView;
    this.tvComment = tvComment;
    this.tvContent = tvContent;
    this.expandCollapse = expandCollapse;
    this.tvExpandAbleText = tvExpandAbleText;
    this.tvLike = tvLike;
    this.tvMiniWorldName = tvMiniWorldName;
    this.tvTime = tvTime;
    this.worldsLayout = worldsLayout;
    this.widgetNickDetail = widgetNickDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorldDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorldDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the ConstraintLayout root that bind casts. parent,
    // when given, only supplies layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_world_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorldDynamicBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // Each lookup searches the whole tree from the root and returns the first view it meets with
      // that id, so these ids should not repeat within the layout.
      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = (ConstraintLayout) rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.etv_content;
      // The field name tvContent maps to the id etv_content here.
      ExpandableTextView tvContent = (ExpandableTextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.expand_collapse;
      TextView expandCollapse = (TextView) rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      NimEmojiTextView tvExpandAbleText = (NimEmojiTextView) rootView.findViewById(id);
      if (tvExpandAbleText == null) {
        break missingId;
      }

      id = R.id.fl_image;
      FrameLayout flImage = (FrameLayout) rootView.findViewById(id);
      if (flImage == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      ImageView commentPic = (ImageView) rootView.findViewById(id);
      if (commentPic == null) {
        break missingId;
      }

      id = R.id.iv_head_wear;
      ImageView ivHeadWear = (ImageView) rootView.findViewById(id);
      if (ivHeadWear == null) {
        break missingId;
      }

      id = R.id.iv_like_pic;
      ImageView ivLikePic = (ImageView) rootView.findViewById(id);
      if (ivLikePic == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.layout_root_mini_world;
      ConstraintLayout worldsLayout = (ConstraintLayout) rootView.findViewById(id);
      if (worldsLayout == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = (LinearLayout) rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = (LinearLayout) rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_miniworld;
      LinearLayout llMiniWorld = (LinearLayout) rootView.findViewById(id);
      if (llMiniWorld == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = (RelativeLayout) rootView.findViewById(id);
      if (rlOption == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.topicView;
      TopicLabelWidget topicView = (TopicLabelWidget) rootView.findViewById(id);
      if (topicView == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = (TextView) rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = (TextView) rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tv_mini_world_name;
      TextView tvMiniWorldName = (TextView) rootView.findViewById(id);
      if (tvMiniWorldName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the last lookup. When several views are absent, the error names the alphabetically
      // earliest missing id, for example cl_user_info rather than widget_nick_detail.
      id = R.id.widget_nick_detail;
      DynamicNickDetailWidget widgetNickDetail =
          (DynamicNickDetailWidget) rootView.findViewById(id);
      if (widgetNickDetail == null) {
        break missingId;
      }

      // The root is cast only after all twenty-three lookups succeed. The arguments follow the
      // constructor's order, not the lookup order.
      return new ItemWorldDynamicBinding((ConstraintLayout) rootView, commentPic, clUserInfo,
          flImage, ivAvatar, ivHeadWear, ivLikePic, ivMore, llComment, llLike, llMiniWorld, llShare,
          rlOption, rv, topicView, tvComment, tvContent, expandCollapse, tvExpandAbleText, tvLike,
          tvMiniWorldName, tvTime, worldsLayout, widgetNickDetail);
    }
    // For example, a layout lacking only rl_option gives a message whose resource name ends in
    // id/rl_option.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
