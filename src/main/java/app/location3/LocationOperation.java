/*
 * Base for ActivityRecognition.API calls run through a GoogleApiClient; subclasses do the remote
 * work in doExecute and report through setResult.
 */
package app.location3;

import com.google.android.gms.common.api.Status;

abstract class LocationOperation extends com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl {
    public LocationOperation(com.google.android.gms.common.api.GoogleApiClient apiClient) {
        super(com.google.android.gms.location.ActivityRecognition.API, apiClient);
    }

    /**
     * The result is cast, so anything other than a Result throws ClassCastException.
     */
    @Override
    public final void setResult(Object result) {
        super.setResult((com.google.android.gms.common.api.Result) result);
    }

    /**
     * A failure is reported as the Status itself, since Status is already a Result.
     */
    @Override
    public final com.google.android.gms.common.api.Result createFailedResult(Status status) {
        return status;
    }
}
