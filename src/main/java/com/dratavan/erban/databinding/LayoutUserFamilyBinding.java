/*
 * Wraps the layout_user_family view tree, giving typed access to the family cover image, the text
 * views for id, member count, name and title, and two LinearLayouts. The inflate overloads build
 * the tree and pass it to bind, which looks each required child up by id in turn. A lookup that
 * returns null leaves the labelled block, and the id it was searching for is turned into a
 * resource name in the thrown exception. The root LinearLayout is held twice: privately as
 * rootView for getRoot and publicly as rootLayout.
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
import com.dratavan.erban.ui.widget.SquareImageView;

public final class LayoutUserFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SquareImageView from the app's own widget package, found under iv_family_cover.
   */
  @NonNull
  public final SquareImageView coverImage;

  @NonNull
  public final LinearLayout myFamilyLayout;

  /**
   * Not looked up by id; it is the same object as rootView, so it can never be reported as
   * missing.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView familyIdText;

  @NonNull
  public final TextView memberCountText;

  @NonNull
  public final TextView familyNameText;

  @NonNull
  public final TextView familyTitleText;

  private LayoutUserFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView coverImage, @NonNull LinearLayout myFamilyLayout,
      @NonNull LinearLayout rootLayout, @NonNull TextView familyIdText,
      @NonNull TextView memberCountText, @NonNull TextView familyNameText,
      @NonNull TextView familyTitleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.myFamilyLayout = myFamilyLayout;
    this.rootLayout = rootLayout;
    this.familyIdText = familyIdText;
    this.memberCountText = memberCountText;
    this.familyNameText = familyNameText;
    this.familyTitleText = familyTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, when given, only provides layout params.
    View root = inflater.inflate(R.layout.layout_user_family, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First check in the chain; if the cover is absent, id stays iv_family_cover and no other
      // view is searched for.
      id = R.id.iv_family_cover;
      SquareImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ll_my_family;
      LinearLayout myFamilyLayout = rootView.findViewById(id);
      if (myFamilyLayout == null) {
        break missingId;
      }

      // Casts the root rather than searching for it, and throws ClassCastException if the root is
      // not a LinearLayout; id is left unchanged because this step cannot fail by being absent.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The text views are checked in order id, member count, name, title, so only the first
      // missing one is reported.
      id = R.id.tv_family_id;
      TextView familyIdText = rootView.findViewById(id);
      if (familyIdText == null) {
        break missingId;
      }

      id = R.id.tv_family_member_count;
      TextView memberCountText = rootView.findViewById(id);
      if (memberCountText == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView familyNameText = rootView.findViewById(id);
      if (familyNameText == null) {
        break missingId;
      }

      id = R.id.tv_family_title;
      TextView familyTitleText = rootView.findViewById(id);
      if (familyTitleText == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same instance here.
      return new LayoutUserFamilyBinding((LinearLayout) rootView, coverImage, myFamilyLayout,
          rootLayout, familyIdText, memberCountText, familyNameText, familyTitleText);
    }
    // For example, if tv_family_name is missing, the message reads "Missing required view with ID:
    // com.dratavan.erban:id/tv_family_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
