/*
 * Both tests log in against the server from ServerTest and put prizes in the pool before building
 * the box screen. The screen is then read through its data binding. The menu helper opens the
 * more-menu, taps an entry and returns the list of the dialog shown. The rows helper waits for
 * that list to reach a count and reads each row as its name joined to its detail.
 */
package com.dratavan.erban.treasure_box.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.databinding.ActivityTreasureBoxBinding;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.treasure_box.widget.dialog.BoxRecordDialog;
import com.dratavan.erban.treasure_box.widget.dialog.BoxRuleDialog;
import com.dratavan.erban.ui.login.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The treasure box's more-menu: 记录 lists the user's own draws, newest first; 规则 lists the pool's prizes, their worth and their chances. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TreasureBoxActivityTest extends ServerTest {

    @Test
    public void theRecordsShowMyDraws() {
        long uid = GamesTestSession.logIn(server, "13800000161");
        // Two keys allow exactly two single draws below.
        server.games.giveKeys(uid, 2);
        server.games.addPrize("流星", 3);
        server.games.addPrize("萝卜", 1);
        TreasureBoxActivity box = Robolectric.buildActivity(TreasureBoxActivity.class).setup().get();
        ActivityTreasureBoxBinding binding = binding(box);
        // Each tap spends one key; waiting for the label to drop (x2, then x1, then x0) makes sure
        // each draw has finished before the next one starts.
        GamesTestSession.waitFor(() -> "秘钥 x2".contentEquals(binding.tvContinuousOpen.getText()));
        MoneyTestSession.tap(binding.thirdActionImage);
        GamesTestSession.waitFor(() -> "秘钥 x1".contentEquals(binding.tvContinuousOpen.getText()));
        MoneyTestSession.tap(binding.thirdActionImage);
        GamesTestSession.waitFor(() -> "秘钥 x0".contentEquals(binding.tvContinuousOpen.getText()));

        // Each row is a prize name with *1, one for each of the two draws.
        assertEquals(Arrays.asList("萝卜*1", "流星*1"), rows(menu(box, binding, R.id.cs_history, BoxRecordDialog.class), 2));
    }

    @Test
    public void theRulesShowThePoolsPrizes() {
        GamesTestSession.logIn(server, "13800000162");
        server.games.addPrize("玫瑰", 3);
        server.games.addPrize("萝卜", 1);
        TreasureBoxActivity box = Robolectric.buildActivity(TreasureBoxActivity.class).setup().get();

        RecyclerView rules = menu(box, binding(box), R.id.cs_box_rule, BoxRuleDialog.class);
        // Two prizes are in the pool, and each shows a chance of 50.0%.
        assertEquals(Arrays.asList("玫瑰50.0%", "萝卜50.0%"), rows(rules, 2));
        // a prize that is a gift of the catalogue is worth its price
        assertEquals("10", ((TextView) RoomTestSession.row(rules, 0).itemView.findViewById(R.id.tv_diamond)).getText().toString());
    }

    /**
     * The layout is bound to the first child of the content view, so the binding is taken from
     * there.
     */
    private static ActivityTreasureBoxBinding binding(TreasureBoxActivity box) {
        return DataBindingUtil.getBinding(((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Taps the entry of the box's more-menu; gives the list of the dialog it opens. */
    private static RecyclerView menu(TreasureBoxActivity box, ActivityTreasureBoxBinding binding, int entry,
                                     Class<? extends DialogFragment> dialog) {
        // The more-menu opens as a dialog, and the entry is then tapped in the newest dialog.
        MoneyTestSession.tap(binding.firstActionImage);
        MoneyTestSession.tap(ShadowDialog.getLatestDialog().findViewById(entry));
        // The list comes from the dialog fragment of the given class that is now showing.
        return RoomTestSession.shown(box, dialog).findViewById(R.id.recycler_view);
    }

    /** The list's rows once it has {@code count}: each row's name, then its count or chance. */
    private static List<String> rows(RecyclerView list, int count) {
        // The adapter may not be set yet, and the list may not be full yet; both are checked
        // before any row is read.
        GamesTestSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= count);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = RoomTestSession.row(list, i).itemView;
            // Record rows carry tv_number and rule rows carry tv_progress; whichever the row has
            // becomes the detail.
            TextView detail = row.findViewById(R.id.tv_number) != null ? row.findViewById(R.id.tv_number) : row.findViewById(R.id.tv_progress);
            // The name and detail are joined with no separator, as in "玫瑰" + "50.0%" giving
            // "玫瑰50.0%".
            rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + detail.getText().toString());
        }
        return rows;
    }
}
