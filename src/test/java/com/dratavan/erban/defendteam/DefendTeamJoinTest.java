/*
 * Checks joining and showing defend teams against the server that ServerTest provides, with the
 * app run under Robolectric on a plain Application. Each test sets up a second user as team owner
 * through teamOwner, then joins teams either through the UI or by posting the guard-card gift
 * through join. Pages are driven step by step: started intents are rebuilt into activities,
 * fragments and rows are found through the session helpers, and each asynchronous change is
 * awaited with waitFor before any assertion. The final checks read the server's member, wallet and
 * joined-team data, so they confirm stored state rather than only the screen.
 */
package com.dratavan.erban.defendteam;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.defendteam.adapter.MeJoinedDefendTeamAdapter;
import com.dratavan.erban.defendteam.adapter.TeamMemberAdapter;
import com.dratavan.erban.defendteam.fragment.DefendTeamMeJoinedFragment;
import com.dratavan.erban.defendteam.fragment.DefendTeamMyFragment;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.erban.defendteam.dialog.DefendTeamApplyDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.testserver.DefendTeamHandlers;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On another user's defend team page, applying sends the guard card and the server then counts me in the team; the
 * team pages show the members' ids and the joined team's level.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefendTeamJoinTest extends ServerTest {

    @Test
    public void joinTheirTeam() {
        // owner[0] is the owner's uid and owner[1] is their ticket, as teamOwner returns them.
        String[] owner = teamOwner("13800000052");
        long me = AccountTestSession.logIn(server, "13800000051", "fan");
        // Exactly the card price is credited, so a successful join leaves the balance at zero,
        // which the last wallet check expects.
        server.wallet.credit(me, DefendTeamHandlers.CARD_PRICE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clears whatever MainActivity started during setup, so the next started activity read
        // below is the defend team page's intent.
        shadowOf(main).clearNextStartedActivities();

        DefendTeamActivity.start(main, Long.parseLong(owner[0]));
        Intent open = shadowOf(main).getNextStartedActivity();
        DefendTeamActivity page = Robolectric.buildActivity(DefendTeamActivity.class, open).setup().get();
        TextView nick = page.findViewById(R.id.nickname_text);
        View apply = page.findViewById(R.id.tv_apply_defend);
        // Both conditions are polled because the page fills in after its load returns; the nick
        // idol was set through user/v2/update in teamOwner.
        waitFor(() -> "idol".equals(nick.getText().toString()) && apply.getVisibility() == View.VISIBLE);

        MoneyTestSession.tap(apply);
        // The dialog is a fragment found by its tag, so it is polled for in the fragment manager
        // before the cast below.
        waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("DefendTeamApplyDialog") != null);
        DefendTeamApplyDialog dialog = (DefendTeamApplyDialog)
                page.getSupportFragmentManager().findFragmentByTag("DefendTeamApplyDialog");
        // The dialog's view and its price text come later than the fragment itself; the shown
        // price must equal CARD_PRICE.
        waitFor(() -> dialog.getView() != null && String.valueOf(DefendTeamHandlers.CARD_PRICE)
                .equals(((TextView) dialog.getView().findViewById(R.id.tv_gold_price)).getText().toString()));
        MoneyTestSession.tap(dialog.getView().findViewById(R.id.tv_apply));

        // The apply button hiding marks the end of the join, so the server checks run only after
        // it.
        waitFor(() -> apply.getVisibility() == View.GONE);
        JsonObject team = AccountTestSession.post(server, "guardsteam/myGuardsTeamMainMember", "mainUid", owner[0]);
        // One entry: the fan is the only member of the owner's team.
        assertEquals(1, team.getAsJsonArray("data").size());
        assertEquals(me, team.getAsJsonArray("data").get(0).getAsJsonObject().get("uid").getAsLong());
        // CARD_PRICE was credited and spent on the card, so zero diamonds remain; the wallet value
        // is a Double, hence the tolerance.
        assertEquals(0.0, (Double) server.wallet.walletOf(me).get("diamondNum"), 0.001);
    }

    /**
     * A broadcaster with a team, in another's team too: their team page lists the members with their ids and the joined
     * team with their level and experience, and their user page names their team.
     */
    @Test
    public void theTeamPagesShowIdsLevelsAndTheTeam() {
        String[] idol = teamOwner("13800000053");
        long me = AccountTestSession.logIn(server, "13800000054", "主播");
        // This ticket comes from AuthModel and is used for the broadcaster's own posts below.
        String ticket = AuthModel.get().getTicket();
        // Setting a manifesto is how these tests give a user a team, as teamOwner does for the
        // owner.
        AccountTestSession.post(server, "guardsteam/updateManifesto", "manifesto", "一起守护", "ticket", ticket);
        server.wallet.credit(me, DefendTeamHandlers.CARD_PRICE);
        join(idol[0], ticket);
        // signUp gives {uid, ticket}; the fan is credited and joins the broadcaster's team through
        // the server only, with fan[1] as the sender's ticket.
        String[] fan = AccountTestSession.signUp(server, "13800000055");
        server.wallet.credit(Long.parseLong(fan[0]), DefendTeamHandlers.CARD_PRICE);
        join(String.valueOf(me), fan[1]);

        DefendTeamActivity page = AccountTestSession.open(DefendTeamActivity.class, from -> DefendTeamActivity.start(from, me));
        // shown returns the fragment's view as it appears in the page; the member list is its
        // recycler_view.
        RecyclerView members = RoomTestSession.shown(page, DefendTeamMyFragment.class).findViewById(R.id.recycler_view);
        waitFor(() -> ((TeamMemberAdapter) members.getAdapter()).getData().size() == 1);
        String erbanNo = AccountTestSession.post(server, "user/get", "uid", fan[0]).get("erbanNo").getAsString();
        // The row shows the fan's erbanNo read from user/get with an ID: prefix, not the raw uid.
        assertEquals("ID:" + erbanNo, text(RoomTestSession.row(members, 0).itemView, R.id.tv_id));
        RecyclerView joined = RoomTestSession.shown(page, DefendTeamMeJoinedFragment.class).findViewById(R.id.recycler_view);
        waitFor(() -> ((MeJoinedDefendTeamAdapter) joined.getAdapter()).getData().size() == 1);
        View row = RoomTestSession.row(joined, 0).itemView;
        // No gifts followed the card, so the joined team reads level 1 with 0 of 100 experience.
        assertEquals("LV.1", text(row, R.id.tv_level));
        assertEquals("0/100", text(row, R.id.tv_pb_text));

        UserInfoActivity user = AccountTestSession.open(UserInfoActivity.class, from -> UserInfoActivity.Starter.start(from, me));
        TextView team = user.findViewById(R.id.tv_defend_team_name);
        // The team name is the broadcaster's nick 主播 with 的守护团 after it.
        waitFor(() -> "主播的守护团".contentEquals(team.getText()));
    }

    /** A member wears the badge of a team joined, from their joined list: the row then offers to take it off, and it stays worn. */
    @Test
    public void wearingAJoinedTeamsBadge() {
        String[] idol = teamOwner("13800000056");
        long me = AccountTestSession.logIn(server, "13800000057", "粉丝");
        server.wallet.credit(me, DefendTeamHandlers.CARD_PRICE);
        // The join goes through the server only; the page below just shows its result.
        join(idol[0], AuthModel.get().getTicket());

        DefendTeamActivity page = AccountTestSession.open(DefendTeamActivity.class, from -> DefendTeamActivity.start(from, me));
        TextView joinedTab = page.findViewById(R.id.rb_joined_defend_team);
        // The tab is tapped only once its label has arrived.
        waitFor(() -> "我加入的守护团".contentEquals(joinedTab.getText()));
        MoneyTestSession.tap(joinedTab);
        RecyclerView joined = RoomTestSession.shown(page, DefendTeamMeJoinedFragment.class).findViewById(R.id.recycler_view);
        // layOut forces a layout of the whole window so the joined list has real children; it must
        // hold exactly one row, the joined team.
        waitFor(() -> ChatTestSession.layOut(page.getWindow().getDecorView()) != null && joined.getChildCount() == 1);
        assertEquals("佩戴徽章", text(joined.getChildAt(0), R.id.tv_wear_badge));
        MoneyTestSession.tap(joined.getChildAt(0).findViewById(R.id.tv_wear_badge));

        // The list is laid out again before each read, because the adapter redraws the row after
        // the wear answer.
        waitFor(() -> "取消佩戴".equals(text(ChatTestSession.layOut(joined).getChildAt(0), R.id.tv_wear_badge)));
        JsonObject list = AccountTestSession.post(server, "guardsteam/myJoinGuardsTeamList", "mainUid", String.valueOf(me));
        // The server's isWear flag is set, so the worn badge outlasts the page.
        assertTrue(list.getAsJsonArray("data").get(0).getAsJsonObject().get("isWear").getAsBoolean());
    }

    /** Another user, idol, whose own app opened a defend team (its manifesto 守护我); gives {uid, ticket}. */
    private String[] teamOwner(String phone) {
        // signUp returns {uid, ticket}; the nick and manifesto are set through the server with the
        // owner's ticket.
        String[] owner = AccountTestSession.signUp(server, phone);
        AccountTestSession.post(server, "user/v2/update", "nick", "idol", "ticket", owner[1]);
        AccountTestSession.post(server, "guardsteam/updateManifesto", "manifesto", "守护我", "ticket", owner[1]);
        return owner;
    }

    /** The user's client sends the owner the guard card, which joins the owner's team. */
    private void join(String owner, String ticket) {
        // Sends one guard card with the given ticket; the sender must already hold at least
        // CARD_PRICE.
        AccountTestSession.post(server, "gift/sendV4", "giftId", String.valueOf(DefendTeamHandlers.CARD_GIFT_ID),
                "targetUids", owner, "giftNum", "1", "ticket", ticket);
    }

    /**
     * Reads the text of a view inside a row; fails with a cast or null error if the id is not a
     * TextView in that row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
