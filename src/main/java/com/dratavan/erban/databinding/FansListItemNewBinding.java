/*
 * Binds the fans_list_item_new row layout: a LinearLayout root holding a follow area with its own
 * ConstraintLayout, text and add icon, five badge icons, an avatar view and two text views.
 * inflate creates the tree and calls bind, which resolves each child by ID in a fixed order and
 * returns a holder with final fields. The first missing ID aborts binding with a
 * NullPointerException naming that resource, and a view of an unexpected class aborts it with a
 * ClassCastException. The root is exposed twice, via getRoot and as container.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class FansListItemNewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the attention_img ID and typed as AppCompatTextView; the cast in bind throws if
   * the layout declares another class under that ID.
   */
  @NonNull
  public final AppCompatTextView attentionText;

  /**
   * Resolved from cs_attention; it is a separate ConstraintLayout inside the row, not the root.
   */
  @NonNull
  public final ConstraintLayout attentionContainer;

  @NonNull
  public final AppCompatImageView attentionAddIcon;

  @NonNull
  public final AppCompatImageView charmLevelIcon;

  @NonNull
  public final AppCompatImageView genderIcon;

  @NonNull
  public final AppCompatImageView nobleLevelIcon;

  @NonNull
  public final AppCompatImageView userLevelIcon;

  @NonNull
  public final AppCompatImageView userOfficialIcon;

  @NonNull
  public final NobleAvatarView avatarView;

  /**
   * Same object as rootView, since bind passes one cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final TextView userName;

  private FansListItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView attentionText, @NonNull ConstraintLayout attentionContainer,
      @NonNull AppCompatImageView attentionAddIcon, @NonNull AppCompatImageView charmLevelIcon,
      @NonNull AppCompatImageView genderIcon, @NonNull AppCompatImageView nobleLevelIcon,
      @NonNull AppCompatImageView userLevelIcon, @NonNull AppCompatImageView userOfficialIcon,
      @NonNull NobleAvatarView avatarView, @NonNull LinearLayout container,
      @NonNull TextView userDesc, @NonNull TextView userName) {
    this.rootView = rootView;
    this.attentionText = attentionText;
    this.attentionContainer = attentionContainer;
    this.attentionAddIcon = attentionAddIcon;
    this.charmLevelIcon = charmLevelIcon;
    this.genderIcon = genderIcon;
    this.nobleLevelIcon = nobleLevelIcon;
    this.userLevelIcon = userLevelIcon;
    this.userOfficialIcon = userOfficialIcon;
    this.avatarView = avatarView;
    this.container = container;
    this.userDesc = userDesc;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fans_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FansListItemNewBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break on the first null lookup; only when all eleven lookups succeed does
    // the return inside it run.
    missingId: {
      // id is overwritten before each search, so after a break it holds the first ID in this order
      // that was not found.
      id = R.id.attention_img;
      AppCompatTextView attentionText = (AppCompatTextView) rootView.findViewById(id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.cs_attention;
      ConstraintLayout attentionContainer = (ConstraintLayout) rootView.findViewById(id);
      if (attentionContainer == null) {
        break missingId;
      }

      id = R.id.ic_attention_add;
      AppCompatImageView attentionAddIcon = (AppCompatImageView) rootView.findViewById(id);
      if (attentionAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_charm_level;
      AppCompatImageView charmLevelIcon = (AppCompatImageView) rootView.findViewById(id);
      if (charmLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView genderIcon = (AppCompatImageView) rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble_level;
      AppCompatImageView nobleLevelIcon = (AppCompatImageView) rootView.findViewById(id);
      if (nobleLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevelIcon = (AppCompatImageView) rootView.findViewById(id);
      if (userLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_official;
      // A null here breaks out even if all earlier lookups succeeded, so the message names
      // iv_user_official.
      AppCompatImageView userOfficialIcon = (AppCompatImageView) rootView.findViewById(id);
      if (userOfficialIcon == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      NobleAvatarView avatarView = (NobleAvatarView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot be the missing view; placing it here
      // does not change which ID is reported.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_user_desc;
      TextView userDesc = (TextView) rootView.findViewById(id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userName = (TextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // container is passed as both rootView and container, so getRoot and container return the
      // same LinearLayout.
      return new FansListItemNewBinding(container, attentionText, attentionContainer,
          attentionAddIcon, charmLevelIcon, genderIcon, nobleLevelIcon, userLevelIcon,
          userOfficialIcon, avatarView, container, userDesc, userName);
    }
    // For example, if cs_attention is absent, id is cs_attention here even though later IDs were
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
