package com.dratavan.erban.community.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.community.bean.WorldDynamicBean;
import com.dratavan.xchat_android_core.user.bean.BaseUserInfo;

/**
 * The author line of a dynamic: the nick, and the nameplate word when the author wears one.
 */
public class DynamicNickDetailWidget extends LinearLayout {

    private final TextView nickView;
    private final TextView nameplateView;

    public DynamicNickDetailWidget(Context context) {
        this(context, null);
    }

    public DynamicNickDetailWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        nickView = new TextView(context);
        nickView.setSingleLine(true);
        nickView.setEllipsize(TextUtils.TruncateAt.END);
        nameplateView = new TextView(context);
        addView(nickView);
        addView(nameplateView);
    }

    public void setData(WorldDynamicBean bean) {
        nickView.setText(bean.getNick());
        if (TextUtils.isEmpty(bean.getNameplateWord())) {
            nameplateView.setVisibility(GONE);
        } else {
            nameplateView.setVisibility(VISIBLE);
            nameplateView.setText(bean.getNameplateWord());
        }
    }

    /**
     * A home-page dynamic carries only the author's base info: the nick, no nameplate.
     */
    public void setData(BaseUserInfo info) {
        nickView.setText(info.getNick());
        nameplateView.setVisibility(GONE);
    }
}
