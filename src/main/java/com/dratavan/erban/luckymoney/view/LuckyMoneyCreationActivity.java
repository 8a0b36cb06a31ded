/*
 * Reads a total amount and a share count, checks both, and asks TeamVM to create the lucky money
 * for the team named by the "account" extra. On success it sends the returned info into the team
 * as a message from the current user and closes. On failure it shows the error and stays open.
 */
package com.dratavan.erban.luckymoney.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.dratavan.erban.R;
import com.dratavan.erban.base.BaseActivity;
import com.dratavan.erban.groupchat.viewmodel.TeamVM;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * Sends a lucky money into a team chat: the total and the number of shares; the server takes the money
 * and answers the lucky money, which goes into the team as a message.
 */
public class LuckyMoneyCreationActivity extends BaseActivity {

    private static final String TYPE_RANDOM = "1";

    private String teamId;
    private EditText etMoney;
    private EditText etCount;

    /**
     * Opened from a team chat's input action; the team is the chat's own ("account" extra).
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LuckyMoneyCreationActivity.class);
        // The calling activity's own intent must hold the "account" extra; it is copied as is, so
        // a missing one arrives here as null.
        intent.putExtra("account", activity.getIntent().getStringExtra("account"));
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_money_creation);
        teamId = getIntent().getStringExtra("account");
        etMoney = findViewById(R.id.et_lucky_money_amount);
        etCount = findViewById(R.id.et_lucky_money_count);
        findViewById(R.id.btn_lucky_money_send).setOnClickListener(v -> send());
    }

    @SuppressLint("CheckResult")
    private void send() {
        String money = etMoney.getText().toString().trim();
        String count = etCount.getText().toString().trim();
        try {
            // The empty checks run first, so parsing never sees an empty string. For example,
            // "0.5" and "3" pass, "0" fails the range check, and "abc", or "2.5" as the count,
            // throws and reaches the catch.
            if (TextUtils.isEmpty(money) || TextUtils.isEmpty(count)
                    || Double.parseDouble(money) <= 0 || Integer.parseInt(count) <= 0) {
                toast(getString(R.string.lucky_money_input_tip));
                return;
            }
        } catch (NumberFormatException e) {
            toast(getString(R.string.lucky_money_input_tip));
            return;
        }
        // The same strings passed the parse above, so parsing them again cannot throw; TYPE_RANDOM
        // is sent as the type.
        new TeamVM().sendLuckyMoney2(teamId, Double.parseDouble(money), Integer.parseInt(count), TYPE_RANDOM)
                .subscribe((info, error) -> {
                    // On error the screen stays open with the inputs kept, so the user can send
                    // again.
                    if (error != null) {
                        toast(error.getMessage());
                        return;
                    }
                    // The message goes out as a team session, with the current uid as a string for
                    // the sender id.
                    IMNetEaseManager.get().sendLuckyMoneyMessage(SessionTypeEnum.Team.getValue(), teamId,
                            String.valueOf(AuthModel.get().getCurrentUid()), info);
                    finish();
                });
    }
}
