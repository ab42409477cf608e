/*
 * Answers isConnected() by asking the system ConnectivityManager about its active network on every
 * call. It keeps no state but the Context.
 */
package com.cylanix.android;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cylanix.android.core.ConnectivityProvider;

/**
 * Connected when the system has an active network that is connected.
 */
public class AndroidConnectivityProvider implements ConnectivityProvider {

    private final Context context;

    public AndroidConnectivityProvider(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the answer is false and no
        // exception is thrown.
        return networkInfo != null && networkInfo.isConnected();
    }
}
