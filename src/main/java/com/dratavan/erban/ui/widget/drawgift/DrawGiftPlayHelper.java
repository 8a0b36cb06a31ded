package com.dratavan.erban.ui.widget.drawgift;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays a drawn gift over the room: the gift's picture at each point of the drawing (x, y in the
 * drawing's pixels), shown for a while and then taken away.
 */
public class DrawGiftPlayHelper {

    private static final long SHOW_MILLIS = 3000;
    private static final int ICON_SIZE = 60;

    private final Activity activity;
    private final List<ImageView> shown = new ArrayList<>();

    public DrawGiftPlayHelper(Activity activity) {
        this.activity = activity;
    }

    /** Draws the gift at the drawing's points; with replace, what an earlier drawing left is cleared first. */
    public void play(int giftId, List<List<Integer>> drawFixedArray, boolean replace) {
        if (replace) {
            clear();
        }
        if (drawFixedArray == null || activity.isFinishing()) {
            return;
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        GiftInfo gift = GiftModel.get().findGiftInfoById(giftId);
        List<ImageView> views = new ArrayList<>();
        for (List<Integer> point : drawFixedArray) {
            if (point == null || point.size() < 2) {
                continue;
            }
            ImageView view = new ImageView(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ICON_SIZE, ICON_SIZE);
            root.addView(view, params);
            view.setX(point.get(0) - ICON_SIZE / 2f);
            view.setY(point.get(1) - ICON_SIZE / 2f);
            if (gift != null) {
                ImageLoader2.loadImageIfAlive(activity, gift.getGiftUrl(), view);
            }
            views.add(view);
        }
        shown.addAll(views);
        root.postDelayed(() -> {
            for (ImageView view : views) {
                root.removeView(view);
            }
            shown.removeAll(views);
        }, SHOW_MILLIS);
    }

    private void clear() {
        for (ImageView view : shown) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
        shown.clear();
    }
}
