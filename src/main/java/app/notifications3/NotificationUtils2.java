package app.notifications3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import app.core2.AlarmAppContract;
import app.core2.AppHolder;
import app.intent.IntentUtils;
import app.intent.PendingIntentFactory;
import app.res.DrawableRes;
import app.util4.Logger2;

import pushnotifications.R;

public class NotificationUtils2 {

    public static void sendNotification(NotificationCompat.Builder builder,
                                        NotificationManager notificationManager,
                                        AlarmAppContract app,
                                        int pushType,
                                        String tag,
                                        String summaryTitle,
                                        int notificationId,
                                        String groupId) {

        // Create notification
        Notification notification = NotificationChannels.buildNotification(pushType,
                                                                           app.getContext(),
                                                                           notificationManager,
                                                                           builder);

        StatusBarNotification[] activeNotifications = NotificationUtils.getActiveNotificationsSafe(notificationManager);
        boolean activeNotificationExists = activeNotifications.length > 0;
        boolean activeNotifOnlyThisOne = activeNotifications.length == 1 && activeNotifications[0].getId() == notificationId;
        // Traced: no active notifications means no summary; exactly one active with this
        // notificationId means it is only being replaced, so again none; one active with another
        // id, or two or more, posts the summary.
        if (activeNotificationExists && !activeNotifOnlyThisOne) {
            //Create & issue the summary (id 2) to bundle all notifications together.
            NotificationCompat.Builder summaryBuilder = createBuilderWithStyle(app, new Date(), tag, summaryTitle, pushType);
            // The summary always uses id 2 under the given tag, so each send replaces the earlier
            // summary for that tag instead of adding one; it is posted before the child.
            notificationManager.notify(tag, 2, summaryBuilder.build());
        }

        // The child is posted with groupId as its notify tag, which may differ from the summary's
        // tag; sendDndOverrideNotification passes null here.
        notificationManager.notify(groupId, notificationId, notification);
    }

    public static boolean cancelNotification(int notificationId, String tag) {
        NotificationManager notificationManager =
                (NotificationManager) getApp().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only a null tag together with id 0 is refused with false; any other pair is cancelled
        // and returns true, whether or not such a notification is showing.
        if (tag == null && (notificationId == 0)) {
            return false;
        }
        notificationManager.cancel(tag, notificationId);
        return true;
    }

    public static void sendNotificationWithIntent(String title, String body, PendingIntent intent, int channelType, int notificationId, int summaryNotificationId) {
        AlarmAppContract app = getApp();
        // With an empty group the link is "_" plus the id, e.g. 42 gives "_42"; it serves as the
        // builder's group, the summary tag and the child's notify tag.
        String link = NotificationUtils2.makeChannelId(notificationId, "");
        NotificationManager notificationManager = (NotificationManager) app.getContext()
                                                                          .getSystemService(Context.NOTIFICATION_SERVICE);

        // Priority 2 is NotificationCompat's maximum priority.
        NotificationCompat.Builder builder = NotificationUtils2.createBuilder(app, body, title, intent,
                                                       2, new Date(),
                                                       NotificationUtils2.createBigTextStyle(body, title));
        builder.setGroup(link);

        // The posted notification uses summaryNotificationId as its id; notificationId only shapes
        // the link.
        sendNotificationSafely(builder,
                               notificationManager,
                               app,
                               channelType,
                               link,
                               title,
                               summaryNotificationId,
                               link);
    }


