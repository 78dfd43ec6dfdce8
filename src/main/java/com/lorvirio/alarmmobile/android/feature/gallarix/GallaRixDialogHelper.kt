package com.lorvirio.alarmmobile.android.feature.gallarix

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.debug.DebugFeatureFlags
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import app.dialog.DialogListener

/**
 * Responsible for building the Post Alarm Analytics dialog
 */
class GallaRixDialogHelper {
    /**
     * Called to determine whether the post alarm analytics dialog should be shown.
     */
    fun shouldShowGallaRixDialog() = DebugFeatureFlags.isGallaRixEnabled

    /**
     * Called to build post alarm analytics dialog.
     *
     * @param dialogListener, the listener to be notified of dialog responses.
     */
    fun buildDialog(dialogListener: DialogListener): AlarmDialogFragmentNew {
        // Three buttons: yes, no, and a neutral don't-ask-again option. stackButtons(true) lays
        // them out stacked rather than side by side.
        return AlarmDialogFragmentNew
            .AlarmDialogFragmentBuilder(dialogListener, 4)
            .title(R.string.post_alarm_analytics_help_us_improve)
            .message(R.string.post_alarm_analytics_alarm_event_survey_description)
            .positiveButton(R.string.yes)
            .negativeButton(R.string.no)
            .neutralButton(R.string.post_alarm_analytics_dont_ask_me_again)
            .setStack(true)
            .build()
    }

    /**
     * Called to handle a dialog result.
     *
     * @param resultCode, the resultCode from the dialog.
     */
    fun handleResult(requestCode: Int, host: GallaRixDialogHelperHost, resultCode: Int) {
        // NO - OP
    }

    /**
     * The empty companion object lets companion extension functions be declared on
     * GallaRixDialogHelper.Companion.
     */
    companion object
}
