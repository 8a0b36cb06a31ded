/*
 * Holds typed references to the room play dialog's views: three icons and three rows under a
 * ConstraintLayout root. Both inflate methods build the view tree and hand it to bind. bind looks
 * up each required view by id in a fixed order and throws with the resource name of the first one
 * it cannot find. The constructor is private and only bind calls it, so every public field is
 * non-null.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class DialogRoomPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * This is the same object as root, because bind passes the cast root view for both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView fairyIcon;

  @NonNull
  public final ImageView radishInIcon;

  @NonNull
  public final ImageView treasureBoxIcon;

  @NonNull
  public final LinearLayout fairyLayout;

  @NonNull
  public final LinearLayout radishInLayout;

  @NonNull
  public final LinearLayout treasureBoxLayout;

  private DialogRoomPlayBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView fairyIcon,
      @NonNull ImageView radishInIcon, @NonNull ImageView treasureBoxIcon,
      @NonNull LinearLayout fairyLayout, @NonNull LinearLayout radishInLayout,
      @NonNull LinearLayout treasureBoxLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.fairyIcon = fairyIcon;
    this.radishInIcon = radishInIcon;
    this.treasureBoxIcon = treasureBoxIcon;
    this.fairyLayout = fairyLayout;
    this.radishInLayout = radishInLayout;
    this.treasureBoxLayout = treasureBoxLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRoomPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so a non-null parent still supplies layout params, then adds the
   * view itself when attachToParent is true. In that case parent must be non-null or addView
   * throws.
   */
  @NonNull
  public static DialogRoomPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomPlayBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.iv_fairy;
      ImageView fairyIcon = rootView.findViewById(R.id.iv_fairy);
      if (fairyIcon == null) {
        break missingId;
      }

      id = R.id.iv_radish_in;
      ImageView radishInIcon = rootView.findViewById(R.id.iv_radish_in);
      if (radishInIcon == null) {
        break missingId;
      }

      id = R.id.iv_treasure_box;
      ImageView treasureBoxIcon = rootView.findViewById(R.id.iv_treasure_box);
      if (treasureBoxIcon == null) {
        break missingId;
      }

      id = R.id.ll_fairy;
      LinearLayout fairyLayout = rootView.findViewById(R.id.ll_fairy);
      if (fairyLayout == null) {
        break missingId;
      }

      id = R.id.ll_radish_in;
      LinearLayout radishInLayout = rootView.findViewById(R.id.ll_radish_in);
      if (radishInLayout == null) {
        break missingId;
      }

      id = R.id.ll_treasure_box;
      LinearLayout treasureBoxLayout = rootView.findViewById(R.id.ll_treasure_box);
      if (treasureBoxLayout == null) {
        break missingId;
      }

      return new DialogRoomPlayBinding((ConstraintLayout) rootView, root, fairyIcon, radishInIcon,
          treasureBoxIcon, fairyLayout, radishInLayout, treasureBoxLayout);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing ll_fairy row is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
