// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): the rolling strategies the code picks.
package com.yy.mobile.rollingtextview.strategy;

public final class Strategy {

    /** Every character rolls the same way through its order: up goes forward in the order, down backward. */
    public static CharOrderStrategy SameDirectionAnimation(final Direction direction) {
        return (from, to, order, progress) -> {
            int a = order.indexOf(from);
            int b = order.indexOf(to);
            if (a < 0 || b < 0) {
                return progress < 1f ? from : to;
            }
            int n = order.length();
            int steps = direction == Direction.SCROLL_UP ? (b - a + n) % n : (a - b + n) % n;
            int step = Math.round(steps * progress);
            int index = direction == Direction.SCROLL_UP ? (a + step) % n : (a - step + n) % n;
            return order.charAt(index);
        };
    }
}
