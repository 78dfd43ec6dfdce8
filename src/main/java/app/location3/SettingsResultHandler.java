/*
 * Settings callback that completes taskSource from the result: TaskUtil.setResultOrApiException
 * receives the result's status and a LocationSettingsResponse wrapping that result, and chooses
 * between them by the status.
 */
package app.location3;

import com.google.android.gms.location.LocationSettingsResult;

final class SettingsResultHandler extends SettingsCallbacksStub {
    final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    SettingsResultHandler(com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onSettingsResult(LocationSettingsResult locationSettingsResult) {
        com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(locationSettingsResult.getStatus(), new com.google.android.gms.location.LocationSettingsResponse(locationSettingsResult), this.taskSource);
    }
}
