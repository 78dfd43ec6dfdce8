/*
 * Holds the text, display flags, permission level and status for one system reminder card, with
 * every field defaulted so an instance can be built with no arguments.
 */
package reminder.model

import app.device2.IdentifiedEntity
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderCardStatusEnum as CardStatus
import permissions6.AccessLevel

/**
 * Hands id and customerId to IdentifiedEntity; as a data class, its equals, hashCode and copy
 * cover every constructor field, including the private permissionValue.
 */
data class SystemReminderItem(
    override val id: Int = -1,
    override val customerId: Int = -1,
    override val name: String = "",
    val hasPendingCommand: Boolean = false,
    val reminderId: Long = 0,
    val reminderType: Int = 0,
    val headerText: String = "",
    val bodyText: String = "",
    val confirmationHeaderText: String = "",
    val confirmationBodyText: String = "",
    val confirmationButtonText: String = "",
    val buttonText: String = "",
    val cardStatus: CardStatus = CardStatus.UNKNOWN,
    private val permissionValue: AccessLevel = AccessLevel.NONE,
    val shouldShowDissmissButton: Boolean = true,
    val shouldShowDismissalModal: Boolean = false,
    val shouldShowTransitionButton: Boolean = true,
    val shouldShowContactSupportButtonOnFail: Boolean = true,
    val shouldEnableTransitionButton: Boolean = true,
    val dismissalHeaderText: String = "",
    val dismissalBodyText: String = "",
    val dismissalButtonText: String = "",
    val imageUrl: String = "",
) : IdentifiedEntity(id, customerId) {

    /**
     * This empty companion object lets extension functions be declared on
     * SystemReminderItem.Companion.
     */
    companion object

}
