/*
 * Receives Firebase Cloud Messaging pushes and turns them into system notifications, VoIP calls,
 * location or ambient refreshes, or local broadcasts. onMessageReceived first removes messages
 * handled elsewhere: foreground alarm-mode collection, messages the call-invite handler takes,
 * conversation_id pushes and empty data. It then parses AlarmNotificationData, may start a call,
 * records non-update pushes in postedTags and checks updates against the active notifications.
 * Display goes through handleNotification and showNotification into buildNotification, which
 * chooses the tap target, extras and buttons and posts through NotificationUtils2. Image downloads
 * and named-face lookups run as WorkManager jobs, and FaceInfoObserver returns face results
 * through onFaceInfoReceived.
 */
package com.lorvirio.alarmmobile.android;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.lifecycle.LiveData;
import androidx.work.Data;

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.AcknowledgePushInformation;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation;
import com.lorvirio.alarmmobile.android.feature.video.brirevo.model.BrireVoData;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.NestBraleRioHistoryItem;
import com.lorvirio.alarmmobile.android.feature.video.sdm.GetFaceInfoListenableWorker;
import com.lorvirio.alarmmobile.android.webservice.response.AcknowledgePushNotificationResponse;
import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import doorbell.call.BrireVoService;

import app.alarm.AlarmModePermission;
import app.ambient.data.SystemGroupStoreDelegate;
import app.ambient.data2.SessionManager2;
import androidauto2.AndroidAutoPreferences;
import arming.ArmingState;
import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.doorbell.call2.MessagingApiUseCase;
import app.events.model.EventSubtype;
import app.events.model.IconIds;
import app.events.model.LaunchAction;
import app.events.model.PlatformType;
import app.events.model.WidgetType;
import app.image.BitmapUtils;
import incomingcall.IncomingCallCache;
import incomingcall.IncomingCallStore;
import app.intent.IntentUtils;
import app.intent.PendingIntentFactory;
import app.intercom2.IntercomFeature;
import app.notifications3.NotificationUtils;
import app.notifications3.NotificationUtils2;
import app.providers.DialogModule;
import app.push.PushAcknowledgeCallback;
import app.resources2.AlarmMobileTagsKt;
import app.resources2.DrawableResources;
import app.resources2.LayoutIds;
import app.resources2.MipmapResources;
import app.resources2.Sets;
import app.resources2.StringResources;
import app.resources2.ViewIds;
import app.res.DrawableRes;
import app.security.WebRequest;
import app.settings.RefreshReason;
import app.subscriptions.NotificationType;
import app.util2.AppInfo;
import app.util2.ExecutorProvider;
import app.util2.PushNotificationManager;
import app.util2.SceneIconMapper;
import app.util4.DateUtils2;
import app.util4.Logger2;
import app.util4.StringUtils;
import app.voice2.CallInviteMessageHandler;
import app.webservice.request.AcknowledgePushNotificationRequest;
import androidx.car.app.notification.CarAppExtender;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import permission4.FamiliarObjectCheck;
import permissions5.BrireVoPermissionCheck;
import permissions6.Capability;
import permissions6.PermissionCheck;
import pauserequests.PauseVideoAnalyticsPermissionCheck;
import pelrerel.PelreRelStatusHelper;
import landalor.LandaLorStringsKtKt;
import safety.location.PelreRelDeviceLocationManager;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

/**
 * Most helpers are static and receive Context and NotificationManager as arguments. The only
 * instance state is the call-invite handler created in onCreate; postedTags and eventTypeFilter
 * are static and shared by every instance of the service.
 */
