/*
 * View binding for the dialog_custom_voice_match_sync_history_voice layout. It exposes a play
 * icon, a bar layout, a VoiceLine view and a duration text view next to the LinearLayout root.
 * inflate produces the tree and bind resolves each id in turn. Either the binding is built with
 * all four views, or the method throws a NullPointerException carrying the resource name of the
 * first one missing, so callers never see a null field.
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

public final class DialogCustomVoiceMatchSyncHistoryVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoiceBarPlay;

  @NonNull
  public final LinearLayout layoutVoiceBar;

  /**
   * VoiceLine is the app's own audio widget, so the layout must use that exact class for this id
   * or the cast in bind fails.
   */
  @NonNull
  public final VoiceLine layoutVoiceLine;

  @NonNull
  public final TextView tvVoiceDuration;

  private DialogCustomVoiceMatchSyncHistoryVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVoiceBarPlay, @NonNull LinearLayout layoutVoiceBar,
      @NonNull VoiceLine layoutVoiceLine, @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.ivVoiceBarPlay = ivVoiceBarPlay;
    this.layoutVoiceBar = layoutVoiceBar;
    this.layoutVoiceLine = layoutVoiceLine;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomVoiceMatchSyncHistoryVoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomVoiceMatchSyncHistoryVoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the inflater returns the layout root itself. With attachToParent true,
    // the root is added to parent below, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_custom_voice_match_sync_history_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomVoiceMatchSyncHistoryVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_voice_bar_play;
      ImageView ivVoiceBarPlay = (ImageView) rootView.findViewById(id);
      if (ivVoiceBarPlay == null) {
        break missingId;
      }

      id = R.id.layout_voice_bar;
      LinearLayout layoutVoiceBar = (LinearLayout) rootView.findViewById(id);
      if (layoutVoiceBar == null) {
        break missingId;
      }

      id = R.id.layout_voice_line;
      // A view with this id that is not a VoiceLine makes this cast throw ClassCastException
      // rather than the missing-view exception.
      VoiceLine layoutVoiceLine = (VoiceLine) rootView.findViewById(id);
      if (layoutVoiceLine == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = (TextView) rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      return new DialogCustomVoiceMatchSyncHistoryVoiceBinding((LinearLayout) rootView,
          ivVoiceBarPlay, layoutVoiceBar, layoutVoiceLine, tvVoiceDuration);
    }
    // id still holds the failed lookup; for example, it is R.id.layout_voice_line when only the
    // VoiceLine is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
