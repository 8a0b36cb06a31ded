/*
 * Gives typed access to the views of dialog_audio_party under a FrameLayout root. These are a
 * RecyclerView, a SwipeRefreshLayout, a label, a DrawableCenterTextView, an arrow image, a bottom
 * LinearLayout and a divider. bind resolves seven child ids in order and throws naming the first
 * one missing. flContainer needs no lookup because it is the root itself. The inflate overloads
 * only create the tree and feed it to bind, so a tree inflated elsewhere can be wrapped the same
 * way.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.widget.DrawableCenterTextView;

public final class DialogAudioPartyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Refers to the same FrameLayout as root, so flContainer and getRoot() return one object.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Looked up by iv_audio_party_arrow, and llBottom by ll_audio_party_bottom, so these field names
   * are shorter than their ids.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rvAudioParty;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * A custom view type. findViewById is generic, so a view of another class under
   * tv_btn_audio_party throws ClassCastException at this assignment rather than the missing-id
   * error.
   */
  @NonNull
  public final DrawableCenterTextView tvBtnAudioParty;

  @NonNull
  public final TextView tvLabelAudioParty;

  @NonNull
  public final View vDividerAudioParty;

  private DialogAudioPartyBinding(@NonNull FrameLayout root, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llBottom, @NonNull RecyclerView rvAudioParty,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull DrawableCenterTextView tvBtnAudioParty,
      @NonNull TextView tvLabelAudioParty, @NonNull View vDividerAudioParty) {
    this.root = root;
    this.flContainer = flContainer;
    this.ivArrow = ivArrow;
    this.llBottom = llBottom;
    this.rvAudioParty = rvAudioParty;
    this.swipeRefresh = swipeRefresh;
    this.tvBtnAudioParty = tvBtnAudioParty;
    this.tvLabelAudioParty = tvLabelAudioParty;
    this.vDividerAudioParty = vDividerAudioParty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogAudioPartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAudioPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so bind always receives the FrameLayout root and
    // never the parent.
    View root = inflater.inflate(R.layout.dialog_audio_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAudioPartyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from rootView without a lookup, so it has no id to check and can never be the
      // missing view. The cast throws ClassCastException before any id is checked if the root is
      // not a FrameLayout.
      FrameLayout flContainer = (FrameLayout) rootView;

      id = R.id.iv_audio_party_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_audio_party_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rv_audio_party;
      RecyclerView rvAudioParty = rootView.findViewById(id);
      if (rvAudioParty == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_btn_audio_party;
      DrawableCenterTextView tvBtnAudioParty = rootView.findViewById(id);
      if (tvBtnAudioParty == null) {
        break missingId;
      }

      id = R.id.tv_label_audio_party;
      TextView tvLabelAudioParty = rootView.findViewById(id);
      if (tvLabelAudioParty == null) {
        break missingId;
      }

      id = R.id.v_divider_audio_party;
      View vDividerAudioParty = rootView.findViewById(id);
      if (vDividerAudioParty == null) {
        break missingId;
      }

      // The same rootView is passed twice, as root and as flContainer.
      return new DialogAudioPartyBinding((FrameLayout) rootView, flContainer, ivArrow, llBottom,
          rvAudioParty, swipeRefresh, tvBtnAudioParty, tvLabelAudioParty, vDividerAudioParty);
    }
    // Example: if only swipe_refresh is absent, the arrow, bottom and list checks pass first and
    // the message names swipe_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
