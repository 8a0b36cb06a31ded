package com.dratavan.erban.decoration.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.RoomTestSession;
import com.dratavan.erban.pay.MoneyTestSession;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.testserver.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Buy a decoration: the head-wear tab lists the shop; buying one, after the confirm, pays its price (the store's balance
 * follows the server's account notice), and my decorations lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class DecorationStoreActivityTest {

    private TestServer server;

    @Test
    public void buyingADecorationPaysForItAndTheUserOwnsIt() {
        server = MoneyTestSession.startServer();
        long uid = AccountTestSession.logIn(server, "13800000006", "买家");
        server.wallet.credit(uid, 500);

        DecorationStoreActivity store = Robolectric.buildActivity(DecorationStoreActivity.class,
                new Intent().setClassName("com.dratavan.erban", DecorationStoreActivity.class.getName())
                        .putExtra("position", 0)).setup().get();
        RecyclerView list = store.findViewById(R.id.recycler_view);
        MoneyTestSession.waitFor(() -> list.getChildCount() == 2);
        assertEquals("头饰1(7)天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        MoneyTestSession.tap(list.getChildAt(0).findViewById(R.id.tv_buy));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(android.R.id.button1).performClick();

        MoneyTestSession.waitFor(() -> "购买成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        TextView balance = store.findViewById(R.id.e);
        MoneyTestSession.waitFor(() -> "400".equals(balance.getText().toString()));
        // 我的装扮 in the title bar opens my decorations at the head wear, which lists the one bought
        MoneyTestSession.tap(RoomTestSession.find(store.getWindow().getDecorView(), "我的装扮"));
        MyDecorationActivity mine = Robolectric.buildActivity(MyDecorationActivity.class,
                shadowOf(store).getNextStartedActivity()).setup().get();
        RecyclerView owned = AccountTestSession.find(RoomTestSession.shown(mine, MyHeadWearFragment.class), RecyclerView.class);
        MoneyTestSession.waitFor(() -> ChatTestSession.layOut(owned).getChildCount() == 1);
        assertEquals("剩余7天", ((TextView) owned.getChildAt(0).findViewById(R.id.tv_expire)).getText().toString());
    }

    /** The store as 个性装扮 opens it (at its first tab). */
    static DecorationStoreActivity open() {
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        DecorationStoreActivity.start(me, 0);
        return Robolectric.buildActivity(DecorationStoreActivity.class, shadowOf(me).getNextStartedActivity()).setup().get();
    }

    /** The user taps the store's 资料卡 tab; gives its list once it shows the shop's two info cards. */
    static RecyclerView infoCards(DecorationStoreActivity store) {
        MoneyTestSession.tap(RoomTestSession.find(store.getWindow().getDecorView(), "资料卡"));
        // the page slides in: a second passes and a frame is drawn
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ChatTestSession.layOut(store.getWindow().getDecorView()).draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        AtomicReference<RecyclerView> list = new AtomicReference<>();
        AccountTestSession.waitFor(store, () -> {
            for (Fragment page : store.getSupportFragmentManager().getFragments()) {
                if (page.getArguments().getInt("dressType") == 3 && page.getView() != null) {
                    list.set(page.getView().findViewById(R.id.recycler_view));
                }
            }
            return list.get() != null && list.get().getChildCount() == 2;
        });
        return list.get();
    }
}
