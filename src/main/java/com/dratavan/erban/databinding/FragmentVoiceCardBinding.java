/*
 * Binds the voice card layout, whose FrameLayout root holds a bottom shadow image, a change area,
 * and title and content texts. bind looks up the children one id at a time in a fixed order and
 * stops at the first one that is missing. A binding is built only when all four lookups succeed.
 * The container field is not looked up; it is the root itself, so root and container refer to the
 * same FrameLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 声音名片页面 (Voice Card Fragment view binding)
 */
public final class FragmentVoiceCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView bottomShadow;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout changeLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  private FragmentVoiceCardBinding(@NonNull FrameLayout root, @NonNull ImageView bottomShadow,
      @NonNull FrameLayout container, @NonNull RelativeLayout changeLayout,
      @NonNull TextView contentText, @NonNull TextView titleText) {
    this.root = root;
    this.bottomShadow = bottomShadow;
    this.container = container;
    this.changeLayout = changeLayout;
    this.contentText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVoiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached here, so bind gets the FrameLayout root; the parent only sets
    // layout params.
    View root = inflater.inflate(R.layout.fragment_voice_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceCardBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_voice_card_bottom_shadow;
      ImageView bottomShadow = rootView.findViewById(id);
      if (bottomShadow == null) {
        break missingId;
      }

      // The root is cast rather than looked up, between two lookups. A root that is not a
      // FrameLayout therefore fails with ClassCastException after the shadow check but before the
      // change layout check.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layout_voice_card_change;
      RelativeLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      // Example: if the shadow and change views exist but tv_voice_card_content does not, id holds
      // the content id when the break happens, and the title is never searched.
      id = R.id.tv_voice_card_content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_voice_card_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentVoiceCardBinding((FrameLayout) rootView, bottomShadow, container,
          changeLayout, contentText, titleText);
    }
    // Turns the stored id into its full resource name for the message. The exception type is
    // NullPointerException even though the cause is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
