/*
 * Owns one DrawGiftView for an Activity. attach creates it once and places it in the content view
 * below a top margin, and hide removes it while keeping its points. The other calls pass through
 * to the view, or return empty defaults before it exists. It also stores the chosen gift's id and
 * unit price, loads the icon with Glide and prices the drawing.
 */
package com.dratavan.erban.ui.widget.drawgift;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * 涂鸦礼物画布的控制：把 {@link DrawGiftView} 铺在 Activity 内容区上（顶部留出给定的高度），
 * 记下所选礼物（id、图片、单价）并算出画出的点的总价。
 */
public class DrawGiftController {

    private final Activity activity;
    @Nullable
    private DrawGiftView drawGiftView;
    private int giftId;
    private int giftPrice;
    /**
     * Kept here so a limit set before attach reaches the view when it is created.
     */
    private int maxCount = Integer.MAX_VALUE;

    public DrawGiftController(Activity activity) {
        this.activity = activity;
    }

    /**
     * 铺上画布（已铺上时只更新顶部偏移和监听）；画布从内容区顶部 topOffset 像素处开始
     */
    public void attach(int topOffset, DrawGiftView.OnDrawListener listener) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (drawGiftView == null) {
            drawGiftView = new DrawGiftView(activity);
            drawGiftView.setMaxCount(maxCount);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = topOffset;
        // A view that is still attached only gets new layout params, so a second attach never adds
        // it twice.
        if (drawGiftView.getParent() == null) {
            content.addView(drawGiftView, params);
        } else {
            drawGiftView.setLayoutParams(params);
        }
        drawGiftView.setOnDrawListener(listener);
    }

    /**
     * 换了礼物时清掉已画的点
     */
    public void setGift(int giftId, String giftUrl, int goldPrice) {
        // Points are cleared only when the id changes; choosing the same gift at a new price keeps
        // them, and the total uses the new price.
        if (this.giftId != giftId) {
            clear();
        }
        this.giftId = giftId;
        this.giftPrice = goldPrice;
        // Before the first attach there is no view, so the id and price are stored but no icon is
        // loaded.
        if (drawGiftView == null) return;
        // Removing the old icon first makes the canvas show placeholder circles, not the previous
        // gift, until the new picture arrives.
        drawGiftView.setGiftIcon(null);
        final DrawGiftView target = drawGiftView;
        Glide.with(activity).load(giftUrl).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                target.setGiftIcon(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                target.setGiftIcon(null);
            }
        });
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        if (drawGiftView != null) {
            drawGiftView.setMaxCount(maxCount);
        }
    }

    public void setDrawEnabled(boolean enabled) {
        if (drawGiftView != null) {
            drawGiftView.setDrawEnabled(enabled);
        }
    }

    /**
     * 从内容区取下画布，已画的点保留
     */
    public void hide() {
        if (drawGiftView != null && drawGiftView.getParent() instanceof ViewGroup) {
            ((ViewGroup) drawGiftView.getParent()).removeView(drawGiftView);
        }
    }

    public void clear() {
        if (drawGiftView != null) {
            drawGiftView.clear();
        }
    }

    public void removeLast() {
        if (drawGiftView != null) {
            drawGiftView.removeLast();
        }
    }

    public int getDrawCount() {
        return drawGiftView == null ? 0 : drawGiftView.getDrawCount();
    }

    /** 画出的点数乘以礼物单价 */
    public int getTotalPrice() {
        // For example, 12 points at 10 gold give 120; with no view the count and the total are
        // both 0.
        return getDrawCount() * giftPrice;
    }

    public List<List<Integer>> getPoints() {
        // Without a view an empty list is returned rather than null.
        return drawGiftView == null ? new ArrayList<>() : drawGiftView.getPoints();
    }
}
