/*
 * Wraps the room_noble_welcome_viewstub_layout layout, whose root is an AvRoomNobleWelcomeView and
 * which has no child views that need binding. inflate creates that root and passes it to bind,
 * which rejects null and casts it to the welcome view type. getRoot then returns the typed view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.marqueeview.AvRoomNobleWelcomeView;

public final class RoomNobleWelcomeViewstubLayoutBinding implements ViewBinding {
  @NonNull
  private final AvRoomNobleWelcomeView rootView;

  private RoomNobleWelcomeViewstubLayoutBinding(@NonNull AvRoomNobleWelcomeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AvRoomNobleWelcomeView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomNobleWelcomeViewstubLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomNobleWelcomeViewstubLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_noble_welcome_viewstub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two failures are possible here: a null root, or a root of another view type.
   */
  @NonNull
  public static RoomNobleWelcomeViewstubLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so the check reports the problem with the
    // parameter name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AvRoomNobleWelcomeView.
    return new RoomNobleWelcomeViewstubLayoutBinding((AvRoomNobleWelcomeView) rootView);
  }
}
