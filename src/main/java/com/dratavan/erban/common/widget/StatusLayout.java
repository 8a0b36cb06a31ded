package com.dratavan.erban.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.erban.R;

/**
 * The container (id status_layout) that the screens' status pages are put in. Its loading_more
 * child tells the state of loading the next page: loading, or failed with a tap to retry.
 */
public class StatusLayout extends FrameLayout {

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showPageLoading() {
        View more = findViewById(R.id.loading_more);
        if (more == null) {
            return;
        }
        more.setVisibility(VISIBLE);
        more.setOnClickListener(null);
        if (more instanceof TextView) {
            ((TextView) more).setText(R.string.loading);
        }
    }

    public void showPageError(int errorCode, OnClickListener retryListener) {
        View more = findViewById(R.id.loading_more);
        if (more == null) {
            return;
        }
        more.setVisibility(VISIBLE);
        more.setOnClickListener(retryListener);
        if (more instanceof TextView) {
            ((TextView) more).setText(errorCode > 0 ? errorCode : R.string.click_or_pull_refresh);
        }
    }
}
