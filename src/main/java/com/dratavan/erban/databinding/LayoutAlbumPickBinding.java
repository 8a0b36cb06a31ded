/*
 * Wraps the layout_album_pick layout, a LinearLayout root holding a CharAlignTextView and a
 * TextView, and gives typed access to both. The inflate overloads build the view tree and hand it
 * to bind. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find. getRoot returns the LinearLayout that bind received.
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
import com.dratavan.erban.ui.widget.CharAlignTextView;

public final class LayoutAlbumPickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CharAlignTextView tvCharText;

  @NonNull
  public final TextView tvConfirmText;

  private LayoutAlbumPickBinding(@NonNull LinearLayout rootView,
      @NonNull CharAlignTextView tvCharText, @NonNull TextView tvConfirmText) {
    this.rootView = rootView;
    this.tvCharText = tvCharText;
    this.tvConfirmText = tvConfirmText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlbumPickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlbumPickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root rather than the parent, while a
    // non-null parent still supplies its layout params; the view is added by hand below. If
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_album_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlbumPickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the last id tried, so after a break the error names the view that was
    // missing; for example, if tv_confirm_text is absent, the message carries its full resource
    // name.
    missingId: {
      id = R.id.tv_char_text;
      CharAlignTextView tvCharText = rootView.findViewById(id);
      if (tvCharText == null) {
        break missingId;
      }

      id = R.id.tv_confirm_text;
      TextView tvConfirmText = rootView.findViewById(id);
      if (tvConfirmText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new LayoutAlbumPickBinding((LinearLayout) rootView, tvCharText, tvConfirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
