/*
 * Binds the fragment_room_contribute layout, a LinearLayout root holding a MagicIndicator and a
 * ViewPager. inflate builds the tree and hands it to bind, which looks up both children by id.
 * bind throws NullPointerException with the resource name of the first missing one, so a returned
 * holder always has both children.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class FragmentRoomContributeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager pager;

  private FragmentRoomContributeBinding(@NonNull LinearLayout rootLayout,
      @NonNull MagicIndicator indicator, @NonNull ViewPager pager) {
    this.rootLayout = rootLayout;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRoomContributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the explicit addView below attaches the view, and
    // attachToParent=true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_room_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomContributeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only once view_indicator was found, so a failure here reports
      // vp_contribute_rankings.
      id = R.id.vp_contribute_rankings;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-id exception.
      return new FragmentRoomContributeBinding((LinearLayout) rootView, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
