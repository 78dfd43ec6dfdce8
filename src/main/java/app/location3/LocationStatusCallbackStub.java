/*
 * Receiving side of LocationStatusCallback: transaction code 1 is unpacked into a Status and a
 * Location and handed to onLocationStatus; any other code returns false.
 */
package app.location3;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends RemoteStub implements LocationStatusCallback {
    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // The reads follow parcel order, Status first and then Location, so their order must not
        // change.
        Status status = (Status) com.google.android.gms.internal.location.zzc.zza(data, Status.CREATOR);
        Location location = (Location) com.google.android.gms.internal.location.zzc.zza(data, Location.CREATOR);
        com.google.android.gms.internal.location.zzc.zzd(data);
        onLocationStatus(status, location);
        return true;
    }
}
