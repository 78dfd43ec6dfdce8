/*
 * Builds android.resource URIs for raw sounds bundled with this app, used as channel sounds.
 */
package app.notifications3;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import pushnotifications.R;

public class SoundUris {

    public static Uri getAlarmSoundUri(Context context) {
        return Uri.parse(SoundUris.getAlarmSoundString(context));
    }

    public static String getAlarmSoundString(Context context) {
        return getRawResourceUri(context, R.raw.alarm_sound);
    }

    public static String getDoorbellSoundString(Context context) {
        return getRawResourceUri(context, R.raw.doorbell_call);
    }

    private static String getRawResourceUri(Context context, int resourceId) {
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
            + context.getApplicationContext().getPackageName() + "/" + "raw" + "/" + context
            .getResources()
            .getResourceEntryName(resourceId);
    }
}
