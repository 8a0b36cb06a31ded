/*
 * Holds the views of a system message list item under a LinearLayout root. These are agree and
 * reject buttons, a rejoin frame with its text, operator and result containers, and text views for
 * content, result, timestamp and title. bind finds each child by id in declaration order and
 * builds the instance, stopping at the first missing child with an exception that names its id.
 * The root is exposed twice, through getRoot and through the rootLayout field.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutSysMsgViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnReject;

  @NonNull
  public final FrameLayout flRejoin;

  /**
   * Same object as rootView: the root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlOperators;

  @NonNull
  public final RelativeLayout rlResultLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRejoinMw;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTimestamp;

  @NonNull
  public final TextView tvTitle;

  private LayoutSysMsgViewHolderBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnReject, @NonNull FrameLayout flRejoin, @NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlOperators, @NonNull RelativeLayout rlResultLayout,
      @NonNull TextView tvContent, @NonNull TextView tvRejoinMw, @NonNull TextView tvResult,
      @NonNull TextView tvTimestamp, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
    this.flRejoin = flRejoin;
    this.rootLayout = rootLayout;
    this.rlOperators = rlOperators;
    this.rlResultLayout = rlResultLayout;
    this.tvContent = tvContent;
    this.tvRejoinMw = tvRejoinMw;
    this.tvResult = tvResult;
    this.tvTimestamp = tvTimestamp;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSysMsgViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysMsgViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the item root as the result. The optional addView then attaches
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_sys_msg_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSysMsgViewHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves the failing id for the message.
    // For example, a layout without tv_result fails after seven successful lookups and never
    // searches tv_timestamp or tv_title.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      Button btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.fl_rejoin;
      FrameLayout flRejoin = rootView.findViewById(id);
      if (flRejoin == null) {
        break missingId;
      }

      // rootLayout needs no lookup because the root is cast directly, so this step cannot break
      // out. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rl_operators;
      RelativeLayout rlOperators = rootView.findViewById(id);
      if (rlOperators == null) {
        break missingId;
      }

      id = R.id.rl_result_layout;
      RelativeLayout rlResultLayout = rootView.findViewById(id);
      if (rlResultLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_rejoin_mw;
      TextView tvRejoinMw = rootView.findViewById(id);
      if (tvRejoinMw == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_timestamp;
      TextView tvTimestamp = rootView.findViewById(id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSysMsgViewHolderBinding((LinearLayout) rootView, btnAgree, btnReject,
          flRejoin, rootLayout, rlOperators, rlResultLayout, tvContent, tvRejoinMw, tvResult,
          tvTimestamp, tvTitle);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
