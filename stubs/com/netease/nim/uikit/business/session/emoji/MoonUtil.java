// Stand-in for the NetEase IM UI kit: the kit's emoji. Text keeps an emoji as its code ("[微笑]");
// these helpers draw the codes as the emoji characters without changing the text.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MoonUtil {
    public static final String DELETE_KEY = "/DEL";
    static final Map<String, String> EMOJI = new LinkedHashMap<>();
    private static final Pattern CODE = Pattern.compile("\\[[^\\[\\]]{1,4}\\]");

    static {
        String[][] table = {
                {"[微笑]", "\uD83D\uDE42"}, {"[大笑]", "\uD83D\uDE04"}, {"[害羞]", "\uD83D\uDE0A"}, {"[眨眼]", "\uD83D\uDE09"},
                {"[爱心]", "\u2764"}, {"[哭]", "\uD83D\uDE22"}, {"[生气]", "\uD83D\uDE20"}, {"[惊讶]", "\uD83D\uDE2E"},
                {"[酷]", "\uD83D\uDE0E"}, {"[亲亲]", "\uD83D\uDE18"}, {"[思考]", "\uD83E\uDD14"}, {"[睡觉]", "\uD83D\uDE34"},
                {"[点赞]", "\uD83D\uDC4D"}, {"[鼓掌]", "\uD83D\uDC4F"}, {"[玫瑰]", "\uD83C\uDF39"}, {"[礼物]", "\uD83C\uDF81"},
        };
        for (String[] row : table) {
            EMOJI.put(row[0], row[1]);
        }
    }

    /** Draws the emoji codes in text[start, start + count) as emoji. */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (editable == null || count <= 0) {
            return;
        }
        int from = Math.max(0, start - 5);
        int to = Math.min(editable.length(), start + count + 5);
        span(editable, from, to);
    }

    /** The text with its emoji codes drawn as emoji. */
    public static CharSequence makeSpannableStringTags(Context context, CharSequence text) {
        if (text == null) {
            return null;
        }
        SpannableString spannable = new SpannableString(text);
        span(spannable, 0, spannable.length());
        return spannable;
    }

    private static void span(Spannable text, int from, int to) {
        Matcher matcher = CODE.matcher(text.subSequence(from, to));
        while (matcher.find()) {
            String emoji = EMOJI.get(matcher.group());
            if (emoji != null) {
                int s = from + matcher.start();
                int e = from + matcher.end();
                for (EmojiSpan old : text.getSpans(s, e, EmojiSpan.class)) {
                    text.removeSpan(old);
                }
                text.setSpan(new EmojiSpan(emoji), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * In this stub each known code is drawn as a Unicode emoji character, while the kit draws its
     * own emoji images.
     */
    static final class EmojiSpan extends ReplacementSpan {
        private final String emoji;

        EmojiSpan(String emoji) {
            this.emoji = emoji;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return (int) paint.measureText(emoji);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            canvas.drawText(emoji, x, y, paint);
        }
    }
}
