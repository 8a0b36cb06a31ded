/*
 * View binding for activity_music_list. inflate builds the view tree, and bind looks up each
 * required child by id. bind returns a holder whose final fields give typed access to the title
 * ConstraintLayout, the back and more icons, the message layout, the sliding tab strip and the
 * ViewPager. bind throws as soon as one lookup fails, so removing or renaming any of these ids in
 * the layout causes a failure at runtime.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.dratavan.erban.R;

public final class ActivityMusicListBinding implements ViewBinding {

  /**
   * bind casts the passed view to this type, so the layout's root must be a LinearLayout or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlMessageLayout;

  @NonNull
  public final SlidingTabLayout stlMusicList;

  @NonNull
  public final ViewPager vpMusicList;

  private ActivityMusicListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivBack, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rlMessageLayout, @NonNull SlidingTabLayout stlMusicList,
      @NonNull ViewPager vpMusicList) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.rlMessageLayout = rlMessageLayout;
    this.stlMusicList = stlMusicList;
    this.vpMusicList = vpMusicList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, so the root is added
    // exactly once. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so a failure reports exactly the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block. Reaching the return statement is the
    // only way to succeed.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_message_layout;
      RelativeLayout rlMessageLayout = rootView.findViewById(id);
      if (rlMessageLayout == null) {
        break missingId;
      }

      id = R.id.stl_music_list;
      SlidingTabLayout stlMusicList = rootView.findViewById(id);
      if (stlMusicList == null) {
        break missingId;
      }

      id = R.id.vp_music_list;
      ViewPager vpMusicList = rootView.findViewById(id);
      if (vpMusicList == null) {
        break missingId;
      }

      return new ActivityMusicListBinding((LinearLayout) rootView, clTitle, ivBack, ivMore,
          rlMessageLayout, stlMusicList, vpMusicList);
    }
    // After a break, id still holds the failing lookup. For example, if iv_more is absent, id is
    // R.id.iv_more and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
