/*
 * Extension functions turn an application status into plain strings: one groups each status into a
 * hardware category, one names the action the user should take, and one tests for the NFC
 * statuses. The functions share no state and can be called in any order.
 */
package hardware

/**
 * Maps ApplicationStatus to category string.
 */
fun ApplicationStatus.toCategory(): String {
    // With no else branch, this when must list every status, so a new status fails to compile
    // until it is placed in a category.
    return when (this) {
        ApplicationStatus.APPLICATION_ACTIVE_USING_NFC,
        ApplicationStatus.ACTION_REQUIRED_NFC_DISABLED -> "nfc"

        // Location statuses also fall under "bluetooth" here.
        ApplicationStatus.APPLICATION_ACTIVE_USING_BT,
        ApplicationStatus.ACTION_REQUIRED_BT_DISABLED,
        ApplicationStatus.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED,
        ApplicationStatus.ACTION_REQUIRED_LOCATION_DISABLED,
        ApplicationStatus.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED -> "bluetooth"

        ApplicationStatus.APPLICATION_NOT_SUPPORTED -> "not_supported"

        ApplicationStatus.APPLICATION_STARTED,
        ApplicationStatus.CREDENTIALS_NOT_FOUND -> "unavailable"
    }
}

/**
 * Maps ApplicationStatus to suggested action name string.
 */
fun ApplicationStatus.toActionName(): String {
    // The else branch catches every status with no required action, so APPLICATION_ACTIVE_USING_BT
    // returns "none", as will any status added later.
    return when (this) {
        ApplicationStatus.ACTION_REQUIRED_NFC_DISABLED -> "enable_nfc"
        ApplicationStatus.ACTION_REQUIRED_BT_DISABLED -> "enable_bluetooth"
        ApplicationStatus.ACTION_REQUIRED_BLUETOOTH_PERMISSION_NOT_GRANTED -> "enable_bluetooth_permission"
        ApplicationStatus.ACTION_REQUIRED_LOCATION_DISABLED -> "enable_location"
        ApplicationStatus.ACTION_REQUIRED_LOCATION_PERMISSION_NOT_GRANTED -> "grant_location"
        else -> "none"
    }
}

/**
 * Helper function to check if status is NFC-related.
 */
fun ApplicationStatus.isNfcRelated(): Boolean {
    // Matches exactly the two statuses that toCategory maps to "nfc".
    return this == ApplicationStatus.APPLICATION_ACTIVE_USING_NFC ||
           this == ApplicationStatus.ACTION_REQUIRED_NFC_DISABLED
}
