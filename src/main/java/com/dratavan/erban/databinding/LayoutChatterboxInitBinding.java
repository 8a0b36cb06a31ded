/*
 * Binds the chatterbox-init layout, whose root is a LinearLayout holding one required text view.
 * inflate creates the tree and delegates to bind, which finds the text view by id. If the view is
 * absent it throws; otherwise it returns a binding holding the root and that view.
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

public final class LayoutChatterboxInitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChatterboxInit;

  private LayoutChatterboxInitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvChatterboxInit) {
    this.rootView = rootView;
    this.tvChatterboxInit = tvChatterboxInit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatterboxInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatterboxInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, but when attachToParent is true it must not be, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.layout_chatterbox_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatterboxInitBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and falls through to the exception;
    // with one lookup, id can only hold R.id.tv_chatterbox_init at that point.
    missingId: {
      id = R.id.tv_chatterbox_init;
      TextView tvChatterboxInit = rootView.findViewById(id);
      if (tvChatterboxInit == null) {
        break missingId;
      }

      return new LayoutChatterboxInitBinding((LinearLayout) rootView, tvChatterboxInit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
