/*
 * Wraps a BaseQuickAdapter item click so that handleItemClick runs only when more than
 * clickIntervalMillis have passed since the last accepted click. Clicks inside that window are
 * dropped, not queued.
 */
package com.dratavan.erban.adapter.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class DebouncedItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    private long lastClickTime;
    private long clickIntervalMillis = 1000;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickIntervalMillis) {
            lastClickTime = currentTime;
            handleItemClick(adapter, view, position);
        }
    }

    protected abstract void handleItemClick(BaseQuickAdapter adapter, View view, int position);
}
