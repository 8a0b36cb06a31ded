/*
 * Gives typed access to the views of the item_guest_audio_party layout: a circular avatar, a name
 * TextView, and llContent, which is the root view itself. Both inflate overloads funnel into bind.
 * bind looks up the avatar and the name by id, throws with the first missing one's name, and
 * otherwise builds the holder.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemGuestAudioPartyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civGuestAudioParty;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final TextView tvNameGuestAudioParty;

  private ItemGuestAudioPartyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civGuestAudioParty, @NonNull ConstraintLayout llContent,
      @NonNull TextView tvNameGuestAudioParty) {
    this.rootView = rootView;
    this.civGuestAudioParty = civGuestAudioParty;
    this.llContent = llContent;
    this.tvNameGuestAudioParty = tvNameGuestAudioParty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuestAudioPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuestAudioPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_guest_audio_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuestAudioPartyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; id holds the one reported when missing.
    int id;
    missingId: {
      id = R.id.civ_guest_audio_party;
      CircleImageView civGuestAudioParty = rootView.findViewById(id);
      if (civGuestAudioParty == null) {
        break missingId;
      }

      // No lookup happens here: the root serves as llContent, so this step cannot take the break
      // and leaves id unchanged. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = R.id.tv_name_guest_audio_party;
      TextView tvNameGuestAudioParty = rootView.findViewById(id);
      if (tvNameGuestAudioParty == null) {
        break missingId;
      }

      return new ItemGuestAudioPartyBinding((ConstraintLayout) rootView, civGuestAudioParty,
          llContent, tvNameGuestAudioParty);
    }
    // Reports the id left by the failed lookup: civ_guest_audio_party when the avatar is missing,
    // or tv_name_guest_audio_party when only the name is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
