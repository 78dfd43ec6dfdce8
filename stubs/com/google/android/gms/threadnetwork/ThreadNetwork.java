// Stand-in for com.google.android.gms.threadnetwork.ThreadNetwork (play-services-threadnetwork,
// which no registry serves): hands out the client of the credential store.
package com.google.android.gms.threadnetwork;

import android.content.Context;

public final class ThreadNetwork {
    private ThreadNetwork() {
    }

    public static ThreadNetworkClient getClient(Context context) {
        return ThreadNetworkClient.INSTANCE;
    }
}
