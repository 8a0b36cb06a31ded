/*
 * Callbacks for a mini world member list: full and appended member pages, the member count, a
 * removal result, and separate error messages for removing a member, leaving the world and loading
 * the list.
 */
package com.dratavan.erban.miniworld.view;

import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldMemberListMemberInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface MiniWorldMemberView extends Presenter {

    void appendMembers(List<MiniWorldMemberListMemberInfo> memberList);

    void showMembers(List<MiniWorldMemberListMemberInfo> memberList);

    void showMemberPage(List<MiniWorldMemberListMemberInfo> memberList);

    void onMemberRemoved();

    void showMemberMessage(String message);

    void setMemberCount(int memberCount);

    void showRemoveError(String error);

    void showLeaveError(String error);

    void showLoadError(String error);
}
