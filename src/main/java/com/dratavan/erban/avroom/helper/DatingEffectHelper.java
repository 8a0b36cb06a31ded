package com.dratavan.erban.avroom.helper;

import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.dratavan.erban.R;

/**
 * The effects of a dating room's result: the pair's avatars put into the result animation, and
 * the heart that flies from a chooser's seat to the chosen one's.
 */
public class DatingEffectHelper {

    /** How long the heart takes to fly from one seat to the other, in ms. */
    public static final long HEART_ANIM_DURATION = 1500;

    private DatingEffectHelper() {
    }

    /** Puts the avatar at url into the animation's image slot named key. */
    public static void setDynamicAvatar(SVGAImageView view, SVGADynamicEntity dynamicEntity, String url, String key) {
        if (url != null) {
            dynamicEntity.setDynamicImage(url, key);
        }
    }

    /** A heart moves over root from the seat at from to the seat at to, then goes. */
    public static void playHeartAnim(Context context, ViewGroup root, Point from, Point to) {
        if (from == null || to == null) {
            return;
        }
        ImageView heart = new ImageView(context);
        heart.setImageResource(R.drawable.ic_dating_heart);
        int size = (int) (context.getResources().getDisplayMetrics().density * 40);
        root.addView(heart, new FrameLayout.LayoutParams(size, size));
        heart.setX(from.x - size / 2f);
        heart.setY(from.y - size / 2f);
        heart.animate().x(to.x - size / 2f).y(to.y - size / 2f).setDuration(HEART_ANIM_DURATION)
                .withEndAction(() -> root.removeView(heart)).start();
    }
}
