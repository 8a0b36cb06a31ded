// Stand-in for the NetEase IM UI kit: marks a team's recent contact when a received team message
// mentions (@) the user, so the recent list can show "[有人@你]" until the session is read.
package com.netease.nim.uikit.business.recent;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MemberPushOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TeamMemberAitHelper {
    private static final String KEY_AIT = "ait";
    private static boolean observing;

    public static String getAitAlertString(String content) {
        return "[有人@你] " + content;
    }

    public static boolean hasAitExtension(RecentContact recent) {
        Map<String, Object> extension = recent == null ? null : recent.getExtension();
        return extension != null && Boolean.TRUE.equals(extension.get(KEY_AIT));
    }

    public static void clearRecentContactAited(RecentContact recent) {
        Map<String, Object> extension = recent.getExtension();
        if (extension != null && extension.remove(KEY_AIT) != null) {
            recent.setExtension(extension);
            NIMClient.getService(MsgService.class).updateRecent(recent);
        }
    }

    /** A team message mentions the user when its forced push goes to everyone or names the user. */
    public static boolean isAitMessage(IMMessage message) {
        MemberPushOption option = message.getMemberPushOption();
        String me = NimUIKitImpl.getAccount();
        return message.getSessionType() == SessionTypeEnum.Team && option != null && option.isForcePush()
                && (option.getForcePushList() == null || (me != null && option.getForcePushList().contains(me)));
    }

    public static synchronized void observeAitMessages() {
        if (observing) {
            return;
        }
        observing = true;
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage((Observer<List<IMMessage>>) messages -> {
            for (IMMessage message : messages) {
                if (!isAitMessage(message)) {
                    continue;
                }
                RecentContact recent = NIMClient.getService(MsgService.class)
                        .queryRecentContact(message.getSessionId(), SessionTypeEnum.Team);
                if (recent != null && !hasAitExtension(recent)) {
                    Map<String, Object> extension = recent.getExtension() == null ? new HashMap<>() : recent.getExtension();
                    extension.put(KEY_AIT, true);
                    recent.setExtension(extension);
                    NIMClient.getService(MsgService.class).updateRecent(recent);
                }
            }
        }, true);
    }
}
