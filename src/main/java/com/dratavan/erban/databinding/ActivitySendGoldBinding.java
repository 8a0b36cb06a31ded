/*
 * Holds typed references to a layout's root and twelve child views: a button, two edit fields,
 * three containers, a recycler view, a scroll view, a title bar and three text views. inflate and
 * inflateAttached inflate the layout and pass its root view to bind. bind looks up each required
 * child by id in a fixed order and either builds the holder or throws for the first id it cannot
 * find. After construction the fields stay final, so one instance stays tied to one inflated view
 * tree.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

/**
 * A view binding class for the layout activity_send_gold.xml.
 */
public final class ActivitySendGoldBinding implements ViewBinding {
  /**
   * The same view that bind received, kept as the layout's top-level container and returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button btnGive;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCustomInput;

  /**
   * Declared as a ConstraintLayout, so the view with id ll_balance must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llBalance;

  @NonNull
  public final LinearLayout llDonee;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RecyclerView rvGold;

  @NonNull
  public final ScrollView svContainer;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvGiveValue;

  @NonNull
  public final TextView tvMyGiveRecord;

  @NonNull
  public final TextView tvWallGoldRemain;

  private ActivitySendGoldBinding(@NonNull ConstraintLayout root, @NonNull Button btnGive,
      @NonNull EditText etAccount, @NonNull EditText etCustomInput,
      @NonNull ConstraintLayout llBalance, @NonNull LinearLayout llDonee,
      @NonNull LinearLayout llLeft, @NonNull RecyclerView rvGold, @NonNull ScrollView svContainer,
      @NonNull TitleBar titleBar, @NonNull TextView tvGiveValue, @NonNull TextView tvMyGiveRecord,
      @NonNull TextView tvWallGoldRemain) {
    this.root = root;
    this.btnGive = btnGive;
    this.etAccount = etAccount;
    this.etCustomInput = etCustomInput;
    this.llBalance = llBalance;
    this.llDonee = llDonee;
    this.llLeft = llLeft;
    this.rvGold = rvGold;
    this.svContainer = svContainer;
    this.titleBar = titleBar;
    this.tvGiveValue = tvGiveValue;
    this.tvMyGiveRecord = tvMyGiveRecord;
    this.tvWallGoldRemain = tvWallGoldRemain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates, Binds and Attaches a new instance of the layout inside the container.
   */
  @NonNull
  public static ActivitySendGoldBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachContainer) {
    // Inflates with attachToRoot false so the root's layout params come from container, then adds
    // it to container only when attachContainer is true. That case needs a non-null container, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_send_gold, container, false);
    if (attachContainer) {
      container.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates and binds a new instance of the layout.
   */
  @NonNull
  public static ActivitySendGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied until the caller adds the
    // view somewhere.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ActivitySendGoldBinding bind(@NonNull View view) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still naming
    // the missing view. The checks run in this order, so when several views are absent only the
    // first in this list is reported.
    missingId: {
      id = R.id.btn_give;
      Button btnGive = (Button) view.findViewById(id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = (EditText) view.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_custom_input;
      EditText etCustomInput = (EditText) view.findViewById(id);
      if (etCustomInput == null) {
        break missingId;
      }

      // findViewById searches the view and all of its descendants, so these ids only need to be
      // unique within this layout.
      id = R.id.ll_balance;
      ConstraintLayout llBalance = (ConstraintLayout) view.findViewById(id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_donee;
      LinearLayout llDonee = (LinearLayout) view.findViewById(id);
      if (llDonee == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = (LinearLayout) view.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.rv_gold;
      RecyclerView rvGold = (RecyclerView) view.findViewById(id);
      if (rvGold == null) {
        break missingId;
      }

      id = R.id.sv_container;
      ScrollView svContainer = (ScrollView) view.findViewById(id);
      if (svContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) view.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_give_value;
      TextView tvGiveValue = (TextView) view.findViewById(id);
      if (tvGiveValue == null) {
        break missingId;
      }

      id = R.id.tv_my_give_record;
      TextView tvMyGiveRecord = (TextView) view.findViewById(id);
      if (tvMyGiveRecord == null) {
        break missingId;
      }

      // This is the last required view, and once it is found every field is non-null, which
      // matches the @NonNull annotations.
      id = R.id.tv_wall_gold_remain;
      TextView tvWallGoldRemain = (TextView) view.findViewById(id);
      if (tvWallGoldRemain == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so it must be the layout's top element type or this
      // throws ClassCastException.
      return new ActivitySendGoldBinding((ConstraintLayout) view, btnGive, etAccount,
          etCustomInput, llBalance, llDonee, llLeft, rvGold, svContainer, titleBar, tvGiveValue,
          tvMyGiveRecord, tvWallGoldRemain);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example the name of et_account when that field is absent.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
