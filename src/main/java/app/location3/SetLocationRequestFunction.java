/*
 * RemoteCall pairing an OperationQueue with a LocationRequest; accept casts the client to zzdz and
 * hands it both values, plus the cast TaskCompletionSource, through its o method.
 */
package app.location3;

import com.google.android.gms.location.LocationRequest;

public final class SetLocationRequestFunction implements com.google.android.gms.common.api.internal.RemoteCall {
    public final OperationQueue client;
    public final LocationRequest request;

    public SetLocationRequestFunction(OperationQueue operationQueue, LocationRequest locationRequest) {
        this.client = operationQueue;
        this.request = locationRequest;
    }

    /**
     * accept declares no RemoteException, so o does not declare it either.
     */
    @Override
    public final void accept(Object locationClient, Object taskSource) {
        OperationQueue operationQueue = this.client;
        LocationRequest locationRequest = this.request;
        com.google.android.gms.common.api.Api api = LocationApiRef.API;
        ((com.google.android.gms.internal.location.zzdz) locationClient).o(operationQueue, locationRequest, (com.google.android.gms.tasks.TaskCompletionSource) taskSource);
    }
}
