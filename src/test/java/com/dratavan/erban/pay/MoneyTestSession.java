package com.dratavan.erban.pay;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dratavan.erban.R;
import com.dratavan.erban.avroom.firstcharge.SelectPayTypeDialog;
import com.dratavan.erban.ui.im.ChatTestSession;
import com.dratavan.erban.ui.login.AccountTestSession;
import com.dratavan.erban.ui.pay.PaymentActivity;
import com.dratavan.testserver.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

/** For the money tests: the app pointed at a fresh local server, and a user signed up there and logged in as the app keeps it. */
public final class MoneyTestSession {

    private MoneyTestSession() {
    }

    private static TestServer shared;

    /**
     * One server for all the money tests of a run: the app's models keep the address they were
     * built with, so every test talks to the same server (each test uses its own users).
     */
    public static TestServer startServer() {
        if (shared == null) shared = TestServer.start();
        return AccountTestSession.point(shared);
    }

    /** The user types the digits on the pay password's keypad (rows of keys). */
    public static void type(ViewGroup keys, String digits) {
        for (char c : digits.toCharArray()) press(keys, String.valueOf(c));
    }

    private static void press(ViewGroup keys, String key) {
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                View v = row.getChildAt(j);
                if (key.contentEquals(((TextView) v).getText())) {
                    v.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no key " + key);
    }

    /**
     * Taps the control as a finger does: its screen (or dialog) laid out on a 1080 x 1920 phone, the control must
     * show with a size, and a word when it is a text.
     */
    public static void tap(View control) {
        ChatTestSession.layOut(control.getRootView());
        boolean worded = !(control instanceof TextView) || ((TextView) control).length() > 0;
        if (control.getWidth() <= 0 || control.getHeight() <= 0 || !worded) {
            throw new AssertionError("no word or no size to tap: " + control.getResources().getResourceEntryName(control.getId()));
        }
        control.performClick();
    }

    /** Signs the phone up and keeps its account and ticket as a log-in does; gives its uid. */
    public static long logIn(TestServer server, String phone) {
        return AccountTestSession.keep(signUp(server, phone));
    }

    /** Signs a phone up on the server only; gives {uid, ticket}. */
    public static String[] signUp(TestServer server, String phone) {
        return AccountTestSession.signUp(server, phone);
    }

    public static void waitFor(BooleanSupplier done) {
        AccountTestSession.waitFor(done);
    }

    /**
     * Pays a charge offer (first charge, new user's gift) as the user does once it asked to pay: waits for its
     * pay-type sheet (Alipay chosen), confirms it, lets the payment screen run to its end and hands its result
     * back to the offer; gives the sheet's view.
     */
    public static View payOffer(FragmentActivity offer) {
        waitFor(() -> payType(offer) != null && payType(offer).getView() != null
                && ((CompoundButton) payType(offer).getView().findViewById(R.id.rb_alipay)).isChecked());
        View sheet = payType(offer).getView();
        sheet.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> payType(offer) == null);
        ShadowActivity.IntentForResult asked = shadowOf(offer).getNextStartedActivityForResult();
        if (!PaymentActivity.class.getName().equals(asked.intent.getComponent().getClassName())) {
            throw new AssertionError("no payment screen: " + asked.intent);
        }
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, asked.intent).setup().get();
        waitFor(payment::isFinishing);
        shadowOf(offer).receiveResult(asked.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        return sheet;
    }

    private static SelectPayTypeDialog payType(FragmentActivity offer) {
        for (Fragment f : offer.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectPayTypeDialog) return (SelectPayTypeDialog) f;
        }
        return null;
    }
}
