/*
 * Wraps the list_expend_gift_item view tree, a RelativeLayout row with an avatar ImageView and
 * five TextViews for date, gold, gift income, sender name and user name. The inflate overloads
 * build the row and hand it to bind, which searches for each of the six children by id in a fixed
 * order. A null result leaves the labelled block, and the id being searched at that moment is
 * named in the thrown exception. A returned binding therefore holds all six views, ready for a
 * caller to fill in.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ListExpendGiftItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftDateText;

  @NonNull
  public final TextView goldText;

  /**
   * The only image in the row, found under img_avatar after the two leading text views.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView giftIncomeText;

  @NonNull
  public final TextView sendNameText;

  @NonNull
  public final TextView userNameText;

  private ListExpendGiftItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftDateText, @NonNull TextView goldText, @NonNull ImageView avatarImage,
      @NonNull TextView giftIncomeText, @NonNull TextView sendNameText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.giftDateText = giftDateText;
    this.goldText = goldText;
    this.avatarImage = avatarImage;
    this.giftIncomeText = giftIncomeText;
    this.sendNameText = sendNameText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListExpendGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListExpendGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with a parent, the row still gets that parent's layout params.
    View root = inflater.inflate(R.layout.list_expend_gift_item, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListExpendGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is gift_date, gold, img_avatar, tv_gift_income, tv_send_name, tv_user_name; a check
      // later in the list is reached only if every earlier view was found.
      id = R.id.gift_date;
      TextView giftDateText = rootView.findViewById(id);
      if (giftDateText == null) {
        break missingId;
      }

      id = R.id.gold;
      TextView goldText = rootView.findViewById(id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ImageView avatarImage = rootView.findViewById(id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_gift_income;
      TextView giftIncomeText = rootView.findViewById(id);
      if (giftIncomeText == null) {
        break missingId;
      }

      id = R.id.tv_send_name;
      TextView sendNameText = rootView.findViewById(id);
      if (sendNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a RelativeLayout.
      return new ListExpendGiftItemBinding((RelativeLayout) rootView, giftDateText, goldText,
          avatarImage, giftIncomeText, sendNameText, userNameText);
    }
    // If, say, only tv_send_name is absent, five lookups pass and the message reads "Missing
    // required view with ID: com.dratavan.erban:id/tv_send_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
