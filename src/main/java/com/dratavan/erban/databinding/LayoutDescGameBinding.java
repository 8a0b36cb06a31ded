/*
 * Binds the layout_desc_game layout, exposing a RecyclerView and a TextView found under a
 * LinearLayout root. inflate creates the views detached and can add them to a parent, and bind
 * looks up each child in order and builds the binding only when both exist.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dratavan.erban.R;

public final class LayoutDescGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGame;

  @NonNull
  public final TextView tvGame;

  private LayoutDescGameBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGame,
      @NonNull TextView tvGame) {
    this.rootView = rootView;
    this.rvGame = rvGame;
    this.tvGame = tvGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDescGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDescGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_desc_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDescGameBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup being tried, so after a break it names the missing
    // view; if rv_game exists but tv_game does not, the message reports tv_game.
    int id;
    missingId: {
      id = R.id.rv_game;
      RecyclerView rvGame = (RecyclerView) rootView.findViewById(id);
      if (rvGame == null) {
        break missingId;
      }

      id = R.id.tv_game;
      TextView tvGame = (TextView) rootView.findViewById(id);
      if (tvGame == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new LayoutDescGameBinding((LinearLayout) rootView, rvGame, tvGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
