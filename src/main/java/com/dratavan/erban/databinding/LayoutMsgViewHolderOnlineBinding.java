/*
 * Binds layout_msg_view_holder_online to typed fields for an avatar image, a container, a nickname
 * text and a tip text under a RelativeLayout root. inflate creates the root and passes it to bind.
 * bind searches the four ids in a fixed order and stops at the first missing one, reporting it
 * through NullPointerException. Otherwise it builds the binding through the private constructor.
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

public final class LayoutMsgViewHolderOnlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView nick;

  @NonNull
  public final TextView tipText;

  /**
   * Private, so instances come only from bind after all four views were found, and each field
   * holds a found view.
   */
  private LayoutMsgViewHolderOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull LinearLayout layoutContainer, @NonNull TextView nick,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.layoutContainer = layoutContainer;
    this.nick = nick;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only contributes layout parameters; addView
    // attaches afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is avatar, layout_container, nick, tip_text. If nick and tip_text are both
    // absent, the error names nick, because the block exits there before tip_text is searched.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layout_container;
      LinearLayout layoutContainer = rootView.findViewById(R.id.layout_container);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.nick;
      TextView nick = rootView.findViewById(R.id.nick);
      if (nick == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(R.id.tip_text);
      if (tipText == null) {
        break missingId;
      }

      return new LayoutMsgViewHolderOnlineBinding((RelativeLayout) rootView, avatar,
          layoutContainer, nick, tipText);
    }
    // Converts the int id held at the break into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
