/*
 * Abstract data binding for the activity_create_team_message layout. It holds seventeen typed view
 * fields and one bindable click listener, and inflates the layout through the data binding
 * runtime. A concrete subclass supplies setClickListener and the binding logic; this class only
 * fixes the fields and the inflation path.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.CircleImageView;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

public abstract class ActivityCreateTeamMessageBinding extends ViewDataBinding {

  @Bindable
  protected View.OnClickListener mClickListener;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final CircleImageView idPortro;

  @NonNull
  public final CircleImageView idPortror;

  @NonNull
  public final CircleImageView idPortrr;

  @NonNull
  public final CircleImageView idPortrri;

  @NonNull
  public final CircleImageView idPortrrp;

  @NonNull
  public final CircleImageView idPortrrt;

  @NonNull
  public final RoundedImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rlItem1;

  @NonNull
  public final RelativeLayout rlItem2;

  @NonNull
  public final RelativeLayout rlItem3;

  @NonNull
  public final RelativeLayout rlItem4;

  @NonNull
  public final IOSSwitchView swithPost;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvContext;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already resolved, in the order listed.
   */
  protected ActivityCreateTeamMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button confirmButton, EditText editText, CircleImageView idPortro,
      CircleImageView idPortror, CircleImageView idPortrr, CircleImageView idPortrri,
      CircleImageView idPortrrp, CircleImageView idPortrrt, RoundedImageView ivMessage,
      ImageView ivMore, RelativeLayout rlItem1, RelativeLayout rlItem2, RelativeLayout rlItem3,
      RelativeLayout rlItem4, IOSSwitchView swithPost, TitleBar titleBar, TextView tvContext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.idPortro = idPortro;
    this.idPortror = idPortror;
    this.idPortrr = idPortrr;
    this.idPortrri = idPortrri;
    this.idPortrrp = idPortrrp;
    this.idPortrrt = idPortrrt;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.rlItem1 = rlItem1;
    this.rlItem2 = rlItem2;
    this.rlItem3 = rlItem3;
    this.rlItem4 = rlItem4;
    this.swithPost = swithPost;
    this.titleBar = titleBar;
    this.tvContext = tvContext;
  }

  @NonNull
  public static ActivityCreateTeamMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component, which stays null unless one has been
    // installed with DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateTeamMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself.
    return ViewDataBinding.<ActivityCreateTeamMessageBinding>inflateInternal(inflater, R.layout.activity_create_team_message, null, false, component);
  }

  /**
   * The annotation allows null, and each subclass decides how the listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
