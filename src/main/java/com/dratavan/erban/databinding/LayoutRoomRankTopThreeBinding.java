/*
 * Holds typed references to 24 required views of a LinearLayout-rooted layout that shows three
 * ranked places. Each place has a gender icon, a circular avatar with a default image, a
 * RelativeLayout, a LinearLayout, a label and an id text, and there are a few extra text views.
 * bind looks up each view by id in a fixed sequence inside a labelled block and builds the binding
 * only if all of them are found; otherwise it throws a NullPointerException naming the first
 * missing id. inflate and inflateAndAttach inflate layout_room_rank_top_three and delegate to
 * bind.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class LayoutRoomRankTopThreeBinding implements ViewBinding{
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.iv_room_rank_gender_one; the three and two icons come from the matching ids.
   */
  @NonNull
  public final ImageView genderOneIcon;

  @NonNull
  public final ImageView genderThreeIcon;

  @NonNull
  public final ImageView genderTwoIcon;

  /**
   * Bound from R.id.iv_room_rank_top_1_avatar, with top1AvatarDefault from
   * R.id.iv_room_rank_top_1_avatar_default; places 2 and 3 follow the same pattern.
   */
  @NonNull
  public final CircleImageView top1Avatar;

  @NonNull
  public final ImageView top1AvatarDefault;

  @NonNull
  public final CircleImageView top2Avatar;

  @NonNull
  public final ImageView top2AvatarDefault;

  @NonNull
  public final CircleImageView top3Avatar;

  @NonNull
  public final ImageView top3AvatarDefault;

  /**
   * Bound from R.id.layout_room_rank_top_1; top2Layout and top3Layout use the _2 and _3 ids.
   */
  @NonNull
  public final RelativeLayout top1Layout;

  @NonNull
  public final RelativeLayout top2Layout;

  @NonNull
  public final RelativeLayout top3Layout;

  /**
   * Bound from R.id.ll_one, while threeLayout and twoLayout come from R.id.ll_three and
   * R.id.ll_two.
   */
  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final LinearLayout twoLayout;

  /**
   * Bound from R.id.tv_label_no_1, an id separate from R.id.tv_label_number_one, which feeds
   * numberOneLabel.
   */
  @NonNull
  public final TextView noLabelOneText;

  @NonNull
  public final TextView numberOneLabel;

  @NonNull
  public final TextView numberThreeLabel;

  @NonNull
  public final TextView numberTwoLabel;

  /**
   * Bound from R.id.tv_number_one_id; the three and two fields use the matching ids.
   */
  @NonNull
  public final TextView numberOneIdText;

  @NonNull
  public final TextView numberThreeIdText;

  @NonNull
  public final TextView numberTwoIdText;

  /**
   * Bound from R.id.tv_three_to_last; twoToLastText comes from R.id.tv_two_to_last.
   */
  @NonNull
  public final TextView threeToLastText;

  @NonNull
  public final TextView twoToLastText;

  /**
   * Many parameters share a type (ImageView, CircleImageView, TextView, RelativeLayout,
   * LinearLayout), so the argument order in bind must match this list exactly; a swap compiles and
   * silently binds the wrong view.
   */
  private LayoutRoomRankTopThreeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView genderOneIcon, @NonNull ImageView genderThreeIcon,
      @NonNull ImageView genderTwoIcon, @NonNull CircleImageView top1Avatar,
      @NonNull ImageView top1AvatarDefault, @NonNull CircleImageView top2Avatar,
      @NonNull ImageView top2AvatarDefault, @NonNull CircleImageView top3Avatar,
      @NonNull ImageView top3AvatarDefault, @NonNull RelativeLayout top1Layout,
      @NonNull RelativeLayout top2Layout, @NonNull RelativeLayout top3Layout,
      @NonNull LinearLayout oneLayout, @NonNull LinearLayout threeLayout,
      @NonNull LinearLayout twoLayout, @NonNull TextView noLabelOneText,
      @NonNull TextView numberOneLabel, @NonNull TextView numberThreeLabel,
      @NonNull TextView numberTwoLabel, @NonNull TextView numberOneIdText,
      @NonNull TextView numberThreeIdText, @NonNull TextView numberTwoIdText,
      @NonNull TextView threeToLastText, @NonNull TextView twoToLastText) {
    this.rootView = rootView;
    this.genderOneIcon = genderOneIcon;
    this.genderThreeIcon = genderThreeIcon;
    this.genderTwoIcon = genderTwoIcon;
    this.top1Avatar = top1Avatar;
    this.top1AvatarDefault = top1AvatarDefault;
    this.top2Avatar = top2Avatar;
    this.top2AvatarDefault = top2AvatarDefault;
    this.top3Avatar = top3Avatar;
    this.top3AvatarDefault = top3AvatarDefault;
    this.top1Layout = top1Layout;
    this.top2Layout = top2Layout;
    this.top3Layout = top3Layout;
    this.oneLayout = oneLayout;
    this.threeLayout = threeLayout;
    this.twoLayout = twoLayout;
    this.noLabelOneText = noLabelOneText;
    this.numberOneLabel = numberOneLabel;
    this.numberThreeLabel = numberThreeLabel;
    this.numberTwoLabel = numberTwoLabel;
    this.numberOneIdText = numberOneIdText;
    this.numberThreeIdText = numberThreeIdText;
    this.numberTwoIdText = numberTwoIdText;
    this.threeToLastText = threeToLastText;
    this.twoToLastText = twoToLastText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRoomRankTopThreeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view that was not found; a full pass
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // Lookups follow the alphabetical order of the id names, which is why "three" is checked
      // before "two" in each group of one, two and three.
      id = R.id.iv_room_rank_gender_one;
      ImageView genderOneIcon = rootView.findViewById(id);
      if (genderOneIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_gender_three;
      ImageView genderThreeIcon = rootView.findViewById(id);
      if (genderThreeIcon == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_gender_two;
      ImageView genderTwoIcon = rootView.findViewById(id);
      if (genderTwoIcon == null) {
        break missingId;
      }

      // Each avatar is a CircleImageView, while its _default companion is a plain ImageView.
      id = R.id.iv_room_rank_top_1_avatar;
      CircleImageView top1Avatar = rootView.findViewById(id);
      if (top1Avatar == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_top_1_avatar_default;
      ImageView top1AvatarDefault = rootView.findViewById(id);
      if (top1AvatarDefault == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_top_2_avatar;
      CircleImageView top2Avatar = rootView.findViewById(id);
      if (top2Avatar == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_top_2_avatar_default;
      ImageView top2AvatarDefault = rootView.findViewById(id);
      if (top2AvatarDefault == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_top_3_avatar;
      CircleImageView top3Avatar = rootView.findViewById(id);
      if (top3Avatar == null) {
        break missingId;
      }

      id = R.id.iv_room_rank_top_3_avatar_default;
      ImageView top3AvatarDefault = rootView.findViewById(id);
      if (top3AvatarDefault == null) {
        break missingId;
      }

      id = R.id.layout_room_rank_top_1;
      RelativeLayout top1Layout = rootView.findViewById(id);
      if (top1Layout == null) {
        break missingId;
      }

      id = R.id.layout_room_rank_top_2;
      RelativeLayout top2Layout = rootView.findViewById(id);
      if (top2Layout == null) {
        break missingId;
      }

      id = R.id.layout_room_rank_top_3;
      RelativeLayout top3Layout = rootView.findViewById(id);
      if (top3Layout == null) {
        break missingId;
      }

      // Not found here makes the error name ll_one even if later ids are missing too, because only
      // the first miss is reported.
      id = R.id.ll_one;
      LinearLayout oneLayout = rootView.findViewById(id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.ll_three;
      LinearLayout threeLayout = rootView.findViewById(id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.ll_two;
      LinearLayout twoLayout = rootView.findViewById(id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.tv_label_no_1;
      TextView noLabelOneText = rootView.findViewById(id);
      if (noLabelOneText == null) {
        break missingId;
      }

      id = R.id.tv_label_number_one;
      TextView numberOneLabel = rootView.findViewById(id);
      if (numberOneLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_number_three;
      TextView numberThreeLabel = rootView.findViewById(id);
      if (numberThreeLabel == null) {
        break missingId;
      }

      id = R.id.tv_label_number_two;
      TextView numberTwoLabel = rootView.findViewById(id);
      if (numberTwoLabel == null) {
        break missingId;
      }

      id = R.id.tv_number_one_id;
      TextView numberOneIdText = rootView.findViewById(id);
      if (numberOneIdText == null) {
        break missingId;
      }

      id = R.id.tv_number_three_id;
      TextView numberThreeIdText = rootView.findViewById(id);
      if (numberThreeIdText == null) {
        break missingId;
      }

      id = R.id.tv_number_two_id;
      TextView numberTwoIdText = rootView.findViewById(id);
      if (numberTwoIdText == null) {
        break missingId;
      }

      id = R.id.tv_three_to_last;
      TextView threeToLastText = rootView.findViewById(id);
      if (threeToLastText == null) {
        break missingId;
      }

      id = R.id.tv_two_to_last;
      TextView twoToLastText = rootView.findViewById(id);
      if (twoToLastText == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException.
      return new LayoutRoomRankTopThreeBinding((LinearLayout) rootView, genderOneIcon,
          genderThreeIcon, genderTwoIcon, top1Avatar, top1AvatarDefault, top2Avatar,
          top2AvatarDefault, top3Avatar, top3AvatarDefault, top1Layout, top2Layout, top3Layout,
          oneLayout, threeLayout, twoLayout, noLabelOneText, numberOneLabel, numberThreeLabel,
          numberTwoLabel, numberOneIdText, numberThreeIdText, numberTwoIdText, threeToLastText,
          twoToLastText);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutRoomRankTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static LayoutRoomRankTopThreeBinding inflateAndAttach(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with parent for layout params but not attached, so the returned view
    // is the layout's own root.
    View root = inflater.inflate(R.layout.layout_room_rank_top_three, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
