/*
 * Holds typed references to the views of the custom_other_login layout, so callers do not have to
 * look them up again. Both inflate overloads build the view tree and hand it to bind. bind finds
 * six child ids under a RelativeLayout root. It either returns a fully filled instance or throws,
 * naming the first id it could not find. Every reference is final and set once in the private
 * constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class CustomOtherLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView qq;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView title;

  /**
   * Found under the id view, and dividerView1 below under view1, so the field names do not match
   * the layout ids.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final View dividerView1;

  @NonNull
  public final ImageView weixin;

  private CustomOtherLoginBinding(@NonNull RelativeLayout root, @NonNull ImageView qq,
      @NonNull RelativeLayout relative, @NonNull TextView title, @NonNull View dividerView,
      @NonNull View dividerView1, @NonNull ImageView weixin) {
    this.root = root;
    this.qq = qq;
    this.relative = relative;
    this.title = title;
    this.dividerView = dividerView;
    this.dividerView1 = dividerView1;
    this.weixin = weixin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CustomOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomOtherLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params without
    // adding the root. The add, when asked for, happens on the next line. With a null parent, as
    // in the one-argument overload, the root's layout_ attributes have no parent to resolve
    // against.
    View root = inflater.inflate(R.layout.custom_other_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomOtherLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the view that
    // was not found. Checks run in field order, so if qq and weixin are both absent the message
    // names qq.
    missingId: {
      id = R.id.qq;
      ImageView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.view1;
      View dividerView1 = rootView.findViewById(id);
      if (dividerView1 == null) {
        break missingId;
      }

      id = R.id.weixin;
      ImageView weixin = rootView.findViewById(id);
      if (weixin == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. Any other root type fails here
      // with ClassCastException rather than the missing-id error.
      return new CustomOtherLoginBinding((RelativeLayout) rootView, qq, relative, title,
          dividerView, dividerView1, weixin);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
