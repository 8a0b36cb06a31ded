// Stand-in for RollingTextView (com.yy.mobile.rollingtextview): how a character rolls from its old to its new
// value along a character order; returns the character to show at progress 0..1.
package com.yy.mobile.rollingtextview.strategy;

public interface CharOrderStrategy {
    char charAt(char from, char to, String order, float progress);
}
