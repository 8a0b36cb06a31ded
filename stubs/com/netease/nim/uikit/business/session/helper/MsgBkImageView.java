// Stand-in for the NetEase IM UI kit: the background of a message list, an image or a colour.
package com.netease.nim.uikit.business.session.helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class MsgBkImageView extends AppCompatImageView {

    public MsgBkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** An image uri, else the colour (0: no background). */
    public void setBackground(String uri, int color) {
        if (!TextUtils.isEmpty(uri)) {
            setImageURI(Uri.parse(uri));
        } else {
            setImageDrawable(null);
            setBackgroundColor(color);
        }
    }
}
