package com.dratavan.erban.ui.widget;

import android.content.Context;

import com.dratavan.erban.miniworld.widget.TabIndicatorAdapter;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import java.util.List;

/**
 * The tab strip of the old user page: TabIndicatorAdapter's titles and line, with the tapped tab
 * handed to an OnTabSelectListener.
 */
public class UserInfoIndicatorAdapter extends TabIndicatorAdapter {

    public interface OnTabSelectListener {
        void onTabSelected(int position);
    }

    public UserInfoIndicatorAdapter(Context context, List<TabInfo> tabs, int bottomMargin) {
        super(context, tabs, bottomMargin);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        setListener(listener == null ? null : listener::onTabSelected);
    }
}
