/*
 * Holds typed references to the child views of one chat-hall message row so callers skip repeated
 * lookups. Both inflate methods turn the row layout into a view tree and pass its root to bind.
 * bind finds each required child by id in a fixed order and stops at the first one absent. When
 * all are found, bind builds the holder through the private constructor; otherwise it throws,
 * naming the missing id. Every reference is final and set once.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.common.ui.imageview.HeadImageView;
import com.dratavan.erban.R;

public final class ItemMessagePublicChatHallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LayoutOfficialMaskBinding officialMask;

  @NonNull
  public final ImageView messageItemAlert;

  @NonNull
  public final LinearLayout messageItemBody;

  @NonNull
  public final FrameLayout messageItemContent;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ImageView nameIconCharm;

  @NonNull
  public final ImageView nameIconExp;

  @NonNull
  public final ImageView nameIconNew;

  @NonNull
  public final ImageView nameIconNoble;

  @NonNull
  public final ImageView nameIconOfficial;

  @NonNull
  public final ImageView nameIconPretty;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final HeadImageView portraitLeft;

  @NonNull
  public final HeadImageView portraitRight;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView time;

  /**
   * Private so instances come only from bind, which has already rejected every null argument.
   */
  private ItemMessagePublicChatHallBinding(@NonNull RelativeLayout root,
      @NonNull LayoutOfficialMaskBinding officialMask, @NonNull ImageView messageItemAlert,
      @NonNull LinearLayout messageItemBody, @NonNull FrameLayout messageItemContent,
      @NonNull ImageView nameIcon, @NonNull ImageView nameIconCharm, @NonNull ImageView nameIconExp,
      @NonNull ImageView nameIconNew, @NonNull ImageView nameIconNoble,
      @NonNull ImageView nameIconOfficial, @NonNull ImageView nameIconPretty,
      @NonNull LinearLayout nameLayout, @NonNull TextView nickname,
      @NonNull HeadImageView portraitLeft, @NonNull HeadImageView portraitRight,
      @NonNull ProgressBar progress, @NonNull TextView time) {
    this.root = root;
    this.officialMask = officialMask;
    this.messageItemAlert = messageItemAlert;
    this.messageItemBody = messageItemBody;
    this.messageItemContent = messageItemContent;
    this.nameIcon = nameIcon;
    this.nameIconCharm = nameIconCharm;
    this.nameIconExp = nameIconExp;
    this.nameIconNew = nameIconNew;
    this.nameIconNoble = nameIconNoble;
    this.nameIconOfficial = nameIconOfficial;
    this.nameIconPretty = nameIconPretty;
    this.nameLayout = nameLayout;
    this.nickname = nickname;
    this.portraitLeft = portraitLeft;
    this.portraitRight = portraitRight;
    this.progress = progress;
    this.time = time;
  }

  /**
   * Narrows the ViewBinding return type so callers get the RelativeLayout without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the root gets no LayoutParams from its layout_* attributes and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ItemMessagePublicChatHallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes the root's LayoutParams; attaching is done separately. Passing
   * attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static ItemMessagePublicChatHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the row root itself rather than the parent, since
    // bind needs the row root.
    View root = inflater.inflate(R.layout.item_message_public_chat_hall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagePublicChatHallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id holding the lookup that failed, so control falls to the
    // throw; only the return escapes it. The first absent view in check order is the one reported:
    // with both message_item_alert and message_item_time gone, the message names
    // message_item_alert.
    missingId: {
      id = R.id.in_official_mask;
      View inOfficialMask = rootView.findViewById(id);
      if (inOfficialMask == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, before the remaining ids here are
      // checked.
      LayoutOfficialMaskBinding binding_inOfficialMask = LayoutOfficialMaskBinding.bind(inOfficialMask);

      id = R.id.message_item_alert;
      ImageView messageItemAlert = rootView.findViewById(id);
      if (messageItemAlert == null) {
        break missingId;
      }

      id = R.id.message_item_body;
      LinearLayout messageItemBody = rootView.findViewById(id);
      if (messageItemBody == null) {
        break missingId;
      }

      id = R.id.message_item_content;
      FrameLayout messageItemContent = rootView.findViewById(id);
      if (messageItemContent == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon;
      ImageView nameIcon = rootView.findViewById(id);
      if (nameIcon == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon_charm;
      ImageView nameIconCharm = rootView.findViewById(id);
      if (nameIconCharm == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon_exp;
      ImageView nameIconExp = rootView.findViewById(id);
      if (nameIconExp == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon_new;
      ImageView nameIconNew = rootView.findViewById(id);
      if (nameIconNew == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon_noble;
      ImageView nameIconNoble = rootView.findViewById(id);
      if (nameIconNoble == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon_official;
      ImageView nameIconOfficial = rootView.findViewById(id);
      if (nameIconOfficial == null) {
        break missingId;
      }

      id = R.id.message_item_name_icon_pretty;
      ImageView nameIconPretty = rootView.findViewById(id);
      if (nameIconPretty == null) {
        break missingId;
      }

      id = R.id.message_item_name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.message_item_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_left;
      HeadImageView portraitLeft = rootView.findViewById(id);
      if (portraitLeft == null) {
        break missingId;
      }

      id = R.id.message_item_portrait_right;
      HeadImageView portraitRight = rootView.findViewById(id);
      if (portraitRight == null) {
        break missingId;
      }

      id = R.id.message_item_progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.message_item_time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded.
      return new ItemMessagePublicChatHallBinding((RelativeLayout) rootView, binding_inOfficialMask,
          messageItemAlert, messageItemBody, messageItemContent, nameIcon, nameIconCharm, nameIconExp,
          nameIconNew, nameIconNoble, nameIconOfficial, nameIconPretty, nameLayout, nickname,
          portraitLeft, portraitRight, progress, time);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, instead of returning a holder with null fields, keeps every public field
    // non-null as annotated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
