/*
 * Exposes the two children of layout_audio_player_view, an ImageView and a TextView, under a
 * LinearLayout root. inflate creates the tree, optionally adds it to a parent and defers to bind.
 * bind resolves player_iv, then time_tv, and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class LayoutAudioPlayerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playerIv;

  @NonNull
  public final TextView timeTv;

  private LayoutAudioPlayerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView playerIv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.playerIv = playerIv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_audio_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayerViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of the labeled block skips the return and reaches the throw with id still set
    // to the failed lookup, for example R.id.time_tv when only the text view is absent.
    missingId: {
      id = R.id.player_iv;
      ImageView playerIv = rootView.findViewById(id);
      if (playerIv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      return new LayoutAudioPlayerViewBinding((LinearLayout) rootView, playerIv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
