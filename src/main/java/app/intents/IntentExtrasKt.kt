/*
 * Extension functions that copy fixed groups of extras from latestIntent onto the receiver Intent.
 * Each getter supplies a default when a key is missing, so numeric and boolean keys are always
 * present on the receiver afterwards, while missing strings are put as null. The two check-in
 * functions and copyCorrelatedIds also change latestIntent after reading it, so they must run
 * before anything else rereads that intent.
 */
package app.intents

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

/**
 * A device ID missing from latestIntent arrives on the receiver as -1.
 */
fun Intent.copyDeviceAndCallGuid(latestIntent: Intent) {
    putExtra("EXTRA_DEVICE_ID", latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1))
    putExtra("EXTRA_CALL_GUID", latestIntent.getStringExtra("EXTRA_CALL_GUID"))
}

fun Intent.copyDeviceId(latestIntent: Intent) {
    putExtra("EXTRA_DEVICE_ID", latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1))
}

fun Intent.copyEventExtras(latestIntent: Intent) {
    putExtra("EXTRA_EVENT_ID", latestIntent.getLongExtra("EXTRA_EVENT_ID", -1L))
    putExtra("EXTRA_EVENT_TYPE_ID", latestIntent.getIntExtra("EXTRA_EVENT_TYPE_ID", -1))
    putExtra("ACTION_ID", latestIntent.getIntExtra("ACTION_ID", -1))
    putExtra("EXTRA_JSON_PAYLOAD", latestIntent.getStringExtra("EXTRA_JSON_PAYLOAD"))
}

fun Intent.copyTargetCustomerTimestamp(latestIntent: Intent) {
    // A missing customer ID defaults to 0 here, not -1 as the other ID copies in this file do.
    putExtra("EXTRA_TARGET_CUSTOMER_ID", latestIntent.getIntExtra("EXTRA_TARGET_CUSTOMER_ID", 0))
    putExtra("EXTRA_TIMESTAMP", latestIntent.getLongExtra("EXTRA_TIMESTAMP", -1L))
}

fun Intent.copySensorDate(latestIntent: Intent) {
    putExtra("EXTRA_SENSOR_NAME", latestIntent.getStringExtra("EXTRA_SENSOR_NAME"))
    putExtra("EXTRA_DATE", latestIntent.getStringExtra("EXTRA_DATE"))
    // The timestamp defaults to 0L here, whereas copyTargetCustomerTimestamp uses -1L for the same
    // key.
    putExtra("EXTRA_TIMESTAMP", latestIntent.getLongExtra("EXTRA_TIMESTAMP", 0L))
}

fun Intent.copyGridViewExtras(latestIntent: Intent) {
    putExtra("EXTRA_DEVICE_ID", latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1))
    putExtra("EXTRA_GRID_VIEW", latestIntent.getBooleanExtra("EXTRA_GRID_VIEW", false))
    putExtra("EXTRA_CALL_GUID", latestIntent.getStringExtra("EXTRA_CALL_GUID"))
}

fun Intent.cancelNotificationAndCopyPayload(latestIntent: Intent, context: Context) {
    (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    putExtra("EXTRA_JSON_PAYLOAD", latestIntent.getStringExtra("EXTRA_JSON_PAYLOAD"))
}

fun Intent.copyFeatureNavigate(latestIntent: Intent) {
    putExtra("EXTRA_FEATURE_NAVIGATE", latestIntent.getStringExtra("EXTRA_FEATURE_NAVIGATE"))
    putExtra("target", latestIntent.getStringExtra("target"))
    putExtra("login", latestIntent.getStringExtra("login"))
    putExtra("ONBOARDING_LAUNCHED_EXTRA", latestIntent.getBooleanExtra("ONBOARDING_LAUNCHED_EXTRA", false))
}

fun Intent.copyCheckInExtrasAndClear(latestIntent: Intent) {
    putExtra("CHECK_IN_ID", latestIntent.getIntExtra("CHECK_IN_ID", -1))
    putExtra("CHECK_IN_SCHED_TIME", latestIntent.getStringExtra("CHECK_IN_SCHED_TIME"))
    putExtra("CHECK_IN_RESPONSE_DUE_BY", latestIntent.getStringExtra("CHECK_IN_RESPONSE_DUE_BY"))
    putExtra("CHECK_IN_SNOOZE_DURATION", latestIntent.getIntExtra("CHECK_IN_SNOOZE_DURATION", 0))
    // The reset must come after the copy. latestIntent's check-in values are overwritten with
    // defaults, so a later copy from it yields ID -1 and snooze 0 rather than the same check-in.
    // The two strings are set to empty strings instead of being removed.
    latestIntent.putExtra("CHECK_IN_ID", -1)
    latestIntent.putExtra("CHECK_IN_SCHED_TIME", "")
    latestIntent.putExtra("CHECK_IN_RESPONSE_DUE_BY", "")
    latestIntent.putExtra("CHECK_IN_SNOOZE_DURATION", 0)
}

fun Intent.copyCheckInIdAndClear(latestIntent: Intent) {
    putExtra("CHECK_IN_ID", latestIntent.getIntExtra("CHECK_IN_ID", -1))
    latestIntent.putExtra("CHECK_IN_ID", -1)
}

fun Intent.copyTroubleCondition(latestIntent: Intent) {
    putExtra("EXTRA_DEVICE_ID", latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1))
    putExtra("EXTRA_TROUBLE_CONDITION_TYPE", latestIntent.getIntExtra("EXTRA_TROUBLE_CONDITION_TYPE", -1))
}

fun Intent.copyCorrelatedIds(latestIntent: Intent) {
    putExtra("EXTRA_DEVICE_ID", latestIntent.getIntExtra("EXTRA_DEVICE_ID", -1))
    putExtra("EXTRA_CORRELATED_ID", latestIntent.getLongExtra("EXTRA_CORRELATED_ID", -1L))
    putExtra("EXTRA_VIMD_INTERCOM_CALL_ID", latestIntent.getLongExtra("EXTRA_VIMD_INTERCOM_CALL_ID", -1L))
    // Only the intercom call ID is removed from latestIntent; the device and correlated IDs stay
    // for later readers. A second call would copy -1 for the removed key.
    latestIntent.removeExtra("EXTRA_VIMD_INTERCOM_CALL_ID")
}

fun Intent.copyActionPayload(latestIntent: Intent) {
    putExtra("ACTION_ID", latestIntent.getIntExtra("ACTION_ID", -1))
    putExtra("EXTRA_JSON_PAYLOAD", latestIntent.getStringExtra("EXTRA_JSON_PAYLOAD"))
}
