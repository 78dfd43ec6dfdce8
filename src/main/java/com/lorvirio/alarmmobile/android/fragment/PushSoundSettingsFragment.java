/*
 * Builds a list of notification sound rows, each of which opens the system settings for one
 * notification channel. Rows are built only when push is enabled; otherwise a no-permission text
 * is shown instead. For each row, createSoundRow makes sure the channel exists, looks up its id
 * and prepares the settings intent. populateRows then adds the rows to optionList with a
 * placeholder view after each one.
 */
package com.lorvirio.alarmmobile.android.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

import app.resources2.LayoutIds;
import app.resources2.StringResources;
import app.resources2.ViewIds;

import pushsettings.PushStrings;

import app.notifications3.NotificationChannels;

import app.ui.AccessibilityKt;

import app.util2.PushNotificationManager;
import app.util2.PushNotificationSettings;

import security.noc.NocEventsDeniedCheck;

import java.util.ArrayList;

public class PushSoundSettingsFragment extends AlarmFragment
{
    private ArrayList<SoundRow> soundRows;
    private LinearLayout optionList;

    /**
     * Push state comes from the shared PushNotificationManager instance.
     */
    private PushNotificationSettings getPermissionChecker()
    {
        return PushNotificationManager.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(LayoutIds.push_sound_settings_fragment, container, false);

        optionList = rootView.findViewById(ViewIds.push_settings_option_list);
        TextView noPushPermissionsText = rootView.findViewById(ViewIds.no_push_sound_permissions_text_view);

        // Recreated on each view creation, so rows from an earlier view are not added again.
        soundRows = new ArrayList<>();

        if (getPermissionChecker().isPushEnabled())
        {
            populateRows();
        }
        else
        {
            // No rows are built in this case, so the option list stays empty.
            noPushPermissionsText.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public boolean isHomeEnabled()
    {
        navigateBack();
        return true;
    }

    @Override
    public boolean isTransitionEnabled()
    {
        return true;
    }

    @Override
    public boolean isCompactLayout()
    {
        return false;
    }

    private SoundRow createSoundRow(String title, String currentSetting,
                                    int channelKey, NotificationManager notificationManager)
    {
        // The channel is created before its id and settings intent are looked up, so the settings
        // screen has an existing channel to show.
        NotificationChannels.createChannelForType(channelKey, getHostContext(), notificationManager);
        String soundChannelId = NotificationChannels.getChannelId(channelKey, getHostContext());

        // The intent targets this app's package and the row's channel id.
        Intent rowIntent = NotificationChannels.createChannelSettingsIntent(getAppComponent().getContext().getPackageName(), soundChannelId);

        return new SoundRow(
                title, currentSetting,
                view -> launchSoundSettings(rowIntent, view));
    }

    private void launchSoundSettings(Intent rowIntent, View view)
    {
        startActivityFromIntent(rowIntent);
    }

    private void populateRows()
    {
        SoundRow row;
        NotificationManager notificationManager =
                (NotificationManager) getAppComponent().getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // The two alarm rows are added only when this check passes; the non-alarm row below is
        // always added.
        if (checkPermission(new NocEventsDeniedCheck()))
        {
            row = createSoundRow(
                    getString(PushStrings.push_settings_alarm_sounds),
                    getString(StringResources.push_sounds_siren),
                    1,
                    notificationManager);
            soundRows.add(row);

            row = createSoundRow(
                    getString(PushStrings.push_settings_silent_alarm_sounds),
                    getString(StringResources.push_sounds_silent),
                    2,
                    notificationManager);
            soundRows.add(row);
        }

        // Added last, so it is always the bottom row.
        row = createSoundRow(
                getString(PushStrings.push_settings_non_alarm_sounds),
                getString(StringResources.push_sounds_default),
                0,
                notificationManager);
        soundRows.add(row);

        for (SoundRow soundRow : soundRows)
        {
            optionList.addView(soundRow.getView());
            // A placeholder follows every row, including the last one.
            optionList.addView(createPlaceholderView());
        }
    }

    private class SoundRow
    {
        private final View rowView;
        private final TextView currentSettingText;

        public SoundRow(String label, String currentSetting, View.OnClickListener clickListener)
        {
            // Inflated with optionList as parent but not attached, so it gets the list's layout
            // params and is added later by populateRows.
            rowView = LayoutInflater.from(getActivityHost()).inflate(LayoutIds.push_settings_item, optionList, false);
            TextView rowLabel = rowView.findViewById(ViewIds.row_text);
            currentSettingText = rowView.findViewById(ViewIds.row_current_setting);

            rowLabel.setText(label);
            currentSettingText.setText(currentSetting);

            AccessibilityKt.setActionDescription(
                    rowView, getString(StringResources.notification_accessibility_sounds_item_action_description));

            // A null listener leaves the row without a click action.
            if (clickListener != null)
            {
                rowView.setOnClickListener(clickListener);
            }
        }

        public View getView()
        {
            return rowView;
        }
    }
}
