/*
 * Holds typed references to the views of msg_open_audio_party: an icon and a label inside a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks up each child by id in a
 * fixed order and throws naming the first id not found. The container field and getRoot return the
 * same root object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class MsgOpenAudioPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView audioPartyIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView audioPartyLabel;

  private MsgOpenAudioPartyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioPartyIcon, @NonNull LinearLayout container,
      @NonNull TextView audioPartyLabel) {
    this.rootView = rootView;
    this.audioPartyIcon = audioPartyIcon;
    this.container = container;
    this.audioPartyLabel = audioPartyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgOpenAudioPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgOpenAudioPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout parameters from parent without being attached twice, because attaching
    // happens separately below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.msg_open_audio_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgOpenAudioPartyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_ic_audio_party;
      ImageView audioPartyIcon = rootView.findViewById(id);
      if (audioPartyIcon == null) {
        break missingId;
      }

      // The root itself is the container, so if it is not a LinearLayout this cast throws
      // ClassCastException before the label is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_label_audio_party;
      TextView audioPartyLabel = rootView.findViewById(id);
      if (audioPartyLabel == null) {
        break missingId;
      }

      return new MsgOpenAudioPartyBinding((LinearLayout) rootView, audioPartyIcon, container,
          audioPartyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
