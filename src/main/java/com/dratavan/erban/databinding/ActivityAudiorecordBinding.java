/*
 * Holds the views of the activity_audiorecord layout. A subclass passes ten views into the
 * constructor, which stores them and then looks up three more by id in the same root. inflate
 * builds the layout with no parent and returns the binding through the library's default
 * component.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dratavan.erban.R;

public abstract class ActivityAudiorecordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flRecord;

  @NonNull
  public final android.widget.ImageView imgBack;

  @NonNull
  public final android.widget.ImageView ivRecord;

  @NonNull
  public final android.widget.ImageView ivRecordSave;

  @NonNull
  public final android.widget.ImageView ivRetryRecord;

  @NonNull
  public final android.widget.ImageView ivTryListen;

  @NonNull
  public final android.widget.LinearLayout llRecord;

  @NonNull
  public final android.widget.Chronometer chronometer;

  @NonNull
  public final android.widget.TextView tvRecordTipsOne;

  @NonNull
  public final android.widget.TextView tvState;

  /** Found by id (R.id.iv_back): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.ImageView ivBack;

  /** Found by id (R.id.rl_pic): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.RelativeLayout rlPic;

  /** Found by id (R.id.tv_publish_moment_img): a view its screen uses beside the bound ones. */
  @NonNull
  public final android.widget.TextView tvPublishMomentImg;

  /**
   * The ten views must be passed in this order, since each parameter fills the field of the same
   * name.
   */
  protected ActivityAudiorecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout flRecord,
      android.widget.ImageView imgBack,
      android.widget.ImageView ivRecord,
      android.widget.ImageView ivRecordSave,
      android.widget.ImageView ivRetryRecord,
      android.widget.ImageView ivTryListen,
      android.widget.LinearLayout llRecord,
      android.widget.Chronometer chronometer,
      android.widget.TextView tvRecordTipsOne,
      android.widget.TextView tvState) {
    // The base class keeps the root and the local field count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecord = flRecord;
    this.imgBack = imgBack;
    this.ivRecord = ivRecord;
    this.ivRecordSave = ivRecordSave;
    this.ivRetryRecord = ivRetryRecord;
    this.ivTryListen = ivTryListen;
    this.llRecord = llRecord;
    this.chronometer = chronometer;
    this.tvRecordTipsOne = tvRecordTipsOne;
    this.tvState = tvState;
    // These lookups search the root's view tree for the ids. They run after the bound fields are
    // set and take nothing from the caller.
    this.ivBack = _root.findViewById(R.id.iv_back);
    this.rlPic = _root.findViewById(R.id.rl_pic);
    this.tvPublishMomentImg = _root.findViewById(R.id.tv_publish_moment_img);
  }

  @NonNull
  public static ActivityAudiorecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is not attached to any parent, so the caller adds it to the screen, for example
    // with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityAudiorecordBinding>inflateInternal(inflater, R.layout.activity_audiorecord, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
