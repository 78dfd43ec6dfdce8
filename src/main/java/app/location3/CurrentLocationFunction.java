/*
 * RemoteCall that carries one CurrentLocationRequest and one CancellationToken, both captured at
 * construction, to the connected location client when the API runs the call.
 */
package app.location3;

import com.google.android.gms.location.CurrentLocationRequest;

public final class CurrentLocationFunction implements com.google.android.gms.common.api.internal.RemoteCall {
    public final com.google.android.gms.tasks.CancellationToken cancellationToken;
    public final CurrentLocationRequest request;

    public CurrentLocationFunction(CurrentLocationRequest currentLocationRequest, com.google.android.gms.tasks.CancellationToken token) {
        this.request = currentLocationRequest;
        this.cancellationToken = token;
    }

    /**
     * Casts the client to zzdz and the task source to TaskCompletionSource, then hands the
     * request, token and source to zzr; any other argument types throw ClassCastException.
     */
    @Override
    public final void accept(Object client, Object taskSource) throws android.os.RemoteException {
        CurrentLocationRequest currentLocationRequest = this.request;
        com.google.android.gms.tasks.CancellationToken token = this.cancellationToken;
        com.google.android.gms.common.api.Api api = com.google.android.gms.location.LocationServices.API;
        ((com.google.android.gms.internal.location.zzdz) client).zzr(currentLocationRequest, token, (com.google.android.gms.tasks.TaskCompletionSource) taskSource);
    }
}
