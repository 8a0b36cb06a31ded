/*
 * Holds direct references to the views of the dialog_user_info layout, so callers can reach each
 * view without doing their own lookups. A binding is made in one of two ways: inflate inflates the
 * layout and passes the root to bind, or bind is called on a root that is already inflated. bind
 * looks up each required id under the root and wraps the two included sub-layouts in
 * LayoutOfficialMaskBinding. It builds the object only when every lookup succeeds; otherwise it
 * throws, naming the first missing id.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class DialogUserInfoBinding implements ViewBinding {

  /**
   * Top-level LinearLayout of the layout, private and exposed only through getRoot. bind gets it
   * by casting the view it is given, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final RoundedImageView avatarBg;

  @NonNull
  public final ImageView avatarHeadWear;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final ImageView broadcasterLevel;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final CircleImageView defendRankAvatar0;

  @NonNull
  public final CircleImageView defendRankAvatar1;

  @NonNull
  public final CircleImageView defendRankAvatar2;

  @NonNull
  public final FrameLayout defendTeamRoot;

  @NonNull
  public final ImageView defendTeamBadge;

  @NonNull
  public final LinearLayout defendTeamDetails;

  @NonNull
  public final TextView defendTeamName;

  @NonNull
  public final TextView erbanId;

  @NonNull
  public final TextView fansNumber;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final LinearLayout gridButtonLayout;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final AppCompatImageView goodNumber;

  @NonNull
  public final LinearLayout iconLayout;

  /**
   * inNameplate and inOfficialMask share the LayoutOfficialMaskBinding type. The two included
   * blocks are told apart only by their include ids, in_nameplate and in_official_mask.
   */
  @NonNull
  public final LayoutOfficialMaskBinding inNameplate;

  @NonNull
  public final LayoutOfficialMaskBinding inOfficialMask;

  @NonNull
  public final AppCompatImageView newUser;

  @NonNull
  public final LinearLayout nickLayout;

  @NonNull
  public final TextView nick;

  @NonNull
  public final RecyclerView recyclerViewMic;

  @NonNull
  public final TextView report;

  @NonNull
  public final SuperTextView selectHim;

  @NonNull
  public final ImageView userCardWear;

  @NonNull
  public final AppCompatImageView userCharm;

  @NonNull
  public final AppCompatImageView userLevel;

  @NonNull
  public final TextView userInfoPageBtn;

  @NonNull
  public final RelativeLayout userInfoLayout;

  @NonNull
  public final AppCompatImageView userOfficial;

  @NonNull
  public final TextView familyNameLabel;

  @NonNull
  public final TextView familyName;

  @NonNull
  public final LinearLayout familyLayout;

  /**
   * Arguments are positional, and their order differs from the field order above. bind must pass
   * values in this parameter order. Several neighbours share a type, such as the three
   * CircleImageView rank avatars or the run of TextViews near the end. A swapped pair would still
   * compile and put the wrong view into a field.
   */
  private DialogUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView closeImage, @NonNull TextView fansNumber,
      @NonNull FrameLayout avatarLayout, @NonNull FrameLayout defendTeamRoot,
      @NonNull FlexboxLayout flexbox, @NonNull LayoutOfficialMaskBinding inNameplate,
      @NonNull LayoutOfficialMaskBinding inOfficialMask, @NonNull RoundedImageView avatarBg,
      @NonNull ImageView avatarHeadWear, @NonNull AppCompatImageView badge,
      @NonNull ImageView broadcasterLevel, @NonNull CircleImageView defendRankAvatar0,
      @NonNull CircleImageView defendRankAvatar1, @NonNull CircleImageView defendRankAvatar2,
      @NonNull ImageView defendTeamBadge, @NonNull ImageView gender,
      @NonNull AppCompatImageView goodNumber, @NonNull AppCompatImageView newUser,
      @NonNull ImageView userCardWear, @NonNull AppCompatImageView userCharm,
      @NonNull AppCompatImageView userLevel, @NonNull AppCompatImageView userOfficial,
      @NonNull LinearLayout gridButtonLayout, @NonNull LinearLayout iconLayout,
      @NonNull RelativeLayout userInfoLayout, @NonNull View bottomLine,
      @NonNull LinearLayout bottomButtons, @NonNull LinearLayout defendTeamDetails,
      @NonNull LinearLayout familyLayout, @NonNull LinearLayout nickLayout,
      @NonNull TextView nick, @NonNull RecyclerView recyclerViewMic,
      @NonNull TextView defendTeamName, @NonNull TextView erbanId, @NonNull TextView familyName,
      @NonNull TextView familyNameLabel, @NonNull TextView report,
      @NonNull SuperTextView selectHim, @NonNull TextView userInfoPageBtn) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarLayout = avatarLayout;
    this.avatarBg = avatarBg;
    this.avatarHeadWear = avatarHeadWear;
    this.bottomButtons = bottomButtons;
    this.bottomLine = bottomLine;
    this.badge = badge;
    this.broadcasterLevel = broadcasterLevel;
    this.closeImage = closeImage;
    this.defendRankAvatar0 = defendRankAvatar0;
    this.defendRankAvatar1 = defendRankAvatar1;
    this.defendRankAvatar2 = defendRankAvatar2;
    this.defendTeamRoot = defendTeamRoot;
    this.defendTeamBadge = defendTeamBadge;
    this.defendTeamDetails = defendTeamDetails;
    this.defendTeamName = defendTeamName;
    this.erbanId = erbanId;
    this.fansNumber = fansNumber;
    this.flexbox = flexbox;
    this.gridButtonLayout = gridButtonLayout;
    this.gender = gender;
    this.goodNumber = goodNumber;
    this.iconLayout = iconLayout;
    this.inNameplate = inNameplate;
    this.inOfficialMask = inOfficialMask;
    this.newUser = newUser;
    this.nickLayout = nickLayout;
    this.nick = nick;
    this.recyclerViewMic = recyclerViewMic;
    this.report = report;
    this.selectHim = selectHim;
    this.userCardWear = userCardWear;
    this.userCharm = userCharm;
    this.userLevel = userLevel;
    this.userInfoPageBtn = userInfoPageBtn;
    this.userInfoLayout = userInfoLayout;
    this.userOfficial = userOfficial;
    this.familyNameLabel = familyNameLabel;
    this.familyName = familyName;
    this.familyLayout = familyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance that was handed to bind, so callers show or attach this view
    // rather than looking it up again.
    return rootView;
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached anywhere. Its layout_* attributes are also
    // not turned into LayoutParams, since there is no parent to generate them; the caller must
    // place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The inflater can still build LayoutParams for the root
    // from parent while returning the inflated root itself. Passing true would make it return
    // parent, and bind would then search and cast the wrong view. Attaching is done by hand below
    // instead.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; a
    // null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed, which the error message below needs.
    int id;
    // The labeled block serves as an early exit. Each failed lookup breaks out to the throw, and
    // the success path leaves only through the return at its end. The code after the block
    // therefore runs only on failure.
    missingId: {
      // Each step sets id before calling findViewById, which searches rootView and its
      // descendants. Lookups run in this fixed order and stop at the first null. If several views
      // are absent, only the first one in this order is reported.
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.fans_number;
      TextView fansNumber = rootView.findViewById(id);
      if (fansNumber == null) {
        break missingId;
      }

      id = R.id.fl_avatar_layout;
      FrameLayout avatarLayout = rootView.findViewById(id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.fl_defend_team_root;
      FrameLayout defendTeamRoot = rootView.findViewById(id);
      if (defendTeamRoot == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = rootView.findViewById(id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.in_nameplate;
      View inNameplate = rootView.findViewById(id);
      if (inNameplate == null) {
        break missingId;
      }
      // The included layout's root view is wrapped in its own binding at once, before the later
      // lookups run. The field then holds that binding, not the raw View.
      LayoutOfficialMaskBinding binding_inNameplate = LayoutOfficialMaskBinding.bind(inNameplate);

      id = R.id.in_official_mask;
      View inOfficialMask = rootView.findViewById(id);
      if (inOfficialMask == null) {
        break missingId;
      }
      // The second include is wrapped with the same binding class as the first, so both expose the
      // same set of members.
      LayoutOfficialMaskBinding binding_inOfficialMask = LayoutOfficialMaskBinding.bind(inOfficialMask);

      id = R.id.iv_avatar_bg;
      RoundedImageView avatarBg = rootView.findViewById(id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.iv_avatar_head_wear;
      ImageView avatarHeadWear = rootView.findViewById(id);
      if (avatarHeadWear == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      AppCompatImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.iv_broadcaster_level;
      ImageView broadcasterLevel = rootView.findViewById(id);
      if (broadcasterLevel == null) {
        break missingId;
      }

      id = R.id.iv_defend_rank_avatar0;
      CircleImageView defendRankAvatar0 = rootView.findViewById(id);
      if (defendRankAvatar0 == null) {
        break missingId;
      }

      id = R.id.iv_defend_rank_avatar1;
      CircleImageView defendRankAvatar1 = rootView.findViewById(id);
      if (defendRankAvatar1 == null) {
        break missingId;
      }

      id = R.id.iv_defend_rank_avatar2;
      CircleImageView defendRankAvatar2 = rootView.findViewById(id);
      if (defendRankAvatar2 == null) {
        break missingId;
      }

      id = R.id.iv_defend_team_badge;
      ImageView defendTeamBadge = rootView.findViewById(id);
      if (defendTeamBadge == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iv_good_number;
      AppCompatImageView goodNumber = rootView.findViewById(id);
      if (goodNumber == null) {
        break missingId;
      }

      id = R.id.iv_new_user;
      AppCompatImageView newUser = rootView.findViewById(id);
      if (newUser == null) {
        break missingId;
      }

      id = R.id.iv_user_card_wear;
      ImageView userCardWear = rootView.findViewById(id);
      if (userCardWear == null) {
        break missingId;
      }

      id = R.id.iv_user_charm;
      AppCompatImageView userCharm = rootView.findViewById(id);
      if (userCharm == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.iv_user_official;
      AppCompatImageView userOfficial = rootView.findViewById(id);
      if (userOfficial == null) {
        break missingId;
      }

      id = R.id.layout_grid_button;
      LinearLayout gridButtonLayout = rootView.findViewById(id);
      if (gridButtonLayout == null) {
        break missingId;
      }

      id = R.id.layout_icon;
      LinearLayout iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.layout_userinfo;
      RelativeLayout userInfoLayout = rootView.findViewById(id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_buttons;
      LinearLayout bottomButtons = rootView.findViewById(id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.ll_defend_team_details;
      LinearLayout defendTeamDetails = rootView.findViewById(id);
      if (defendTeamDetails == null) {
        break missingId;
      }

      id = R.id.ll_family;
      LinearLayout familyLayout = rootView.findViewById(id);
      if (familyLayout == null) {
        break missingId;
      }

      id = R.id.ll_nick_layout;
      LinearLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.recycler_view_mic;
      RecyclerView recyclerViewMic = rootView.findViewById(id);
      if (recyclerViewMic == null) {
        break missingId;
      }

      id = R.id.tv_defend_team_name;
      TextView defendTeamName = rootView.findViewById(id);
      if (defendTeamName == null) {
        break missingId;
      }

      id = R.id.tv_erban_id;
      TextView erbanId = rootView.findViewById(id);
      if (erbanId == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView familyName = rootView.findViewById(id);
      if (familyName == null) {
        break missingId;
      }

      id = R.id.tv_family_name_label;
      TextView familyNameLabel = rootView.findViewById(id);
      if (familyNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      id = R.id.tv_select_him;
      SuperTextView selectHim = rootView.findViewById(id);
      if (selectHim == null) {
        break missingId;
      }

      id = R.id.user_info_page_btn;
      TextView userInfoPageBtn = rootView.findViewById(id);
      if (userInfoPageBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every id was found. Arguments follow the constructor's
      // parameter order, not the field order.
      return new DialogUserInfoBinding((LinearLayout) rootView, avatar, closeImage, fansNumber,
          avatarLayout, defendTeamRoot, flexbox, binding_inNameplate, binding_inOfficialMask,
          avatarBg, avatarHeadWear, badge, broadcasterLevel, defendRankAvatar0, defendRankAvatar1,
          defendRankAvatar2, defendTeamBadge, gender, goodNumber, newUser, userCardWear, userCharm,
          userLevel, userOfficial, gridButtonLayout, iconLayout, userInfoLayout, bottomLine,
          bottomButtons, defendTeamDetails, familyLayout, nickLayout, nick, recyclerViewMic,
          defendTeamName, erbanId, familyName, familyNameLabel, report, selectHim, userInfoPageBtn);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name. For example, a missing nick view is reported with a name ending in
    // id/nick rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, which keeps the @NonNull
    // contract of bind. A caller either gets a binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
