/*
 * Binds layout_msg_view_holder_voice_sys_msg to three typed text fields under a LinearLayout root.
 * inflate builds the root and passes it to bind. bind looks up the button, content and title texts
 * in that order and throws NullPointerException naming the first missing id.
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

public final class LayoutMsgViewHolderVoiceSysMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are shorter than the layout ids: tvButton maps to tv_msg_view_holder_voice_button,
   * and tvContent and tvTitle map to the _content and _title ids.
   */
  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutMsgViewHolderVoiceSysMsgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvButton, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvButton = tvButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMsgViewHolderVoiceSysMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMsgViewHolderVoiceSysMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent only lends layout parameters; addView then
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_msg_view_holder_voice_sys_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMsgViewHolderVoiceSysMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is button, content, title. If only the title is missing, both earlier lookups succeed
    // and id ends as tv_msg_view_holder_voice_title.
    missingId: {
      id = R.id.tv_msg_view_holder_voice_button;
      TextView tvButton = rootView.findViewById(R.id.tv_msg_view_holder_voice_button);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_msg_view_holder_voice_content;
      TextView tvContent = rootView.findViewById(R.id.tv_msg_view_holder_voice_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_view_holder_voice_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_msg_view_holder_voice_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutMsgViewHolderVoiceSysMsgBinding((LinearLayout) rootView, tvButton, tvContent,
          tvTitle);
    }
    // getResourceName turns the id held at the break into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
