/*
 * Binds the activity_family_home layout, whose root is a LinearLayout, to typed fields: image
 * views, several LinearLayouts, three RecyclerViews, a NestedScrollView, the title bar, two
 * DrawableCenterTextViews and text views. inflate builds the tree without attaching it, adds it to
 * a parent on request, and hands the root to bind. bind looks up every view by id in a fixed
 * order. It either passes them all to the private constructor or throws, naming the first one not
 * found. The fields are final, so a binding always refers to the one tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

public final class ActivityFamilyHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView patriarchAvatar;

  @NonNull
  public final ImageView familyBackground;

  @NonNull
  public final LinearLayout familyGamesLayout;

  @NonNull
  public final LinearLayout familyGroupLayout;

  @NonNull
  public final LinearLayout familyMemberLayout;

  @NonNull
  public final LinearLayout familyPatriarchLayout;

  @NonNull
  public final LinearLayout myFamilyCurrencyLayout;

  @NonNull
  public final LinearLayout noGroupLayout;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final DrawableCenterTextView joinFamilyButton;

  @NonNull
  public final RecyclerView familyGameList;

  @NonNull
  public final RecyclerView familyGroupList;

  @NonNull
  public final RecyclerView familyMemberList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView allMemberText;

  @NonNull
  public final TextView createGroupText;

  @NonNull
  public final TextView familyGroupTitle;

  @NonNull
  public final DrawableCenterTextView familyManageButton;

  @NonNull
  public final TextView familyMemberTitle;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView myFamilyCurrencyText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView patriarchNameText;

  /**
   * Arguments are positional and many share a type (nine TextViews, six LinearLayouts besides the
   * root, three RecyclerViews), so the call at the end of bind must list them in exactly this
   * order; a swapped pair of the same type still compiles but wires each field to the other's
   * view.
   */
  private ActivityFamilyHomeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView patriarchAvatar, @NonNull ImageView familyBackground,
      @NonNull LinearLayout familyGamesLayout, @NonNull LinearLayout familyGroupLayout,
      @NonNull LinearLayout familyMemberLayout, @NonNull LinearLayout familyPatriarchLayout,
      @NonNull LinearLayout myFamilyCurrencyLayout, @NonNull LinearLayout noGroupLayout,
      @NonNull RoundedImageView coverImage, @NonNull DrawableCenterTextView joinFamilyButton,
      @NonNull RecyclerView familyGameList, @NonNull RecyclerView familyGroupList,
      @NonNull RecyclerView familyMemberList, @NonNull NestedScrollView scrollView,
      @NonNull TitleBar titleBar, @NonNull TextView allMemberText,
      @NonNull TextView createGroupText, @NonNull TextView familyGroupTitle,
      @NonNull DrawableCenterTextView familyManageButton, @NonNull TextView familyMemberTitle,
      @NonNull TextView idText, @NonNull TextView memberCountText,
      @NonNull TextView myFamilyCurrencyText, @NonNull TextView nameText,
      @NonNull TextView patriarchNameText) {
    // Each field is set once here and never reassigned, and bind only calls this constructor after
    // every lookup has returned a view, which is what the @NonNull marks rely on.
    this.rootView = rootView;
    this.patriarchAvatar = patriarchAvatar;
    this.familyBackground = familyBackground;
    this.familyGamesLayout = familyGamesLayout;
    this.familyGroupLayout = familyGroupLayout;
    this.familyMemberLayout = familyMemberLayout;
    this.familyPatriarchLayout = familyPatriarchLayout;
    this.myFamilyCurrencyLayout = myFamilyCurrencyLayout;
    this.noGroupLayout = noGroupLayout;
    this.coverImage = coverImage;
    this.joinFamilyButton = joinFamilyButton;
    this.familyGameList = familyGameList;
    this.familyGroupList = familyGroupList;
    this.familyMemberList = familyMemberList;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.allMemberText = allMemberText;
    this.createGroupText = createGroupText;
    this.familyGroupTitle = familyGroupTitle;
    this.familyManageButton = familyManageButton;
    this.familyMemberTitle = familyMemberTitle;
    this.idText = idText;
    this.memberCountText = memberCountText;
    this.myFamilyCurrencyText = myFamilyCurrencyText;
    this.nameText = nameText;
    this.patriarchNameText = patriarchNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller has to place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that container. The false flag
    // keeps the inflater from attaching it, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.activity_family_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report the right view:
      // when a lookup fails, id still holds the id just tried.
      id = R.id.civ_patriarch_avatar;
      // findViewById searches the root and all its descendants, so views nested inside the scroll
      // view or the other layouts are found from the root.
      CircleImageView patriarchAvatar = rootView.findViewById(R.id.civ_patriarch_avatar);
      if (patriarchAvatar == null) {
        break missingId;
      }

      id = R.id.iv_family_bg;
      ImageView familyBackground = rootView.findViewById(R.id.iv_family_bg);
      if (familyBackground == null) {
        break missingId;
      }

      id = R.id.ll_family_games;
      LinearLayout familyGamesLayout = rootView.findViewById(R.id.ll_family_games);
      if (familyGamesLayout == null) {
        break missingId;
      }

      id = R.id.ll_family_group;
      LinearLayout familyGroupLayout = rootView.findViewById(R.id.ll_family_group);
      if (familyGroupLayout == null) {
        break missingId;
      }

      id = R.id.ll_family_member;
      LinearLayout familyMemberLayout = rootView.findViewById(R.id.ll_family_member);
      if (familyMemberLayout == null) {
        break missingId;
      }

      id = R.id.ll_family_patriarch;
      LinearLayout familyPatriarchLayout = rootView.findViewById(R.id.ll_family_patriarch);
      if (familyPatriarchLayout == null) {
        break missingId;
      }

      id = R.id.ll_my_family_currency;
      LinearLayout myFamilyCurrencyLayout = rootView.findViewById(R.id.ll_my_family_currency);
      if (myFamilyCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.ll_no_group;
      LinearLayout noGroupLayout = rootView.findViewById(R.id.ll_no_group);
      if (noGroupLayout == null) {
        break missingId;
      }

      id = R.id.riv_cover;
      RoundedImageView coverImage = rootView.findViewById(R.id.riv_cover);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.rl_join_family;
      // The local's declared type decides the cast of findViewById's result, so the view under
      // this id must be a DrawableCenterTextView, or the lookup throws ClassCastException instead
      // of reaching the null check.
      DrawableCenterTextView joinFamilyButton = rootView.findViewById(R.id.rl_join_family);
      if (joinFamilyButton == null) {
        break missingId;
      }

      id = R.id.rv_family_game_list;
      RecyclerView familyGameList = rootView.findViewById(R.id.rv_family_game_list);
      if (familyGameList == null) {
        break missingId;
      }

      id = R.id.rv_family_group_list;
      RecyclerView familyGroupList = rootView.findViewById(R.id.rv_family_group_list);
      if (familyGroupList == null) {
        break missingId;
      }

      id = R.id.rv_family_member_list;
      RecyclerView familyMemberList = rootView.findViewById(R.id.rv_family_member_list);
      if (familyMemberList == null) {
        break missingId;
      }

      id = R.id.sv_scroll_view;
      // The scroll view is checked like any other view, and its position in the tree does not
      // matter to the lookups before or after it, since each one starts at the root.
      NestedScrollView scrollView = rootView.findViewById(R.id.sv_scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_all_member;
      TextView allMemberText = rootView.findViewById(R.id.tv_all_member);
      if (allMemberText == null) {
        break missingId;
      }

      id = R.id.tv_create_group;
      TextView createGroupText = rootView.findViewById(R.id.tv_create_group);
      if (createGroupText == null) {
        break missingId;
      }

      id = R.id.tv_family_group_title;
      TextView familyGroupTitle = rootView.findViewById(R.id.tv_family_group_title);
      if (familyGroupTitle == null) {
        break missingId;
      }

      id = R.id.tv_family_manage;
      DrawableCenterTextView familyManageButton = rootView.findViewById(R.id.tv_family_manage);
      if (familyManageButton == null) {
        break missingId;
      }

      id = R.id.tv_family_member_title;
      TextView familyMemberTitle = rootView.findViewById(R.id.tv_family_member_title);
      if (familyMemberTitle == null) {
        break missingId;
      }

      // Checks run in this order, so if tv_id and tv_name are both missing only tv_id is reported;
      // once it is restored, binding again reports tv_name.
      id = R.id.tv_id;
      TextView idText = rootView.findViewById(R.id.tv_id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.tv_member_count;
      TextView memberCountText = rootView.findViewById(R.id.tv_member_count);
      if (memberCountText == null) {
        break missingId;
      }

      id = R.id.tv_my_family_currency;
      TextView myFamilyCurrencyText = rootView.findViewById(R.id.tv_my_family_currency);
      if (myFamilyCurrencyText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(R.id.tv_name);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_patriarch_name;
      TextView patriarchNameText = rootView.findViewById(R.id.tv_patriarch_name);
      if (patriarchNameText == null) {
        break missingId;
      }

      // The cast assumes the passed view is a LinearLayout; binding a view of another type throws
      // ClassCastException here.
      return new ActivityFamilyHomeBinding((LinearLayout) rootView, patriarchAvatar, familyBackground,
          familyGamesLayout, familyGroupLayout, familyMemberLayout, familyPatriarchLayout,
          myFamilyCurrencyLayout, noGroupLayout, coverImage, joinFamilyButton, familyGameList,
          familyGroupList, familyMemberList, scrollView, titleBar, allMemberText, createGroupText,
          familyGroupTitle, familyManageButton, familyMemberTitle, idText, memberCountText,
          myFamilyCurrencyText, nameText, patriarchNameText);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
