/*
 * Binds layout_msg_view_holder_voice_bottle_say_hi, a LinearLayout root with one required text, to
 * a typed field. Both inflate overloads hand the root to bind. bind finds tv_voice_say_hi or
 * throws NullPointerException with its resource name.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutMsgViewHolderVoiceBottleSayHiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVoiceSayHi;

  private LayoutMsgViewHolderVoiceBottleSayHiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVoiceSayHi) {
    this.rootView = rootView;
    this.tvVoiceSayHi = tvVoiceSayHi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderVoiceBottleSayHiBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderVoiceBottleSayHiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout parameters; addView attaches it and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_voice_bottle_say_hi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderVoiceBottleSayHiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This is the one required id, and its absence is the only way this bind reaches the throw
      // below.
      id = R.id.tv_voice_say_hi;
      TextView tvVoiceSayHi = rootView.findViewById(R.id.tv_voice_say_hi);
      if (tvVoiceSayHi == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new LayoutMsgViewHolderVoiceBottleSayHiBinding((LinearLayout) rootView, tvVoiceSayHi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
