package snackbar

import com.lorvirio.alarmmobile.android.activity.BaseActivity

/**
 * Shows [message] in the activity's queued snack bar.
 */
fun showMessage(activity: BaseActivity, message: String) = activity.showSnackbar(message)
