/*
 * Wraps one event history entry for display, with its preformatted date, a primary glyph, an
 * optional secondary and external glyph, and an optional click action. The constructor picks these
 * from the event source, the event type id, the user's permissions and the event's video stream
 * type, and a video link applies last. Click actions either give a bundle to a listener registered
 * for that click type or replace the fragment in the hosting activity, then toggle the history
 * drawer. The listener registry is static and shared by every instance. Video redirection is also
 * static, so other code can call it without a HistoryItem.
 */
package com.lorvirio.alarmmobile.android.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity;
import com.lorvirio.alarmmobile.android.feature.commandtimeout.businessobject.CancelableCommandStatusEnum;
import com.lorvirio.alarmmobile.android.feature.commandtimeout.ui.CancelCommandFragment;
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.adapter.HistoryItemClickedListener;
import com.lorvirio.alarmmobile.android.feature.history.HistoryHelper;
import com.lorvirio.alarmmobile.android.feature.dallelio.permission.DalleLioReadPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.dallelio.permission.DalleLioUploadWritePermissionChecker;
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.fragment.DalleLioDetailsFragmentMvp;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.video.businessobject.ContinuousVideoDeviceEnum;
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.fragment.BraleRioExoPlaybackFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import com.lorvirio.alarmmobile.android.fragment.VideoFragmentMvp;
import com.lorvirio.alarmmobile.android.fragment.dialog.HistoryItemDialogBuilder;
import com.lorvirio.alarmmobile.android.permission.ContinuousCloudBetaReadPermissionChecker;
import com.lorvirio.alarmmobile.android.permission.GetSDCardRecordingDevicesPermissionChecker;
import com.lorvirio.alarmmobile.android.permission.ViewZalnoZaPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.ViewSvrClipsReadPermissionChecker;
import com.lorvirio.alarmmobile.android.util.DrawerController;
import com.lorvirio.alarmmobile.android.util.IntentUtils;
import com.lorvirio.alarmmobile.android.webservice.response.DeviceItem;
import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.android.webservice.response.GetDeviceListResponse;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Wrapper class around EventHistoryItem objects to provide
 * formatted strings and associated glyphs.
 */
public class HistoryItem
{
    /**
     * Holds at most one listener per click type for all instances; registering a type again
     * replaces its listener, and an entry stays until it is removed.
     */
    private static final EnumMap<HistoryItemClickType, HistoryItemClickedListener> sHistoryItemClickedListeners = new EnumMap<>(HistoryItemClickType.class);

    private final EventHistoryItem mEventHistoryItem;
    private final String mFormattedDate;
    private final Context mContext;
    private final HistoryItemDialogBuilder mHistoryItemDialogBuilder;
    private DrawerController mDrawerController;

    /**
     * Glyph fields hold drawable resource ids; externalGlyph stays 0 unless the video branch below
     * sets it.
     */
    private int glyph;
    private int secondaryGlyph;
    private int externalGlyph;
    private View.OnClickListener clickListener;

