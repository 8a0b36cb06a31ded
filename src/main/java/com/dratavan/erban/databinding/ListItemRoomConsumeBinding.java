/*
 * Binds a room consume list row under a RelativeLayout root and exposes thirteen views. They are:
 * an auction number image and text, two avatar views, coin text, noble and user level icons,
 * number and sex icons, a nickname container, and id and nickname texts. inflate builds the row
 * and passes it to bind, which finds twelve children by id in a fixed order. itemLayout is not
 * looked up, because it is the root itself. bind returns a full holder or throws naming the first
 * missing id.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.NobleAvatarView;

public final class ListItemRoomConsumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView auctionNumberImage;

  @NonNull
  public final TextView auctionNumberText;

  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final TextView coinText;

  /**
   * This is the same object as the root, so getRoot and itemLayout return the same view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final AppCompatImageView ivNobleLevel;

  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final AppCompatImageView ivUserLevel;

  @NonNull
  public final RelativeLayout nickLayout;

  @NonNull
  public final NobleAvatarView nobleAvatarView;

  @NonNull
  public final TextView tvErbanId;

  @NonNull
  public final TextView tvNick;

  private ListItemRoomConsumeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView auctionNumberImage, @NonNull TextView auctionNumberText,
      @NonNull CircleImageView avatarView, @NonNull TextView coinText,
      @NonNull RelativeLayout itemLayout, @NonNull AppCompatImageView ivNobleLevel,
      @NonNull ImageView ivNumber, @NonNull ImageView ivSex,
      @NonNull AppCompatImageView ivUserLevel, @NonNull RelativeLayout nickLayout,
      @NonNull NobleAvatarView nobleAvatarView, @NonNull TextView tvErbanId,
      @NonNull TextView tvNick) {
    this.rootView = rootView;
    this.auctionNumberImage = auctionNumberImage;
    this.auctionNumberText = auctionNumberText;
    this.avatarView = avatarView;
    this.coinText = coinText;
    this.itemLayout = itemLayout;
    this.ivNobleLevel = ivNobleLevel;
    this.ivNumber = ivNumber;
    this.ivSex = ivSex;
    this.ivUserLevel = ivUserLevel;
    this.nickLayout = nickLayout;
    this.nobleAvatarView = nobleAvatarView;
    this.tvErbanId = tvErbanId;
    this.tvNick = tvNick;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRoomConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRoomConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here. The explicit addView does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_room_consume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRoomConsumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view
    // and skips the rest. For example, a row without coin_text passes the three earlier lookups
    // and is reported as coin_text.
    missingId: {
      id = R.id.auction_number_image;
      ImageView auctionNumberImage = rootView.findViewById(id);
      if (auctionNumberImage == null) {
        break missingId;
      }

      id = R.id.auction_number_text;
      TextView auctionNumberText = rootView.findViewById(id);
      if (auctionNumberText == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      CircleImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.coin_text;
      TextView coinText = rootView.findViewById(id);
      if (coinText == null) {
        break missingId;
      }

      // There is no lookup here: the row root doubles as itemLayout, so id is not updated. If the
      // root is another type, this cast throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_noble_level;
      AppCompatImageView ivNobleLevel = rootView.findViewById(id);
      if (ivNobleLevel == null) {
        break missingId;
      }

      id = R.id.iv_number;
      ImageView ivNumber = rootView.findViewById(id);
      if (ivNumber == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      AppCompatImageView ivUserLevel = rootView.findViewById(id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.nick_layout;
      RelativeLayout nickLayout = rootView.findViewById(id);
      if (nickLayout == null) {
        break missingId;
      }

      id = R.id.noble_avatar_view;
      NobleAvatarView nobleAvatarView = rootView.findViewById(id);
      if (nobleAvatarView == null) {
        break missingId;
      }

      id = R.id.tv_erban_id;
      TextView tvErbanId = rootView.findViewById(id);
      if (tvErbanId == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = rootView.findViewById(id);
      if (tvNick == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. itemLayout and the root argument are the same
      // cast object.
      return new ListItemRoomConsumeBinding((RelativeLayout) rootView, auctionNumberImage,
          auctionNumberText, avatarView, coinText, itemLayout, ivNobleLevel, ivNumber, ivSex,
          ivUserLevel, nickLayout, nobleAvatarView, tvErbanId, tvNick);
    }
    // For example, if iv_sex is absent, the earlier lookups and the root cast pass, and the
    // message ends with the resource name of iv_sex.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
