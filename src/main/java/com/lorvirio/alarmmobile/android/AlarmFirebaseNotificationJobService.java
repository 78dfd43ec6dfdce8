package com.lorvirio.alarmmobile.android;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.AcknowledgePushInformation;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation;
import com.lorvirio.alarmmobile.android.util.GsonUtils;
import app.image.ImageLoader;
import app.image.ImageUrl;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Downloads a notification's thumbnail and posts the notification, retrying failed downloads by
 * rescheduling the job. State is kept in shared preferences and keyed by thumbnail url, so a
 * retried job can tell whether its notification is still the latest one and has not been
 * dismissed.
 */
public class AlarmFirebaseNotificationJobService extends JobService {

    private JobParameters mJobParameters;

    @Override
    public boolean onStartJob(JobParameters parameters) {

        BaseLogger.d("AlarmFirebaseNotificationJobService: onStartJob() called");

        mJobParameters = parameters;

        Bundle params = mJobParameters.getExtras();

        // Returning false tells the dispatcher no work is pending, so this job is neither
        // continued nor rescheduled.
        if (params == null) {
            BaseLogger.e("AlarmFirebaseNotificationJobService: JobParameters bundle is null");
            return false;
        }

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final AlarmFirebaseMessagingService.NotificationContent notificationContent = buildNotificationContent(params);
        final DownloadImageFromUrlInformation downloadImageFromUrlInformation = notificationContent.downloadImageFromUrlInfo;

        if (downloadImageFromUrlInformation == null) {
            BaseLogger.e("AlarmFirebaseNotificationJobService: We should not be starting this job if " +
                    "DownloadImageFromUrlInformation is null");
            return false;
        }

        final String thumbnailUrl = downloadImageFromUrlInformation.getImageUrl();
        // The thumbnail url serves as the notification's identity. The stored url defaults to "",
        // so the first notification always takes the reset branch.
        if (!thumbnailUrl.equals(getLastNotificationThumbnailUrl())) {
            BaseLogger.d("AlarmFirebaseNotificationJobService: handling new notification");
            // This is a job for a new notification. Reset the properties that prevent old notifications
            // from being sent.
            resetJobServiceState(thumbnailUrl);
        } else {
            BaseLogger.d("AlarmFirebaseNotificationJobService: retrying request for old thumbnail url");
            // This is a job for an out-of-date notification. Setting handlingNewNotification = false prevents
            // new notifications from being sent while this out-of-date notification is being retried.
            setHandlingNewNotification(false);
        }

        // Returning true keeps the job open until a load callback calls jobFinished.
        downloadImage(manager, notificationContent, downloadImageFromUrlInformation);

        // Work is happening asynchronously. Async callback will either call
        // job finished to signal completion of a successful job, or
        // will reschedule the job to be retried.
        return true;
    }

    /**
     * Builds the {@link AlarmFirebaseMessagingService.NotificationContent} model object
     * that contains all the information required to build the notification.
     *
     * @param params The Job service's parameter bundle.
     * @return the {@link AlarmFirebaseMessagingService.NotificationContent} model
     * object.
     */
    private AlarmFirebaseMessagingService.NotificationContent buildNotificationContent(Bundle params) {
        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // Each JSON extra is read separately. Only the download information is required;
        // onStartJob and onStopJob both check it for null.
        ArrayList<AlarmFirebaseMessagingService.GenericButton> genericButtons = GsonUtils.deserializeJsonArray(gson, parser,
                params.getString("EXTRA_GENERIC_BUTTONS_LIST_AS_JSON"),
                AlarmFirebaseMessagingService.GenericButton.class, AlarmFirebaseNotificationJobService.class.getSimpleName());

        AcknowledgePushInformation acknowledgePushInformation = GsonUtils.deserializeJson(gson, parser,
                params.getString("EXTRA_ACKNOWLEDGE_PUSH_INFORMATION_AS_JSON"),
                AcknowledgePushInformation.class, AlarmFirebaseNotificationJobService.class.getSimpleName());

        DownloadImageFromUrlInformation downloadImageFromUrlInfo = GsonUtils.deserializeJson(gson, parser,
                params.getString("EXTRA_DOWNLOAD_IMAGE_FROM_URL_INFORMATION_AS_JSON"),
                DownloadImageFromUrlInformation.class, AlarmFirebaseNotificationJobService.class.getSimpleName());

        // Missing extras fall back to "" or 0 rather than failing the job.
        return new AlarmFirebaseMessagingService.NotificationContent(
                params.getString("EXTRA_BODY", ""),
                params.getString("EXTRA_SUBJECT", ""),
                params.getString("EXTRA_DATE", ""),
                params.getInt("EXTRA_EVENT_TYPE_ID", 0),
                params.getLong("EXTRA_CORRELATED_ID", 0),
                params.getInt("EXTRA_CUSTOMER_ID", 0),
                params.getInt("EXTRA_PRIORITY", 0),
                params.getInt("EXTRA_DEVICE_TYPE", 0),
                params.getInt("EXTRA_DEVICE_ID", 0),
                params.getInt("EXTRA_ACTIONABLE_NOTIFICATION_TYPE", 0),
                params.getInt("EXTRA_MOBILE_ACTION_TYPE", 0),
                params.getInt("EXTRA_SOUND_TYPE", 0),
                genericButtons,
                acknowledgePushInformation,
                downloadImageFromUrlInfo,
                params.getInt("EXTRA_REQUEST_ID", 0));
    }

