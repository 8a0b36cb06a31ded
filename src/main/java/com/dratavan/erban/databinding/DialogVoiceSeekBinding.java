/*
 * Holds references to two SeekBar-and-TextView pairs in the dialog_voice_seek layout: one pair
 * under the music_voice ids and one under the voice ids. inflate inflates the layout and hands its
 * root to bind. bind finds all four views under that root or throws, naming the first one missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogVoiceSeekBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView musicVoiceNumber;

  @NonNull
  public final SeekBar musicVoiceSeek;

  @NonNull
  public final TextView voiceNumber;

  @NonNull
  public final SeekBar voiceSeek;

  private DialogVoiceSeekBinding(@NonNull LinearLayout rootView,
      @NonNull TextView musicVoiceNumber, @NonNull SeekBar musicVoiceSeek,
      @NonNull TextView voiceNumber, @NonNull SeekBar voiceSeek) {
    this.rootView = rootView;
    this.musicVoiceNumber = musicVoiceNumber;
    this.musicVoiceSeek = musicVoiceSeek;
    this.voiceNumber = voiceNumber;
    this.voiceSeek = voiceSeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based LayoutParams and
    // still returns the root itself, which is what bind needs. A true attachToParent then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_voice_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceSeekBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null. id keeps that failing id for the
    // message after the block.
    missingId: {
      id = R.id.music_voice_number;
      TextView musicVoiceNumber = rootView.findViewById(id);
      if (musicVoiceNumber == null) {
        break missingId;
      }

      id = R.id.music_voice_seek;
      SeekBar musicVoiceSeek = rootView.findViewById(id);
      if (musicVoiceSeek == null) {
        break missingId;
      }

      id = R.id.voice_number;
      TextView voiceNumber = rootView.findViewById(id);
      if (voiceNumber == null) {
        break missingId;
      }

      id = R.id.voice_seek;
      SeekBar voiceSeek = rootView.findViewById(id);
      if (voiceSeek == null) {
        break missingId;
      }

      // Only reached when all four views were found. The cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new DialogVoiceSeekBinding((LinearLayout) rootView, musicVoiceNumber, musicVoiceSeek,
          voiceNumber, voiceSeek);
    }
    // Reached only by a break. The numeric id is turned into its full resource name so the
    // exception shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
