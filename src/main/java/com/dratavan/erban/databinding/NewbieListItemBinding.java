/*
 * Binds the newbie_list_item row: seven views under a LinearLayout root, covering an avatar, three
 * level or gender images and three text views. inflate builds the view tree and hands it to bind,
 * which resolves every id in order and builds the holder only when all seven are found. A holder
 * therefore never has a null field, and bind can also be called directly on a view inflated
 * elsewhere.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;

public final class NewbieListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView attentionImg;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView charmLevel;

  @NonNull
  public final AppCompatImageView gender;

  @NonNull
  public final AppCompatImageView userLevel;

  @NonNull
  public final TextView erbanId;

  @NonNull
  public final TextView userName;

  private NewbieListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionImg,
      @NonNull CircleImageView avatar, @NonNull AppCompatImageView charmLevel,
      @NonNull AppCompatImageView gender, @NonNull AppCompatImageView userLevel,
      @NonNull TextView erbanId, @NonNull TextView userName) {
    this.rootView = rootView;
    this.attentionImg = attentionImg;
    this.avatar = avatar;
    this.charmLevel = charmLevel;
    this.gender = gender;
    this.userLevel = userLevel;
    this.erbanId = erbanId;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbieListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root receives no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewbieListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout parameters here; the flag below decides attachment, and true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.newbie_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewbieListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss: if attention_img is present but
      // iv_avatar is absent, id holds iv_avatar when the block is left and the later five ids are
      // never checked.
      id = R.id.attention_img;
      TextView attentionImg = rootView.findViewById(id);
      if (attentionImg == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_charm_level;
      AppCompatImageView charmLevel = rootView.findViewById(id);
      if (charmLevel == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      AppCompatImageView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.tv_erban_id;
      TextView erbanId = rootView.findViewById(id);
      if (erbanId == null) {
        break missingId;
      }

      id = R.id.tv_userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seven lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new NewbieListItemBinding((LinearLayout) rootView, attentionImg, avatar, charmLevel,
          gender, userLevel, erbanId, userName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
