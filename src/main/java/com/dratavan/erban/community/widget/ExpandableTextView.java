package com.dratavan.erban.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dynamic's text that folds to a few lines and opens on a tap of "全文"/"收起". The open state
 * and the line count of each row are kept by the caller (per adapter position), so a recycled
 * row shows the state of the dynamic it is bound to.
 */
public class ExpandableTextView extends LinearLayout {

    private static final int MAX_COLLAPSED_LINES = 6;

    /** The text itself; callers build their spans against it. */
    public final TextView textView;
    /** The same text view, under the name other callers use. */
    public final TextView contentTextView;
    private final TextView toggleView;

    private int eventType;
    private SparseBooleanArray states;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        textView = new TextView(context);
        contentTextView = textView;
        toggleView = new TextView(context);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(v -> toggle());
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Where the text is shown (1 a list, 3 a detail page); a detail page never folds. */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    /** Shows the whole text, unfolded. */
    public void setText(CharSequence text) {
        states = null;
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(text);
        toggleView.setVisibility(GONE);
    }

    /** Shows text folded or open as states holds for position; lineCounts remembers its line count. */
    public void bindText(CharSequence text, SparseBooleanArray states, int position, SparseIntArray lineCounts) {
        this.states = states;
        this.position = position;
        textView.setText(text);
        int lines = lineCounts.get(position, -1);
        if (lines < 0) {
            lines = countLines(text);
            if (textView.getLayout() != null) {
                lineCounts.put(position, lines);
            } else {
                rebindAfterLayout(text, states, position, lineCounts);
            }
        }
        if (eventType == 3 || lines <= MAX_COLLAPSED_LINES) {
            textView.setMaxLines(Integer.MAX_VALUE);
            toggleView.setVisibility(GONE);
        } else {
            toggleView.setVisibility(VISIBLE);
            applyState(states.get(position, false));
        }
    }

    public void setExpandableText(CharSequence text, SparseBooleanArray states, int position, SparseIntArray lineCounts) {
        bindText(text, states, position, lineCounts);
    }

    private void rebindAfterLayout(CharSequence text, SparseBooleanArray states, int position, SparseIntArray lineCounts) {
        textView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                textView.removeOnLayoutChangeListener(this);
                textView.post(() -> {
                    if (ExpandableTextView.this.position == position && ExpandableTextView.this.states == states
                            && textView.getLayout() != null) {
                        bindText(text, states, position, lineCounts);
                    }
                });
            }
        });
    }

    private int countLines(CharSequence text) {
        if (textView.getLayout() != null) {
            return textView.getLineCount();
        }
        int lines = 1;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') lines++;
        }
        return lines;
    }

    private void toggle() {
        boolean open = states == null || !states.get(position, false);
        if (states != null) states.put(position, open);
        applyState(open);
    }

    private void applyState(boolean open) {
        textView.setMaxLines(open ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
        toggleView.setText(open ? "收起" : "全文");
    }
}
