/*
 * Callbacks through which RadishRankingPresenter delivers ranking results: refresh success or
 * failure, load-more success, and the end of data.
 */
package com.dratavan.erban.treasure_box.radish;

import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface RadishRankingView extends Presenter {

    void onRefreshSuccess(BoxRankingInfo result);

    void onRefreshError(String error);

    /**
     * 无数据可加载
     */
    void onNoMoreData(String desc);

    void onLoadMoreSuccess(BoxRankingInfo boxRankingInfo);
}
