package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;

/**
 * Here R is imported from com.xuanyi.accompany, while the layout and tv_user_desc_text come from
 * com.dratavan.erban.R, so the ids come from two different R classes.
 */
public final class LayoutDesPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUserDescText;

  private LayoutDesPersonalBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDesc,
      @NonNull TextView tvUserDescText) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvUserDescText = tvUserDescText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R picks the layout from com.dratavan.erban rather than the imported R.
    View root = inflater.inflate(com.dratavan.erban.R.layout.layout_des_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws earlier on a null parent when attachToParent is true; otherwise binds the detached
    // root.
    return bind(root);
  }

  @NonNull
  public static LayoutDesPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id comes from the imported com.xuanyi.accompany R class, not com.dratavan.erban.R.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id comes from com.dratavan.erban.R, while tv_desc above uses the imported R.
      id = com.dratavan.erban.R.id.tv_user_desc_text;
      TextView tvUserDescText = rootView.findViewById(id);
      if (tvUserDescText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutDesPersonalBinding((LinearLayout) rootView, tvDesc, tvUserDescText);
    }
    // The id here may come from either R class and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
