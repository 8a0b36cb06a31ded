package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

/**
 * View binding for dialog_red_packet_open: its root and the views its screen uses, found by id.
 */
public final class DialogRedPacketOpenBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView tvSender;

  @NonNull
  public final android.widget.TextView tvWish;

  @NonNull
  public final android.widget.TextView btnOpen;

  @NonNull
  public final android.widget.TextView tvResult;

  @NonNull
  public final android.widget.ImageView ivClose;

  private DialogRedPacketOpenBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView tvSender, @NonNull android.widget.TextView tvWish, @NonNull android.widget.TextView btnOpen, @NonNull android.widget.TextView tvResult, @NonNull android.widget.ImageView ivClose) {
    this.rootView = rootView;
    this.tvSender = tvSender;
    this.tvWish = tvWish;
    this.btnOpen = btnOpen;
    this.tvResult = tvResult;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketOpenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_red_packet_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketOpenBinding bind(@NonNull View rootView) {
    android.widget.TextView tvSender = rootView.findViewById(R.id.tv_sender);
    if (tvSender == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sender));
    }
    android.widget.TextView tvWish = rootView.findViewById(R.id.tv_wish);
    if (tvWish == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_wish));
    }
    android.widget.TextView btnOpen = rootView.findViewById(R.id.btn_open);
    if (btnOpen == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_open));
    }
    android.widget.TextView tvResult = rootView.findViewById(R.id.tv_result);
    if (tvResult == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_result));
    }
    android.widget.ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
    }
    return new DialogRedPacketOpenBinding((android.widget.LinearLayout) rootView, tvSender, tvWish, btnOpen, tvResult, ivClose);
  }
}
