/*
 * Turns the data map of one alarm push message from Firebase into typed fields, and moves those
 * fields in and out of WorkManager Data so the notification can be handed to background work and
 * rebuilt there. The package-private constructor reads the raw payload keys such as "Body" and
 * "EventTypeId", and uses a per-field default whenever a number is missing or will not parse.
 * toData writes every field under the EXTRA_ constant keys, and the public Data constructor reads
 * the same keys back. The two sides must use matching keys, because a key read under the wrong
 * name quietly falls back to its default. A few fields stay mutable after construction, and toData
 * writes whatever they hold when it is called.
 */
package com.lorvirio.alarmmobile.android;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;

import app.events.model.EventSubtype;
import app.events.model.LaunchAction;
import app.events.model.WidgetType;
import app.notifications3.NotificationUtils2;
import app.resources2.StringResources;
import app.subscriptions.NotificationType;
import app.util2.JsonFieldParser;
import app.util3.CollectionKt;
import app.util4.StringUtils;

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.AcknowledgePushInformation;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public class AlarmNotificationData {
    /**
     * Each of these constants is a key in the Data built by toData and read by the Data
     * constructor. The string value, not the constant name, is what gets stored, so
     * EXTRA_CHECKIN_ID is stored as "CHECK_IN_ID".
     */
    public static final String EXTRA_BODY = "EXTRA_BODY";
    public static final String EXTRA_SUBJECT = "EXTRA_SUBJECT";
    public static final String EXTRA_DATE = "EXTRA_DATE";
    public static final String EXTRA_GROUP_PREFIX = "EXTRA_GROUP_PREFIX";
    public static final String EXTRA_EVENT_TYPE_ID = "EXTRA_EVENT_TYPE_ID";
    public static final String EXTRA_ASSOCIATED_ID = "EXTRA_ASSOCIATED_ID";
    public static final String EXTRA_EVENT_SUBTYPE_ID = "EXTRA_EVENT_SUBTYPE_ID";
    public static final String EXTRA_CORRELATED_ID = "EXTRA_CORRELATED_ID";
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    public static final String EXTRA_PRIORITY = "EXTRA_PRIORITY";
    public static final String EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE";
    public static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";
    public static final String EXTRA_ACTIONABLE_NOTIFICATION_TYPE = "EXTRA_ACTIONABLE_NOTIFICATION_TYPE";
    public static final String EXTRA_MOBILE_ACTION_TYPE = "EXTRA_MOBILE_ACTION_TYPE";
    public static final String EXTRA_SILENT_PUSH_TYPE = "EXTRA_SILENT_PUSH_TYPE";
    public static final String EXTRA_IS_UPDATE = "EXTRA_IS_UPDATE";
    public static final String EXTRA_IS_THUMBNAIL_UPDATE = "EXTRA_IS_THUMBNAIL_UPDATE";
    public static final String EXTRA_UNIQUE_ID = "EXTRA_UNIQUE_ID";
    public static final String EXTRA_CLOUD_EVENT_ID = "EXTRA_CLOUD_EVENT_ID";
    public static final String EXTRA_CLOUD_EVENT_SESSION_ID = "EXTRA_CLOUD_EVENT_SESSION_ID";
    public static final String EXTRA_THREAD_ID = "EXTRA_THREAD_ID";
    public static final String EXTRA_GENERIC_BUTTONS_LIST_AS_JSON = "EXTRA_GENERIC_BUTTONS_LIST_AS_JSON";
    public static final String EXTRA_ACKNOWLEDGE_PUSH_INFORMATION_AS_JSON = "EXTRA_ACKNOWLEDGE_PUSH_INFORMATION_AS_JSON";
    public static final String EXTRA_DOWNLOAD_IMAGE_FROM_URL_INFORMATION_AS_JSON = "EXTRA_DOWNLOAD_IMAGE_FROM_URL_INFORMATION_AS_JSON";
    public static final String EXTRA_SOUND_TYPE = "EXTRA_SOUND_TYPE";
    /**
     * These two keys are private, so only this class writes or reads them. EXTRA_DEVICE_DESC is
     * stored as "DEVICE_DESC", while the push payload key for the same field is "DeviceDesc".
     */
    private static final String EXTRA_CLOUD_DEVICE_ID = "EXTRA_CLOUD_DEVICE_ID";
    private static final String EXTRA_DEVICE_DESC = "DEVICE_DESC";
    /**
     * Holds brireVoId in Data, under the stored key "DOORBELL_CALL_ID".
     */
    public static final String EXTRA_DOORBELL_CALL_ID = "DOORBELL_CALL_ID";
    public static final String EXTRA_ANDROID_AUTO_SUPPORTED = "EXTRA_ANDROID_AUTO_SUPPORTED";
    public static final String EXTRA_SUPPORTED_ARMING_STATES = "EXTRA_SUPPORTED_ARMING_STATES";
    public static final String EXTRA_IS_ARM_ONLY = "EXTRA_IS_ARM_ONLY";
    public static final String EXTRA_RUN_SCENE_ID = "EXTRA_RUN_SCENE_ID";
    public static final String EXTRA_STORY_GUID = "EXTRA_STORY_GUID";
    public static final String EXTRA_CALL_GUID = "EXTRA_CALL_GUID";
    public static final String EXTRA_CHECKIN_ID = "CHECK_IN_ID";
    public static final String EXTRA_CHECKIN_SCHED_TIME = "CHECK_IN_SCHED_TIME";
    public static final String EXTRA_CHECKIN_RESPONSE_DUE_BY = "CHECK_IN_RESPONSE_DUE_BY";
    public static final String EXTRA_CHECKIN_SNOOZE_DURATION = "CHECK_IN_SNOOZE_DURATION";
    public static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
    public static final String EXTRA_VIMD_INTERCOM_CALL_ID = "EXTRA_VIMD_INTERCOM_CALL_ID";
    public static final String EXTRA_HAS_MORE_OPTIONS = "EXTRA_HAS_MORE_OPTIONS";

    /**
     * This key has no EXTRA_ prefix but is used the same way; pushType is stored under it.
     */
    public static final String PUSH_TYPE = "PUSH_TYPE";

    /**
     * body and subject are not final, so later code may rewrite them. matchesFaceType and toData
     * read their values at the time of the call.
     */
    public String body;
    public String subject;
    public final String date;
    public final String groupPrefix;
    public final int eventTypeId;
    public final int eventSubtypeId;
    public final long correlatedId;
    /**
     * Set to -1 by the push constructor when "CustomerId" is missing or bad, and to 0 by the Data
     * constructor when the key is absent. setCustomerId can replace it later.
     */
    private int customerId;
    public final int priority;
    private final int deviceType;
    private final int deviceId;
    public final int actionableNotificationType;
    public final int mobileActionType;
    public final int silentPushType;
    public final int soundType;
    public final ArrayList<AlarmFirebaseMessagingService.GenericButton> genericButtons;
    public final AcknowledgePushInformation acknowledgePushInformation;
    public DownloadImageFromUrlInformation downloadImageInformation;
    public final long associatedId;
    public final boolean isUpdate;
    /**
     * Not final. From a push it is the associated id cast to int, or else a time-based id; from
     * Data it is the stored value, or 0 if the key is absent.
     */
    public int uniqueId;
    public final String callGuid;
    public final String cloudEventId;
    public final String cloudEventSessionId;
    /**
     * Null when "CloudDeviceId" is missing from the push, or when its key is missing from Data.
     */
    @Nullable public final String cloudDeviceId;
    public final String threadId;
    public final boolean androidAutoSupported;
    public final String supportedArmingStates;
    public final boolean isArmOnly;
    public final long runSceneId;
    public String storyGuid;
    public final int checkInId;
    public final String checkInSchedTime;
    public final String checkInResponseDueBy;
    public final int checkInSnoozeDuration;
    public final boolean isThumbnailUpdate;
    public final int pushType;
    public final String deviceDesc;
    public final String brireVoId;
    public final long eventId;
    public final long intercomCallId;
    public final boolean hasMoreOptions;

    /**
     * Filled only by the push constructor, from the "ex" key, with -1 when that key is absent or
     * bad. toData does not write it, and the Data constructor leaves it at the int default of 0.
     */
    private long expiresAt;

    /**
     * Reads the FCM data map, where every value is a String or null. Each numeric field is parsed
     * on its own, so one malformed value only resets that field to its default and the rest of the
     * payload is still used.
     */
    AlarmNotificationData(RemoteMessage remoteMessage) {
        Map<String,String> dataMap = remoteMessage.getData();

        // Plain string fields are copied as they are and stay null when their key is absent.
        body = dataMap.get("Body");
        subject = dataMap.get("Subject");
        date = dataMap.get("Date");
        groupPrefix = dataMap.get("GroupPrefix");
        callGuid = dataMap.get("EventGuid");

        Gson gson = new Gson();
        JsonParser jsonHelper = new JsonParser();

        int tempEventTypeId;
        // A missing key passes null to Integer.parseInt, which throws NumberFormatException. The
        // catch therefore covers both an absent value and a malformed one such as "12a", and
        // either gives -1.
        try{
            tempEventTypeId = Integer.parseInt(dataMap.get("EventTypeId"));
        } catch (Exception ex)
        {
            tempEventTypeId = -1;
        }
        eventTypeId = tempEventTypeId;

        int tempEventSubtypeId;
        try{
            // requireNonNull throws NullPointerException on a missing key, and the same catch
            // turns that into NO_SUBTYPE. The result matches the other fields; only the exception
            // type differs.
            tempEventSubtypeId = Integer.parseInt(Objects.requireNonNull(dataMap.get("EventSubTypeId")));
        } catch (Exception ex)
        {
            tempEventSubtypeId = EventSubtype.NO_SUBTYPE.getValue();
        }
        eventSubtypeId = tempEventSubtypeId;

        long tempCorrelatedId;
        try{
            // A correlated id that is absent or malformed becomes 0, not -1.
            tempCorrelatedId = Long.parseLong(dataMap.get("CorrelatedId"));
        } catch (Exception ex)
        {
            tempCorrelatedId = 0L;
        }
        correlatedId = tempCorrelatedId;

        int tempCustomerId;
        try{
            tempCustomerId = Integer.parseInt(dataMap.get("CustomerId"));
        } catch (Exception ex)
        {
            tempCustomerId = -1;
        }
        customerId = tempCustomerId;

        long tempExpiration;
        try {
            // The expiry comes from the short key "ex" and is kept as a raw long, with no unit
            // conversion.
            tempExpiration = Long.parseLong(dataMap.get("ex"));
        } catch (Exception ignored){
            tempExpiration = -1L;
        }
        expiresAt = tempExpiration;

        int tempPriority;
        try{
            tempPriority = Integer.parseInt(dataMap.get("Priority"));
        } catch (Exception ex)
        {
            tempPriority = 0;
        }
        priority = tempPriority;

        int tempDeviceType;
        try{
            tempDeviceType = Integer.parseInt(dataMap.get("DeviceType"));
        } catch (Exception ex)
        {
            tempDeviceType = -1;
        }
        deviceType = tempDeviceType;

        int tempDeviceId;
        try{
            tempDeviceId = Integer.parseInt(dataMap.get("DeviceId"));
        } catch (Exception ex)
        {
            tempDeviceId = -1;
        }
        deviceId = tempDeviceId;

        int tempActionbleNotificationType;
        try{
            tempActionbleNotificationType = Integer.parseInt(dataMap.get("ActionableNotificationType"));
        } catch (Exception ex)
        {
            tempActionbleNotificationType = 0;
        }
        actionableNotificationType = tempActionbleNotificationType;

        int tempMobileActionType;
        try{
            tempMobileActionType = Integer.parseInt(dataMap.get("MobileActionType"));
        } catch (Exception ex)
        {
            // When "MobileActionType" is absent or bad, the launch action defaults to the
            // dashboard value, not 0.
            tempMobileActionType = LaunchAction.LAUNCH_DASHBOARD.getValue();
        }
        mobileActionType = tempMobileActionType;

        int tempSilentPushType;
        try {
            tempSilentPushType = Integer.parseInt(dataMap.get("SilentPushType"));
        }  catch (Exception ex) {
            tempSilentPushType = WidgetType.NO_TYPE.getType();
        }
        silentPushType = tempSilentPushType;

        // Three fields arrive as JSON strings and are turned into objects by JsonFieldParser with
        // the Gson and JsonParser created above. Each raw value may be null when its key is
        // absent.
        String genericButtonsForNotificationsJson = dataMap.get("GenericButtonsForNotificationsJson");

        genericButtons = JsonFieldParser.parseFieldListWithName(gson,
                jsonHelper,
                genericButtonsForNotificationsJson,
                AlarmFirebaseMessagingService.GenericButton.class,
                AlarmFirebaseMessagingService.class.getSimpleName());

        String acknowledgePushAction = dataMap.get("AcknowledgePushPreAction");
        acknowledgePushInformation = JsonFieldParser.parseField(gson,
                jsonHelper,
                acknowledgePushAction,
                AcknowledgePushInformation.class,
                AlarmFirebaseMessagingService.class.getSimpleName());

        String downloadImageFromUrlPreAction = dataMap.get("DownloadImageFromUrlPreAction");
        downloadImageInformation = JsonFieldParser.parseField(gson,
                jsonHelper,
                downloadImageFromUrlPreAction,
                DownloadImageFromUrlInformation.class,
                AlarmFirebaseMessagingService.class.getSimpleName());

        int tempSoundType;
        try {
            tempSoundType = Integer.parseInt(dataMap.get("Sound"));
        } catch (Exception ex) {
            tempSoundType = -1;
        }
        soundType = tempSoundType;

        cloudEventId = dataMap.get("CloudEventId");
        cloudEventSessionId = dataMap.get("CloudEventSessionId");
        cloudDeviceId = dataMap.get("CloudDeviceId");
        threadId = dataMap.get("ThreadId");

        // The later fields use the readLong, readBoolean and readInt helpers. They return the
        // given default for an absent key or an unparsable value, just like the try/catch blocks
        // above.
        associatedId = readLong(dataMap, "AssociatedId", -1L);
        isUpdate = readBoolean(dataMap, "IsUpdate", false);
        // A present associated id becomes the notification id through a narrowing cast, which
        // keeps only the low 32 bits. For example, 5000000000 becomes 705032704, because
        // 5000000000 - 4294967296 = 705032704. When the id is -1, the time-based id from
        // NotificationUtils2 is used instead.
        uniqueId = associatedId != -1 ? (int)associatedId : NotificationUtils2.currentTimeId();

        androidAutoSupported = readBoolean(dataMap, "SupportsAndroidAuto", false);
        supportedArmingStates = dataMap.get("SupportedArmingStates");
        isArmOnly = readBoolean(dataMap, "IsArmOnly", false);
        runSceneId = readLong(dataMap, "SceneId", -1);
        storyGuid = dataMap.get("StoryGuid");

        // The check-in keys are camel-case ("checkinId", "responseDueBy", "snoozeDuration"),
        // unlike the capitalized keys used elsewhere in the payload.
        checkInId = readInt(dataMap, "checkinId", -1);
        checkInSchedTime = dataMap.get("checkinSchedTime");
        checkInResponseDueBy = dataMap.get("responseDueBy");
        checkInSnoozeDuration = readInt(dataMap, "snoozeDuration", -1);

        // A push never arrives marked as a thumbnail update. Only the Data constructor can set
        // this flag, through its argument or the stored key.
        isThumbnailUpdate = false;
        // When "PushType" is absent or bad, the push type defaults to the ordinary notification
        // value.
        pushType = readInt(dataMap, "PushType", NotificationType.NOTIFICATION.getValue());

        deviceDesc = dataMap.get("DeviceDesc");
        brireVoId = dataMap.get("BrireVoId");
        eventId = readLong(dataMap, "EventId", -1L);
        intercomCallId = readLong(dataMap, "IntercomCallId", -1L);
        hasMoreOptions = readBoolean(dataMap, "HasMoreOptions", false);
    }

    /**
     * Rebuilds an instance from Data written by toData. Each getter's second argument is used only
     * when its key is absent. Since toData always writes these int, long and boolean fields, a
     * round trip keeps their values, including the -1 defaults that came from a push.
     */
    public AlarmNotificationData(Data data, boolean isUpdate, boolean isThumbnailUpdate) {
        Gson gson = new Gson();
        JsonParser jsonHelper = new JsonParser();

        body = data.getString(EXTRA_BODY);
        subject = data.getString(EXTRA_SUBJECT);
        date = data.getString(EXTRA_DATE);
        groupPrefix = data.getString(EXTRA_GROUP_PREFIX);
        // These fallbacks do not all match the push constructor. Event type, device type, device
        // id and customer id fall back to 0 here instead of -1, and mobile action type falls back
        // to 0 instead of the dashboard value.
        eventTypeId = data.getInt(EXTRA_EVENT_TYPE_ID, 0);
        eventSubtypeId = data.getInt(EXTRA_EVENT_SUBTYPE_ID, EventSubtype.NO_SUBTYPE.getValue());
        correlatedId = data.getLong(EXTRA_CORRELATED_ID, 0L);
        customerId = data.getInt(CUSTOMER_ID, 0);
        priority = data.getInt(EXTRA_PRIORITY, 0);
        deviceType = data.getInt(EXTRA_DEVICE_TYPE, 0);
        deviceId = data.getInt(EXTRA_DEVICE_ID, 0);
        actionableNotificationType = data.getInt(EXTRA_ACTIONABLE_NOTIFICATION_TYPE, 0);
        mobileActionType = data.getInt(EXTRA_MOBILE_ACTION_TYPE, 0);
        silentPushType = data.getInt(EXTRA_SILENT_PUSH_TYPE, WidgetType.NO_TYPE.getType());
        soundType = data.getInt(EXTRA_SOUND_TYPE, 0);

        // The JSON keys are written by toData only when there is something to write, so getString
        // can return null here.
        genericButtons = JsonFieldParser.parseFieldListWithName(gson,
                jsonHelper,
                data.getString(EXTRA_GENERIC_BUTTONS_LIST_AS_JSON),
                AlarmFirebaseMessagingService.GenericButton.class,
                AlarmNotificationListenableWorker.class.getSimpleName());

        acknowledgePushInformation = JsonFieldParser.parseField(gson,
                jsonHelper,
                data.getString(EXTRA_ACKNOWLEDGE_PUSH_INFORMATION_AS_JSON),
                AcknowledgePushInformation.class,
                AlarmNotificationListenableWorker.class.getSimpleName());

        downloadImageInformation = JsonFieldParser.parseField(gson,
                jsonHelper,
                data.getString(EXTRA_DOWNLOAD_IMAGE_FROM_URL_INFORMATION_AS_JSON),
                DownloadImageFromUrlInformation.class,
                AlarmNotificationListenableWorker.class.getSimpleName());

        associatedId = data.getLong(EXTRA_ASSOCIATED_ID, -1L);
        // The flag is the OR of the argument and the stored value. A caller can force an update
        // on, but cannot clear a stored true.
        this.isUpdate = isUpdate || data.getBoolean(EXTRA_IS_UPDATE, false);
        uniqueId = data.getInt(EXTRA_UNIQUE_ID, 0);
        callGuid = data.getString(EXTRA_CALL_GUID);
        cloudEventId = data.getString(EXTRA_CLOUD_EVENT_ID);
        cloudEventSessionId = data.getString(EXTRA_CLOUD_EVENT_SESSION_ID);
        cloudDeviceId = data.getString(EXTRA_CLOUD_DEVICE_ID);
        threadId = data.getString(EXTRA_THREAD_ID);
        androidAutoSupported = data.getBoolean(EXTRA_ANDROID_AUTO_SUPPORTED, false);
        supportedArmingStates = data.getString(EXTRA_SUPPORTED_ARMING_STATES);
        isArmOnly = data.getBoolean(EXTRA_IS_ARM_ONLY, false);
        runSceneId = data.getLong(EXTRA_RUN_SCENE_ID, -1L);
        storyGuid = data.getString(EXTRA_STORY_GUID);

        checkInId = data.getInt(EXTRA_CHECKIN_ID, -1);
        checkInSchedTime = data.getString(EXTRA_CHECKIN_SCHED_TIME);
        checkInResponseDueBy = data.getString(EXTRA_CHECKIN_RESPONSE_DUE_BY);
        // When this key is absent, the snooze duration falls back to 0, while the push constructor
        // uses -1.
        checkInSnoozeDuration = data.getInt(EXTRA_CHECKIN_SNOOZE_DURATION, 0);
        // The same OR rule applies as for isUpdate: passing true marks this as a thumbnail update
        // whatever Data holds.
        this.isThumbnailUpdate = isThumbnailUpdate || data.getBoolean(EXTRA_IS_THUMBNAIL_UPDATE, false);

        pushType = data.getInt(AlarmNotificationData.PUSH_TYPE, NotificationType.NOTIFICATION.getValue());

        deviceDesc = data.getString(AlarmNotificationData.EXTRA_DEVICE_DESC);
        brireVoId = data.getString(AlarmNotificationData.EXTRA_DOORBELL_CALL_ID);
        eventId = data.getLong(EXTRA_EVENT_ID, -1L);
        intercomCallId = data.getLong(EXTRA_VIMD_INTERCOM_CALL_ID, -1L);
        hasMoreOptions = data.getBoolean(EXTRA_HAS_MORE_OPTIONS, false);
    }

    /**
     * Boolean.parseBoolean does not throw. It gives true only for "true" in any letter case, so
     * "1" or "yes" yields false, not the default. The default is returned only when the key is
     * absent.
     */
    private boolean readBoolean(@NonNull Map<String, String> dataMap, String key, boolean defaultValue){
        try {
            String s = dataMap.get(key);

            if (s != null)
                return Boolean.parseBoolean(s);
        } catch (Exception ex) {
            //Do nothing.
        }

        return defaultValue;
    }

    /**
     * Returns the parsed value, or the default for an absent key or a NumberFormatException. For
     * example, "42" gives 42, while "42.0" or "4e1" gives the default.
     */
    private int readInt(@NonNull Map<String, String> dataMap, String key, int defaultValue){
        try {
            String s = dataMap.get(key);

            if (s != null)
                return Integer.parseInt(s);
        } catch (Exception ex) {
            //Do nothing.
        }

        return defaultValue;
    }

    /**
     * Works like readInt but parses a long, so values above the int range, such as scene or event
     * ids, are not lost.
     */
    private long readLong(@NonNull Map<String, String> dataMap, String key, long defaultValue){
        try {
            String s = dataMap.get(key);

            if (s != null)
                return Long.parseLong(s);
        } catch (Exception ex) {
            //Do nothing.
        }

        return defaultValue;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    /**
     * A value of -1 means the push had no usable "ex"; 0 means the instance was rebuilt from Data.
     */
    public long getExpiresAt() {
        return expiresAt;
    }

    /**
     * Both the cloud event id and the session id must be non-null and non-empty; one without the
     * other counts as having no ids.
     */
    public boolean hasCloudEventIds() {
        return !StringUtils.isNullOrEmpty(cloudEventId) && !StringUtils.isNullOrEmpty(cloudEventSessionId);
    }

    /**
     * Adds a third condition to hasCloudEventIds: a thread id that is non-null and non-empty.
     */
    public boolean hasCloudEventAndThread() {
        return hasCloudEventIds() && !StringUtils.isNullOrEmpty(threadId);
    }

    /**
     * Returns true only when the cloud event ids are present and the body or subject contains the
     * localized face-type string. String.contains is case-sensitive, so a body with different
     * capitalization does not match.
     */
    public boolean matchesFaceType(@NonNull Resources resources) {
        String faceName = resources.getString(StringResources.nest_named_face_type);

        if (hasCloudEventIds()) {
            // The body is checked first, and the subject is checked only if the body is null or
            // lacks the text. A null body or subject simply fails its own check.
            if (body != null && body.contains(faceName)) {
                return true;
            } else {
                return subject != null && subject.contains(faceName);
            }
        }

        return false;
    }

    /**
     * This is the only way to change customerId after construction, and toData writes the new
     * value.
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Writes the current field values under the EXTRA_ keys, matching the keys read by the Data
     * constructor. WorkManager's Data.Builder.build throws IllegalStateException if the serialized
     * Data is larger than its fixed size limit, and the JSON strings added below count toward that
     * limit.
     */
    public Data toData() {
        Data.Builder builder = new Data.Builder();

        Gson gson = new Gson();

        // putString accepts null, so fields that are null here come back null from getString.
        builder.putString(EXTRA_BODY, body);
        builder.putString(EXTRA_SUBJECT, subject);
        builder.putString(EXTRA_DATE, date);
        builder.putString(EXTRA_GROUP_PREFIX, groupPrefix);
        builder.putInt(EXTRA_EVENT_TYPE_ID, eventTypeId);
        builder.putInt(EXTRA_EVENT_SUBTYPE_ID, eventSubtypeId);
        builder.putLong(EXTRA_CORRELATED_ID, correlatedId);
        builder.putInt(CUSTOMER_ID, customerId);
        builder.putInt(EXTRA_PRIORITY, priority);
        builder.putInt(EXTRA_DEVICE_TYPE, deviceType);
        builder.putInt(EXTRA_DEVICE_ID, deviceId);
        builder.putInt(EXTRA_ACTIONABLE_NOTIFICATION_TYPE, actionableNotificationType);
        builder.putInt(EXTRA_MOBILE_ACTION_TYPE, mobileActionType);
        builder.putInt(EXTRA_SILENT_PUSH_TYPE, silentPushType);
        builder.putInt(EXTRA_SOUND_TYPE, soundType);
        builder.putLong(EXTRA_ASSOCIATED_ID, associatedId);
        builder.putBoolean(EXTRA_IS_UPDATE, isUpdate);
        builder.putBoolean(EXTRA_IS_THUMBNAIL_UPDATE, isThumbnailUpdate);
        builder.putInt(EXTRA_UNIQUE_ID, uniqueId);
        builder.putString(EXTRA_CLOUD_EVENT_ID, cloudEventId);
        builder.putString(EXTRA_CLOUD_EVENT_SESSION_ID, cloudEventSessionId);
        builder.putString(EXTRA_THREAD_ID, threadId);
        builder.putString(EXTRA_CLOUD_DEVICE_ID, cloudDeviceId);
        builder.putString(EXTRA_CALL_GUID, callGuid);
        builder.putBoolean(EXTRA_ANDROID_AUTO_SUPPORTED, androidAutoSupported);
        builder.putString(EXTRA_SUPPORTED_ARMING_STATES, supportedArmingStates);
        builder.putBoolean(EXTRA_IS_ARM_ONLY, isArmOnly);
        builder.putLong(EXTRA_RUN_SCENE_ID, runSceneId);
        builder.putString(EXTRA_STORY_GUID, storyGuid);

        // The button list is written only when it is non-null and non-empty. An empty list is
        // therefore stored as no key at all, and the Data constructor then passes null to
        // JsonFieldParser.
        if (!CollectionKt.isNullOrEmpty(genericButtons)){
            builder.putString(EXTRA_GENERIC_BUTTONS_LIST_AS_JSON, gson.toJson(genericButtons));
        }

        // The two pre-action objects are written as Gson JSON only when present. The Data
        // constructor parses them back with JsonFieldParser into the same types.
        if (acknowledgePushInformation != null) {
            builder.putString(EXTRA_ACKNOWLEDGE_PUSH_INFORMATION_AS_JSON, gson.toJson(acknowledgePushInformation));
        }

        if (downloadImageInformation != null) {
            builder.putString(EXTRA_DOWNLOAD_IMAGE_FROM_URL_INFORMATION_AS_JSON, gson.toJson(downloadImageInformation));
        }

        builder.putInt(EXTRA_UNIQUE_ID, uniqueId);

        builder.putInt(EXTRA_CHECKIN_ID, checkInId);
        builder.putString(EXTRA_CHECKIN_SCHED_TIME, checkInSchedTime);
        builder.putString(EXTRA_CHECKIN_RESPONSE_DUE_BY, checkInResponseDueBy);
        builder.putInt(EXTRA_CHECKIN_SNOOZE_DURATION, checkInSnoozeDuration);

        // The push type is written under PUSH_TYPE, so it is read back through the same constant
        // and not an EXTRA_ name.
        builder.putInt(AlarmNotificationData.PUSH_TYPE, pushType);

        // These two keys have values ("DEVICE_DESC", "DOORBELL_CALL_ID") that differ from the
        // constant names. Any change must be made to the constant, so the writer and the reader
        // stay matched.
        builder.putString(EXTRA_DEVICE_DESC, deviceDesc);
        builder.putString(EXTRA_DOORBELL_CALL_ID, brireVoId);
        builder.putLong(EXTRA_EVENT_ID, eventId);
        builder.putLong(EXTRA_VIMD_INTERCOM_CALL_ID, intercomCallId);
        builder.putBoolean(EXTRA_HAS_MORE_OPTIONS, hasMoreOptions);

        return builder.build();
    }
}
