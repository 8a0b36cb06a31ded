/*
 * Holds typed references to the views of the activity_give_gold_success layout: a LinearLayout
 * root with a TitleBar and three TextViews. inflate creates the view tree and forwards its root to
 * bind. bind fetches each required child by id and passes them to the private constructor. If any
 * child is missing, bind throws a NullPointerException that names it.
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
import com.dratavan.erban.base.TitleBar;

public final class ActivityGiveGoldSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSure;

  private ActivityGiveGoldSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull TextView tvGold, @NonNull TextView tvNickname,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvGold = tvGold;
    this.tvNickname = tvNickname;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveGoldSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveGoldSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root. Attaching happens
    // only through the explicit addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_give_gold_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveGoldSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    missingId: {
      // title_bar is resolved from com.dratavan.erban.R, imported here as R. The three TextView
      // ids below are qualified with com.xuanyi.accompany.R.
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.xuanyi.accompany.R.id.tvGold;
      TextView tvGold = rootView.findViewById(id);
      if (tvGold == null) {
        break missingId;
      }

      id = com.xuanyi.accompany.R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = com.xuanyi.accompany.R.id.tvSure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null. The cast then requires the root to
      // be a LinearLayout.
      return new ActivityGiveGoldSuccessBinding((LinearLayout) rootView, titleBar, tvGold,
          tvNickname, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id is reassigned before each lookup, it holds the id that failed. For example, a
    // missing tvNickname yields a message ending in its full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
