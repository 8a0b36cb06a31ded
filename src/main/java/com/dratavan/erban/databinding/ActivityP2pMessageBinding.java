/*
 * Binds the activity_p2p_message layout, a FrameLayout root holding an app bar, toolbar, profile
 * area, tips row, picture strip and message container, to twenty-three typed views. Both inflate
 * overloads inflate without attaching, attach by hand if asked, and pass the root to bind. bind
 * looks up every view by id in a fixed order and builds the holder only if all are found.
 * Otherwise it throws naming the first missing id, so callers always get either a complete binding
 * or an exception.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ActivityP2pMessageBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to FrameLayout only after every child lookup
   * has succeeded, so a root of the wrong type surfaces as ClassCastException, not as a
   * missing-view error.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout csFind;

  @NonNull
  public final ConstraintLayout csPicture;

  @NonNull
  public final ConstraintLayout csUserDetail;

  /**
   * iv1 to iv4 are four separate fields, each found by its own id, so every one of the four ids
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final RoundedImageView iv4;

  @NonNull
  public final ImageView ivAddBlackList;

  @NonNull
  public final SuperTextView ivAttention;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final RelativeLayout rlTips;

  /**
   * A SVGAImageView from the svgaplayer library, looked up under the id svgLive. Unlike the other
   * ids in this file, that id is written in camel case.
   */
  @NonNull
  public final SVGAImageView svgLive;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddBlackTip;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvLive;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * A ViewStub reference. Inflating a stub replaces it in the view tree, so this field keeps
   * pointing at the stub object, not at the view that replaces it.
   */
  @NonNull
  public final ViewStub vsGuide;

  private ActivityP2pMessageBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout csFind,
      @NonNull ConstraintLayout csPicture, @NonNull ConstraintLayout csUserDetail,
      @NonNull RoundedImageView iv1, @NonNull RoundedImageView iv2, @NonNull RoundedImageView iv3,
      @NonNull RoundedImageView iv4, @NonNull ImageView ivAddBlackList,
      @NonNull SuperTextView ivAttention, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivCloseTips, @NonNull LinearLayout messageFragmentContainer,
      @NonNull RelativeLayout rlTips, @NonNull SVGAImageView svgLive, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddBlackTip, @NonNull TextView tvConstellation,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLive,
      @NonNull AppCompatTextView tvMessage, @NonNull TextView tvToolbarTitle,
      @NonNull ViewStub vsGuide) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.csFind = csFind;
    this.csPicture = csPicture;
    this.csUserDetail = csUserDetail;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivAddBlackList = ivAddBlackList;
    this.ivAttention = ivAttention;
    this.ivAvatar = ivAvatar;
    this.ivCloseTips = ivCloseTips;
    this.messageFragmentContainer = messageFragmentContainer;
    this.rlTips = rlTips;
    this.svgLive = svgLive;
    this.toolbar = toolbar;
    this.tvAddBlackTip = tvAddBlackTip;
    this.tvConstellation = tvConstellation;
    this.tvDesc = tvDesc;
    this.tvLive = tvLive;
    this.tvMessage = tvMessage;
    this.tvToolbarTitle = tvToolbarTitle;
    this.vsGuide = vsGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params derived from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root, not the parent. The
    // parent, if any, only decides which layout params the root gets.
    View root = inflater.inflate(R.layout.activity_p2p_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise addView is called on
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // All twenty-three lookups share one labelled block. Each assigns id first, so a break leaves
    // the failing id ready for the message after the block. Searching stops at the first miss. For
    // example, if cs_picture is absent, app_bar_layout and cs_find are found, and the exception
    // names cs_picture.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cs_find;
      ConstraintLayout csFind = rootView.findViewById(id);
      if (csFind == null) {
        break missingId;
      }

      id = R.id.cs_picture;
      ConstraintLayout csPicture = rootView.findViewById(id);
      if (csPicture == null) {
        break missingId;
      }

      id = R.id.cs_user_detail;
      ConstraintLayout csUserDetail = rootView.findViewById(id);
      if (csUserDetail == null) {
        break missingId;
      }

      id = R.id.iv_1;
      RoundedImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      RoundedImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      RoundedImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      RoundedImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_add_black_list;
      ImageView ivAddBlackList = rootView.findViewById(id);
      if (ivAddBlackList == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      SuperTextView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close_tips;
      ImageView ivCloseTips = rootView.findViewById(id);
      if (ivCloseTips == null) {
        break missingId;
      }

      id = R.id.message_fragment_container;
      LinearLayout messageFragmentContainer = rootView.findViewById(id);
      if (messageFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rl_tips;
      RelativeLayout rlTips = rootView.findViewById(id);
      if (rlTips == null) {
        break missingId;
      }

      // This id is spelled svgLive in camel case, and the lookup must match that exact name.
      id = R.id.svgLive;
      SVGAImageView svgLive = rootView.findViewById(id);
      if (svgLive == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_black_tip;
      TextView tvAddBlackTip = rootView.findViewById(id);
      if (tvAddBlackTip == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      // tv_desc is resolved through com.xuanyi.accompany.R, not through this package's R like the
      // other ids, so its int value comes from that class.
      id = com.xuanyi.accompany.R.id.tv_desc;
      AppCompatTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_live;
      AppCompatTextView tvLive = rootView.findViewById(id);
      if (tvLive == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.vs_guide;
      // findViewById sees the stub only while it is still in the tree. If the stub has already
      // been inflated and replaced, this lookup returns null and bind throws.
      ViewStub vsGuide = rootView.findViewById(id);
      if (vsGuide == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null, so every field of the new
      // holder is set.
      return new ActivityP2pMessageBinding((FrameLayout) rootView, appBarLayout, csFind, csPicture,
          csUserDetail, iv1, iv2, iv3, iv4, ivAddBlackList, ivAttention, ivAvatar, ivCloseTips,
          messageFragmentContainer, rlTips, svgLive, toolbar, tvAddBlackTip, tvConstellation,
          tvDesc, tvLive, tvMessage, tvToolbarTitle, vsGuide);
    }
    // The int id becomes its package:type/entry name, so the log shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
