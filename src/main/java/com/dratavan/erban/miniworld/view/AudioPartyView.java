/*
 * Callbacks a presenter uses to drive the audio party screen of a mini world. They show the party
 * list and world detail, open dialogs for inviting friends, closing and group-chat joining, open a
 * group chat by team id, and report joining or exiting the world.
 */
package com.dratavan.erban.miniworld.view;

import androidx.annotation.NonNull;

import com.dratavan.erban.miniworld.viewmodel.MiniWorldDetailVM;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_library.base.Presenter;

import java.util.List;

public interface AudioPartyView extends Presenter {

    void showParties(List<AudioPartyInfo> audioPartyInfos);

    void dismissOpenDialog();

    void showInviteFriendsDialog();

    void closePage();

    void onWorldExited();

    void showPartyMessage(String message);

    void openGroupChat(String teamId);

    void showClosingDialog(String message);

    void confirmJoinGroupChat(String groupChatName);

    void onWorldJoined(String worldId);

    void showGroupChatFull(String groupChatName, String message);

    void showWorldDetail(@NonNull MiniWorldDetailVM detailVM);
}
