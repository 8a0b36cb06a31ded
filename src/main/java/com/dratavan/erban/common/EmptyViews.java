/*
 * Static factories that build full-size empty-state views for lists. The two that take a hint
 * replace the caller's hint with a fixed network-error message when the device reports no network,
 * so the caller's text shows only when online.
 */
package com.dratavan.erban.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_library.utils.NetworkUtils;

public class EmptyViews {

    /**
     * ktv 的空界面，无网络时显示网络异常提示
     */
    public static View createKtvEmptyView(Context context, String hint) {
        // The check runs once, when the view is built, so a view made offline keeps the error text
        // after the network returns.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            hint = "网络异常,请检查网络再试~";
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ktv_empty, null);
        // Inflating with no parent drops the layout root's own size params, so width and height
        // are set here to -1 (MATCH_PARENT).
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView hintText = view.findViewById(R.id.tv_hint);
        hintText.setText(hint);
        return view;
    }

    public static View createCommonEmptyView(Context context, String hint) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            hint = "网络异常,请检查网络再试~";
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_common_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        TextView hintText = view.findViewById(R.id.tv_hint);
        hintText.setText(hint);
        return view;
    }

    /**
     * 百宝箱的空界面
     */
    public static View createTreasureEmptyView(Context context) {
        // No hint and no network check here; the layout's own content is shown as it is.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_treasure_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return view;
    }
}
