/*
 * Asks the system ConnectivityManager for the active network on each call, so the answer reflects
 * the state at call time.
 */
package com.sollebex;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the system reports a connected network.
 */
public class ConnectionDetecter {
    private final Context context;

    public ConnectionDetecter(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // With no active network the info is null, which counts as not connected.
        return info != null && info.isConnected();
    }
}
