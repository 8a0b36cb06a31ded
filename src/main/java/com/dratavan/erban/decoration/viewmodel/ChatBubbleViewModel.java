/*
 * Supplies the base list view model with chat bubbles fetched page by page through HeadwearModel,
 * and adds a call that applies a bubble by id.
 */
package com.dratavan.erban.decoration.viewmodel;

import com.dratavan.erban.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.bean.ChatBubbleInfo;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;

import io.reactivex.Single;

import java.util.List;

public class ChatBubbleViewModel extends BaseListViewModel<ChatBubbleInfo> {

    public Single<String> useChatBubble(String id) {
        return HeadwearModel.get().userChatBubble(id);
    }

    @Override
    public Single<ServiceResult<List<ChatBubbleInfo>>> getSingle() {
        // The paging state is read from the base class fields.
        return HeadwearModel.get().getChatBubbleInfoList(page, pageSize);
    }
}
