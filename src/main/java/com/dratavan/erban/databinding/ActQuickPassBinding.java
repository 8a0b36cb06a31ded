/*
 * Binds the quick-pass login screen's layout to typed view references. inflate builds the view
 * tree from the layout resource and hands it to bind, which looks up ten child views by id and
 * wraps them with the root in one holder of final fields. bind checks the views in a fixed order
 * and stops at the first absent one, throwing a NullPointerException that names that id, so a
 * caller gets either every field non-null or no object at all.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.R;

public final class ActQuickPassBinding implements ViewBinding {
  /**
   * Root of the inflated tree; every public field below is a descendant that bind found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerThirdPart;

  @NonNull
  public final AppCompatImageView imgPhoneLogin;

  @NonNull
  public final AppCompatImageView imgQqLogin;

  @NonNull
  public final AppCompatImageView imgWxLogin;

  @NonNull
  public final RoundedImageView ivLogoQuickPass;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoginQuickPass;

  @NonNull
  public final CheckBox tvProtocol;

  @NonNull
  public final TextView tvProtocolHint;

  @NonNull
  public final TextView tvSloganQuickPass;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActQuickPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerThirdPart, @NonNull AppCompatImageView imgPhoneLogin,
      @NonNull AppCompatImageView imgQqLogin, @NonNull AppCompatImageView imgWxLogin,
      @NonNull RoundedImageView ivLogoQuickPass, @NonNull TextView tvDesc,
      @NonNull TextView tvLoginQuickPass, @NonNull CheckBox tvProtocol,
      @NonNull TextView tvProtocolHint, @NonNull TextView tvSloganQuickPass) {
    this.rootView = rootView;
    this.containerThirdPart = containerThirdPart;
    this.imgPhoneLogin = imgPhoneLogin;
    this.imgQqLogin = imgQqLogin;
    this.imgWxLogin = imgWxLogin;
    this.ivLogoQuickPass = ivLogoQuickPass;
    this.tvDesc = tvDesc;
    this.tvLoginQuickPass = tvLoginQuickPass;
    this.tvProtocol = tvProtocol;
    this.tvProtocolHint = tvProtocolHint;
    this.tvSloganQuickPass = tvSloganQuickPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuickPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuickPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout parameters for the root; attaching is done by hand below, so bind always receives the
    // bare root.
    View root = inflater.inflate(R.layout.act_quick_pass, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; the one-argument overload passes null and false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuickPassBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id naming the first view
    // not found; e.g. if img_qq_login is absent, the later checks never run and that id is
    // reported.
    missingId: {
      id = R.id.container_third_part;
      ConstraintLayout containerThirdPart = rootView.findViewById(id);
      if (containerThirdPart == null) {
        break missingId;
      }

      id = R.id.img_phone_login;
      AppCompatImageView imgPhoneLogin = rootView.findViewById(id);
      if (imgPhoneLogin == null) {
        break missingId;
      }

      id = R.id.img_qq_login;
      AppCompatImageView imgQqLogin = rootView.findViewById(id);
      if (imgQqLogin == null) {
        break missingId;
      }

      id = R.id.img_wx_login;
      AppCompatImageView imgWxLogin = rootView.findViewById(id);
      if (imgWxLogin == null) {
        break missingId;
      }

      id = R.id.iv_logo_quick_pass;
      RoundedImageView ivLogoQuickPass = rootView.findViewById(id);
      if (ivLogoQuickPass == null) {
        break missingId;
      }

      // This id is read from another package's R class, so the layout's view must carry the id
      // defined there.
      id = com.xuanyi.accompany.R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_login_quick_pass;
      TextView tvLoginQuickPass = rootView.findViewById(id);
      if (tvLoginQuickPass == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      CheckBox tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_protocol_hint;
      TextView tvProtocolHint = rootView.findViewById(id);
      if (tvProtocolHint == null) {
        break missingId;
      }

      id = R.id.tv_slogan_quick_pass;
      TextView tvSloganQuickPass = rootView.findViewById(id);
      if (tvSloganQuickPass == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActQuickPassBinding((ConstraintLayout) rootView, containerThirdPart,
          imgPhoneLogin, imgQqLogin, imgWxLogin, ivLogoQuickPass, tvDesc, tvLoginQuickPass,
          tvProtocol, tvProtocolHint, tvSloganQuickPass);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
