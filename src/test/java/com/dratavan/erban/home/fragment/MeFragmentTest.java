/*
 * Logs accounts in on the test server, builds the main screen with Robolectric, and reads the me
 * tab's data-bound views once the loaded user shows there. The first test compares the id line
 * with the string resource filled with the uid. The second credits a wallet and sends a gift, then
 * checks the level name, the experience still needed and the progress bar. Both run under a plain
 * Application rather than the app's own class.
 */
package com.dratavan.erban.home.fragment;

import static com.dratavan.erban.ui.login.AccountTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.databinding.FragmentMeBinding;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The "Me" tab of the main screen shows the logged-in user's nick and id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest extends ServerTest {

    @Test
    public void meTabShowsTheLoggedInUser() {
        // The returned uid is what the id line must show.
        long uid = AccountTestSession.logIn(server, "13800000021", "meNick");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = AccountTestSession.meTab(main);
        FragmentMeBinding binding = DataBindingUtil.getBinding(me.getView());
        TextView id = me.getView().findViewById(R.id.tv_user_id);
        // The nick loads asynchronously, so the id is read only after it appears.
        waitFor(() -> "meNick".equals(binding.worldNickview.getText().toString()));

        assertEquals(main.getString(R.string.text_user_id, String.valueOf(uid)), id.getText().toString());
    }

    /** The me tab shows the user's level from the diamonds they spent on gifts, the experience still needed and the bar. */
    @Test
    public void meTabShowsTheLevelAndTheExperienceNeeded() {
        String[] friend = AccountTestSession.signUp(server, "13800000023");
        long uid = AccountTestSession.logIn(server, "13800000022", "升级");
        // The 300 credited is the figure the progress bar is expected to reach below.
        server.wallet.credit(uid, 300);
        AccountTestSession.post(server, "gift/sendV4", "targetUids", friend[0], "giftId", "2", "giftNum", "3",
                "ticket", AuthModel.get().getTicket());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentMeBinding binding = DataBindingUtil.getBinding(AccountTestSession.meTab(main).getView());
        // contentEquals compares against the CharSequence directly, without a toString.
        waitFor(() -> "LV1".contentEquals(binding.tvLevelName.getText()));

        // The experience needed is the bar's max minus its progress: 500 − 300 = 200, filled into
        // the string.
        assertEquals(main.getString(R.string.me_need_experience_upgrades, 500 - 300), binding.tvUpgradeExperience.getText().toString());
        assertEquals(300, binding.pbLevel.getProgress());
        assertEquals(500, binding.pbLevel.getMax());
    }
}
