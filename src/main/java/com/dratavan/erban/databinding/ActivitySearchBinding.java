/*
 * Binds the search layout, a LinearLayout root holding fifteen required child views. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child in a fixed
 * order and stops at the first one that is missing, then reports that view's resource name in a
 * NullPointerException. On success the private constructor stores every view as a public final
 * field, along with the root returned by getRoot.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The root is not found by id; it is the view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoomHistoryContainer;

  @NonNull
  public final ConstraintLayout clSearchHistoryContainer;

  @NonNull
  public final TextView flClearRoomHistory;

  @NonNull
  public final TextView flClearSearchHistory;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout llSearchDetail;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRoomHistory;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so instances come only from bind, after every view has been
   * checked for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoomHistoryContainer,
      @NonNull ConstraintLayout clSearchHistoryContainer, @NonNull TextView flClearRoomHistory,
      @NonNull TextView flClearSearchHistory, @NonNull MagicIndicator indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearText,
      @NonNull LinearLayout llSearchDetail, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvRoomHistory, @NonNull RecyclerView rvSearchHistory,
      @NonNull EditText searchEdit, @NonNull ImageView searchIcon, @NonNull TextView tvSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clRoomHistoryContainer = clRoomHistoryContainer;
    this.clSearchHistoryContainer = clSearchHistoryContainer;
    this.flClearRoomHistory = flClearRoomHistory;
    this.flClearSearchHistory = flClearSearchHistory;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClearText = ivClearText;
    this.llSearchDetail = llSearchDetail;
    this.recyclerView = recyclerView;
    this.rvRoomHistory = rvRoomHistory;
    this.rvSearchHistory = rvSearchHistory;
    this.searchEdit = searchEdit;
    this.searchIcon = searchIcon;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the view by hand when requested. A null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported. For example, if both iv_back and tv_search
    // are missing, the message names iv_back because it is checked first and the block exits
    // there.
    missingId: {
      id = R.id.cl_room_history_container;
      ConstraintLayout clRoomHistoryContainer = rootView.findViewById(id);
      if (clRoomHistoryContainer == null) {
        break missingId;
      }

      id = R.id.cl_search_history_container;
      ConstraintLayout clSearchHistoryContainer = rootView.findViewById(id);
      if (clSearchHistoryContainer == null) {
        break missingId;
      }

      id = R.id.fl_clear_room_history;
      TextView flClearRoomHistory = rootView.findViewById(id);
      if (flClearRoomHistory == null) {
        break missingId;
      }

      id = R.id.fl_clear_search_history;
      TextView flClearSearchHistory = rootView.findViewById(id);
      if (flClearSearchHistory == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView ivClearText = rootView.findViewById(id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.ll_search_detail;
      LinearLayout llSearchDetail = rootView.findViewById(id);
      if (llSearchDetail == null) {
        break missingId;
      }

      // This id is taken from a different R class than the others, but it is checked the same way.
      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_room_history;
      RecyclerView rvRoomHistory = rootView.findViewById(id);
      if (rvRoomHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several arguments
      // share a type; the two ConstraintLayouts and the three RecyclerViews would compile just as
      // well if swapped. The cast throws if the root is not a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, clRoomHistoryContainer,
          clSearchHistoryContainer, flClearRoomHistory, flClearSearchHistory, indicator, ivBack,
          ivClearText, llSearchDetail, recyclerView, rvRoomHistory, rvSearchHistory, searchEdit,
          searchIcon, tvSearch, viewPager);
    }
    // id still holds the last id checked, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
