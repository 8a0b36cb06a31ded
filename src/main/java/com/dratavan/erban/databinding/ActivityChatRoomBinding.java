/*
 * Binds the activity_chat_room layout to a ViewPager2, an SVGAImageView and four ViewStub
 * placeholders under a RelativeLayout root. inflate builds the tree and hands its root to bind,
 * which resolves the six children by id and returns the holder only when all are present. The stub
 * fields reference the stubs themselves, not any views they may later inflate.
 */
package com.dratavan.erban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

public final class ActivityChatRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ViewStub, so bind must run before this stub is inflated. An inflated ViewStub removes
   * itself from the hierarchy, and findViewById would no longer return it.
   */
  @NonNull
  public final ViewStub giftValueTipsStub;

  @NonNull
  public final ViewStub hipartyRoomTipsStub;

  @NonNull
  public final ViewStub nobleOpenNoticeStub;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final ViewStub roomOfflineStub;

  @NonNull
  public final SVGAImageView svgaImageViewBg;

  private ActivityChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewStub giftValueTipsStub, @NonNull ViewStub hipartyRoomTipsStub,
      @NonNull ViewStub nobleOpenNoticeStub, @NonNull ViewPager2 viewpager,
      @NonNull ViewStub roomOfflineStub, @NonNull SVGAImageView svgaImageViewBg) {
    this.rootView = rootView;
    this.giftValueTipsStub = giftValueTipsStub;
    this.hipartyRoomTipsStub = hipartyRoomTipsStub;
    this.nobleOpenNoticeStub = nobleOpenNoticeStub;
    this.viewpager = viewpager;
    this.roomOfflineStub = roomOfflineStub;
    this.svgaImageViewBg = svgaImageViewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind gets the inflated RelativeLayout, not parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go svga_image_view_bg, viewpager, then the four vs_ stubs, which differs from the
      // constructor's parameter order. The first absent id in this sequence is the one reported.
      id = R.id.svga_image_view_bg;
      SVGAImageView svgaImageViewBg = rootView.findViewById(id);
      if (svgaImageViewBg == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.vs_gift_value_tips;
      ViewStub giftValueTipsStub = rootView.findViewById(id);
      if (giftValueTipsStub == null) {
        break missingId;
      }

      id = R.id.vs_hiparty_room_tips;
      ViewStub hipartyRoomTipsStub = rootView.findViewById(id);
      if (hipartyRoomTipsStub == null) {
        break missingId;
      }

      id = R.id.vs_noble_open_notice;
      ViewStub nobleOpenNoticeStub = rootView.findViewById(id);
      if (nobleOpenNoticeStub == null) {
        break missingId;
      }

      id = R.id.vs_room_offline;
      ViewStub roomOfflineStub = rootView.findViewById(id);
      if (roomOfflineStub == null) {
        break missingId;
      }

      // Arguments are reordered to match the constructor's signature; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityChatRoomBinding((RelativeLayout) rootView, giftValueTipsStub,
          hipartyRoomTipsStub, nobleOpenNoticeStub, viewpager, roomOfflineStub, svgaImageViewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
