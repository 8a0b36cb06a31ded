/*
 * Binds the fragment_public_chat_hall_message layout, whose RelativeLayout root holds an emoticon
 * picker, two image views, an audio frame, a bottom bar, the message list and its container, and a
 * chronometer with a tip text and tip container. inflate inflates the tree, optionally attaches
 * it, and passes it to bind. bind resolves ten child IDs one after another. It returns a binding
 * once all are found, or throws a NullPointerException naming the first ID that is absent. The
 * root is exposed twice, through getRoot and through messageRootLayout.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.dratavan.erban.R;

public final class FragmentPublicChatHallMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmoticonPickerView emoticonPickerView;

  @NonNull
  public final ImageView ivBottomNewMessage;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final FrameLayout layoutPlayAudio;

  @NonNull
  public final LinearLayout messageActivityBottomLayout;

  /**
   * Refers to the same object as rootView, taken from the root itself, not found by ID.
   */
  @NonNull
  public final RelativeLayout messageRootLayout;

  @NonNull
  public final FrameLayout messageActivityListViewContainer;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  /**
   * Argument order must match the field order and the order used in bind. Several arguments share
   * a type, such as two ImageViews, two FrameLayouts and two LinearLayouts, so a swap would still
   * compile.
   */
  private FragmentPublicChatHallMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull EmoticonPickerView emoticonPickerView, @NonNull ImageView ivBottomNewMessage,
      @NonNull ImageView ivGame, @NonNull FrameLayout layoutPlayAudio,
      @NonNull LinearLayout messageActivityBottomLayout, @NonNull RelativeLayout messageRootLayout,
      @NonNull FrameLayout messageActivityListViewContainer,
      @NonNull RecyclerView messageListView, @NonNull Chronometer timer,
      @NonNull TextView timerTip, @NonNull LinearLayout timerTipContainer) {
    this.rootView = rootView;
    this.emoticonPickerView = emoticonPickerView;
    this.ivBottomNewMessage = ivBottomNewMessage;
    this.ivGame = ivGame;
    this.layoutPlayAudio = layoutPlayAudio;
    this.messageActivityBottomLayout = messageActivityBottomLayout;
    this.messageRootLayout = messageRootLayout;
    this.messageActivityListViewContainer = messageActivityListViewContainer;
    this.messageListView = messageListView;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicChatHallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicChatHallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_public_chat_hall_message, parent, false);
    // Requires a non-null parent when true, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicChatHallMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A failed lookup breaks out with that ID,
    // so a missing timer_tip is reported as timer_tip even if timer_tip_container is also missing.
    missingId: {
      id = R.id.emoticon_picker_view;
      EmoticonPickerView emoticonPickerView = rootView.findViewById(id);
      if (emoticonPickerView == null) {
        break missingId;
      }

      id = R.id.iv_bottom_new_message;
      ImageView ivBottomNewMessage = rootView.findViewById(id);
      if (ivBottomNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.layoutPlayAudio;
      FrameLayout layoutPlayAudio = rootView.findViewById(id);
      if (layoutPlayAudio == null) {
        break missingId;
      }

      id = R.id.messageActivityBottomLayout;
      LinearLayout messageActivityBottomLayout = rootView.findViewById(id);
      if (messageActivityBottomLayout == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, before message_activity_list_view_container and the later IDs are
      // checked.
      RelativeLayout messageRootLayout = (RelativeLayout) rootView;

      id = R.id.message_activity_list_view_container;
      FrameLayout messageActivityListViewContainer = rootView.findViewById(id);
      if (messageActivityListViewContainer == null) {
        break missingId;
      }

      // The list is a RecyclerView despite its ListView-style ID name. A view of another type
      // under this ID fails with ClassCastException.
      id = R.id.messageListView;
      RecyclerView messageListView = rootView.findViewById(id);
      if (messageListView == null) {
        break missingId;
      }

      // A Chronometer is required here. The tip text and its container that follow are looked up
      // separately, so all three must exist.
      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_tip;
      TextView timerTip = rootView.findViewById(id);
      if (timerTip == null) {
        break missingId;
      }

      id = R.id.timer_tip_container;
      LinearLayout timerTipContainer = rootView.findViewById(id);
      if (timerTipContainer == null) {
        break missingId;
      }

      // The root is cast again, and the same object fills both the rootView and messageRootLayout
      // arguments.
      return new FragmentPublicChatHallMessageBinding((RelativeLayout) rootView, emoticonPickerView,
          ivBottomNewMessage, ivGame, layoutPlayAudio, messageActivityBottomLayout, messageRootLayout,
          messageActivityListViewContainer, messageListView, timer, timerTip, timerTipContainer);
    }
    // Reached only by break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
