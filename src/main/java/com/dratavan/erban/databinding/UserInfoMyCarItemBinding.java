/*
 * Binds the car item layout: a FrameLayout root with a plain View and two ImageViews. inflate
 * builds the tree and passes the root to bind, which finds the three children by id in a fixed
 * order and stores them in final fields. The binding exists only when all three are present.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class UserInfoMyCarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View carUserGrayView;

  @NonNull
  public final ImageView userInfoCarFlag;

  @NonNull
  public final ImageView userInfoCarPic;

  private UserInfoMyCarItemBinding(@NonNull FrameLayout rootView, @NonNull View carUserGrayView,
      @NonNull ImageView userInfoCarFlag, @NonNull ImageView userInfoCarPic) {
    this.rootView = rootView;
    this.carUserGrayView = carUserGrayView;
    this.userInfoCarFlag = userInfoCarFlag;
    this.userInfoCarPic = userInfoCarPic;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoMyCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoMyCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_info_my_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoMyCarItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.car_user_gray_view;
      // The child is typed as a plain View, so any view class with this id passes the lookup.
      View carUserGrayView = rootView.findViewById(id);
      if (carUserGrayView == null) {
        break missingId;
      }

      id = R.id.user_info_car_flag;
      ImageView userInfoCarFlag = rootView.findViewById(id);
      if (userInfoCarFlag == null) {
        break missingId;
      }

      id = R.id.user_info_car_pic;
      ImageView userInfoCarPic = rootView.findViewById(id);
      if (userInfoCarPic == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, unlike the LinearLayout roots of the neighbouring
      // bindings.
      return new UserInfoMyCarItemBinding((FrameLayout) rootView, carUserGrayView, userInfoCarFlag,
          userInfoCarPic);
    }
    // id names the first absent child in the order car_user_gray_view, user_info_car_flag,
    // user_info_car_pic; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
