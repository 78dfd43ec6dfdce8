/*
 * Settings entry that opens a stored fragment through the owning settings screen when selected,
 * and first logs an analytics event if that fragment is a dashboard editor.
 */
package com.lorvirio.alarmmobile.android.fragment;


import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.lorvirio.alarmmobile.android.feature.neweditdashboard.ui.view.NewEditDashboardFragment;
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions;

public class FragmentSettingItem extends SettingItem {
	/**
	 * The same fragment instance is reused on every selection; a null value matches none of the
	 * instanceof checks, so selecting does nothing.
	 */
	private Fragment mmFragmentToLaunch;
	private AppSettingsFragment appSettingsFragment;
	
	public FragmentSettingItem(AppSettingsFragment settingsFragment, int settingType, Fragment amFragmentToLaunch) {
		super(settingType);
		appSettingsFragment = settingsFragment;
		mmFragmentToLaunch = amFragmentToLaunch;
	}

	@Override
	public void onSelected() {
		if (mmFragmentToLaunch instanceof EditDashboardFragment || mmFragmentToLaunch instanceof NewEditDashboardFragment) {
			ADCAnalyticsUtilsActions.feature("Home","Setting Screen","Edit Dashboard");
		}
		// The checks are separate ifs rather than else-if, so a fragment matching both types is
		// started and also shown as a dialog.
		if (mmFragmentToLaunch instanceof AlarmFragment) {
			appSettingsFragment.startNewFragment((AlarmFragment)mmFragmentToLaunch, true);
		}
		if (mmFragmentToLaunch instanceof DialogFragment) {
			appSettingsFragment.showFragmentDialog((DialogFragment)mmFragmentToLaunch);
		}
	}

}
