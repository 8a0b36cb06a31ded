/*
 * The patriarch invites a followed user from the family home's more menu. The first menu entry
 * starts the friend picker, and the picker's following list supplies the user. After a pick and a
 * confirm, the invite is checked against the server's invite list for the family. The fans/like
 * post makes the patriarch follow the friend, so that list holds exactly one user. The second test
 * recreates the picker before the pick, to check the invite still goes through after a
 * configuration change. moreAction finds the more icon by the drawable stored in its
 * TitleBar.ImageAction tag.
 */
package com.dratavan.erban.family.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.family.view.fragment.FamilyAttentionFragment;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The patriarch picks a user they follow from the family menu's friend picker and invites them into the family. */
@RunWith(RobolectricTestRunner.class)
public class FamilySelectFriendActivityTest extends ServerTest {

    @Test
    public void patriarchInvitesAFollowedUser() {
        long me = AccountTestSession.logIn(server, "13800002351", "族长小吴");
        String[] friend = AccountTestSession.signUp(server, "13800002352");
        AccountTestSession.post(server, "user/v2/update", "nick", "小红", "ticket", friend[1]);
        // This post follows the friend with the current session's ticket.
        AccountTestSession.post(server, "fans/like", "uid", String.valueOf(me), "likedUid", friend[0], "type", "1",
                "ticket", AuthModel.get().getTicket());
        server.games.addFamily("F5", "晨星家族", me);

        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F5"));
        // The more action is polled for until it appears in the title bar.
        GamesTestSession.waitFor(() -> moreAction(home) != null);
        moreAction(home).performClick();
        // tv_menu1, an entry of the menu dialog, starts the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu1).performClick();

        FamilySelectFriendActivity picker = Robolectric.buildActivity(FamilySelectFriendActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The following list is expected at index 1 of the picker's fragments. The class check
        // below fails if that order changes.
        Fragment following = picker.getSupportFragmentManager().getFragments().get(1);
        assertEquals(FamilyAttentionFragment.class, following.getClass());
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) following.getView().findViewById(R.id.user_live_recyclerView)).getAdapter();
        GamesTestSession.waitFor(() -> list.getData().size() == 1);
        // The listener is called with a null view and position 0, the only row.
        list.getOnItemClickListener().onItemClick(list, null, 0);
        // The confirm dialog's message is the friend's nick.
        assertEquals("小红", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        // The button with this id in the confirm dialog sends the invite.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contact_service).performClick();

        GamesTestSession.waitFor(() -> "邀请成功.".equals(ShadowToast.getTextOfLatestToast()));
        // The server holds exactly one invite, for the friend's id.
        assertEquals(Collections.singletonList(Long.parseLong(friend[0])), server.games.familyInvites("F5"));
    }

    /** The picker recreated on a turn of the phone still hands the pick to the family page, which invites the user. */
    @Test
    public void aPickAfterTurningThePhoneStillInvites() {
        long me = AccountTestSession.logIn(server, "13800002353", "族长小吴");
        String[] friend = AccountTestSession.signUp(server, "13800002354");
        AccountTestSession.post(server, "fans/like", "uid", String.valueOf(me), "likedUid", friend[0], "type", "1",
                "ticket", AuthModel.get().getTicket());
        server.games.addFamily("F6", "晨星家族", me);
        FamilyHomeActivity home = AccountTestSession.open(FamilyHomeActivity.class, from -> FamilyHomeActivity.start(from, "F6"));
        GamesTestSession.waitFor(() -> moreAction(home) != null);
        moreAction(home).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu1).performClick();

        ActivityController<FamilySelectFriendActivity> picker = Robolectric.buildActivity(FamilySelectFriendActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        // recreate destroys and rebuilds the picker as a configuration change would. The fragments
        // are then found by type, not by index.
        picker.recreate();
        Fragment following = null;
        // The loop keeps the last FamilyAttentionFragment it finds. If there is none, following
        // stays null and the next line throws.
        for (Fragment f : picker.get().getSupportFragmentManager().getFragments()) if (f instanceof FamilyAttentionFragment) following = f;
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) following.getView().findViewById(R.id.user_live_recyclerView)).getAdapter();
        GamesTestSession.waitFor(() -> list.getData().size() == 1);
        list.getOnItemClickListener().onItemClick(list, null, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_contact_service).performClick();

        // This test checks no toast. It polls for the invite to appear on the server.
        GamesTestSession.waitFor(() -> !server.games.familyInvites("F6").isEmpty());
        assertEquals(Collections.singletonList(Long.parseLong(friend[0])), server.games.familyInvites("F6"));
    }

    /** The family home's "more" action in its title bar. */
    private static View moreAction(Activity home) {
        ViewGroup bar = home.findViewById(R.id.title_bar);
        return find(bar);
    }

    /**
     * This is a depth-first search that returns the first view whose ImageAction tag has the more
     * drawable, or null if none does. When a subtree matches, it is searched a second time to
     * return the hit.
     */
    private static View find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v.getTag() instanceof TitleBar.ImageAction && ((TitleBar.ImageAction) v.getTag()).getDrawable() == R.drawable.ic_family_more) return v;
            if (v instanceof ViewGroup && find((ViewGroup) v) != null) return find((ViewGroup) v);
        }
        return null;
    }
}
