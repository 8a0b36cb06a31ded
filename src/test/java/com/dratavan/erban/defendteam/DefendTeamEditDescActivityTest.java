/*
 * Drives the team manifesto editor against an in-process test server under Robolectric. Each test
 * starts the server, logs a user in and seeds the manifesto 守护我 through the server's update
 * endpoint before any page opens. The first test reaches the editor the way the app does, from the
 * team page's edit button. The second opens the editor directly with the old text. Both read the
 * manifesto back from the server's team-main endpoint with the same ticket, so each check is on
 * stored state rather than on the screen.
 */
package com.dratavan.erban.defendteam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The owner edits the team's manifesto from the own team page; the new one is saved and shows on the team page. */
@RunWith(RobolectricTestRunner.class)
public class DefendTeamEditDescActivityTest {

    @Test
    public void theOwnerRewritesTheManifesto() {
        TestServer server = MoneyTestSession.startServer();
        // The helper must run after startServer, because it logs in against that server and reads
        // the ticket that the log-in stored in DemoCache.
        String ticket = logInWithManifesto(server, "13800000661");
        // Read after the log-in, so it is the uid of the user just logged in; the team page and
        // the server query both key on it.
        long me = AuthModel.get().getCurrentUid();

        DefendTeamActivity team = AccountTestSession.open(DefendTeamActivity.class, host -> DefendTeamActivity.start(host, me));
        // The view may not exist yet and its text fills in after the page's load, so both the null
        // check and the text are polled.
        MoneyTestSession.waitFor(() -> team.findViewById(R.id.manifesto_view) != null
                && "守护我".equals(((TextView) team.findViewById(R.id.manifesto_view)).getText().toString()));
        MoneyTestSession.tap(team.findViewById(R.id.edit_desc_view));
        // Robolectric records started activities instead of launching them, so the intent the edit
        // button fired is taken here and built into the editor below with exactly the extras the
        // team page put in.
        Intent edit = shadowOf(team).getNextStartedActivity();

        DefendTeamEditDescActivity page = Robolectric.buildActivity(DefendTeamEditDescActivity.class, edit).setup().get();
        EditText desc = page.findViewById(R.id.edit_desc);
        // The editor is prefilled from that intent, which shows the current manifesto travelled
        // with it.
        assertEquals("守护我", desc.getText().toString());
        desc.setText("一起守护星光");
        MoneyTestSession.tap(page.findViewById(R.id.save_text));

        // Waiting for the editor to finish lets the save complete before the toast and the stored
        // manifesto are checked.
        MoneyTestSession.waitFor(page::isFinishing);
        assertEquals("保存宣言成功", ShadowToast.getTextOfLatestToast());
        assertEquals("一起守护星光", AccountTestSession.post(server, "guardsteam/myGuardsTeamMain", "mainUid", String.valueOf(me),
                "ticket", ticket).getAsJsonObject("guardsTeamOwnerInfoDto").get("manifesto").getAsString());
    }

    /** An empty manifesto is not sent. */
    @Test
    public void anEmptyManifestoIsRefused() {
        TestServer server = MoneyTestSession.startServer();
        String ticket = logInWithManifesto(server, "13800000662");
        long me = AuthModel.get().getCurrentUid();

        // Opened straight through the Kotlin companion starter with the old text, without the team
        // page in between.
        DefendTeamEditDescActivity page = AccountTestSession.open(DefendTeamEditDescActivity.class,
                host -> DefendTeamEditDescActivity.Companion.start(host, "守护我"));
        ((EditText) page.findViewById(R.id.edit_desc)).setText("");
        // The toast is asserted right after this click with no wait, so the refusal has to happen
        // on the click itself.
        page.findViewById(R.id.save_text).performClick();

        assertEquals("请输入您的宣言", ShadowToast.getTextOfLatestToast());
        // The stored manifesto is still the seeded one, so the empty text never reached the
        // server.
        assertEquals("守护我", AccountTestSession.post(server, "guardsteam/myGuardsTeamMain", "mainUid", String.valueOf(me),
                "ticket", ticket).getAsJsonObject("guardsTeamOwnerInfoDto").get("manifesto").getAsString());
    }

    /** I log in; my team's manifesto on the server is 守护我; gives my ticket. */
    private static String logInWithManifesto(TestServer server, String phone) {
        MoneyTestSession.logIn(server, phone);
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        // Seeding goes to the server with the user's own ticket, so the manifesto exists before
        // any page loads it.
        AccountTestSession.post(server, "guardsteam/updateManifesto", "manifesto", "守护我", "ticket", ticket);
        return ticket;
    }
}
