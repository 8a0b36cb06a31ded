/*
 * Gives typed access to the views of the item_square_dynamic layout. inflate builds the view tree
 * from that layout and passes its root to bind, and bind also works on a tree that already exists.
 * bind looks up 25 views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Only when all 25 are found does it build the binding,
 * whose fields never change afterward.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.widget.NimEmojiTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.community.widget.DynamicNickDetailWidget;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.community.widget.GridImageWidget;
import com.dratavan.erban.community.widget.TopicLabelWidget;

/**
 * Instances come only from bind, since the constructor is private; inflate reaches it through bind
 * as well.
 */
public final class ItemSquareDynamicBinding implements ViewBinding {

  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to ConstraintLayout,
   * so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final ExpandableTextView etvContent;

  /**
   * findViewById searches the whole subtree under the root, so this view is found even when it is
   * nested inside another widget such as etvContent.
   */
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

  /**
   * Typed as LinearLayout; bind assigns the found view to this type, so a view of any other class
   * under this id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout ivInRoom;

  @NonNull
  public final ImageView ivLikePic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ConstraintLayout layoutRootMiniWorld;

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
  public final SVGAImageView svgLive;

  @NonNull
  public final TopicLabelWidget topicView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final TextView tvMiniWorldName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final GridImageWidget widgetImage;

  @NonNull
  public final DynamicNickDetailWidget widgetNickDetail;

  /**
   * Stores each reference without checks; all null checks live in bind, which is the only caller.
   */
  private ItemSquareDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserInfo, @NonNull ExpandableTextView etvContent,
      @NonNull TextView expandCollapse, @NonNull NimEmojiTextView expandableText,
      @NonNull CircleImageView ivAvatar, @NonNull ImageView ivCommentPic,
      @NonNull ImageView ivHeadWear, @NonNull LinearLayout ivInRoom, @NonNull ImageView ivLikePic,
      @NonNull ImageView ivMore, @NonNull ConstraintLayout layoutRootMiniWorld,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llLike,
      @NonNull LinearLayout llMiniworld, @NonNull LinearLayout llShare,
      @NonNull RelativeLayout rlOption, @NonNull SVGAImageView svgLive,
      @NonNull TopicLabelWidget topicView, @NonNull TextView tvComment,
      @NonNull TextView tvLike, @NonNull AppCompatTextView tvLive,
      @NonNull TextView tvMiniWorldName, @NonNull TextView tvTime,
      @NonNull GridImageWidget widgetImage, @NonNull DynamicNickDetailWidget widgetNickDetail) {
    this.rootView = rootView;
    this.clUserInfo = clUserInfo;
    this.etvContent = etvContent;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.ivAvatar = ivAvatar;
    this.ivCommentPic = ivCommentPic;
    this.ivHeadWear = ivHeadWear;
    this.ivInRoom = ivInRoom;
    this.ivLikePic = ivLikePic;
    this.ivMore = ivMore;
    this.layoutRootMiniWorld = layoutRootMiniWorld;
    this.llComment = llComment;
    this.llLike = llLike;
    this.llMiniworld = llMiniworld;
    this.llShare = llShare;
    this.rlOption = rlOption;
    this.svgLive = svgLive;
    this.topicView = topicView;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
    this.tvLive = tvLive;
    this.tvMiniWorldName = tvMiniWorldName;
    this.tvTime = tvTime;
    this.widgetImage = widgetImage;
    this.widgetNickDetail = widgetNickDetail;
  }

  /**
   * Narrows the return type from View to ConstraintLayout, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root comes back detached and the caller must add
    // it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSquareDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted: with true, inflate would
    // return the parent instead of the new root, and bind would search the wrong view. The parent
    // is still passed so the root's layout params are built for that container.
    View root = inflater.inflate(R.layout.item_square_dynamic, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all 25 views before building anything, so a half-filled binding is never returned.
   */
  @NonNull
  public static ItemSquareDynamicBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block has no normal exit: it either returns the binding or breaks to the error
    // path below, with id still set to the view that failed.
    missingId: {
      id = R.id.cl_user_info;
      ConstraintLayout clUserInfo = rootView.findViewById(id);
      if (clUserInfo == null) {
        break missingId;
      }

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

      // Example: if only iv_avatar is absent, the four earlier checks pass and id holds
      // R.id.iv_avatar when the break runs, so the exception names that id; the 20 views after it
      // are never looked up.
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

      id = R.id.iv_in_room;
      LinearLayout ivInRoom = rootView.findViewById(id);
      if (ivInRoom == null) {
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

      id = R.id.svgLive;
      SVGAImageView svgLive = rootView.findViewById(id);
      if (svgLive == null) {
        break missingId;
      }

      id = R.id.topicView;
      TopicLabelWidget topicView = rootView.findViewById(id);
      if (topicView == null) {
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

      id = R.id.tvLive;
      AppCompatTextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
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

      id = R.id.widget_image;
      GridImageWidget widgetImage = rootView.findViewById(id);
      if (widgetImage == null) {
        break missingId;
      }

      id = R.id.widget_nick_detail;
      DynamicNickDetailWidget widgetNickDetail = rootView.findViewById(id);
      if (widgetNickDetail == null) {
        break missingId;
      }

      // Reached only after all 25 lookups returned non-null; the root itself is cast here, not
      // checked.
      return new ItemSquareDynamicBinding((ConstraintLayout) rootView, clUserInfo, etvContent,
          expandCollapse, expandableText, ivAvatar, ivCommentPic, ivHeadWear, ivInRoom, ivLikePic,
          ivMore, layoutRootMiniWorld, llComment, llLike, llMiniworld, llShare, rlOption, svgLive,
          topicView, tvComment, tvLike, tvLive, tvMiniWorldName, tvTime, widgetImage,
          widgetNickDetail);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // has no name in these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view in lookup order, so a layout lacking several
    // views reports just one per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
