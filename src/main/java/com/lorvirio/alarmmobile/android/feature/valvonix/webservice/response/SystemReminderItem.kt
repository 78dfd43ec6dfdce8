/*
 * Holds one system reminder card received from the web service: its ids, the texts for its normal,
 * confirmation and dismissal states, its status and permission level, and flags that decide which
 * buttons show. Every property is a mutable var with a default, so an instance can be built empty
 * and filled in field by field. Equality, hashing and toString cover all the fields declared here,
 * and the inherited name property returns the reminder description.
 */
package com.lorvirio.alarmmobile.android.feature.valvonix.webservice.response

import permissions6.AccessLevel as PermissionValueEnum
import com.lorvirio.alarmmobile.android.feature.valvonix.businessobject.SystemReminderCardStatusEnum
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem

/**
 * Because every constructor parameter has a default, Kotlin on the JVM also generates a
 * no-argument constructor. By default the button flags are true, while hasPendingCommand and
 * shouldShowDismissalModal are false.
 */
class SystemReminderItem(
    var hasPendingCommand: Boolean = false,

    var reminderId: Long = 0L,

    var reminderDescription: String = "",

    var reminderType: Int = 0,

    var headerText: String = "",

    var bodyText: String = "",

    var confirmationHeaderText: String = "",

    var confirmationBodyText: String = "",

    var confirmationButtonText: String = "",

    var buttonText: String = "",

    var cardStatus: SystemReminderCardStatusEnum = SystemReminderCardStatusEnum.UNKNOWN,

    var permissionValue: PermissionValueEnum = PermissionValueEnum.NONE,

    var shouldShowDissmissButton: Boolean = true,

    var shouldShowDismissalModal: Boolean = false,

    var shouldShowTransitionButton: Boolean = true,

    var shouldShowContactSupportButtonOnFail: Boolean = true,

    var shouldEnableTransitionButton: Boolean = true,

    var dismissalHeaderText: String = "",

    var dismissalBodyText: String = "",

    var dismissalButtonText: String = "",

    var imageUrl: String = ""

) : UberPollItem() {



    // region Equals & HashCode


    // Compares all properties declared in this class
    override fun equals(other: Any?): Boolean {
        // Identity shortcut, so an item compared with itself skips the field-by-field checks.
        if (this === other) return true
        // The class is final, so this matches only SystemReminderItem instances; a null other also
        // returns false here.
        if (other !is SystemReminderItem) return false

        // The && chain stops at the first field that differs, so later comparisons run only when
        // the earlier ones match.
        return hasPendingCommand == other.hasPendingCommand &&
                reminderId == other.reminderId &&
                reminderDescription == other.reminderDescription &&
                reminderType == other.reminderType &&
                headerText == other.headerText &&
                bodyText == other.bodyText &&
                confirmationHeaderText == other.confirmationHeaderText &&
                confirmationBodyText == other.confirmationBodyText &&
                confirmationButtonText == other.confirmationButtonText &&
                buttonText == other.buttonText &&
                cardStatus == other.cardStatus &&
                permissionValue == other.permissionValue &&
                shouldShowDissmissButton == other.shouldShowDissmissButton &&
                shouldShowDismissalModal == other.shouldShowDismissalModal &&
                shouldShowTransitionButton == other.shouldShowTransitionButton &&
                shouldShowContactSupportButtonOnFail == other.shouldShowContactSupportButtonOnFail &&
                shouldEnableTransitionButton == other.shouldEnableTransitionButton &&
                dismissalHeaderText == other.dismissalHeaderText &&
                dismissalBodyText == other.dismissalBodyText &&
                dismissalButtonText == other.dismissalButtonText &&
                imageUrl == other.imageUrl
    }

    // Consistent with equals; booleans hash as 1 or 0
    override fun hashCode(): Int {
        // The seed comes from hasPendingCommand, and each later field multiplies the running value
        // by 31 before adding its own hash. For example, true gives 1, and with reminderId 5 the
        // next step gives 31*1+5 = 36.
        var result = if (hasPendingCommand) 1 else 0
        // Long.hashCode folds the high 32 bits into the low 32, so small ids hash to their own
        // value. Overflow in the multiply simply wraps.
        result = 31 * result + reminderId.hashCode()
        result = 31 * result + reminderDescription.hashCode()
        result = 31 * result + reminderType.hashCode()
        result = 31 * result + headerText.hashCode()
        result = 31 * result + bodyText.hashCode()
        result = 31 * result + confirmationHeaderText.hashCode()
        result = 31 * result + confirmationBodyText.hashCode()
        result = 31 * result + confirmationButtonText.hashCode()
        result = 31 * result + buttonText.hashCode()
        // Enum hashCode is identity-based and can differ between process runs, so this hash suits
        // in-memory collections only.
        result = 31 * result + cardStatus.hashCode()
        result = 31 * result + permissionValue.hashCode()
        // These terms are order-dependent. Swapping two flag lines changes the resulting hash even
        // though equals stays the same.
        result = 31 * result + (if (shouldShowDissmissButton) 1 else 0)
        result = 31 * result + (if (shouldShowDismissalModal) 1 else 0)
        result = 31 * result + (if (shouldShowTransitionButton) 1 else 0)
        result = 31 * result + (if (shouldShowContactSupportButtonOnFail) 1 else 0)
        result = 31 * result + (if (shouldEnableTransitionButton) 1 else 0)
        result = 31 * result + dismissalHeaderText.hashCode()
        result = 31 * result + dismissalBodyText.hashCode()
        result = 31 * result + dismissalButtonText.hashCode()

        // imageUrl is folded in last and matches the final comparison in equals.
        result = 31 * result + imageUrl.hashCode()

        return result
    }

    override fun toString(): String {
        // Strings are interpolated without quotes, so an empty field prints as, for example,
        // "headerText=,". The name property is not listed.
        return "SystemReminderItem(hasPendingCommand=$hasPendingCommand, reminderId=$reminderId, reminderDescription=$reminderDescription, reminderType=$reminderType, headerText=$headerText, bodyText=$bodyText, confirmationHeaderText=$confirmationHeaderText, confirmationBodyText=$confirmationBodyText, confirmationButtonText=$confirmationButtonText, buttonText=$buttonText, cardStatus=$cardStatus, permissionValue=$permissionValue, shouldShowDissmissButton=$shouldShowDissmissButton, shouldShowDismissalModal=$shouldShowDismissalModal, shouldShowTransitionButton=$shouldShowTransitionButton, shouldShowContactSupportButtonOnFail=$shouldShowContactSupportButtonOnFail, shouldEnableTransitionButton=$shouldEnableTransitionButton, dismissalHeaderText=$dismissalHeaderText, dismissalBodyText=$dismissalBodyText, dismissalButtonText=$dismissalButtonText, imageUrl=$imageUrl)"
    }
    // end region

    override val name: String
        get() = reminderDescription

    /**
     * Declared with no members; it gives SystemReminderItem.Companion as a target for extension
     * functions.
     */
    companion object
}
