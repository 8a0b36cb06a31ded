/*
 * Binds the activity_p2p_room_message layout, a FrameLayout root with a profile area, picture
 * strip, tips row and message container, to nineteen typed fields. Both inflate overloads end in
 * bind. bind finds eighteen of the views by id and reuses the root itself for the scrollViewChild
 * field. If any lookup returns null, bind throws with that view's resource name, so no partly
 * filled binding is ever returned.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ActivityP2pRoomMessageBinding implements ViewBinding {
  /**
   * getRoot returns this. The same object is also stored as scrollViewChild, because bind casts
   * the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout csFind;

  @NonNull
  public final ConstraintLayout csPicture;

  @NonNull
  public final RoundedImageView iv1;

  @NonNull
  public final RoundedImageView iv2;

  @NonNull
  public final RoundedImageView iv3;

  @NonNull
  public final RoundedImageView iv4;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCloseTips;

  @NonNull
  public final LinearLayout messageFragmentContainer;

  @NonNull
  public final RelativeLayout rlTips;

  /**
   * Not a child lookup: bind assigns the root view here, so scrollViewChild and getRoot() refer to
   * the same FrameLayout.
   */
  @NonNull
  public final FrameLayout scrollViewChild;

  @NonNull
  public final SVGAImageView svgLive;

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

  private ActivityP2pRoomMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout csFind, @NonNull ConstraintLayout csPicture,
      @NonNull RoundedImageView iv1, @NonNull RoundedImageView iv2, @NonNull RoundedImageView iv3,
      @NonNull RoundedImageView iv4, @NonNull CircleImageView ivAvatar, @NonNull ImageView ivBack,
      @NonNull ImageView ivCloseTips, @NonNull LinearLayout messageFragmentContainer,
      @NonNull RelativeLayout rlTips, @NonNull FrameLayout scrollViewChild,
      @NonNull SVGAImageView svgLive, @NonNull TextView tvConstellation,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvLive,
      @NonNull AppCompatTextView tvMessage, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.csFind = csFind;
    this.csPicture = csPicture;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivCloseTips = ivCloseTips;
    this.messageFragmentContainer = messageFragmentContainer;
    this.rlTips = rlTips;
    this.scrollViewChild = scrollViewChild;
    this.svgLive = svgLive;
    this.tvConstellation = tvConstellation;
    this.tvDesc = tvDesc;
    this.tvLive = tvLive;
    this.tvMessage = tvMessage;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityP2pRoomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP2pRoomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params, because attaching is false. The returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.activity_p2p_room_message, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pRoomMessageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order shown. Each sets id before searching, and the first null one exits
    // with that id kept. For example, if iv_back is missing, everything from cs_find to iv_avatar
    // is found, and the message names iv_back.
    missingId: {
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

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      // There is no id lookup for this field. The root is cast directly, and id still holds
      // rl_tips's value. A root that is not a FrameLayout throws ClassCastException here,
      // mid-sequence, before svgLive and the rest are searched.
      FrameLayout scrollViewChild = (FrameLayout) rootView;

      id = R.id.svgLive;
      SVGAImageView svgLive = rootView.findViewById(id);
      if (svgLive == null) {
        break missingId;
      }

      id = R.id.tv_constellation;
      TextView tvConstellation = rootView.findViewById(id);
      if (tvConstellation == null) {
        break missingId;
      }

      // tv_desc is taken from com.xuanyi.accompany.R, not from this package's R like the other
      // ids.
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

      // The root is cast to FrameLayout a second time and stored as both rootView and
      // scrollViewChild.
      return new ActivityP2pRoomMessageBinding((FrameLayout) rootView, csFind, csPicture, iv1, iv2,
          iv3, iv4, ivAvatar, ivBack, ivCloseTips, messageFragmentContainer, rlTips,
          scrollViewChild, svgLive, tvConstellation, tvDesc, tvLive, tvMessage, tvToolbarTitle);
    }
    // The int id becomes its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
