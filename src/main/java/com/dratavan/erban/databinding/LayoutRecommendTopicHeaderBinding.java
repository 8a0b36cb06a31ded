/*
 * Binds layout_recommend_topic_header, a title TextView and a RecyclerView of topics, under a
 * ConstraintLayout root. Both inflate methods hand the new tree to bind, which resolves the two
 * ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutRecommendTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final TextView tvTitleTopic;

  private LayoutRecommendTopicHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvTopic, @NonNull TextView tvTitleTopic) {
    this.rootView = rootView;
    this.rvTopic = rvTopic;
    this.tvTitleTopic = tvTitleTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since the parent only supplies layout params. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_recommend_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendTopicHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // On a break, id names the failed lookup: R.id.rv_topic if the list is absent, otherwise
    // R.id.tv_title_topic.
    missingId: {
      id = R.id.rv_topic;
      RecyclerView rvTopic = rootView.findViewById(id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tv_title_topic;
      TextView tvTitleTopic = rootView.findViewById(id);
      if (tvTitleTopic == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new LayoutRecommendTopicHeaderBinding((ConstraintLayout) rootView, rvTopic,
          tvTitleTopic);
    }
    // Runs only after a break and turns the failed id into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