    public HistoryItem(final EventHistoryItem eventHistoryItem,
                       final String formattedDate,
                       final Context context,
                       final boolean isDemo,
                       GetDeviceListResponse getDeviceListResponse,
                       HistoryItemDialogBuilder historyItemDialogBuilder,
                       DrawerController drawerController)
    {
        mEventHistoryItem = eventHistoryItem;
        mFormattedDate = formattedDate;
        mContext = context;
        mHistoryItemDialogBuilder = historyItemDialogBuilder;
        mDrawerController = drawerController;
        // Stays 0 when there is no device list or no device matches the event's device id.
        int deviceTypeId = 0;

        //This pairs an event history item with an item from the device list response, so that
        // we can get the device type.  We use the device type to choose an icon.
        if (getDeviceListResponse != null)
        {
            // The first device with a matching id sets the type, and the loop stops there.
            for (DeviceItem item : getDeviceListResponse.getDeviceList())
            {
                if (item.getDeviceId() == eventHistoryItem.getDeviceId())
                {
                    deviceTypeId = item.getDeviceType();
                    break;
                }
            }
        }

        // Placeholder defaults; demo items keep these glyphs and get no click action, because
        // every later branch is inside the non-demo check.
        glyph = R.drawable.color_picker_pointer_gone;
        secondaryGlyph = R.drawable.color_picker_pointer_gone;
        clickListener = null;
        IMultiSystemAccessManager msaManager = new MultiSystemAccessManager();

        if (!isDemo)
        {
            glyph = HistoryHelper.getEventGlyph(eventHistoryItem, deviceTypeId, eventHistoryItem.getDeviceRoles());

            // Source "I" always gets the upload icon, but it is clickable only with upload write
            // permission; the dialog builder is checked for null at click time.
            if (eventHistoryItem.getEventSource() != null && eventHistoryItem.getEventSource().equals("I"))
            {
                secondaryGlyph = R.drawable.icn_upload;

                if (msaManager.hasSufficientPermissions(new DalleLioUploadWritePermissionChecker()))
                {
                    clickListener = v -> {
                        if (null != mHistoryItemDialogBuilder)
                        {
                            mHistoryItemDialogBuilder.createDialogForImages(getEventHistoryItem(), getEventHistoryItem().getCorrelatedId());
                        }
                    };
                }
            }
            else if ("C".equals(eventHistoryItem.getEventSource()))
            {
                // Source "C" gets a chevron and a click action only while its command is still
                // cancelable; otherwise it keeps the placeholder.
                if (eventHistoryItem.getCommandStatus() == CancelableCommandStatusEnum.CANCELABLE)
                {
                    secondaryGlyph = R.drawable.icn_chevron_right;

                    clickListener = (view ) ->
                    {
                        Bundle bundle = new Bundle();
                        // The bundle serves a registered CANCEL_COMMAND listener, and the fragment
                        // is built for the direct replacement path; both carry the same event id.
                        bundle.putLong("EventID", mEventHistoryItem.getEventId());

                        replaceFragmentIfNecessary(HistoryItemClickType.CANCEL_COMMAND, bundle,
                                CancelCommandFragment.newInstance(eventHistoryItem.getEventId()));
                    };
                }
            }
            else
            {
                // For any other source the event type id decides: 71 and 76 share the saved-clip
                // branch, 99 uses the image branch, and other types get no click action here.
                switch (eventHistoryItem.getEventTypeId())
                {
                    case 71:
                    case 76:
                    {
                        // A saved clip also needs view permission and must not be marked deleted.
                        if (msaManager.hasSufficientPermissions(new ViewZalnoZaPermissionsChecker()) &&
                                !mEventHistoryItem.isDeleted())
                        {
                            secondaryGlyph = R.drawable.icn_chevron_right;

                            clickListener = (view) ->
                            {
                                Bundle bundle = new Bundle();
                                ArrayList<String> selectedIds = new ArrayList<>();
                                // The playback list holds a single id, the event's correlated id
                                // as a string.
                                selectedIds.add(String.valueOf(mEventHistoryItem.getCorrelatedId()));
                                bundle.putStringArrayList("CLIP_IDS", selectedIds);

                                BraleRioExoPlaybackFragment exoPlaybackFragment = BraleRioExoPlaybackFragment.newInstance(selectedIds,
                                        true, "History");
                                replaceFragmentIfNecessary(HistoryItemClickType.SAVED_CLIP, bundle, exoPlaybackFragment);
                            };
                        }
                        break;
                    }
                    case 99:
                    {
                        if (msaManager.hasSufficientPermissions(new DalleLioReadPermissionChecker()))
                        {
                            secondaryGlyph = R.drawable.icn_search;
                            // The bundle is built once, when the item is constructed, and every
                            // click reuses it.
                            final Bundle bundle = DalleLioDetailsFragmentMvp.buildArgumentBundle(mEventHistoryItem, mContext);
                            clickListener = (view) -> replaceFragmentIfNecessary(HistoryItemClickType.IMAGE, bundle,
                                    DalleLioDetailsFragmentMvp.newInstance(bundle));
                        }
                        break;
                    }
                }
            }

            // This check runs after the branches above and overrides their click action and
            // secondary glyph. For example, a type 99 event whose video stream type is not NONE
            // gets the chevron and the video redirect instead of the search icon. Cancelable
            // commands are left out so they keep their cancel action.
            if (shouldDisplayLinkToVideoFeature() && eventHistoryItem.getCommandStatus() != CancelableCommandStatusEnum.CANCELABLE)
            {
                final SimpleDateFormat sdf = BaseStringUtils.GMT_DATE_FORMAT;
                ContinuousVideoDeviceEnum videoDeviceEnum =  mEventHistoryItem.getVideoStreamType();
                // The redirect is called without a device type, so the stream type is read from
                // the event again when it is clicked.
                clickListener = (view) -> redirectToVideoHandler(mEventHistoryItem, msaManager, mContext, mDrawerController);
                secondaryGlyph = R.drawable.icn_chevron_right;
                externalGlyph = R.drawable.color_picker_pointer_gone;
                // The external OpenEye glyph appears only when the stream type is OPEN_EYE and a
                // stream link is present; otherwise it stays the placeholder.
                if(!BaseStringUtils.isNullOrEmpty(eventHistoryItem.getVideoStreamLink()) &&
                        (videoDeviceEnum == ContinuousVideoDeviceEnum.OPEN_EYE))
                {
                    externalGlyph = R.drawable.icn_openeye_cloud;
                }
            }
        }
    }

