/*
 * Runs the recurring job that GeofenceManager.onConnected schedules, asking the manager to fetch
 * the latest fence list from the server. onStartJob returns the manager's answer. True means a
 * request was submitted and the job stays open until the listener calls jobFinished. False means
 * nothing was sent and the job ends at once. Every listener outcome finishes the job without
 * asking for a reschedule.
 */
package com.lorvirio.alarmmobilegeoservices.android;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobilegeoservices.android.listener.NordeVioClientRequestListener;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

/**
 * Used to sync geofences.
 */
public class GeofenceSyncService extends JobService {

    /**
     * Kept so that the listener can finish the job that started the request.
     */
    private JobParameters mJobParameters;

    @Override
    public boolean onStartJob(JobParameters job) {
        mJobParameters = job;
        BaseLogger.d("onStartJob");
        return GeofenceManager.getInstance()
                .getLatestGeoFences(new GetAllFencesRequestListener());
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // A stopped job is not asked to be rescheduled.
        return false;
    }

    private class GetAllFencesRequestListener
            extends NordeVioClientRequestListener<BaseGeoFenceResponse> {

        @Override
        protected void notifySuccess(BaseGeoFenceResponse response) {
            super.notifySuccess(response);
            BaseLogger.d("GetAllFences success");
            jobFinished(mJobParameters, false);
        }

        @Override
        protected void notifyAuthenticationFailure(BaseGeoFenceResponse response) {
            super.notifyAuthenticationFailure(response);
            BaseLogger.w("GetAllFences authentication failure");
            jobFinished(mJobParameters, false);
        }

        @Override
        public void onFailure(Throwable exception) {
            super.onFailure(exception);
            BaseLogger.i("GetAllFences http request failure");
            jobFinished(mJobParameters, false);
        }

    }

}
