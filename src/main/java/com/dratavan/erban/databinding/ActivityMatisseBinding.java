/*
 * Binds the activity_matisse layout: it inflates or takes a RelativeLayout root, finds sixteen
 * child views by id and keeps them in final fields. The root is stored under two names. Inflation
 * always goes through bind, which checks each lookup in turn and throws a NullPointerException
 * naming the first missing id. The class keeps no state beyond these view references, and
 * construction is possible only through bind.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.zhihu.matisse.internal.ui.widget.CheckRadioView;
import com.zhihu.matisse.widget.ConfirmPickView;

public final class ActivityMatisseBinding implements ViewBinding {
  /**
   * The same object as rootLayout. getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, set once from a lookup bind has checked, so it is non-null for
   * the binding's whole life.
   */
  @NonNull
  public final FrameLayout bottomToolbar;

  @NonNull
  public final TextView buttonApply;

  @NonNull
  public final TextView buttonPreview;

  @NonNull
  public final CheckBox cbSourceImage;

  @NonNull
  public final ConstraintLayout clCustomBottomLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView emptyViewContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivTick;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final CheckRadioView original;

  @NonNull
  public final LinearLayout originalLayout;

  /**
   * Not found by id: bind assigns the root itself here, so this and getRoot() refer to one view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView selectedAlbum;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConfirmPickView tvConfirmPick;

  /**
   * Private, so the only way to get an instance is bind, after all of its checks have passed.
   */
  private ActivityMatisseBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomToolbar, @NonNull TextView buttonApply,
      @NonNull TextView buttonPreview, @NonNull CheckBox cbSourceImage,
      @NonNull ConstraintLayout clCustomBottomLayout, @NonNull FrameLayout container,
      @NonNull FrameLayout emptyView, @NonNull TextView emptyViewContent,
      @NonNull ImageView ivClose, @NonNull TextView ivTick, @NonNull LinearLayout llToolbar,
      @NonNull CheckRadioView original, @NonNull LinearLayout originalLayout,
      @NonNull RelativeLayout rootLayout, @NonNull TextView selectedAlbum, @NonNull Toolbar toolbar,
      @NonNull ConfirmPickView tvConfirmPick) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.buttonApply = buttonApply;
    this.buttonPreview = buttonPreview;
    this.cbSourceImage = cbSourceImage;
    this.clCustomBottomLayout = clCustomBottomLayout;
    this.container = container;
    this.emptyView = emptyView;
    this.emptyViewContent = emptyViewContent;
    this.ivClose = ivClose;
    this.ivTick = ivTick;
    this.llToolbar = llToolbar;
    this.original = original;
    this.originalLayout = originalLayout;
    this.rootLayout = rootLayout;
    this.selectedAlbum = selectedAlbum;
    this.toolbar = toolbar;
    this.tvConfirmPick = tvConfirmPick;
  }

  /**
   * Hands back the root bind received. A caller typically passes it to setContentView or adds it
   * to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching. The root's layout attributes then have no
   * container type to be turned into layout params.
   */
  @NonNull
  public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatisseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps layout params suited to parent, and makes
    // inflate return the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_matisse, parent, false);
    // If attachToParent is true, a null parent makes this addView call throw. So parent is
    // required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all sixteen ids and whose own type is RelativeLayout.
   * findViewById also matches the root view itself.
   */
  @NonNull
  public static ActivityMatisseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Every failed check leaves the block through a break. Only a full run reaches the return
    // inside it.
    missingId: {
      id = R.id.bottom_toolbar;
      FrameLayout bottomToolbar = rootView.findViewById(id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.button_apply;
      TextView buttonApply = rootView.findViewById(id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_preview;
      TextView buttonPreview = rootView.findViewById(id);
      if (buttonPreview == null) {
        break missingId;
      }

      id = R.id.cb_source_image;
      CheckBox cbSourceImage = rootView.findViewById(id);
      if (cbSourceImage == null) {
        break missingId;
      }

      id = R.id.cl_custom_bottom_layout;
      ConstraintLayout clCustomBottomLayout = rootView.findViewById(id);
      if (clCustomBottomLayout == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.empty_view;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_view_content;
      TextView emptyViewContent = rootView.findViewById(id);
      if (emptyViewContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tick;
      TextView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.original;
      CheckRadioView original = rootView.findViewById(id);
      if (original == null) {
        break missingId;
      }

      id = R.id.originalLayout;
      LinearLayout originalLayout = rootView.findViewById(id);
      if (originalLayout == null) {
        break missingId;
      }

      // The cast runs between lookups. A root that is not a RelativeLayout therefore throws
      // ClassCastException here, before selected_album is checked. No null check is needed because
      // rootView is itself non-null.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.selected_album;
      TextView selectedAlbum = rootView.findViewById(id);
      if (selectedAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pick;
      ConfirmPickView tvConfirmPick = rootView.findViewById(id);
      if (tvConfirmPick == null) {
        break missingId;
      }

      // Casts rootView a second time for the rootView field. It cannot fail here, since the same
      // cast already succeeded above.
      return new ActivityMatisseBinding((RelativeLayout) rootView, bottomToolbar, buttonApply,
          buttonPreview, cbSourceImage, clCustomBottomLayout, container, emptyView, emptyViewContent,
          ivClose, ivTick, llToolbar, original, originalLayout, rootLayout, selectedAlbum, toolbar,
          tvConfirmPick);
    }
    // id holds the value from the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting through an exception keeps the contract that a returned binding has no null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
