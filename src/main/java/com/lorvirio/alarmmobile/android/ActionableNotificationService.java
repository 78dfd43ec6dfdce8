/*
 * Runs a command picked by an integer code in the start intent's extras: arming, a lock, garage
 * door, water valve or gate action, a push-action report, a leak ignore, a video analytics pause,
 * an intercom call action or an action set. onStartCommand copies the shared extras into fields
 * and passes the rest to handleCommand. handleCommand checks a permission, submits one request
 * with its own listener, then cancels the notification. Commands that wait for replies swap the
 * app listener for a TellaDorDelegates registration. The replies, arriving through the show
 * methods, may post a notification, then undo the swap and stop the service.
 */
package com.lorvirio.alarmmobile.android;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.Toast;

import app.analytics5.PendoAnalytics;
import arming.ArmingState;
import bypasscallbacks.ArmPartitionsCallback;
import security.display.ArmingHelper;
import app.remote.arming.RemoteArmingAllowed;
import app.intercom.buzzall.BuzzAllRequestHelper;
import network.callbacks.NoOpRequestCallbacks;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.intercom4.ContactListServiceImpl;
import app.providers.DialogModule;
import garage.request.GetGarageDoorListRequest;
import garage.request.OpenCloseJalnoLioRequest;
import app.garage.command.OpenCloseJalnoLioCommand;
import app.permissions6.JalnoLioRationaleCheck;
import app.permissions.gates2.GatesInAppDeniedCheck;
import gates.request.OpenCloseGatesRequest;
import app.http.HttpException2;
import incomingcall.IncomingCallStore;
import app.intent.PendingIntentFactory;
import app.permissions4.VideoIntercomAnyDirectoryChecker;
import app.locks2.LockUnlockLocksCommand;
import dravivo.LocksInAppScreen;
import feature.locks.GetLocksListRequest;
import feature.locks.LockUnlockLocksRequest;
import app.teldezo.MwsRequest;
import app.security.WebRequest;
import app.notifications3.NotificationUtils2;
import pauserequests.LogPauseAnalyticsRulesDurationRequest;
import pauserequests.PauseAllVideoAnalyticsRulesRequest;
import app.ambient.data.SystemGroupStore;
import app.ambient.data.SystemGroupStoreDelegate;
import app.webservice.request.ExecuteActionSetRequest;
import app.webservice.request.OpenCloseWaterValvesRequest;
import app.webservice.request.ReportPostActionFromPushPayloadRequest;
import res.R;
import app.webservice.coroutine.ResponseBase;
import app.permissions.gates.ExecuteActionsFeatureGate;
import app.mibelia.TellaDorDelegates;
import app.response.dispatch.TellaDorListener;
import security.arming.ArmingCommand;
import security.arming.SecurityPollType;
import app.ambient.data2.SessionManager2;
import app.irrigation.actions.ExecuteActionSetTask;
import app.irrigation.actions.OpenCloseWaterValvesTask;
import app.util2.AppInfo;
import app.mibelia.TellaDorView;
import app.water.requests.IgnoreWaterLeakEventRequest;
import waterpermissions.WaterValvesRationaleCheck;

import com.lorvirio.alarmmobile.android.feature.auth.login.LoginActivity;
import com.lorvirio.alarmmobile.android.feature.garage.webservice.response.GetJalnoLioListResponse;
import com.lorvirio.alarmmobile.android.feature.gates.webservice.response.GetGatesListResponse;
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse;
import com.lorvirio.alarmmobile.android.feature.video.pausevideoanalytics.LogPauseAnalyticsRulesDurationResponse;
import com.lorvirio.alarmmobile.android.feature.video.pausevideoanalytics.PauseAllVideoAnalyticsRulesResponse;
import com.lorvirio.alarmmobile.android.feature.water.webservice.response.GetWaterListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetLocksListResponse;
import com.lorvirio.alarmmobile.android.webservice.response.ReportPostActionFromPushPayloadResponse;
import com.lorvirio.alarmmobile.model.shared.tellador.webservice.response.TellaDorData;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * This service processes a command sent from a notification without opening the app.
 */
