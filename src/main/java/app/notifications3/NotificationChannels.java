/*
 * Creates Android notification channels for four push types and hands out their ids. Channel ids
 * are not constants: getChannelId reads one stored value per type from the SettingsStore returned
 * by the app instance's getRouter, and resetChannelId writes a new value derived from it.
 * buildNotification ties these together: it fetches the id, makes sure the channel for the type
 * exists, then points the builder at that id before building. Channels are only created when
 * absent, so a channel keeps the settings it was first created with until its id changes.
 */
package app.notifications3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import app.core2.AppHolder;
import app.core2.SettingsStore;
import app.util4.Logger2;

import pushnotifications.R;

/**
 * Channel types: 0 non-alarm, 1 alarm, 2 silent alarm, 3 doorbell.
 */
public class NotificationChannels {

    /**
     * Uses the app's bundled alarm sound and the stored type-1 id; with a null context no channel
     * is touched.
     */
    private static void createAlarmChannel(Context context, NotificationManager notificationManager) {
        if (context == null) {
            return;
        }

        Uri sound = SoundUris.getAlarmSoundUri(context);

        // Delete old alarm channel
        deleteChannel(notificationManager, "ALARM_NOTIFICATION_CHANNEL");

        // The fixed-id channel is deleted on every call, whether or not the stored-id channel
        // already exists; createChannel then skips creation if the stored id is already
        // registered.
        createChannel(notificationManager,
                      getChannelId(1, context),
                      context.getString(R.string.push_settings_alarm_sounds),
                      NotificationManager.IMPORTANCE_HIGH,
                      sound);
    }

    private static void createDoorbellChannel(Context context, NotificationManager notificationManager) {
        if (context == null) {
            return;
        }

        // Here the sound string is parsed locally, while the alarm path gets a parsed Uri from
        // SoundUris; both point at a raw resource of this package.
        Uri sound = Uri.parse(SoundUris.getDoorbellSoundString(context));

        // Delete old doorbell channel
        deleteChannel(notificationManager, "DOORBELL_NOTIFICATION_CHANNEL_ID");

        createChannel(notificationManager,
                      getChannelId(3, context),
                      context.getString(R.string.push_settings_doorbell_sounds),
                      NotificationManager.IMPORTANCE_HIGH,
                      sound);
    }

    private static void createNonAlarmChannel(Context context, NotificationManager notificationManager) {
        if (context == null) {
            return;
        }

        // This channel uses the system's default notification sound and deletes no fixed-id
        // channel first.
        createChannel(notificationManager,
                      getChannelId(0, context),
                      context.getString(R.string.push_settings_non_alarm_sounds),
                      NotificationManager.IMPORTANCE_HIGH,
                      RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    }

    private static void createChannel(NotificationManager notificationManager,
                                      String channelId, CharSequence channelName,
                                      int importance, Uri sound) {
        // With no manager nothing is created; the channel id is only logged at debug level.
        if (notificationManager == null) {
            Logger2.logDebug(String.format("NotificationManager is null - channel id: %s", channelId));
            return;
        }

        // Create channel only if it does not already exist
        if (notificationManager.getNotificationChannel(channelId) == null) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

            NotificationChannel channel = new NotificationChannel(channelId,
                                                                  channelName,
                                                                  importance);
            // The channel gets an empty description, vibration, the given sound (null, as the
            // silent alarm passes, means no sound) and full content on the lock screen.
            channel.setDescription("");
            channel.enableVibration(true);
            channel.setSound(sound, audioAttributes);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void createChannelForType(int channelType,
                                            Context context,
                                            NotificationManager notificationManager) {
        // Type 1 creates the alarm channel, 2 the silent alarm channel, 3 the doorbell channel and
        // then, by falling through, the non-alarm channel too; 0 and any other value, negative
        // ones included, create only the non-alarm channel.
        switch (channelType) {
            case 1:
                createAlarmChannel(context, notificationManager);
                break;
            case 2:
                createSilentAlarmChannel(context, notificationManager);
                break;
            case 3:
                // The doorbell type also creates the non-alarm channel.
                createDoorbellChannel(context, notificationManager);
            default:
                createNonAlarmChannel(context, notificationManager);
        }
    }

    private static void createSilentAlarmChannel(Context context, NotificationManager notificationManager) {
        if (context == null) {
            return;
        }

        // A null sound makes this a high-importance channel that vibrates without playing a sound.
        createChannel(notificationManager,
                      getChannelId(2, context),
                      context.getString(R.string.push_settings_silent_alarm_sounds),
                      NotificationManager.IMPORTANCE_HIGH,
                      null);
    }

    private static void deleteChannel(NotificationManager notificationManager, String channelId) {
        if (notificationManager != null) {
            notificationManager.deleteNotificationChannel(channelId);
        }
    }

    public static String getChannelId(int channelType, Context context) {
        SettingsStore settingsStore = (new AppHolder()).getAppInstance().getRouter();

        // Type 1 reads getDescription, 2 getSubtitle, 3 getName, and 0 or any unknown type falls
        // back to getTitleText, matching the default branch of createChannelForType.
        switch (channelType) {
            case 1:
                return settingsStore.getDescription();
            case 2:
                return settingsStore.getSubtitle();
            case 3:
                return settingsStore.getName();
            case 0:
            default:
                return settingsStore.getTitleText();
        }
    }

    public static Intent createChannelSettingsIntent(String packageName, String channelId) {
        // The system screen for one channel needs both extras: the owning package and the channel
        // id.
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);

        return intent;
    }

    public static Notification buildNotification(int channelType,
                                                 Context context,
                                                 NotificationManager notificationManager,
                                                 NotificationCompat.Builder builder) {
        // The id is read before the channel is created, and createChannel registers the channel
        // under that same stored id, so builder and channel agree. Whatever channel the builder
        // was constructed with is replaced; createBuilder's type-0 id, for example, becomes the
        // alarm id for type 1.
        String channelId = getChannelId(channelType, context);

        // Create the notification channel if it does not exist
        createChannelForType(channelType, context, notificationManager);

        // Update builder's channel id
        builder.setChannelId(channelId);

        return builder.build();
    }

    // Moves the channel type to a new channel id by appending "1" to the stored one.
    public static void resetChannelId(int channelType, Context context) {
        SettingsStore settingsStore = (new AppHolder()).getAppInstance().getRouter();
        String channelId;

        // For example a stored value "alarm" yields "alarm1", which goes to the setter of that
        // case. This method neither deletes the old channel nor creates a new one;
        // sendNotificationSafely deletes before calling it and its resend creates the channel.
        switch (channelType) {
            case 1:
                channelId = settingsStore.getDescription() + "1";
                settingsStore.setUnit(channelId);

                return;
            case 2:
                channelId = settingsStore.getSubtitle() + "1";
                settingsStore.setLabel(channelId);

                return;
            case 3:
                channelId = settingsStore.getName() + "1";
                settingsStore.setDescription(channelId);

                return;
            case 0:
            default:
                channelId = settingsStore.getTitleText() + "1";
                settingsStore.setKey(channelId);
        }
    }
}
