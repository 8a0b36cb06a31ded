/*
 * Binds the item_mini_world_edit_choose_classify layout: a LinearLayout root holding one icon
 * ImageView and one title TextView. The inflate overloads build the tree and pass it to bind,
 * which finds both children by id and builds the binding, or throws naming the first id that is
 * absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class ItemMiniWorldEditChooseClassifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView classifyIcon;

  @NonNull
  public final TextView classifyTitle;

  /**
   * Only bind calls this, after confirming that both views exist.
   */
  private ItemMiniWorldEditChooseClassifyBinding(@NonNull LinearLayout root,
      @NonNull ImageView classifyIcon, @NonNull TextView classifyTitle) {
    this.root = root;
    this.classifyIcon = classifyIcon;
    this.classifyTitle = classifyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMiniWorldEditChooseClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniWorldEditChooseClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides LayoutParams; attaching is done separately so that bind
    // gets the inflated root. attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_mini_world_edit_choose_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniWorldEditChooseClassifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if iv_world_classify_icon is present but tv_world_classify_title is not, id
    // holds R.id.tv_world_classify_title at the break, and that name appears in the message.
    missingId: {
      id = R.id.iv_world_classify_icon;
      ImageView classifyIcon = rootView.findViewById(id);
      if (classifyIcon == null) {
        break missingId;
      }

      id = R.id.tv_world_classify_title;
      TextView classifyTitle = rootView.findViewById(id);
      if (classifyTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails with ClassCastException here.
      return new ItemMiniWorldEditChooseClassifyBinding((LinearLayout) rootView, classifyIcon,
          classifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
