/*
 * Base for the modal video activities. Subclasses supply the toolbar, and the base installs it as
 * the support action bar with a tinted back arrow and no title. Subclasses use isVideoFragment to
 * decide which fragments get toolbar chrome, and bindBranding to show a fragment's title. The Up
 * button pops the fragment back stack instead of finishing the activity.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view

import android.view.MenuItem
import android.view.View
import app.res.DrawableRes
import app.util2.BackgroundDrawables
import com.lorvirio.alarmmobile.android.feature.video.britevio.manage.ManageBriteVioFragment
import com.lorvirio.alarmmobile.android.feature.video.britevio.save.SaveCameraGroupFragment
import com.lorvirio.alarmmobile.android.feature.video.britevio.single.SingleCameraGroupFragment
import com.lorvirio.alarmmobile.android.feature.video.settings.main.view.VideoSettingsFragment
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.android.fragment.VideoSettingsOldFragment
import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.google.android.material.appbar.MaterialToolbar

abstract class BaseVideoModalActivity : BaseAlarmFragmentActivity() {

    /**
     * setupToolbar calls this, so it must already return a usable toolbar by the time setupToolbar
     * runs.
     */
    abstract fun getToolbar(): MaterialToolbar

    /**
     * This only ever makes the text visible. When the fragment is null or has transitions
     * disabled, the view keeps whatever text and visibility it already had.
     */
    protected fun bindBranding(fragment: AlarmFragment?, brandingTextView: ToolbarTextView) {
        if (fragment != null && fragment.isTransitionEnabled) {
            brandingTextView.setText(fragment.titleString)
            brandingTextView.visibility = View.VISIBLE
        }
    }

    protected fun setupToolbar() {
        setSupportActionBar(getToolbar())

        supportActionBar?.apply {
            // The back arrow is tinted with the branding manager's toolbar text color, so it
            // matches the branded title text.
            setHomeAsUpIndicator(BackgroundDrawables.tintedDrawable(this@BaseVideoModalActivity, DrawableRes.icn_toolbar_arrow_back, alarmApplication.getBrandingManager().toolbarTextColor))
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    protected fun isVideoFragment(alarmFragment: AlarmFragment?): Boolean {
        // A null fragment matches none of the six types, so it yields false.
        return alarmFragment is VideoSettingsOldFragment
                || alarmFragment is VideoSettingsFragment
                || alarmFragment is EmberWebViewFragment
                || alarmFragment is ManageBriteVioFragment
                || alarmFragment is SaveCameraGroupFragment
                || alarmFragment is SingleCameraGroupFragment
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // popBackStack is asynchronous and does nothing on an empty stack, so pressing Up
                // on the first fragment leaves the activity open.
                supportFragmentManager.popBackStack()
                return true
            }
        }
        // Any other item is reported as unhandled without delegating to the superclass.
        return false
    }
}
