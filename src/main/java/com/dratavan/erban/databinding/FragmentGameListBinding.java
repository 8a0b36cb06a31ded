/*
 * Binds the fragment_game_list layout, a LinearLayout root, to a container frame, a tab row and
 * three text views. The inflate overloads always finish in bind, which can also be used on a root
 * inflated elsewhere. bind fetches the five children in order and throws a NullPointerException
 * naming the first missing id. Unlike some sibling bindings, every id here comes from the
 * com.dratavan.erban R class.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * 游戏-房间列表Tab界面
 */
public final class FragmentGameListBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * A FrameLayout that is bound by id only; this class puts nothing into it.
   */
  @NonNull public final FrameLayout fragmentUserListContainer;

  @NonNull public final LinearLayout tabLayout;

  @NonNull public final TextView tvCharmList;

  @NonNull public final TextView tvContribute;

  @NonNull public final TextView tvOnline;

  private FragmentGameListBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentUserListContainer,
      @NonNull LinearLayout tabLayout,
      @NonNull TextView tvCharmList,
      @NonNull TextView tvContribute,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.fragmentUserListContainer = fragmentUserListContainer;
    this.tabLayout = tabLayout;
    this.tvCharmList = tvCharmList;
    this.tvContribute = tvContribute;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // Setting id before each lookup lets any break report the view that failed.
      id = R.id.fragment_user_list_container;
      FrameLayout fragmentUserListContainer = rootView.findViewById(R.id.fragment_user_list_container);
      if (fragmentUserListContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_charm_list;
      TextView tvCharmList = rootView.findViewById(R.id.tv_charm_list);
      if (tvCharmList == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      TextView tvContribute = rootView.findViewById(R.id.tv_contribute);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(R.id.tv_online);
      if (tvOnline == null) {
        break missingId;
      }

      // All five lookups succeeded at this point, so no @NonNull field is null.
      return new FragmentGameListBinding((LinearLayout) rootView, fragmentUserListContainer,
          tabLayout, tvCharmList, tvContribute, tvOnline);
    }
    // Turns the recorded id into its resource name, so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, and attaching is done by addView below, so bind receives
    // the LinearLayout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
