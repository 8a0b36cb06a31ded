/*
 * Overlays a window with a translucent layer that outlines chosen controls and closes on any tap,
 * and keeps a per-key flag so each guide can be shown just once. Callers check shouldShowGuide,
 * call show with a provider (usually one returning buildViews output), then call markGuideShown.
 * show uses the dialog's window when one was given, else the Activity's, and adds the layer to its
 * decor view. On each layout the layer moves every outline back over the control stored in its
 * tag. A helper tracks only one layer, so a second show replaces the first.
 */
package com.dratavan.erban.ui.widget.higuide;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导：在窗口上盖一层半透明蒙层，框出要介绍的控件，点击任意处关闭。
 * 每个引导以 key 记在本地，只显示一次。
 */
public class GuideHelper {

    private final Context context;
    private final Dialog dialog;
    /**
     * The overlay now attached, or null when none is showing.
     */
    private FrameLayout layer;

    public GuideHelper(Context context) {
        this(context, null);
    }

    /**
     * @param dialog 引导盖在这个对话框的窗口上；为 null 时盖在 Activity 上
     */
    public GuideHelper(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    public static boolean shouldShowGuide(String key) {
        // The guide is due while the stored flag is not true; markGuideShown writes true under the
        // same key.
        return !(Boolean) SharedPreferenceUtils.get(key, false);
    }

    public static void markGuideShown(String key) {
        SharedPreferenceUtils.put(key, true);
    }

    /**
     * 每个控件一个高亮框，位置与大小同控件在窗口里的一致（控件记在框的 tag 上，蒙层每次布局时框随控件移动）
     */
    public List<View> buildViews(View... targets) {
        List<View> views = new ArrayList<>();
        for (View target : targets) {
            if (target == null) continue;
            int[] location = new int[2];
            // The starting margins come from the control's window position; the layer's onLayout
            // moves the outline again later.
            target.getLocationInWindow(location);
            View frame = new View(context);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.TRANSPARENT);
            // A 4 px white stroke on a transparent fill, so the control shows through the outline.
            border.setStroke(4, Color.WHITE);
            frame.setBackground(border);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(target.getWidth(), target.getHeight());
            params.leftMargin = location[0];
            params.topMargin = location[1];
            frame.setLayoutParams(params);
            // The layer's onLayout reads this tag to track the control; an outline without a View
            // tag stays where its margins put it.
            frame.setTag(target);
            views.add(frame);
        }
        return views;
    }

    public void show(ViewsProvider provider) {
        Window window = dialog != null ? dialog.getWindow()
                : context instanceof Activity ? ((Activity) context).getWindow() : null;
        // With no dialog and a non-Activity context there is no window to draw on, so nothing is
        // shown.
        if (window == null) return;
        ViewGroup decor = (ViewGroup) window.getDecorView();
        // Removes a layer left by an earlier call, so only one is attached and the field tracks
        // it.
        dismiss();
        layer = new FrameLayout(context) {
            @Override
            protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
                super.onLayout(changed, left, top, right, bottom);
                // each frame stays over its control (its tag) where the control is laid out now
                int[] at = new int[2], mine = new int[2];
                // Both positions are in window coordinates, and subtracting the layer's own offset
                // turns them into child coordinates. Example: a control at (120, 300) with the
                // layer at (0, 24) gets an outline at (120, 276), sized as the control.
                getLocationInWindow(mine);
                for (int i = 0; i < getChildCount(); i++) {
                    View frame = getChildAt(i);
                    if (!(frame.getTag() instanceof View)) continue;
                    View target = (View) frame.getTag();
                    target.getLocationInWindow(at);
                    frame.layout(at[0] - mine[0], at[1] - mine[1], at[0] - mine[0] + target.getWidth(), at[1] - mine[1] + target.getHeight());
                }
            }
        };
        layer.setBackgroundColor(0x99000000);
        // Each returned view must have no parent yet, or addView throws; buildViews makes fresh
        // ones.
        List<? extends View> views = provider.getViews();
        if (views != null) {
            for (View view : views) {
                layer.addView(view);
            }
        }
        // A clickable full-window layer also consumes touches, so the controls underneath cannot
        // be tapped while it shows.
        layer.setOnClickListener(v -> dismiss());
        decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (layer != null && layer.getParent() != null) {
            ((ViewGroup) layer.getParent()).removeView(layer);
        }
        // Clearing the field means a repeated call does nothing more.
        layer = null;
    }

    public interface ViewsProvider {
        List<? extends View> getViews();
    }
}
