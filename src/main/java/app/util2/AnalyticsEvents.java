/*
 * Static helpers that turn app actions into analytics calls on PendoAnalytics. Each public method
 * picks an event group, a screen or location string and an action name, builds a string-to-string
 * parameter map, and forwards them. Device actions (scenes, shades, access control, garage doors,
 * gates, lights, locks) start from defaultEventMap, while video, toggle and filter events build
 * fresh maps. Start and end events are paired by id: trackEvent begins "Load Dashboard" and
 * "Session Started", and trackDashboardResult and trackSessionResult later end them with result
 * parameters. No state is kept between calls.
 */
package app.util2;

import android.content.Context;

import androidx.preference.PreferenceManager;

import app.analytics5.PendoAnalytics;
import app.events.model.TimeFrameFilter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

@Deprecated
public class AnalyticsEvents {

    /**
     * Records the scene label from sceneName along with the default entry. The via and type
     * strings become the location and action arguments unchanged.
     */
    public static void trackSceneChange(int type, String sceneChangeVia, String sceneChangeType) {
        HashMap<String, String> pendoMap = defaultEventMap();
        pendoMap.put("Scene", sceneName(type));

        PendoAnalytics.trackLocationEventWithParameters(
                "Scenes",
                sceneChangeVia,
                sceneChangeType,
                pendoMap);
    }

    /**
     * The group flag only changes the action name; for example, group true gives
     * Shade_Group_Adjusted.
     */
    public static void trackShadeAdjusted(boolean group, String screenName) {
        PendoAnalytics.trackLocationEventWithParameters(
                "Shade",
                screenName,
                group ? "Shade_Group_Adjusted" : "Shade_Adjusted",
                defaultEventMap());
    }

    /**
     * buzzOpen takes precedence over deviceState. Otherwise 3 maps to AC Unlock, 2 to AC Lock and
     * anything else to Unknown_Event. deviceState is unboxed for the comparisons, so it must be
     * non-null whenever buzzOpen is false.
     */
    public static void trackAccessControl(boolean buzzOpen, Integer deviceState, String screenName) {
        PendoAnalytics.trackLocationEventWithParameters(
                "Access Control",
                screenName,
                buzzOpen ? "Buzz Open" : deviceState == 3 ? "AC Unlock" : deviceState == 2 ? "AC Lock" : "Unknown_Event",
                defaultEventMap());
    }

