/*
 * Toggle item stored in a preferences adapter, keyed by the feature's toString() and read with the
 * feature's default value.
 */
package com.lorvirio.alarmmobile.android.debug.toggle

import com.lorvirio.alarmmobile.android.debug.DebugFeature
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobilecore.android.database.BasePreferencesAdapter

class SharedPrefsDebugFeatureToggleItem(
    debugFeature: DebugFeature,
    private val preferencesAdapter: BasePreferencesAdapter,
    requiresClearSession: Boolean = false,
    onUpdate: ((Boolean) -> Unit) = {},
    onBackPressedFunc: ((AlarmApplication) -> Unit) = {}
) : DebugFeatureToggleItem(
    featureName = debugFeature.featureName,
    requiresClearSession = requiresClearSession,
    readFunc = {
        preferencesAdapter.getBoolean(debugFeature.toString(), debugFeature.defaultValue)
    },
    writeFunc = {
        preferencesAdapter.putBoolean(debugFeature.toString(), it)
        onUpdate(it)
    },
    onBackPressedFunc = onBackPressedFunc
)
