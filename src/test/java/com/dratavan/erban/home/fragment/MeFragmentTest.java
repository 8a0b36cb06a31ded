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
        long uid = AccountTestSession.logIn(server, "13800000021", "meNick");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = AccountTestSession.meTab(main);
        FragmentMeBinding binding = DataBindingUtil.getBinding(me.getView());
        TextView id = me.getView().findViewById(R.id.tv_user_id);
        waitFor(() -> "meNick".equals(binding.worldNickview.getText().toString()));

        assertEquals(main.getString(R.string.text_user_id, String.valueOf(uid)), id.getText().toString());
    }
}
