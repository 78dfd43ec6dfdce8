// Stand-in for com.google.android.gms.threadnetwork.ThreadNetworkClient (play-services-threadnetwork,
// which no registry serves). Play services' shared credential store isn't there, so the stand-in
// keeps each border agent's credentials in this process.
package com.google.android.gms.threadnetwork;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class ThreadNetworkClient {
    static final ThreadNetworkClient INSTANCE = new ThreadNetworkClient();

    private final Map<ThreadBorderAgent, ThreadNetworkCredentials> credentials = new HashMap<>();

    private ThreadNetworkClient() {
    }

    /** Stores (or replaces) the credentials of the border agent's network. */
    public synchronized Task<Void> addCredentials(ThreadBorderAgent borderAgent, ThreadNetworkCredentials networkCredentials) {
        credentials.put(borderAgent, networkCredentials);
        return Tasks.forResult(null);
    }
}
