/*
 * Binds layout_car_button and exposes its LinearLayout root and the tv_send_car TextView. inflate
 * creates the tree, and bind resolves the one child, throwing a NullPointerException with that
 * id's resource name if it is absent.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutCarButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSendCar;

  private LayoutCarButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSendCar) {
    this.rootView = rootView;
    this.tvSendCar = tvSendCar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation yields the layout's own root; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_car_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tv_send_car;
      TextView tvSendCar = rootView.findViewById(id);
      if (tvSendCar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind gets a view that is not a LinearLayout.
      return new LayoutCarButtonBinding((LinearLayout) rootView, tvSendCar);
    }
    // Only reached by the break above, so id is always R.id.tv_send_car here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
