/*
 * Declares the callbacks for a list of AttentionInfo items: a first load, later loads, and message
 * and error text to show.
 */
package com.dratavan.erban.family.contract;

import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface AttentionView extends Presenter {

    void onAttentionLoaded(List<AttentionInfo> attentions);

    void onMoreAttentionLoaded(List<AttentionInfo> attentions);

    void showMessage(String message);

    void showError(String message);
}
