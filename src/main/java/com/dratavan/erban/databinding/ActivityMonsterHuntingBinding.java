/*
 * Declares the abstract binding for activity_monster_hunting, which has no view fields and no
 * variables. The inflate method has the data binding library build the concrete subclass for the
 * layout.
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
 * Binding for activity_monster_hunting: the views its screen uses, each found by id.
 */
public abstract class ActivityMonsterHuntingBinding extends ViewDataBinding {
  protected ActivityMonsterHuntingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityMonsterHuntingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root comes back detached, so the caller
    // must place binding.getRoot() itself, for example with setContentView.
    return ViewDataBinding.<ActivityMonsterHuntingBinding>inflateInternal(inflater, R.layout.activity_monster_hunting, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
