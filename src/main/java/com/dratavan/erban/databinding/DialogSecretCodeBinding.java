/*
 * Holds typed references to the secret code dialog's views under a LinearLayout root: a
 * SuperTextView cancel button, four text views and two plain views. inflate creates the layout and
 * passes it to bind. bind looks up the seven children by id in field order and throws with the
 * first missing id's name. Otherwise it returns a binding whose fields are all non-null.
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

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

public final class DialogSecretCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SuperTextView cancelText;

  @NonNull
  public final TextView emojiText;

  @NonNull
  public final TextView shareIconText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView validTimeText;

  /**
   * Typed as plain View, so callers get no widget-specific methods from it. It is typically used
   * for layout or click handling.
   */
  @NonNull
  public final View clickToShareView;

  @NonNull
  public final View lineView;

  private DialogSecretCodeBinding(@NonNull LinearLayout root, @NonNull SuperTextView cancelText,
      @NonNull TextView emojiText, @NonNull TextView shareIconText, @NonNull TextView titleText,
      @NonNull TextView validTimeText, @NonNull View clickToShareView, @NonNull View lineView) {
    this.root = root;
    this.cancelText = cancelText;
    this.emojiText = emojiText;
    this.shareIconText = shareIconText;
    this.titleText = titleText;
    this.validTimeText = validTimeText;
    this.clickToShareView = clickToShareView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogSecretCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true the view is added afterwards, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static DialogSecretCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_secret_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecretCodeBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so a break leaves the failing id here for the error
    // message.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      // The lookup is assigned to a SuperTextView. If tv_cancel is bound to a different view
      // class, this line throws ClassCastException rather than the missing-view exception.
      SuperTextView cancelText = rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView emojiText = rootView.findViewById(R.id.tv_emoji);
      if (emojiText == null) {
        break missingId;
      }

      id = R.id.tv_share_icon_text;
      TextView shareIconText = rootView.findViewById(R.id.tv_share_icon_text);
      if (shareIconText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView validTimeText = rootView.findViewById(R.id.tv_valid_time);
      if (validTimeText == null) {
        break missingId;
      }

      id = R.id.v_click_to_share;
      View clickToShareView = rootView.findViewById(R.id.v_click_to_share);
      if (clickToShareView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(R.id.view_line);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A non-LinearLayout root throws
      // ClassCastException here.
      return new DialogSecretCodeBinding((LinearLayout) rootView, cancelText, emojiText,
          shareIconText, titleText, validTimeText, clickToShareView, lineView);
    }
    // Example: if tv_valid_time is absent, the first four lookups pass, id becomes tv_valid_time
    // and the break lands here. The message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
