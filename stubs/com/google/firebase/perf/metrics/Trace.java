// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, which no registry serves).
// Performance monitoring isn't rebuilt: a trace times itself and logs its duration when stopped.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private long startMillis = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startMillis = SystemClock.elapsedRealtime();
    }

    public void stop() {
        if (startMillis >= 0) {
            Log.d("FirebasePerf", "Trace " + name + " took " + (SystemClock.elapsedRealtime() - startMillis) + " ms");
            startMillis = -1;
        }
    }
}
