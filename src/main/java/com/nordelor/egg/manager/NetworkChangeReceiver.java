/*
 * Forwards every broadcast it receives to a single UI listener as onNetChanged. It does not read
 * the intent, so it reports whatever broadcasts it was registered for.
 */
package com.nordelor.egg.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells its UI listener when the network changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private IUIUpdateListener mUIListener;

    public void setUIListener(IUIUpdateListener listener) {
        // Replaces any earlier listener; passing null stops forwarding.
        mUIListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mUIListener != null) {
            mUIListener.onNetChanged();
        }
    }
}
