package com.lorvirio.alarmmobile.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.text.ParseException;
import java.util.Date;

import app.util4.DateUtils2;
import app.util4.StringUtils;

/**
 * The tap intent of one push notification: the launch Intent, the extras gathered for the screen
 * it opens, and the push's data. AlarmFirebaseMessagingService.buildNotification routes it;
 * DeviceTypeLaunchIntent and PermissionLaunchIntent wrap one to pick the screen by device type or
 * permission. A wrapper copies the state at wrapping time, so later calls on the wrapped one do not
 * reach it. The extras reach the Intent in applyExtras, under the names the login screen's
 * LoginIntentBuilder reads back.
 */
public class NotificationIntent {
    private final Intent intent;
    private final Bundle extras;
    private final AlarmNotificationData data;
    private int deviceType;
    private int activityToLaunch = -1;
    private int fallbackActivity = -1;
    private int selectedGroup = -1;
    private boolean routeByEventType = true;
    private boolean clearTask;
    private boolean openDevice;
    private boolean applied;

    public NotificationIntent(Intent intent, AlarmNotificationData data) {
        this.intent = intent;
        this.extras = new Bundle();
        this.data = data;
        this.deviceType = data.getDeviceType();
    }

    protected NotificationIntent(NotificationIntent other) {
        this.intent = new Intent(other.intent);
        this.extras = new Bundle(other.extras);
        this.data = other.data;
        this.deviceType = other.deviceType;
        this.activityToLaunch = other.activityToLaunch;
        this.fallbackActivity = other.fallbackActivity;
        this.selectedGroup = other.selectedGroup;
        this.routeByEventType = other.routeByEventType;
        this.clearTask = other.clearTask;
        this.openDevice = other.openDevice;
        this.applied = other.applied;
    }

    public AlarmNotificationData getData() {
        return data;
    }

    /**
     * Once the extras were applied, later routing (a launch action, a wrapper) is written again
     * before the Intent is handed out.
     */
    public Intent getIntent() {
        if (applied) {
            applyExtras();
        }
        return intent;
    }

    public Bundle getExtras() {
        return extras;
    }

    public int getCustomerId() {
        return data.getCustomerId();
    }

    public int getEventType() {
        return data.eventTypeId;
    }

