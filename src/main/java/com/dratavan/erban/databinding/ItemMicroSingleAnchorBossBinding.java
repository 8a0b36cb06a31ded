/*
 * Holds typed references to the views of the item_micro_single_anchor_boss layout so callers can
 * reach them without their own lookups. Either inflate overload builds the view tree and hands its
 * root to bind, which finds twenty-five child views by id and passes them, with the root, to the
 * private constructor. bind can also be called directly on a tree that was inflated elsewhere, as
 * long as its root is a ConstraintLayout. Every field is set once in the constructor and never
 * reassigned, and a missing id makes bind throw rather than return a binding with a null field.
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

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemMicroSingleAnchorBossBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout parentGiftValueLayout;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final CircleImageView bgLeaveModeImage;

  @NonNull
  public final ImageView roomCanEditImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final ImageView valueIconImage;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast; centerView,
   * charmCenterView and muteImageGuideView are declared the same way.
   */
  @NonNull
  public final View lineNickTop;

  @NonNull
  public final LinearLayout charmClickLayout;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final ConstraintLayout microLayout;

  @NonNull
  public final ImageView muteImage;

  @NonNull
  public final TextView nick;

  @NonNull
  public final LinearLayout nickRelativeLayout;

  /**
   * Declared as an SVGAImageView from the imported svgaplayer package rather than a platform
   * ImageView.
   */
  @NonNull
  public final SVGAImageView headWearSvga;

  @NonNull
  public final TextView charmValue;

  @NonNull
  public final TextView leaveModeLabel;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView roomDesc;

  @NonNull
  public final TextView roomType;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final View centerView;

  @NonNull
  public final View charmCenterView;

  @NonNull
  public final View muteImageGuideView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument order in bind's constructor call; several
   * parameters share a type, so a swap would still compile but would put views in the wrong
   * fields.
   */
  private ItemMicroSingleAnchorBossBinding(@NonNull ConstraintLayout root,
      @NonNull CircleImageView avatar, @NonNull ConstraintLayout parentGiftValueLayout,
      @NonNull LinearLayout descLayout, @NonNull CircleImageView bgLeaveModeImage,
      @NonNull ImageView roomCanEditImage, @NonNull ImageView tagImage,
      @NonNull ImageView valueIconImage, @NonNull View lineNickTop,
      @NonNull LinearLayout charmClickLayout, @NonNull LinearLayout nickLayout,
      @NonNull ImageView lockImage, @NonNull ConstraintLayout microLayout,
      @NonNull ImageView muteImage, @NonNull TextView nick,
      @NonNull LinearLayout nickRelativeLayout, @NonNull SVGAImageView headWearSvga,
      @NonNull TextView charmValue, @NonNull TextView leaveModeLabel, @NonNull TextView number,
      @NonNull TextView roomDesc, @NonNull TextView roomType, @NonNull ImageView upImage,
      @NonNull View centerView, @NonNull View charmCenterView, @NonNull View muteImageGuideView) {
    this.root = root;
    this.avatar = avatar;
    this.parentGiftValueLayout = parentGiftValueLayout;
    this.descLayout = descLayout;
    this.bgLeaveModeImage = bgLeaveModeImage;
    this.roomCanEditImage = roomCanEditImage;
    this.tagImage = tagImage;
    this.valueIconImage = valueIconImage;
    this.lineNickTop = lineNickTop;
    this.charmClickLayout = charmClickLayout;
    this.nickLayout = nickLayout;
    this.lockImage = lockImage;
    this.microLayout = microLayout;
    this.muteImage = muteImage;
    this.nick = nick;
    this.nickRelativeLayout = nickRelativeLayout;
    this.headWearSvga = headWearSvga;
    this.charmValue = charmValue;
    this.leaveModeLabel = leaveModeLabel;
    this.number = number;
    this.roomDesc = roomDesc;
    this.roomType = roomType;
    this.upImage = upImage;
    this.centerView = centerView;
    this.charmCenterView = charmCenterView;
    this.muteImageGuideView = muteImageGuideView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMicroSingleAnchorBossBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have nothing to be resolved against and
    // are not turned into LayoutParams; the caller must set layout parameters if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMicroSingleAnchorBossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and parent, when given, only supplies LayoutParams for
    // the root. Attaching is left to addView below so that bind always receives the inflated root;
    // inflate with attachment would return the parent instead.
    View root = inflater.inflate(R.layout.item_micro_single_anchor_boss, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMicroSingleAnchorBossBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if the tree has every view up to tv_label_leave_mode but no tv_number, the
    // first eighteen lookups succeed, id is left at R.id.tv_number, and the exception message ends
    // with that id's resource name.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants, and the result is cast to the local's
      // declared type on assignment, so a view with this id but of another class fails with
      // ClassCastException instead of giving null.
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_parent_gift_value;
      ConstraintLayout parentGiftValueLayout = rootView.findViewById(id);
      if (parentGiftValueLayout == null) {
        break missingId;
      }

      id = R.id.desc_layout;
      LinearLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.iv_bg_leave_mode;
      CircleImageView bgLeaveModeImage = rootView.findViewById(id);
      if (bgLeaveModeImage == null) {
        break missingId;
      }

      id = R.id.iv_room_can_edit;
      ImageView roomCanEditImage = rootView.findViewById(id);
      if (roomCanEditImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagImage = rootView.findViewById(id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.iv_value_icon;
      ImageView valueIconImage = rootView.findViewById(id);
      if (valueIconImage == null) {
        break missingId;
      }

      id = R.id.line_nick_top;
      View lineNickTop = rootView.findViewById(id);
      if (lineNickTop == null) {
        break missingId;
      }

      id = R.id.ll_charm_click;
      LinearLayout charmClickLayout = rootView.findViewById(id);
      if (charmClickLayout == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.lock_image;
      ImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.micro_layout;
      ConstraintLayout microLayout = rootView.findViewById(id);
      if (microLayout == null) {
        break missingId;
      }

      id = R.id.mute_image;
      ImageView muteImage = rootView.findViewById(id);
      if (muteImage == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.rl_nick;
      LinearLayout nickRelativeLayout = rootView.findViewById(id);
      if (nickRelativeLayout == null) {
        break missingId;
      }

      id = R.id.svga_head_wear;
      // The declared type here is SVGAImageView, so the layout must use that class for
      // svga_head_wear, not a plain ImageView.
      SVGAImageView headWearSvga = rootView.findViewById(id);
      if (headWearSvga == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView charmValue = rootView.findViewById(id);
      if (charmValue == null) {
        break missingId;
      }

      id = R.id.tv_label_leave_mode;
      TextView leaveModeLabel = rootView.findViewById(id);
      if (leaveModeLabel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_room_desc;
      TextView roomDesc = rootView.findViewById(id);
      if (roomDesc == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView roomType = rootView.findViewById(id);
      if (roomType == null) {
        break missingId;
      }

      id = R.id.up_image;
      ImageView upImage = rootView.findViewById(id);
      if (upImage == null) {
        break missingId;
      }

      id = R.id.view_center;
      View centerView = rootView.findViewById(id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.view_center_of_charm;
      View charmCenterView = rootView.findViewById(id);
      if (charmCenterView == null) {
        break missingId;
      }

      id = R.id.view_mute_image_guide;
      View muteImageGuideView = rootView.findViewById(id);
      if (muteImageGuideView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // with ClassCastException, and only after all twenty-five lookups have passed.
      return new ItemMicroSingleAnchorBossBinding((ConstraintLayout) rootView, avatar,
          parentGiftValueLayout, descLayout, bgLeaveModeImage, roomCanEditImage, tagImage,
          valueIconImage, lineNickTop, charmClickLayout, nickLayout, lockImage, microLayout,
          muteImage, nick, nickRelativeLayout, headWearSvga, charmValue, leaveModeLabel, number,
          roomDesc, roomType, upImage, centerView, charmCenterView, muteImageGuideView);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the promise of the NonNull fields for every
    // binding that is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
