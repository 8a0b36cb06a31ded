package com.dratavan.erban.defendteam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.DemoCache;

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
        long me = MoneyTestSession.logIn(server, "13800000661");
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "guardsteam/updateManifesto", "manifesto", "守护我", "ticket", ticket);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DefendTeamActivity.start(host, me);
        DefendTeamActivity team = Robolectric.buildActivity(DefendTeamActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        MoneyTestSession.waitFor(() -> team.findViewById(R.id.manifesto_view) != null
                && "守护我".equals(((TextView) team.findViewById(R.id.manifesto_view)).getText().toString()));
        team.findViewById(R.id.edit_desc_view).performClick();
        Intent edit = shadowOf(team).getNextStartedActivity();

        DefendTeamEditDescActivity page = Robolectric.buildActivity(DefendTeamEditDescActivity.class, edit).setup().get();
        EditText desc = page.findViewById(R.id.edit_desc);
        assertEquals("守护我", desc.getText().toString());
        desc.setText("一起守护星光");
        page.findViewById(R.id.save_text).performClick();

        MoneyTestSession.waitFor(page::isFinishing);
        assertEquals("保存宣言成功", ShadowToast.getTextOfLatestToast());
        assertEquals("一起守护星光", AccountTestSession.post(server, "guardsteam/myGuardsTeamMain", "mainUid", String.valueOf(me),
                "ticket", ticket).getAsJsonObject("guardsTeamOwnerInfoDto").get("manifesto").getAsString());
    }

    /** An empty manifesto is not sent. */
    @Test
    public void anEmptyManifestoIsRefused() {
        TestServer server = MoneyTestSession.startServer();
        long me = MoneyTestSession.logIn(server, "13800000662");
        String ticket = DemoCache.readTicketInfo().getTickets().get(0).getTicket();
        AccountTestSession.post(server, "guardsteam/updateManifesto", "manifesto", "守护我", "ticket", ticket);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DefendTeamEditDescActivity.Companion.start(host, "守护我");
        DefendTeamEditDescActivity page = Robolectric.buildActivity(DefendTeamEditDescActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) page.findViewById(R.id.edit_desc)).setText("");
        page.findViewById(R.id.save_text).performClick();

        assertEquals("请输入您的宣言", ShadowToast.getTextOfLatestToast());
        assertEquals("守护我", AccountTestSession.post(server, "guardsteam/myGuardsTeamMain", "mainUid", String.valueOf(me),
                "ticket", ticket).getAsJsonObject("guardsTeamOwnerInfoDto").get("manifesto").getAsString());
    }
}
