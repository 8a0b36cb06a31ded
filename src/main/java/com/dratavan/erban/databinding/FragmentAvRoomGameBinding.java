/*
 * Declares typed handles to the views of the fragment_av_room_game layout, plus two bindable
 * variables: a RoomInfo and a click listener. The class is abstract. A concrete subclass passes
 * the resolved views to the protected constructor and implements the two setters, which decide how
 * the variables reach the views. The static inflate methods hand the layout to the data binding
 * runtime, which returns the concrete binding cast to this type. Three parts of the layout are
 * ViewStubs wrapped in ViewStubProxy, so their content exists only after each stub is inflated.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.dialog.PuzzleDialog;
import com.dratavan.erban.avroom.singleroompk.SingleRoomPKBoardView;
import com.dratavan.erban.avroom.widget.ActivityTimerView;
import com.dratavan.erban.avroom.widget.BottomView;
import com.dratavan.erban.avroom.widget.MessageView;
import com.dratavan.erban.avroom.widget.MicroView;
import com.dratavan.erban.avroom.widget.PKBoardView;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.erban.ui.widget.rollviewpager.RollPagerView;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public abstract class FragmentAvRoomGameBinding extends ViewDataBinding {
  @NonNull
  public final RollPagerView activityImage;

  @NonNull
  public final RollPagerView activityImageLeft;

  @NonNull
  public final RollPagerView activityImageLeftCp;

  @NonNull
  public final ActivityTimerView activityTimer;

  @NonNull
  public final ActivityTimerView activityTimerCp;

  @NonNull
  public final BottomView bottomView;

  @NonNull
  public final ConstraintLayout clActivityImageLeft;

  @NonNull
  public final ConstraintLayout clActivityImageLeftCp;

  @NonNull
  public final LinearLayout roomModeLayout;

  @NonNull
  public final FrameLayout speedyMessageFrame;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RelativeLayout inputLayout;

  @NonNull
  public final ImageView inputSend;

  @NonNull
  public final ImageView closeSpeedyMessageIcon;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final CircleImageView rankAvatar0;

  @NonNull
  public final CircleImageView rankAvatar1;

  @NonNull
  public final CircleImageView rankAvatar2;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final PKBoardView pkBoardLayout;

  @NonNull
  public final LinearLayout datingStepLayout;

  @NonNull
  public final LinearLayout roomPkOrderLayout;

  @NonNull
  public final MessageView messageView;

  @NonNull
  public final MicroView microView;

  @NonNull
  public final RollPagerView wishListPager;

  @NonNull
  public final PuzzleDialog roomPuzzleDialog;

  @NonNull
  public final RecyclerView speedyMessageList;

  @NonNull
  public final SuperTextView confirmButton;

  @NonNull
  public final AppCompatTextView announcementText;

  @NonNull
  public final SuperTextView datingNextText;

  @NonNull
  public final TextView datingStepText;

  @NonNull
  public final TextView roomPkOrderTime;

  @NonNull
  public final TextView singleRoomGiftValue;

  @NonNull
  public final SingleRoomPKBoardView pkBoard;

  /**
   * Through the ViewStubProxy, the stub's view and binding are available only after the stub has
   * been inflated; until then getBinding returns null.
   */
  @NonNull
  public final ViewStubProxy mentoringCountDownStub;

  @NonNull
  public final ViewStubProxy nobleWelcomeStub;

  @NonNull
  public final ViewStubProxy musicPlayerStub;

  /**
   * Last value passed to setRoomInfo, and null until it is set. It is protected so the subclass
   * can read it when it applies bindings.
   */
  @Bindable
  protected RoomInfo mRoomInfo;

  /**
   * Last listener passed to setClickListener; it may be null, and it stays null until set.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes every view already resolved and cast by the subclass, in the same order as the fields.
   * _localFieldCount is the number of observable fields the binding tracks, and it is passed
   * straight to ViewDataBinding.
   */
  protected FragmentAvRoomGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RollPagerView activityImage, RollPagerView activityImageLeft,
      RollPagerView activityImageLeftCp, ActivityTimerView activityTimer,
      ActivityTimerView activityTimerCp, BottomView bottomView,
      ConstraintLayout clActivityImageLeft, ConstraintLayout clActivityImageLeftCp,
      LinearLayout roomModeLayout, FrameLayout speedyMessageFrame, EditText inputEdit,
      RelativeLayout inputLayout, ImageView inputSend, ImageView closeSpeedyMessageIcon,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, CircleImageView rankAvatar0,
      CircleImageView rankAvatar1, CircleImageView rankAvatar2, ImageView iconFour,
      ImageView iconFive, PKBoardView pkBoardLayout, LinearLayout datingStepLayout,
      LinearLayout roomPkOrderLayout, MessageView messageView, MicroView microView,
      RollPagerView wishListPager, PuzzleDialog roomPuzzleDialog,
      RecyclerView speedyMessageList, SuperTextView confirmButton,
      AppCompatTextView announcementText, SuperTextView datingNextText,
      TextView datingStepText, TextView roomPkOrderTime, TextView singleRoomGiftValue,
      SingleRoomPKBoardView pkBoard, ViewStubProxy mentoringCountDownStub,
      ViewStubProxy nobleWelcomeStub, ViewStubProxy musicPlayerStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityImage = activityImage;
    this.activityImageLeft = activityImageLeft;
    this.activityImageLeftCp = activityImageLeftCp;
    this.activityTimer = activityTimer;
    this.activityTimerCp = activityTimerCp;
    this.bottomView = bottomView;
    this.clActivityImageLeft = clActivityImageLeft;
    this.clActivityImageLeftCp = clActivityImageLeftCp;
    this.roomModeLayout = roomModeLayout;
    this.speedyMessageFrame = speedyMessageFrame;
    this.inputEdit = inputEdit;
    this.inputLayout = inputLayout;
    this.inputSend = inputSend;
    this.closeSpeedyMessageIcon = closeSpeedyMessageIcon;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.rankAvatar0 = rankAvatar0;
    this.rankAvatar1 = rankAvatar1;
    this.rankAvatar2 = rankAvatar2;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.pkBoardLayout = pkBoardLayout;
    this.datingStepLayout = datingStepLayout;
    this.roomPkOrderLayout = roomPkOrderLayout;
    this.messageView = messageView;
    this.microView = microView;
    this.wishListPager = wishListPager;
    this.roomPuzzleDialog = roomPuzzleDialog;
    this.speedyMessageList = speedyMessageList;
    this.confirmButton = confirmButton;
    this.announcementText = announcementText;
    this.datingNextText = datingNextText;
    this.datingStepText = datingStepText;
    this.roomPkOrderTime = roomPkOrderTime;
    this.singleRoomGiftValue = singleRoomGiftValue;
    this.pkBoard = pkBoard;
    this.mentoringCountDownStub = mentoringCountDownStub;
    this.nobleWelcomeStub = nobleWelcomeStub;
    this.musicPlayerStub = musicPlayerStub;
  }

  /**
   * The subclass implements this by recording the value and requesting a rebind, rather than
   * updating the views directly.
   */
  public abstract void setRoomInfo(@Nullable RoomInfo roomInfo);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentAvRoomGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null when
    // none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAvRoomGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching. inflateInternal looks up the binding class
    // for the layout, and the result is cast to this abstract type.
    return (FragmentAvRoomGameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_av_room_game, null, false, bindingComponent);
  }
}
