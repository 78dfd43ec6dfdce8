/*
 * Stateless shared RemoteCall: each accept builds a fresh default LastLocationRequest and passes
 * it, with the cast task source, to the zzdz client's zzq.
 */
package app.location3;

import com.google.android.gms.location.LastLocationRequest;

public final class LastLocationFunction implements com.google.android.gms.common.api.internal.RemoteCall {
    public static final LastLocationFunction INSTANCE = new LastLocationFunction();

    private LastLocationFunction() {
    }

    @Override
    public final void accept(Object client, Object taskSource) throws android.os.RemoteException {
        ((com.google.android.gms.internal.location.zzdz) client).zzq(new LastLocationRequest.Builder().build(), (com.google.android.gms.tasks.TaskCompletionSource) taskSource);
    }
}