    /**
     * Asynchronously downloads an image from a url. Either returns success and stops the job if
     * the notification is no longer pending or if the thumbnail download was successful, or
     * reschedules the job to be tried again to download the thumbnail image.
     *
     * @param notificationManager Manager responsible for creating and broadcasting thumbnail
     *                            notifications.
     * @param notificationContent Model object containing all the data necessary to create the
     *                            notification.
     * @param information         Model object containing URL and cropping data for thumbnail image we
     *                            are about to download.
     */
    private void downloadImage(final NotificationManager notificationManager,
                               final AlarmFirebaseMessagingService.NotificationContent notificationContent,
                               DownloadImageFromUrlInformation information) {

        // Capture this job's parameters so later jobs cannot replace them before the callback runs.
        final JobParameters jobParameters = mJobParameters;
        final String url = information.getImageUrl();
        ImageUrl imageUrl = ImageUrl.getBraleRioThumbnailUrl(url);
        ImageLoader.BitmapImageLoader imageLoader = imageUrl.downloadBitmapWith(this);
        imageLoader.crossFade();
        imageLoader.crop(information.getThumbnailCropXStartPercentage(),
                information.getThumbnailCropYStartPercentage(),
                information.getThumbnailCropWidthPercentage(),
                information.getThumbnailCropHeightPercentage());
        // SIZE_ORIGINAL keeps the cropped bitmap at its loaded size instead of scaling it to a
        // target view.
        imageLoader.into(this,
                new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BaseLogger.d("AlarmFirebaseNotificationJobService: " +
                                "A url for the notification thumbnail was received, and it was " +
                                "loaded successfully. Url: " + url +
                                "; lastNotificationDismissed: " + getLastNotificationWasDismissed() +
                                "; isNewNotification: " + getHandlingNewNotification());
                        // A download that finishes after a newer notification arrived, or after
                        // this one was dismissed, is discarded rather than posted.
                        if (getLastNotificationThumbnailUrl().equals(url) &&
                                !getLastNotificationWasDismissed()) {
                            AlarmFirebaseMessagingService.generateNotification(AlarmMobile.getApplicationInstance(),
                                    getApplicationContext(), null, notificationContent, notificationManager, resource);
                        }
                        // Mark we are no longer handling a new notification
                        setHandlingNewNotification(false);

                        // Let Firebase know work is completed
                        jobFinished(jobParameters, false);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        BaseLogger.w("A url for the notification thumbnail was received, " +
                                "but it failed to load url: " + url +
                                "; lastNotificationDismissed: " + getLastNotificationWasDismissed() +
                                "; isNewNotification: " + getHandlingNewNotification());
                        // If we are the most recent notification, and the notification associated
                        // with this image url has NOT been dismissed, reschedule this job to
                        // retry downloading the image url.
                        if (getLastNotificationThumbnailUrl().equals(url) && !getLastNotificationWasDismissed()) {
                            BaseLogger.w("AlarmFirebaseNotificationJobService: rescheduling request in [30s, 60s, 120s, 240s, ..., 3600s]");
                            // Since we are handling a new notification job, and since this
                            // notification failed to load, show it without a thumbnail now.
                            if (getHandlingNewNotification()) {
                                AlarmFirebaseMessagingService.generateNotification(AlarmMobile.getApplicationInstance(),
                                        getApplicationContext(), null, notificationContent, notificationManager, null);
                                setHandlingNewNotification(false);
                            }
                            // Ask Firebase to re-schedule job.
                            jobFinished(jobParameters, true);
                        } else {
                            BaseLogger.w("AlarmFirebaseNotificationJobService: request failed, but we've either already received a new notification" +
                                    " or the user has already dismissed a notification for this request before, so don't reschedule the request.");
                            // A stale or dismissed notification is not retried, which ends the
                            // retry chain.
                            jobFinished(jobParameters, false);
                        }
                    }
                });
    }

    /**
     * Only a dismissal matching the stored url counts. Dismissing an older notification has no
     * effect, because its url was already replaced and its retries stop anyway.
     */
    public static void userDismissedNotification(String thumbnailUrl) {
        BaseLogger.d("dismissed notification with thumbnail url: " + thumbnailUrl);
        String lastNotificationThumbnailUrl = getLastNotificationThumbnailUrl();
        if (thumbnailUrl.equals(lastNotificationThumbnailUrl)) {
            setLastNotificationWasDismissed(true);
        }
    }

    /**
     * Defaults to false, so a notification is treated as visible until a dismissal is recorded.
     */
    public static boolean getLastNotificationWasDismissed() {
        ensurePreferencesManager();
        return sSharedPreferences.getBoolean(LAST_NOTIFICATION_WAS_DISMISSED_SHARED_PREF_KEY, false);
    }

    public static void setLastNotificationWasDismissed(boolean wasDismissed) {
        ensureEditor();
        sEditor.putBoolean(LAST_NOTIFICATION_WAS_DISMISSED_SHARED_PREF_KEY, wasDismissed);
        // commit() writes synchronously, so a callback reading the flag right afterwards sees the
        // new value.
        sEditor.commit();
    }

    public static String getLastNotificationThumbnailUrl() {
        ensurePreferencesManager();
        return sSharedPreferences.getString(LAST_NOTIFICATION_THUMBNAIL_URL_SHARED_PREF_KEY, "");
    }

    public static void setLastNotificationThumbnailUrl(String thumbnailUrl) {
        ensureEditor();
        sEditor.putString(LAST_NOTIFICATION_THUMBNAIL_URL_SHARED_PREF_KEY, thumbnailUrl);
        sEditor.commit();
    }

    /**
     * Defaults to true when nothing has been stored yet.
     */
    public static boolean getHandlingNewNotification() {
        ensurePreferencesManager();
        return sSharedPreferences.getBoolean(HANDLING_NEW_NOTIFICATION_SHARED_PREF_KEY, true);
    }

    public static void setHandlingNewNotification(boolean isHandlingNewNotification) {
        ensureEditor();
        sEditor.putBoolean(HANDLING_NEW_NOTIFICATION_SHARED_PREF_KEY, isHandlingNewNotification);
        sEditor.commit();
    }

    // Tracks the last notification thumbnail url as well as whether or not the last
    // notification was dismissed, so that old images are not loaded and displayed.
    private static SharedPreferences sSharedPreferences;
    private static SharedPreferences.Editor sEditor;
    private static final String LAST_NOTIFICATION_WAS_DISMISSED_SHARED_PREF_KEY = "LAST_NOTIFICATION_WAS_DISMISSED_SHARED_PREF_KEY";
    private static final String LAST_NOTIFICATION_THUMBNAIL_URL_SHARED_PREF_KEY = "LAST_NOTIFICATION_THUMBNAIL_URL_SHARED_PREF_KEY";
    private static final String HANDLING_NEW_NOTIFICATION_SHARED_PREF_KEY = "HANDLING_NEW_NOTIFICATION_SHARED_PREF_KEY";

    /**
     * Lazily caches the default preferences in a static shared by all jobs and the dismissal path.
     */
    private static void ensurePreferencesManager() {
        if (sSharedPreferences == null)
            sSharedPreferences =
                    PreferenceManager.getDefaultSharedPreferences(AlarmMobile.getApplicationInstance().getContext());
    }

    /**
     * Requires ensurePreferencesManager to have run first. Every path in this class reads a
     * preference before it writes one. The single cached editor is reused, and each commit writes
     * all of its pending changes.
     */
    private static void ensureEditor() {
        if (sEditor == null)
            sEditor = sSharedPreferences.edit();
    }

    // This is a new notification. Set userDismissedFlag to false and save this notification's
    // thumbnail url.
    private void resetJobServiceState(String thumbnailUrl) {
        // Marks the url as a fresh, undismissed notification whose first load result has not yet
        // been handled. A retry for the previous url then sees a mismatch and stops.
        setLastNotificationWasDismissed(false);
        setHandlingNewNotification(true);
        setLastNotificationThumbnailUrl(thumbnailUrl);
    }

    /**
     * Only logs the url of the interrupted job. Returning true asks the dispatcher to run it
     * again.
     */
    @Override
    public boolean onStopJob(JobParameters parameters) {

        // Reads the stored parameters from onStartJob, not the argument passed in.
        Bundle params = mJobParameters.getExtras();
        if (params != null) {
            final AlarmFirebaseMessagingService.NotificationContent notificationContent = buildNotificationContent(params);
            final DownloadImageFromUrlInformation downloadImageFromUrlInformation = notificationContent.downloadImageFromUrlInfo;
            // An empty string is logged when the job carries no download information.
            String thumbnailUrl = "";
            if (downloadImageFromUrlInformation != null) {
                thumbnailUrl = downloadImageFromUrlInformation.getImageUrl();
            }
            BaseLogger.d("AlarmFirebaseNotificationJobService: onStopJob called. rescheduling job for url: " + thumbnailUrl);
        } else {
            BaseLogger.e("AlarmFirebaseNotificationJobService: onStopJob called. JobParameters bundle is null");
        }

        // Tells job scheduler to reschedule the job.
        return true;
    }
}