public class ActionableNotificationService extends Service implements TellaDorView, TellaDorListener {
    /**
     * Customer the commands act on. It is set from each start intent and read later by the request
     * constructors and showNotification.
     */
    private int customerId;
    /**
     * jsonPayload and actionId are read only by command 4, which sends both in the post-action
     * report request.
     */
    private String jsonPayload;
    private int actionId;
    /**
     * Call ID that commands 9 and 11 use to end or start the intercom call.
     */
    private long intercomCallId;
    /**
     * Sound type passed to every notification this service posts.
     */
    private int soundType;
    /**
     * Devices whose pause request was sent but whose duration log has not yet replied. An empty
     * set marks the start of a batch in command 8 and its end in removeDevice. Because this is a
     * set, two pauses for one device count once, so that device's first log reply removes it.
     */
    private final Set<Integer> pendingDeviceIds = new HashSet<>();
    /**
     * A supervisor job lets one failed child coroutine end without cancelling its siblings.
     * Cancelling it in onDestroy ends all work still running in scope.
     */
    private final CompletableJob job = SupervisorKt.SupervisorJob(null);
    /**
     * Main-thread scope that command 9 hands to the buzz-all request.
     */
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    /**
     * Standard service binding.
     *
     * @param intent The intent that was launched to start binding with this service
     * @return null, binding is not supported.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onDestroy() {
        // Stops coroutines still running in scope, such as a buzz-all request, once the service is
        // destroyed.
        job.cancel(null);
    }

    /**
     * Called on receipt of start intent.
     *
     * @param intent  Intent to be processed.
     * @param flags   Additional data about this start request. Currently either
     *                0, {@link android.app.Service#START_FLAG_REDELIVERY}, or {@link android.app.Service#START_FLAG_RETRY}.
     * @param startId A unique integer representing this specific request to start.
     * @return An integer indicating currently: {@link Service#START_STICKY}
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may restart the service with a null intent. That case, like
        // an intent without extras, only stops the service.
        if (intent != null) {
            Bundle arguments = intent.getExtras();
            if (arguments != null) {
                // Missing int and long extras read as 0 and the payload as null. These values
                // overwrite those of any earlier start, so replies to an older command are shown
                // with the newest customer and sound type.
                customerId = arguments.getInt("CUSTOMER_ID");
                soundType = arguments.getInt("EXTRA_SOUND_TYPE");
                actionId = arguments.getInt("ACTION_ID");
                jsonPayload = arguments.getString("EXTRA_JSON_PAYLOAD");
                intercomCallId = arguments.getLong("EXTRA_VIMD_INTERCOM_CALL_ID");

                // EXTRA_DATA arrives as reportToAnalyticsId. Command 8 stores it as the pause
                // start time, and command 10 passes it to ExecuteActionSetRequest.
                handleCommand(
                        arguments.getInt("EXTRA_COMMAND_TYPE"),
                        arguments.getInt("EXTRA_COMMAND_VALUE"),
                        arguments.getInt("EXTRA_DEVICE_ID"),
                        arguments.getInt("EXTRA_EVENT_SUBTYPE_ID"),
                        arguments.getInt("EXTRA_UNIQUE_ID"),
                        arguments.getString("EXTRA_TAG"),
                        arguments.getLong("EXTRA_DATA"));
            } else {
                stopSelf();
            }
        } else {
            stopSelf();
        }
        // Returned for every intent, including the ones that stopped the service above.
        return START_STICKY;
    }

    /**
     * Process a command received through the start intent.
     *
     * @param command             Unique integer representing the type of command.
     * @param commandValue        Secondary unique integer representing value to set.
     * @param deviceId            Device id of the device to issue the request to.
     * @param eventSubtypeId      Id of the event subtype.
     * @param id                  Id of the notification to be cancelled upon completion of request.
     * @param tag                 Tag that uniquely identifies this notification.
     * @param reportToAnalyticsId Extra long value sent with the command.
     */
    private void handleCommand(int command, int commandValue, int deviceId, int eventSubtypeId, int id, String tag, long reportToAnalyticsId) {
        AlarmMobile app = AlarmMobile.getInstance();
        SystemGroupStore systemGroupStore = new SystemGroupStoreDelegate();
        // When a permission check fails, the case shows a toast and returns before the cancel step
        // below, so the notification stays. Every case that reaches break, including the default
        // for unknown codes, goes on to cancel it.
        switch (command) {
            case 1:
                if (systemGroupStore.checkPermission(new RemoteArmingAllowed())) {
                    ArrayList<Integer> deviceIds = new ArrayList<>();
                    deviceIds.add(deviceId);
                    // commandValue carries the raw ArmingState value, and the command targets only
                    // the one device from the extras.
                    ArmingState armingState = ArmingState.fromValue(commandValue);
                    ArmingCommand armingCommand = new ArmingCommand(customerId, deviceIds, armingState);
                    // The command itself is sent with the requested state. The callback and the
                    // analytics label get the state that resolveNightArming returns for it, called
                    // here with an empty set.
                    ArmingState actualArmingState = ArmingHelper.resolveNightArming(
                            armingState, new HashSet<>());
                    armingCommand.setListener(new ArmPartitionsCallback(armingCommand, app,
                            deviceIds,
                            actualArmingState,
                            new ArrayList<>(), new ArrayList<>(),
                            "Actionable Notification"));
                    new SessionManager2().submitRequest(armingCommand);
                    // Any resolved state other than ARM_AWAY is logged as Arm Stay.
                    PendoAnalytics.trackLocationEvent("Arming", "Actionable Notification",
                            (actualArmingState == ArmingState.ARM_AWAY ? "Arm Away" : "Arm Stay"));
                    // While a reply is pending, the app stops listening to this service and the
                    // service registers as a TellaDorDelegates delegate. removeDevice and the show
                    // methods reverse both calls.
                    app.removeListener(this);
                    getNotifier().registerDelegate(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;
            case 2:
                // Locks follow the arming pattern with a one-device list, commandValue passed
                // unchanged and true as the last argument. The analytics label is Lock whatever
                // commandValue asks for.
                if (systemGroupStore.checkPermission(new LocksInAppScreen())) {
                    ArrayList<Integer> deviceIds2 = new ArrayList<>();
                    deviceIds2.add((deviceId));
                    LockUnlockLocksRequest lockRequest = new LockUnlockLocksRequest(customerId, deviceIds2,
                            commandValue, true);
                    lockRequest.setListener(new LockUnlockLocksCommand(
                            lockRequest,
                            app,
                            deviceIds2,
                            commandValue,
                            "Actionable Notification"));
                    new SessionManager2().submitRequest(lockRequest);
                    PendoAnalytics.trackLocationEvent("Locks", "Actionable Notification", "Lock");
                    app.removeListener(this);
                    getNotifier().registerDelegate(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;
            case 3:
                // Garage doors use the same pattern. The analytics label is Close for any
                // commandValue.
                if (systemGroupStore.checkPermission(new JalnoLioRationaleCheck())) {
                    ArrayList<Integer> deviceIds3 = new ArrayList<>();
                    deviceIds3.add(deviceId);
                    OpenCloseJalnoLioRequest garageDoorRequest = new OpenCloseJalnoLioRequest(customerId, deviceIds3,
                            commandValue, true);
                    garageDoorRequest.setListener(new OpenCloseJalnoLioCommand(
                            garageDoorRequest,
                            app,
                            deviceIds3,
                            commandValue,
                            "Actionable Notification"));
                    new SessionManager2().submitRequest(garageDoorRequest);
                    PendoAnalytics.trackLocationEvent("Garage Doors", "Actionable Notification", "Close");
                    app.removeListener(this);
                    getNotifier().registerDelegate(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;

            case 4:
                // Needs no permission. The actionId and jsonPayload stored from the start intent
                // are sent back, and stopSelf follows as soon as the request is submitted.
                ReportPostActionFromPushPayloadRequest request = new ReportPostActionFromPushPayloadRequest(customerId, actionId, jsonPayload);
                request.setListener(new MwsRequest<>(request, app));
                new SessionManager2().submitRequest(request);
                app.removeListener(this);
                getNotifier().registerDelegate(this);
                stopSelf();
                break;

            case 5:
                if (systemGroupStore.checkPermission(new WaterValvesRationaleCheck())) {
                    // arrayListOf builds the one-valve list in a single call. Otherwise this case
                    // matches the lock pattern and is labelled Close.
                    ArrayList<Integer> waterValves = CollectionsKt.arrayListOf(deviceId);
                    OpenCloseWaterValvesRequest waterValvesRequest = new OpenCloseWaterValvesRequest(customerId, waterValves,
                            commandValue, true);
                    waterValvesRequest.setListener(new OpenCloseWaterValvesTask(
                            waterValvesRequest,
                            app,
                            waterValves,
                            commandValue,
                            "Actionable Notification"));
                    new SessionManager2().submitRequest(waterValvesRequest);
                    PendoAnalytics.trackLocationEvent("Water", "Actionable Notification", "Close");
                    app.removeListener(this);
                    getNotifier().registerDelegate(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;
            case 6:
                // Ignoring a leak needs no permission check, and eventSubtypeId is used only here.
                IgnoreWaterLeakEventRequest waterLeakRequest = new IgnoreWaterLeakEventRequest(customerId,
                        deviceId,
                        eventSubtypeId);
                waterLeakRequest.setListener(new MwsRequest<>(waterLeakRequest, app));
                new SessionManager2().submitRequest(waterLeakRequest);
                PendoAnalytics.trackLocationEvent("Water", "Actionable Notification", "Ignore_Leak");
                app.removeListener(this);
                getNotifier().registerDelegate(this);
                break;
            case 7:
                if (systemGroupStore.checkPermission(new GatesInAppDeniedCheck())) {
                    ArrayList<Integer> deviceIds4 = new ArrayList<>();
                    deviceIds4.add((deviceId));
                    OpenCloseGatesRequest gateRequest = new OpenCloseGatesRequest(customerId, deviceIds4,
                            commandValue, true);
                    // The listener is the OpenCloseGatesRequest class from the gates package. It
                    // is a different class from the imported request type that shares its simple
                    // name.
                    gateRequest.setListener(new gates.OpenCloseGatesRequest(
                            gateRequest,
                            app,
                            deviceIds4,
                            commandValue,
                            "Actionable Notification"));
                    new SessionManager2().submitRequest(gateRequest);
                    PendoAnalytics.trackLocationEvent("Gates", "Actionable Notification", "Close");
                    app.removeListener(this);
                    getNotifier().registerDelegate(this);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;
            case 8:
                // Only the first pause of a batch swaps listeners; later ones find the set
                // non-empty with the swap already in place. For example, pauses for devices 5 and
                // 9 register once, and the service stops only after both duration logs reply.
                if (pendingDeviceIds.isEmpty()) {
                    app.removeListener(this);
                    getNotifier().registerDelegate(this);
                }
                pendingDeviceIds.add(deviceId);

                // The bundle travels with the request, so its reply still tells which device it
                // was for and when the pause began; handlePauseResponse reads both back.
                Bundle bundleResponse = new Bundle();
                bundleResponse.putInt("EXTRA_DEVICE_ID", deviceId);
                bundleResponse.putLong("EXTRA_DATA", reportToAnalyticsId);
                PauseAllVideoAnalyticsRulesRequest pauseAllVideoAnalyticsRulesRequest
                        = new PauseAllVideoAnalyticsRulesRequest(customerId, deviceId, commandValue);
                pauseAllVideoAnalyticsRulesRequest.setListener(new MwsRequest<>(pauseAllVideoAnalyticsRulesRequest, app, bundleResponse));
                new SessionManager2().submitRequest(pauseAllVideoAnalyticsRulesRequest);
                break;
            case 9:
                // Command 9 clears the stored incoming call and broadcasts the dismiss action for
                // the call sheet. It then runs the buzz-all request for the device's access
                // readers on scope and ends the call identified by intercomCallId.
                if (systemGroupStore.checkPermission(new VideoIntercomAnyDirectoryChecker())) {
                    IncomingCallStore.Companion.getInstance(new DialogModule()).clear();
                    getApplicationContext().sendBroadcast(new Intent().setAction("com.lorvirio.alarmmobile.action.DISMISS_INCOMING_CALL_ACTION_SHEET"));
                    BuzzAllRequestHelper buzzAllRequestHelper = new BuzzAllRequestHelper();
                    buzzAllRequestHelper.doBuzzAllRequestForIntercomAccessReaders(
                            app, deviceId, scope, customerId);
                    new ContactListServiceImpl(app, new SessionManager2(), new NoOpRequestCallbacks())
                            .requestCallEnd(intercomCallId, true,
                                    AppInfo.getAccountKeyFromSession(app));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;
            case 11:
                // Command 11 clears the call and the sheet the same way, but starts the call
                // instead of ending it and sends no buzz.
                if (systemGroupStore.checkPermission(new VideoIntercomAnyDirectoryChecker())) {
                    IncomingCallStore.Companion.getInstance(new DialogModule()).clear();
                    getApplicationContext().sendBroadcast(new Intent().setAction("com.lorvirio.alarmmobile.action.DISMISS_INCOMING_CALL_ACTION_SHEET"));
                    new ContactListServiceImpl(app, new SessionManager2(), new NoOpRequestCallbacks()).requestCallStart(intercomCallId, AppInfo.getAccountKeyFromSession(app));
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;
            case 10:
                // Unlike the other cases, the gate here is checked per customer, and no listener
                // swap is made; ExecuteActionSetTask is the request's listener.
                if (systemGroupStore.checkCustomerPermission(customerId, new ExecuteActionsFeatureGate())) {
                    ExecuteActionSetRequest executeActionSetRequest
                            = new ExecuteActionSetRequest(customerId, reportToAnalyticsId);
                    executeActionSetRequest.setListener(new ExecuteActionSetTask(
                            executeActionSetRequest,
                            app,
                            "Actionable Notification"));
                    new SessionManager2().submitRequest(executeActionSetRequest);
                } else {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            R.string.actionable_notification_insufficient_permissions, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }
                break;
            default:
                // Unknown codes stop the service but still reach the notification cancel after the
                // switch.
                stopSelf();
                break;
        }

        // Cancel the notification and log if that fails.
        if (!NotificationUtils2.cancelNotification(id, tag)) {
            Logger2.logError("Actionable notification of type " + command
                    + " could not be cancelled ");
        }
    }

    /**
     * Callbacks of the view and listener interfaces that this service does not use are left empty.
     */
    @Override
    public void showFragmentWithState(Bundle arguments) {

    }

    @Override
    public void restoreState(Bundle arguments) {

    }

    /**
     * Remove device from list of pending devices. Stop service if there are no pending devices.
     *
     * @param arguments The passed in bundle from associated request
     */
    private void removeDevice(Bundle arguments) {
        // A null bundle removes nothing, but the service still checks whether the batch is
        // finished.
        if (arguments != null) {
            int extraDeviceId = arguments.getInt("EXTRA_DEVICE_ID");
            pendingDeviceIds.remove(extraDeviceId);
        }

        // Once the last pending device is gone, the listener swap made by command 8 is reversed
        // and the service stops.
        if (pendingDeviceIds.isEmpty()) {
            AlarmMobile app = AlarmMobile.getInstance();
            app.addListener(this);
            getNotifier().unregisterDelegate(this);
            stopSelf();
        }
    }

    /**
     * Shows notification if appropriate and logs how long the video analytics rules were paused.
     */
    private void handlePauseResponse(PauseAllVideoAnalyticsRulesResponse pauseResponse, Bundle arguments) {
        // A status notification appears only when the server asks for one and supplies a non-empty
        // message. Its launch ID is -1.
        if (pauseResponse.getShowStatus() && !pauseResponse.getStatusMessage().isEmpty()) {
            showNotification(getString(R.string.pause_video_analytics_rules),
                    pauseResponse.getStatusMessage(), -1);
        }

        // Without a bundle both values stay -1, so the duration becomes the current time plus one
        // millisecond.
        int deviceId = -1;
        long startTime = -1;
        if (arguments != null) {
            deviceId = arguments.getInt("EXTRA_DEVICE_ID");
            startTime = arguments.getLong("EXTRA_DATA");
        }
        // Example: a pause started with EXTRA_DATA 1,000,000 and answered when the clock reads
        // 1,004,500 logs 4,500 milliseconds.
        long duration = System.currentTimeMillis() - startTime;

        // make call to log video analytics
        AlarmMobile app = AlarmMobile.getInstance();
        LogPauseAnalyticsRulesDurationRequest logPauseAnalyticsRulesDurationRequest
                = new LogPauseAnalyticsRulesDurationRequest(customerId, deviceId, duration);
        // The same bundle is passed on, so the log reply still carries the device ID that
        // removeDevice needs.
        logPauseAnalyticsRulesDurationRequest.setListener(new MwsRequest<>(logPauseAnalyticsRulesDurationRequest, app, arguments));
        // Submitted through the app's processor, while handleCommand submits its requests through
        // a new SessionManager2.
        app.getProcessor().submitRequest(logPauseAnalyticsRulesDurationRequest);
    }

    @Override
    public void onLoginStarted() {

    }

    @Override
    public void onLoginData(TellaDorData response) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRetry() {

    }

    /**
     * Gets the notifier this service registers with while a command is pending.
     *
     * @return The notifier.
     */
    private TellaDorDelegates getNotifier() {
        return TellaDorDelegates.INSTANCE;
    }

    @Override
    public <T extends ResponseBase> void showResultWithState(final T response, final Bundle arguments) {
        // The post-action report uses its message as the notification title and its action ID as
        // the body, then reverses the listener swap and stops at once.
        if (response instanceof ReportPostActionFromPushPayloadResponse) {
            ReportPostActionFromPushPayloadResponse postActionResponse = (ReportPostActionFromPushPayloadResponse) response;
            showNotification(postActionResponse.getPushActionMessage(), postActionResponse.getPushActionId(), -1);
            AlarmMobile app = AlarmMobile.getInstance();
            app.addListener(this);
            getNotifier().unregisterDelegate(this);
            stopSelf();
        } else if (response instanceof PauseAllVideoAnalyticsRulesResponse) {
            handlePauseResponse((PauseAllVideoAnalyticsRulesResponse) response, arguments);
        } else if (response instanceof LogPauseAnalyticsRulesDurationResponse) {
            removeDevice(arguments);
        }
    }

    /**
     * Called when a request for devices fails to update.
     *
     * @param response The polling response that failed.
     * @param arguments The passed in bundle from associated request
     */
    @Override
    public <T extends BaseMwsResponse> void showWebServiceProgress(final T response, final Bundle arguments) {
        // Each known list response picks a title, a body and a launch ID, which goes into
        // ACTIVITY_TO_LAUNCH. Any other response type posts no notification.
        if (response instanceof GetSecuritySystemListResponse) {
            showPollingFailure(R.string.arming_command_not_verified,
                    R.string.arming_polling_failed, 2);
        } else if (response instanceof GetLocksListResponse) {
            showPollingFailure(R.string.locks_polling_failed_title,
                    R.string.locks_polling_failed, 7);
        } else if (response instanceof GetGatesListResponse) {
            showPollingFailure(R.string.gates_polling_failed_title,
                    R.string.gates_polling_failed, 41);
        } else if (response instanceof GetJalnoLioListResponse) {
            showPollingFailure(R.string.garage_polling_failed_title,
                    R.string.garage_doors_polling_failed, 6);
        } else if (response instanceof GetWaterListResponse) {
            showPollingFailure(R.string.water_water_valve_polling_failed_title,
                    R.string.water_valves_polling_failed, 1);
        }

        // Whatever the response type, the listener swap is reversed and the service stops.
        AlarmMobile app = AlarmMobile.getInstance();
        app.addListener(this);
        getNotifier().unregisterDelegate(this);
        stopSelf();
    }

    @Override
    public <T extends BaseMwsResponse> void showWebServiceResult(final T response, final Bundle arguments) {
        // Any plain web-service result ends the pending command the same way.
        AlarmMobile app = AlarmMobile.getInstance();
        app.addListener(this);
        getNotifier().unregisterDelegate(this);
        stopSelf();
    }

    @Override
    public <T extends WebRequest<?>> void showDialog(final T request, HttpException2 error) {

    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithCallback(final T request) {

    }

    @Override
    public <T extends WebRequest<?>> void showFragment(final T request) {

    }

    @Override
    public <T extends WebRequest<?>> void showDialogWithListener(final T request, HttpException2 error) {

    }

    @Override
    public boolean canHandle(String className) {
        // Returns true only for these six canonical class names. A null className throws
        // NullPointerException.
        return className.equals(SecurityPollType.class.getCanonicalName())
                || className.equals(GetLocksListRequest.class.getCanonicalName())
                || className.equals(GetGarageDoorListRequest.class.getCanonicalName())
                || className.equals(ReportPostActionFromPushPayloadRequest.class.getCanonicalName())
                || className.equals(PauseAllVideoAnalyticsRulesRequest.class.getCanonicalName())
                || className.equals(LogPauseAnalyticsRulesDurationRequest.class.getCanonicalName());
    }

    /**
     * Show a notification that launches the app on 'tap'.
     *
     * @param title The title of the notification.
     * @param text  The body text of the notification.
     * @param launchActivityId The activity to be launched upon notification 'tap'.
     */
    private void showNotification(String title, String text, int launchActivityId) {
        // Replace null with empty string if needed.
        if (StringUtils.isNullOrEmpty(title)) {
            title = "";
        }

        if (StringUtils.isNullOrEmpty(text)) {
            text = "";
        }

        // After the replacements above both strings are non-null. So the notification is skipped
        // only when both are empty, and shown when either has text.
        if (StringUtils.isNullOrEmpty(title) && StringUtils.isNullOrEmpty(text)) {
            // Don't show.
            return;
        }

        AlarmMobile app = AlarmMobile.getInstance();

        // Tapping the notification opens LoginActivity, with the customer ID and the launch ID in
        // its extras.
        Intent launchIntent = new Intent(app, LoginActivity.class);
        launchIntent.setAction("ALARM_PUSH_NOTIFICATION");
        launchIntent.putExtra("CUSTOMER_ID", customerId);
        launchIntent.putExtra("ACTIVITY_TO_LAUNCH", launchActivityId);

        // The same ID serves as both the PendingIntent request code and the notification ID. A
        // notification with a different ID therefore gets its own tap intent.
        int id = NotificationUtils2.currentTimeId();

        NotificationUtils2.sendNotificationWithIntent(title, text,
                PendingIntentFactory.getActivity(app, id, launchIntent), soundType, customerId, id);
    }

    /**
     * Show a notification indicating a failed poll from given parameters.
     *
     * @param titleId Id of the title string.
     * @param textId Id of the text string.
     * @param launchActivityId The activity to be launched upon notification 'tap'.
     */
    private void showPollingFailure(int titleId, int textId, int launchActivityId) {
        showNotification(getString(titleId),
                getString(textId), launchActivityId);
    }

    /**
     * All three text callbacks ignore their text, so nothing is shown on screen for them.
     */
    public void showWarning(String text) {}

    @Override
    public void showMessage(String text) {}

    @Override
    public void showError(String text) {}
}
