/*
 * RemoteCall carrying one mock-mode flag; accept casts the client to zzdz and passes the flag and
 * the cast TaskCompletionSource to its i method.
 */
package app.location3;

public final class SetMockModeFunction implements com.google.android.gms.common.api.internal.RemoteCall {
    public final boolean enabled;

    public SetMockModeFunction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object client, Object taskSource) {
        boolean enabled = this.enabled;
        com.google.android.gms.common.api.Api api = LocationApiRef.API;
        ((com.google.android.gms.internal.location.zzdz) client).i(enabled, (com.google.android.gms.tasks.TaskCompletionSource) taskSource);
    }
}
