/*
 * Holds typed references to a layout's root, an icon, a title bar and three text views, one of
 * which is a SuperTextView. inflate and inflateAttached inflate the layout and pass its root to
 * bind. bind finds each required child by id in turn and either returns the holder or throws with
 * the resource name of the first missing view.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

/**
 * A view binding class for the layout activity_show_bind_phone.xml.
 */
public final class ActivityShowBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView phoneTips;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as the library's SuperTextView, so the view with id tv_change_phone must be that class,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final SuperTextView tvChangePhone;

  @NonNull
  public final TextView tvPhone;

  private ActivityShowBindPhoneBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView phoneIcon, @NonNull TextView phoneTips, @NonNull TitleBar titleBar,
      @NonNull SuperTextView tvChangePhone, @NonNull TextView tvPhone) {
    this.root = root;
    this.phoneIcon = phoneIcon;
    this.phoneTips = phoneTips;
    this.titleBar = titleBar;
    this.tvChangePhone = tvChangePhone;
    this.tvPhone = tvPhone;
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
  public static ActivityShowBindPhoneBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachContainer) {
    // attachToRoot is false so the root gets layout params from container without being added, and
    // addView then attaches it only on request. attachContainer true with a null container throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_show_bind_phone, container, false);
    if (attachContainer) {
      container.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates and binds a new instance of the layout.
   */
  @NonNull
  public static ActivityShowBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes stay unused until the caller adds the
    // view to one.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBindPhoneBinding bind(@NonNull View view) {
    int id;
    // Each step records its id first, so the break leaves id naming the missing view, and lookups
    // after it are skipped. Only the first absent view in this order is reported.
    missingId: {
      id = R.id.phone_icon;
      ImageView phoneIcon = (ImageView) view.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_tips;
      TextView phoneTips = (TextView) view.findViewById(id);
      if (phoneTips == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) view.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      SuperTextView tvChangePhone = (SuperTextView) view.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) view.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root view is cast to ConstraintLayout,
      // which fails with ClassCastException for any other root type.
      return new ActivityShowBindPhoneBinding((ConstraintLayout) view, phoneIcon, phoneTips,
          titleBar, tvChangePhone, tvPhone);
    }
    // Example: if phone_tips is missing, id holds R.id.phone_tips, and the message ends with that
    // id's full resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
