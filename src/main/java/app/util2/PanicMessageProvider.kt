/*
 * Turns a PanicType into localized text for four cases: sending or sent, each in a system wording
 * and a system-partition wording. Each method resolves one string resource through a single when,
 * using the Context given at construction. Police, fire and medical types get dedicated strings,
 * and every type not named falls through to the silent string.
 */
package app.util2

import android.content.Context
import app.events.model.PanicType
import app.resources2.R

/**
 * Provides panic-related messages based on panic type.
 * Handles both regular system messages and system partition-specific messages.
 */
class PanicMessageProvider(private val context: Context) {

    /**
     * Get panic sending message for system partition based on panic type
     */
    fun getPanicSendingMessageForSystemPartition(panicTypeEnum: PanicType): String {
        return context.getString(
            when (panicTypeEnum) {
                PanicType.POLICE -> R.string.panic_button_sending_police_panic_for_system_partition
                // SILENT_FIRE gets the same fire text as FIRE, not the silent text that unnamed
                // types receive.
                PanicType.FIRE, PanicType.SILENT_FIRE -> R.string.panic_button_sending_fire_panic_for_system_partition

                // MEDICAL and SILENT_MEDICAL both resolve to the auxiliary string, so their
                // messages are identical.
                PanicType.MEDICAL -> R.string.panic_button_sending_auxiliary_panic_for_system_partition
                PanicType.SILENT_MEDICAL -> R.string.panic_button_sending_auxiliary_panic_for_system_partition
                else -> R.string.panic_button_sending_silent_panic_for_system_partition
            }
        )
    }

    /**
     * Get panic sending message based on panic type
     */
    fun getPanicSendingMessage(panicTypeEnum: PanicType): String {
        // Same branch layout as the partition variant above, but with the plain system strings; a
        // type added to one method still lands in the silent else branch of the others until it is
        // added there too.
        return context.getString(
            when (panicTypeEnum) {
                PanicType.POLICE -> R.string.panic_button_sending_police_panic_for_system
                PanicType.FIRE, PanicType.SILENT_FIRE -> R.string.panic_button_sending_fire_panic_for_system

                PanicType.MEDICAL -> R.string.panic_button_sending_auxiliary_panic_for_system
                PanicType.SILENT_MEDICAL -> R.string.panic_button_sending_auxiliary_panic_for_system
                else -> R.string.panic_button_sending_silent_panic_for_system
            }
        )
    }

    /**
     * Get panic sent message for system partition based on panic type
     */
    fun getPanicSentMessageForSystemPartition(panicTypeEnum: PanicType): String {
        // Sent-state counterpart of the partition sending message, with the same grouping of
        // types.
        return context.getString(
            when (panicTypeEnum) {
                PanicType.POLICE -> R.string.panic_button_police_panic_sent_for_system_partition
                PanicType.FIRE, PanicType.SILENT_FIRE -> R.string.panic_button_fire_panic_sent_for_system_partition

                PanicType.MEDICAL -> R.string.panic_button_auxiliary_panic_sent_for_system_partition
                PanicType.SILENT_MEDICAL -> R.string.panic_button_auxiliary_panic_sent_for_system_partition
                else -> R.string.panic_button_silent_panic_sent_for_system_partition
            }
        )
    }

    /**
     * Get panic sent message based on panic type
     */
    fun getPanicSentMessage(panicTypeEnum: PanicType): String {
        // Sent-state counterpart of the plain system sending message; the else branch catches
        // every type not listed.
        return context.getString(
            when (panicTypeEnum) {
                PanicType.POLICE -> R.string.panic_button_police_panic_sent_for_system
                PanicType.FIRE, PanicType.SILENT_FIRE -> R.string.panic_button_fire_panic_sent_for_system

                PanicType.MEDICAL -> R.string.panic_button_auxiliary_panic_sent_for_system
                PanicType.SILENT_MEDICAL -> R.string.panic_button_auxiliary_panic_sent_for_system
                else -> R.string.panic_button_silent_panic_sent_for_system
            }
        )
    }
}
