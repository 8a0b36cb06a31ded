/*
 * append records the length before adding text and sets each span over just that new range;
 * appendSpan forwards to append. build returns the live builder, so later appends change text
 * already built. Appending "ab" with a colour span and then "cd" with a bold span colours 0 to 2
 * and bolds 2 to 4.
 */
package com.dratavan.erban.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/**
 * Builds a styled text piece by piece: each appended piece carries the spans given with it.
 */
public class SpanTextBuilder {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    public SpanTextBuilder append(CharSequence text, Object... spans) {
        // Null text adds nothing, and its spans are dropped.
        if (text == null) {
            return this;
        }
        int start = mBuilder.length();
        mBuilder.append(text);
        for (Object span : spans) {
            if (span != null) {
                mBuilder.setSpan(span, start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return this;
    }

    public SpanTextBuilder appendSpan(CharSequence text, Object... spans) {
        return append(text, spans);
    }

    public int length() {
        return mBuilder.length();
    }

    public SpannableStringBuilder build() {
        return mBuilder;
    }
}
