/*
 * View binding for activity_team_edit. It inflates the layout, adds the ConstraintLayout root to a
 * parent when asked, and binds four required children by id: the LimitEditText, the clear icon,
 * the title bar and the limit text. bind fills them in order and throws a NullPointerException
 * carrying the resource name of the first id whose lookup returns null. Otherwise it returns an
 * instance whose final fields hold the found views.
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

import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.common.widget.LimitEditText;

public final class ActivityTeamEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from et_content; field names here do not follow their ids, so match fields by id when
   * editing the layout.
   */
  @NonNull
  public final LimitEditText contentEditText;

  @NonNull
  public final ImageView clearTextIcon;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView limitText;

  private ActivityTeamEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitEditText contentEditText, @NonNull ImageView clearTextIcon,
      @NonNull TitleBar titleBar, @NonNull TextView limitText) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.clearTextIcon = clearTextIcon;
    this.titleBar = titleBar;
    this.limitText = limitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so bind always receives the inflated root, not the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_team_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported.
    int id;
    // Lookups run in the order et_content, iv_clear_text, title_bar, tv_limit, and only the first
    // one not found is reported.
    missingId: {
      id = R.id.et_content;
      LimitEditText contentEditText = rootView.findViewById(id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.iv_clear_text;
      ImageView clearTextIcon = rootView.findViewById(id);
      if (clearTextIcon == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_limit;
      TextView limitText = rootView.findViewById(id);
      if (limitText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after all four children
      // are found.
      return new ActivityTeamEditBinding((ConstraintLayout) rootView, contentEditText,
          clearTextIcon, titleBar, limitText);
    }
    // Reached only through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
