/*
 * Binds a layout whose LinearLayout root contains one text view, nim_message_item_text_body.
 * inflate creates the tree and passes it to bind. bind returns an instance only if that text view
 * is found, otherwise it throws a NullPointerException carrying the ID's resource name.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ViewHolderPublicChatHallAitFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nimMessageItemTextBody;

  private ViewHolderPublicChatHallAitFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView nimMessageItemTextBody) {
    this.rootView = rootView;
    this.nimMessageItemTextBody = nimMessageItemTextBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPublicChatHallAitFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent LayoutParams and no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPublicChatHallAitFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView so the inflate call stays the same either way. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_holder_public_chat_hall_ait_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPublicChatHallAitFriendsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // With a single lookup, any break here means the text body is missing, and id equals
    // R.id.nim_message_item_text_body.
    missingId: {
      id = R.id.nim_message_item_text_body;
      TextView nimMessageItemTextBody = rootView.findViewById(id);
      if (nimMessageItemTextBody == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new ViewHolderPublicChatHallAitFriendsBinding((LinearLayout) rootView,
          nimMessageItemTextBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
