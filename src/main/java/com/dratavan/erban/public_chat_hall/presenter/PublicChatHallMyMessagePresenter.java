/*
 * Loads one page of public chat hall message history for a MyMessageView, taking messages the user
 * sent when the category is 1 and messages that mention the user for any other category.
 * loadHistoryMessages picks the source Single, ties it to the view lifecycle and hands the result
 * or the error to onHistoryResult. onHistoryResult either shows the messages with their page
 * number or shows a load error text.
 */
package com.dratavan.erban.public_chat_hall.presenter;

import android.annotation.SuppressLint;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.erban.base.BaseMvpPresenter;
import com.dratavan.erban.chathall.view.MyMessageView;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.public_chat_hall.model.PublicChatHallModel;

import java.util.List;

import io.reactivex.Single;

public class PublicChatHallMyMessagePresenter extends BaseMvpPresenter<MyMessageView> {

    /**
     * An error wins over any result. A failed ServiceResult shows its code joined directly to its
     * message, so code 500 with message "busy" shows "500busy".
     */
    private void onHistoryResult(int page, ServiceResult<List<ChatRoomMessage>> result, Throwable error) throws Exception {
        if (error == null) {
            if (result != null) {
                if (result.isSuccess()) {
                   // 获取历史消息成功
                    getMvpView().showHistoryMessages(result.getData(), page);
                } else {
                    getMvpView().showLoadError(result.getCode() + result.getMessage());
                }
            } else {
                getMvpView().showLoadError("nothing is responded");
            }
        } else {

            getMvpView().showLoadError(error.getMessage());
        }
    }

    @SuppressLint("CheckResult")
    public void loadHistoryMessages(int msgCategory, int nextPage) {
        Single<ServiceResult<List<ChatRoomMessage>>> single;
        if (msgCategory == 1) {
            single = PublicChatHallModel.get().getSentHistoryMessage(nextPage);
        } else {// 我收到的消息
            single = PublicChatHallModel.get().getAitMeHistoryMessage(nextPage);
        }
        // bindToLifecycle ends the request with the view. nextPage is passed through so the view
        // knows which page the messages belong to.
        single.compose(bindToLifecycle()).subscribe((result, throwable) -> onHistoryResult(nextPage, result, throwable));
    }
}
