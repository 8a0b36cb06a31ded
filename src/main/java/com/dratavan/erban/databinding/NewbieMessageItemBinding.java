/*
 * Binds newbie_message_item, a LinearLayout row holding a RadioButton and a message TextView.
 * inflate creates the tree and passes it to bind, which checks rb_message and then tv_message and
 * throws naming whichever is missing first. The container field refers to the same object as the
 * root.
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
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class NewbieMessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton messageRadio;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView messageText;

  private NewbieMessageItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton messageRadio, @NonNull LinearLayout container,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageRadio = messageRadio;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewbieMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewbieMessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; the flag below attaches the root, and true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.newbie_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewbieMessageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_message;
      RadioButton messageRadio = rootView.findViewById(id);
      if (messageRadio == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException before tv_message is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_message;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      return new NewbieMessageItemBinding((LinearLayout) rootView, messageRadio, container,
          messageText);
    }
    // Reached only through break, with id set to the lookup that returned null; the message
    // carries the resource name, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
