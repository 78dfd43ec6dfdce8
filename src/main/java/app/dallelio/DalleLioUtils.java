/*
 * Static helpers over camera list data: permission checks, keeping only cameras that are recording
 * or live, counting, reading the gallery time-frame preference, percent math, parsing an index
 * list and loading a camera image into a view. The request-based checks fetch the camera list
 * response from the contract and return false when no response is present. The visibility checks
 * combine a permission check with the same recording-or-live filter.
 */
package app.dallelio;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem;
import com.lorvirio.alarmmobile.android.feature.dallelio.webservice.response.GetDalleLioCameraListResponse;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import java.util.ArrayList;

import app.ambient.data.SystemGroupStoreDelegate;
import app.core2.AlarmAppContract;
import app.events.model.TimeFrameFilter;
import app.irrigation.actions.EventFilter;
import app.permissions.dallelio.PeekInSensorCheck;
import app.permissions.dallelio.RequestPeekInSensorCheck;
import app.resources2.DrawableResources;
import app.util4.StringUtils;

public class DalleLioUtils {

    /**
     * Checks the request peek-in permission through a new store delegate on each call, so nothing
     * is cached between calls.
     */
    public static boolean isCameraFeatureEnabled() {
        return (new SystemGroupStoreDelegate()).checkPermission(
                new RequestPeekInSensorCheck());
    }

    /**
     * Returns a new list and leaves the input unchanged, with cameras kept in their original
     * order. A null list throws NullPointerException in the loop.
     */
    public static ArrayList<DalleLioCameraItem> filterVisibleCameras(final ArrayList<DalleLioCameraItem> cameraItems) {
        ArrayList<DalleLioCameraItem> filteredCameras = new ArrayList<>();
        for (DalleLioCameraItem camera : cameraItems) {
            if (camera.isRecording() || camera.isLive()) {
                filteredCameras.add(camera);
            }
        }
        return filteredCameras;
    }

    public static int getTotalCount(final GetDalleLioCameraListResponse response) {
        if (response == null) {
            return 0;
        }

        // The total is pending plus errors minus active. For example, 3 pending, 2 errors and 1
        // active give 4. The result goes negative when active exceeds the other two.
        int rawTotal = response.getPendingCount() + response.getErrorCount();
        int adjTotal = rawTotal - response.getActiveCount();
        return adjTotal;
    }

    public static int getTimeFrameFilter(Context context) {

        final SharedPreferences androidPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The preference is stored as a string, and the default is the LAST_25_EVENTS value as
        // text. A stored value that is not a number makes parseInt throw NumberFormatException.
        return Integer.parseInt(androidPreferences.getString(
                "gallery_time_frame_filter",
                Integer.toString(TimeFrameFilter.LAST_25_EVENTS.getValue())));
    }

    /**
     * Integer percent with truncation, so pos 1 of total 3 gives 33. A zero total returns 0
     * instead of dividing by zero.
     */
    public static int getPercent(int pos, int total) {
        if (total == 0) {
            return 0;
        } else {
            return pos * 100 / total;
        }
    }

    public static int[] parseIndices(String selectedIndices, int items) {
        int[] indices;
        if(StringUtils.isNullOrEmpty(selectedIndices)) {
            // Without a selection every entry holds its one-based position
            indices = new int[items];
            for(int i = 0; i < indices.length; i++) {
                indices[i] = i + 1;
            }
        } else {
            // Entries are parsed as given, so "2,5" yields {2, 5}. An entry with spaces or letters
            // throws NumberFormatException.
            String[] split = selectedIndices.split(",");
            indices = new int[split.length];
            for(int i = 0; i < indices.length; i++) {
                indices[i] = Integer.parseInt(split[i]);
            }
        }

        return indices;
    }

    /**
     * Returns true at the first camera with motion enabled. It returns false when the response is
     * missing or the list is empty.
     */
    public static boolean hasAlarmCamera(AlarmAppContract request) {
        final GetDalleLioCameraListResponse response = request.getResponse(GetDalleLioCameraListResponse.class);
        if (null != response && response.getCameraItems().size() > 0) {

            for (DalleLioCameraItem cameraItem : response.getCameraItems()) {
                if (cameraItem.isMotionEnabled()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean hasCameras(AlarmAppContract request) {
        final GetDalleLioCameraListResponse response = request.getResponse(GetDalleLioCameraListResponse.class);
        return ((response != null)
                && (response.getCameraItems().size() > 0));
    }

    /**
     * Builds a timed-action request from the camera id, timestamp and image link. The result is
     * loaded as a drawable, with the progress bar shown while loading and a centre-cropped
     * placeholder, into the given view.
     */
    public static void loadImage(Context context, int cameraId, long timestamp, int imageLink,
        BrandedProgressBar progressBar, ImageView view, boolean showAlarmButton) {

        new EventFilter()
            .createTimedActionRequest(cameraId, timestamp, imageLink, showAlarmButton)
            .asDrawable(context)
            .setLoadingViews(progressBar)
            .placeholder(DrawableResources.image_sensor_placeholder)
            .centerCropPlaceholder()
            .intoView(view);
    }

    /**
     * Uses PeekInSensorCheck, not the request check used by isCameraFeatureEnabled. The permission
     * is tested first, so the list is not filtered when it is denied.
     */
    public static boolean hasVisibleCameras(ArrayList<DalleLioCameraItem> cameraItems) {
        return (new SystemGroupStoreDelegate()).checkPermission(
                new PeekInSensorCheck())
                && (filterVisibleCameras(cameraItems).size() > 0);
    }

    public static boolean hasVisibleCamerasInResponse(AlarmAppContract request) {
        final GetDalleLioCameraListResponse response = request.getResponse(GetDalleLioCameraListResponse.class);

        // The camera list is null-checked here before it is handed to the filter.
        return (response != null
                && response.getCameraItems() != null
                && hasVisibleCameras(response.getCameraItems()));
    }
}
