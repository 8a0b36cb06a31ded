/*
 * Binds the wallet_fragment_jewel layout, giving typed access to its jewel image, three text views
 * and two buttons under a RelativeLayout root. inflate builds the view tree and passes it to bind,
 * which fetches each of the six children by id and constructs the holder only when all are
 * present. An absent child becomes a NullPointerException naming its resource.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class WalletFragmentJewelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivJewel;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvJewel;

  @NonNull
  public final Button walletJewelExchange;

  @NonNull
  public final Button walletJewelTixian;

  private WalletFragmentJewelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivJewel,
      @NonNull TextView tipText, @NonNull TextView tvDiamondNum, @NonNull TextView tvJewel,
      @NonNull Button walletJewelExchange, @NonNull Button walletJewelTixian) {
    this.rootView = rootView;
    this.ivJewel = ivJewel;
    this.tipText = tipText;
    this.tvDiamondNum = tvDiamondNum;
    this.tvJewel = tvJewel;
    this.walletJewelExchange = walletJewelExchange;
    this.walletJewelTixian = walletJewelTixian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletFragmentJewelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order: iv_jewel, tip_text, tv_diamondNum, tv_jewel,
    // wallet_jewel_exchange, wallet_jewel_tixian. id is reassigned before each one, so after a
    // break it holds the first id that failed, and getResourceName turns it into the full resource
    // name for the message.
    missingId: {
      id = R.id.iv_jewel;
      ImageView ivJewel = rootView.findViewById(id);
      if (ivJewel == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_diamondNum;
      TextView tvDiamondNum = rootView.findViewById(id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_jewel;
      TextView tvJewel = rootView.findViewById(id);
      if (tvJewel == null) {
        break missingId;
      }

      id = R.id.wallet_jewel_exchange;
      Button walletJewelExchange = rootView.findViewById(id);
      if (walletJewelExchange == null) {
        break missingId;
      }

      id = R.id.wallet_jewel_tixian;
      Button walletJewelTixian = rootView.findViewById(id);
      if (walletJewelTixian == null) {
        break missingId;
      }

      // The root cast happens only after every child is found, so a root other than a
      // RelativeLayout fails with ClassCastException rather than the missing-id error.
      return new WalletFragmentJewelBinding((RelativeLayout) rootView, ivJewel, tipText,
          tvDiamondNum, tvJewel, walletJewelExchange, walletJewelTixian);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WalletFragmentJewelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletFragmentJewelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without attaching;
    // attaching is left to the attachToParent branch.
    View root = inflater.inflate(R.layout.wallet_fragment_jewel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
