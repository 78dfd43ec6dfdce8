/*
 * Builds analytics events for app screens, filters, video, device actions and timed loads, each as
 * a description plus a string-to-string property map handed to the inherited logEvent or
 * endTimedEvent. Most public helpers go through the feature or toggle overloads, which set the
 * Feature and Location keys and then merge any extra map. Timed events are paired by description:
 * a start method logs with the third argument true, and a matching end method later passes the
 * same description to endTimedEvent. All methods are static, and the class keeps no state of its
 * own.
 */
package com.lorvirio.alarmmobile.android.util;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.events.model.TimeFrameFilter;
import app.util2.EventQueryRange;
import thermostat.FanSpeed;
import thermostat.ProgrammingMode;
import thermostat.TemperatureMode;
import com.lorvirio.alarmmobile.android.webservice.listener.ThermostatStateItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ADCAnalyticsUtilsActions extends ADCAnalyticsUtils {
    //region --Feature screens--
    public static void feature(String feature, String location, String description) {
        // A null location drops the event without logging anything, so callers that pass a
        // nullable origin, such as the cameraType given by trackStreamStart, may log nothing.
        if (location != null) {
            HashMap<String, String> properties = new HashMap<String, String>();
            properties.put("Feature", feature);
            properties.put("Location", location);
            logEvent(description, properties);
        }
    }

    public static void feature(String feature, String from, String description, HashMap<String, String> additionalParameters) {
        if (from != null) {
            HashMap<String, String> properties = new HashMap<String, String>();
            properties.put("Feature", feature);
            properties.put("Location", from);
            // Extra parameters are merged last, so a key named Feature or Location in
            // additionalParameters replaces the value set above, and a null map makes putAll
            // throw.
            properties.putAll(additionalParameters);
            logEvent(description, properties);
        }
    }

    /**
     * Builds the description from the name. For example, feature("Energy") logs "Open Energy" with
     * Location "Menu" through the overload below.
     */
    public static void feature(String feature) {
        feature(feature, "Open " + feature);
    }

    /**
     * Unlike the overloads that take a location, this one has no null guard and always sets
     * Location to "Menu".
     */
    public static void feature(String feature, String description) {
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Feature", feature);
        properties.put("Location", "Menu");
        logEvent(description, properties);
    }

    public static void toggle(boolean enabled, String feature, String location) {
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Feature", feature);
        properties.put("Location", location);
        // Enabled is written as capitalised "True" or "False", whereas the Successful flags in the
        // end methods use String.valueOf and come out lowercase.
        properties.put("Enabled", trueFalseString(enabled));
        logEvent("Toggle " + feature, properties);
    }

    public static void toggle(boolean enabled, String feature, String location, HashMap<String, String> additionalParameters) {
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Feature", feature);
        properties.put("Location", location);
        properties.put("Enabled", trueFalseString(enabled));
        // As in the four-argument feature overload, extra keys overwrite Feature, Location or
        // Enabled, and a null map throws.
        properties.putAll(additionalParameters);
        logEvent("Toggle " + feature, properties);
    }
    //endregion

    //region --Timed Events--
    public static void startTimeEvent_eventName(String description, String feature, String location, Context context) {
        // Seconds since the epoch as a double string. Double.toString switches to scientific
        // notation at 10^7, so 1500000000500 ms becomes "1.5000000005E9" rather than a plain
        // decimal.
        String startTime = String.valueOf((double) System.currentTimeMillis() / 1000.0);

        HashMap<String, String> params = new HashMap<>();
        params.put("Feature", feature);
        params.put("Location", location);
        params.put("Network Type", Connectivity.getUserCurrentNetworkName(context));
        params.put("StartTime", startTime);

        // The true third argument opens an event that an endTimeEvent_eventName call with the same
        // description is expected to close.
        logEvent(description, params, true);
    }

    public static void startTimeEventFeatureScreenRefresh(String feature, Context context) {
        startTimeEvent_eventName("Pull to Refresh",
                feature,
                "Feature Screen",
                context);
    }

    public static void startTimeEventEnergyFeatureScreenRefresh(Context context) {
        startTimeEventFeatureScreenRefresh("Energy", context);
    }

    public static void startTimeEventDealerFeatureScreenRefresh(Context context) {
        startTimeEventFeatureScreenRefresh("Dealer News", context);
    }

    private static void startTimeEventDashboardRefresh(Context context) {
        String feature = "Dashboard";
        startTimeEventFeatureScreenRefresh(feature, context);
    }

    private static void startTimeEventDashboardLoad(Context context) {
        startTimeEvent_eventName("Load Dashboard", "Home", "Dashboard", context);
    }

    /**
     * When refreshing, two events are started, "Pull to Refresh" and "Load Dashboard".
     * endTimeEventForDashboardRequest must be called with the same flag so that both are closed.
     */
    public static void startTimeEventForDashboardRequest(Context context, boolean isRefreshing) {
        if (isRefreshing) {
            startTimeEventDashboardRefresh(context);
        }

        startTimeEventDashboardLoad(context);
    }

    public static void startTimeEventLoginAndLoadDashboard(Context context) {
        // The description "Session Started" is also started by tvSessionTimeEventStarted with a
        // different Feature and Location. endTimeEventLoginLoadDashboard closes it by that name
        // alone.
        startTimeEvent_eventName("Session Started", "Home", "Dashboard", context);
    }

    public static void startTimeEventPlaybackLoad(Context context, String eventName) {
        startTimeEvent_eventName(eventName, "Continuous Video", "Onboard", context);
    }

    /**
     * ends the pull to refresh timed event which has already been fired
     */
    public static void endTimeEventRefresh() {
        // Goes through the single-argument overload, so no EndTime or other property is attached
        // when this event closes.
        endTimeEvent_eventName("Pull to Refresh");
    }

    /**
     * ends the Load Dashboard timed event which has already been fired
     */
    private static void endTimeEventDashboardLoad(boolean successful, int numCards) {
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Card Count", String.valueOf(numCards));
        properties.put("Successful", String.valueOf(successful));
        endTimeEvent_eventName("Load Dashboard", properties);
    }

    /**
     * @param requestWasRefresh was this from a pull to refresh
     */
    public static void endTimeEventForDashboardRequest(boolean requestWasRefresh, boolean successful, int numCards) {
        if (requestWasRefresh) {
            endTimeEventRefresh();
        }

        // Load Dashboard is always closed, matching startTimeEventForDashboardRequest, which
        // always starts it.
        endTimeEventDashboardLoad(successful, numCards);
    }

    public static void endTimeEventLoginLoadDashboard(boolean successful) {
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Successful", String.valueOf(successful));

        endTimeEvent_eventName("Session Started", properties);
    }

    /**
     * eventName must equal the string given to startTimeEventPlaybackLoad for the start and end to
     * pair up.
     */
    public static void endTimeEventPlaybackLoad(String eventName, boolean successful) {
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Successful", String.valueOf(successful));

        endTimeEvent_eventName(eventName, properties);
    }

    public static void endTimeEvent_eventName(String description) {
        ADCAnalyticsUtils.endTimedEvent(description);
    }

    public static void endTimeEvent_eventName(String description, HashMap<String, String> addParams) {
        String endTime = String.valueOf((double) System.currentTimeMillis() / 1000.0);
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("EndTime", endTime);
        // addParams is merged after EndTime, so a caller key named EndTime replaces the computed
        // time, and a null map throws.
        properties.putAll(addParams);
        ADCAnalyticsUtils.endTimedEvent(description, properties);
    }

    //endregion

    //region --Filter Screen--
    public static void flurryApplyFilterZalnoZa(boolean isInAlarm, String otherTimeFramePreferenceKey,
                                                   Date startDate, Date endDate, String feature, String location, Context context) {
        // The saved timeframe is stored as a string in the default shared preferences. A missing
        // entry falls back to the LAST_25_EVENTS value, and a non-numeric entry makes parseInt
        // throw NumberFormatException.
        int savedTimeframePosition = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(
                otherTimeFramePreferenceKey, Integer.toString(TimeFrameFilter.LAST_25_EVENTS.getValue())));
        flurryApplyFilter(isInAlarm, savedTimeframePosition, startDate, endDate, feature, location, context, false);
    }

    public static void flurryApplyFilterDalleLio(boolean isInAlarm, int spinnerPosition, String feature, String location,
                                                    Context context) {
        // No explicit dates are passed here, so the reported start and end come only from what
        // EventQueryRange.fromTimeFrame derives for this position with the flag set to true.
        flurryApplyFilter(isInAlarm, spinnerPosition, null, null, feature, location, context, true);
    }

    private static void flurryApplyFilter(boolean isInAlarm, int timeFrameFilterId, Date startDate, Date endDate, String feature,
                                          String location, Context context, boolean isDalleLio) {
        // Dates are formatted in the device's default locale and time zone, with the zone name
        // appended.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz");
        EventQueryRange parameters = EventQueryRange.fromTimeFrame(timeFrameFilterId, startDate, endDate,
                isDalleLio);
        String showFilter = context.getString(TimeFrameFilter.labelResourceIdFor(timeFrameFilterId));
        Date paramStartDate = parameters.getStartDate();
        // An absent date is reported as the literal text "Null" rather than left out.
        String specifiedStartDate = paramStartDate != null ? sdf.format(paramStartDate) : "Null";
        Date paramEndDate = parameters.getEndDate();
        String specifiedEndDate = paramEndDate != null ? sdf.format(paramEndDate) : "Null";
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Show Filter", showFilter);
        properties.put("Specified Start Date", specifiedStartDate);
        properties.put("Specified End Date", specifiedEndDate);
        // The location argument becomes a property key holding the in-alarm flag, while the
        // event's Location value is fixed to "Filter Screen" below.
        properties.put(location, trueFalseString(isInAlarm));

        feature(feature, "Filter Screen", "Apply Filter", properties);
    }
    //endregion

    //region --Camera--
    ////////////////////////////////////////////////////////////////////////////////
    //                              -- Camera Screen --
    ////////////////////////////////////////////////////////////////////////////////
    public static void logSceneAnalytics(int sceneType, String feature, String actionDescription) {
        // Starts from the ADT=false map. The feature argument goes into the Location slot, under
        // the fixed Feature "Scenes".
        HashMap<String, String> properties = getAdditionalParameters();
        properties.put("Scene", stringForSceneType(sceneType));
        feature("Scenes", feature, actionDescription, properties);
    }

    public static void logVideoRtspDirectConnection(String priorConnectionType) {
        // The fixed name becomes the parameter key, and the prior connection type is stored as its
        // value.
        logVideoLocalConnection("PriorConnectionTypeToDirectRTSP", priorConnectionType);
    }

    private static void logVideoLocalConnection(String paramName, String priorConnectionType) {
        HashMap<String, String> params = new HashMap<>();
        params.put(paramName, priorConnectionType);

        feature("Video", "Video Stream", "Local Connection Established", params);
    }

    public static void logDirectConnectionResultFor2waSvr(String direction) {
        HashMap<String, String> params = new HashMap<>();
        params.put("DirectConnectionResultType", direction);

        feature("Video", "Video Stream", "Direct Connection Result 2WA/SVR", params);
    }

    public static void logDirectConnectionResultForContinuousRecording(String direction) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ContinuousRecordingConnectionResultType", direction);

        feature("Video", "Video Stream", "Direct Connection Result Continuous Recording", params);
    }

    public static void trackEnhanceUnenhanceFeature(String enhanceTrack) {
        feature("Enhance", "Video Stream", enhanceTrack);
    }

    public static void trackPanTiltPresetFeature(String panTiltTrack) {
        feature("Pan Tilt Preset", "Video Stream", panTiltTrack);
    }

    public static void trackStreamStart(String feature, String cameraType) {
        // cameraType is used as the location, so a null camera type means no event is logged.
        feature(feature, cameraType, "Start Streaming");
    }

    public static void trackVideoClipFeature(String zalnoZaFrom) {
        // A null zalnoZaFrom likewise suppresses the event, because it fills the location
        // argument.
        feature("Video Clip", zalnoZaFrom, "Play Saved Video");
    }

    public static void trackDownloadOrShareFeature(String downloadShare) {
        feature("Download or Share", "Feature Screen", downloadShare);
    }

    public static void trackSwipeVideoDoorbell(String zalnoZaFrom) {
        feature("Doorbell", zalnoZaFrom, "Swipe Video");
    }

    /**
     * Speed is the integer as given; for example, a speed of 2 becomes "2".
     */
    public static void trackContinuousOnboardVideoSuccess(int playbackSpeed, String connectionType) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Speed", Integer.toString(playbackSpeed));
        properties.put("Connection Type", connectionType);
        feature("Continuous Video", "Onboard", "Playback Success", properties);
    }

    public static void trackContinuousOnboardVideoError(int playbackSpeed, String errorMsg) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Speed", Integer.toString(playbackSpeed));
        properties.put("Error", errorMsg);
        feature("Continuous Video", "Onboard", "Playback Error", properties);
    }

    public static void trackContinuousOnboardVideoInteraction(int playbackSpeed, String seekType) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Speed", Integer.toString(playbackSpeed));
        properties.put("Seek Type", seekType);
        feature("Continuous Video", "Onboard", "Playback Interaction", properties);
    }

    public static void trackContinuousOnboardVideoCalendar(String scrollScale) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Scale", scrollScale);
        feature("Continuous Video", "Onboard", "Playback Calendar Done", properties);
    }

    //endregion

    //region --Device Actions--
    private static HashMap<String, String> getAdditionalParameters() {
        // A new map is returned on each call, so callers can add keys without affecting other
        // events.
        HashMap<String, String> params = new HashMap<>();
        params.put("ADT", String.valueOf(false));

        return params;
    }

    public static void logAccessControlEvent(boolean isBuzzerOpen, Integer operation, String location) {
        String eventName;

        // The buzzer flag takes priority over any operation. Only when it is false is operation
        // unboxed, so a null operation then throws NullPointerException. Otherwise 3 maps to "AC
        // Unlock", 2 to "AC Lock" and any other value to "Unknown_Event".
        if (isBuzzerOpen)
            eventName = "Buzz Open";
        else if (operation == 3)
            eventName = "AC Unlock";
        else if (operation == 2)
            eventName = "AC Lock";
        else
            eventName = "Unknown_Event";
        feature("Access Control", location, eventName, getAdditionalParameters());
    }

    public static void logGarageDoorEvent(Integer operation, String location) {
        String eventName;
        // Unboxes operation, so a null value throws. The values 3 and 2 select the open and close
        // names, and anything else gives "Unknown_Event".
        if (operation == 3)
            eventName = "Garage_Open";
        else if (operation == 2)
            eventName = "Garage_Close";
        else
            eventName = "Unknown_Event";

        feature("Garage Doors", location, eventName, getAdditionalParameters());
    }

    public static void logLightEvent(boolean isDimOperation, boolean commandLightsOn, boolean isGroupOperation, String location) {
        String eventName;
        // Dim takes priority over the on/off flag, and the group flag only changes the on/off
        // names. For example, (false, true, true) gives "Turn_On_Group".
        if (isDimOperation)
            eventName = "Dim";
        else if (commandLightsOn)
            eventName = isGroupOperation ? "Turn_On_Group" : "Turn_On";
        else
            eventName = isGroupOperation ? "Turn_Off_Group" : "Turn_Off";

        feature("Lights", location, eventName, getAdditionalParameters());
    }

    public static void logBrireVoScreenEvent(String event) {
        feature("Doorbell", "Call_Screen", event);
    }

    public static void logLockEvent(int operation, String location) {
        String eventName;
        // Uses the same 3/2 mapping as the other device loggers. Null cannot occur because
        // operation is a primitive int.
        if (operation == 3)
            eventName = "Unlock";
        else if (operation == 2)
            eventName = "Lock";
        else
            eventName = "Unknown_Event";

        feature("Locks", location, eventName, getAdditionalParameters());
    }

    public static void logShadeEvent(boolean isGroupOperation, String location) {
        String featureString;
        if (isGroupOperation)
            featureString = "Shade_Group_Adjusted";
        else
            featureString = "Shade_Adjusted";

        feature("Shade", location, featureString, getAdditionalParameters());
    }

    public static void logThermostatEvent(ThermostatStateItem stateItem, String source) {
        HashMap<String, String> params = getAdditionalParameters();
        // The "null" string is the fallback argument passed to each metric-string converter.
        // stateItem itself must be non-null.
        params.put("Fan_Mode", FanSpeed.getFanModeMetricString(stateItem.getFanMode(), "null"));
        params.put("Programming_Mode", ProgrammingMode.getProgrammingModeMetricString(stateItem.getProgrammingMode(), "null"));
        params.put("Temperature_Mode", TemperatureMode.getTemperatureModeMetricString(stateItem.getTemperatureMode(), "null"));
        // toString is called directly, so a null setback value throws NullPointerException.
        params.put("AC_Setback", stateItem.getAcSetBack().toString());
        params.put("Heat_Setback", stateItem.getHeaterSetBack().toString());

        feature("Thermostats", source, "Change_Temperature", params);
    }

    public static void tvSessionTimeEventStarted(Context context) {
        // Starts a "Session Started" event under Video, sharing its description with the login
        // timer.
        startTimeEvent_eventName("Session Started", "Video", "Video Screen", context);
    }

    public static void logVideoStreamType(boolean isDirectStream, boolean useRTSP) {
        HashMap<String, String> properties = new HashMap<String, String>();
        // The two flags combine independently. For example, (false, true) logs "VPN Streaming"
        // with StreamType "RTSP".
        properties.put("StreamType", useRTSP ? "RTSP" : "MJPEG");

        String stream = isDirectStream ? "Direct Streaming" : "VPN Streaming";
        feature("Video", "Video Screen", stream, properties);
    }
    //endregion

    //region --Helper Methods --
    public static String stringForSceneType(int sceneTypeId) {
        // Maps 1 to Home, 2 to Away, 3 to Sleep and 4 to Wake Up. Every other id, including 0 and
        // negatives, is reported as "Custom".
        switch (sceneTypeId) {
            case 2:
                return "Away";
            case 1:
                return "Home";
            case 4:
                return "Wake Up";
            case 3:
                return "Sleep";
            default:
                return "Custom";
        }
    }

    public static String trueFalseString(boolean value) {
        return value ? "True" : "False";
    }
    //endregion
}
