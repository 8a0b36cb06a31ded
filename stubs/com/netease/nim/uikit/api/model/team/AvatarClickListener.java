// Stand-in for the NetEase IM UI kit: told when an avatar in a session's message list is tapped.
package com.netease.nim.uikit.api.model.team;

public interface AvatarClickListener {
    void avatarClick(String account);
}
