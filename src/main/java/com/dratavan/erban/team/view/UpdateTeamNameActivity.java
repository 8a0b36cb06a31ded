/*
 * Edits a team name. init sets the title, reads the team id and adds a save text action to the
 * title bar. save trims the input and refuses an empty name with a toast. Otherwise it sends the
 * name through TeamVM, finishing on success and showing the error as a toast on failure.
 */
package com.dratavan.erban.team.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseBindingActivity;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.databinding.ActivityUpdateTeamNameBinding;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.xchat_android_library.annotation.ViewLayout;

/**
 * Renames a team (its owner and managers open it from the team's settings); saving sends the new name
 * and closes the screen.
 */
@ViewLayout(R.layout.activity_update_team_name)
public class UpdateTeamNameActivity extends BaseBindingActivity<ActivityUpdateTeamNameBinding> {

    private String teamId;

    public static void start(Context context, String teamId) {
        Intent intent = new Intent(context, UpdateTeamNameActivity.class);
        intent.putExtra("EXTRA_TEAM_ID", teamId);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        initTitleBar(getString(R.string.text_update_team_name));
        // Read once here and used by every save; it is null if the intent carries no such extra.
        teamId = getIntent().getStringExtra("EXTRA_TEAM_ID");
        mBinding.titleBar.addAction(new TitleBar.TextAction(getString(R.string.text_save)) {
            @Override
            public void performAction(View view) {
                save();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void save() {
        // Trimmed first, so a name made only of spaces counts as empty and is not sent.
        String name = mBinding.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入内容");
            return;
        }
        // Each tap sends its own request, and after a failure the screen stays open for another
        // try.
        new TeamVM().updateTeamName2(teamId, name).subscribe((teamInfo, throwable) -> {
            if (throwable != null) {
                toast(throwable.getMessage());
            } else {
                toast("修改成功");
                finish();
            }
        });
    }
}
