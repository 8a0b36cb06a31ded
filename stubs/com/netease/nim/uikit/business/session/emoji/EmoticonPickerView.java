// Stand-in for the NetEase IM UI kit: the emoji picker: a grid of the kit's emoji and a delete key;
// a tap tells the listener the emoji's code.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmoticonPickerView extends LinearLayout {
    private static final int COLUMNS = 7;

    private IEmoticonSelectedListener listener;
    private GridLayout grid;

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(IEmoticonSelectedListener listener) {
        this.listener = listener;
        // This stub shows only the emoji grid and never calls onStickerSelected, unlike the kit,
        // whose picker can also show sticker pages.
        if (grid == null) {
            grid = new GridLayout(getContext());
            grid.setColumnCount(COLUMNS);
            List<String> keys = new ArrayList<>();
            List<String> labels = new ArrayList<>();
            for (Map.Entry<String, String> emoji : MoonUtil.EMOJI.entrySet()) {
                keys.add(emoji.getKey());
                labels.add(emoji.getValue());
            }
            keys.add(MoonUtil.DELETE_KEY);
            labels.add("\u232B");
            int padding = (int) (8 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < keys.size(); i++) {
                String key = keys.get(i);
                TextView item = new TextView(getContext());
                item.setText(labels.get(i));
                item.setTextSize(22);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setContentDescription(key);
                item.setOnClickListener(v -> {
                    if (this.listener != null) {
                        this.listener.onEmojiSelected(key);
                    }
                });
                grid.addView(item);
            }
            addView(grid);
        }
    }
}
