/*
 * Turns each connectivity broadcast into at most one callback per listener, chosen from the new
 * network type and the type seen before it. The listener list and the last type are static. All
 * receiver instances share them, and listeners register without a receiver in hand.
 */
package com.dratavan.erban.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dratavan.xchat_android_library.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells its listeners how the network changed at each connectivity broadcast: lost, wifi,
 * mobile data, or a switch between the two.
 */
public class ConnectiveChangedReceiver extends BroadcastReceiver {

    private static final List<NetworkChangeListener> sListeners = new ArrayList<>();
    /**
     * Starts at -1, so the first broadcast is reported as a new wifi or mobile connection rather
     * than a switch, unless a network constant equals -1.
     */
    private static int sLastType = -1;

    public static void addListener(NetworkChangeListener listener) {
        // Adding the same listener twice keeps one entry, so it is called once per change.
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void removeListener(NetworkChangeListener listener) {
        sListeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int type = NetworkUtils.getNetworkType(context);
        int last = sLastType;
        sLastType = type;
        // Repeated broadcasts of the same type notify nobody. The type is stored before this
        // check, so a type outside the three handled ones still becomes the last type.
        if (type == last) {
            return;
        }
        // Iterates over a copy so a listener may add or remove listeners from inside its callback.
        for (NetworkChangeListener listener : new ArrayList<>(sListeners)) {
            if (type == NetworkUtils.NET_INVALID) {
                listener.change2NoConnection();
            } else if (type == NetworkUtils.NET_WIFI) {
                if (last == NetworkUtils.NET_MOBILE) listener.mobileDataChange2Wifi();
                else listener.connectiveWifi();
            } else if (type == NetworkUtils.NET_MOBILE) {
                if (last == NetworkUtils.NET_WIFI) listener.wifiChange2MobileData();
                else listener.connectiveMobileData();
            }
        }
    }

    public interface NetworkChangeListener {
        void change2NoConnection();

        void connectiveMobileData();

        void connectiveWifi();

        void mobileDataChange2Wifi();

        void wifiChange2MobileData();
    }
}
