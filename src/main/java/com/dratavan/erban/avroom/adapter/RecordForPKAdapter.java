/*
 * Binds one row per PK record. convert formats the record's creation time, then calls bindTeam
 * once for the blue side and once for the red. Each call gets that side's view ids and the team
 * that findTeam picks from the record's team list by team number. bindTeam fills up to four member
 * names, the score and a draw, win or loss label taken from the record's result.
 */
package com.dratavan.erban.avroom.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.erban.R;
import com.dratavan.xchat_android_core.room.pk.bean.PKRecordInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamInfo;
import com.dratavan.xchat_android_core.room.pk.bean.PKTeamMember;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 房间PK记录列表：每条记录一行，蓝队（team 1）在左，红队（team 2）在右；
 * 记录的 result 是获胜队伍的 team，0 为平局。
 */
public class RecordForPKAdapter extends BaseQuickAdapter<PKRecordInfo, BaseViewHolder> {

    private static final int TEAM_BLUE = 1;
    private static final int TEAM_RED = 2;

    /**
     * There are four name slots per side, filled in member order, so a team with more than four
     * members shows only its first four.
     */
    private static final int[] BLUE_MEMBER_IDS = {R.id.tv_blue_team_member_1, R.id.tv_blue_team_member_2,
            R.id.tv_blue_team_member_3, R.id.tv_blue_team_member_4};
    private static final int[] RED_MEMBER_IDS = {R.id.tv_red_team_member_1, R.id.tv_red_team_member_2,
            R.id.tv_red_team_member_3, R.id.tv_red_team_member_4};

    private final Context context;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public RecordForPKAdapter(Context context, @Nullable List<PKRecordInfo> data) {
        super(R.layout.item_record_for_pk, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PKRecordInfo item) {
        helper.setText(R.id.tv_time, timeFormat.format(new Date(item.getCreateTime())));
        bindTeam(helper, item, findTeam(item, TEAM_BLUE), TEAM_BLUE, BLUE_MEMBER_IDS,
                R.id.tv_blue_team_score, R.id.tv_blue_team_result);
        bindTeam(helper, item, findTeam(item, TEAM_RED), TEAM_RED, RED_MEMBER_IDS,
                R.id.tv_red_team_score, R.id.tv_red_team_result);
    }

    /**
     * Returns the first non-null team whose team number matches. It returns null when the record
     * has no team list or no such team, and null entries in the list are skipped.
     */
    @Nullable
    private PKTeamInfo findTeam(PKRecordInfo item, int team) {
        if (item.getTeams() == null) {
            return null;
        }
        for (PKTeamInfo teamInfo : item.getTeams()) {
            if (teamInfo != null && teamInfo.getTeam() == team) {
                return teamInfo;
            }
        }
        return null;
    }

    private void bindTeam(BaseViewHolder helper, PKRecordInfo item, @Nullable PKTeamInfo team, int teamId,
                          int[] memberIds, int scoreId, int resultId) {
        List<PKTeamMember> members = team == null ? null : team.getTeamMembers();
        for (int i = 0; i < memberIds.length; i++) {
            // An index past the end of the member list gives null, so a team of two fills slots 1
            // and 2 and hides 3 and 4 with GONE. VISIBLE is set again on each bind because row
            // views are recycled and an earlier record may have hidden a slot.
            PKTeamMember member = members != null && i < members.size() ? members.get(i) : null;
            helper.setText(memberIds[i], member == null ? "" : member.getNick());
            helper.getView(memberIds[i]).setVisibility(member == null ? View.GONE : View.VISIBLE);
        }
        helper.setText(scoreId, team == null ? "0" : String.valueOf(team.getScore()));
        String result;
        // The result is compared with this side's team number. Result 1 makes blue 胜利 and red 失败,
        // result 0 makes both sides 平局, and any other value makes both sides 失败.
        if (item.getResult() == 0) {
            result = "平局";
        } else if (item.getResult() == teamId) {
            result = "胜利";
        } else {
            result = "失败";
        }
        helper.setText(resultId, result);
    }
}
