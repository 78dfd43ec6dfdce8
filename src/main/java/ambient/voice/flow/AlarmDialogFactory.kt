/*
 * Builds the three AlarmDialogFragmentNew dialogs the voice flow needs: a full-screen notification
 * prompt, a microphone permission prompt and a confirmation for removing a call participant. Each
 * method passes the caller's DialogListener and its own integer to the builder. It then formats
 * the message text through the given Context, sets the button labels, passes false to
 * setCancelable and builds the dialog.
 */
package ambient.voice.flow

import android.content.Context
import android.os.Bundle
import app.resources2.StringResources
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import commonresources.CommonStringResources
import app.dialog.DialogListener

internal object AlarmDialogFactory {

    /**
     * The app name is fetched first and substituted as the format argument of the description
     * string. Here the negative button uses the shared cancel label and the positive button reads
     * open settings.
     */
    fun createFullScreenNotificationDialog(
        dialogListener: DialogListener,
        context: Context
    ): AlarmDialogFragmentNew = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
        dialogListener,
        34,
    ).setMessageString(
        context.getString(
            StringResources.voice_full_screen_notification_issue_description,
            context.getString(StringResources.app_name)
        )
    ).setNegativeButtonResourceId(
        CommonStringResources.generic_dialog_cancel
    ).setPositiveButtonResourceId(
        StringResources.open_settings
    ).setCancelable(false).build()

    fun createMicrophonePermissionDialog(
        dialogListener: DialogListener,
        context: Context
    ): AlarmDialogFragmentNew = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
        dialogListener,
        31
    ).setMessageString(
        context.getString(
            StringResources.request_manual_microphone_permission,
            context.getString(StringResources.app_name)
        )
    ).setPositiveButtonResourceId(
        StringResources.open_settings
    ).setNegativeButtonResourceId(
        StringResources.close
    ).setCancelable(false).build()

    /**
     * participantName only feeds the visible message text, while participantId is never displayed
     * and travels only in the arguments Bundle.
     */
    fun createRemoveParticipantDialog(
        dialogListener: DialogListener,
        context: Context,
        participantId: String,
        participantName: String,
    ): AlarmDialogFragmentNew = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
        dialogListener,
        32
    ).setMessageString(
        context.getString(
            StringResources.ambient_voice_remove_call_participant_dialog_message,
            participantName
        )
    )
        .setNegativeButtonResourceId(
            StringResources.ambient_cancel
        )
        .setPositiveButtonResourceId(
            StringResources.ambient_remove
        )
        .setTitleResourceId(
            StringResources.ambient_remove
        )
        .setCancelable(false).setArguments(
            Bundle().apply {
                // Any code reading the participant back from the dialog arguments must use this
                // exact key string.
                putString("CALL_PARTICIPANT_ID", participantId)
            }
        ).build()
}
