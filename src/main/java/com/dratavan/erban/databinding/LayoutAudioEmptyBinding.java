/*
 * Binds the layout_audio_empty layout, whose LinearLayout root is the only view exposed; no
 * children are looked up by id. inflate builds the tree and bind wraps its root.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 语音空状态
 */
public final class LayoutAudioEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutAudioEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_audio_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioEmptyBinding bind(@NonNull View rootView) {
    // Null-checks rootView despite the annotation, so a null from a caller without nullness checks
    // fails here with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new LayoutAudioEmptyBinding((LinearLayout) rootView);
  }
}
