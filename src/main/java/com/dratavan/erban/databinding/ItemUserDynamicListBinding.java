/*
 * View binding for one user dynamic list entry, covering the text content, the multimedia area,
 * the like, comment and share controls and the dividers. Both inflate overloads create the root
 * from R.layout.item_user_dynamic_list and pass it to bind. bind finds every required view by id,
 * one after another, and stops at the first id it cannot find. The private constructor only stores
 * references, so a binding exists only when every lookup succeeded.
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

import com.dratavan.erban.R;
import com.dratavan.erban.community.widget.ExpandableTextView;

public final class ItemUserDynamicListBinding implements ViewBinding {
  /**
   * The same object as clRoot, since bind passes the root view for both; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomUserDynamicList;

  /**
   * Not looked up by id: it is the layout root itself, typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout clRoot;

  @NonNull
  public final ConstraintLayout clLeft;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final FrameLayout flMultiMediaDynamicList;

  @NonNull
  public final ImageView ivCommentPic;

  @NonNull
  public final ImageView ivLikeAnim;

  @NonNull
  public final ImageView ivLikePic;

  @NonNull
  public final ImageView ivMoreUserDynamicList;

  @NonNull
  public final ImageView ivShareUserDynamicList;

  @NonNull
  public final ImageView ivTypeImgDynamicList;

  @NonNull
  public final LinearLayout llBottomDynamicList;

  @NonNull
  public final LinearLayout llCommentUserDynamicList;

  @NonNull
  public final LinearLayout llGroupRight;

  @NonNull
  public final LinearLayout llLikeUserDynamicList;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvCommentUserDynamicList;

  /**
   * Typed as the community ExpandableTextView rather than a plain TextView, so the view with this
   * id must be that class.
   */
  @NonNull
  public final ExpandableTextView tvContentDynamicList;

  @NonNull
  public final TextView tvLikeUserDynamicList;

  @NonNull
  public final TextView tvNameMiniWorld;

  @NonNull
  public final TextView tvTimeDynamicList;

  @NonNull
  public final View vDividerBottomUserDynamic;

  @NonNull
  public final View vDividerUserDynamic;

  /**
   * Only bind calls this, and only after every lookup succeeded, so all 26 arguments are non-null.
   */
  private ItemUserDynamicListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottomUserDynamicList, @NonNull RelativeLayout clRoot,
      @NonNull ConstraintLayout clLeft, @NonNull TextView expandCollapse,
      @NonNull TextView expandableText, @NonNull FrameLayout flMultiMediaDynamicList,
      @NonNull ImageView ivCommentPic, @NonNull ImageView ivLikeAnim, @NonNull ImageView ivLikePic,
      @NonNull ImageView ivMoreUserDynamicList, @NonNull ImageView ivShareUserDynamicList,
      @NonNull ImageView ivTypeImgDynamicList, @NonNull LinearLayout llBottomDynamicList,
      @NonNull LinearLayout llCommentUserDynamicList, @NonNull LinearLayout llGroupRight,
      @NonNull LinearLayout llLikeUserDynamicList, @NonNull LinearLayout llShare,
      @NonNull RecyclerView rvImg, @NonNull TextView tvCommentUserDynamicList,
      @NonNull ExpandableTextView tvContentDynamicList, @NonNull TextView tvLikeUserDynamicList,
      @NonNull TextView tvNameMiniWorld, @NonNull TextView tvTimeDynamicList,
      @NonNull View vDividerBottomUserDynamic, @NonNull View vDividerUserDynamic) {
    this.rootView = rootView;
    this.clBottomUserDynamicList = clBottomUserDynamicList;
    this.clRoot = clRoot;
    this.clLeft = clLeft;
    this.expandCollapse = expandCollapse;
    this.expandableText = expandableText;
    this.flMultiMediaDynamicList = flMultiMediaDynamicList;
    this.ivCommentPic = ivCommentPic;
    this.ivLikeAnim = ivLikeAnim;
    this.ivLikePic = ivLikePic;
    this.ivMoreUserDynamicList = ivMoreUserDynamicList;
    this.ivShareUserDynamicList = ivShareUserDynamicList;
    this.ivTypeImgDynamicList = ivTypeImgDynamicList;
    this.llBottomDynamicList = llBottomDynamicList;
    this.llCommentUserDynamicList = llCommentUserDynamicList;
    this.llGroupRight = llGroupRight;
    this.llLikeUserDynamicList = llLikeUserDynamicList;
    this.llShare = llShare;
    this.rvImg = rvImg;
    this.tvCommentUserDynamicList = tvCommentUserDynamicList;
    this.tvContentDynamicList = tvContentDynamicList;
    this.tvLikeUserDynamicList = tvLikeUserDynamicList;
    this.tvNameMiniWorld = tvNameMiniWorld;
    this.tvTimeDynamicList = tvTimeDynamicList;
    this.vDividerBottomUserDynamic = vDividerBottomUserDynamic;
    this.vDividerUserDynamic = vDividerUserDynamic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout params are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the root itself; addView runs only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_dynamic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDynamicListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, and each one sets id first, so a break
    // leaves the first missing id in that order to be reported.
    missingId: {
      // findViewById searches the whole tree under the root, so a view is found at any nesting
      // depth.
      id = R.id.cl_bottom_user_dynamic_list;
      ConstraintLayout clBottomUserDynamicList = rootView.findViewById(id);
      if (clBottomUserDynamicList == null) {
        break missingId;
      }

      // No lookup is needed for the root; this cast, and the one in the constructor call, require
      // the layout root to be a RelativeLayout, or a ClassCastException is thrown instead of the
      // missing-id error.
      RelativeLayout clRoot = (RelativeLayout) rootView;

      id = R.id.cl_left;
      ConstraintLayout clLeft = rootView.findViewById(id);
      if (clLeft == null) {
        break missingId;
      }

      // expandCollapse and expandableText each get their own field, wherever they sit under the
      // root.
      id = R.id.expand_collapse;
      TextView expandCollapse = rootView.findViewById(id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = rootView.findViewById(id);
      if (expandableText == null) {
        break missingId;
      }

      // This container is only located here; nothing is added to it.
      id = R.id.fl_multi_media_dynamic_list;
      FrameLayout flMultiMediaDynamicList = rootView.findViewById(id);
      if (flMultiMediaDynamicList == null) {
        break missingId;
      }

      id = R.id.iv_comment_pic;
      ImageView ivCommentPic = rootView.findViewById(id);
      if (ivCommentPic == null) {
        break missingId;
      }

      id = R.id.iv_like_anim;
      ImageView ivLikeAnim = rootView.findViewById(id);
      if (ivLikeAnim == null) {
        break missingId;
      }

      id = R.id.iv_like_pic;
      ImageView ivLikePic = rootView.findViewById(id);
      if (ivLikePic == null) {
        break missingId;
      }

      id = R.id.iv_more_user_dynamic_list;
      ImageView ivMoreUserDynamicList = rootView.findViewById(id);
      if (ivMoreUserDynamicList == null) {
        break missingId;
      }

      id = R.id.iv_share_user_dynamic_list;
      ImageView ivShareUserDynamicList = rootView.findViewById(id);
      if (ivShareUserDynamicList == null) {
        break missingId;
      }

      id = R.id.iv_type_img_dynamic_list;
      ImageView ivTypeImgDynamicList = rootView.findViewById(id);
      if (ivTypeImgDynamicList == null) {
        break missingId;
      }

      id = R.id.ll_bottom_dynamic_list;
      LinearLayout llBottomDynamicList = rootView.findViewById(id);
      if (llBottomDynamicList == null) {
        break missingId;
      }

      id = R.id.ll_comment_user_dynamic_list;
      LinearLayout llCommentUserDynamicList = rootView.findViewById(id);
      if (llCommentUserDynamicList == null) {
        break missingId;
      }

      id = R.id.ll_group_right;
      LinearLayout llGroupRight = rootView.findViewById(id);
      if (llGroupRight == null) {
        break missingId;
      }

      id = R.id.ll_like_user_dynamic_list;
      LinearLayout llLikeUserDynamicList = rootView.findViewById(id);
      if (llLikeUserDynamicList == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      // Located only; this binding sets no adapter on it.
      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_comment_user_dynamic_list;
      TextView tvCommentUserDynamicList = rootView.findViewById(id);
      if (tvCommentUserDynamicList == null) {
        break missingId;
      }

      // The generic findViewById result is cast at this assignment, so a view with this id of
      // another class throws ClassCastException here and not in the null check.
      id = R.id.tv_content_dynamic_list;
      ExpandableTextView tvContentDynamicList = rootView.findViewById(id);
      if (tvContentDynamicList == null) {
        break missingId;
      }

      id = R.id.tv_like_user_dynamic_list;
      TextView tvLikeUserDynamicList = rootView.findViewById(id);
      if (tvLikeUserDynamicList == null) {
        break missingId;
      }

      id = R.id.tv_name_mini_world;
      TextView tvNameMiniWorld = rootView.findViewById(id);
      if (tvNameMiniWorld == null) {
        break missingId;
      }

      id = R.id.tv_time_dynamic_list;
      TextView tvTimeDynamicList = rootView.findViewById(id);
      if (tvTimeDynamicList == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id passes.
      id = R.id.v_divider_bottom_user_dynamic;
      View vDividerBottomUserDynamic = rootView.findViewById(id);
      if (vDividerBottomUserDynamic == null) {
        break missingId;
      }

      // The last lookup; once it passes, every required view has been found.
      id = R.id.v_divider_user_dynamic;
      View vDividerUserDynamic = rootView.findViewById(id);
      if (vDividerUserDynamic == null) {
        break missingId;
      }

      // The argument order follows the constructor parameters, and the root is passed both as
      // rootView and, through clRoot, a second time.
      return new ItemUserDynamicListBinding((RelativeLayout) rootView, clBottomUserDynamicList,
          clRoot, clLeft, expandCollapse, expandableText, flMultiMediaDynamicList, ivCommentPic,
          ivLikeAnim, ivLikePic, ivMoreUserDynamicList, ivShareUserDynamicList, ivTypeImgDynamicList,
          llBottomDynamicList, llCommentUserDynamicList, llGroupRight, llLikeUserDynamicList,
          llShare, rvImg, tvCommentUserDynamicList, tvContentDynamicList, tvLikeUserDynamicList,
          tvNameMiniWorld, tvTimeDynamicList, vDividerBottomUserDynamic, vDividerUserDynamic);
    }
    // For example, if only v_divider_user_dynamic is absent, the 24 earlier lookups succeed and
    // its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
