/*
 * Runs mission four from the apprentice's side through the real chat screen. After the SDKs are
 * initialised and a test server is started, the master is only signed up while the apprentice logs
 * in and is put in the seeking pool. A mentoring card built from raw JSON then arrives from the
 * master. Opening the private chat with the master must show that card as the only row. Tapping
 * agree must mark it agreed, hide the agree button and leave the server holding this apprentice
 * under this master.
 */
package com.dratavan.tutu.mentoring_relationship.viewholder;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Mission four: the apprentice's private chat with the master gets the "become my apprentice" card; the
 * apprentice agrees on it, the server now holds the two as master and apprentice, and the card shows agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprenticeMissionFourViewHolderTest {

    @Test
    public void apprenticeAgreesOnCardAndRelationshipIsBuilt() {
        XChatApplication.initSdks();
        TestServer server = ChatTestSession.startServer();
        long master = server.auth.signUp("13800002341", "pw-13800002341");
        long apprentice = ChatTestSession.logIn(server, "13800002342");
        server.games.seekMaster(apprentice);
        ChatTestSession.receiveCard(String.valueOf(master), "{\"first\":34,\"second\":349,\"data\":{\"content\":[\"拜师\"],"
                + "\"masterUid\":" + master + ",\"apprenticeUid\":" + apprentice + "}}");

        NimP2PMessageActivity chat = ChatTestSession.open(NimP2PMessageActivity.class,
                from -> NimP2PMessageActivity.start(from, String.valueOf(master)));
        RecyclerView list = chat.findViewById(R.id.messageListView);
        ChatTestSession.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The list is laid out by hand so position 0 has a view, and the row is kept so its labels
        // can be polled after the tap.
        View row = ChatTestSession.layOut(list).getLayoutManager().findViewByPosition(0);
        assertEquals("拜师", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        MoneyTestSession.tap(row.findViewById(R.id.tv_agree));
        TextView state = row.findViewById(R.id.tv_state);
        // The state text changes only after the server answers, so it is polled instead of read at
        // once.
        ChatTestSession.waitFor(() -> "已同意".contentEquals(state.getText()));
        assertEquals(View.GONE, row.findViewById(R.id.tv_agree).getVisibility());
        // The master must now have exactly one apprentice, and it must be this one.
        assertEquals(Collections.singletonList(apprentice), server.games.apprenticesOf(master));
    }
}