    private boolean shouldDisplayLinkToVideoFeature()
    {
        // Any stream type other than NONE counts as having a video link.
        return mEventHistoryItem.getVideoStreamType() != ContinuousVideoDeviceEnum.NONE;
    }

    public static void redirectToVideoHandler(EventHistoryItem eventHistoryItem, IMultiSystemAccessManager msaManager,
                                              Context context, DrawerController drawerController)
    {
        // Passing NONE tells the full overload to use the event's own stream type.
        redirectToVideoHandler(eventHistoryItem, msaManager, context, drawerController, ContinuousVideoDeviceEnum.NONE);
    }

    public static void redirectToVideoHandler(EventHistoryItem eventHistoryItem, IMultiSystemAccessManager msaManager,
                                              Context context, DrawerController drawerController, ContinuousVideoDeviceEnum videoDeviceEnum)
    {
        VideoFragmentMvp fragment;

        try
        {
            final DateFormat parser = BaseStringUtils.GMT_PARSING_FORMAT;
            // A missing date string gives null, and the SVR and recording branches then return
            // without navigating. A string that will not parse throws, and the catch below handles
            // it.
            Date eventDate = (eventHistoryItem.getEventDateString() != null ? parser.parse(eventHistoryItem.getEventDateString()) : null);

            if (videoDeviceEnum == ContinuousVideoDeviceEnum.NONE)
            {
                videoDeviceEnum = eventHistoryItem.getVideoStreamType();
            }

            switch(videoDeviceEnum)
            {
                case SVR:
                {
                    if (msaManager.hasSufficientPermissions(new ViewSvrClipsReadPermissionChecker()) && eventDate != null)
                    {
                        // A camera-specific SVR view is used when the event has its own SVR;
                        // otherwise the default SVR is opened at the event time.
                        fragment = eventHistoryItem.getHasSvr() ?
                                VideoFragmentMvp.withSvrAndCamera(eventHistoryItem.getSvrId(), eventHistoryItem.getCameraId(), eventDate) :
                                VideoFragmentMvp.withDefaultSVR(eventDate);
                    }
                    else
                    {
                        BaseLogger.i("User doesn't have svr permission to view history item event.");
                        return;
                    }
                    break;
                }
                case ONBOARD:
                case CLOUD_RECORDING:
                {
                    if ((msaManager.hasSufficientPermissions(new ContinuousCloudBetaReadPermissionChecker()) ||
                            msaManager.hasSufficientPermissions(new GetSDCardRecordingDevicesPermissionChecker())) && eventDate != null)
                    {
                        // Playback starts ten seconds before the event, so an event at 12:00:10
                        // opens at 12:00:00.
                        fragment = VideoFragmentMvp.with24x7Camera(DateUtils.addSeconds(eventDate, -10), videoDeviceEnum);
                    }
                    else
                    {
                        BaseLogger.i("User doesn't have continuous recording permission to view history item event.");
                        return;
                    }
                    break;
                }
                case OPEN_EYE:
                {
                    // OpenEye is handled by an external app, so this path neither replaces a
                    // fragment nor toggles the drawer.
                    redirectToOpenEye(eventHistoryItem.getVideoStreamLink(), context, eventHistoryItem);
                    return;
                }
                default:
                    // NONE and any other stream type only log and return.
                    BaseLogger.i("HistoryItem has NONE video stream type.");
                    return;
            }

            // The fragment is shown only when the context is the app's fragment activity, but the
            // drawer is toggled either way.
            if (context instanceof BaseAlarmFragmentActivity)
            {
                ((BaseAlarmFragmentActivity) context).replaceFragment(fragment);
            }

            if(null != drawerController)
            {
                drawerController.toggleHistory();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static void redirectToOpenEye(String openEyeLinkUrl, Context context, EventHistoryItem eventHistoryItem)
    {
        // Package id used both to find the installed app and to open its store page.
        String openEyePackageId = "net.openeye.mobile";

        if(!BaseStringUtils.isNullOrEmpty(openEyeLinkUrl))
        {
            Intent appIntent = IntentUtils.getIntentForExternalApp(openEyePackageId, context);
            // When no launch intent exists for the package, the user is sent to the Play Store and
            // the link itself is not opened.
            if(appIntent == null)
            {
                IntentUtils.goToPlayStore(openEyePackageId, context);
            }
            else
            {
                Intent appIntentFromUrl = new Intent(Intent.ACTION_VIEW, Uri.parse(openEyeLinkUrl));
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context passed in is not
                // an Activity.
                appIntentFromUrl.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(appIntentFromUrl);
            }
        }
        else
        {
            BaseLogger.w("OpenEye VSL url is missing for history event at " + eventHistoryItem.getEventDateString());
        }
    }

    public EventHistoryItem getEventHistoryItem()
    {
        return mEventHistoryItem;
    }

    public int getGlyph()
    {
        return glyph;
    }

    public int getSecondaryGlyph()
    {
        return secondaryGlyph;
    }

    public int getExternalGlyph() { return externalGlyph; }

    public View.OnClickListener getClickListener()
    {
        return clickListener;
    }

    public String getEventDescription()
    {
        return mEventHistoryItem.getEventDescription();
    }

    public String getEventDateFormatted()
    {
        return mFormattedDate;
    }

    private void replaceFragmentIfNecessary(HistoryItemClickType historyItemType,
                                            Bundle bundle,
                                            AlarmFragment fragment)
    {
        // The drawer-toggle flag stays true unless the activity replaced the fragment directly;
        // the flag is then passed to toggleHistory.
        boolean toggleDrawer = true;
        HistoryItemClickedListener historyItemClickedListener = sHistoryItemClickedListeners.get(historyItemType);
        if (null != historyItemClickedListener)
        {
            // A registered listener receives only the bundle, and the prebuilt fragment goes
            // unused.
            historyItemClickedListener.onHistoryItemClicked(bundle);
        }
        else if (mContext instanceof BaseAlarmFragmentActivity)
        {
            ((BaseAlarmFragmentActivity) mContext).replaceFragment(fragment);
            toggleDrawer = false;
        }

        if (null != mDrawerController)
        {
            mDrawerController.toggleHistory(toggleDrawer);
        }
    }

    /**
     * Registration is static and applies to every HistoryItem of this type until it is removed.
     */
    public static void addOnHistoryItemClickListener(HistoryItemClickType type, HistoryItemClickedListener listener)
    {
        sHistoryItemClickedListeners.put(type, listener);
    }

    public static void removeOnHistoryItemClickedListener(HistoryItemClickType type)
    {
        sHistoryItemClickedListeners.remove(type);
    }

    public enum HistoryItemClickType
    {
        SAVED_CLIP, IMAGE, CANCEL_COMMAND
    }
}
