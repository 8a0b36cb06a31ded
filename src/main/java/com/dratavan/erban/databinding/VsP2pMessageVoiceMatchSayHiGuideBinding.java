/*
 * Binds the vs_p2p_message_voice_match_say_hi_guide layout: inflate builds the view tree and hands
 * it to bind, which looks up the guide image by id and pairs it with the root ConstraintLayout.
 * The root is stored twice, as rootView and as the public view field, so both reach the same
 * object.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class VsP2pMessageVoiceMatchSayHiGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ConstraintLayout view;

  private VsP2pMessageVoiceMatchSayHiGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuide, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VsP2pMessageVoiceMatchSayHiGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is left by break as soon as a lookup returns null; id then still holds
    // that lookup's resource id, so the error names the missing view.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // The root itself serves as the view field, so it needs no lookup; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new VsP2pMessageVoiceMatchSayHiGuideBinding((ConstraintLayout) rootView, ivGuide,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VsP2pMessageVoiceMatchSayHiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VsP2pMessageVoiceMatchSayHiGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vs_p2p_message_voice_match_say_hi_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
