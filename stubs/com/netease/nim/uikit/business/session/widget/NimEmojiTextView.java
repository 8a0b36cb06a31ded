// Stand-in for the NetEase IM UI kit: a text view that draws emoji codes ("[微笑]") as emoji.
package com.netease.nim.uikit.business.session.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.nim.uikit.business.session.emoji.MoonUtil;

public class NimEmojiTextView extends AppCompatTextView {

    public NimEmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null ? null : MoonUtil.makeSpannableStringTags(getContext(), text), BufferType.SPANNABLE);
    }
}
