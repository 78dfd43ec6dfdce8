/*
 * Collects static helpers for the camera feature: peek-in visibility and permission checks,
 * capability queries over the cached camera list response, the saved gallery time frame, image
 * loading, frame number parsing and upload counts. Camera queries read the response cached in
 * AlarmApplication and return false when none is cached.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.feature.dallelio.permission.DalleLioPeekInReadPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.dallelio.permission.DalleLioPeekInWritePermissionChecker;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.ArrayList;

import app.events.model.TimeFrameFilter;

public class DalleLioUtils
{
    /**
     * True only when the read permission check passes and at least one camera is recording or
     * live.
     */
    public static boolean showPeekInButton(ArrayList<DalleLioCameraItem> cameraItems)
    {
        MultiSystemAccessManager multiSystemAccessManager = new MultiSystemAccessManager();
        boolean hasSufficientPermissions =
                multiSystemAccessManager.hasSufficientPermissions(new DalleLioPeekInReadPermissionChecker());

        return hasSufficientPermissions && getPeekableCameras(cameraItems).size() > 0;
    }

    /**
     * Keeps input order; an empty list yields an empty list, and a null list throws in the loop.
     */
    public static ArrayList<DalleLioCameraItem> getPeekableCameras(ArrayList<DalleLioCameraItem> cameraItems)
    {
        ArrayList<DalleLioCameraItem> peekableCameras = new ArrayList<>();

        for (DalleLioCameraItem cameraItem : cameraItems)
        {
            if (cameraItem.isRecording() || cameraItem.isLive())
            {
                peekableCameras.add(cameraItem);
            }
        }

        return peekableCameras;
    }

    public static boolean showPeekInButton(AlarmApplication alarmApplication)
    {
        GetDalleLioCameraListResponse cameraListResponse =
                alarmApplication.getCachedResponse(GetDalleLioCameraListResponse.class);

        // Both the response and its item list are checked for null before delegating.
        if (cameraListResponse != null && cameraListResponse.getCameraItems() != null)
        {
            return showPeekInButton(cameraListResponse.getCameraItems());
        }

        return false;
    }

    /**
     * Uses the write permission checker, unlike the button check, which uses the read one.
     */
    public static boolean canRequestPeekIn()
    {
        MultiSystemAccessManager multiSystemAccessManager = new MultiSystemAccessManager();
        return multiSystemAccessManager.hasSufficientPermissions(new DalleLioPeekInWritePermissionChecker());
    }

    public static boolean hasImageSensors(AlarmApplication alarmApplication)
    {
        GetDalleLioCameraListResponse cameraListResponse =
                alarmApplication.getCachedResponse(GetDalleLioCameraListResponse.class);

        // True when a cached response exists with at least one camera, whatever that camera's
        // state.
        return cameraListResponse != null && cameraListResponse.getCameraItems().size() > 0;
    }

    public static boolean hasCameraThatSupportsImageUpload(AlarmApplication alarmApplication)
    {
        GetDalleLioCameraListResponse camerasResponse =
                alarmApplication.getCachedResponse(GetDalleLioCameraListResponse.class);
        // An absent response or empty list returns false before scanning; the loop stops at the
        // first motion-enabled camera.
        if (camerasResponse == null || camerasResponse.getCameraItems().size() <= 0)
        {
            return false;
        }

        for (DalleLioCameraItem cameraItem : camerasResponse.getCameraItems())
        {
            if (cameraItem.isMotionEnabled())
            {
                return true;
            }
        }

        return false;
    }

    public static int getTimeFrameTypeFromSharedPref(Context context)
    {
        // Get what is selected in the shared preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The preference is stored as a string and defaults to the LAST_25_EVENTS value when
        // unset; parseInt throws NumberFormatException if a non-numeric string was saved.
        String timeFrameFilterPreference = preferences.getString("gallery_time_frame_filter",
                Integer.toString(TimeFrameFilter.LAST_25_EVENTS.getValue()));

        return Integer.parseInt(timeFrameFilterPreference);
    }

    public static void loadImage(AlarmApplication alarmApplication, long eventId, int frameNumber,
                                 BrandedProgressBar progressBar, ImageView imageview, boolean isThumbnail)
    {
        // Builds the URL from the selected customer id, event id, frame number and thumbnail flag,
        // then loads it as a drawable into the view, showing the progress bar during loading and a
        // center-cropped placeholder.
        alarmApplication.getUrlBuilder().getDalleLioEventUrl(
                alarmApplication.getSelectedCustomerId(), eventId, frameNumber, isThumbnail)
                .asDrawable(alarmApplication.getContext())
                .setLoadingViews(progressBar)
                .placeholder(R.drawable.image_sensor_placeholder)
                .centerCropPlaceholder()
                .intoView(imageview);
    }

    /**
     * Frame numbers are 1-based: with no list, totalFrames 3 gives [1, 2, 3]; otherwise "2,5"
     * gives [2, 5] and totalFrames is ignored.
     */
    public static int[] getUploadedFrame(String uploadedFrames, int totalFrames)
    {
        int[] frameNumbers;

        if (BaseStringUtils.isNullOrEmpty(uploadedFrames))
        {
            frameNumbers = new int[totalFrames];
            for (int i = 0; i < totalFrames; i++)
            {
                frameNumbers[i] = i + 1;
            }
        }
        else
        {
            String[] frameNumbersString = uploadedFrames.split(",");
            frameNumbers = new int[frameNumbersString.length];

            for (int i = 0; i < frameNumbersString.length; i++)
            {
                // Each token must be a bare integer; parseInt throws NumberFormatException on
                // anything else, including surrounding spaces such as " 5".
                frameNumbers[i] = Integer.parseInt(frameNumbersString[i]);
            }
        }

        return frameNumbers;
    }

    public static int getUploadPercentage(int numerator, int denominator)
    {
        // Integer division truncates, so 1 of 3 gives 33; a zero denominator gives 0 instead of
        // throwing.
        return denominator == 0 ? 0 : numerator * 100 / denominator;
    }

    /**
     * A null response gives 0; otherwise pending plus errors minus active, so 2 pending, 5 errors
     * and 1 active give 6.
     */
    public static int getRemainingTotalUploads(GetDalleLioCameraListResponse cameraListResponse)
    {
        if (cameraListResponse == null)
        {
            return 0;
        }

        return cameraListResponse.getPendingCount() +
                (cameraListResponse.getErrorCount() - cameraListResponse.getActiveCount());
    }
}
