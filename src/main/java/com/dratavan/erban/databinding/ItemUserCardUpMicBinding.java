/*
 * View binding for the user card's up-mic item: it inflates R.layout.item_user_card_up_mic and
 * wraps the root RelativeLayout with its mic icon and position text. Both inflate overloads end in
 * bind, which looks up each required view by id and throws as soon as one is missing.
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

public final class ItemUserCardUpMicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final TextView tvPos;

  private ItemUserCardUpMicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMic,
      @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.ivMic = ivMic;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserCardUpMicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserCardUpMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind gets the layout root itself; the addView below
    // attaches it on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_card_up_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserCardUpMicBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block to one error path, and id still holds the
    // id that was not found.
    missingId: {
      id = R.id.iv_mic;
      ImageView ivMic = rootView.findViewById(id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.tv_pos;
      TextView tvPos = rootView.findViewById(id);
      if (tvPos == null) {
        break missingId;
      }

      return new ItemUserCardUpMicBinding((RelativeLayout) rootView, ivMic, tvPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_pos is absent, its resource name is the one reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
