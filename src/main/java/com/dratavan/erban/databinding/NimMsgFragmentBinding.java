/*
 * Binds nim_msg_fragment, a LinearLayout root whose tree holds a game layer with a close button
 * and a DragLayout game view, an audio playback layer, a background image, a list container with
 * two RecyclerViews, a timer with its tip, and a chat-limit text. inflate builds the tree and bind
 * resolves twelve ids in a fixed order, then builds the holder from those views plus the root as
 * container. If any lookup returns null, bind throws naming that id and checks none after it.
 * Every field is non-null once construction succeeds.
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

import com.netease.nim.uikit.business.session.helper.MsgBkImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.common.widget.DragLayout;

public final class NimMsgFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout gameLayer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final DragLayout gameView;

  @NonNull
  public final FrameLayout playAudioLayout;

  @NonNull
  public final MsgBkImageView background;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout listViewContainer;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTip;

  @NonNull
  public final LinearLayout timerTipContainer;

  @NonNull
  public final TextView chatLimitText;

  private NimMsgFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout gameLayer,
      @NonNull ImageView closeButton, @NonNull DragLayout gameView,
      @NonNull FrameLayout playAudioLayout, @NonNull MsgBkImageView background,
      @NonNull LinearLayout container, @NonNull RelativeLayout listViewContainer,
      @NonNull RecyclerView messageList, @NonNull RecyclerView recyclerView,
      @NonNull Chronometer timer, @NonNull TextView timerTip,
      @NonNull LinearLayout timerTipContainer, @NonNull TextView chatLimitText) {
    this.rootView = rootView;
    this.gameLayer = gameLayer;
    this.closeButton = closeButton;
    this.gameView = gameView;
    this.playAudioLayout = playAudioLayout;
    this.background = background;
    this.container = container;
    this.listViewContainer = listViewContainer;
    this.messageList = messageList;
    this.recyclerView = recyclerView;
    this.timer = timer;
    this.timerTip = timerTip;
    this.timerTipContainer = timerTipContainer;
    this.chatLimitText = chatLimitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimMsgFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimMsgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attaching is left to the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.nim_msg_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimMsgFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order decides which id is reported: a layout lacking both iv_close and timer reports
      // iv_close, because the chain stops at the first null lookup.
      id = R.id.fl_game;
      FrameLayout gameLayer = rootView.findViewById(id);
      if (gameLayer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_game;
      DragLayout gameView = rootView.findViewById(id);
      if (gameView == null) {
        break missingId;
      }

      id = R.id.layoutPlayAudio;
      FrameLayout playAudioLayout = rootView.findViewById(id);
      if (playAudioLayout == null) {
        break missingId;
      }

      id = R.id.message_activity_background;
      MsgBkImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // The root serves as container; a root that is not a LinearLayout throws ClassCastException
      // here, after five lookups have succeeded and before message_activity_list_view_container is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.message_activity_list_view_container;
      RelativeLayout listViewContainer = rootView.findViewById(id);
      if (listViewContainer == null) {
        break missingId;
      }

      id = R.id.messageListView;
      RecyclerView messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      // Unlike every other lookup in this method, this id comes from com.xuanyi.accompany.R; it is
      // still searched in the same tree, so the layout must contain a view carrying that id.
      id = com.xuanyi.accompany.R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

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

      id = R.id.tv_chat_limit;
      TextView chatLimitText = rootView.findViewById(id);
      if (chatLimitText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; messageList and recyclerView share one type, so
      // swapping them here would compile but bind each field to the wrong list.
      return new NimMsgFragmentBinding((LinearLayout) rootView, gameLayer, closeButton, gameView,
          playAudioLayout, background, container, listViewContainer, messageList, recyclerView,
          timer, timerTip, timerTipContainer, chatLimitText);
    }
    // id still holds the value of the failed lookup, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
