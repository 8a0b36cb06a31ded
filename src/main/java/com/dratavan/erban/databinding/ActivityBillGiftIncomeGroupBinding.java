/*
 * Binds the views of the gift income bill screen: a tab indicator, a ViewPager, a gold amount
 * text, a divider, a go-to-top image and the title bar. The inflate overloads create the view tree
 * from activity_bill_gift_income_group and pass it to bind. bind resolves each view by id and
 * stores it in a final field. The root must be a RelativeLayout. If any id is absent, no binding
 * is built and a NullPointerException names the missing view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.ui.widget.magicindicator.MagicIndicator;

public final class ActivityBillGiftIncomeGroupBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGotoTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final View vTabDivider;

  @NonNull
  public final ViewPager viewPager;

  private ActivityBillGiftIncomeGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGotoTop, @NonNull MagicIndicator magicIndicator,
      @NonNull TitleBar titleBar, @NonNull TextView tvGoldNum, @NonNull View vTabDivider,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivGotoTop = ivGotoTop;
    this.magicIndicator = magicIndicator;
    this.titleBar = titleBar;
    this.tvGoldNum = tvGoldNum;
    this.vTabDivider = vTabDivider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillGiftIncomeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillGiftIncomeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses the parent for layout
    // parameters; the flag below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_bill_gift_income_group, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillGiftIncomeGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block is left at the first failed lookup, so id holds exactly the missing view's id when
    // control reaches the throw below.
    missingId: {
      id = R.id.iv_goto_top;
      ImageView ivGotoTop = rootView.findViewById(id);
      if (ivGotoTop == null) {
        break missingId;
      }

      // The field name does not match this id: magicIndicator is looked up as mi_bill.
      id = R.id.mi_bill;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_gold_num;
      TextView tvGoldNum = rootView.findViewById(id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.v_tab_divider;
      View vTabDivider = rootView.findViewById(id);
      if (vTabDivider == null) {
        break missingId;
      }

      // viewPager is found through vp_bill_gift_income_group, again not its field name, so
      // renaming the layout id means changing this line.
      id = R.id.vp_bill_gift_income_group;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's top view is of
      // another type.
      return new ActivityBillGiftIncomeGroupBinding((RelativeLayout) rootView, ivGotoTop,
          magicIndicator, titleBar, tvGoldNum, vTabDivider, viewPager);
    }
    // Converts the numeric id into its resource name, for example one ending in id/v_tab_divider,
    // so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
