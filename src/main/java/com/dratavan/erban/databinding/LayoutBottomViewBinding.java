/*
 * Binds layout_bottom_view and exposes fourteen child views under a LinearLayout root: ten
 * ImageViews, three LinearLayouts and a SuperTextView. inflate builds the tree and passes its root
 * to bind. bind looks the children up one by one in a fixed order and returns a binding only when
 * every one is present. On the first absent id it throws a NullPointerException naming that id, so
 * a layout that drops any of these ids makes bind fail at runtime.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;

/**
 * 底部功能按钮
 */
public final class LayoutBottomViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are public final and set once in the private constructor, so callers read the views
   * directly and cannot replace one after bind.
   */
  @NonNull
  public final ImageView iconMicQueue;

  @NonNull
  public final ImageView iconRoomFace;

  @NonNull
  public final ImageView iconRoomGame;

  @NonNull
  public final ImageView iconRoomOpenMic;

  @NonNull
  public final ImageView iconRoomOpenRemoteMic;

  @NonNull
  public final ImageView iconRoomPlay;

  @NonNull
  public final ImageView iconRoomSendGift;

  @NonNull
  public final ImageView iconRoomSendMagic;

  @NonNull
  public final ImageView iconRoomSendMsg;

  @NonNull
  public final ImageView ivRoomMessage;

  @NonNull
  public final LinearLayout llSendMsg;

  @NonNull
  public final LinearLayout roomFaceLayout;

  @NonNull
  public final LinearLayout roomMicLayout;

  @NonNull
  public final SuperTextView tvRoomSendMsgInput;

  /**
   * Parameter order must match the argument order in bind; many parameters share a type, so a swap
   * would still compile and quietly assign views to the wrong fields.
   */
  private LayoutBottomViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconMicQueue,
      @NonNull ImageView iconRoomFace, @NonNull ImageView iconRoomGame,
      @NonNull ImageView iconRoomOpenMic, @NonNull ImageView iconRoomOpenRemoteMic,
      @NonNull ImageView iconRoomPlay, @NonNull ImageView iconRoomSendGift,
      @NonNull ImageView iconRoomSendMagic, @NonNull ImageView iconRoomSendMsg,
      @NonNull ImageView ivRoomMessage, @NonNull LinearLayout llSendMsg,
      @NonNull LinearLayout roomFaceLayout, @NonNull LinearLayout roomMicLayout,
      @NonNull SuperTextView tvRoomSendMsgInput) {
    this.rootView = rootView;
    this.iconMicQueue = iconMicQueue;
    this.iconRoomFace = iconRoomFace;
    this.iconRoomGame = iconRoomGame;
    this.iconRoomOpenMic = iconRoomOpenMic;
    this.iconRoomOpenRemoteMic = iconRoomOpenRemoteMic;
    this.iconRoomPlay = iconRoomPlay;
    this.iconRoomSendGift = iconRoomSendGift;
    this.iconRoomSendMagic = iconRoomSendMagic;
    this.iconRoomSendMsg = iconRoomSendMsg;
    this.ivRoomMessage = ivRoomMessage;
    this.llSendMsg = llSendMsg;
    this.roomFaceLayout = roomFaceLayout;
    this.roomMicLayout = roomMicLayout;
    this.tvRoomSendMsgInput = tvRoomSendMsgInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root carries no layout params from a parent and is not
   * attached.
   */
  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than parent; parent, if
    // given, supplies layout params, and addView attaches the root afterward. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; id is reassigned before each, so if, for example, icon_room_game
    // and ll_send_msg were both missing, the exception names icon_room_game, the first one
    // reached.
    missingId: {
      id = R.id.icon_mic_queue;
      ImageView iconMicQueue = rootView.findViewById(id);
      if (iconMicQueue == null) {
        break missingId;
      }

      id = R.id.icon_room_face;
      ImageView iconRoomFace = rootView.findViewById(id);
      if (iconRoomFace == null) {
        break missingId;
      }

      id = R.id.icon_room_game;
      ImageView iconRoomGame = rootView.findViewById(id);
      if (iconRoomGame == null) {
        break missingId;
      }

      id = R.id.icon_room_open_mic;
      ImageView iconRoomOpenMic = rootView.findViewById(id);
      if (iconRoomOpenMic == null) {
        break missingId;
      }

      id = R.id.icon_room_open_remote_mic;
      ImageView iconRoomOpenRemoteMic = rootView.findViewById(id);
      if (iconRoomOpenRemoteMic == null) {
        break missingId;
      }

      id = R.id.icon_room_play;
      ImageView iconRoomPlay = rootView.findViewById(id);
      if (iconRoomPlay == null) {
        break missingId;
      }

      id = R.id.icon_room_send_gift;
      ImageView iconRoomSendGift = rootView.findViewById(id);
      if (iconRoomSendGift == null) {
        break missingId;
      }

      id = R.id.icon_room_send_magic;
      ImageView iconRoomSendMagic = rootView.findViewById(id);
      if (iconRoomSendMagic == null) {
        break missingId;
      }

      id = R.id.icon_room_send_msg;
      ImageView iconRoomSendMsg = rootView.findViewById(id);
      if (iconRoomSendMsg == null) {
        break missingId;
      }

      id = R.id.iv_room_message;
      ImageView ivRoomMessage = rootView.findViewById(id);
      if (ivRoomMessage == null) {
        break missingId;
      }

      id = R.id.ll_send_msg;
      LinearLayout llSendMsg = rootView.findViewById(id);
      if (llSendMsg == null) {
        break missingId;
      }

      id = R.id.room_face_layout;
      LinearLayout roomFaceLayout = rootView.findViewById(id);
      if (roomFaceLayout == null) {
        break missingId;
      }

      id = R.id.room_mic_layout;
      LinearLayout roomMicLayout = rootView.findViewById(id);
      if (roomMicLayout == null) {
        break missingId;
      }

      id = R.id.tv_room_send_msg_input;
      // The found view must be a SuperTextView; the assignment casts it and throws
      // ClassCastException otherwise.
      SuperTextView tvRoomSendMsgInput = rootView.findViewById(id);
      if (tvRoomSendMsgInput == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new LayoutBottomViewBinding((LinearLayout) rootView, iconMicQueue, iconRoomFace,
          iconRoomGame, iconRoomOpenMic, iconRoomOpenRemoteMic, iconRoomPlay, iconRoomSendGift,
          iconRoomSendMagic, iconRoomSendMsg, ivRoomMessage, llSendMsg, roomFaceLayout,
          roomMicLayout, tvRoomSendMsgInput);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
