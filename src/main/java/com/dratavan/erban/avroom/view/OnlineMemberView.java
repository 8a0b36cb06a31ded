package com.dratavan.erban.avroom.view;

import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

/**
 * The room's online user list, given each loaded page of members or the failed page's message.
 */
public interface OnlineMemberView extends Presenter {

    void onOnlineMembersLoaded(List<OnlineChatMember> members, int pageNum);

    void onOnlineMembersFailed(String message, int pageNum);
}
