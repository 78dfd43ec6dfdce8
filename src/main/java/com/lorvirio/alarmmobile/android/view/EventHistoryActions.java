/*
 * Builds the display data and click action for one event-history row, based on the event's source,
 * type, command status and video stream. The constructor works out the title, icon and subtitle
 * resource ids and the click listener once, and the getters expose them to the row. Each click
 * action either hands a Bundle to a StateSavable handler registered for that ActivityTarget in a
 * static map shared by all instances, or swaps in a fragment on the hosting activity. The static
 * open methods start the external OpenEye app or the video modal activity, then ask the DrawerHost
 * to toggle the history drawer.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lorvirio.alarmmobile.android.feature.activityhistory.businessobject.ActivityHistoryExtraProperties;
import com.lorvirio.alarmmobile.android.feature.commandtimeout.ui.CancelCommandFragment;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioDetailsFragmentMvp;
import com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.nonfullscreen.VideoModalActivity;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDeviceListResponse;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;

import app.camera.presentation.RecordingLocation;
import app.permissions.gates.AlarmClock;
import app.cancel.CancelCode;
import app.util2.DateTimeUtils;
import app.model4.PollConfig;
import ui.sheet.DrawerHost;
import app.eventhistory.model.EventHistoryItem2;
import app.history.events.HistoryEventTitles;
import events.history.EventHistoryListener;
import app.events.model.IconIds;
import app.permissions.dallelio.RequestSensorUploadCheck;
import app.permissions.dallelio.ViewSensorImagesCheck;
import app.intent.IntentUtils;
import app.ambient.data.SystemGroupStoreDelegate;
import app.viewholders.StateSavable;
import app.util4.DateUtils2;
import app.util4.Logger2;
import app.util4.StringUtils;

public class EventHistoryActions {
    /**
     * Static, so a handler registered here serves every instance and stays until unregister
     * removes it.
     */
    private static final EnumMap<ActivityTarget, StateSavable> handlers = new EnumMap<>(ActivityTarget.class);
    private final DrawerHost resultListener;
    private final EventHistoryItem event;
    private final EventHistoryListener deviceCallback;
    private final Context context;
    private final String deviceName;
    /**
     * Stays 0 unless the video-stream branch in the constructor sets it.
     */
    private int subtitleResId;
    private int titleResId;
    private int iconResId;
    private View.OnClickListener clickListener;

    public EventHistoryActions(final EventHistoryItem event, final String deviceName, final Context context, boolean isReadOnly, GetDeviceListResponse deviceList, EventHistoryListener deviceCallback, DrawerHost resultListener) {
        this.event = event;
        this.deviceName = deviceName;
        this.context = context;
        this.deviceCallback = deviceCallback;
        this.resultListener = resultListener;

        int priority = 0;

        // Priority comes from the first PollConfig whose getPollInterval equals the event's device
        // id. It stays 0 when deviceList is null or nothing matches.
        if (deviceList != null) {
            for (PollConfig config : deviceList.getDevices()) {
                if (config.getPollInterval() == event.getDeviceId()) {
                    priority = config.getPriority();
                    break;
                }
            }
        }

        // Read-only rows keep these defaults and have no click listener.
        titleResId = IconIds.colorPickerPointerGone;
        iconResId = IconIds.colorPickerPointerGone;
        this.clickListener = null;

        SystemGroupStoreDelegate delegate = new SystemGroupStoreDelegate();

        if (!isReadOnly) {
            titleResId = HistoryEventTitles.titleForItem(event, priority);

            // Source "I" always shows the upload icon, but the row is clickable only when the
            // upload permission check passes.
            if (event.getEventSource() != null && event.getEventSource().equals("I")) {
                iconResId = IconIds.upload;

                if (delegate.checkPermission(new RequestSensorUploadCheck())) {
                    clickListener = this::onDeviceClick;
                }
            } else if ("C".equals(event.getEventSource())) {
                // Source "C" events get an icon and action only when the command can still be
                // cancelled.
                if (event.getCommandStatus() == CancelCode.CANCELABLE) {
                    iconResId = IconIds.chevronRight;
                    clickListener = view -> cancelCommand(event, delegate, view);
                }
            } else {
                switch (event.getEventTypeId()) {
                    case 71:
                    case 76:
                        if (delegate.checkPermission(new AlarmClock()) && !event.isDeleted()) {
                            iconResId = IconIds.chevronRight;
                            clickListener = this::openBraleRio;
                        }
                        break;
                    case 99:
                        if (delegate.checkPermission(new ViewSensorImagesCheck())) {
                            iconResId = IconIds.search;
                            // The bundle is built once here, so the customer count and time zone
                            // are those in effect at construction, not at click time.
                            Bundle clickBundle = DalleLioDetailsFragmentMvp.buildDetailsArgs(this.event, context, delegate.getCustomerCount(), DateTimeUtils.defaultTimeZone().getID());
                            clickListener = view -> openDalleLio(clickBundle, view);
                        }
                        break;
                    default:
                        break;
                }
            }

            // Any stream type other than NONE replaces the listener and icon chosen above, unless
            // the command is cancellable.
            if (hasOpenEye() && event.getCommandStatus() != CancelCode.CANCELABLE) {
                RecordingLocation type = this.event.getVideoStreamType();
                clickListener = view1 -> openHistoryDetails(delegate, view1);
                iconResId = IconIds.chevronRight;

                subtitleResId = IconIds.colorPickerPointerGone;

                // The cloud subtitle needs both a non-empty stream link and the OPEN_EYE type; any
                // other stream type keeps the placeholder subtitle.
                if (!StringUtils.isNullOrEmpty(this.event.getVideoStreamLink()) && type == RecordingLocation.OPEN_EYE) {
                    subtitleResId = IconIds.openeyeCloud;
                }
            }
        }
    }

    private void onDeviceClick(View view) {
        if (deviceCallback != null) {
            deviceCallback.onHistoryItem(getEvent(), getEvent().getCorrelatedId());
        }
    }

    /**
     * The correlated id goes in as a one-element string list, both in the bundle under CLIP_IDS
     * and in the fragment's arguments.
     */
    private void openBraleRio(View view) {
        Bundle args = new Bundle();
        ArrayList<String> ids = new ArrayList<>();
        ids.add(String.valueOf(event.getCorrelatedId()));
        args.putStringArrayList("CLIP_IDS", ids);

        BraleRioExoPlaybackFragment braleRioFragment = BraleRioExoPlaybackFragment.newInstance(ids, true, "Activity");
        launchTarget(ActivityTarget.SAVED_CLIP, args, braleRioFragment);
    }

    private void openDalleLio(Bundle bundle, View v) {
        DalleLioDetailsFragmentMvp fragment = DalleLioDetailsFragmentMvp.newInstance(bundle);
        launchTarget(ActivityTarget.IMAGE, bundle, fragment);
    }

    /**
     * The bundle handed to a registered handler carries only the event id, while the fragment also
     * gets the device description and customer count.
     */
    private void cancelCommand(EventHistoryItem event, SystemGroupStoreDelegate delegate, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("EventID", event.getEventId());

        CancelCommandFragment fragment = CancelCommandFragment.newInstance(event.getEventId(), event.getDeviceDescription(), delegate.getCustomerCount());
        launchTarget(ActivityTarget.CANCEL_COMMAND, bundle, fragment);
    }

    private void openHistoryDetails(SystemGroupStoreDelegate delegate, View view) {
        // Passes RecordingLocation.NONE through openEvent, so the event's own stream type decides
        // the target.
        openEvent(this.event, this.context, this.resultListener, new ActivityHistoryExtraProperties(delegate.getCustomerCount(), false, true, true, DateTimeUtils.defaultTimeZone().getID()));
    }

    private static void openOpenEyeVsl(String vsl, Context context, EventHistoryItem2 event) {
        if (!StringUtils.isNullOrEmpty(vsl)) {
            // A missing app opens its store page. FLAG_ACTIVITY_NEW_TASK is needed
            // because the context may not be an Activity.
            Intent launchIntent = IntentUtils.createLaunchIntent("net.openeye.mobile", context);

            if (launchIntent == null) {
                com.lorvirio.alarmmobile.android.util.IntentUtils.goToPlayStore("net.openeye.mobile", context);
            } else {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.setData(Uri.parse(vsl));
                context.startActivity(launchIntent);
            }
        } else {
            // With no link, nothing is launched and the error is only logged.
            Logger2.logError("OpenEye VSL url is missing for history event at " + event.getEventDateString());
        }
    }

    public static void openVideoModal(EventHistoryItem2 event, int selectedDevice, Context context, ActivityHistoryExtraProperties properties) {
        try {
            // A null date string falls back to the current time. A string that fails to parse
            // throws instead, and the catch below swallows it, so no activity starts.
            Date time = null;

            if (event.getEventDateString() != null) {
                time = DateUtils2.GMT_XML_DATE_FORMAT.parse(event.getEventDateString());
            }

            if (time == null) {
                time = new Date();
            }

            Intent intent = new Intent(context, VideoModalActivity.class);
            // A selectedDevice of 0 means use the event's own device id. For example, 0 with
            // device id 42 sends "42", while 7 sends "7".
            intent.putExtra("SELECTED_CAMERA_IDENTIFIER", String.valueOf(selectedDevice == 0 ? event.getDeviceId() : selectedDevice));
            intent.putExtra("SELECTED_CAMERA_PLAY_DATE", time.getTime());
            intent.putExtra("EXTRA_PROPERTIES", properties);

            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openEvent(EventHistoryItem2 event, Context context, DrawerHost resultListener, ActivityHistoryExtraProperties properties) {
        openEventWith(event, context, resultListener, RecordingLocation.NONE, properties);
    }

    /**
     * NONE means use the event's stream type. OPEN_EYE opens the external app and every other type
     * opens the video modal. The drawer is toggled only when no exception occurs first.
     */
    public static void openEventWith(EventHistoryItem2 event, Context context, DrawerHost resultListener, RecordingLocation type, ActivityHistoryExtraProperties properties) {
        try {
            if (type == RecordingLocation.NONE) {
                type = event.getVideoStreamType();
            }

            if (type == RecordingLocation.OPEN_EYE) {
                openOpenEyeVsl(event.getVideoStreamLink(), context, event);
            } else {
                openVideoModal(event, event.getDeviceId(), context, properties);
            }

            if (resultListener != null) {
                resultListener.toggleHistoryDrawer(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void register(ActivityTarget target, StateSavable handler) {
        handlers.put(target, handler);
    }

    public static void unregister(ActivityTarget target) {
        handlers.remove(target);
    }

    /**
     * A registered handler takes the bundle and the fragment goes unused. Without one, a
     * BaseAlarmFragmentActivity context gets the fragment and the drawer is toggled with false.
     * With neither, nothing opens but the drawer is still toggled with true.
     */
    private void launchTarget(ActivityTarget target, Bundle bundle, AlarmFragment fragment) {
        StateSavable savable = handlers.get(target);
        boolean didStart = true;

        if (savable != null) {
            savable.restoreState2(bundle);
        } else if (context instanceof BaseAlarmFragmentActivity) {
            didStart = false;
            ((BaseAlarmFragmentActivity) context).replaceFragment(fragment);
        }

        if (resultListener != null) {
            resultListener.toggleHistoryDrawer(didStart);
        }
    }

    /**
     * True for every stream type except NONE, not only OPEN_EYE.
     */
    private boolean hasOpenEye() {
        return event.getVideoStreamType() != RecordingLocation.NONE;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getCameraName() {
        return event.getEventDescription();
    }

    public EventHistoryItem getEvent() {
        return event;
    }

    public int getSubtitleResId() {
        return subtitleResId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public enum ActivityTarget {
        SAVED_CLIP, IMAGE, CANCEL_COMMAND
    }
}
