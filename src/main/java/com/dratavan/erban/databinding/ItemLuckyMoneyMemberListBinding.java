/*
 * Binds the item_lucky_money_member_list layout, which exposes no views and no variables, so the
 * binding carries only its root. inflate builds it unattached, using the default component.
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
 * Binding for item_lucky_money_member_list: the views its screen uses, each found by id.
 */
public abstract class ItemLuckyMoneyMemberListBinding extends ViewDataBinding {
  /**
   * Takes no view arguments: only the base state, with the observed field count, is set.
   */
  protected ItemLuckyMoneyMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemLuckyMoneyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller adds getRoot() to its list container.
    return ViewDataBinding.<ItemLuckyMoneyMemberListBinding>inflateInternal(inflater, R.layout.item_lucky_money_member_list, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