public class AlarmFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Holds the tag and the uniqueId string of each non-update push from the moment
     * onMessageReceived adds them until handleNotification removes them. While an entry is
     * present, isNotificationPosted returns false for an update with the same id or tag, so that
     * update skips the active-notification search. A concurrent set is used because pushes and
     * workers can touch it from different threads.
     */
    private static final Set<String> postedTags = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());
    /**
     * Values that isEventAllowed checks against per-device Android Auto preferences. Any value
     * outside this set passes without a preference lookup.
     */
    private static final Set<Integer> eventTypeFilter = Sets.of(36, 115);

    /**
     * Created in onCreate. onMessageReceived hands it the raw data map right after the alarm-mode
     * check, and a true result ends processing of that push.
     */
    private CallInviteMessageHandler messageDeduplicator;

    /**
     * Builds the expanded custom view: the title and body text, plus one image child per bitmap
     * added to the view flipper. A budget of 1,250,000 pixels is split evenly between the images,
     * so two bitmaps get 625,000 each. The only caller is createBuilder, and only when hasBitmaps
     * is true, so bitmaps.size() is never zero in the division.
     */
    private static void setExpandedContent(Context context, NotificationCompat.Builder builder, AlarmNotificationData data, List<Bitmap> bitmaps) {
        final RemoteViews expandedView = new RemoteViews(context.getPackageName(), LayoutIds.notification_remote_view_expanded_content);

        expandedView.setTextViewText(ViewIds.notification_title, data.subject);
        expandedView.setTextViewText(ViewIds.notification_body, data.body);
        int desiredTotalPixels = 1250000; // Based on a 1250x1000 image.
        int desiredPixelsPerImage = desiredTotalPixels / bitmaps.size();

        for (Bitmap bitmap : bitmaps) {
            int imageRemoteViewId;
            // Only a bitmap that is strictly wider than tall uses the horizontal layout. Square
            // and portrait images use the vertical one.
            if (bitmap.getWidth() > bitmap.getHeight()) {
                imageRemoteViewId = LayoutIds.view_flipper_image_notification_horizontal;
            } else {
                imageRemoteViewId = LayoutIds.view_flipper_image_notification_vertical;
            }
            RemoteViews imageView = new RemoteViews(context.getPackageName(), imageRemoteViewId);
            Bitmap scaledImage = BitmapUtils.scaleToWidth(bitmap, computeScaledWidth(bitmap, desiredPixelsPerImage));
            imageView.setImageViewBitmap(ViewIds.imageView, scaledImage);
            expandedView.addView(ViewIds.viewFlipper, imageView);
        }
        // Only the big content view is set here. createBuilder sets the collapsed view right
        // after, through buildCollapsedView.
        builder.setCustomBigContentView(expandedView);
    }

    /**
     * buildNotification calls this with the notification's device type as eventTypeId. For any
     * value other than 36 or 115 it returns true at once. For those two values, the device id must
     * appear in the list that AndroidAutoPreferences returns for this customer and value. The
     * result decides whether the CarAppExtender is attached.
     */
    private static boolean isEventAllowed(Context context, int customerId, int deviceId, int eventTypeId) {

        if (!eventTypeFilter.contains(eventTypeId)) {
            // This notification will always be allowed
            return true;
        }

        AndroidAutoPreferences androidAutoPrefs = new AndroidAutoPreferences(context);
        List<Integer> allowedDevices = androidAutoPrefs.getSupportedDevices(customerId, eventTypeId);

        return allowedDevices.contains(deviceId);
    }

    /**
     * Utility method for showing notifications directly. Use with care.
     * This method makes a couple of assumptions.
     * 1.) You have already downloaded any relevant bitmaps.
     * 2.) This CAN'T be an update.
     *
     * @param context             The context
     * @param message             The root RemoteMessage
     * @param data                The NotificationData
     * @param notificationManager Notification manager
     * @param bitmaps             Any images to be shown with the notification. (May be null)
     */
    protected static void showNotification(Context context, RemoteMessage message, AlarmNotificationData data,
                                           NotificationManager notificationManager, List<Bitmap> bitmaps) {
        Logger2.logVerbose("generating notification");

        AlarmAppContract session = getSession();

        // The tag is computed once. It goes into the launch intent as EXTRA_TAG and is also passed
        // on to the final post, so a tap and the posted notification carry the same tag, which may
        // be null.
        String tag = getNotificationTag(data);
        // The subtype fills the eventType parameter and soundType fills source. For
        // ALARM_PUSH_NOTIFICATION only customerId, uniqueId and tag end up as extras.
        Intent loadHomePageIntent = createIntentForAction("ALARM_PUSH_NOTIFICATION", context, message,
                data.getCustomerId(), data.eventSubtypeId, data.getDeviceId(),
                data.soundType, data.uniqueId, tag);

        // The launch intent and the push data travel together from here on. buildNotification may
        // wrap this object, but its data stays the same.
        NotificationIntent notificationIntent = new NotificationIntent(loadHomePageIntent, data);
        buildNotification(session, context, message, notificationIntent, notificationManager, bitmaps, tag);
    }

    /**
     * Runs once display is due. It is called either directly from onMessageReceived or through
     * onFaceInfoReceived after the face-info worker succeeds. Silent push types trigger background
     * work and post nothing. Other pushes are shown right away. When a thumbnail URL is present,
     * scheduleImageDownload shows the notification first and then queues the image work.
     */
    private void handleNotification(AlarmNotificationData data, RemoteMessage fcm, NotificationManager notificationManager) {
        if (data.silentPushType == WidgetType.AMBIENT.getType()) {
            AmbientService2 ambientService = AmbientService2.getInstance((AlarmAppContract) getApplicationContext());
            ambientService.triggerUpdate(false, RefreshReason.SilentPush);
        } else if (data.silentPushType == WidgetType.SAFETY_BUTTON_CHECK_IN.getType()) {
            PelreRelDeviceLocationManager.getOrCreate(getSession()).startLocationUpdates();
        } else if (data.silentPushType == WidgetType.ALARM_MODE_DEVICE_LOCATION.getType()) {
            // Nothing is posted for this silent type. The return also skips the postedTags removal
            // at the end of the method.
            return;
        } else {

            DownloadImageFromUrlInformation thumbnailInfo = data.downloadImageInformation;

            // A thumbnail counts only when its URL is non-empty. An info object whose URL is null
            // or empty takes the no-image branch.
            if (thumbnailInfo != null && !StringUtils.isNullOrEmpty(thumbnailInfo.getImageUrl())) {
                Logger2.logDebugPii(
                        String.format(Locale.ENGLISH, "A url for the notification thumbnail was received. uniqueId: %d Thumbnail properties are: %s",
                                data.uniqueId, data.downloadImageInformation.toString()));
                scheduleImageDownload(data, notificationManager);
            } else {
                Logger2.logVerbose("DownloadImageFromUrlInfo is null - No url for the notification thumbnail was received");
                showNotification(getApplicationContext(), fcm, data, notificationManager, null);
            }
        }

        // This removal pairs with the additions in onMessageReceived. Once display has started,
        // the tag and id no longer mark the push as pending, so a later update for it goes through
        // the active-notification search.
        String tag = getNotificationTag(data);
        if (tag != null) {
            postedTags.remove(tag);
        }
        postedTags.remove(String.valueOf(data.uniqueId));
    }

    /**
     * Turns a NotificationIntent into a posted notification in fixed stages. First it picks where
     * a tap leads: the selected-customer check, then the subtype switch, then event-type routing.
     * Then come applyExtras, the mobileActionType override, the content PendingIntent and builder,
     * Android Auto, the action buttons and the post. notificationIntent may be replaced by
     * DeviceTypeLaunchIntent or PermissionLaunchIntent wrappers along the way. Later stages use
     * the latest wrapper, while the intent parameter keeps the first object.
     */
    private static void buildNotification(AlarmAppContract session, Context context,
                                          RemoteMessage message, NotificationIntent intent,
                                          NotificationManager notificationManager, List<Bitmap> bitmaps,
                                          String tag) {
        NotificationCompat.Builder builder;

        NotificationIntent notificationIntent = intent;
        // The delegate is reused below for the selected-customer check and again for scene icons,
        // so both read the same selection.
        SystemGroupStoreDelegate groupStoreDelegate = new SystemGroupStoreDelegate();
        int customerId = intent.getCustomerId();
        // True when the push belongs to the customer currently selected in
        // SystemGroupStoreDelegate.
        boolean isSelectedTab = groupStoreDelegate.getSystemInfoPair().getSecond().getCustomerId() == customerId;
        // A push for another customer, with a logged-in session and system info, only records the
        // system group id. For subtypes 52 and 54 it also records the customer id on the data.
        // Both the subtype switch and event-type routing are skipped, so the intent keeps its
        // default target.
        if (!isSelectedTab && session.isLoggedIn() && groupStoreDelegate.getSystemInfo() != null) {
            intent.setSelectedGroup(groupStoreDelegate.getSystemGroupId());
            if (intent.getEventSubtypeId() == 52 || intent.getEventSubtypeId() == 54) {
                intent.getData().setCustomerId(customerId);
            }
        } else {
            // The else branch is also reached for another customer when the session is logged out
            // or has no system info. In that case the subtype switch is skipped, and only the
            // isRouteByEventType check below applies, using the flag's starting value.
            if (isSelectedTab) {
                // The flag is cleared first so that only the default case turns event-type routing
                // back on. Every listed subtype picks its target directly.
                intent.setRouteByEventType(false);
                switch (intent.getEventSubtypeId()) {
                    case 1:
                        // The wrapper receives two fixed numbers. From here on it stands in for
                        // intent in every later stage, including button creation and posting.
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 21, 7);
                        break;
                    case 2:
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 36, 6);
                        break;
                    case 3:
                    case 4010:
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 18, 2);
                        break;
                    case 4:
                        intent.setOpenDevice(true);
                        break;
                    case 5:
                        // For subtypes 5, 6, 7 and 4011 the open-device flag is set on intent
                        // before wrapping, so the wrapper is built from the updated intent.
                        intent.setOpenDevice(true);
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 21, 7);
                        break;
                    case 6:
                        intent.setOpenDevice(true);
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 36, 6);
                        break;
                    case 7:
                    case 4011:
                        intent.setOpenDevice(true);
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 18, 2);
                        break;
                    case 8:
                    case 9:
                        // A PermissionLaunchIntent adds a Capability to the two numbers. Subtypes
                        // 8 and 9 share one target.
                        notificationIntent = new PermissionLaunchIntent(intent, Capability.USE_DOORBELL_CAMERA, 11, 10);
                        break;
                    case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
                    case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
                    case 30: case 31: case 32: case 33: case 34: case 35: case 36: case 37: case 38: case 39:
                    case 40: case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                    case 50: case 51: case 53:
                        // Subtypes 10 to 51, and 53, carry the whole push as payload and set no
                        // activity here.
                        intent.putPayload(message);
                        break;
                    case 52:
                    case 54:
                        // Subtypes 52 and 54 clear the task and pass event, partition, device and
                        // arming extras to activity 49. Event types 696, 697 and 210 get the same
                        // set below.
                        intent.setClearTask(true);
                        intent.putEventIdExtra();
                        intent.putPartitionExtra();
                        intent.putDeviceIdExtra();
                        intent.putArmingExtra();
                        intent.setActivityToLaunch(49);
                        break;
                    case 56:
                        // The call is cached before the decision to post. With the intercom
                        // feature enabled and the app in the foreground, the cached call is
                        // removed again and the method returns. No notification is then built, and
                        // applyExtras and posting are skipped as well.
                        notificationIntent = new PermissionLaunchIntent(intent,
                                Capability.VIDEO_INTERCOM_MOBILE_DIRECTORY_USER, 108, 74);
                        notificationIntent.setClearTask(true);
                        notificationIntent.putEventIdExtra();
                        notificationIntent.putIntercomCallExtra();
                        // Cache call event
                        IncomingCallCache cache = IncomingCallStore.Companion.getInstance(new DialogModule());
                        cache.addCall(notificationIntent);
                        if (IntercomFeature.INSTANCE.isEnabled() && getSession().isInForeground()) {
                            cache.removeCall(notificationIntent.getData().intercomCallId);
                            return;
                        }
                        break;
                    case 57:
                    case 58:
                        intent.putPayload(message);
                        intent.setClearTask(true);
                        intent.setActivityToLaunch(1);
                        break;
                    case 4000:
                        notificationIntent = new PermissionLaunchIntent(intent, Capability.VIEW_LIVE_VIDEO, 11, 17);
                        break;
                    case 4001:
                        // Subtypes 4001 to 4003 share the first number 20 but differ in the
                        // second; 4002 and 4003 also carry the device id.
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 20, 26);
                        break;
                    case 4002:
                    case 4003:
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 20, 27);
                        notificationIntent.putDeviceIdExtra();
                        break;
                    case 4004:
                        notificationIntent = new PermissionLaunchIntent(intent, Capability.USE_BUTTERFLY_MX_INTEGRATION, 108, 39);
                        break;
                    case 4005:
                    case 4006:
                    case 4007:
                        // The three water subtypes share one permission wrapper. Their buttons are
                        // chosen later, under event type 258.
                        notificationIntent = new PermissionLaunchIntent(intent, Capability.VIEW_CONTROL_WATER_DEVICES, 63, 1);
                        break;
                    case 4008:
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 115, 41);
                        break;
                    case 4009:
                        intent.setOpenDevice(true);
                        notificationIntent = new DeviceTypeLaunchIntent(intent, 115, 41);
                        break;
                    case 4012:
                        // Check-in reminder: the title is always replaced by checkInTitle. The
                        // body is replaced only when both the scheduled time and the response-due
                        // time are present; otherwise the pushed body stays.
                        intent.setActivityToLaunch(88);
                        intent.putCheckInExtra();
                        intent.putCheckInEndExtra();
                        intent.putCheckInStartExtra();
                        intent.putCheckInLocationExtra();
                        intent.getData().subject = LandaLorStringsKtKt.checkInTitle(context);
                        if (intent.getData().checkInSchedTime != null && intent.getData().checkInResponseDueBy != null) {
                            intent.getData().body = LandaLorStringsKtKt.formatNotificationBody(context, intent.getData().checkInSchedTime, intent.getData().checkInResponseDueBy);
                        }
                        break;
                    case 4013:
                        PelreRelStatusHelper statusHelper = new PelreRelStatusHelper();
                        // Activity 89 is set only when no check-in is active. When one is active,
                        // no activity is chosen here. The body needs only the scheduled time.
                        if (!statusHelper.hasActiveCheckIn(session)) {
                            intent.setActivityToLaunch(89);
                        }
                        intent.putCheckInExtra();
                        intent.getData().subject = LandaLorStringsKtKt.checkInTitle(context);
                        if (intent.getData().checkInSchedTime != null) {
                            intent.getData().body = LandaLorStringsKtKt.formatPreNotificationBody(context, intent.getData().checkInSchedTime);
                        }
                        break;
                    default:
                        // Any unlisted subtype falls through to routing by event type below.
                        intent.setRouteByEventType(true);
                        break;
                }
            }
            // This block runs for a default subtype, or on the non-selected path when the flag
            // starts out on. Event types 4, 5 and 696/697/210 are checked first, then the switch.
            // Anything the switch leaves unhandled is routed by subtype.
            if (notificationIntent.isRouteByEventType()) {
                int deviceType = notificationIntent.getDeviceType();
                int eventType = notificationIntent.getEventType();
                if (eventType == 4) {
                    notificationIntent.putDeviceIdExtra();
                    notificationIntent.getIntent().putExtra("EXTRA_TROUBLE_CONDITION_TYPE", 15);
                    notificationIntent.setActivityToLaunch(63);
                } else if (eventType == 5) {
                    notificationIntent.setActivityToLaunch(5);
                } else if (eventType == 696 || eventType == 697 || eventType == 210) {
                    notificationIntent.putEventIdExtra();
                    notificationIntent.putPartitionExtra();
                    notificationIntent.putDeviceIdExtra();
                    notificationIntent.putArmingExtra();
                    notificationIntent.setActivityToLaunch(49);
                } else {
                    // handled starts true. Only case 1 without alarm-mode permission, and the
                    // default, clear it, which sends the intent to subtype routing.
                    boolean handled = true;
                    switch (eventType) {
                        case 1:
                            if (new SystemGroupStoreDelegate().checkPermission(new AlarmModePermission())) {
                                notificationIntent.setActivityToLaunch(-1);
                            } else {
                                handled = false;
                            }
                            break;
                        case 71:
                        case 76:
                            notificationIntent.setActivityToLaunch(13);
                            notificationIntent.putEventIdExtra();
                            // When the data has cloud event ids, a NestBraleRioHistoryItem built
                            // from it is parcelled as EXTRA_NEST_CLIP, and the clip extra is
                            // added.
                            if (notificationIntent.getData().hasCloudEventIds()) {
                                notificationIntent.getExtras().putParcelable("EXTRA_NEST_CLIP",
                                        new NestBraleRioHistoryItem(notificationIntent.getData()));
                                notificationIntent.putNestClipExtra();
                            }
                            break;
                        case 74:
                            notificationIntent.setActivityToLaunch(2);
                            break;
                        case 80:
                            notificationIntent.putDeviceIdExtra();
                            notificationIntent.getIntent().putExtra("EXTRA_TROUBLE_CONDITION_TYPE", 21);
                            notificationIntent.setActivityToLaunch(63);
                            break;
                        case 99:
                            notificationIntent.setActivityToLaunch(4);
                            notificationIntent.putSilenceExtra();
                            notificationIntent.putContextExtras(context);
                            notificationIntent.putDismissExtra();
                            notificationIntent.putEventIdExtra();
                            break;
                        case 101:
                            // Device type 36 leads to 6, 21 to 7, 115 to 41, and any other to 1.
                            // The same three device types get the close-garage, lock and
                            // close-gate buttons further down.
                            if (deviceType == 36) {
                                notificationIntent.setActivityToLaunch(6);
                            } else if (deviceType == 21) {
                                notificationIntent.setActivityToLaunch(7);
                            } else if (deviceType == 115) {
                                notificationIntent.setActivityToLaunch(41);
                            } else {
                                notificationIntent.setActivityToLaunch(1);
                            }
                            break;
                        case 244:
                            notificationIntent.putDeviceIdExtra();
                            int troubleConditionType;
                            // For example, subtype TEMPERATURE_ALERT_UNDER_THRESHOLD gives trouble
                            // condition 177, and every other subtype under event type 244 gives
                            // 176.
                            if (notificationIntent.getData().eventSubtypeId ==
                                    EventSubtype.TEMPERATURE_ALERT_UNDER_THRESHOLD.getValue()) {
                                troubleConditionType = 177;
                            } else {
                                troubleConditionType = 176;
                            }
                            notificationIntent.getIntent().putExtra("EXTRA_TROUBLE_CONDITION_TYPE", troubleConditionType);
                            notificationIntent.setActivityToLaunch(63);
                            break;
                        case 290:
                            notificationIntent.putDeviceIdExtra();
                            notificationIntent.setActivityToLaunch(50);
                            break;
                        case 302:
                        case 324:
                        case 574:
                            notificationIntent.putEventIdExtra();
                            notificationIntent.putPartitionExtra();
                            notificationIntent.putDeviceIdExtra();
                            notificationIntent.putArmingExtra();
                            notificationIntent.putBypassExtra();
                            notificationIntent.setActivityToLaunch(49);
                            break;
                        case 397:
                            notificationIntent.putDeviceIdExtra();
                            notificationIntent.getIntent().putExtra("EXTRA_TROUBLE_CONDITION_TYPE", 178);
                            notificationIntent.setActivityToLaunch(63);
                            break;
                        case 547:
                            // Only the missed-call subtype switches to activity 1, adds the
                            // dismiss extra and broadcasts the dismiss action for an open
                            // incoming-call sheet. Every event-type 547 push is stored in
                            // IncomingCallStore, whatever its subtype.
                            if (notificationIntent.getData().eventSubtypeId == EventSubtype.VIDEO_INTERCOM_CALL_END_MISSED_CALL.getValue()) {
                                notificationIntent.setActivityToLaunch(1);
                                notificationIntent.putDismissExtra();
                                // Dismiss already open incoming call UI
                                context.sendBroadcast(new Intent()
                                        .setAction("com.lorvirio.alarmmobile.action.DISMISS_INCOMING_CALL_ACTION_SHEET"));
                            }
                            IncomingCallStore.Companion.getInstance(new DialogModule()).addCall(notificationIntent);
                            break;
                        case 568:
                            // Event type 568 always broadcasts the dismiss action and stores the
                            // call. It leaves the activity unchanged.
                            context.sendBroadcast(new Intent()
                                    .setAction("com.lorvirio.alarmmobile.action.DISMISS_INCOMING_CALL_ACTION_SHEET"));
                            IncomingCallStore.Companion.getInstance(new DialogModule()).addCall(notificationIntent);
                            break;
                        case 591:
                            notificationIntent.setActivityToLaunch(-1);
                            break;
                        default:
                            handled = false;
                            break;
                    }
                    if (!handled) {
                        // Route by event subtype when the event type has no route of its own
                        int eventSubtypeId = notificationIntent.getEventSubtypeId();
                        // On the selected-customer path, subtypes 8, 9, 56 and 4001 to 4003 are
                        // listed in the subtype switch and never arrive here. These branches serve
                        // pushes whose subtype switch was skipped. Only this path sets a fallback
                        // activity.
                        if (eventSubtypeId == 8 || eventSubtypeId == 9) {
                            notificationIntent.setActivityToLaunch(10);
                            notificationIntent.setFallbackActivity(18);
                            notificationIntent.putDeviceIdExtra();
                        } else if (eventSubtypeId == 56) {
                            notificationIntent.setActivityToLaunch(74);
                            notificationIntent.putDeviceIdExtra();
                            notificationIntent.putEventIdExtra();
                            notificationIntent.putIntercomCallExtra();
                            // Unlike subtype 56 in the switch above, this path caches the call
                            // without the foreground check and always posts.
                            IncomingCallStore.Companion.getInstance(new DialogModule()).addCall(notificationIntent);
                        } else {
                            switch (eventSubtypeId) {
                                case 4001:
                                    notificationIntent.setActivityToLaunch(26);
                                    break;
                                case 4002:
                                case 4003:
                                    notificationIntent.setActivityToLaunch(27);
                                    notificationIntent.putDeviceIdExtra();
                                    break;
                                default:
                                    notificationIntent.setActivityToLaunch(1);
                                    break;
                            }
                        }
                    }
                }
            }
        }

        // Runs after all routing and before the mobileActionType override, so wrappers created by
        // the override are not passed through this call.
        notificationIntent.applyExtras();

        // The server's mobileActionType can replace the route chosen above. Values without a case
        // keep it.
        switch (LaunchAction.fromValue(notificationIntent.getData().mobileActionType)) {
            case LAUNCH_LIVE_VIDEO_WITH_SOUND:
                notificationIntent = new PermissionLaunchIntent(notificationIntent,
                        Capability.VIEW_LIVE_VIDEO, 11, 17);
                break;
            case LAUNCH_LIVE_VIDEO_MUTED:
                // Create intent with NO audio
                notificationIntent = new PermissionLaunchIntent(notificationIntent,
                        Capability.VIEW_LIVE_VIDEO, 11, 18);
                break;
            case LAUNCH_SERVICE_REQUEST:
                notificationIntent = new DeviceTypeLaunchIntent(notificationIntent, 20, 26);
                break;
            case LAUNCH_CAR_TROUBLE_CONDITIONS:
                notificationIntent.putDeviceIdExtra();
                notificationIntent.setActivityToLaunch(52);
                break;
            case LAUNCH_VIDEO_FAMILIAR_VEHICLE_ENROLLMENT:
                notificationIntent.setActivityToLaunch(65);
                break;
            case LAUNCH_VIDEO_UPLOAD_QUOTA:
                notificationIntent.setActivityToLaunch(28);
                break;
            case LAUNCH_USER_ACCESS_REVIEW:
                notificationIntent.setActivityToLaunch(64);
                break;
            default:
                break;
        }

        // The content PendingIntent uses uniqueId as its request code. Many buttons below reuse
        // that code and differ from it only by their Intent action.
        Date date = notificationIntent.getEventDate();
        int uniqueId = notificationIntent.getData().uniqueId;
        PendingIntent pendingIntent = PendingIntentFactory.getActivity(context, uniqueId, notificationIntent.getIntent());
        builder = createBuilder(context, pendingIntent, notificationIntent.getData(), date, bitmaps);

        // The Android Auto extender is attached only when the data allows it and isEventAllowed
        // passes. Its content intent is an empty Intent; if the factory returns null, the extender
        // has no content intent.
        if (notificationIntent.getData().androidAutoSupported
                && isEventAllowed(context, customerId, notificationIntent.getData().getDeviceId(),
                notificationIntent.getDeviceType())) {
            CarAppExtender.Builder extenderBuilder = new CarAppExtender.Builder()
                    .setSmallIcon(MipmapResources.application_icon_round);
            Intent dummyReplyIntent = new Intent();
            PendingIntent dummyPending = PendingIntentFactory.getActivity(context, uniqueId, dummyReplyIntent);
            if (dummyPending != null) {
                extenderBuilder.setContentIntent(dummyPending);
            }
            builder.extend(extenderBuilder.build());
        }

        // Buttons come from the first matching branch of this chain: generic buttons, then fixed
        // pairs of event type and device type, then subtypes, then water and scene event types.
        // The three values are read before the loop, so wrappers created inside it do not change
        // which branch runs.
        if (notificationIntent.hasActions()) {
            int eventType = notificationIntent.getEventType();
            int eventSubtypeId = notificationIntent.getEventSubtypeId();
            int deviceType = notificationIntent.getDeviceType();

            if (notificationIntent.hasGenericButtons()) {
                // Pause-analytics buttons, like the other generic buttons, draw codes from
                // NotificationUtils2.nextRequestCode() so their PendingIntents do not replace one
                // another.
                for (int i = 0; i < notificationIntent.getButtonCount(); i++) {
                    GenericButton genericButton = notificationIntent.getButton(i);
                    // Each button is matched by its action type. A type with no branch adds no
                    // button.
                    if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_INTERNAL_WEBVIEW.getValue()) {
                        Intent actionIntent = createIntentFor("ACTION_GENERIC_WEBVIEW", context, message, notificationIntent);
                        actionIntent.putExtra("ACTION_ID", GenericButton.getActionId(genericButton));
                        PendingIntent pi = PendingIntentFactory.getActivity(context, NotificationUtils2.nextRequestCode(), actionIntent);
                        builder.addAction(IconIds.colorPickerPointerGone, GenericButton.getButtonText(genericButton), pi);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.BACKGROUND_POST.getValue()) {
                        Intent actionIntent = createIntentFor("ACTION_GENERIC_POST", context, message, notificationIntent);
                        actionIntent.putExtra("ACTION_ID", GenericButton.getActionId(genericButton));
                        // BACKGROUND_POST uses a service PendingIntent to
                        // ActionableNotificationService, so tapping it does not open an activity.
                        PendingIntent pi = PendingIntentFactory.getService(context, NotificationUtils2.nextRequestCode(), actionIntent);
                        builder.addAction(IconIds.colorPickerPointerGone, GenericButton.getButtonText(genericButton), pi);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_VIDEO_FAMILIAR_VEHICLE_FEEDBACK.getValue()) {
                        Intent actionIntent = createIntentFor("ACTION_FAMILIAR_VEHICLE_WEBVIEW", context, message, notificationIntent);
                        actionIntent.putExtra("EXTRA_EVENT_ID", notificationIntent.getData().eventId);
                        actionIntent.putExtra("EXTRA_EVENT_TYPE_ID", notificationIntent.getData().eventTypeId);
                        PendingIntent pi = PendingIntentFactory.getActivity(context, NotificationUtils2.nextRequestCode(), actionIntent);
                        builder.addAction(IconIds.colorPickerPointerGone, GenericButton.getButtonText(genericButton), pi);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_LIVE_VIDEO_WITH_SOUND.getValue()) {
                        // The wrapper replaces notificationIntent for the buttons that follow and
                        // for the final post. This button itself reuses the content pendingIntent
                        // built before the loop, so it opens the original target.
                        notificationIntent = new PermissionLaunchIntent(notificationIntent,
                                Capability.VIEW_LIVE_VIDEO, 11, 17);
                        builder.addAction(IconIds.colorPickerPointerGone, GenericButton.getButtonText(genericButton), pendingIntent);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_LIVE_VIDEO_MUTED.getValue()) {
                        // Create intent with NO audio
                        notificationIntent = new PermissionLaunchIntent(notificationIntent,
                                Capability.VIEW_LIVE_VIDEO, 11, 18);
                        builder.addAction(IconIds.colorPickerPointerGone, GenericButton.getButtonText(genericButton), pendingIntent);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_SERVICE_REQUEST.getValue()) {
                        PendingIntent pi = PendingIntentFactory.getActivity(context, uniqueId,
                                createIntentFor("ACTION_REQUEST_SERVICE", context, message, notificationIntent));
                        builder.addAction(IconIds.colorPickerPointerGone, GenericButton.getButtonText(genericButton), pi);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_VIDEO_PAUSE_NOTIFICATION.getValue()) {

                        PermissionCheck check;

                        // Subtype 54 requires FamiliarObjectCheck and every other subtype requires
                        // PauseVideoAnalyticsPermissionCheck. Without the permission no button is
                        // added.
                        if (notificationIntent.getEventSubtypeId() == 54) {
                            check = new FamiliarObjectCheck();
                        } else {
                            check = new PauseVideoAnalyticsPermissionCheck();
                        }

                        if (new SystemGroupStoreDelegate().checkPermission(check)) {
                            Intent actionIntent = createIntentFor("ACTION_PAUSE_VIDEO_ANALYTICS", context, message, notificationIntent);
                            actionIntent.putExtra("EXTRA_COMMAND_VALUE", GenericButton.getActionId(genericButton));
                            // EXTRA_DATA records the time, in milliseconds, at which the button
                            // was built, not when it is tapped.
                            actionIntent.putExtra("EXTRA_DATA", System.currentTimeMillis());
                            PendingIntent pi = PendingIntentFactory.getService(context, NotificationUtils2.nextRequestCode(), actionIntent);
                            builder.addAction(IconIds.colorPickerPointerGone, GenericButton.getButtonText(genericButton), pi);
                        }
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_VIMD_INTERCOM_BUZZ_OPEN.getValue()) {
                        Intent actionIntent = createIntentFor("ACTION_BUZZ_OPEN", context, message, notificationIntent);
                        actionIntent.putExtra("EXTRA_DEVICE_ID", notificationIntent.getData().getDeviceId());
                        actionIntent.putExtra("EXTRA_VIMD_INTERCOM_CALL_ID", notificationIntent.getData().intercomCallId);
                        // Buzz-open, accept and decline use uniqueId instead of nextRequestCode,
                        // and a fixed string resource instead of the button's text.
                        PendingIntent pi = PendingIntentFactory.getService(context, uniqueId, actionIntent);
                        builder.addAction(IconIds.colorPickerPointerGone, context.getString(StringResources.intercom_notification_buzz_open), pi);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.LAUNCH_VIMD_INTERCOM_ACCEPT_CALL.getValue()) {
                        // setAction changes notificationIntent's own intent, and the accept button
                        // launches that intent under ACTION_INTERCOM_CALL.
                        notificationIntent.setAction("ACTION_INTERCOM_CALL");
                        PendingIntent pi = PendingIntentFactory.getActivity(context, uniqueId, notificationIntent.getIntent());
                        builder.addAction(IconIds.colorPickerPointerGone, context.getString(StringResources.intercom_notification_accept_call), pi);
                    } else if (GenericButton.getActionType(genericButton) == LaunchAction.NOT_SET.getValue()
                            && notificationIntent.getEventSubtypeId() == 56) {
                        // Simple decline button
                        Intent actionIntent = createIntentFor("ACTION_DECLINE_CALL", context, message, notificationIntent);
                        // Decline is added only for a button of type NOT_SET on subtype 56. Other
                        // NOT_SET buttons add nothing.
                        actionIntent.putExtra("EXTRA_VIMD_INTERCOM_CALL_ID", notificationIntent.getData().intercomCallId);
                        PendingIntent pi = PendingIntentFactory.getService(context, uniqueId, actionIntent);
                        builder.addAction(IconIds.colorPickerPointerGone, context.getString(StringResources.intercom_notification_decline_call), pi);
                    }
                }
            } else if (eventType == 74 && !notificationIntent.hasMoreOptions()) {
                // Create arm buttons based *only* on the arming states property
                String armingStatesProperty = notificationIntent.getData().supportedArmingStates;
                // Arm buttons use service PendingIntents with uniqueId as the request code. Their
                // actions, ACTION_ARM_AWAY and ACTION_ARM_STAY, keep them apart.
                PendingIntent stay, away;
                // A null or empty list shows both stay and away through addArmingActions.
                if (StringUtils.isNullOrEmpty(armingStatesProperty)) {
                    // In the case where we're getting an empty string, display all arming options
                    addArmingActions(context, message, notificationIntent, uniqueId, builder);
                } else {
                    ArmingState current;
                    try {
                        // Buttons follow the order of the list. A non-numeric entry is logged and
                        // skipped, and parsed states other than ARM_AWAY or ARM_STAY add nothing.
                        String[] armingStates = armingStatesProperty.split(";");

                        for (String armState : armingStates) {
                            try {
                                current = ArmingState.fromValue(Integer.parseInt(armState));
                            } catch (NumberFormatException ex) {
                                Logger2.logDebugThrowable(ex, "Exception occurred while parsing the armingStates delimited string");
                                continue;
                            }
                            switch (current) {
                                case ARM_AWAY:
                                    // isArmOnly changes only the label, to the plain arm string.
                                    // The action stays ACTION_ARM_AWAY.
                                    boolean requiresAuthority = notificationIntent.getData().isArmOnly;
                                    int stringId = requiresAuthority ? StringResources.arming_button_arm
                                            : StringResources.arming_button_arm_away;
                                    away = createPendingAction("ACTION_ARM_AWAY", context, message, notificationIntent, uniqueId);
                                    builder.addAction(DrawableResources.icn_notification_system_armed_away,
                                            context.getString(stringId), away);
                                    break;
                                case ARM_STAY:
                                    stay = createPendingAction("ACTION_ARM_STAY", context, message, notificationIntent, uniqueId);
                                    builder.addAction(DrawableResources.icn_notification_system_armed_stay,
                                            context.getString(StringResources.arming_button_arm_stay), stay);
                                    break;
                                default:
                                    continue;
                            }
                        }

                    } catch (PatternSyntaxException e) {
                        // Illegal list of arming states present
                        Logger2.logDebug("Illegal arming states list encountered: " + armingStatesProperty);
                        // An unreadable list falls back to both stay and away.
                        addArmingActions(context, message, notificationIntent, uniqueId, builder);
                    }
                }
            } else if (eventType == 101 &&
                    deviceType == 36) {
                // Event type 101 gets one button chosen by device type: 36 closes a garage, 115
                // closes a gate, 21 locks. Any other device type gets no button here.
                Intent actionIntent = createIntentFor("ACTION_CLOSE_GARAGE", context, message, notificationIntent);
                PendingIntent closeGaragePending = PendingIntentFactory.getService(context, uniqueId, actionIntent);
                builder.addAction(DrawableResources.icn_garage_closed,
                        context.getString(StringResources.close), closeGaragePending);
            } else if (eventType == 101 &&
                    deviceType == 115) {
                Intent actionIntent = createIntentFor("ACTION_CLOSE_GATE", context, message, notificationIntent);
                PendingIntent closeGatePending = PendingIntentFactory.getService(context, uniqueId, actionIntent);
                builder.addAction(DrawableResources.icn_notification_gate_closed,
                        context.getString(StringResources.close), closeGatePending);
            } else if (eventType == 101 &&
                    deviceType == 21) {
                Intent actionIntent = createIntentFor("ACTION_LOCK", context, message, notificationIntent);
                PendingIntent lockPending = PendingIntentFactory.getService(context, uniqueId, actionIntent);
                builder.addAction(DrawableRes.icn_lock_locked,
                        context.getString(StringResources.lock), lockPending);
            } else if (eventType == 136 &&
                    deviceType == 11) {
                // setAction switches notificationIntent's own intent to ACTION_DOORBELL_CALL
                // before this second PendingIntent is made from it. The content pendingIntent was
                // created earlier, from the intent as it was then.
                notificationIntent.setAction("ACTION_DOORBELL_CALL");
                PendingIntent pi;
                pi = PendingIntentFactory.getActivity(context, uniqueId, notificationIntent.getIntent());
                builder.addAction(DrawableResources.icn_notification_doorbell,
                        context.getString(StringResources.answer), pi);
            } else if (eventType == 307 &&
                    deviceType == 108) {
                notificationIntent.setAction("ACTION_INTERCOM_CALL");
                PendingIntent pi;
                pi = PendingIntentFactory.getActivity(context, uniqueId, notificationIntent.getIntent());
                builder.addAction(DrawableResources.icn_intercom,
                        context.getString(StringResources.answer), pi);
            } else if ((eventType == 15
                    || eventType == 302) && deviceType == 11) {
                notificationIntent.setAction("ACTION_DOORBELL_CALL");
                PendingIntent pi;
                pi = PendingIntentFactory.getActivity(context, uniqueId, notificationIntent.getIntent());
                builder.addAction(DrawableResources.icn_notification_doorbell,
                        context.getString(StringResources.start_video), pi);
            } else if (eventSubtypeId == 4000) {

                // Subtypes 4000, 4001 and 4003 reuse the content pendingIntent, so the button
                // opens the same screen as tapping the notification.
                builder.addAction(IconIds.colorPickerPointerGone,
                        context.getString(StringResources.answer), pendingIntent);

            } else if (eventSubtypeId == 4001) {

                builder.addAction(IconIds.colorPickerPointerGone,
                        context.getString(StringResources.schedule_service), pendingIntent);

            } else if (eventSubtypeId == 4003) {

                builder.addAction(IconIds.colorPickerPointerGone,
                        context.getString(StringResources.see_details), pendingIntent);

            } else if (eventSubtypeId == 4002) {
                // Subtype 4002 gets two buttons: see details, which opens the content target, and
                // schedule service, which opens the ACTION_REQUEST_SERVICE screen.
                PendingIntent scheduleService = PendingIntentFactory.getActivity(context, uniqueId,
                        createIntentFor("ACTION_REQUEST_SERVICE", context, message, notificationIntent));
                builder.addAction(IconIds.colorPickerPointerGone,
                        context.getString(StringResources.see_details), pendingIntent);
                builder.addAction(IconIds.colorPickerPointerGone,
                        context.getString(StringResources.schedule_service), scheduleService);

            } else if (eventType == 258) {
                // Both PendingIntents are built first, with the same uniqueId, and are told apart
                // by their actions.
                PendingIntent closeValve = PendingIntentFactory.getService(context,
                        uniqueId,
                        createIntentFor("ACTION_CLOSE_VALVE", context, message, notificationIntent));
                PendingIntent ignoreLeak = PendingIntentFactory.getService(context,
                        uniqueId,
                        createIntentFor("ACTION_IGNORE_LEAK", context, message, notificationIntent));

                // Subtype 4005 shows close only, 4006 shows both close and ignore, 4007 shows
                // ignore only, and other subtypes show none.
                switch (eventSubtypeId) {
                    case 4005:
                        builder.addAction(DrawableResources.icn_notification_water_valve_closed,
                                context.getString(StringResources.water_valve_close_valve), closeValve);
                        break;
                    case 4006:
                        builder.addAction(DrawableResources.icn_notification_water_valve_closed,
                                context.getString(StringResources.water_valve_close_valve), closeValve);
                        builder.addAction(IconIds.close,
                                context.getString(StringResources.water_meter_ignore_activity), ignoreLeak);
                        break;
                    case 4007:
                        builder.addAction(IconIds.close,
                                context.getString(StringResources.water_meter_ignore_activity), ignoreLeak);
                        break;
                    default:
                        break;
                }
            } else if ((eventType == 403 || eventType == 404)
                    && notificationIntent.getData().runSceneId != -1L) {
                // A runSceneId of -1 skips this branch entirely. Otherwise the scene id travels as
                // EXTRA_DATA.
                Intent actionIntent = createIntentFor("ACTION_RUN_SCENE", context, message, notificationIntent);
                actionIntent.putExtra("EXTRA_DATA", notificationIntent.getData().runSceneId);
                PendingIntent runScene = PendingIntentFactory.getService(context, uniqueId, actionIntent);
                // A missing cached GetActionSetsResponse leaves sceneIconId at -1.
                GetActionSetsResponse actionSetsResponse = session.getCachedResponse(GetActionSetsResponse.class);
                int sceneIconId = -1;
                // Scene icons are only looked up for the selected customer.
                if (groupStoreDelegate.getSystemInfoPair().getSecond().getCustomerId() == customerId && actionSetsResponse != null) {
                    ActionSet currentActionSet = actionSetsResponse.getActionSet(notificationIntent.getData().runSceneId);
                    String iconName = currentActionSet != null ? currentActionSet.getAlias() : null;
                    if (iconName != null) {
                        // The scene's alias selects the icon. getSceneIconId uses the mapped id
                        // unless it is -1.
                        sceneIconId = SceneIconMapper.getIconResourceId(iconName);
                    }
                }

                // Subtype 57 gets the home label and 58 the away label. Other subtypes under
                // 403/404 get no button, although runScene was already built.
                switch (notificationIntent.getData().eventSubtypeId) {
                    case 57:
                        builder.addAction(getSceneIconId(true, sceneIconId),
                                context.getString(StringResources.run_home_scene), runScene);
                        break;
                    case 58:
                        builder.addAction(getSceneIconId(false, sceneIconId),
                                context.getString(StringResources.run_away_scene), runScene);
                        break;
                }
            }
        }
        // More options is appended after any other buttons, and is added even when hasActions is
        // false.
        if (notificationIntent.hasMoreOptions()) {
            PendingIntent moreOptions = PendingIntentFactory.getActivity(context,
                    uniqueId,
                    createIntentFor("ACTION_MORE_OPTIONS", context, message, notificationIntent));
            builder.addAction(DrawableResources.icn_notification_more_v,
                    context.getString(StringResources.more_options), moreOptions);
        }

        builder.setGroup(notificationIntent.getData().groupPrefix);
        // Updates set onlyAlertOnce, so replacing a notification that is still showing does not
        // sound or vibrate again.
        builder.setOnlyAlertOnce(notificationIntent.getData().isUpdate);

        updateNotificationStatus(builder, notificationManager, session, notificationIntent, tag);
    }

    /**
     * Shows the notification at once without images, then queues AlarmNotificationListenableWorker
     * with the data as input. The immediate notification is built with a null message, so any
     * payload JSON it carries is {}. The work is unique under getWorkName(data) with APPEND, so a
     * second request with the same name is chained after the pending one instead of replacing it.
     * It needs a network connection and retries with exponential backoff starting at 30 seconds.
     */
    private void scheduleImageDownload(AlarmNotificationData data, NotificationManager notificationManager) {
        showNotification(getApplicationContext(), null, data, notificationManager, null);
        Data workerData = data.toData();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        OneTimeWorkRequest imageWorkRequest =
                new OneTimeWorkRequest.Builder(AlarmNotificationListenableWorker.class)
                        .setInputData(workerData)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                        .build();
        WorkManager.getInstance(getApplicationContext())
                .enqueueUniqueWork(AlarmNotificationListenableWorker.getWorkName(data), ExistingWorkPolicy.APPEND, imageWorkRequest);
    }

    /**
     * Null and empty lists are treated the same: no custom views.
     */
    private static boolean hasBitmaps(List<Bitmap> bitmaps) {
        return bitmaps != null && !bitmaps.isEmpty();
    }

    /**
     * With bitmaps, uses DecoratedCustomViewStyle together with the custom expanded and collapsed
     * views. Without bitmaps, uses a big-text style built from body and subject. The returned
     * builder has no actions, group or alert setting yet; buildNotification adds them.
     */
    protected static NotificationCompat.Builder createBuilder(Context context, PendingIntent contentIntent, AlarmNotificationData data, Date date,
                                                              List<Bitmap> bitmaps) {

        boolean collapsedView = hasBitmaps(bitmaps);
        // Pictures get custom views; otherwise the text is shown in a big text style
        NotificationCompat.Style bigTextStyle = collapsedView ? new NotificationCompat.DecoratedCustomViewStyle()
                : NotificationUtils2.createBigTextStyle(data.body, data.subject);

        NotificationCompat.Builder builder = NotificationUtils2.createBuilder(getSession(), data.body, data.subject, contentIntent,
                data.priority, date, bigTextStyle);

        if (collapsedView) {
            setExpandedContent(context, builder, data, bitmaps);
            buildCollapsedView(context, builder, data);
        }
        return builder;
    }

    /**
     * Computes the ideal width for an image in order for the area of the image to be less than maxArea.
     *
     * @param bitmap  The bitmap to scale.
     * @param maxArea The maximum area of the scaled image.
     * @return integer representing the computed width to make the image have an area of maxArea.
     */
    private static int computeScaledWidth(Bitmap bitmap, int maxArea) {
        int originalHeight = bitmap.getHeight();
        int originalWidth = bitmap.getWidth();

        int area = originalHeight * originalWidth;

        // For example, a 2000x1500 bitmap with maxArea 625,000 has an area of 3,000,000, giving a
        // factor of sqrt(0.2083), about 0.456, and a width of 912. A bitmap already within maxArea
        // keeps its width, and the cast truncates the result.
        return area <= maxArea
                ? originalWidth :
                // Length of a side is scale factor * original length, so area after scaling is: (factor * x)*(factor*y)
                // Solving for factor when area != maxArea is: (maxArea/area)^0.5
                (int) (originalWidth * Math.sqrt((double) maxArea / (double) area));
    }

    /**
     * Returns null when brireVoId or deviceDesc is missing. handleCallMessage then starts no call
     * and returns false.
     */
    private BrireVoData createBrireVoData(AlarmNotificationData data) {
        if (data.brireVoId == null || data.deviceDesc == null) {
            return null;
        } else {
            return new BrireVoData(data.brireVoId,
                    data.getDeviceId(),
                    data.deviceDesc,
                    data.getCustomerId());
        }
    }


    /**
     * -1 means no mapped icon, so the home or away default is used instead.
     */
    private static int getSceneIconId(final boolean isHome, final int specifiedResId) {
        if (specifiedResId != -1) {
            return specifiedResId;
        } else if (isHome) {
            return IconIds.scenesHome;
        } else {
            return IconIds.scenesAway;
        }
    }

    /**
     * Maps an action string to its Intent. Service actions go through buildActionIntent with a
     * fixed command type and value per action. Screen actions use IntentUtils.createLaunchIntent
     * plus ACTIVITY_TO_LAUNCH or CUSTOMER_ID. The callers pass the event subtype as eventType and
     * soundType as source. An action with no case leaves intentToUse null, and the putExtra calls
     * at the end then throw NullPointerException.
     */
    protected static Intent createIntentForAction(String action, Context context, RemoteMessage message, int customerId, int eventType, int deviceId, int source, int uniqueId, String tag) {
        Intent intentToUse = null;
        switch (action) {
            case "ACTION_ARM_AWAY": {
                intentToUse = buildActionIntent(context, "ACTION_ARM_AWAY",
                        1, ArmingState.ARM_AWAY.getValue(),
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_ARM_STAY": {
                intentToUse = buildActionIntent(context, "ACTION_ARM_STAY",
                        1, ArmingState.ARM_STAY.getValue(),
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_CLOSE_VALVE": {
                intentToUse = buildActionIntent(context, "ACTION_CLOSE_VALVE",
                        5, 2,
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_GENERIC_WEBVIEW": {
                intentToUse = IntentUtils.createLaunchIntent(context);
                intentToUse.setAction("ACTION_GENERIC_WEBVIEW");
                intentToUse.putExtra("CUSTOMER_ID", customerId);
                // The launched screen receives the whole push as JSON. With a null message this is
                // {}.
                intentToUse.putExtra("EXTRA_JSON_PAYLOAD",
                        toPayloadJson(message));
                intentToUse.putExtra("ACTIVITY_TO_LAUNCH", 11);
            }
            break;
            case "ACTION_IGNORE_LEAK": {
                intentToUse = buildActionIntent(context, "ACTION_IGNORE_LEAK",
                        6, -1,
                        customerId, deviceId, source, uniqueId, tag);
                // Ignore-leak is the only service action that carries the subtype, as
                // EXTRA_EVENT_SUBTYPE_ID.
                intentToUse.putExtra("EXTRA_EVENT_SUBTYPE_ID", eventType);
            }
            break;
            case "ACTION_PAUSE_VIDEO_ANALYTICS": {
                intentToUse = buildActionIntent(context, "ACTION_PAUSE_VIDEO_ANALYTICS",
                        8, -1,
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_DECLINE_CALL":
                intentToUse = buildActionIntent(context, "ACTION_DECLINE_CALL",
                        11, -1, customerId, deviceId,
                        source, uniqueId, tag);
                break;
            case "ACTION_LOCK": {
                intentToUse = buildActionIntent(context, "ACTION_LOCK",
                        2, 2,
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_REQUEST_SERVICE": {
                intentToUse = IntentUtils.createLaunchIntent(context);
                intentToUse.setAction("ACTION_REQUEST_SERVICE");
                intentToUse.putExtra("ACTIVITY_TO_LAUNCH", 26);
            }
            break;
            case "ALARM_PUSH_NOTIFICATION": {
                intentToUse = IntentUtils.createLaunchIntent(context);
                intentToUse.setAction("ALARM_PUSH_NOTIFICATION");
                intentToUse.putExtra("CUSTOMER_ID", customerId);
            }
            break;
            case "ACTION_GENERIC_POST": {
                intentToUse = buildActionIntent(context, "ACTION_GENERIC_POST",
                        4, -1,
                        customerId, deviceId, source, uniqueId, tag);
                intentToUse.setAction("ACTION_GENERIC_POST");
                intentToUse.putExtra("CUSTOMER_ID", customerId);
                intentToUse.putExtra("EXTRA_JSON_PAYLOAD",
                        toPayloadJson(message));
            }
            break;
            case "ACTION_RUN_SCENE": {
                intentToUse = buildActionIntent(context, "ACTION_RUN_SCENE",
                        10, -1,
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_BUZZ_OPEN":
                intentToUse = buildActionIntent(context, "ACTION_BUZZ_OPEN",
                        9, -1, customerId, deviceId,
                        source, uniqueId, tag);
                break;
            case "ACTION_CLOSE_GATE": {
                intentToUse = buildActionIntent(context, "ACTION_CLOSE_GATE",
                        7, 2,
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_CLOSE_GARAGE": {
                intentToUse = buildActionIntent(context, "ACTION_CLOSE_GARAGE",
                        3, 2,
                        customerId, deviceId, source, uniqueId, tag);
            }
            break;
            case "ACTION_DOORBELL_CALL": {
                intentToUse = IntentUtils.createLaunchIntent(context);
                intentToUse.setAction("ACTION_DOORBELL_CALL");
                intentToUse.putExtra("CUSTOMER_ID", customerId);
            }
            break;
            case "ACTION_MORE_OPTIONS": {
                intentToUse = IntentUtils.createLaunchIntent(context);
                intentToUse.setAction("ACTION_MORE_OPTIONS");
                intentToUse.putExtra("ACTIVITY_TO_LAUNCH", 9);
                intentToUse.putExtra("EXTRA_JSON_PAYLOAD",
                        toPayloadJson(message));
            }
            break;
            case "ACTION_FAMILIAR_VEHICLE_WEBVIEW": {
                intentToUse = IntentUtils.createLaunchIntent(context);
                intentToUse.setAction("ACTION_FAMILIAR_VEHICLE_WEBVIEW");
                intentToUse.putExtra("CUSTOMER_ID", customerId);
                intentToUse.putExtra("EXTRA_JSON_PAYLOAD",
                        toPayloadJson(message));
                intentToUse.putExtra("ACTIVITY_TO_LAUNCH", 61);
            }
            break;
            default:
                intentToUse = null;
                break;
        }
        // Every intent gets EXTRA_UNIQUE_ID and EXTRA_TAG, including launch intents not built by
        // buildActionIntent.
        intentToUse.putExtra("EXTRA_UNIQUE_ID", uniqueId);
        intentToUse.putExtra("EXTRA_TAG", tag);
        return intentToUse;
    }

    /**
     * Utility for getting the correct intent for an action given pending intent data present in the alarm push object
     *
     * @param action           The appropriate action to create an intent for.
     * @param context          The Context if needed.
     * @param message          The Remote Message that forms the root of all push notifications.
     * @param notificationInfo {@link NotificationIntent} The venue for the required properties to create the intent.
     * @return The intent for the action.
     */
    protected static Intent createIntentFor(String action, Context context, RemoteMessage message,
                                            NotificationIntent notificationInfo) {
        // As in showNotification, the subtype fills eventType and soundType fills source. The tag
        // is recomputed from the data, not taken from the caller.
        return createIntentForAction(action, context, message, notificationInfo.getCustomerId(),
                notificationInfo.getData().eventSubtypeId,
                notificationInfo.getData().getDeviceId(),
                notificationInfo.getData().soundType, notificationInfo.getData().uniqueId,
                getNotificationTag(notificationInfo.getData()));
    }

    /**
     * Produces one line per data entry with key, value and the value's class name, for the
     * missing-fields log.
     */
    private String describeMessage(RemoteMessage m) {
        StringBuilder sb = new StringBuilder();
        for (String key : m.getData().keySet()) {
            Object value = m.getData().get(key);
            sb.append(String.format("%s %s (%s)\n", key, value.toString(), value.getClass().getName()));
        }
        return sb.toString();
    }

    /**
     * Serializes the data of a remote message into a JSONObject. The "collapse_key" entry is kept
     * at the top level and every other entry is placed under "data".
     *
     * @param message The RemoteMessage.
     * @return The payload of the RemoteMessage as a JSONString.
     */
    protected static String toPayloadJson(RemoteMessage message) {
        // For example, data {collapse_key: k, a: 1} becomes {"collapse_key":"k","data":{"a":"1"}}.
        // Every value is stored as a string. A null message gives {}. An entry that fails to
        // insert is printed and dropped.
        JSONObject payload = new JSONObject();
        JSONObject data = new JSONObject();
        if (message == null) {
            Logger2.logDebug("RemoteMessage is null in getPayload()");
        } else {
            for (String key : message.getData().keySet()) {
                Object value = message.getData().get(key);
                try {
                    if (key.equals("collapse_key")) {
                        payload.put(key, value.toString());
                    } else {
                        data.put(key, value.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                payload.put("data", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return payload.toString();
    }


    /**
     * Returns a service PendingIntent keyed by the notification's uniqueId. Buttons built this way
     * are distinguished by their action.
     */
    private static PendingIntent createPendingAction(String action, Context context, RemoteMessage message,
                                                     NotificationIntent intent, int uniqueId) {
        Intent actionIntent = createIntentFor(action, context, message, intent);
        return PendingIntentFactory.getService(context, uniqueId, actionIntent);
    }

    /**
     * May return null. Callers check for null before using the tag in postedTags or in update
     * matching.
     */
    @Nullable
    private static String getNotificationTag(AlarmNotificationData data) {
        return AlarmMobileTagsKt.tag(data);
    }

    /**
     * Builds an explicit intent to ActionableNotificationService. It carries the command type and
     * value with the customer, device, sound type, uniqueId and tag of the notification.
     */
    protected static Intent buildActionIntent(Context context, String action, int commandType, int commandValue, int customerId, int deviceId, int source, int uniqueId, String tag) {
        Intent intent = new Intent(context, ActionableNotificationService.class);
        intent.setAction(action);
        intent.putExtra("EXTRA_COMMAND_TYPE", commandType);
        intent.putExtra("EXTRA_COMMAND_VALUE", commandValue);
        intent.putExtra("CUSTOMER_ID", customerId);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_SOUND_TYPE", source);
        intent.putExtra("EXTRA_UNIQUE_ID", uniqueId);
        intent.putExtra("EXTRA_TAG", tag);
        return intent;
    }

    /**
     * Uses a new AppHolder on every call. The session is whatever getAppInstance returns.
     */
    private static AlarmAppContract getSession() {
        AppHolder sessionHolder = new AppHolder();
        return sessionHolder.getAppInstance();
    }

    /**
     * Returns whether onMessageReceived should stop. Without an "a" key it returns false. For a
     * customer other than the selected one it returns true, dropping the push. A start counts only
     * while expiresAt is still in the future, and a stop always counts. An expired start or an
     * unknown action returns false, and the push continues down the normal path. Action names are
     * compared ignoring case.
     */
    private boolean handleAlarmModeDeviceCollection(RemoteMessage fcm) {
        boolean consumed = false;

        String action = fcm.getData().get("a");

        if (action != null) {
            AlarmNotificationData notificationData = new AlarmNotificationData(fcm);
            int customerId = notificationData.getCustomerId();
            long collectionEndTime = notificationData.getExpiresAt();

            SystemGroupStoreDelegate systemGroupStoreDelegate = new SystemGroupStoreDelegate();
            if (systemGroupStoreDelegate.getSystemInfoPair().getSecond().getCustomerId() != customerId) {
                return true;
            }
            if (action.equalsIgnoreCase("AlarmModeDeviceCollectionActionStart")
                    && (collectionEndTime > System.currentTimeMillis())) {

                AlarmAppContract alarmAppContract = getSession();

                alarmAppContract.startDeviceLocationService("AlarmModeDeviceCollectionActionStart", customerId);
                consumed = true;
            } else if (action.equalsIgnoreCase("AlarmModeDeviceCollectionActionStop")) {
                AlarmAppContract alarmAppContract = getSession();

                alarmAppContract.startDeviceLocationService("AlarmModeDeviceCollectionActionStop", customerId);
                consumed = true;
            }
        }

        return consumed;
    }

    /**
     * The BrireVo permission is checked through SystemGroupStoreDelegate. handleCallMessage
     * requires it for calls and heartbeats.
     */
    private boolean isFeatureEnabled() {
        BrireVoPermissionCheck permission = new BrireVoPermissionCheck();
        return new SystemGroupStoreDelegate().checkPermission(permission);
    }

    /**
     * Returns true when neither the uniqueId string nor the tag, if present, is in postedTags,
     * meaning no non-update push with the same id or tag is still in progress. For example,
     * uniqueId 7 with a null tag returns false while "7" is in the set.
     */
    private boolean isNotificationPosted(AlarmNotificationData data) {
        String tag = getNotificationTag(data);
        String uniqueId = String.valueOf(data.uniqueId);

        boolean shouldDisplayNotification = !postedTags.contains(uniqueId)
                && ((tag == null) || !postedTags.contains(tag));
        Logger2.logVerbose(String.format(Locale.ENGLISH,
                "The update notification with tag %s and id %s has a posted status = %b. Non-Update notifications currently = %s",
                tag, uniqueId, shouldDisplayNotification, postedTags));
        return shouldDisplayNotification;
    }

    /**
     * observeForever has no lifecycle owner, so the observer stays until FaceInfoObserver removes
     * itself. LiveData requires this call on the main thread, which is why requestFaceInfo posts
     * it to the main-thread executor.
     */
    private void observeFaceInfo(LiveData liveData, RemoteMessage fcm, NotificationManager notificationManager) {
        liveData.observeForever(new FaceInfoObserver(this, fcm, notificationManager,
                liveData));
    }

    /**
     * Reports receipt to the server with the push's token, the receipt time as an ISO date, the
     * billing types, the device type and the session's account key. It is submitted through the
     * session with PushAcknowledgeCallback as listener. It runs only after the update check, so an
     * update with nothing to replace is never acknowledged.
     */
    private void acknowledgePush(AcknowledgePushInformation pushAcknowledgeRequestInfo) {
        final AlarmAppContract session = getSession();

        String deviceToken = AppInfo.getAccountKeyFromSession(session);
        String pushReceivedTime = DateUtils2.formatIsoDate(new Date());
        String theme = AppInfo.getBillingTypes();
        PlatformType appVersion = AppInfo.getDeviceType2(getApplicationContext());
        WebRequest<AcknowledgePushNotificationResponse> request = new AcknowledgePushNotificationRequest(
                pushAcknowledgeRequestInfo.getToken(), pushReceivedTime, theme, appVersion, deviceToken);
        request.setListener(new PushAcknowledgeCallback(session));

        session.submit(request);
    }

    /**
     * Uses a plain enqueue, not unique work, so each named-face push gets its own worker and
     * observer. The work needs a network connection and backs off exponentially starting at 30
     * seconds. Its LiveData is looked up by request id.
     */
    private void requestFaceInfo(AlarmNotificationData data, RemoteMessage fcm,
                                 NotificationManager notificationManager) {
        Data workerData = data.toData();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        WorkRequest getFaceInfoWorkRequest =
                new OneTimeWorkRequest.Builder(GetFaceInfoListenableWorker.class)
                        .setInputData(workerData)
                        .setConstraints(constraints)
                        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                        .build();
        WorkManager workManager = WorkManager.getInstance(getApplicationContext());
        workManager.enqueue(getFaceInfoWorkRequest);

        LiveData<WorkInfo> liveData = workManager
                .getWorkInfoByIdLiveData(getFaceInfoWorkRequest.getId());

        Logger2.logVerbose("Attempting a GetFaceInfo request to get the named faces seen.");
        ExecutorProvider.INSTANCE.getMainThreadExecutor().execute(() -> observeFaceInfo(liveData, fcm, notificationManager));
    }

    /**
     * The final post goes through NotificationUtils2.sendNotificationSafely, keyed by uniqueId and
     * tag, with sound type, group and subject.
     */
    private static void updateNotificationStatus(NotificationCompat.Builder builder,
                                                 NotificationManager notificationManager,
                                                 AlarmAppContract session,
                                                 NotificationIntent notificationIntent,
                                                 String tag) {
        NotificationUtils2.sendNotificationSafely(builder, notificationManager, session,
                notificationIntent.getData().soundType,
                notificationIntent.getData().groupPrefix,
                notificationIntent.getData().subject,
                notificationIntent.getData().uniqueId,
                tag);
    }

    /**
     * True when the data does not match the face type read from resources.
     */
    private boolean shouldSkipInitialNotification(AlarmNotificationData data) {
        return !data.matchesFaceType(getResources());
    }

    /**
     * Starts the face-info request only when the data matches the face type.
     * shouldSkipInitialNotification runs the same test, so for any push the two give opposite
     * answers.
     */
    private void updateNamedFaceContent(AlarmNotificationData data, RemoteMessage fcm,
                                        NotificationManager notificationManager) {
        boolean shouldRequestFaceInfo = data.matchesFaceType(getResources());
        if (shouldRequestFaceInfo) {
            Logger2.logVerbose("Updating notificationContent for Named Face Event");
            requestFaceInfo(data, fcm, notificationManager);
        }
    }

    /**
     * A static, package-visible bridge that lets FaceInfoObserver reach private handleNotification
     * with the data rebuilt from worker output.
     */
    static void onFaceInfoReceived(AlarmFirebaseMessagingService ts, AlarmNotificationData data,
                                   RemoteMessage fcm, NotificationManager notificationManager) {
        ts.handleNotification(data, fcm, notificationManager);
    }

    /**
     * Utility for adding arm stay/arm away actions to a notification. Handles request codes and pending
     * intent creation.
     *
     * @param context              The Context.
     * @param message              The root push message.
     * @param notificationIntent   The struct with the information needed to build a few intents.
     * @param uniqueId             The unique id of the notification.
     * @param builder              The NotificationCompat.Builder for the notification.
     */
    private static void addArmingActions(Context context, RemoteMessage message,
                                            NotificationIntent notificationIntent, int uniqueId,
                                            NotificationCompat.Builder builder) {
        Intent armAway = createIntentFor("ACTION_ARM_AWAY", context, message,
                notificationIntent);
        Intent armStay = createIntentFor("ACTION_ARM_STAY", context, message,
                notificationIntent);
        PendingIntent away,
                stay;
        // Both PendingIntents share uniqueId as their request code and differ by action. Stay is
        // added before away.
        away = PendingIntentFactory.getService(context, uniqueId, armAway);
        stay = PendingIntentFactory.getService(context, uniqueId, armStay);

        builder.addAction(DrawableResources.icn_notification_system_armed_stay,
                        context.getString(StringResources.arming_button_arm_stay), stay)
                .addAction(DrawableResources.icn_notification_system_armed_away,
                        context.getString(StringResources.arming_button_arm_away), away);
    }

    /**
     * Cancels unique work by name, such as the image download queued under getWorkName. The method
     * is static, so it takes the context from the session.
     */
    public static void cancelWork(String workName) {
        WorkManager.getInstance(getSession().getContext()).cancelUniqueWork(workName);
        Logger2.logVerbose(String.format(Locale.ENGLISH, "Cancelled work for worker: %s", workName));
    }

    /**
     * Handle an FCM message of type call invite (VoIP call or VIMD call).
     *
     * @param data    a united data structure for the notification data.
     * @param message the original raw FCM message.
     * @return true if the message started a VoIP call, false otherwise.
     */
    private boolean handleCallMessage(AlarmNotificationData data, RemoteMessage message) {
        // Only event type 136 can return true. That requires the VOIP push type, the BrireVo
        // permission and complete call data.
        if (data.eventTypeId == 136) {
            if (data.pushType == NotificationType.VOIP.getValue()
                    && isFeatureEnabled()) {
                BrireVoData callData = createBrireVoData(data);
                if (callData != null) {
                    Intent startCallIntent = BrireVoService.IntentFactory
                            .createStartCallIntent(this, callData, message);
                    startService(startCallIntent);
                    return true;
                }
            }
        } else if (data.eventTypeId == 696) {
            // Heartbeats for 696 and 697 start the service but still return false, so the push
            // continues to the notification path.
            String heartbeatDeviceId = data.brireVoId;
            if (heartbeatDeviceId != null && isFeatureEnabled()) {
                Intent heartbeatIntent = BrireVoService.IntentFactory
                        .createHeartbeatIntent(this, heartbeatDeviceId);
                startService(heartbeatIntent);
            }
        } else if (data.eventTypeId == 697) {
            String heartbeatDeviceId = data.brireVoId;
            if (heartbeatDeviceId != null && isFeatureEnabled()) {
                Intent heartbeatErrorIntent = BrireVoService.IntentFactory
                        .createHeartbeatErrorIntent(this, heartbeatDeviceId);
                startService(heartbeatErrorIntent);
            }
        }
        return false;
    }

    private static void buildCollapsedView(Context context, NotificationCompat.Builder builder, AlarmNotificationData data) {
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(),
                LayoutIds.notification_remote_view_collapsed_content);
        collapsedView.setTextViewText(ViewIds.notification_title, data.subject);
        collapsedView.setTextViewText(ViewIds.notification_body, data.body);
        builder.setCustomContentView(collapsedView);
    }

    /**
     * The fallback doorbell action is returned unchanged so the service handles it. Every other
     * intent goes to the superclass.
     */
    @Nullable
    @Override
    protected Intent getStartCommandIntent(@NonNull Intent intent) {
        if ("com.lorvirio.alarmmobile.ACTION_DOORBELL_CALL_FALLBACK".equals(intent.getAction())) {
            return intent;
        } else {
            return super.getStartCommandIntent(intent);
        }
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        // A fallback doorbell intent is turned back into a RemoteMessage from its extras and
        // follows the same path in onMessageReceived as a pushed message.
        if ("com.lorvirio.alarmmobile.ACTION_DOORBELL_CALL_FALLBACK".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // The extras are expected to hold the same keys a pushed message carries, because the
            // rebuilt message is parsed exactly like one.
            RemoteMessage message = new RemoteMessage(extras);
            onMessageReceived(message);
        } else {
            super.handleIntent(intent);
        }
    }

    @Override
    public void onCreate() {
        // Service.onCreate runs before any intent is delivered, so messageDeduplicator exists
        // before onMessageReceived uses it.
        super.onCreate();
        AlarmAppContract appContract = getSession();
        messageDeduplicator = new CallInviteMessageHandler(appContract, null);
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(final RemoteMessage remoteMessage) {
        Logger2.logWarning("Message received");

        AlarmAppContract session = getSession();
        // This check applies only in the foreground. In the background, alarm-mode messages go
        // through the normal path.
        if (session.isInForeground()
                && handleAlarmModeDeviceCollection(remoteMessage)) {
            // Alarm mode device collection messages in the foreground are fully handled here
            return;
        }

        if (messageDeduplicator.handleVoiceMessage(remoteMessage.getData())) {
            return;
        }

        // Any push with a conversation_id ends here, whether or not it parses. A valid UUID is
        // broadcast locally with ACTION_SALES_FORCE_PUSH_NOTIFICATION, and a malformed one is
        // logged.
        if (remoteMessage.getData().get("conversation_id") != null) {
            try {
                UUID conversationId = UUID.fromString(remoteMessage.getData().get("conversation_id"));
                Intent intent = new Intent();
                intent.setAction("ACTION_SALES_FORCE_PUSH_NOTIFICATION");
                intent.putExtra("EXTRA_SALES_FORCE_CONVERSATION_ID", conversationId);
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            } catch (Exception e) {
                Logger2.logDebugPii("fromString exception: " + e.getMessage());
            }
            return; // Ignore sales force messages
        }

        // Empty data is logged and dropped before AlarmNotificationData is built.
        if (remoteMessage.getData().isEmpty()) {
            Logger2.logDebugPii("FCM message did not display due to missing fields: \n" + describeMessage(remoteMessage));
            return;
        }

        final AlarmNotificationData remoteMessageData = new AlarmNotificationData(remoteMessage);
        // The manager may be null. The update check below then does not run, and the push goes on
        // to display.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Start or reject voip call
        if (handleCallMessage(remoteMessageData, remoteMessage)) {
            // VoIP call is handled, skip the intent
            return;
        }

        // Track non-update notifications until they have been displayed
        if (!remoteMessageData.isUpdate) {
            // Marks the push as pending, so an update with the same tag or id skips the
            // active-notification search until handleNotification clears the marks.
            String tag = getNotificationTag(remoteMessageData);
            if (tag != null)
                postedTags.add(tag);
            postedTags.add(String.valueOf(remoteMessageData.uniqueId));
        }

        // If this is an update, validate that the notification still exists;
        // if it doesn't, it can't be updated, so return early.
        if (notificationManager != null && remoteMessageData.isUpdate && isNotificationPosted(remoteMessageData)) {
            boolean shouldDisplay = false;
            try {
                // If an exception is thrown, shouldDisplay keeps its value so far. When no match
                // was found before it, the update is dropped.
                StatusBarNotification[] notifications = NotificationUtils.getActiveNotificationsSafe(notificationManager);
                for (StatusBarNotification notification : notifications) {
                    Logger2.logVerbose(String.format(Locale.ENGLISH,
                            "statusBarNotification id = %d, tag = %s",
                            notification.getId(), notification.getTag()));

                    // A tag match rewrites uniqueId to the existing notification's id, so the post
                    // replaces it in place. A null updateTag never matches here; such an update
                    // relies on the id check below.
                    if (getNotificationTag(remoteMessageData) != null
                            && Objects.equals(getNotificationTag(remoteMessageData), notification.getTag())) {
                        Logger2.logVerbose(String.format(Locale.ENGLISH,
                                "Found required notification update for notification with id = %d, tag = %s",
                                notification.getId(), getNotificationTag(remoteMessageData)));
                        // Assign the real uniqueId of the notification update we're trying to perform
                        remoteMessageData.uniqueId = notification.getId();
                        shouldDisplay = true;
                        break;
                    } else if (notification.getId() == remoteMessageData.uniqueId) {
                        shouldDisplay = true;
                        break;
                    }
                }
            } catch (Exception e) {
                Logger2.logDebugThrowable(e, "Null pointer exception in AlarmFirebaseMessagingService onMessageReceived");
            }

            if (!shouldDisplay) {
                Logger2.logVerbose(String.format(Locale.ENGLISH,
                        "IsUpdate is true, but no notification found for id %d",
                        remoteMessageData.uniqueId));
                return;
            }
        }

        // Acknowledgement happens only for pushes that passed every earlier filter.
        if (remoteMessageData.acknowledgePushInformation != null) {
            // Ack
            acknowledgePush(remoteMessageData.acknowledgePushInformation);
        }

        // Display the notification now unless face info has to be downloaded first.
        boolean initialDisplayPerformed = !shouldSkipInitialNotification(remoteMessageData);
        // initialDisplayPerformed is true exactly when the data matches the face type. In that
        // case the push is shown only after the face-info worker succeeds and FaceInfoObserver
        // calls back; if the worker fails, nothing is shown. Otherwise handleNotification shows
        // the push right away.
        updateNamedFaceContent(remoteMessageData, remoteMessage, notificationManager);

        if (initialDisplayPerformed) {
            Logger2.logVerbose("Skipped displaying initial notification.");
        } else {
            handleNotification(remoteMessageData, remoteMessage, notificationManager);
        }
    }

    @Override
    public void onNewToken(@NonNull String deviceToken) {
        Logger2.logInfo("FCM onTokenRefresh called()");
        Logger2.logInfo("Refreshed token received");
        // super runs first, then the token refresh is posted and the new token is registered with
        // MessagingApiUseCase.
        super.onNewToken(deviceToken);
        PushNotificationManager.INSTANCE.postTokenRefresh();
        MessagingApiUseCase.INSTANCE.registerToken(deviceToken);
    }

    /**
     * Holds one server-defined button: an id sent as ACTION_ID or as the command value, a type
     * compared with LaunchAction values, and a label. Its fields are read through static accessors
     * that take the instance.
     */
    public static class GenericButton {
        private int ActionId;
        private int ActionType;
        private String ButtonText;

        static int getActionId(GenericButton g) {
            return g.ActionId;
        }

        static int getActionType(GenericButton g) {
            return g.ActionType;
        }

        static String getButtonText(GenericButton g) {
            return g.ButtonText;
        }
    }
}
