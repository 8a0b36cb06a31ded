/*
 * Binds the fragment_gift_income layout, a RelativeLayout root, to a recycler view, an included
 * bill-date block and a swipe-refresh view. The inflate overloads end in bind, which finds the
 * children in order and throws a NullPointerException naming the first missing one. The included
 * block is located by its outer id and wrapped by LayoutBillDateBinding.bind, so that nested
 * binding does its own lookups before this one finishes.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.xuanyi.accompany.R;

/**
 * 礼物收入
 */
public final class FragmentGiftIncomeBinding implements ViewBinding {
  /**
   * Typed by the cast in bind; the layout root has to be a RelativeLayout.
   */
  @NonNull private final RelativeLayout rootView;

  @NonNull public final RecyclerView recyclerView;

  /**
   * Holds a nested binding rather than a view; its root is the view with id rly_date_out.
   */
  @NonNull public final LayoutBillDateBinding billDate;

  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentGiftIncomeBinding(
      @NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LayoutBillDateBinding billDate,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.billDate = billDate;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftIncomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      // The recycler id comes from the com.xuanyi.accompany R class, while the later ids come from
      // com.dratavan.erban.R. Each class must therefore define the id it is asked for.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.dratavan.erban.R.id.rly_date_out;
      View billDate = rootView.findViewById(com.dratavan.erban.R.id.rly_date_out);
      if (billDate == null) {
        break missingId;
      }
      // Runs LayoutBillDateBinding's own checks on the included view; any exception it raises
      // leaves this method before swipe_refresh is looked up.
      LayoutBillDateBinding binding_billDate = LayoutBillDateBinding.bind(billDate);

      id = com.dratavan.erban.R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefreshLayout =
          rootView.findViewById(com.dratavan.erban.R.id.swipe_refresh);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new FragmentGiftIncomeBinding((RelativeLayout) rootView, recyclerView, binding_billDate,
          swipeRefreshLayout);
    }
    // Names the first missing id in readable form for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentGiftIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's own root, then attaches by hand if
    // asked.
    View root = inflater.inflate(com.dratavan.erban.R.layout.fragment_gift_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
