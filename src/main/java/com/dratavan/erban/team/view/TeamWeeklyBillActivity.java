/*
 * Lists a team's transaction records. It reads the team id from the intent that start built and
 * asks TeamVM for page 1. It then puts the records into the adapter, or shows the error message as
 * a toast.
 */
package com.dratavan.erban.team.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.erban.team.adapter.TeamWeeklyBillAdapter;

/**
 * A team's statistics: the records of its money (who, what for, how much, when), as the server pages them.
 */
public class TeamWeeklyBillActivity extends BaseActivity {

    private TeamWeeklyBillAdapter adapter;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, TeamWeeklyBillActivity.class);
        // onCreate reads back this same literal key, so both must change together.
        intent.putExtra("EXTRA_TEAM_ID", teamId);
        context.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_weekly_bill);
        initTitleBar(getString(R.string.text_team_statistics));
        RecyclerView recyclerView = findViewById(R.id.rv_team_bill);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TeamWeeklyBillAdapter(this);
        recyclerView.setAdapter(adapter);
        // Only page 1 is requested and setNewData replaces the list, so the screen shows that page
        // alone.
        new TeamVM().queryTransactionRecords(getIntent().getStringExtra("EXTRA_TEAM_ID"), 1)
                .subscribe((info, throwable) -> {
                    // The callback gets either a result or an error. throwable is checked first
                    // because info is null on error.
                    if (throwable != null) {
                        toast(throwable.getMessage());
                    } else {
                        adapter.setNewData(info.getRecordList());
                    }
                });
    }
}
