// Stand-in for com.firebase.jobdispatcher.GooglePlayDriver (firebase-jobdispatcher, which no
// registry serves). It only carries the context that WorkManager is reached through.
package com.firebase.jobdispatcher;

import android.content.Context;

public final class GooglePlayDriver {
    private final Context context;

    public GooglePlayDriver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    Context getContext() {
        return context;
    }
}
