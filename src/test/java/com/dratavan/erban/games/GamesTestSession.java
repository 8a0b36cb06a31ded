package com.dratavan.erban.games;

import com.dratavan.erban.application.XChatApplication;
import com.dratavan.erban.hall.HallManager;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;
import com.dratavan.xchat_android_core.module_hall.hall.HallModel;
import com.dratavan.xchat_android_core.user.UserModel;

import java.util.function.BooleanSupplier;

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

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }
}
