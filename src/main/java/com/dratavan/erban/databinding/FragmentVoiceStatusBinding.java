/*
 * Binds the voice status layout: a ConstraintLayout root with a status image, a refresh button
 * built on SuperTextView and a status text. inflate creates the tree, and bind resolves the three
 * children by id in order. A layout that lacks any of them fails at bind time with the id's name
 * rather than returning a partial binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

/**
 * 声音状态展示页面 (Voice Status Fragment view binding)
 */
public final class FragmentVoiceStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final SuperTextView refreshButton;

  @NonNull
  public final TextView statusText;

  private FragmentVoiceStatusBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView statusImage, @NonNull SuperTextView refreshButton,
      @NonNull TextView statusText) {
    this.root = root;
    this.statusImage = statusImage;
    this.refreshButton = refreshButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVoiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is created unattached, so the view handed to bind is this layout's root, which
    // must be a ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_voice_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceStatusBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_status_image;
      ImageView statusImage = rootView.findViewById(id);
      if (statusImage == null) {
        break missingId;
      }

      // findViewById's generic result is cast to SuperTextView on assignment, so a view of another
      // type with this id throws ClassCastException.
      id = R.id.stv_refresh;
      SuperTextView refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast last, only after all three lookups have passed.
      return new FragmentVoiceStatusBinding((ConstraintLayout) rootView, statusImage, refreshButton,
          statusText);
    }
    // If, say, iv_status_image is missing, the later ids are never checked and the message names
    // only iv_status_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
