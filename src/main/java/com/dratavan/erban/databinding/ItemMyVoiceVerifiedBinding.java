/*
 * Builds and holds the views of the item_my_voice_verified layout. Both inflate overloads create
 * the tree from that layout and pass it to bind, which finds seven child views by id and stores
 * them, with the LinearLayout root, in final fields of a new instance. Calling bind directly on a
 * tree inflated elsewhere runs the same checks. If any of the seven views is absent, bind throws a
 * NullPointerException naming the first missing id in lookup order, and no instance is returned.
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
import com.dratavan.erban.audio.widget.VoiceLine;

public final class ItemMyVoiceVerifiedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView voiceBarPlay;

  @NonNull
  public final LinearLayout voiceBar;

  /**
   * bind casts the found view to the audio widget's VoiceLine type, so the layout must declare
   * that class under layout_voice_line.
   */
  @NonNull
  public final VoiceLine voiceLine;

  @NonNull
  public final TextView reRecording;

  @NonNull
  public final TextView voiceDuration;

  @NonNull
  public final TextView voiceHeardCount;

  @NonNull
  public final TextView voiceLikeCount;

  private ItemMyVoiceVerifiedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView voiceBarPlay, @NonNull LinearLayout voiceBar,
      @NonNull VoiceLine voiceLine, @NonNull TextView reRecording,
      @NonNull TextView voiceDuration, @NonNull TextView voiceHeardCount,
      @NonNull TextView voiceLikeCount) {
    this.rootView = rootView;
    this.voiceBarPlay = voiceBarPlay;
    this.voiceBar = voiceBar;
    this.voiceLine = voiceLine;
    this.reRecording = reRecording;
    this.voiceDuration = voiceDuration;
    this.voiceHeardCount = voiceHeardCount;
    this.voiceLikeCount = voiceLikeCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyVoiceVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must supply them before adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyVoiceVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards so the method can still return the root
    // itself. parent must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_my_voice_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyVoiceVerifiedBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after any break it holds exactly the id that was
    // not found.
    missingId: {
      id = R.id.iv_voice_bar_play;
      ImageView voiceBarPlay = (ImageView) rootView.findViewById(id);
      if (voiceBarPlay == null) {
        break missingId;
      }

      id = R.id.layout_voice_bar;
      LinearLayout voiceBar = (LinearLayout) rootView.findViewById(id);
      if (voiceBar == null) {
        break missingId;
      }

      id = R.id.layout_voice_line;
      VoiceLine voiceLine = (VoiceLine) rootView.findViewById(id);
      if (voiceLine == null) {
        break missingId;
      }

      id = R.id.tv_re_recording;
      TextView reRecording = (TextView) rootView.findViewById(id);
      if (reRecording == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView voiceDuration = (TextView) rootView.findViewById(id);
      if (voiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_voice_heard_count;
      TextView voiceHeardCount = (TextView) rootView.findViewById(id);
      if (voiceHeardCount == null) {
        break missingId;
      }

      id = R.id.tv_voice_like_count;
      TextView voiceLikeCount = (TextView) rootView.findViewById(id);
      if (voiceLikeCount == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemMyVoiceVerifiedBinding((LinearLayout) rootView, voiceBarPlay, voiceBar,
          voiceLine, reRecording, voiceDuration, voiceHeardCount, voiceLikeCount);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
