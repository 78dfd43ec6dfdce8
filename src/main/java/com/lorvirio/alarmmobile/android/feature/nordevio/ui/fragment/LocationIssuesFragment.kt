/*
 * Lists device conditions that can hurt location, each as a tappable row that opens the matching
 * system settings page. A device-state checker is built in onViewCreated and read on each resume
 * to decide which rows are visible. When the checker reports location settings as optimal,
 * clearFilters is called instead and no row is changed. The app-specific battery row is the only
 * one opened through a result launcher; the other three rows start their settings activities
 * directly.
 */
package com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import viewbinding.LocationIssuesBinding as LocationIssuesFragmentBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.util4.DeviceStateChecker
import georesources.GeoLayouts
import georesources.GeoStrings
import app.intent.createBatteryOptimizationIntent
import app.resources2.StringResources
import app.ui.fragmentViewBinding

@StabilityInferred(parameters = 0)
class LocationIssuesFragment : AlarmFragment(GeoLayouts.location_issues_fragment) {
    private val viewBinding: LocationIssuesFragmentBinding by fragmentViewBinding(LocationIssuesFragmentBinding::bind)
    /**
     * Null until onViewCreated. Every read in updateIssueRows uses a safe call, so a null checker
     * gives false flags and a null mode: the Wi-Fi row shows, both battery rows hide, and the
     * location row shows with the accuracy text.
     */
    private var locationIssueState: DeviceStateChecker? = null
    // The result is not used; the rows are refreshed in onResume.
    private val settingsLauncher: ActivityResultLauncher<Intent> = this.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
    }

    public override fun getTitleId(): Int {
            return StringResources.location_resolve_issues_title;
        }

    public override fun isTransitionEnabled(): Boolean {
            return true;
        }

    public override fun isBackArrowShown(): Boolean {
            return true;
        }

    fun updateIssueRows() {
        // The row shows whenever Wi-Fi is not reported as enabled, including when the checker is
        // null.
        val wifiEnable: Boolean = !(this.locationIssueState?.isWifiEnabled2() == true);
        val batteryEnable: Boolean = this.locationIssueState?.isPowerSaveEnabled() == true;
        val batteryOptimizationEnable: Boolean = this.locationIssueState?.isBatteryOptimizationEnabled() == true;
        val locationMode: Int? = this.locationIssueState?.getLocationMode();
        // True when the checker reports optimal settings; that case skips every row update below.
        val isLocationRestricted: Boolean = this.locationIssueState?.areLocationSettingsOptimal() == true;
        if (isLocationRestricted) {
            this.clearFilters();
            return;
        } else {
            this.setViewVisibility(this.viewBinding.locationIssueWifiOff, wifiEnable);
            this.setViewVisibility(this.viewBinding.locationIssueBattery, batteryEnable);
            this.setViewVisibility(this.viewBinding.locationIssueBatteryAppSpecific, batteryOptimizationEnable);
            // Location mode 3 hides the row; mode 0 shows the services-off text.
            this.setViewVisibility(this.viewBinding.locationIssueLocationServices, locationMode == null || locationMode != 3);
            // Any mode other than 0, null included, gets the accuracy text, and the text is set
            // even when mode 3 has hidden the row.
            this.viewBinding.locationIssueLocationServices.setText(getString(if (locationMode != null && locationMode == 0) GeoStrings.location_issue_location_services_off else GeoStrings.location_issue_location_accuracy));
            return;
        }
    }

    public override fun onResume() {
        super.onResume();
        // Recomputes rows each time the fragment resumes, such as on returning from a settings
        // page opened from a row.
        updateIssueRows();
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState);
        // Needs a context, so it is built here; updateIssueRows first runs later, in onResume.
        locationIssueState = DeviceStateChecker(requireContext());
        val binding: LocationIssuesFragmentBinding = this.viewBinding;
        binding.description.setText(StringResources.location_issues_description);
        // Three rows launch system settings by action string; the app-specific battery row goes
        // through the launcher with an intent built from the view's context.
        binding.locationIssueWifiOff.setOnClickListener({ _  ->
            startActivity(Intent("android.settings.WIFI_SETTINGS"));
        });
        binding.locationIssueLocationServices.setOnClickListener({ _  ->
            startActivity(Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
        });
        binding.locationIssueBattery.setOnClickListener({ _  ->
            startActivity(Intent("android.settings.BATTERY_SAVER_SETTINGS"));
        });
        binding.locationIssueBatteryAppSpecific.setOnClickListener({ _  ->
            settingsLauncher.launch(createBatteryOptimizationIntent(view.context));
        });
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space.
     */
    private fun setViewVisibility(view: View, visible: Boolean) {
        view.setVisibility(if (visible) View.VISIBLE else View.GONE);
    }
}
