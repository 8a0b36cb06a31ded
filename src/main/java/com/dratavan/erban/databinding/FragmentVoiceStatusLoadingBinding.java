/*
 * Binds the loading variant of the voice status layout: a ConstraintLayout root with a status text
 * and a VoiceLine view. inflate creates the tree unattached and optionally adds it to the parent.
 * bind then resolves each child id in order and throws on the first one not found.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.widget.VoiceLine;

/**
 * 声音状态展示中页面 (Voice Status Loading Fragment view binding)
 */
public final class FragmentVoiceStatusLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final VoiceLine voiceLine;

  private FragmentVoiceStatusLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull TextView statusText, @NonNull VoiceLine voiceLine) {
    this.root = root;
    this.statusText = statusText;
    this.voiceLine = voiceLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVoiceStatusLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceStatusLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_voice_status_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceStatusLoadingBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The same id is used in the voice status layout. Lookups are scoped to this root, so the
      // two layouts do not clash.
      id = R.id.tv_status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The found view must be a VoiceLine, or the cast on assignment fails.
      id = R.id.voice_line;
      VoiceLine voiceLine = rootView.findViewById(id);
      if (voiceLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentVoiceStatusLoadingBinding((ConstraintLayout) rootView, statusText,
          voiceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
