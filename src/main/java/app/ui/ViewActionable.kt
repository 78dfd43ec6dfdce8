package app.ui

import android.view.View

/** A control that can't be acted on is shown disabled. */
fun View.setActionable(actionable: Boolean) {
    isEnabled = actionable
}
