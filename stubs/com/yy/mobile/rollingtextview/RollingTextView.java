// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): a TextView whose characters roll from the old
// text to the new one over the animation duration, each along the character order it belongs to.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a 0-to-1 animator whose frames match old and new text from the right. Where both characters
 * share an added order, the strategy picks the character shown; any other position swaps at the
 * halfway point.
 */
public class RollingTextView extends AppCompatTextView {

    private final List<String> charOrders = new ArrayList<>();
    private CharOrderStrategy charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN);
    private long animationDuration = 750L;
    private ValueAnimator animator;

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addCharOrder(CharSequence order) {
        charOrders.add(order.toString());
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.charStrategy = strategy;
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    /** Shows text, rolling to it from the current text when animate is true. */
    public void setText(CharSequence text, boolean animate) {
        final String from = getText() == null ? "" : getText().toString();
        final String to = text == null ? "" : text.toString();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate || from.equals(to)) {
            super.setText(to);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.addUpdateListener(a -> super.setText(frame(from, to, (float) a.getAnimatedValue())));
        animator.start();
    }

    /** The text at this progress; characters are matched from the right (units under units). */
    private String frame(String from, String to, float progress) {
        if (progress >= 1f) {
            return to;
        }
        int length = Math.max(from.length(), to.length());
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < length; i++) {
            int fi = from.length() - length + i;
            int ti = to.length() - length + i;
            char f = fi >= 0 ? from.charAt(fi) : 0;
            char t = ti >= 0 ? to.charAt(ti) : 0;
            char shown = t;
            String order = orderOf(f, t);
            if (order != null) {
                shown = charStrategy.charAt(f, t, order, progress);
            } else if (progress < 0.5f) {
                shown = f;
            }
            if (shown != 0) {
                out.append(shown);
            }
        }
        return out.toString();
    }

    private String orderOf(char from, char to) {
        for (String order : charOrders) {
            if (order.indexOf(from) >= 0 && order.indexOf(to) >= 0) {
                return order;
            }
        }
        return null;
    }
}
