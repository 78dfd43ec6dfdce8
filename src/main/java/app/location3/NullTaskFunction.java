/*
 * Stateless shared Continuation that never looks at the task, so a task continued with it
 * completes with null even if its source failed.
 */
package app.location3;

public final class NullTaskFunction implements com.google.android.gms.tasks.Continuation {
    public static final NullTaskFunction INSTANCE = new NullTaskFunction();

    private NullTaskFunction() {
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        com.google.android.gms.common.api.Api api = com.google.android.gms.location.LocationServices.API;
        return null;
    }
}
