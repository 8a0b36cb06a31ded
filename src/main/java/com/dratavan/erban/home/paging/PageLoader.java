package com.dratavan.erban.home.paging;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Fetches data one page at a time through a PageFetcher, starting at page 1 and moving to the next
 * page only after a fetch succeeds. A loading flag lets one request run at a time; a call made
 * while it is set gets an immediate error instead of a second fetch. nextPage continues from the
 * current page and refresh restarts from page 1.
 */
public class PageLoader<T> {

    /**
     * 按页码获取一页数据
     * @param <T> 页数据类型
     */
    public interface PageFetcher<T> {
        Single<T> fetchPage(int pageIndex);
    }

    /**
     * The page the next request will ask for; it starts at 1 and rises by one on each successful
     * fetch.
     */
    private int pageIndex = 1;
    private PageFetcher<T> fetcher;
    private boolean loading = false;

    public PageLoader(PageFetcher<T> fetcher) {
        this.fetcher = fetcher;
    }

    private Single<T> requestPage(int pageIndex) {
        // The flag is set when requestPage is called, not when the Single is subscribed, and is
        // cleared only by doFinally, so the returned Single has to be subscribed for a later call
        // to proceed.
        if (loading) return Single.error(new Throwable("正在加载中..."));
        loading = true;
        return fetcher.fetchPage(pageIndex)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(new Consumer<T>() {
                @Override
                public void accept(T t) throws Exception {
                    // Example: pageIndex 1, nextPage succeeds and pageIndex becomes 2; a failed
                    // fetch leaves it at 1, so the next call asks for the same page again.
                    PageLoader.this.pageIndex++;
                }
            })
            .doFinally(new Action() {
                // 请求结束后解除加载状态
                @Override
                public void run() throws Exception {
                    // Runs when the request ends, so loading clears whether it succeeded or
                    // failed; the page index moves on only after a success.
                    loading = false;
                }
            });
    }

    public boolean isLoading() {
        return loading;
    }

    public Single<T> nextPage() {
        return requestPage(pageIndex);
    }

    public Single<T> refresh() {
        // The index is reset even when a request is already running; the call then errors, but the
        // next successful fetch still starts from page 1.
        pageIndex = 1;
        return requestPage(pageIndex);
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }
}