    /**
     * Sends a single caller-chosen key and value without the default entry;
     * trackPriorConnectionType uses it.
     */
    private static void trackLocalConnection(String key, String value) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put(key, value);
        PendoAnalytics.trackLocationEventWithParameters(
                "Video",
                "Video Stream",
                "Local Connection Established",
                pendoMap);
    }

    public static void trackPriorConnectionType(String connectionType) {
        trackLocalConnection("PriorConnectionTypeToDirectRTSP", connectionType);
    }

    /**
     * Two independent flags: streamRTSP sets the StreamType parameter to RTSP or MJPEG, and
     * directStreaming picks the action name. For example, false and true give VPN Streaming with
     * StreamType RTSP.
     */
    public static void trackVideoStreamType(boolean directStreaming, boolean streamRTSP) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("StreamType", streamRTSP ? "RTSP" : "MJPEG");
        PendoAnalytics.trackLocationEventWithParameters(
                "Video",
                "Video Screen",
                directStreaming ? "Direct Streaming" : "VPN Streaming",
                pendoMap);
    }

    public static void trackRemoveGroup() {
        trackCameraModify("Remove_Group");
    }

    public static void trackAddAction() {
        trackCameraModify("Add");
    }

    public static void trackEditAction() {
        trackCameraModify("Edit");
    }

    /**
     * The remove, add and edit helpers share this method and differ only in the Interaction value;
     * each reports the Modify_Camera_Group action under Video Settings.
     */
    private static void trackCameraModify(String modifyAction) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("Interaction", modifyAction);
        PendoAnalytics.trackLocationEventWithParameters("Video",
                "Video Settings",
                "Modify_Camera_Group",
                pendoMap);
    }

    public static void trackDifferentBaaFeature() {
        PendoAnalytics.trackMenuEvent("Business Activity Analytics", "select_different_baa_feature_page");
    }

    public static void trackBaaFeature() {
        PendoAnalytics.trackMenuEvent("Business Activity Analytics", "select_baa_feature_page");
    }

    public static void trackDirectConnectionResult(String directConnectionResultType) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("DirectConnectionResultType", directConnectionResultType);
        PendoAnalytics.trackLocationEventWithParameters(
                "Video",
                "Video Stream",
                "Direct Connection Result 2WA/SVR",
                pendoMap);
    }

    /**
     * State codes: 2 gives Garage_Close and 3 gives Garage_Open. 13 gives Garage_Reconnect when
     * inlineReconnect is true and Garage_Troubleshoot otherwise; any other value gives
     * Unknown_Event. inlineReconnect matters only for 13, and deviceState must be non-null because
     * it is unboxed.
     */
    public static void trackGarageDoor(Integer deviceState, String screenName, boolean inlineReconnect) {
        PendoAnalytics.trackLocationEventWithParameters(
                "Garage Doors",
                screenName,
                deviceState == 2 ? "Garage_Close" : deviceState == 3 ? "Garage_Open" : deviceState == 13 ? inlineReconnect ? "Garage_Reconnect" : "Garage_Troubleshoot" : "Unknown_Event",
                defaultEventMap());
    }

    /**
     * Uses the same codes as trackGarageDoor, but 13 always yields Gate_Reconnect because there is
     * no reconnect flag.
     */
    public static void trackGate(Integer deviceState, String screenName) {
        PendoAnalytics.trackLocationEventWithParameters(
                "Gates",
                screenName,
                deviceState == 2 ? "Gate_Close" : deviceState == 3 ? "Gate_Open" : deviceState == 13 ? "Gate_Reconnect" : "Unknown_Event",
                defaultEventMap());
    }

    /**
     * dimmerControlled overrides every other flag, so dimmer true with turningOn true still
     * reports Dim. Otherwise turningOn and groupOption combine into one of four names; for
     * example, false and true give Turn_Off_Group.
     */
    public static void trackLight(boolean dimmerControlled, boolean turningOn, boolean groupOption, String screenName) {
        PendoAnalytics.trackLocationEventWithParameters(
                "Lights",
                screenName,
                dimmerControlled ? "Dim" : turningOn ? groupOption ? "Turn_On_Group" : "Turn_On" : groupOption ? "Turn_Off_Group" : "Turn_Off",
                defaultEventMap());
    }

    /**
     * Takes a primitive int, so there is no null case. The codes follow trackGarageDoor: 2 is
     * Lock, 3 is Unlock, and 13 is Lock_Reconnect or Lock_Troubleshoot depending on
     * inlineReconnect.
     */
    public static void trackLock(int deviceStatus, String screenName, boolean inlineReconnect) {
        PendoAnalytics.trackLocationEventWithParameters(
                "Locks",
                screenName,
                deviceStatus == 2 ? "Lock" : deviceStatus == 3 ? "Unlock" : deviceStatus == 13 ? inlineReconnect ? "Lock_Reconnect" : "Lock_Troubleshoot" : "Unknown_Event",
                defaultEventMap());
    }

    /**
     * Begins the Session Started event, which trackSessionResult later ends with its Successful
     * parameter.
     */
    public static void trackSessionStart(Context context) {
        trackEvent("Session Started", "Home", "Dashboard", context);
    }

    public static void trackVideoSessionStart(Context context) {
        trackEvent("Session Started", "Video", "Video Screen", context);
    }

    /**
     * The grid button and feed tap helpers both funnel here, reporting MVF_Button_Press with the
     * interaction as the only parameter.
     */
    private static void trackVideoInteraction(String screenName, String interaction) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("Interaction", interaction);
        PendoAnalytics.trackLocationEventWithParameters("Video",
                screenName,
                "MVF_Button_Press",
                pendoMap);
    }

    public static void trackGridButton(String screenName) {
        trackVideoInteraction(screenName, "Grid_Button");
    }

    public static void trackFeedTap(String screenName) {
        trackVideoInteraction(screenName, "Feed_Tap");
    }

    /**
     * The event name is built from the feature; for example, featureName Alerts gives Toggle
     * Alerts. Enabled is written as True or False through booleanText.
     */
    public static void trackToggle(boolean enabled, String featureName, String screenName) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("Feature", featureName);
        pendoMap.put("Location", screenName);
        pendoMap.put("Enabled", booleanText(enabled));
        PendoAnalytics.trackEventWithProperties("Toggle " + featureName, pendoMap);
    }

    public static void trackToggleWithParameters(boolean enabled, String featureName, String screenName, HashMap<String, String> pendoParameters) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("Feature", featureName);
        pendoMap.put("Location", screenName);
        pendoMap.put("Enabled", booleanText(enabled));
        // putAll runs after the fixed keys, so caller entries named Feature, Location or Enabled
        // replace them. pendoParameters must not be null, because HashMap.putAll throws on a null
        // map.
        pendoMap.putAll(pendoParameters);
        PendoAnalytics.trackEventWithProperties("Toggle " + featureName, pendoMap);
    }

    public static void trackFlush() {
        PendoAnalytics.trackPullToRefreshEnd();
    }

    public static void trackErrorMessage(String errorMessage) {
        PendoAnalytics.trackEnd(errorMessage);
    }

    public static void trackCustomEvent(String eventId, HashMap<String, String> pendoParameters) {
        PendoAnalytics.trackEndEvent(eventId, pendoParameters);
    }

    /**
     * With pullToRefresh, the dashboard screen view is logged first. The Load Dashboard start
     * event is logged in both cases, and trackDashboardResult ends it.
     */
    public static void trackHomeView(Context context, boolean pullToRefresh) {
        if (pullToRefresh) {
            trackDashboardView(context);
        }
        trackDashboardLoad(context);
    }

    private static void trackDashboardLoad(Context context) {
        trackEvent("Load Dashboard", "Home", "Dashboard", context);
    }

    private static void trackDashboardView(Context context) {
        trackScreenView("Dashboard", context);
    }

    public static void trackBrireVoScreen(String screenName) {
        PendoAnalytics.trackLocationEvent("Doorbell", "Call_Screen", screenName);
    }

    public static void trackScreenView(String screenName, Context context) {
        PendoAnalytics.trackScreenFeatureStart(screenName, context);
    }

    public static void trackEnergyView(Context context) {
        trackScreenView("Energy", context);
    }

    public static void trackDealerNewsView(Context context) {
        trackScreenView("Dealer News", context);
    }

    public static void trackEvent(String eventId, String locationId, String featureId, Context context) {
        PendoAnalytics.trackStartEvent(eventId, locationId, featureId, context);
    }

    /**
     * Mirrors trackHomeView: the pull-to-refresh end is sent only for pull-to-refresh loads, while
     * the card-count result is always sent.
     */
    public static void trackDashboardResult(boolean isPullToRefresh, boolean result, int cardCount) {
        if (isPullToRefresh) {
            trackFlush();
        }
        trackCardCount(result, cardCount);
    }

    /**
     * Ends the Load Dashboard event with the card count and success flag as strings; for example,
     * 4 and true become "4" and "true". String.valueOf yields lowercase true or false here, not
     * the capitalised form from booleanText.
     */
    private static void trackCardCount(boolean result, int cardCount) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("Card Count", String.valueOf(cardCount));
        pendoMap.put("Successful", String.valueOf(result));
        trackCustomEvent("Load Dashboard", pendoMap);
    }

    /**
     * Ends the Session Started event begun by trackSessionStart or trackVideoSessionStart.
     */
    public static void trackSessionResult(boolean result) {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("Successful", String.valueOf(result));
        trackCustomEvent("Session Started", pendoMap);
    }

    public static void trackVideoClipPlay(String screenName) {
        PendoAnalytics.trackLocationEvent("Video Clip", screenName, "Play Saved Video");
    }

    public static void trackDoorbellSwipe(String screenName) {
        PendoAnalytics.trackLocationEvent("Doorbell", screenName, "Swipe Video");
    }

    /**
     * A live filter change passes null custom dates to logFilterEvent and true as its last
     * argument.
     */
    public static void trackFilterChange(boolean applied, int frame, String eventName, String screenNameAction, Context context) {
        logFilterEvent(applied, frame, null, null, eventName, screenNameAction, context, true);
    }

    public static void trackFilterRestored(boolean applied, String defaultFilter, Date startDate, Date endDate, String eventName, String screenNameAction, Context context) {
        // Reads the stored preset id from default shared preferences under the key named by
        // defaultFilter, falling back to the LAST_25_EVENTS value when nothing is stored. The
        // stored string must parse as an int, or parseInt throws NumberFormatException.
        int presetFilterId = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(defaultFilter, Integer.toString(TimeFrameFilter.LAST_25_EVENTS.getValue())));
        logFilterEvent(applied, presetFilterId, startDate, endDate, eventName, screenNameAction, context, false);
    }

    public static void trackEnhance(String toggleState) {
        PendoAnalytics.trackLocationEvent("Enhance", "Video Stream", toggleState);
    }

    public static void trackPanTiltPreset(String toggleState) {
        PendoAnalytics.trackLocationEvent("Pan Tilt Preset", "Video Stream", toggleState);
    }

    public static void trackDownloadOrShare(String action) {
        PendoAnalytics.trackLocationEvent("Download or Share", "Feature Screen", action);
    }

    public static void trackStreamStart(String eventId, String streamScreen) {
        PendoAnalytics.trackLocationEvent(eventId, streamScreen, "Start Streaming");
    }

    public static void trackUserId(String userId) {
        PendoAnalytics.trackEvent(userId);
    }

    // HELPERS

    private static void logFilterEvent(boolean applyFixedFilter, int presetFilter, Date rangeStartCustom, Date rangeEndCustom, String event, String fromScreen, Context context, boolean advanceSelected) {
        // A new formatter is created per call, so no SimpleDateFormat instance is shared across
        // threads. The pattern writes the date, the 24-hour time and the time-zone name.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz");
        // The reported range comes from EventQueryRange, not directly from the custom dates passed
        // in.
        EventQueryRange selectedDateRange = EventQueryRange.fromTimeFrame(presetFilter, rangeStartCustom, rangeEndCustom, advanceSelected);

        // The filter label is resolved from a string resource through the Context, so context must
        // be non-null.
        String selectedTimeFrameString = context.getString(TimeFrameFilter.labelResourceIdFor(presetFilter));

        Date rangeStart = selectedDateRange.getStartDate();
        // A missing start or end date is reported as the literal string Null rather than left out.
        String specifiedStartDate = rangeStart == null ? "Null" : sdf.format(rangeStart);

        Date rangeEnd = selectedDateRange.getEndDate();
        String specifiedEndDate = rangeEnd == null ? "Null" : sdf.format(rangeEnd);

        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("Show Filter", selectedTimeFrameString);
        pendoMap.put("Specified Start Date", specifiedStartDate);
        pendoMap.put("Specified End Date", specifiedEndDate);
        // The caller-supplied screen string is used as a key, mapped to True or False for the
        // applied flag.
        pendoMap.put(fromScreen, booleanText(applyFixedFilter));
        PendoAnalytics.trackLocationEventWithParameters(event,
                "Filter Screen",
                "Apply Filter",
                pendoMap);
    }

    /**
     * Scene types 1 to 4 have fixed names. Every other value, including 0 and negatives, falls
     * back to Custom; for example, 7 gives Custom.
     */
    public static String sceneName(int type) {
        switch (type) {
            case 1:
                return "Home";
            case 2:
                return "Away";
            case 3:
                return "Sleep";
            case 4:
                return "Wake Up";
        }
        return "Custom";
    }


    /**
     * A fresh map is built per call, so callers can add entries without affecting other events. It
     * starts with one fixed flag entry whose value is the string false.
     */
    private static HashMap<String, String> defaultEventMap() {
        HashMap<String, String> pendoMap = new HashMap<>();
        pendoMap.put("ADT", String.valueOf(false));
        return pendoMap;
    }

    /**
     * This capitalised form is used for the toggle and filter parameters.
     */
    public static String booleanText(boolean isTrue) {
        return isTrue ? "True" : "False";
    }


    public static boolean isAnalyticsEnabled() {
        return PendoAnalytics.isPendoAllowed();
    }
}
