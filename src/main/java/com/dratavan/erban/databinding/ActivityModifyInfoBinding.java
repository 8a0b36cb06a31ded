/*
 * Binds the activity_modify_info layout, whose CoordinatorLayout root holds two groups, each with
 * an EditText and a delete ImageView, plus a title bar and a countdown TextView. inflate builds
 * the view tree and passes it to bind, which resolves each child by id and fills a private
 * constructor. The root appears twice in the result: once as rootView, returned by getRoot, and
 * once as the public rootLayout field, and both refer to the same view object. bind either returns
 * a complete binding or throws when any required child is missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names differ from the layout ids they come from (contentEdit is et_content,
   * contentIsDelete is iv_content_delete), so search by id when tracing a view back to the layout.
   */
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText nickContentEdit;

  @NonNull
  public final ImageView contentIsDelete;

  @NonNull
  public final ImageView nickContentIsDelete;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final RelativeLayout rlContentGroup;

  @NonNull
  public final RelativeLayout rlNickGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCountDown;

  private ActivityModifyInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EditText contentEdit, @NonNull EditText nickContentEdit,
      @NonNull ImageView contentIsDelete, @NonNull ImageView nickContentIsDelete,
      @NonNull CoordinatorLayout rootLayout, @NonNull RelativeLayout rlContentGroup,
      @NonNull RelativeLayout rlNickGroup, @NonNull TitleBar titleBar,
      @NonNull TextView tvCountDown) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.nickContentEdit = nickContentEdit;
    this.contentIsDelete = contentIsDelete;
    this.nickContentIsDelete = nickContentIsDelete;
    this.rootLayout = rootLayout;
    this.rlContentGroup = rlContentGroup;
    this.rlNickGroup = rlNickGroup;
    this.titleBar = titleBar;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to place the root, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for inflation and is never attached here; an explicit addView
    // follows, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so breaking out of this block leaves id set to the
    // first view that could not be found.
    missingId: {
      id = R.id.et_content;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.et_content_nick;
      EditText nickContentEdit = rootView.findViewById(id);
      if (nickContentEdit == null) {
        break missingId;
      }

      id = R.id.iv_content_delete;
      ImageView contentIsDelete = rootView.findViewById(id);
      if (contentIsDelete == null) {
        break missingId;
      }

      id = R.id.iv_nick_delete;
      ImageView nickContentIsDelete = rootView.findViewById(id);
      if (nickContentIsDelete == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be missing, but this cast throws ClassCastException
      // when the layout's top view is not a CoordinatorLayout; that happens before the remaining
      // four lookups run.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      id = R.id.rl_content_group;
      RelativeLayout rlContentGroup = rootView.findViewById(id);
      if (rlContentGroup == null) {
        break missingId;
      }

      id = R.id.rl_nick_group;
      RelativeLayout rlNickGroup = rootView.findViewById(id);
      if (rlNickGroup == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // Both rootView and rootLayout receive the same root object, so getRoot() == rootLayout
      // holds for every binding created here.
      return new ActivityModifyInfoBinding((CoordinatorLayout) rootView, contentEdit,
          nickContentEdit, contentIsDelete, nickContentIsDelete, rootLayout, rlContentGroup,
          rlNickGroup, titleBar, tvCountDown);
    }
    // For example, a layout lacking tv_count_down reaches this line with id equal to
    // R.id.tv_count_down, and the message shows its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
