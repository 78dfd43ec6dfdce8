/*
 * Runs a scheduled job that reports a geofence crossing. onStartJob reads the fence id, direction,
 * position, accuracy and time from the job's extras and passes them, with a listener, to
 * GeofenceManager.doFenceCrossedRequest. The listener ends the job through jobFinished on success,
 * authentication failure or request failure, and never asks for a reschedule. generateTag builds a
 * job tag from the fence id and the current time.
 */
package com.lorvirio.alarmmobilegeoservices.android;

import android.os.Bundle;

import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobilegeoservices.android.listener.NordeVioClientRequestListener;
import com.lorvirio.alarmmobilegeoservices.android.response.BaseGeoFenceResponse;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class FenceCrossedRequestService extends JobService
{
    private JobParameters mJobParameters;

    @Override
    public boolean onStartJob(JobParameters job) {
        BaseLogger.d("onStartJob");

        mJobParameters = job;

        Bundle extras = mJobParameters.getExtras();
        // The result tells the dispatcher whether work is still pending; if it is true, the job
        // stays open until the listener calls jobFinished.
        return GeofenceManager.getInstance().doFenceCrossedRequest(new FenceCrossedRequestListener(),
                extras.getLong("EXTRA_FENCE_ID"),
                extras.getInt("EXTRA_DIRECTION"),
                extras.getDouble("EXTRA_LATITUDE"),
                extras.getDouble("EXTRA_LONGITUDE"),
                extras.getFloat("EXTRA_ACCURACY"),
                new Date(extras.getLong("EXTRA_DATE_LONG")));
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        // Returning false means that a job stopped by the system is dropped and not retried.
        return false;
    }

    public static final String generateTag(long fenceId) {
        String result;

        result = Long.toString(fenceId);
        // The time is appended with no separator, so fence 42 gives 42 followed directly by the
        // millisecond time, and tags for one fence differ unless made in the same millisecond.
        result += new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Calendar.getInstance().getTime());
        // Passes the tag through abbreviateString with 99 as the bound.
        result = BaseStringUtils.abbreviateString(result, 99);

        return result;
    }

    private class FenceCrossedRequestListener extends NordeVioClientRequestListener<BaseGeoFenceResponse>
    {
        // This job's parameters, taken when the listener is made, so a later job cannot replace them.
        private final JobParameters mJobParameters = FenceCrossedRequestService.this.mJobParameters;

        @Override
        protected void notifySuccess(BaseGeoFenceResponse response) {
            super.notifySuccess(response);
            BaseLogger.w("FenceCrossed success");
            jobFinished(mJobParameters, false);
        }

        @Override
        protected void notifyAuthenticationFailure(BaseGeoFenceResponse response) {
            super.notifyAuthenticationFailure(response);
            BaseLogger.w("FenceCrossed authentication failed");
            jobFinished(mJobParameters, false);
        }

        @Override
        public void onFailure(Throwable exception) {
            super.onFailure(exception);
            BaseLogger.i("FenceCrossed request failed");
            jobFinished(mJobParameters, false);
        }
    }
}
