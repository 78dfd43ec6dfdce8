// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (firebase-perf, which no
// registry serves). Performance monitoring is a telemetry service and isn't rebuilt: the calls go
// straight to OkHttp.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
