package com.dratavan.erban.defendteam;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.defendteam.dialog.DefendTeamApplyDialog;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.testserver.DefendTeamHandlers;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On another user's defend team page, applying sends the guard card and the server then counts me in the team. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefendTeamJoinTest extends ServerTest {

    @Test
    public void joinTheirTeam() {
        String[] owner = AccountTestSession.signUp(server, "13800000052");
        AccountTestSession.post(server, "user/v2/update", "nick", "idol", "ticket", owner[1]);
        AccountTestSession.post(server, "guardsteam/updateManifesto", "manifesto", "守护我", "ticket", owner[1]);
        long me = AccountTestSession.logIn(server, "13800000051", "fan");
        server.wallet.credit(me, DefendTeamHandlers.CARD_PRICE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();

        DefendTeamActivity.start(main, Long.parseLong(owner[0]));
        Intent open = shadowOf(main).getNextStartedActivity();
        DefendTeamActivity page = Robolectric.buildActivity(DefendTeamActivity.class, open).setup().get();
        TextView nick = page.findViewById(R.id.nickname_text);
        View apply = page.findViewById(R.id.tv_apply_defend);
        waitFor(() -> "idol".equals(nick.getText().toString()) && apply.getVisibility() == View.VISIBLE);

        apply.performClick();
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("DefendTeamApplyDialog") != null);
        DefendTeamApplyDialog dialog = (DefendTeamApplyDialog)
                page.getSupportFragmentManager().findFragmentByTag("DefendTeamApplyDialog");
        waitFor(() -> dialog.getView() != null && String.valueOf(DefendTeamHandlers.CARD_PRICE)
                .equals(((TextView) dialog.getView().findViewById(R.id.tv_gold_price)).getText().toString()));
        dialog.getView().findViewById(R.id.tv_apply).performClick();

        waitFor(() -> apply.getVisibility() == View.GONE);
        JsonObject team = AccountTestSession.post(server, "guardsteam/myGuardsTeamMainMember", "mainUid", owner[0]);
        assertEquals(1, team.getAsJsonArray("data").size());
        assertEquals(me, team.getAsJsonArray("data").get(0).getAsJsonObject().get("uid").getAsLong());
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0.001);
    }
}
