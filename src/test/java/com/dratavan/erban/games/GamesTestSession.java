package com.dratavan.erban.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dratavan.erban.R;
import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.community.CommunityTestSession;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_core.family.model.FamilyModel;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.user.UserModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** For the games tests: the app pointed at a fresh local server, and a user signed up there and logged in as the app keeps it. */
public final class GamesTestSession {

    private GamesTestSession() {
    }

    public static TestServer startServer() {
        return AccountTestSession.startServer();
    }

    /** Signs the phone up and keeps its account and ticket as a log-in does; gives its uid. */
    public static long logIn(TestServer server, String phone) {
        return AccountTestSession.keep(AccountTestSession.signUp(server, phone));
    }

    /**
     * Logs the phone in through the app (nick "厅主") as the owner of a new hall with these members, and waits until
     * the app holds that hall (HallModel, HallManager), reloading the user's info as the app does until it shows the
     * hall (an answer asked for before the hall was made may come in late); gives the owner's uid.
     */
    public static long logInHallOwner(TestServer server, String phone, long hallId, String hallName, long... members) {
        XChatApplication.initSdks();
        long uid = AccountTestSession.logIn(server, phone, "厅主");
        server.games.addHall(hallId, hallName, uid, members);
        boolean[] asking = new boolean[1];
        waitFor(() -> {
            if (HallModel.get().getHallId() != hallId && !asking[0]) {
                asking[0] = true;
                UserModel.get().updateCurrentUserInfo().subscribe((u, t) -> asking[0] = false);
            }
            return HallModel.get().getHallId() == hallId && HallManager.getInstance().getHallId() == hallId
                    && HallManager.getInstance().getRoleType() == 1;
        });
        return uid;
    }

    /**
     * A hall with income today: a member (nick memberNick) gets giftNum of the gift giftId from a fan, sent in the
     * member's own room; then the phone logs in as the owner of a new hall of that member ({@link #logInHallOwner}).
     * The member's phone and the fan's are the two numbers after the owner's. Gives the member's uid.
     */
    public static long logInHallOwnerWithIncome(TestServer server, String phone, long hallId, String hallName,
                                                String memberNick, int giftId, int giftNum) {
        long next = Long.parseLong(phone);
        String[] member = CommunityTestSession.otherUser(server, String.valueOf(next + 1), memberNick);
        String[] fan = AccountTestSession.signUp(server, String.valueOf(next + 2));
        server.wallet.credit(Long.parseLong(fan[0]), 1000);
        AccountTestSession.post(server, "gift/sendV4", "ticket", fan[1], "giftId", String.valueOf(giftId),
                "giftNum", String.valueOf(giftNum), "targetUids", member[0], "roomUid", member[0]);
        logInHallOwner(server, phone, hallId, hallName, Long.parseLong(member[0]));
        return Long.parseLong(member[0]);
    }

    /**
     * Opens an income screen (a pager of days under a total) as its starter does from another screen: its pager is
     * laid out on the first frame, before the network answers; once its total shows {@code total} the pager is laid
     * out again, so its first page shows its rows. Gives the screen.
     */
    public static <A extends Activity> A openIncome(Class<A> screen, Consumer<Activity> starter, String total) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        starter.accept(from);
        ActivityController<A> controller = Robolectric.buildActivity(screen, shadowOf(from).getNextStartedActivity())
                .create().start().postCreate(null).visible();
        ViewPager page = controller.get().findViewById(R.id.view_pager);
        layout(page);
        A income = controller.resume().get();
        TextView shown = income.findViewById(R.id.tv_total);
        waitFor(() -> total.contentEquals(shown.getText()));
        layout(page);
        return income;
    }

    /** Lays the view out on a 720 x 1280 screen as a frame does (a pager adds its pages then, a list its rows). */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Another user, signed up with the nick set (not logged in in the app); gives its uid. */
    public static long named(TestServer server, String phone, String nick) {
        return Long.parseLong(CommunityTestSession.otherUser(server, phone, nick)[0]);
    }

    /** Waits until the app holds the family that it loads at log-in: this one, or none for null. */
    public static void waitForFamily(String familyId) {
        waitFor(() -> {
            FamilyInfo family = FamilyModel.Instance().getMyFamily();
            return Objects.equals(familyId, family == null ? null : family.getFamilyId());
        });
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }
}
