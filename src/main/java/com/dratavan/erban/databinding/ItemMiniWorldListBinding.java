/*
 * Binds the item_mini_world_list layout, whose root is a ConstraintLayout, to seven typed child
 * views. inflate creates the tree and hands it to bind, which looks up each child by id in a fixed
 * order and builds the binding only when all of them are found; otherwise it throws with the first
 * missing id's resource name. Fields are final and are set only by the private constructor.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public final class ItemMiniWorldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView clickableImage;

  /**
   * A RoundedImageView from the imported roundedimageview package, not a platform ImageView.
   */
  @NonNull
  public final RoundedImageView iconImage;

  /**
   * Only the RecyclerView itself is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView memberNum;

  @NonNull
  public final TextView title;

  @NonNull
  public final View bgView;

  /**
   * Called only from bind; the three TextView parameters must stay in the order bind passes them,
   * or the text views would be swapped without any compile error.
   */
  private ItemMiniWorldListBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView clickableImage, @NonNull RoundedImageView iconImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView descText, @NonNull TextView memberNum,
      @NonNull TextView title, @NonNull View bgView) {
    this.root = root;
    this.clickableImage = clickableImage;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.descText = descText;
    this.memberNum = memberNum;
    this.title = title;
    this.bgView = bgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMiniWorldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, so a list adapter usually
    // calls the three-argument form with its parent instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMiniWorldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that bind receives the inflated root; with
    // attachToParent true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_mini_world_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiniWorldListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_clickable;
      ImageView clickableImage = rootView.findViewById(id);
      if (clickableImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      RoundedImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // This id and tv_desc are read from another package's R class, unlike the other five, so the
      // layout must carry views with those ids.
      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.xuanyi.accompany.R.id.tv_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_member_num;
      TextView memberNum = rootView.findViewById(id);
      if (memberNum == null) {
        break missingId;
      }

      // For example, if every view up to tv_member_num is found but tv_title is missing, five
      // lookups pass, id is left at R.id.tv_title, and that name goes into the exception.
      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMiniWorldListBinding((ConstraintLayout) rootView, clickableImage, iconImage,
          recyclerView, descText, memberNum, title, bgView);
    }
    // Turns the integer id into its package:type/entry name so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
