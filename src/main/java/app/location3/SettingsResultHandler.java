package app.location3;

import com.google.android.gms.location.LocationSettingsResult;

final class SettingsResultHandler extends SettingsCallbacksStub {
    final f51.k taskSource;

    SettingsResultHandler(f51.k taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onSettingsResult(LocationSettingsResult locationSettingsResult) {
        // A null result throws NullPointerException here, because getStatus is called on it.
        s31.w.b(locationSettingsResult.getStatus(), new x41.k(locationSettingsResult), this.taskSource);
    }
}
