/*
 * Exposes the views of the activity_create_pk layout, whose root is a LinearLayout, as typed final
 * fields. These are two GridLayouts, four avatar and four name views per side (blue and red), two
 * vote-type radio buttons, a time row and several action texts. inflate builds the tree and passes
 * it to bind, which checks all 27 child ids one after another in a fixed order. It builds the
 * binding only if each id is found; the first missing id ends the search and is reported in a
 * NullPointerException. All fields are final and set once by the private constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;

public final class ActivityCreatePkBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. Unlike the child fields it is not looked up: it is
   * the view bind was given, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout glBlueTeam;

  @NonNull
  public final GridLayout glRedTeam;

  /**
   * Avatar and name views come in numbered sets, 1 to 4 for blue and for red, each with its own
   * id. Code that addresses a slot by index has to map that index to the matching field itself.
   */
  @NonNull
  public final CircleImageView ivBlueAvatar1;

  @NonNull
  public final CircleImageView ivBlueAvatar2;

  @NonNull
  public final CircleImageView ivBlueAvatar3;

  @NonNull
  public final CircleImageView ivBlueAvatar4;

  @NonNull
  public final CircleImageView ivRedAvatar1;

  @NonNull
  public final CircleImageView ivRedAvatar2;

  @NonNull
  public final CircleImageView ivRedAvatar3;

  @NonNull
  public final CircleImageView ivRedAvatar4;

  @NonNull
  public final LinearLayout llInPk;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final TextView okBtn;

  /**
   * The two vote-type buttons are separate fields; this binding neither groups them nor tracks
   * which one is checked.
   */
  @NonNull
  public final RadioButton rbVoteTypeGiftMember;

  @NonNull
  public final RadioButton rbVoteTypeGiftValue;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBlueName1;

  @NonNull
  public final TextView tvBlueName2;

  @NonNull
  public final TextView tvBlueName3;

  @NonNull
  public final TextView tvBlueName4;

  @NonNull
  public final TextView tvClosePkMode;

  @NonNull
  public final TextView tvPkTime;

  @NonNull
  public final TextView tvRecreateBtn;

  @NonNull
  public final TextView tvRedName1;

  @NonNull
  public final TextView tvRedName2;

  @NonNull
  public final TextView tvRedName3;

  @NonNull
  public final TextView tvRedName4;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityCreatePkBinding(@NonNull LinearLayout rootView, @NonNull GridLayout glBlueTeam,
      @NonNull GridLayout glRedTeam, @NonNull CircleImageView ivBlueAvatar1,
      @NonNull CircleImageView ivBlueAvatar2, @NonNull CircleImageView ivBlueAvatar3,
      @NonNull CircleImageView ivBlueAvatar4, @NonNull CircleImageView ivRedAvatar1,
      @NonNull CircleImageView ivRedAvatar2, @NonNull CircleImageView ivRedAvatar3,
      @NonNull CircleImageView ivRedAvatar4, @NonNull LinearLayout llInPk,
      @NonNull LinearLayout llSelectTime, @NonNull TextView okBtn,
      @NonNull RadioButton rbVoteTypeGiftMember, @NonNull RadioButton rbVoteTypeGiftValue,
      @NonNull TitleBar titleBar, @NonNull TextView tvBlueName1, @NonNull TextView tvBlueName2,
      @NonNull TextView tvBlueName3, @NonNull TextView tvBlueName4,
      @NonNull TextView tvClosePkMode, @NonNull TextView tvPkTime,
      @NonNull TextView tvRecreateBtn, @NonNull TextView tvRedName1,
      @NonNull TextView tvRedName2, @NonNull TextView tvRedName3,
      @NonNull TextView tvRedName4) {
    this.rootView = rootView;
    this.glBlueTeam = glBlueTeam;
    this.glRedTeam = glRedTeam;
    this.ivBlueAvatar1 = ivBlueAvatar1;
    this.ivBlueAvatar2 = ivBlueAvatar2;
    this.ivBlueAvatar3 = ivBlueAvatar3;
    this.ivBlueAvatar4 = ivBlueAvatar4;
    this.ivRedAvatar1 = ivRedAvatar1;
    this.ivRedAvatar2 = ivRedAvatar2;
    this.ivRedAvatar3 = ivRedAvatar3;
    this.ivRedAvatar4 = ivRedAvatar4;
    this.llInPk = llInPk;
    this.llSelectTime = llSelectTime;
    this.okBtn = okBtn;
    this.rbVoteTypeGiftMember = rbVoteTypeGiftMember;
    this.rbVoteTypeGiftValue = rbVoteTypeGiftValue;
    this.titleBar = titleBar;
    this.tvBlueName1 = tvBlueName1;
    this.tvBlueName2 = tvBlueName2;
    this.tvBlueName3 = tvBlueName3;
    this.tvBlueName4 = tvBlueName4;
    this.tvClosePkMode = tvClosePkMode;
    this.tvPkTime = tvPkTime;
    this.tvRecreateBtn = tvRecreateBtn;
    this.tvRedName1 = tvRedName1;
    this.tvRedName2 = tvRedName2;
    this.tvRedName3 = tvRedName3;
    this.tvRedName4 = tvRedName4;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, ready for setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so no parent layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root. Attachment, if
    // requested, happens afterwards with addView, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_create_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and failure handling live in bind, which is shared with callers that already
    // hold an inflated view.
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePkBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it still holds that view's id for the
    // error message.
    int id;
    // Breaking out of this block skips the return and lands on the throw. Reaching the constructor
    // call means every one of the 27 lookups returned a view.
    missingId: {
      id = R.id.gl_blue_team;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth in the layout.
      GridLayout glBlueTeam = rootView.findViewById(id);
      if (glBlueTeam == null) {
        break missingId;
      }

      id = R.id.gl_red_team;
      GridLayout glRedTeam = rootView.findViewById(id);
      if (glRedTeam == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_1;
      CircleImageView ivBlueAvatar1 = rootView.findViewById(id);
      if (ivBlueAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_2;
      CircleImageView ivBlueAvatar2 = rootView.findViewById(id);
      if (ivBlueAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_3;
      CircleImageView ivBlueAvatar3 = rootView.findViewById(id);
      if (ivBlueAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_blue_avatar_4;
      CircleImageView ivBlueAvatar4 = rootView.findViewById(id);
      if (ivBlueAvatar4 == null) {
        break missingId;
      }

      // The red avatars are checked only after all four blue avatars. If both iv_blue_avatar_2 and
      // iv_red_avatar_1 were absent, the error would name iv_blue_avatar_2, because the first
      // failure wins.
      id = R.id.iv_red_avatar_1;
      CircleImageView ivRedAvatar1 = rootView.findViewById(id);
      if (ivRedAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar_2;
      CircleImageView ivRedAvatar2 = rootView.findViewById(id);
      if (ivRedAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar_3;
      CircleImageView ivRedAvatar3 = rootView.findViewById(id);
      if (ivRedAvatar3 == null) {
        break missingId;
      }

      id = R.id.iv_red_avatar_4;
      CircleImageView ivRedAvatar4 = rootView.findViewById(id);
      if (ivRedAvatar4 == null) {
        break missingId;
      }

      id = R.id.ll_in_pk;
      LinearLayout llInPk = rootView.findViewById(id);
      if (llInPk == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = rootView.findViewById(id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rb_vote_type_gift_member;
      RadioButton rbVoteTypeGiftMember = rootView.findViewById(id);
      if (rbVoteTypeGiftMember == null) {
        break missingId;
      }

      id = R.id.rb_vote_type_gift_value;
      RadioButton rbVoteTypeGiftValue = rootView.findViewById(id);
      if (rbVoteTypeGiftValue == null) {
        break missingId;
      }

      // The assignment casts the found view to TitleBar, so a view with this id of another type
      // fails with ClassCastException rather than the missing-view error.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_blue_name_1;
      TextView tvBlueName1 = rootView.findViewById(id);
      if (tvBlueName1 == null) {
        break missingId;
      }

      id = R.id.tv_blue_name_2;
      TextView tvBlueName2 = rootView.findViewById(id);
      if (tvBlueName2 == null) {
        break missingId;
      }

      id = R.id.tv_blue_name_3;
      TextView tvBlueName3 = rootView.findViewById(id);
      if (tvBlueName3 == null) {
        break missingId;
      }

      id = R.id.tv_blue_name_4;
      TextView tvBlueName4 = rootView.findViewById(id);
      if (tvBlueName4 == null) {
        break missingId;
      }

      id = R.id.tv_close_pk_mode;
      TextView tvClosePkMode = rootView.findViewById(id);
      if (tvClosePkMode == null) {
        break missingId;
      }

      id = R.id.tv_pk_time;
      TextView tvPkTime = rootView.findViewById(id);
      if (tvPkTime == null) {
        break missingId;
      }

      id = R.id.tv_recreate_btn;
      TextView tvRecreateBtn = rootView.findViewById(id);
      if (tvRecreateBtn == null) {
        break missingId;
      }

      id = R.id.tv_red_name_1;
      TextView tvRedName1 = rootView.findViewById(id);
      if (tvRedName1 == null) {
        break missingId;
      }

      id = R.id.tv_red_name_2;
      TextView tvRedName2 = rootView.findViewById(id);
      if (tvRedName2 == null) {
        break missingId;
      }

      id = R.id.tv_red_name_3;
      TextView tvRedName3 = rootView.findViewById(id);
      if (tvRedName3 == null) {
        break missingId;
      }

      id = R.id.tv_red_name_4;
      TextView tvRedName4 = rootView.findViewById(id);
      if (tvRedName4 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException, and only after all lookups have passed.
      return new ActivityCreatePkBinding((LinearLayout) rootView, glBlueTeam, glRedTeam,
          ivBlueAvatar1, ivBlueAvatar2, ivBlueAvatar3, ivBlueAvatar4, ivRedAvatar1, ivRedAvatar2,
          ivRedAvatar3, ivRedAvatar4, llInPk, llSelectTime, okBtn, rbVoteTypeGiftMember,
          rbVoteTypeGiftValue, titleBar, tvBlueName1, tvBlueName2, tvBlueName3, tvBlueName4,
          tvClosePkMode, tvPkTime, tvRecreateBtn, tvRedName1, tvRedName2, tvRedName3, tvRedName4);
    }
    // Worked case: if tv_red_name_4, the last lookup, is absent, id equals R.id.tv_red_name_4. The
    // message is then "Missing required view with ID: " followed by its full
    // package:id/tv_red_name_4 name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as NullPointerException, and getMessage carries
    // the full name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
