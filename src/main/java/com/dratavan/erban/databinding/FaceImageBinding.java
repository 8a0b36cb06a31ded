/*
 * Holds the views of the face_image layout: a LinearLayout root with an image and two text views.
 * inflate creates the tree and passes it to bind, which finds the three children by ID in a fixed
 * order and throws naming the first one absent. The root is also exposed a second time as
 * faceContainer.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class FaceImageBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView faceImage;

  @NonNull
  public final TextView faceName;

  @NonNull
  public final TextView facePrice;

  @NonNull
  public final LinearLayout faceContainer;

  private FaceImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView faceImage,
      @NonNull TextView faceName, @NonNull TextView facePrice,
      @NonNull LinearLayout faceContainer) {
    this.rootView = rootView;
    this.faceImage = faceImage;
    this.faceName = faceName;
    this.facePrice = facePrice;
    this.faceContainer = faceContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the view is added below, which fails
    // if parent is null.
    View root = inflater.inflate(R.layout.face_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup; only a full set of views
    // returns from inside it.
    missingId: {
      id = R.id.face_img;
      ImageView faceImage = (ImageView) rootView.findViewById(id);
      if (faceImage == null) {
        break missingId;
      }

      id = R.id.face_name;
      TextView faceName = (TextView) rootView.findViewById(id);
      if (faceName == null) {
        break missingId;
      }

      id = R.id.face_price;
      TextView facePrice = (TextView) rootView.findViewById(id);
      if (facePrice == null) {
        break missingId;
      }

      // faceContainer is the root itself, so it needs no lookup and cannot be missing; getRoot and
      // faceContainer return the same object.
      LinearLayout faceContainer = (LinearLayout) rootView;

      return new FaceImageBinding((LinearLayout) rootView, faceImage, faceName, facePrice,
          faceContainer);
    }
    // id still holds the ID whose lookup failed, e.g. face_name when face_img was found but
    // face_name was not; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
