/*
 * Lists the device's notification sounds as PushRingtone choices, stores the user's picks for
 * alarm, silent alarm and non-alarm notifications in the session settings, and reports those picks
 * to the server. The device list is read once from a RingtoneManager cursor and cached. Each
 * getListOfRingtonesByType call copies it behind fixed choices. updateRingtoneSettings turns each
 * stored category and uri into a title and a default-or-selected flag, then submits one request
 * carrying all three pairs.
 */
package com.lorvirio.alarmmobile.android.feature.notifications.businessobject;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.lorvirio.alarmmobile.android.R;
import permissions6.PermissionsManager;
import app.core2.SettingsStore;
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager;
import com.lorvirio.alarmmobile.android.feature.notifications.permission.SendAnyEventsPermissionChecker;
import app.notifications3.SoundUris;
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.listener.UpdateRingtoneSettingsRequestListener;
import com.lorvirio.alarmmobile.android.feature.notifications.webservice.request.UpdateRingtoneSettingsRequest;
import com.lorvirio.alarmmobile.android.permission.FCMPermissionsChecker;
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseLogger;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmRingtoneManager {

    private Resources resources;
    private RingtoneManager ringtoneManager;
    /**
     * Null until the first getListOfRingtonesByType call fills it and never reloaded afterwards,
     * so sounds added later are not listed by this instance.
     */
    private PushRingtone[] ringtones;
    private AlarmApplication alarmApplication;

    public AlarmRingtoneManager(AlarmApplication alarmApplication, Context context) {
        this.alarmApplication = alarmApplication;
        ringtoneManager = new RingtoneManager(context);
        // Limiting the type to notification sounds decides which rows loadRingtones reads and
        // which list getRingtonePosition searches.
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        resources = context.getResources();
    }

    /**
     * Returns a new array each time, so changing its slots leaves the cache alone. With ten device
     * sounds, types 0 and 2 return 13 entries with the first device sound at index 3, type 1
     * returns 14 with the siren at index 3, and any other type returns the ten alone.
     */
    public PushRingtone[] getListOfRingtonesByType(int type) {
        if (ringtones == null) {
            loadRingtones();
        }

        PushRingtone[] arrayRingtones;
        switch (type) {
            case 0:
            case 2:
                arrayRingtones = new PushRingtone[ringtones.length + 3];
                // The default, vibrate and silent choices carry no uri; their category alone
                // identifies them.
                arrayRingtones[0] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_RINGTONE, resources.getString(R.string.push_sounds_default), null);
                arrayRingtones[1] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_VIBRATE, resources.getString(R.string.push_sounds_vibrate), null);
                arrayRingtones[2] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_SILENT, resources.getString(R.string.push_sounds_silent), null);
                System.arraycopy(ringtones, 0, arrayRingtones, 3, ringtones.length);
                return arrayRingtones;

            case 1:
                arrayRingtones = new PushRingtone[ringtones.length + 4];
                arrayRingtones[0] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_RINGTONE, resources.getString(R.string.push_sounds_default), null);
                arrayRingtones[1] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_VIBRATE, resources.getString(R.string.push_sounds_vibrate), null);
                arrayRingtones[2] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_SILENT, resources.getString(R.string.push_sounds_silent), null);
                arrayRingtones[3] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_SIREN, resources.getString(R.string.push_sounds_siren), SoundUris.getAlarmSoundUri(alarmApplication.getContext()));
                System.arraycopy(ringtones, 0, arrayRingtones, 4, ringtones.length);
                return arrayRingtones;

            default:
                // Only the device ringtones, without the extra options
                arrayRingtones = new PushRingtone[ringtones.length];
                System.arraycopy(ringtones, 0, arrayRingtones, 0, ringtones.length);
                return arrayRingtones;
        }
    }

    /**
     * An empty cursor yields a zero-length cache, because isAfterLast is already true and the loop
     * never runs.
     */
    private void loadRingtones() {
        Cursor cursor = ringtoneManager.getCursor();
        cursor.moveToFirst();
        // Matches a uri that already ends in a slash followed by digits.
        Pattern pattern = Pattern.compile("/[0-9]+$");

        ringtones = new PushRingtone[cursor.getCount()];

        int index = 0;
        while (!cursor.isAfterLast()) {
            String title = cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX);
            String uri = cursor.getString(RingtoneManager.URI_COLUMN_INDEX);
            String id = cursor.getString(RingtoneManager.ID_COLUMN_INDEX);

            Matcher matcher = pattern.matcher(uri);
            // A uri without a trailing numeric id gets the id column appended. With id 42, a bare
            // base uri gains "/42", while one already ending in "/42" is kept unchanged.
            if (!matcher.find()) {
                uri += ("/" + id);
            }

            ringtones[index] = new PushRingtone(PushRingtoneCategoryEnum.TYPE_RINGTONE, title, Uri.parse(uri));

            cursor.moveToNext();
            index++;
        }
    }

    /**
     * Vibrate, silent and siren map straight to fixed labels. Any other category is looked up by
     * uri, falling back to the default label when the uri is null or empty or no ringtone is
     * found.
     */
    public String getRingtoneDescription(PushRingtoneCategoryEnum category, String uriString) {
        switch (category) {
            case TYPE_VIBRATE:
                return resources.getString(R.string.push_sounds_vibrate);
            case TYPE_SILENT:
                return resources.getString(R.string.push_sounds_silent);
            case TYPE_SIREN:
                return resources.getString(R.string.push_sounds_siren);
            default:
                if (!BaseStringUtils.isNullOrEmpty(uriString)) {
                    Uri uri = Uri.parse(uriString);

                    Ringtone ringtone = ringtoneManager.getRingtone(ringtoneManager.getRingtonePosition(uri));
                    if (ringtone != null) {
                        return ringtone.getTitle(alarmApplication.getContext());
                    } else {
                        // A failed lookup is only logged; the caller still gets the default label
                        // below.
                        BaseLogger.e("Error getting ringtone from uri: " + uriString);
                    }
                }

                return resources.getString(R.string.push_sounds_default);
        }
    }

    public int getRingtonePosition(Uri uri) {
        return ringtoneManager.getRingtonePosition(uri);
    }

    /**
     * Each setter stores a category and uri string in its own pair of session settings, so the
     * alarm, silent alarm and non-alarm sounds stay independent.
     */
    public void setAlarmRingtoneSettings(PushRingtone ringtone) {
        alarmApplication.getSessionInfoAdapter().setAlarmSoundOption(ringtone.getType());
        alarmApplication.getSessionInfoAdapter().setAlarmSoundUri(ringtone.getUriString());
    }

    public void setSilentAlarmRingtoneSettings(PushRingtone ringtone) {
        alarmApplication.getSessionInfoAdapter().setSilentAlarmSoundOption(ringtone.getType());
        alarmApplication.getSessionInfoAdapter().setSilentAlarmSoundUri(ringtone.getUriString());
    }

    public void setNonAlarmRingtoneSettings(PushRingtone ringtone) {
        alarmApplication.getSessionInfoAdapter().setNonAlarmSoundOption(ringtone.getType());
        alarmApplication.getSessionInfoAdapter().setNonAlarmSoundUri(ringtone.getUriString());
    }

    /**
     * A pick counts as default when its category equals the expected default and, for a ringtone
     * default, no uri is set. So a ringtone with an empty uri gives USE_DEFAULT_SETTING, but one
     * with a uri gives USER_SELECTED. Against a silent default, silent always gives
     * USE_DEFAULT_SETTING and vibrate gives USER_SELECTED.
     */
    public static ClientCustomPushSoundTypeEnum getRingtoneType(PushRingtoneCategoryEnum typeDefault, PushRingtoneCategoryEnum typeCurrent, String uri) {

        //We use default when ringtone is default
        if (typeCurrent == typeDefault && (typeDefault != PushRingtoneCategoryEnum.TYPE_RINGTONE || BaseStringUtils.isNullOrEmpty(uri))) {
            return ClientCustomPushSoundTypeEnum.USE_DEFAULT_SETTING;
        } else {
            return ClientCustomPushSoundTypeEnum.USER_SELECTED;
        }
    }

    public void updateRingtoneSettingsOnDashboardStart() {
        // Does nothing once the session settings report ringtone settings as registered.
        if (!alarmApplication.getSessionInfoAdapter().hasRegisteredRingtoneSettings()) {
            updateRingtoneSettings();
        }
    }

    public void updateRingtoneSettings() {
        MultiSystemAccessManager lMultiSystemAccessManager = new MultiSystemAccessManager();
        boolean hasFCMPermissions = (Boolean) lMultiSystemAccessManager.execWithPermissionsManager(
                (PermissionsManager permissionsManager) -> new FCMPermissionsChecker().canEditDeviceNotificationSettings(permissionsManager));

        // Without permission to edit device notification settings nothing is sent.
        if (hasFCMPermissions) {
            // The request carries these empty descriptions and NOT_SET types for alarm and silent
            // alarm when the permission check below fails.
            String ringtoneDescription = "";
            String silentRingtoneDescription = "";

            ClientCustomPushSoundTypeEnum clientAlarmSoundTypeEnum = ClientCustomPushSoundTypeEnum.NOT_SET;
            ClientCustomPushSoundTypeEnum clientSilentAlarmSoundTypeEnum = ClientCustomPushSoundTypeEnum.NOT_SET;

            SettingsStore sessionInfoAdapter = alarmApplication.getSessionInfoAdapter();

            SendAnyEventsPermissionChecker lSendAnyEventsPermissionChecker = new SendAnyEventsPermissionChecker();
            // Alarm sounds are compared against a ringtone default, silent alarm sounds against a
            // silent default.
            if (lMultiSystemAccessManager.hasSufficientPermissions(lSendAnyEventsPermissionChecker)) {
                ringtoneDescription = getRingtoneDescription(sessionInfoAdapter.getAlarmSoundOption(), sessionInfoAdapter.getAlarmSoundUri());
                clientAlarmSoundTypeEnum = getRingtoneType(PushRingtoneCategoryEnum.TYPE_RINGTONE, sessionInfoAdapter.getAlarmSoundOption(), sessionInfoAdapter.getAlarmSoundUri());

                silentRingtoneDescription = getRingtoneDescription(sessionInfoAdapter.getSilentAlarmSoundOption(), sessionInfoAdapter.getSilentAlarmSoundUri());
                clientSilentAlarmSoundTypeEnum = getRingtoneType(PushRingtoneCategoryEnum.TYPE_SILENT, sessionInfoAdapter.getSilentAlarmSoundOption(), sessionInfoAdapter.getSilentAlarmSoundUri());
            }

            // The non-alarm sound is reported whenever the earlier check passed.
            String nonAlarmRingtoneDescription = getRingtoneDescription(sessionInfoAdapter.getNonAlarmSoundOption(), sessionInfoAdapter.getNonAlarmSoundUri());
            ClientCustomPushSoundTypeEnum clientNonAlarmSoundTypeEnum = getRingtoneType(PushRingtoneCategoryEnum.TYPE_RINGTONE, sessionInfoAdapter.getNonAlarmSoundOption(), sessionInfoAdapter.getNonAlarmSoundUri());

            UpdateRingtoneSettingsRequest updateRingtoneSettingsRequest = new UpdateRingtoneSettingsRequest(
                    alarmApplication.getSelectedCustomerId(),
                    ringtoneDescription,
                    clientAlarmSoundTypeEnum,
                    silentRingtoneDescription,
                    clientSilentAlarmSoundTypeEnum,
                    nonAlarmRingtoneDescription,
                    clientNonAlarmSoundTypeEnum);
            updateRingtoneSettingsRequest.setListener(new UpdateRingtoneSettingsRequestListener(updateRingtoneSettingsRequest, alarmApplication));

            //Add the request to the queue to be processed.
            RequestProcessor lProcessor = new RequestProcessor();
            lProcessor.submitRequest(updateRingtoneSettingsRequest);
        }
    }
}