    public int getEventSubtypeId() {
        return data.eventSubtypeId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    protected void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getActivityToLaunch() {
        return activityToLaunch;
    }

    public void setActivityToLaunch(int activityToLaunch) {
        this.activityToLaunch = activityToLaunch;
    }

    public void setFallbackActivity(int fallbackActivity) {
        this.fallbackActivity = fallbackActivity;
    }

    /**
     * Set for a customer that is not the selected one, so the screen switches to it first.
     */
    public void setSelectedGroup(int selectedGroup) {
        this.selectedGroup = selectedGroup;
    }

    public boolean isRouteByEventType() {
        return routeByEventType;
    }

    public void setRouteByEventType(boolean routeByEventType) {
        this.routeByEventType = routeByEventType;
    }

    public void setClearTask(boolean clearTask) {
        this.clearTask = clearTask;
    }

    /**
     * The screen opens the push's device itself, so the device id goes with the intent.
     */
    public void setOpenDevice(boolean openDevice) {
        this.openDevice = openDevice;
    }

    public void setAction(String action) {
        intent.setAction(action);
    }

    /**
     * The push's date, or now when it has none or it does not parse.
     */
    public Date getEventDate() {
        if (!StringUtils.isNullOrEmpty(data.date)) {
            try {
                return DateUtils2.parseGmtXmlDateStrict(data.date);
            } catch (ParseException ignored) {
                // falls through to now
            }
        }
        return new Date();
    }

    public void putPayload(RemoteMessage message) {
        extras.putString("EXTRA_JSON_PAYLOAD", AlarmFirebaseMessagingService.toPayloadJson(message));
    }

    public void putEventIdExtra() {
        extras.putLong("EXTRA_EVENT_ID", data.eventId);
        extras.putInt("EXTRA_EVENT_TYPE_ID", data.eventTypeId);
    }

    public void putDeviceIdExtra() {
        extras.putInt("EXTRA_DEVICE_ID", data.getDeviceId());
    }

    public void putPartitionExtra() {
        extras.putLong("EXTRA_CORRELATED_ID", data.correlatedId);
    }

    public void putArmingExtra() {
        extras.putString(AlarmNotificationData.EXTRA_SUPPORTED_ARMING_STATES, data.supportedArmingStates);
        extras.putBoolean(AlarmNotificationData.EXTRA_IS_ARM_ONLY, data.isArmOnly);
    }

    public void putBypassExtra() {
        extras.putInt(AlarmNotificationData.EXTRA_EVENT_SUBTYPE_ID, data.eventSubtypeId);
    }

    public void putSilenceExtra() {
        extras.putInt(AlarmNotificationData.EXTRA_SOUND_TYPE, data.soundType);
    }

    /**
     * The notification's id, so the opened screen can dismiss it.
     */
    public void putDismissExtra() {
        extras.putInt("EXTRA_UNIQUE_ID", data.uniqueId);
    }

    public void putContextExtras(Context context) {
        extras.putString(AlarmNotificationData.EXTRA_SUBJECT, data.subject);
        extras.putString(AlarmNotificationData.EXTRA_BODY, data.body);
        extras.putString(AlarmNotificationData.EXTRA_DATE, data.date);
    }

    public void putNestClipExtra() {
        extras.putString(AlarmNotificationData.EXTRA_CLOUD_EVENT_ID, data.cloudEventId);
        extras.putString(AlarmNotificationData.EXTRA_CLOUD_EVENT_SESSION_ID, data.cloudEventSessionId);
    }

    public void putIntercomCallExtra() {
        extras.putLong("EXTRA_VIMD_INTERCOM_CALL_ID", data.intercomCallId);
        extras.putLong("EXTRA_CORRELATED_ID", data.correlatedId);
    }

    public void putCheckInExtra() {
        extras.putInt(AlarmNotificationData.EXTRA_CHECKIN_ID, data.checkInId);
        extras.putInt(AlarmNotificationData.EXTRA_CHECKIN_SNOOZE_DURATION, data.checkInSnoozeDuration);
    }

    public void putCheckInStartExtra() {
        extras.putString(AlarmNotificationData.EXTRA_CHECKIN_SCHED_TIME, data.checkInSchedTime);
    }

    public void putCheckInEndExtra() {
        extras.putString(AlarmNotificationData.EXTRA_CHECKIN_RESPONSE_DUE_BY, data.checkInResponseDueBy);
    }

    public void putCheckInLocationExtra() {
        putDeviceIdExtra();
    }

    /**
     * Server-defined buttons come first when the push has any; otherwise the actionable type
     * decides whether event buttons are added.
     */
    public boolean hasActions() {
        return hasGenericButtons() || data.actionableNotificationType != 0;
    }

    public boolean hasGenericButtons() {
        return data.genericButtons != null && !data.genericButtons.isEmpty();
    }

    public int getButtonCount() {
        return hasGenericButtons() ? data.genericButtons.size() : 0;
    }

    public AlarmFirebaseMessagingService.GenericButton getButton(int index) {
        return data.genericButtons.get(index);
    }

    public boolean hasMoreOptions() {
        return data.hasMoreOptions;
    }

    /**
     * Writes the routing and the gathered extras into the Intent. Called once routing is settled.
     */
    public void applyExtras() {
        applied = true;
        if (activityToLaunch != -1) {
            intent.putExtra("ACTIVITY_TO_LAUNCH", activityToLaunch);
        }
        if (fallbackActivity != -1) {
            intent.putExtra("EXTRA_FALLBACK_ACTIVITY_TO_LAUNCH", fallbackActivity);
        }
        if (selectedGroup != -1) {
            intent.putExtra("EXTRA_TARGET_CUSTOMER_ID", data.getCustomerId());
        }
        if (openDevice) {
            putDeviceIdExtra();
        }
        intent.putExtra("CUSTOMER_ID", data.getCustomerId());
        intent.putExtra("EXTRA_DEVICE_TYPE_ID", deviceType);
        intent.putExtra("LAUNCH_ACTION_TYPE", data.mobileActionType);
        intent.putExtra("EXTRA_STORY_GUID", data.storyGuid);
        intent.putExtras(extras);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
    }
}
