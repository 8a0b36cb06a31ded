/*
 * Binds the fragment_recent_contacts layout, whose FrameLayout root holds an empty-state group (a
 * container, an icon and a hint text) and a RecyclerView. inflate produces the tree, attaches it
 * only when asked, and calls bind. bind finds each child by ID in a fixed order and returns the
 * binding once all are found. Otherwise it throws with the resource name of the first missing ID.
 * The root appears both as rootView and as rootContainer.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class FragmentRecentContactsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyBg;

  @NonNull
  public final ImageView emptyBgIcon;

  @NonNull
  public final TextView messageListEmptyHint;

  /**
   * The same object as rootView, taken from the root itself, not found by ID.
   */
  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentRecentContactsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyBg, @NonNull ImageView emptyBgIcon,
      @NonNull TextView messageListEmptyHint, @NonNull FrameLayout rootContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyBg = emptyBg;
    this.emptyBgIcon = emptyBgIcon;
    this.messageListEmptyHint = messageListEmptyHint;
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets the parent supply layout params without adding the view twice. The
    // manual addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recent_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecentContactsBinding bind(@NonNull View rootView) {
    int id;
    // The order emptyBg, emptyBg1, message_list_empty_hint, recycler_view decides which ID is
    // reported. For example, with the hint and the list both missing, the message names
    // message_list_empty_hint.
    missingId: {
      id = R.id.emptyBg;
      LinearLayout emptyBg = rootView.findViewById(id);
      if (emptyBg == null) {
        break missingId;
      }

      // The icon field is filled from the ID emptyBg1, not from an ID matching the field's name.
      id = R.id.emptyBg1;
      ImageView emptyBgIcon = rootView.findViewById(id);
      if (emptyBgIcon == null) {
        break missingId;
      }

      id = R.id.message_list_empty_hint;
      TextView messageListEmptyHint = rootView.findViewById(id);
      if (messageListEmptyHint == null) {
        break missingId;
      }

      // This cast comes before the recycler_view lookup. A root that is not a FrameLayout throws
      // ClassCastException here, even if the list would also have been missing.
      FrameLayout rootContainer = (FrameLayout) rootView;

      // Only this ID comes from com.xuanyi.accompany.R; the others use the imported
      // com.dratavan.erban.R.
      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again here, and the same object is passed as both rootView and
      // rootContainer.
      return new FragmentRecentContactsBinding((FrameLayout) rootView, emptyBg, emptyBgIcon,
          messageListEmptyHint, rootContainer, recyclerView);
    }
    // Only a break reaches this line, so id holds the ID whose findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
