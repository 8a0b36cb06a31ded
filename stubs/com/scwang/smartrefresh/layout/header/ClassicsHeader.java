// Stand-in for SmartRefreshLayout 1.x: the plain text header that SmartRefreshLayout shows at the top while
// it refreshes.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ClassicsHeader extends LinearLayout {

    private final TextView title;

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        title = new TextView(context);
        title.setTextColor(0xFF666666);
        title.setPadding(pad, pad, pad, pad);
        title.setText("下拉可以刷新");
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called by SmartRefreshLayout as the refresh starts and ends. */
    public void onRefreshing(boolean refreshing) {
        title.setText(refreshing ? "正在刷新..." : "下拉可以刷新");
    }
}
