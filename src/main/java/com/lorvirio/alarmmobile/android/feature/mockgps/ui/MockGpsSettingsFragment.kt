/*
 * Settings screen for mock fence crossings that edits three values: a delay in seconds chosen on a
 * seek bar, and switches for showing all fences and disabling activity checks. Values are read
 * from a private SharedPreferences file in onCreate, held in fields while the user edits, and
 * written back only when isHomeEnabled runs. The widgets change only the fields, never the store
 * directly. The presenter is an AlarmNoPresenterImpl built from the app component.
 */
package com.lorvirio.alarmmobile.android.feature.mockgps.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import app.capability.MvpView
import app.controller.LoginCommandHandler
import app.prefs3.SharedPreferencesStore
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding
import com.lorvirio.alarmmobile.android.databinding.FragmentSettingsMockGpsBinding
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenter
import com.lorvirio.alarmmobile.android.presenter.AlarmNoPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class MockGpsSettingsFragment :
        AlarmMvpFragment<LoginCommandHandler, MvpView<AlarmNoPresenter>, AlarmNoPresenter>(LayoutIds.fragment_settings_mock_gps),
        MvpView<AlarmNoPresenter> {
    //region Viewbinding Properties
    private val binding by viewBinding(FragmentSettingsMockGpsBinding::bind)
    //endregion

    //region Fields
    private var preferences = SharedPreferencesStore(appComponent.context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE))
    /**
     * These defaults hold only until onCreate loads the saved values.
     */
    private var showAllFences = true
    private var disableActivityChecks = false
    /**
     * Must match the default passed to getInt in onCreate; 5 seconds is used when nothing has been
     * saved.
     */
    private var delaySeconds = 5
    //endregion

    //region Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading in onCreate makes the values ready before onViewCreated binds them to the
        // widgets.
        delaySeconds = preferences.getInt(DELAY_SECONDS_PREF_KEY, 5)
        showAllFences = preferences.getBoolean(SHOW_ALL_FENCES_PREF_KEY, true)
        disableActivityChecks = preferences.getBoolean(DISABLE_ACTIVITY_CHECKS_KEY, false)
    }

    override fun createPresenter(): AlarmNoPresenter = AlarmNoPresenterImpl(appComponent)
    override fun getTitleId(): Int = StringResources.mock_fence_crossings_settings_title
    override fun isHomeEnabled(): Boolean {
        // Edits are written to the store only when this method runs; changes made after its last
        // call stay in the fields alone.
        preferences.apply {
            putInt(DELAY_SECONDS_PREF_KEY, delaySeconds)
            putBoolean(SHOW_ALL_FENCES_PREF_KEY, showAllFences)
            putBoolean(DISABLE_ACTIVITY_CHECKS_KEY, disableActivityChecks)
        }
        return super.isHomeEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mockLocationDelay.apply {
            // The seek bar is zero-based while the delay starts at 1: a delay of 5 sets progress
            // 4, and max 14 caps the delay at 15 seconds.
            progress = delaySeconds - 1
            max = 14
        }

        // Set here as well, because the seek bar listener is attached later and does not run for
        // the restored progress.
        binding.mockDelayValue.text = getString(StringResources.seconds_placeholder, delaySeconds)
        binding.switchShowAllFences.apply {
            isChecked = showAllFences
            setOnCheckedChangeListener { _, isChecked ->
                showAllFences = isChecked
            }
        }
        binding.switchDisableActivityChecks.apply {
            isChecked = disableActivityChecks
            setOnCheckedChangeListener { _, isChecked ->
                disableActivityChecks = isChecked
            }
        }
        // Attached after the restored progress is set, so that restore does not pass through this
        // listener.
        binding.mockLocationDelay.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Converts back to one-based seconds: progress 0 gives 1 second, progress 14 gives
                // 15.
                delaySeconds = progress + 1
                binding.mockDelayValue.text = getString(StringResources.seconds_placeholder, delaySeconds)
            }
        })
    }
    //endregion

    companion object {
        /**
         * Name of the private preferences file that holds the three keys below.
         */
        private const val PREFERENCES_KEY = "MOCK_PREFERENCES_KEY"
        private const val DELAY_SECONDS_PREF_KEY = "MOCK_DELAY_SECONDS_PREF_KEY"
        private const val SHOW_ALL_FENCES_PREF_KEY = "MOCK_SHOW_ALL_FENCES_PREF_KEY"
        private const val DISABLE_ACTIVITY_CHECKS_KEY = "MOCK_DISABLE_ACTIVITY_CHECKS_KEY"
    }
}
