/*
 * Receiving side of SettingsCallbacks: transaction code 1 is unpacked through
 * LocationSettingsResult.CREATOR and passed to onSettingsResult, and every other code returns
 * false.
 */
package app.location3;

import android.os.Parcel;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbacksStub extends RemoteStub implements SettingsCallbacks {
    public SettingsCallbacksStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        LocationSettingsResult locationSettingsResult = (LocationSettingsResult) com.google.android.gms.internal.location.zzc.zza(data, LocationSettingsResult.CREATOR);
        com.google.android.gms.internal.location.zzc.zzd(data);
        onSettingsResult(locationSettingsResult);
        return true;
    }
}
