/*
 * RemoteCall carrying one Location captured at construction; accept casts the client to zzdz and
 * the task source to TaskCompletionSource, then passes both with the location to zzA.
 */
package app.location3;

import android.location.Location;

public final class SetLocationFunction implements com.google.android.gms.common.api.internal.RemoteCall {
    public final Location location;

    public SetLocationFunction(Location location) {
        this.location = location;
    }

    @Override
    public final void accept(Object client, Object taskSource) throws android.os.RemoteException {
        Location location = this.location;
        com.google.android.gms.common.api.Api api = com.google.android.gms.location.LocationServices.API;
        ((com.google.android.gms.internal.location.zzdz) client).zzA(location, (com.google.android.gms.tasks.TaskCompletionSource) taskSource);
    }
}
