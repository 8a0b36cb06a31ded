/*
 * Gives typed access to the switch and the two text views of the item_system_notice layout, whose
 * root must be a RelativeLayout. inflate builds the tree and hands the root to bind. bind checks
 * the three views in order and throws with the name of the first missing one.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.TutuSwitchView;

public final class ItemSystemNoticeBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TutuSwitchView switchNotice;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemSystemNoticeBinding(@NonNull RelativeLayout rootView,
      @NonNull TutuSwitchView switchNotice, @NonNull TextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.switchNotice = switchNotice;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the new root, not the parent; the root is added
    // below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_system_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemNoticeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.switch_notice;
      TutuSwitchView switchNotice = rootView.findViewById(id);
      if (switchNotice == null) {
        break missingId;
      }

      // This id comes from the com.xuanyi.accompany R class, not the com.dratavan.erban one used
      // for the other two views, so the lookup succeeds only if that id is the one set on the text
      // view in item_system_notice.
      id = com.xuanyi.accompany.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSystemNoticeBinding((RelativeLayout) rootView, switchNotice, tvDesc, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
