/*
 * Runs as a WorkManager job that rebuilds a push notification's data from its input, downloads the
 * image it names, crops it when a crop is given, and posts the notification again through
 * AlarmFirebaseMessagingService.showNotification. getWorkName builds the unique work name from the
 * notification's uniqueId. doWork blocks its worker thread on the download, which a Worker may do
 * because it runs off the main thread.
 */
package com.lorvirio.alarmmobile.android;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.bumptech.glide.Glide;
import com.lorvirio.alarmmobile.android.feature.notifications.businessobject.DownloadImageFromUrlInformation;

import java.util.Collections;
import java.util.Locale;

import app.image.BitmapUtils;
import app.util4.Logger2;

/**
 * Downloads a push notification's thumbnail (AlarmFirebaseMessagingService.scheduleImageDownload
 * enqueues it) and posts the notification again, under its id, with the cropped picture. A failed
 * download is retried with the request's backoff.
 */
public class AlarmNotificationListenableWorker extends Worker {

    public AlarmNotificationListenableWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /**
     * One queue per notification, so the downloads of one notification run in order.
     */
    public static String getWorkName(AlarmNotificationData data) {
        // For example, uniqueId 42 gives "AlarmNotificationListenableWorker_42"; renaming the
        // class changes the names, so they would no longer match work queued under the old ones.
        return AlarmNotificationListenableWorker.class.getSimpleName() + "_" + data.uniqueId;
    }

    @NonNull
    @Override
    public Result doWork() {
        AlarmNotificationData data = new AlarmNotificationData(getInputData(), false, true);
        DownloadImageFromUrlInformation info = data.downloadImageInformation;
        // With nothing to download the job ends as success, so WorkManager does not retry it, and
        // the notification is not posted again.
        if (info == null || info.getImageUrl() == null) {
            return Result.success();
        }
        Bitmap bitmap;
        try {
            // get() waits for Glide's load on this thread; any load failure arrives as an
            // exception and is caught below.
            bitmap = Glide.with(getApplicationContext()).asBitmap().load(info.getImageUrl()).submit().get();
            // Crops only when both the width and height percentages are positive; a zero in either
            // keeps the whole picture.
            if (info.getThumbnailCropWidthPercentage() > 0 && info.getThumbnailCropHeightPercentage() > 0) {
                bitmap = BitmapUtils.INSTANCE.cropPercent(bitmap, info.getThumbnailCropXStartPercentage(),
                        info.getThumbnailCropYStartPercentage(), info.getThumbnailCropWidthPercentage(),
                        info.getThumbnailCropHeightPercentage());
            }
        } catch (Exception e) {
            Logger2.logDebugThrowable(e, String.format(Locale.ENGLISH,
                    "Notification thumbnail download failed, uniqueId: %d", data.uniqueId));
            // On retry, WorkManager later runs doWork again, which rebuilds the data from the same
            // input.
            return Result.retry();
        }
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The picture, cropped or whole, is passed as a one-element list.
        AlarmFirebaseMessagingService.showNotification(getApplicationContext(), null, data, notificationManager,
                Collections.singletonList(bitmap));
        return Result.success();
    }
}
