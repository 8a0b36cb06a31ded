/*
 * Walks from the me tab of MainActivity to the clan screen. It seeds a clan of two halls on the
 * test server and logs in as the owner of one of them. It then waits for the 我的家族 entry in the me
 * tab's list and clicks it, and builds ModuleClanActivity from the intent that MainActivity
 * recorded. Once both hall rows are laid out, it checks the title bar's title and the hall names
 * in order. Finally it lays out the whole window and clicks the bar's first child to show that
 * back finishes the screen.
 */
package com.dratavan.erban.module_hall.hall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.MainActivity;
import com.dratavan.erban.R;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.erban.databinding.FragmentMeBinding;
import com.dratavan.erban.games.GamesTestSession;
import com.dratavan.erban.home.fragment.MeFragment;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.login.ServerTest;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.home.bean.HomeMyClassifyInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A hall owner whose hall is in a clan taps 我的家族 on the me tab: the clan's name (in its title bar, whose back closes it) and its halls show. */
@RunWith(RobolectricTestRunner.class)
public class ModuleClanActivityTest extends ServerTest {

    @After
    public void stop() {
        AuthModel.get().logout().subscribe((s, t) -> { });
    }

    @Test
    public void myClanShowsItsHalls() {
        long elder = GamesTestSession.named(server, "13800002531", "族长");
        // Hall 32 belongs to a different owner, so the clan screen has to list a hall that is not
        // the logged-in user's.
        server.games.addHall(32, "乙厅", GamesTestSession.named(server, "13800002532", "乙厅主"));
        // Clan 6 has elder as its head and groups hall 31, which the owner logged in below holds,
        // with hall 32.
        server.halls.addClan(6, "星河家族", elder, 31L, 32L);
        GamesTestSession.logInHallOwner(server, "13800002533", 31, "甲厅");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MeFragment me = AccountTestSession.meTab(main);
        RecyclerView items = ((FragmentMeBinding) DataBindingUtil.getBinding(me.getView())).rvClassify;
        List<HomeMyClassifyInfo> entries = ((com.chad.library.adapter.base.BaseQuickAdapter<HomeMyClassifyInfo, ?>) items.getAdapter()).getData();
        // The test waits until the list holds an entry equal to one built from the same title and
        // icon, because the entry may not be there when the tab first shows.
        GamesTestSession.waitFor(() -> entries.contains(new HomeMyClassifyInfo("我的家族", R.drawable.ic_my_family)));
        // The list is laid out first because findViewHolderForAdapterPosition gives null for a
        // position that has no view yet.
        ChatTestSession.layOut(items).findViewHolderForAdapterPosition(entries.indexOf(new HomeMyClassifyInfo("我的家族", R.drawable.ic_my_family)))
                .itemView.performClick();

        ModuleClanActivity clan = Robolectric.buildActivity(ModuleClanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView halls = clan.findViewById(R.id.recycler_view);
        // Two laid-out rows, one for hall 31 and one for hall 32; the assertions below fix their
        // order as 甲厅 then 乙厅.
        GamesTestSession.waitFor(() -> ChatTestSession.layOut(halls).getChildCount() == 2);
        TitleBar bar = clan.findViewById(R.id.title_bar);
        assertEquals("星河家族", bar.getTitle().toString());
        assertEquals("甲厅", ((TextView) halls.getChildAt(0).findViewById(R.id.tv_hall_name)).getText().toString());
        assertEquals("乙厅", ((TextView) halls.getChildAt(1).findViewById(R.id.tv_hall_name)).getText().toString());
        // the bar's back (its left) closes the page
        ChatTestSession.layOut(clan.getWindow().getDecorView());
        // The back control is taken to be the title bar's first child.
        View back = bar.getChildAt(0);
        // Checking for a non-zero size after laying out the window shows the back control is
        // actually drawn, not only present in the view tree.
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0);
        back.performClick();
        // isFinishing turning true shows that the click closed the screen.
        assertTrue(clan.isFinishing());
    }
}
