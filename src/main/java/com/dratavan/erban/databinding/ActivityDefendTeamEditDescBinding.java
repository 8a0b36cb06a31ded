/*
 * Exposes an EditText and a TextView from the activity_defend_team_edit_desc layout, set once by
 * the protected constructor. A static inflate returns this binding type.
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

/**
 * Binding for activity_defend_team_edit_desc: the views its screen uses, each found by id.
 */
public abstract class ActivityDefendTeamEditDescBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editDesc;

  @NonNull
  public final android.widget.TextView saveText;

  protected ActivityDefendTeamEditDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText editDesc,
      android.widget.TextView saveText) {
    // The two views are stored as passed, in parameter order. The count of observed fields goes to
    // ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.editDesc = editDesc;
    this.saveText = saveText;
  }

  @NonNull
  public static ActivityDefendTeamEditDescBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, using the default binding component.
    return ViewDataBinding.<ActivityDefendTeamEditDescBinding>inflateInternal(inflater, R.layout.activity_defend_team_edit_desc, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
