/*
 * Binds the item_pk_select_people_rv layout: an avatar, a name and a selection mark under a
 * LinearLayout root. inflate builds the tree and bind finds the three children by id in order. The
 * first absent id stops the search and is reported in a NullPointerException instead of a partial
 * binding.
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
import com.dratavan.erban.common.widget.CircleImageView;

public final class ItemPkSelectPeopleRvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView selectMark;

  private ItemPkSelectPeopleRvBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView avatar, @NonNull TextView name, @NonNull TextView selectMark) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.selectMark = selectMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkSelectPeopleRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkSelectPeopleRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the view is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_pk_select_people_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkSelectPeopleRvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error names when several are missing: civ_avatar,
      // then tv_name, then tv_select_mark.
      id = R.id.civ_avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_select_mark;
      TextView selectMark = (TextView) rootView.findViewById(id);
      if (selectMark == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
      return new ItemPkSelectPeopleRvBinding((LinearLayout) rootView, avatar, name, selectMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
