/*
 * Declares the data-binding holder for the add-music-list screen: fourteen views covering a title
 * bar, a scanning animation, a select-all and action row, an empty state and a list, each a public
 * final field. A subclass constructor fills the fields with views taken from the inflated tree,
 * and the static inflate methods hand the layout id to ViewDataBinding.inflateInternal, which
 * creates the tree and returns the concrete binding for it. No bindable variables are declared
 * here.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;

public abstract class ActivityAddMusicListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout animationView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  @NonNull
  public final RelativeLayout emptyBg;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivEmptyImg;

  @NonNull
  public final ImageView ivOptionRight;

  @NonNull
  public final RelativeLayout musicBoxLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvShareMusicOption;

  @NonNull
  public final TextView tvTipsEmpty;

  @NonNull
  public final TextView tvTipsScanning;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change callbacks; the
   * subclass passes 0 because nothing here is observed.
   */
  protected ActivityAddMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout animationView, ImageView backBtn, Button btnAction,
      AppCompatCheckBox cbSelectAll, RelativeLayout emptyBg, ImageView ivAnimation,
      ImageView ivEmptyImg, ImageView ivOptionRight, RelativeLayout musicBoxLayout,
      RecyclerView recyclerView, RelativeLayout titleLayout, TextView tvShareMusicOption,
      TextView tvTipsEmpty, TextView tvTipsScanning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.btnAction = btnAction;
    this.cbSelectAll = cbSelectAll;
    this.emptyBg = emptyBg;
    this.ivAnimation = ivAnimation;
    this.ivEmptyImg = ivEmptyImg;
    this.ivOptionRight = ivOptionRight;
    this.musicBoxLayout = musicBoxLayout;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvShareMusicOption = tvShareMusicOption;
    this.tvTipsEmpty = tvTipsEmpty;
    this.tvTipsScanning = tvTipsScanning;
  }

  @NonNull
  public static ActivityAddMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which stays null unless one has been set
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container; the component is passed on to the binding that is created.
    return ViewDataBinding.<ActivityAddMusicListBinding>inflateInternal(inflater, R.layout.activity_add_music_list, null, false, component);
  }
}
