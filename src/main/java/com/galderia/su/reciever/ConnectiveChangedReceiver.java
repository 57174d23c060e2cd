/*
 * On each connectivity broadcast, reads the active network and turns it into a type, using -1 when
 * there is none or it is not connected. It then calls the listener. Before the plain Wi-Fi or
 * mobile callback, a switch callback fires when lastType was the other kind. lastType carries the
 * result from one broadcast to the next, so the first broadcast never reports a switch. A drop in
 * between also resets it: Wi-Fi, then none, then mobile gives no wifiChange2MobileData.
 */
package com.galderia.su.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener how the connection changed on each connectivity broadcast: lost, Wi-Fi or
 * mobile data, and a switch between the two.
 */
public class ConnectiveChangedReceiver extends BroadcastReceiver {

    public interface ConnectivityListener {
        void change2NoConnection();

        void connectiveMobileData();

        void connectiveWifi();

        void mobileDataChange2Wifi();

        void wifiChange2MobileData();
    }

    private final ConnectivityListener listener;
    /**
     * -1 stands for "not connected" and also for "no broadcast seen yet".
     */
    private int lastType = -1;

    public ConnectiveChangedReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // Any connected type other than Wi-Fi, not only mobile, falls into the last branch.
        // Example: lastType TYPE_WIFI, now TYPE_MOBILE: wifiChange2MobileData fires, then
        // connectiveMobileData, and lastType becomes TYPE_MOBILE.
        int type = info != null && info.isConnected() ? info.getType() : -1;
        if (type == -1) {
            listener.change2NoConnection();
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            if (lastType == ConnectivityManager.TYPE_MOBILE) {
                listener.mobileDataChange2Wifi();
            }
            listener.connectiveWifi();
        } else {
            if (lastType == ConnectivityManager.TYPE_WIFI) {
                listener.wifiChange2MobileData();
            }
            listener.connectiveMobileData();
        }
        lastType = type;
    }
}
