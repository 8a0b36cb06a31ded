/*
 * Makes a world's notice text tappable where it contains web addresses. The notice is scanned with
 * Android's standard web address pattern, and each match is wrapped in a URL span over the same
 * text.
 */
package com.dratavan.erban.miniworld.presenter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;

import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.regex.Matcher;

/**
 * The notice tab of a world: its text, with the web addresses in it made tappable.
 */
public class MiniWorldNoticePresenter extends BaseMvpPresenter<Presenter> {

    public CharSequence formatNoticeContent(Context context, String notice) {
        // Null or empty notices give an empty string instead of a spannable.
        if (TextUtils.isEmpty(notice)) return "";
        SpannableString text = new SpannableString(notice);
        Matcher matcher = Patterns.WEB_URL.matcher(notice);
        while (matcher.find()) {
            // Each span opens exactly the matched text. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span
            // from growing if text is typed at either end of it.
            text.setSpan(new URLSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }
}
