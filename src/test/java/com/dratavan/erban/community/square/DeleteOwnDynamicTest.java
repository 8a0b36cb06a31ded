/*
 * Signs up an account, publishes a dynamic as it, keeps that session and opens the square. The
 * dynamic's more button leads through a menu row and a confirm dialog to deletion. Afterwards the
 * server and the fragment's adapter must both be empty and no row must remain. Two static helpers
 * are shared with other tests: layout sizes a list so its rows exist, and click presses a dialog's
 * row by its text.
 */
package com.dratavan.erban.community.square;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.community.CommunityServerTest;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The square's list: the user deletes their own dynamic through its "more" menu, and it leaves the list and the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteOwnDynamicTest extends CommunityServerTest {

    @Test
    public void deletesOwnDynamic() {
        String[] me = AccountTestSession.signUp(server, "13900000101");
        CommunityTestSession.publishAs(server, me[1], Long.parseLong(me[0]), "要删掉的动态", 0);
        AccountTestSession.keep(me);

        SquareDynamicFragment fragment = CommunityTestSession.square();
        RecyclerView list = fragment.getView().findViewById(com.xuanyi.accompany.R.id.recycler_view);
        CommunityTestSession.waitFor(() -> layout(list).findViewById(R.id.iv_more) != null);

        list.findViewById(R.id.iv_more).performClick();
        click(ShadowDialog.getLatestDialog(), "删除");
        // The confirm is a second dialog, so getLatestDialog now returns it rather than the menu.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除后不可恢复，确定删除该动态吗?",
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // button1 is the dialog's positive button.
        confirm.findViewById(android.R.id.button1).performClick();

        // Both conditions are polled together because the server delete and the adapter removal
        // each finish asynchronously.
        CommunityTestSession.waitFor(() -> server.community.dynamics().isEmpty()
                && fragment.adapter.getData().isEmpty());
        assertNull(layout(list).findViewById(R.id.iv_more));
    }

    /**
     * Measures with EXACTLY specs and lays out at the same 1080 by 4000 box, so the RecyclerView
     * binds and attaches its rows. It returns the list so callers can chain findViewById.
     */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Clicks the row of the dialog that shows the text. */
    public static void click(Dialog dialog, String text) {
        View row = CommunityTestSession.find(dialog.getWindow().getDecorView(), text);
        // The AssertionError makes a missing row fail the test with the looked-for text in its
        // message.
        if (row == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        row.performClick();
    }
}
