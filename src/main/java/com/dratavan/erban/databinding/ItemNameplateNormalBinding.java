/*
 * Binds the item_nameplate_normal layout: inflate builds the tree and delegates to bind, which
 * fetches six children by id and keeps them with the RelativeLayout root in final fields. Each
 * lookup must succeed before the next runs. On the first null result the labeled block is exited
 * and a NullPointerException naming that id is thrown instead of returning a partly filled
 * binding.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemNameplateNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nameplateCover;

  @NonNull
  public final ImageView tagIcon;

  @NonNull
  public final FrameLayout nameplateContainer;

  @NonNull
  public final TextView counters;

  @NonNull
  public final TextView nameplateName;

  @NonNull
  public final TextView used;

  private ItemNameplateNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView nameplateCover, @NonNull ImageView tagIcon,
      @NonNull FrameLayout nameplateContainer, @NonNull TextView counters,
      @NonNull TextView nameplateName, @NonNull TextView used) {
    this.rootView = rootView;
    this.nameplateCover = nameplateCover;
    this.tagIcon = tagIcon;
    this.nameplateContainer = nameplateContainer;
    this.counters = counters;
    this.nameplateName = nameplateName;
    this.used = used;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameplateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameplateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView only when asked keeps the return value the
    // inflated root. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_nameplate_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameplateNormalBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor. The missing-view error below is the only
    // exit path that does not return.
    missingId: {
      id = R.id.iv_nameplate_cover;
      ImageView nameplateCover = (ImageView) rootView.findViewById(id);
      if (nameplateCover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagIcon = (ImageView) rootView.findViewById(id);
      if (tagIcon == null) {
        break missingId;
      }

      id = R.id.ll_nameplate_cover;
      // The id's prefix and the FrameLayout cast differ; the cast follows the view type declared
      // in the layout, not the id name.
      FrameLayout nameplateContainer = (FrameLayout) rootView.findViewById(id);
      if (nameplateContainer == null) {
        break missingId;
      }

      id = R.id.tv_counters;
      TextView counters = (TextView) rootView.findViewById(id);
      if (counters == null) {
        break missingId;
      }

      id = R.id.tv_nameplate_name;
      TextView nameplateName = (TextView) rootView.findViewById(id);
      if (nameplateName == null) {
        break missingId;
      }

      id = R.id.tv_used;
      TextView used = (TextView) rootView.findViewById(id);
      if (used == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new ItemNameplateNormalBinding((RelativeLayout) rootView, nameplateCover, tagIcon,
          nameplateContainer, counters, nameplateName, used);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
