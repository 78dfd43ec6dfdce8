package com.lorvirio.alarmmobile.android.feature.valvonix.businessobject

/**
 * The transitions a system reminder card asks for: its action button, its dismiss button, and
 * postponing from either dialog.
 */
enum class SystemReminderStateEnum {
    START_ACTION, DISMISS, POSTPONE
}
