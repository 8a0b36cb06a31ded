/*
 * Binds the layout_desc_voice layout, a RelativeLayout holding a play image, a more image, bar
 * containers, a VoiceLine and two text labels. The inflate overloads create the tree detached and
 * pass it to bind, which checks seven child IDs in a fixed order and throws naming the first
 * absent one. rootLayout and getRoot return the same RelativeLayout, so either one gives access to
 * the whole block.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.audio.widget.VoiceLine;

public final class LayoutDescVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivVoiceBarPlay;

  @NonNull
  public final ImageView ivVoiceMore;

  /**
   * This is the same object as rootView: it comes from casting the root, not from a lookup by ID.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout layoutVoiceBar;

  @NonNull
  public final FrameLayout layoutVoiceBarNoData;

  @NonNull
  public final FrameLayout layoutVoiceInfo;

  /**
   * bind casts the view found under layout_voice_line to VoiceLine, so a view of another class
   * under this ID throws ClassCastException.
   */
  @NonNull
  public final VoiceLine layoutVoiceLine;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final TextView tvVoiceTitle;

  private LayoutDescVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivVoiceBarPlay, @NonNull ImageView ivVoiceMore,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout layoutVoiceBar,
      @NonNull FrameLayout layoutVoiceBarNoData, @NonNull FrameLayout layoutVoiceInfo,
      @NonNull VoiceLine layoutVoiceLine, @NonNull TextView tvVoiceDuration,
      @NonNull TextView tvVoiceTitle) {
    this.rootView = rootView;
    this.ivVoiceBarPlay = ivVoiceBarPlay;
    this.ivVoiceMore = ivVoiceMore;
    this.rootLayout = rootLayout;
    this.layoutVoiceBar = layoutVoiceBar;
    this.layoutVoiceBarNoData = layoutVoiceBarNoData;
    this.layoutVoiceInfo = layoutVoiceInfo;
    this.layoutVoiceLine = layoutVoiceLine;
    this.tvVoiceDuration = tvVoiceDuration;
    this.tvVoiceTitle = tvVoiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDescVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDescVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return this layout's own root rather
    // than the parent, and the manual addView then attaches it when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_desc_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDescVoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so the exception below can report which
      // view was missing.
      id = R.id.iv_voice_bar_play;
      ImageView ivVoiceBarPlay = (ImageView) rootView.findViewById(id);
      if (ivVoiceBarPlay == null) {
        break missingId;
      }

      id = R.id.iv_voice_more;
      ImageView ivVoiceMore = (ImageView) rootView.findViewById(id);
      if (ivVoiceMore == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after both image views are found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layout_voice_bar;
      LinearLayout layoutVoiceBar = (LinearLayout) rootView.findViewById(id);
      if (layoutVoiceBar == null) {
        break missingId;
      }

      id = R.id.layout_voice_bar_no_data;
      FrameLayout layoutVoiceBarNoData = (FrameLayout) rootView.findViewById(id);
      if (layoutVoiceBarNoData == null) {
        break missingId;
      }

      id = R.id.layout_voice_info;
      FrameLayout layoutVoiceInfo = (FrameLayout) rootView.findViewById(id);
      if (layoutVoiceInfo == null) {
        break missingId;
      }

      id = R.id.layout_voice_line;
      VoiceLine layoutVoiceLine = (VoiceLine) rootView.findViewById(id);
      if (layoutVoiceLine == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = (TextView) rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      id = R.id.tv_voice_title;
      TextView tvVoiceTitle = (TextView) rootView.findViewById(id);
      if (tvVoiceTitle == null) {
        break missingId;
      }

      // rootLayout is passed twice, once as the private root and once as the public rootLayout
      // field.
      return new LayoutDescVoiceBinding(rootLayout, ivVoiceBarPlay, ivVoiceMore,
          rootLayout, layoutVoiceBar, layoutVoiceBarNoData, layoutVoiceInfo, layoutVoiceLine,
          tvVoiceDuration, tvVoiceTitle);
    }
    // getResourceName turns the integer ID into its full resource name for the message; this line
    // is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
