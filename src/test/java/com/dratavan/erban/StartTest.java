/*
 * Runs the app's opening path on the server that StartServerTest sets up. SplashActivity raises
 * the privacy dialog; confirming it stores show_privacy_agreement as false and starts
 * MainActivity, whose tab layout is then read and clicked. The first test also prints the dialog's
 * text and the tab titles. The second test recreates a MainActivity opened through
 * AccountTestSession, switches to the message tab and counts the visible pages inside
 * main_fragment.
 */
package com.dratavan.erban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dratavan.erban.home.fragment.ContactsListFragment;
import com.dratavan.erban.other.activity.SplashActivity;
import com.dratavan.erban.ui.widget.MainTabLayout;
import com.dratavan.erban.ui.login.StartServerTest;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start: Application, SplashActivity with the privacy dialog, then MainActivity with its tabs.
 * Also the README's start command: it prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends StartServerTest {
    @Test
    public void startsFromSplashThroughThePrivacyDialogToTheMainTabs() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getLatestDialog gives the most recently shown dialog, which is the privacy dialog the
        // splash raised during setup.
        Dialog privacy = ShadowDialog.getLatestDialog();
        System.out.println("SplashActivity shows: " + ((TextView) privacy.findViewById(R.id.tv_desc)).getText());
        privacy.findViewById(R.id.tv_confirm).performClick();
        // This runs the main-thread work posted by the click before it is checked.
        ShadowLooper.idleMainLooper();

        // The default true comes back when the key is absent, so false shows that confirming wrote
        // the key.
        assertFalse((boolean) SharedPreferenceUtils.get("show_privacy_agreement", true));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        MainTabLayout tabs = main.findViewById(R.id.main_tab_layout);
        List<String> titles = new ArrayList<>();
        // Titles are read from the layout's children in order, so every child must be a TextView
        // or the cast fails.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        System.out.println("MainActivity shows tabs: " + titles + ", selected " + tabs.getSelectedPosition());
        assertEquals(List.of(main.getString(R.string.main_tab_home), main.getString(R.string.main_tab_message),
                main.getString(R.string.main_tab_me)), titles);

        // TAB_MESSAGE serves both as the child index clicked and as the expected selected
        // position, so it must match the message tab's place among the children.
        tabs.getChildAt(MainActivity.TAB_MESSAGE).performClick();
        assertEquals(MainActivity.TAB_MESSAGE, tabs.getSelectedPosition());
    }

    /** The main screen made again (a turn of the phone, a restored process) keeps one page per tab: the tab shown is the only one. */
    @Test
    public void theMainScreenMadeAgainShowsOnlyTheTabChosen() {
        ActivityController<MainActivity> controller = AccountTestSession.openMain();
        controller.recreate();
        // get() is called after recreate because the controller then holds the new instance, not
        // the one opened first.
        MainActivity main = controller.get();
        ((MainTabLayout) main.findViewById(R.id.main_tab_layout)).getChildAt(MainActivity.TAB_MESSAGE).performClick();
        List<String> shown = new ArrayList<>();
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            // Only fragments placed in main_fragment and not hidden are counted, so other
            // fragments the screen holds do not matter.
            if (page.getId() == R.id.main_fragment && !page.isHidden()) shown.add(page.getClass().getSimpleName());
        }
        assertEquals(List.of(ContactsListFragment.class.getSimpleName()), shown);
    }
}
