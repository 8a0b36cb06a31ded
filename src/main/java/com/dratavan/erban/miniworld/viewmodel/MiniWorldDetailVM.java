/*
 * Wraps one world detail and answers the page's questions from it. The viewer's role comes from
 * comparing the owner uid with the logged-in uid, the header and notice are plain field reads, and
 * member avatars are picked from the list without risking an out-of-range read. Every getter reads
 * the detail at call time, so the object keeps no other state.
 */
package com.dratavan.erban.miniworld.viewmodel;

import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.miniworld.bean.MiniWorldDetailInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * What a world's page shows, read from its detail: the viewer's role in it (0 its originator,
 * 1 a member, 2 a stranger), the header, the members' avatars and the notice.
 */
public class MiniWorldDetailVM {

    private final MiniWorldDetailInfo info;

    public MiniWorldDetailVM(MiniWorldDetailInfo info) {
        this.info = info;
    }

    public int getRole() {
        // The owner check comes first, so an owner whom the detail also marks as in the world
        // still gets 0.
        if (info.getOwnerUid() == AuthModel.get().getCurrentUid()) return 0;
        return info.isInWorld() ? 1 : 2;
    }

    public boolean isAdmin() {
        return info.getCurrentMember() != null && info.getCurrentMember().isAdmin();
    }

    public boolean hasChatRoom() {
        return info.getTid() != null && !info.getTid().isEmpty();
    }

    public String getTeamId() {
        return info.getTid();
    }

    public String getCoverUrl() {
        return info.getIcon();
    }

    public String getName() {
        return info.getName();
    }

    public String getDescription() {
        return info.getDescription();
    }

    public long getMemberCount() {
        return info.getMemberNum();
    }

    public String getOwnerAvatar() {
        return info.getOwnerAvatar();
    }

    public String getMemberAvatar1() {
        return memberAvatar(0);
    }

    public String getMemberAvatar2() {
        return memberAvatar(1);
    }

    private String memberAvatar(int index) {
        List<String> avatars = info.getMemberAvatars();
        // Gives null rather than throwing when the list is absent or too short: with one avatar,
        // index 0 returns it and index 1 returns null.
        return avatars != null && avatars.size() > index ? avatars.get(index) : null;
    }

    public int getOnlineNum() {
        return info.getOnlineNum();
    }

    public String getNotice() {
        return info.getNotice();
    }

    public String getNoticeTime() {
        // A time of zero or below means there is no notice time and gives an empty string;
        // otherwise the value is read as epoch milliseconds.
        if (info.getNoticeTime() <= 0) return "";
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.getNoticeTime()));
    }

    public long getOriginatorUid() {
        return info.getOwnerUid();
    }

    public String getOriginatorAvatar() {
        return info.getOwnerAvatar();
    }

    public String getOriginatorNick() {
        return info.getOwnerNick();
    }

    /** The originator's gender mark beside the nick (1 male, else female). */
    public int getOriginatorLevelIcon() {
        return info.getOwnerGender() == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female;
    }
}
