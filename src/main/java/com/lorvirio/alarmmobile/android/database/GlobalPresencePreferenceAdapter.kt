/*
 * Remembers whether the dashboard explainer dialog should still appear, through a
 * BasePreferencesAdapter from the injector utilities, which callers may swap in the constructor.
 * The flag only goes one way here: it reads true until neverShowExplainerDialogOnDashboardAgain
 * stores false.
 */
package com.lorvirio.alarmmobile.android.database

import android.content.Context

import com.lorvirio.alarmmobile.android.feature.ambient.gartania.common.GartaNiaInjectorUtils
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

class GlobalPresencePreferenceAdapter(
    context: Context,
    injectorUtils: GartaNiaInjectorUtils = GartaNiaInjectorUtils()
) {
    companion object {
        private const val SHOW_EXPLAINER_DIALOG_ON_DASHBOARD = "SHOW_EXPLAINER_DIALOG_ON_DASHBOARD"
    }

    private val basePreferencesAdapter: BasePreferencesAdapter =
        injectorUtils.provideBasePreferencesAdapter(context)

    fun neverShowExplainerDialogOnDashboardAgain() {
        basePreferencesAdapter.putBoolean(SHOW_EXPLAINER_DIALOG_ON_DASHBOARD, false)
    }

    fun shouldShowExplainerDialogOnDashboard(): Boolean {
        // The true default shows the dialog until it has been dismissed for good.
        return basePreferencesAdapter.getBoolean(SHOW_EXPLAINER_DIALOG_ON_DASHBOARD, true)
    }
}
