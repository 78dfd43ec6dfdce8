package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CynoRelBroadcaster {

    /**
     * Broadcast event fired to force disarm of cancel/verify alarm card.
     */
    public void sendDisarm(Context context) {
        // A local broadcast reaches only receivers in this process, such as the card presenter's
        // disarm receiver.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(CynoRelConstants.ACTION_DISARM_ALARM));
    }
}