    private static Intent createSettingsIntent(Context app, String channelId) {
        // Whatever channelId is asked for, only the type-1 alarm channel is ensured to exist
        // before the intent is built.
        int channelType = 1;
        NotificationChannels.createChannelForType(channelType, app, (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

        return NotificationChannels.createChannelSettingsIntent(app.getPackageName(), channelId);
    }

    private static AlarmAppContract getApp() {
        return (new AppHolder()).getAppInstance();
    }

    public static NotificationCompat.Style createBigTextStyle(CharSequence body, CharSequence title) {
        return new NotificationCompat.BigTextStyle().bigText(body).setBigContentTitle(title);
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the Wear background drawable, drawn through a
     * multiply colour filter so the image is tinted by the given colour.
     */
    private static Bitmap createWearBackground(AlarmAppContract app, int color) {
        Resources resources = app.getContext().getResources();
        Bitmap bitmap = BitmapFactory.decodeResource(resources, DrawableRes.android_wear_bg_image);
        Paint p = new Paint();
        ColorFilter filter = new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY);
        p.setColorFilter(filter);
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(bitmap, 0, 0, p);
        return resultBitmap;
    }

    public static String makeChannelId(int notificationId, String group) {
        // E.g. group "door" and id 7 give "door_7".
        return group + "_" + notificationId;
    }

    public static NotificationCompat.Builder createBuilder(AlarmAppContract app, String body, String title, PendingIntent intent, int priority, Date date, NotificationCompat.Style style) {
        // The channel set here is always the non-alarm one; buildNotification later overwrites it
        // with the channel of the push type.
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender().setBackground(NotificationUtils2.createWearBackground(app, app.getAccountInfo().getNotificationColor(app.getContext())));
        String channelId = NotificationChannels.getChannelId(0, app.getContext());

        // Auto-cancel removes the notification when tapped, and setWhen shows the given date
        // rather than the posting time.
        return new NotificationCompat.Builder(app.getContext(), channelId)
        .setStyle(style)
        .setContentTitle(title)
        .setContentText(body)
        .setContentIntent(intent)
        .setTicker(title)
        .setPriority(priority)
        .setColor(app.getAccountInfo().getNotificationColor(app.getContext()))
        .setSmallIcon(DrawableRes.icon_notification)
        .extend(wearableExtender)
        .setAutoCancel(true)
        .setWhen(date.getTime());
    }

    public static Intent getSettingsIntent(String channelId, Context context) {
        return createSettingsIntent(context, channelId);
    }

    public static NotificationCompat.Builder createBuilderWithStyle(AlarmAppContract app, Date date, String tag, String summaryTitle, int pushType) {
        NotificationCompat.WearableExtender wearableExtender = new NotificationCompat.WearableExtender().setBackground(NotificationUtils2.createWearBackground(app, app.getAccountInfo().getNotificationColor(app.getContext())));
        // Unlike createBuilder, the channel follows pushType, so the summary sits in the same
        // channel as its children.
        String channelId = NotificationChannels.getChannelId(pushType, app.getContext());


        // Marked as the group summary for tag; group alert behaviour 2 is GROUP_ALERT_CHILDREN, so
        // the summary stays silent while the children alert. No content text or intent is set.
        return new NotificationCompat.Builder(app.getContext(), channelId)
                        .setGroup(tag)
                        .setGroupSummary(true)
                        .setColor(app.getAccountInfo().getNotificationColor(app.getContext()))
                        .setSmallIcon(DrawableRes.icon_notification)
                        .extend(wearableExtender)
                        .setContentTitle(summaryTitle)
                        .setAutoCancel(true)
                        .setGroupAlertBehavior(2)
                        .setWhen(date.getTime());
    }

    public static int currentTimeId() {
        // Casting the millisecond clock to int keeps only its low 32 bits, so the value wraps and
        // can be negative; calls within the same millisecond return the same id.
        return (int) System.currentTimeMillis();
    }

    /**
     * Seeded once from the clock when the class loads; incrementAndGet hands each caller a
     * distinct value, across threads too, until the int wraps.
     */
    private static final AtomicInteger requestCode = new AtomicInteger(currentTimeId());

    /**
     * A fresh PendingIntent request code on each call, so the PendingIntents of one notification's
     * buttons do not replace one another.
     */
    public static int nextRequestCode() {
        return requestCode.incrementAndGet();
    }

    public static void startSettings(String channelId, Context context) {
        context.startActivity(NotificationUtils2.getSettingsIntent(channelId, context));
    }

    public static void sendDndOverrideNotification(AlarmAppContract app,
                                                   NotificationManager notificationManager,
                                                   int pushType,
                                                   String tag) {
        String channelId = NotificationChannels.getChannelId(pushType, app.getContext());
        // The channel is fetched for its display name; in the recovery path of
        // sendNotificationSafely this is the new channel the resend has just created.
        NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

        String notificationBody = app.getContext().getString(R.string.override_dnd_notification_body,
                                                             channel.getName().toString());
        String notificationTitle = app.getContext().getString(R.string.override_dnd_notification_title);
        Intent activityIntent = IntentUtils.createLoginActivityIntent(app.getContext());
        activityIntent.putExtra("ACTIVITY_TO_LAUNCH", 12);

        // Create the notification builder
        NotificationCompat.Builder builder = createBuilder(app, notificationBody, notificationTitle,
                                                           PendingIntentFactory.getActivity(app.getContext(),
                                                                                                   (int) System.currentTimeMillis(),
                                                                                                   activityIntent),
                                                           2, new Date(),
                                                           createBigTextStyle(notificationBody, notificationTitle));
        // Add action button
        Intent intent = getSettingsIntent(channelId, app.getContext());
        // The action opens the system settings of this same channel, where the user can change how
        // it behaves.
        PendingIntent pendingIntent = PendingIntentFactory.getActivity(app.getContext(),
                                                                              (int)System.currentTimeMillis(),
                                                                              intent);
        // The notice goes through sendNotification directly, not sendNotificationSafely, with a
        // clock-based id and a null child tag, so a SecurityException here reaches the caller.
        builder.addAction(DrawableRes.color_picker_pointer_gone,
                  app.getContext().getString(R.string.go_to_notification_settings),
                  pendingIntent);

        // Send the notification
        sendNotification(builder,
                         notificationManager,
                         app,
                         pushType,
                         tag,
                         notificationTitle,
                         NotificationUtils2.currentTimeId(),
                         null);
    }

    public static void sendNotificationSafely(NotificationCompat.Builder builder,
                                              NotificationManager notificationManager,
                                              AlarmAppContract app,
                                              int pushType, String tag,
                                              String summaryTitle,
                                              int notificationId,
                                              String groupId) {

        // A null manager drops the notification without logging. Only SecurityException is caught;
        // other exceptions pass through.
        if (notificationManager != null) {
            try {
                // Send notification
                sendNotification(builder, notificationManager, app, pushType, tag, summaryTitle, notificationId, groupId);
            } catch (SecurityException e) {
                Logger2.logDebugThrowable(e, "SecurityException caught in NotificationUtils sendNotification.");
                if (e.getMessage() != null
                    && e.getMessage().contains("does not have permission to content://media")) {
                    // The channel's sound points to media the app may not read.
                    // Delete the channel, move to a new channel id and resend.
                    String channelId = NotificationChannels.getChannelId(pushType, app.getContext());
                    NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
                    // canBypassDnd is read while the old channel can still be fetched, before it
                    // is deleted.
                    boolean canBypassDnd = channel.canBypassDnd();

                    // Delete and recreate notification channel
                    notificationManager.deleteNotificationChannel(channelId);
                    NotificationChannels.resetChannelId(pushType, app.getContext());
                    // The resend reuses the builder; buildNotification reads the reset id, creates
                    // that channel and sets it on the builder. A second SecurityException from
                    // this call is not caught here.
                    sendNotification(builder, notificationManager, app, pushType, tag, summaryTitle, notificationId, groupId);

                    // Check if channel notifications could override dnd mode
                    if (canBypassDnd) {
                        // The old channel could bypass dnd, so tell the user how to enable it for the new one.
                        sendDndOverrideNotification(app, notificationManager, pushType, tag);
                    }
                } else {
                    throw e;
                }
            }
        }
    }
}
