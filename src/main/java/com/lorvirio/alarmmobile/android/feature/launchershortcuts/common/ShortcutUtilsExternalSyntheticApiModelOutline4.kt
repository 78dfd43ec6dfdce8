/*
 * Declares an empty class with no members, state or behavior.
 */
package com.lorvirio.alarmmobile.android.feature.launchershortcuts.common

class `ShortcutUtils$$ExternalSyntheticApiModelOutline4`
