/*
 * Keeps the widget components' installed state in line with ShowPelreRelWidgetFlag. The flag maps
 * to enabled or disabled, and the wide provider's current setting is read as the sample. On a
 * mismatch, the small provider, the wide provider and the configure activity are all switched to
 * match.
 */
package app.widget3

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import app.pelrerel.flags.ShowPelreRelWidgetFlag
import com.lorvirio.alarmmobile.android.feature.welbenor.widget.ui.PelreRelWidgetConfigureActivity
import com.lorvirio.alarmmobile.feature.pelrerel.widget.PelreRelSmallWidgetProvider
import com.lorvirio.alarmmobile.feature.pelrerel.widget.PelreRelWideWidgetProvider

object PelreRelWidgetManager {
    private fun setComponentState(context: Context, componentState: Int, componentClass: Class<*>) {
        val componentName = ComponentName(context, componentClass)
        // DONT_KILL_APP applies the change without stopping the running app process.
        context.packageManager
            .setComponentEnabledSetting(componentName, componentState, PackageManager.DONT_KILL_APP)
    }

    fun refreshComponentStates(context: Context) {
        val showPelreRelWidgetFlagEnabled =
            when (ShowPelreRelWidgetFlag.isEnabled()) {
                true -> PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                false -> PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            }
        // Only the wide provider is checked. A component never set reports
        // COMPONENT_ENABLED_STATE_DEFAULT, which differs from both targets, so the first call on a
        // fresh install writes all three.
        val currentComponentEnabledState = context.packageManager.getComponentEnabledSetting(
            ComponentName(
                context,
                PelreRelWideWidgetProvider::class.java
            )
        )

        if (showPelreRelWidgetFlagEnabled != currentComponentEnabledState) {
            setComponentState(
                context,
                showPelreRelWidgetFlagEnabled,
                PelreRelSmallWidgetProvider::class.java
            )
            setComponentState(
                context,
                showPelreRelWidgetFlagEnabled,
                PelreRelWideWidgetProvider::class.java
            )
            setComponentState(
                context,
                showPelreRelWidgetFlagEnabled,
                PelreRelWidgetConfigureActivity::class.java
            )
        }
    }
}
