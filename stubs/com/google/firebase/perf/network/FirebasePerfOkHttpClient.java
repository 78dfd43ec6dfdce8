// Stand-in for com.google.firebase.perf.network.FirebasePerfOkHttpClient (firebase-perf, which no
// registry serves). Performance monitoring is a telemetry service and isn't rebuilt: the calls go
// straight to OkHttp. The tree's callers don't declare IOException, so execute passes it on
// undeclared.
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {
    }

    public static Response execute(Call call) {
        try {
            return call.execute();
        } catch (IOException e) {
            throw FirebasePerfOkHttpClient.<RuntimeException>rethrow(e);
        }
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
