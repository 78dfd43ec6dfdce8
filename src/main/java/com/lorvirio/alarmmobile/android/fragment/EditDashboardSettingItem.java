/*
 * A settings row that opens a target fragment from the settings screen when selected. It logs an
 * analytics location event for the two edit-dashboard fragment types. Then, depending on the
 * target's runtime type, it either opens it as an AlarmFragment or shows it as a dialog.
 */
package com.lorvirio.alarmmobile.android.fragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.analytics5.PendoAnalytics;

import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardFragment;
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;

public class EditDashboardSettingItem extends SettingItem {

    private final AppSettingsFragment settingsFragment;
    private final Fragment targetFragment;

    public EditDashboardSettingItem(AppSettingsFragment settingsFragment, int titleResId, Fragment targetFragment) {
        super(titleResId);

        this.settingsFragment = settingsFragment;
        this.targetFragment = targetFragment;
    }

    @Override
    public void onSelected() {
        // Only the two edit-dashboard types are tracked; other targets open without this event.
        if (targetFragment instanceof EditDashboardFragment || targetFragment instanceof NewEditDashboardFragment) {
            PendoAnalytics.trackLocationEvent("Home", "Setting Screen", "Edit Dashboard");
        }

        // These are two separate checks rather than else-if. A target that is neither an
        // AlarmFragment nor a DialogFragment is not opened.
        if (targetFragment instanceof AlarmFragment) {
            settingsFragment.openFragment((AlarmFragment) targetFragment, true);
        }
        if (targetFragment instanceof DialogFragment) {
            settingsFragment.showDialog((DialogFragment) targetFragment);
        }
    }
}
