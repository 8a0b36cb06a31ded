package com.dratavan.erban.audio.view;

import com.dratavan.xchat_android_core.audio.bean.UserVoiceInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The my-voice screen: the list of my recorded voices, or the empty state that asks to record one.
 */
public interface MyVoiceView extends Presenter {
    void showVoiceList(List<UserVoiceInfo> data);

    void showLoading();

    void dismissLoading();

    void showNoData();
}
