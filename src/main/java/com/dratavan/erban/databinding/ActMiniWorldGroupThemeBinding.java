/*
 * Binds the act_mini_world_group_theme layout, a LinearLayout root holding an EditText, a title
 * bar and three text views. inflate creates the tree and passes its root to bind. bind looks the
 * five children up by id in a fixed order and throws a NullPointerException naming the first id
 * not found. A returned binding therefore always has every field set.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;

public final class ActMiniWorldGroupThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etThemeInput;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvThemeCount;

  @NonNull
  public final TextView tvThemeRandom;

  @NonNull
  public final TextView tvThemeSave;

  private ActMiniWorldGroupThemeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etThemeInput, @NonNull TitleBar titleBar, @NonNull TextView tvThemeCount,
      @NonNull TextView tvThemeRandom, @NonNull TextView tvThemeSave) {
    this.rootView = rootView;
    this.etThemeInput = etThemeInput;
    this.titleBar = titleBar;
    this.tvThemeCount = tvThemeCount;
    this.tvThemeRandom = tvThemeRandom;
    this.tvThemeSave = tvThemeSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMiniWorldGroupThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMiniWorldGroupThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than the parent; the
    // parent only lends layout params, and addView attaches it when requested.
    View root = inflater.inflate(R.layout.act_mini_world_group_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMiniWorldGroupThemeBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that came
    // back null; for example, a missing tv_theme_random means the tv_theme_save lookup never runs.
    missingId: {
      id = R.id.et_theme_input;
      EditText etThemeInput = rootView.findViewById(id);
      if (etThemeInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_theme_count;
      TextView tvThemeCount = rootView.findViewById(id);
      if (tvThemeCount == null) {
        break missingId;
      }

      id = R.id.tv_theme_random;
      TextView tvThemeRandom = rootView.findViewById(id);
      if (tvThemeRandom == null) {
        break missingId;
      }

      id = R.id.tv_theme_save;
      TextView tvThemeSave = rootView.findViewById(id);
      if (tvThemeSave == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type makes this cast throw ClassCastException.
      return new ActMiniWorldGroupThemeBinding((LinearLayout) rootView, etThemeInput, titleBar,
          tvThemeCount, tvThemeRandom, tvThemeSave);
    }
    // Converts the failing id to its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
