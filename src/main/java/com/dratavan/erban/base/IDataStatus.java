package com.dratavan.erban.base;

import android.view.View;

/**
 * Status pages a screen can show in its status_layout: loading, no data, reload, network error,
 * and the load-more states of a StatusLayout.
 */
public interface IDataStatus {

    View.OnClickListener getLoadListener();

    View.OnClickListener getLoadMoreListener();

    View.OnClickListener getNoMobileLiveDataListener();

    void showLoading();

    void showLoading(View view);

    void showLoading(int src, int tipId);

    void showLoading(View view, int src, int tipId);

    void showReload();

    void showReload(int drawableId, int hintId);

    void showReload(View view, int drawableId, int hintId);

    void showNoData();

    void showNoData(CharSequence reason);

    void showNoData(int srcId, CharSequence hint);

    void showNoData(View view, int srcId, CharSequence hint);

    void showNetworkErr();

    void showNoLogin();

    void showPageError(int errorCode);

    void showPageError(View rootView, int errorCode);

    void showPageLoading();

    void hideStatus();
}
