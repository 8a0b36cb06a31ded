/*
 * Callbacks a ranking screen implements so a presenter can show a first page, append further
 * pages, signal the end of the list or report an error.
 */
package com.dratavan.erban.treasure_box.module;

import com.dratavan.xchat_android_core.room.treasure_box.bean.BoxRankingInfo;
import com.dratavan.xchat_android_library.base.Presenter;

public interface BoxRankingView extends Presenter {
    void showRanking(BoxRankingInfo ranking);

    void appendRanking(BoxRankingInfo ranking);

    void showNoMoreData(String desc);

    void showRankingError(String message);

}
