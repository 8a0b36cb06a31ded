/*
 * Shows room gift, lucky-bag and magic events one at a time, as a picture and a line of text
 * centred over the view. Each public show method builds the text and picks a picture, then add
 * queues it. showNext takes the head of the queue, shows it, and posts itself again after
 * SHOW_MILLIS; it hides the layout once the queue is empty. While showing is true, add only
 * enqueues. release empties the queue and cancels the pending step.
 */
package com.dratavan.erban.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftMultiReceiverInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.LuckyBagGifts;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The room's gift and magic effects: each gift, lucky bag or magic sent in the room is shown in
 * turn (its picture and who sent what to whom) for a moment over the room, queued while another
 * one shows.
 */
public class GiftV2View extends FrameLayout {

    /**
     * Each effect stays for 2 s. Three effects added at once show at 0, 2 and 4 s, and the layout
     * hides at 6 s.
     */
    private static final long SHOW_MILLIS = 2000;

    private static final class Effect {
        final String picUrl;
        final String text;

        Effect(String picUrl, String text) {
            this.picUrl = picUrl;
            this.text = text;
        }
    }

    private final Deque<Effect> effects = new ArrayDeque<>();
    private final LinearLayout effectLayout;
    private final ImageView effectImage;
    private final TextView effectText;
    private boolean showing;
    /**
     * A single instance, so that removeCallbacks in release can cancel the one posted by showNext.
     */
    private final Runnable hideRunnable = this::showNext;

    public GiftV2View(Context context) {
        this(context, null);
    }

    public GiftV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        effectLayout = new LinearLayout(context);
        effectLayout.setOrientation(LinearLayout.VERTICAL);
        effectLayout.setGravity(Gravity.CENTER);
        effectImage = new ImageView(context);
        effectText = new TextView(context);
        // 200 by 200 pixels, since LayoutParams take raw pixels.
        effectLayout.addView(effectImage, new LinearLayout.LayoutParams(200, 200));
        effectLayout.addView(effectText);
        effectLayout.setVisibility(GONE);
        addView(effectLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showGiftEffect(GiftReceiveInfo info) {
        // The text reads sender, 送给, receiver, gift name and count. A null gift gives no picture
        // and an empty name.
        add(pic(info.getGift()), info.getNick() + " 送给 " + info.getTargetNick() + " " + name(info.getGift()) + " x" + info.getGiftNum());
    }

    public void showMultiGiftEffect(MultiGiftReceiveInfo info) {
        add(pic(info.getGift()), info.getNick() + " 全麦送出 " + name(info.getGift()) + " x" + info.getGiftNum());
    }

    public void showGiftMultiReceiverEffect(GiftMultiReceiverInfo info) {
        add(pic(info.getGift()), info.getNick() + " 送出 " + name(info.getGift()) + " x" + info.getGiftNum());
    }

    public void showLuckyBagEffect(LuckyBagGifts info) {
        add(info.getLuckyGiftSvgaUrl(), info.getNick() + " 送给 " + info.getTargetNick() + " " + info.getGiftName() + " x" + info.getGiftNum());
    }

    public void showMagicEffect(MagicReceivedInfo info) {
        // Magic effects use the bean's avatar as the picture and carry no gift name.
        add(info.getAvatar(), info.getNick() + " 对 " + info.getTargetNick() + " 施放了魔法");
    }

    public void showMultiMagicEffect(MultiMagicReceivedInfo info) {
        add(info.getAvatar(), info.getNick() + " 施放了魔法 x" + info.getNumber());
    }

    /** Drops the queued effects and hides the one showing. */
    public void release() {
        removeCallbacks(hideRunnable);
        effects.clear();
        // Clearing showing lets the next add start showing at once instead of waiting for the
        // cancelled step.
        showing = false;
        effectLayout.setVisibility(GONE);
    }

    private static String pic(GiftInfo gift) {
        return gift == null ? null : gift.getGiftUrl();
    }

    private static String name(GiftInfo gift) {
        return gift == null ? "" : gift.getGiftName();
    }

    private void add(String picUrl, String text) {
        effects.addLast(new Effect(picUrl, text));
        // While an effect is on screen, the new one only waits in the queue; the posted step will
        // reach it.
        if (!showing) {
            showNext();
        }
    }

    private void showNext() {
        Effect effect = effects.pollFirst();
        if (effect == null) {
            showing = false;
            effectLayout.setVisibility(GONE);
            return;
        }
        showing = true;
        effectText.setText(effect.text);
        if (effect.picUrl != null) {
            ImageLoader2.loadImageIfAlive(getContext(), effect.picUrl, effectImage);
        } else {
            // Clears the previous effect's picture so it is not shown beside the new text.
            effectImage.setImageDrawable(null);
        }
        effectLayout.setVisibility(View.VISIBLE);
        postDelayed(hideRunnable, SHOW_MILLIS);
    }
}
