/*
 * Restricts the toggle delegate to shared-preference-backed toggle items.
 */
package com.lorvirio.alarmmobile.android.debug.toggle

class SharedPreferenceToggleAdapterDelegate
    : DebugToggleAdapterDelegate<SharedPrefsDebugFeatureToggleItem>(SharedPrefsDebugFeatureToggleItem::class.java)
