/*
 * Builds the hall chat's info page in code rather than from a layout. onCreate reads the team id
 * from the intent and looks up that team in the IM SDK with a blocking query. If the team is
 * found, it adds text rows for the name, the member count and the announcement. It then asks the
 * presenter to load the same id, and the presenter answers through the view callbacks below.
 */
package com.dratavan.erban.module_hall.team.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.base.BaseMvpActivity;
import com.dratavan.erban.hall.team.view.TeamInfoShowView;
import com.dratavan.erban.module_hall.team.presenter.TeamInfoShowPresenter;
import com.dratavan.xchat_android_library.base.annotation.BindPresenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;

/**
 * A hall chat's info: its name, member count and announcement, read from the IM team of the
 * chat; a chat the server no longer knows closes the page with the server's message.
 */
@BindPresenter(TeamInfoShowPresenter.class)
public class TeamInfoShowActivity extends BaseMvpActivity<TeamInfoShowView, TeamInfoShowPresenter>
        implements TeamInfoShowView {

    /**
     * Intent key that start writes and onCreate reads; the two must stay the same.
     */
    private static final String EXTRA_TID = "tid";

    /**
     * A null tid is allowed: the page then opens empty and the presenter is never asked to load.
     */
    public static void start(Context context, String tid) {
        Intent intent = new Intent(context, TeamInfoShowActivity.class);
        intent.putExtra(EXTRA_TID, tid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tid = getIntent().getStringExtra(EXTRA_TID);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        // queryTeamBlock returns the team synchronously, or null when it is not known; with null
        // no rows are added, but the presenter load below still runs.
        Team team = tid == null ? null : NIMClient.getService(TeamService.class).queryTeamBlock(tid);
        if (team != null) {
            setTitle(team.getName());
            content.addView(line(team.getName()));
            content.addView(line("群成员：" + team.getMemberCount() + "人"));
            // A team without an announcement shows the label followed by an empty string rather
            // than "null".
            content.addView(line("群公告：" + (team.getAnnouncement() == null ? "" : team.getAnnouncement())));
        }
        // setContentView comes after the rows are added, so the page appears already filled.
        setContentView(content);
        if (getMvpPresenter() != null && tid != null) {
            getMvpPresenter().loadTeamInfo(tid);
        }
    }

    /**
     * Each row is a bare TextView with default styling, stacked by the vertical LinearLayout.
     */
    private TextView line(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        return view;
    }

    @Override
    public void onLoadTeamInfoFail(String errorMsg) {
        // The error text comes from the presenter as is, and the page closes right after the
        // toast.
        toast(errorMsg);
        finish();
    }

    @Override
    public void onUpdatePromptSuccess(boolean prompt) {
        // Only a toast follows the prompt change; nothing on this page shows the prompt state.
        toast(prompt ? "已开启消息提醒" : "已关闭消息提醒");
    }

    @Override
    public void onUpdatePromptFail(String errorMsg) {
        toast(errorMsg);
    }
}
