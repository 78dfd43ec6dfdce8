/*
 * Builds the app's dialogs from one object that holds no state. Most methods configure an
 * AlarmDialogFragmentNew.AlarmDialogFragmentBuilder and then call build(). The builder is given a
 * listener or listener tag, a request code, string resources or ready-made text, button labels,
 * cancelability and, for some dialogs, an arguments Bundle. Other methods hand their parameters
 * straight to a dedicated dialog class's factory, and createDialog returns a plain platform
 * AlertDialog rather than a fragment. Some methods assemble their message first, by joining bullet
 * lines, formatting resource strings or adding size and bold spans, and some choose title, message
 * and button resources from a flag or enum. The private buildConfirmationBuilder is the one shared
 * step: createConfirmationDialog and createTitledGenericDialog use it directly, and the methods
 * that route through them use it too.
 */
package dialogs

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.fragment.app.DialogFragment
import com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject.dropdownsetting.DropdownSettingDialogInfo
import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.dialog.DropdownSettingDialog
import com.lorvirio.alarmmobile.android.feature.dallelio.businessobject.DalleLioCameraItem
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.dialog.DalleLioFilterDialog
import com.lorvirio.alarmmobile.android.feature.dallelio.ui.dialog.DalleLioPeekInDialog
import com.lorvirio.alarmmobile.android.feature.security.webservice.response.GetSecuritySystemListResponse
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs.DonationClipsWelcomeDialog
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs.SubmitDonationClipsDialog
import com.lorvirio.alarmmobile.android.feature.video.zalnoza.dialogs.ThankYouOverlayDialog
import com.lorvirio.alarmmobile.android.fragment.dialog.ArmingStateItemPollDialog
import com.lorvirio.alarmmobile.android.fragment.dialog.CustomImageDialog
import com.lorvirio.alarmmobile.android.fragment.dialog.DoorbellAssociatedItemDialog
import com.lorvirio.alarmmobile.android.fragment.dialog.InstructionDialog
import com.lorvirio.alarmmobile.android.fragment.dialog.SingleChoiceItemDialog
import com.lorvirio.alarmmobile.android.fragment.dialog.ThermostatScheduleChoiceItem
import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo
import com.lorvirio.alarmmobile.android.webservice.response.PanTiltPreset
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.presentation.fragment.dialog.DatePickerDialog
import com.lorvirio.alarmmobile.presentation.fragment.dialog.TimePickerDialog
import app.resources2.StringResources
import app.res.StringRes
import app.barcode3.Strings
import app.dialog.DialogListener
import app.geo.NordeVioFeature
import app.dallelio.DalleLioUtils
import location.NordeVioDialogInfo
import location.getExplanationResId
import app.permission5.PermissionRequestCode
import app.util4.Logger2 as Logger
import app.camera.presentation.SignalQuality
import app.imagedialog.CustomImageDialogModel
import events.history.DialogTarget
import branding.BrandingDelegate
import reminder.model.SystemReminderItem
import model.PlaceModel
import app.util2.BundleUtils
import app.util2.MultiplePartitionsArmingDialogParams
import pickers.DatePickerModel
import pickers.TimePickerModel
import java.util.Date
import dialog.DialogConfig

object DialogFactory {

    /**
     * A plain message dialog of the config's window, with its positive button and, where the config gives one, its
     * negative button; each runs the config's action.
     */
    @JvmStatic
    fun createDialog(config: DialogConfig): Dialog {
        // The context comes only from the config's view, so that view must already be attached to
        // a context when this is called.
        val builder = AlertDialog.Builder(config.view.context)
            .setMessage(config.messageText)
            .setPositiveButton(config.positiveButtonText) { _, _ -> config.positiveButtonAction() }
        // The negative button is added only when a negative label is given. Its action is invoked
        // through a safe call, so a label with no action gives a button whose click runs nothing.
        config.negativeButtonText?.let { text ->
            builder.setNegativeButton(text) { _, _ -> config.negativeButtonAction?.invoke() }
        }
        // create() builds the AlertDialog without showing it, so the caller still has to call
        // show().
        return builder.create()
    }

    /**
     * Builds the confirmation shown before location use is switched on or off. turnOn picks the
     * title, body and positive label. It is also written into the arguments under the caller's
     * turnOnExtra key, so the result handler can read back which direction was confirmed. The
     * dialog is built non-cancelable, with cancel as its negative button.
     */
    @JvmStatic
    fun createLocationToggleDialog(
        nordeVioDialogInfo: NordeVioDialogInfo,
        turnOn: Boolean,
        turnOnExtra: String,
        featureList: List<NordeVioFeature>?
    ): AlarmDialogFragmentNew {

        val builder: AlarmDialogFragmentNew.AlarmDialogFragmentBuilder

        // Each of these is assigned exactly once in each branch below, which is what lets Kotlin's
        // definite-assignment check keep them as val.
        val titleId: Int
        val message: String
        val positiveButtonId: Int

        val context = nordeVioDialogInfo.context

        if (turnOn) {
            titleId = StringResources.location_dialog_confirmation_message_turn_on_subject

            // A null or empty list picks the no-features body. Either body is formatted with the
            // same fixed literal as its one format argument.
            message = if (featureList.isNullOrEmpty()) {
                //No devices require location
                StringResources.location_dialog_confirmation_message_turn_on_body_no_features
            } else {
                //List of devices that require location
                StringResources.location_dialog_confirmation_message_turn_on_body
            }.let { context.getString(it, "Example Home") }.run {
                // The body gets one trailing newline, then each feature adds a newline, a bullet
                // and its name. Two features A and B give "body\n\n• A\n• B", with a blank line
                // before the list; with no features only the trailing newline is added.
                val sb = StringBuilder()
                sb.append(this).append("\n")
                // The safe call covers a null list, and an empty list appends nothing, so both
                // reach toString() with just the body and its newline.
                featureList?.forEach {
                    val featureName = it.featureName
                    sb.append("\n").append("\u2022 ").append(featureName)
                }


                sb.toString()
            }
            positiveButtonId = StringResources.location_dialog_confirmation_button_positive_next
        } else {
            // Switching off ignores featureList entirely; the body is a plain resource string with
            // no format argument.
            titleId = StringResources.location_dialog_confirmation_message_turn_off_subject
            message =
                context.getString(StringResources.location_dialog_confirmation_message_turn_off_body)
            positiveButtonId =
                StringResources.location_dialog_confirmation_button_positive_turn_off
        }

        // Listener and request code come from the shared info object, so the result goes to
        // whatever listener and code the caller bundled there.
        builder = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            nordeVioDialogInfo.listener,
            nordeVioDialogInfo.requestCode
        )
            .setTitleResourceId(titleId)
            .setMessageString(message)
            .setPositiveButtonResourceId(positiveButtonId)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)

        // A fresh Bundle carries only this flag. The key is supplied by the caller, so the same
        // string must be used when the flag is read back.
        val args = Bundle()
        args.putBoolean(turnOnExtra, turnOn)

        return builder.setArguments(args)
            .setCancelable(false)
            .build()

    }


    /**
     * Explains why location or activity permissions are still needed. The text comes from
     * getExplanationResId, given the same four flags, and shouldPrompt also decides whether the
     * positive button offers a next step or sends the user to settings.
     */
    fun createLocationPermissionDialog(
        nordeVioDialogInfo: NordeVioDialogInfo,
        shouldPrompt: Boolean,
        backgroundLocationPermissionMissing: Boolean,
        preciseLocationPermissionMissing: Boolean,
        activityPermissionMissing: Boolean
    ): AlarmDialogFragmentNew {

        // getExplanationResId returns -1 when there is nothing to explain. That case is logged as
        // an error and gets an empty message, so getString is never called with -1.
        @Suppress("DEPRECATION") val explanation: String =
            when (val explanationId = getExplanationResId(
                shouldPrompt,
                backgroundLocationPermissionMissing,
                preciseLocationPermissionMissing,
                activityPermissionMissing
            )) {
                -1 -> {
                    val errorMessage =
                        "Wrong-permission dialog being shown when required permissions are granted"
                    Logger.logError(errorMessage)
                    ""
                }
                else -> {
                    val context = nordeVioDialogInfo.context
                    context.getString(explanationId)
                }
            }

        val builder =
            AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
                nordeVioDialogInfo.listener, nordeVioDialogInfo.requestCode
            )
                .setTitleResourceId(StringResources.location_dialog_location_access_required_title)

        // Only the positive label depends on shouldPrompt. Cancel is always the negative button,
        // and the builder is always told the dialog is not cancelable.
        if (shouldPrompt) {
            builder.setPositiveButtonResourceId(StringResources.location_dialog_next)
        } else {
            builder.setPositiveButtonResourceId(StringRes.permission_go_to_settings)
        }

        return builder.setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setMessageString(explanation)
            .setCancelable(false)
            .build()
    }

    /**
     * A message-only confirmation with settings and close labels. It is createConfirmationDialog
     * with those two labels fixed, so it has no title.
     */
    @JvmStatic
    fun createGoToSettingsDialog(
        listener: DialogListener,
        requestCode: Int,
        messageResId: Int
    ): AlarmDialogFragmentNew {

        return createConfirmationDialog(
            listener,
            requestCode,
            messageResId,
            StringRes.permission_go_to_settings,
            StringResources.close
        )

    }


    /**
     * Passes straight through to DalleLioFilterDialog.newInstance; nothing is added or checked
     * here.
     */
    @JvmStatic
    fun createDalleLioFilterDialog(
        timeFrameType: Int, listenerTag: String?,
        requestCode: Int
    ): AlarmDialogFragmentNew =
        DalleLioFilterDialog.newInstance(
            timeFrameType, listenerTag, requestCode
        )


    /**
     * Builds the peek-in title, optionally with a smaller second line giving the remaining upload
     * count. It then passes the title and the visible cameras to DalleLioPeekInDialog under a
     * fixed request code.
     */
    @JvmStatic
    fun createDalleLioPeekInDialog(
        listener: DialogListener,
        resources: Resources,
        dalleLioCameraItems: ArrayList<DalleLioCameraItem>,
        remainingUploads: Int
    ): AlarmDialogFragmentNew {

        var title =
            resources.getString(StringResources.card_image_sensor_peek_in_dialog_title)
        // The test is >= 0, so zero remaining still adds a count line and only a negative value
        // leaves the title as one line.
        if (remainingUploads >= 0) {
            val numRemainingString =
                resources.getString(StringResources.peek_in_uploads_remaining_format, remainingUploads)

            title += "\n$numRemainingString"
        }
        val spannableTitle: SpannableString = SpannableString(title)
        // The span starts one past the first newline and runs to the end, so only the count line
        // shrinks, to 0.7 of the title size. For a 7-character title and a 9-character count line,
        // the text is 17 long, the newline sits at index 7, and the span covers 8 to 17. If the
        // title resource held a newline itself, the span would start after that one.
        if (remainingUploads >= 0) {
            spannableTitle.setSpan(
                RelativeSizeSpan(0.7f),
                title.indexOf("\n") + 1,  // +1 is put here to not include the "\n"
                title.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The dialog receives the result of DalleLioUtils.filterVisibleCameras, not the list
        // passed in.
        return DalleLioPeekInDialog.newInstance(
            listener, 11006,
            DalleLioUtils.filterVisibleCameras(dalleLioCameraItems), spannableTitle
        )
    }


    /**
     * Title and message come from the recovery info. The same object is stored in the arguments as
     * a Parcelable under DOORBELL_RECOVERY_INFO, so the button handler can get it back from the
     * fragment. This dialog is cancelable and uses a fixed request code instead of one from the
     * caller.
     */
    @JvmStatic
    fun createDoorbellRecoveryDialog(
        listener: DialogListener,
        doorbellRecoveryInfo: DoorbellRecoveryInfo
    ): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 301)
            .setTitleText(doorbellRecoveryInfo.getMessageHeader())
            .setMessageString(doorbellRecoveryInfo.getInitialMessage())
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setPositiveButtonResourceId(StringRes.okay)
            .setArguments(
                BundleUtils.createParcelableBundle(
                    "DOORBELL_RECOVERY_INFO", doorbellRecoveryInfo
                )
            )
            .setCancelable(true)
            .build()
    }


    /**
     * Forwards to InstructionDialog.newInstance. The listener is a tag string here, and icnGravity
     * is passed on untouched.
     */
    fun createInstructionDialog(
        listenerTag: String?,
        requestCode: Int,
        instructionMessage: Int,
        icnGravity: Int
    ): DialogFragment =
        InstructionDialog.newInstance(listenerTag, requestCode, instructionMessage, icnGravity)


    /**
     * The title comes from a resource while the message is ready text. There is one OK button and
     * the builder is told not to allow cancel.
     */
    @JvmStatic
    fun createOkMessageDialog(
        listener: DialogListener,
        requestCode: Int,
        titleId: Int,
        message: String
    ): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(titleId)
            .setMessageString(message)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()
    }


    /**
     * A message-only warning with a dismiss button, no title and no negative button. No
     * cancelability is set, so the builder's default applies.
     */
    fun createInstallationsInvalidMacDialog(
        listener: DialogListener,
        requestCode: Int
    ): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(StringResources.camera_installations_invalid_mac_warning)
            .setPositiveButtonResourceId(StringRes.generic_dialog_dismiss)
            .build()
    }


    /**
     * The generic error title is placed over caller text, and cancelability is left at the
     * builder's default. createErrorDialog below takes a listener tag instead and sets cancelable
     * to false.
     */
    fun createErrorMessageDialog(
        listener: DialogListener,
        message: String,
        requestCode: Int
    ): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.generic_dialog_error_title)
            .setMessageString(message)
            .setPositiveButtonResourceId(StringRes.generic_dialog_dismiss)
            .build()
    }


    /**
     * Picks between two message formats by whether a dealer name exists. A blank or
     * whitespace-only dealerName uses the format with only the unit description. Any other name is
     * inserted as the second argument.
     */
    fun createLinkedSystemsSuspendedDialog(
        listener: DialogListener,
        resources: Resources, lockedUnitDescription: String
    ): AlarmDialogFragmentNew {
        // A new BrandingDelegate is created on each call, and only its dealerName is read.
        val dealerName: String = BrandingDelegate().dealerName

        val errorMessage = if (dealerName.isNotBlank()) {
            // Kotlin's String.format delegates to Java's, which uses the default locale for the
            // placeholders in the resource text.
            resources.getString(StringResources.linked_systems_account_suspended_error_with_dealer)
                .format(lockedUnitDescription, dealerName)
        } else {
            resources.getString(StringResources.linked_systems_account_suspended_error)
                .format(lockedUnitDescription)
        }

        // The request code is fixed, so the listener receives the same code whichever caller
        // opened this dialog.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            listener,
            14
        )
            .setMessageString(errorMessage)
            .setPositiveButtonResourceId(StringRes.okay)
            .build()
    }


    /**
     * Unpacks the params into ArmingStateItemPollDialog.newInstance. Listener and request code
     * come from genericDialogInfo. The items, their ids, negResId, stackButtons and extras come
     * from the params. The title, the two other button labels and a true flag are fixed here.
     */
    @JvmStatic
    fun createArmingStateDialog(dialogParams: MultiplePartitionsArmingDialogParams): DialogFragment {

        val genericDialogInfo = dialogParams.genericDialogInfo

        return ArmingStateItemPollDialog.newInstance(
            genericDialogInfo.listener, dialogParams.armingStateItems, dialogParams.armingStateItemIds,
            genericDialogInfo.requestCode, StringResources.arming_dialog_system_armed_title,
            StringResources.arming_dialog_proceed_without_disarming,
            StringRes.generic_dialog_cancel, dialogParams.negResId,
            StringResources.arming_dialog_disarm, true, dialogParams.stackButtons, dialogParams.extras
        )

    }

    /**
     * Maps each PermissionRequestCode to a titled dialog with its own message and a cancel button.
     * The positive label starts at a shared default, and only the UNLINK_GOOGLE_ACCOUNT and
     * CAMERA_PERMISSIONS branches replace it with the continue label.
     */
    fun createNestDialog(
        listener: DialogListener,
        dialogEnum: PermissionRequestCode
    ): AlarmDialogFragmentNew {

        // title and message are val, so each falling-through branch assigns both exactly once. The
        // SIGN_OUT branch returns first, which is why it may leave message unassigned.
        val title: Int
        val message: Int
        var positiveButtonResId: Int = StringResources.nest_go_to_google_home_app

        // The when is an expression over an enum with no else, so Kotlin requires a branch for
        // every PermissionRequestCode value. A new enum value stops this from compiling until it
        // gets a branch here.
        title = when(dialogEnum) {
            PermissionRequestCode.OTHER_LOGIN_ACCESS -> {
                message = StringResources.nest_other_login_access_message
                StringResources.nest_other_login_access
            }
            PermissionRequestCode.ADD_GOOGLE_DEVICE -> {
                message = StringResources.nest_add_google_device_message
                StringResources.nest_add_google_device
            }
            PermissionRequestCode.UNLINK_GOOGLE_ACCOUNT -> {
                message = StringResources.nest_unlink_google_account_message
                positiveButtonResId = StringResources.continue_text
                StringResources.nest_unlink_google_account
            }
            PermissionRequestCode.CAMERA_PERMISSIONS -> {
                message = StringResources.nest_google_camera_permissions_message
                positiveButtonResId = StringResources.continue_text
                StringResources.nest_google_camera_permissions
            }
            PermissionRequestCode.DEVICE_SETTINGS -> {
                message = StringResources.nest_google_device_settings_message
                StringResources.nest_google_device_settings
            }
            // SIGN_OUT skips the titled path and returns an untitled confirmation with its own
            // positive label. Its request code is the enum's own, the same value
            // dialogEnum.requestCode holds in this branch.
            PermissionRequestCode.SIGN_OUT ->
                return createConfirmationDialog(
                    listener, PermissionRequestCode.SIGN_OUT.requestCode,
                    StringResources.nest_sign_out_dialog_message,
                    StringResources.nest_sign_out, StringRes.generic_dialog_cancel
                )
        }

        // Each remaining case reports the enum's requestCode to the listener, so one listener can
        // tell the cases apart by code.
        return createTitledGenericDialog(
            DialogTarget(listener, dialogEnum.requestCode),
            title, message, positiveButtonResId, StringRes.generic_dialog_cancel
        )

    }


    /**
     * A message-only notice with an OK button. It has no title, and cancelability is left at the
     * builder's default.
     */
    @JvmStatic
    fun createNoCameraDialog(listener: DialogListener, requestCode: Int): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(Strings.no_available_camera)
            .setPositiveButtonResourceId(StringRes.okay)
            .build()

    }

    /**
     * Forwards to the untitled date picker, with a fixed 0 and true placed among the request code,
     * max date and selected date. The extras are passed on unchanged.
     */
    @JvmStatic
    fun createDatePickerDialog(
        selectedDate: Date, maxDate: Long, tag: String?,
        requestCode: Int, extraArgs: Bundle
    ): DialogFragment {

        return DatePickerDialog.newInstanceWithoutTitle(
            tag, requestCode, 0, maxDate, selectedDate, true,
            extraArgs
        )

    }

    /**
     * Sets the title and message as text, with a single OK button, and the builder is told not to
     * allow cancel. createInfoDialog and createNoticeDialog below set the same fields the same
     * way.
     */
    @JvmStatic
    fun createTitledMessageDialog(
        listener: DialogListener,
        requestCode: Int,
        title: String?,
        message: String?
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(title)
            .setMessageString(message)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()

    }

    /**
     * The request code is always 0 here, whatever the caller. The dialog reuses the
     * replace-payment title with the one-payment message and is cancelable.
     */
    @JvmStatic
    fun createOnePaymentOnlyDialog(listener: DialogListener): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 0)
            .setTitleResourceId(StringResources.billing_replace_payment_dialog_title)
            .setMessageResourceId(StringResources.billing_one_payment_only_dialog_msg)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(true)
            .build()

    }

    @JvmStatic
    fun createOverrideDndDialog(listener: DialogListener, requestCode: Int): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.override_dnd_dialog_title)
            .setMessageResourceId(StringResources.override_dnd_dialog_message)
            .setPositiveButtonResourceId(StringRes.permission_go_to_settings)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .build()

    }

    /**
     * No buttons are set and the dialog is non-cancelable with progress enabled, so closing it is
     * left to the code that showed it. Request code is fixed at 0.
     */
    @JvmStatic
    fun createPdfDownloadDialog(listener: DialogListener): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 0)
            .setMessageResourceId(StringResources.billing_pdf_download_dialog_message)
            .setProgressDialog(true)
            .setCancelable(false)
            .build()

    }

    /**
     * Shows caller text with confirm and cancel labels. extraArgs become the fragment arguments,
     * so the button handler can read back what the caller attached.
     */
    @JvmStatic
    fun createPeekInConfirmDialog(
        listener: DialogListener, message: String, extraArgs: Bundle,
        requestCode: Int
    ): AlarmDialogFragmentNew =
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageString(message)
            .setPositiveButtonResourceId(StringResources.peek_in_dialog_confirmation_button_positive)
            .setNegativeButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
            .setCancelable(true)
            .setArguments(extraArgs)
            .build()


    /**
     * Only RECORD_AUDIO is handled: the message is formatted with the app's name, and the buttons
     * open settings or close. Any other permission string throws IllegalArgumentException, so
     * callers must pass exactly that manifest constant.
     */
    @JvmStatic
    fun createMicrophonePermissionDialog(
        context: Context, dialogListener: DialogListener,
        requestCode: Int, permission: String
    ): AlarmDialogFragmentNew =
        when (permission) {
            Manifest.permission.RECORD_AUDIO -> {
                val appName: String =
                    context.getString(StringResources.app_name)

                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
                    .setMessageString(
                        context.getString(
                            StringResources.request_manual_microphone_permission,
                            appName
                        )
                    )
                    .setPositiveButtonResourceId(StringResources.open_settings)
                    .setNegativeButtonResourceId(StringResources.close)
                    .setCancelable(false)
                    .build()
            }
            else -> {
                throw IllegalArgumentException("Unknown permission: $permission. Update this method with the new permission, or verify that the permission is correct.")
            }
        }

    /**
     * The message resource comes from the caller, while the title and the OK and close buttons are
     * fixed. The builder is told not to allow cancel.
     */
    fun createPreciseLocationDialog(
        dialogListener: DialogListener,
        requestCode: Int,
        messageId: Int
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
            .setTitleResourceId(StringResources.select_precise_location_dialog_title)
            .setMessageResourceId(messageId)
            .setPositiveButtonResourceId(StringRes.okay)
            .setNegativeButtonResourceId(StringResources.close)
            .setCancelable(false)
            .build()
    }

    fun createLocationAndActivityDialog(
        dialogListener: DialogListener,
        requestCode: Int,
        hasBackgroundLocationPermission: Boolean,
        hasPreciseLocationPermission: Boolean,
        hasActivityLocation: Boolean
    ): AlarmDialogFragmentNew {

        // The branches are tested in order and the first match wins, so the order sets priority:
        // all three missing, then background and precise, then precise alone, then activity, then
        // background alone. For example, background and activity missing with precise granted fail
        // the first three tests and get the activity text. The last branch is reached only when
        // background is the sole permission missing, and it reuses the background-and-precise
        // text.
        @Suppress("DEPRECATION") val dialogBody: Int = when {
            !hasBackgroundLocationPermission && !hasPreciseLocationPermission && !hasActivityLocation -> {

                // Need to allow location usage in background, using precise location, and activity recognition
                StringResources.location_and_activity_dialog_required_permissions_explanation_12_and_higher
            }
            !hasBackgroundLocationPermission && !hasPreciseLocationPermission -> {

                // Need permission to use location in the background and using precise location
                StringResources.location_dialog_required_permissions_explanation_12_and_higher
            }

            !hasPreciseLocationPermission -> {

                // Need permission to use precise location
                StringResources.precise_location_dialog_required_permissions_explanation_12_and_higher
            }

            !hasActivityLocation -> {

                // Need permission for activity recognition
                StringResources.location_dialog_required_activity_permission_explanation_in_settings
            }


            !hasBackgroundLocationPermission -> {

                // Need permission to use location in the background
                StringResources.location_dialog_required_permissions_explanation_12_and_higher
            }

            else -> {
                // When nothing is missing, the error is logged and the message uses the resource
                // named empty_string; the dialog is still built and returned.
                Logger.logError("Wrong-permission dialog being shown when required permissions are granted")
                StringRes.empty_string
            }
        }


        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
            .setTitleResourceId(StringResources.location_dialog_location_access_required_title)
            .setMessageResourceId(dialogBody)
            .setPositiveButtonResourceId(StringRes.permission_go_to_settings)
            .setNegativeButtonResourceId(StringResources.close)
            .setCancelable(false)
            .build()
    }


    /**
     * Forwards the preset list to SingleChoiceItemDialog.newInstance. Two -1 values and a true
     * flag are fixed here, and extras pass through unchanged.
     */
    fun createSingleChoicePresetDialog(
        listener: DialogListener, singleChoiceItems: ArrayList<PanTiltPreset>,
        requestCode: Int, extras: Bundle
    ): DialogFragment {
        return SingleChoiceItemDialog.newInstance(
            listener, singleChoiceItems,
            requestCode, -1, -1, true, extras
        )
    }


    /**
     * A buttonless, non-cancelable progress dialog with a message and request code 0, the same
     * shape as the PDF download dialog.
     */
    @JvmStatic
    fun createProcessingPaymentDialog(listener: DialogListener): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, 0)
            .setMessageResourceId(StringResources.billing_processing_payment_dialog_message)
            .setProgressDialog(true)
            .setCancelable(false)
            .build()
    }


    /**
     * Here the listener is a String? tag rather than a DialogListener; the builder is constructed
     * from either form in this object. The dialog shows a message with progress, no buttons, and
     * is non-cancelable.
     */
    @JvmStatic
    fun createPersistentMessageDialog(
        listener: String?, requestCode: Int,
        message: String
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageString(message)
            .setProgressDialog(true)
            .setCancelable(false)
            .build()

    }


    @JvmStatic
    fun createRadiusOutOfRangeDialog(
        nordeVioDialogInfo: NordeVioDialogInfo,
        isMetric: Boolean,
        minRadius: Double,
        maxRadius: Double
    ): AlarmDialogFragmentNew {

        // isMetric picks the kilometre or mile wording only. The bounds are inserted as given,
        // with no unit conversion here.
        val messageId: Int = if (isMetric) {
            StringResources.location_dialog_radius_out_of_permitted_range_kilometers
        } else {
            StringResources.location_dialog_radius_out_of_permitted_range_miles
        }

        // Both bounds are passed as Double format arguments, so the resource's placeholders must
        // accept floating-point values; an integer conversion such as %d would throw when
        // formatting.
        val message = nordeVioDialogInfo.context.getString(messageId, minRadius, maxRadius)
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            nordeVioDialogInfo.listener,
            nordeVioDialogInfo.requestCode
        )
            .setMessageString(message)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()
    }


    /**
     * A message-only reconnect error with an OK button and no title. Cancelability is left at the
     * builder's default.
     */
    @JvmStatic
    fun createReconnectErrorDialog(
        dialogListener: DialogListener, requestCode: Int
    ): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
            .setMessageResourceId(StringResources.generic_dialog_reconnect_error)
            .setPositiveButtonResourceId(StringRes.okay)
            .build()
    }


    /**
     * Declared to return DialogFragment although it builds AlarmDialogFragmentNew. extras become
     * the arguments, and cancelability is left at the builder's default.
     */
    @JvmStatic
    fun createLiveVideoRecordingDialog(
        listener: DialogListener, requestCode: Int,
        extras: Bundle
    ): DialogFragment {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.live_video_recording_dialog_title)
            .setMessageResourceId(StringResources.live_video_recording_dialog_message)
            .setPositiveButtonResourceId(StringRes.okay)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setArguments(extras)
            .build()
    }

    @JvmStatic
    fun createInfoDialog(
        listener: DialogListener,
        requestCode: Int, title: String?, message: String?
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(title)
            .setMessageString(message)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()

    }

    /**
     * Offers replace and cancel buttons with the caller's extras attached. The builder is told not
     * to allow cancel, so the user has to choose one of the buttons.
     */
    @JvmStatic
    fun createReplacePaymentDialog(
        listener: DialogListener, requestCode: Int,
        extras: Bundle
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.billing_replace_payment_dialog_title)
            .setMessageResourceId(StringResources.billing_replace_payment_dialog_msg)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setPositiveButtonResourceId(StringResources.replace)
            .setArguments(extras)
            .setCancelable(false)
            .build()


    }

    /**
     * Packs everything into DoorbellAssociatedItemDialog.Parameters, with two fixed flags, true
     * then false, placed between the items and the extras. The security system list response may
     * be null and is forwarded as it is.
     */
    @JvmStatic
    fun createDoorbellAssociatedItemDialog(
        itemType: Int,
        listener: DialogListener,
        items: List<Parcelable>,
        requestCode: Int,
        extras: Bundle,
        getSecuritySystemListResponse: GetSecuritySystemListResponse?
    ): DialogFragment = DoorbellAssociatedItemDialog.createDialog(
        DoorbellAssociatedItemDialog.Parameters(
            itemType, requestCode, listener, items, true, false, extras, getSecuritySystemListResponse
        )

    )


    /**
     * Uses a listener tag rather than a listener. It shows the generic error title over the
     * caller's text with OK, and cancel is turned off.
     */
    @JvmStatic
    fun createErrorDialog(
        listenerTag: String,
        requestCode: Int, errorMsg: String
    ): AlarmDialogFragmentNew {
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listenerTag, requestCode)
            .setTitleResourceId(StringResources.generic_dialog_error_title)
            .setMessageString(errorMsg)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()
    }

    /**
     * An untitled two-button dialog with caller-chosen labels. extraArgs may be null and goes
     * straight to setArguments. This one is cancelable, while createGenericDialogWithButtons
     * leaves cancelability at the default and requires a non-null Bundle.
     */
    @JvmStatic
    fun createGenericDialog(
        genericDialogInfo: DialogTarget,
        message: String,
        extraArgs: Bundle?,
        positiveButtonStringId: Int,
        negativeButtonStringId: Int
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(genericDialogInfo.listener, genericDialogInfo.requestCode)
            .setMessageString(message)
            .setPositiveButtonResourceId(positiveButtonStringId)
            .setNegativeButtonResourceId(negativeButtonStringId)
            .setCancelable(true)
            .setArguments(extraArgs)
            .build()

    }


    @JvmStatic
    fun createClipQualityFeedbackDialog(
        listenerTag: String?, requestCode: Int,
        numEvents: Int, clipQualityFeedbackEnum: SignalQuality,
        clipQualityComments: String
    ): AlarmDialogFragmentNew {

        // Forwards to SubmitDonationClipsDialog.newInstance, which takes a listener tag, the event
        // count, the quality value and the comments text.
        return SubmitDonationClipsDialog.newInstance(
            listenerTag, requestCode, numEvents, clipQualityFeedbackEnum, clipQualityComments
        )

    }

    @JvmStatic
    fun createWifiNetworkDialog(
        listener: DialogListener,
        requestCode: Int,
        context: Context,
        ssid: String,
        extras: Bundle
    ): AlarmDialogFragmentNew {
        val title = context.getString(StringResources.current_wifi_network)
        val beforeSSidString = context.getString(StringResources.current_wifi_network_connected_to_before_ssid)
        val afterSSidString = context.getString(StringResources.current_wifi_network_connected_to_after_ssid)
        // The message is three parts separated by blank lines: the text before the network name,
        // the SSID, then the text after it.
        val spannable = SpannableString("$beforeSSidString\n\n$ssid\n\n$afterSSidString")
        // Both spans cover exactly the SSID. They start after the first part and its two newlines,
        // and end before the last part and its two newlines. With a 10-character first part, SSID
        // "Home" and an 8-character last part, the text is 10+2+4+2+8 = 26 long, so the span runs
        // from 12 to 26-8-2 = 16, the four SSID characters.
        spannable.setSpan(
            RelativeSizeSpan(1.4f), beforeSSidString.length + 2,
            spannable.length - afterSSidString.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The bold span reuses the same range, so the SSID is both 1.4 times larger and bold while
        // the surrounding text keeps its normal style.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD), beforeSSidString.length + 2,
            spannable.length - afterSSidString.length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(title)
            .setMessageString(spannable)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setPositiveButtonResourceId(StringRes.okay)
            .setArguments(extras)
            .setCancelable(false)
            .build()
    }

    @JvmStatic
    fun createBillingTermsDialog(
        listener: DialogListener, requestCode: Int,
        terms: String?, extras: Bundle
    ): AlarmDialogFragmentNew {

        // The terms arrive as HTML. Html.fromHtml with FROM_HTML_MODE_LEGACY turns the markup into
        // styled text, which is copied into a SpannableString before it becomes the message. The
        // builder is told not to allow cancel, so the user must pick one of the two terms buttons.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.billing_terms_dialog_title)
            .setMessageString(SpannableString(Html.fromHtml(terms, Html.FROM_HTML_MODE_LEGACY)))
            .setNegativeButtonResourceId(StringResources.billing_terms_dialog_negative)
            .setPositiveButtonResourceId(StringResources.billing_terms_dialog_positive)
            .setArguments(extras)
            .setCancelable(false)
            .build()
    }

    @JvmStatic
    fun createThankYouOverlayDialog(): DialogFragment =
        ThankYouOverlayDialog.newInstance()

    fun createMigrationKeepDeviceDialog(
        dialogListener: DialogListener, requestCode: Int
    ): AlarmDialogFragmentNew {

        // Offers OK and cancel with fixed migration title and body. The builder is told not to
        // allow cancel.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(dialogListener, requestCode)
            .setTitleResourceId(StringResources.app_setting_migration_keep_device_dialog_title)
            .setMessageResourceId(StringResources.app_setting_migration_keep_device_dialog_body)
            .setPositiveButtonResourceId(StringRes.okay)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setCancelable(false)
            .build()

    }

    /**
     * Hands the whole model to CustomImageDialog.create; nothing is read from it here.
     */
    fun createCustomImageDialog(model: CustomImageDialogModel): AlarmDialogFragmentNew =
        CustomImageDialog.create(model)


    /**
     * Uses the item's own header, body and button texts, with remind-later as the negative button
     * and a neutral cancel. The builder is told to stack the three buttons.
     */
    fun createSystemReminderDialog(
        listener: DialogListener, requestCode: Int,
        systemReminderItem: SystemReminderItem
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(systemReminderItem.headerText)
            .setMessageString(systemReminderItem.bodyText)
            .setPositiveButtonText(systemReminderItem.buttonText)
            .setNegativeButtonResourceId(StringResources.generic_dialog_remind_me_later)
            .setNeutralButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
            .setStack(true)
            .build()
    }

    /**
     * Same layout as createSystemReminderDialog, but built from the item's confirmation texts.
     * createSystemReminderDefaultDialog below sets exactly the same fields from the same
     * properties.
     */
    fun createSystemReminderTitleDialog(
        listener: DialogListener, requestCode: Int,
        systemReminderItem: SystemReminderItem
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(systemReminderItem.confirmationHeaderText)
            .setMessageString(systemReminderItem.confirmationBodyText)
            .setPositiveButtonText(systemReminderItem.confirmationButtonText)
            .setNegativeButtonResourceId(StringResources.generic_dialog_remind_me_later)
            .setNeutralButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
            .setStack(true)
            .build()
    }

    /**
     * Takes its title from a resource and the message as text, with delete and cancel buttons. The
     * dialog is cancelable.
     */
    @JvmStatic
    fun createDeleteConfirmDialog(
        listener: DialogListener,
        titleRes: Int,
        message: String,
        requestCode: Int
    ): DialogFragment {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(titleRes)
            .setMessageString(message)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setPositiveButtonResourceId(StringResources.delete)
            .setCancelable(true)
            .build()

    }


    fun createSystemReminderDefaultDialog(
        listener: DialogListener, requestCode: Int,
        systemReminderItem: SystemReminderItem
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(systemReminderItem.confirmationHeaderText)
            .setMessageString(systemReminderItem.confirmationBodyText)
            .setPositiveButtonText(systemReminderItem.confirmationButtonText)
            .setNegativeButtonResourceId(StringResources.generic_dialog_remind_me_later)
            .setNeutralButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
            .setStack(true)
            .build()
    }

    /**
     * primaryFence picks which of the two confirmation texts is used, and that text is set as the
     * title; no separate message is set.
     */
    fun createDeletePlaceDialog(
        listener: DialogListener,
        primaryFence: Boolean, requestCode: Int
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(
                if (primaryFence) StringResources.delete_primary_place_confirmation_dialog_body else StringResources.delete_place_confirmation_dialog_body
            )
            .setPositiveButtonResourceId(StringResources.delete)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setCancelable(false)
            .build()
    }

    /**
     * A message-only notice with OK, declared as DialogFragment. The builder is told not to allow
     * cancel.
     */
    fun createDeviceNotSupportedDialog(
        listener: DialogListener,
        requestCode: Int
    ): DialogFragment =
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(StringResources.video_settings_device_overview_device_not_supported)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()


    fun createDonationWelcomeDialog(listenerTag: String?, requestCode: Int):
            AlarmDialogFragmentNew =
        DonationClipsWelcomeDialog.newInstance(listenerTag, requestCode)


    /**
     * Forwards to SingleChoiceItemDialog.newInstanceWithFlags with the schedule string resource, a
     * -1 and five true flags fixed here. extras may be null and is passed on as it is.
     */
    fun createThermostatScheduleDialog(
        listener: DialogListener, items: ArrayList<ThermostatScheduleChoiceItem>,
        requestCode: Int, extras: Bundle?
    ): DialogFragment =
        SingleChoiceItemDialog.newInstanceWithFlags(
            listener, items, requestCode,
            StringResources.schedule, -1, true, true,
            true, true, true, extras
        )

    fun createTestModeResultDialog(
        listener: DialogListener,
        requestCode: Int,
        forOn: Boolean
    ): AlarmDialogFragmentNew {

        val title: Int
        val message: Int

        // forOn picks the failure title and text for turning the mode on versus off. Both cases
        // share the retry and cancel buttons, and cancelability stays at the builder's default.
        if (forOn) {

            title = StringResources.cs_test_mode_on_fail_title
            message = StringResources.cs_test_mode_on_fail_text
        } else {

            title = StringResources.cs_test_mode_off_fail_title
            message = StringResources.cs_test_mode_off_fail_text
        }
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(title)
            .setMessageResourceId(message)
            .setPositiveButtonResourceId(StringResources.cs_test_mode_retry)
            .setNegativeButtonResourceId(StringResources.generic_dialog_cancel_button_negative)
            .build()
    }

    fun createEmptyMacDialog(
        listener: DialogListener,
        requestCode: Int
    ): AlarmDialogFragmentNew {
        // A message-only warning with a dismiss button. It has the same shape as the
        // invalid-address dialog but a different warning text.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(StringResources.camera_installations_empty_mac_warning)
            .setPositiveButtonResourceId(StringRes.generic_dialog_dismiss)
            .build()
    }

    fun createSettingsReviewDialog(
        listener: DialogListener,
        requestCode: Int, addNeutralButton: Boolean
    ): AlarmDialogFragmentNew {

        // The builder is kept in a val so that the optional neutral button can be added before
        // build(). Title, message and the other two buttons are always set.
        val builder = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(
            listener, requestCode
        )
            .setMessageResourceId(StringResources.settings_review_dialog_text)
            .setPositiveButtonResourceId(StringResources.settings_dialog_proceed)
            .setNegativeButtonResourceId(StringResources.settings_dialog_cancel)
            .setTitleResourceId(StringResources.menu_review)

        // The neutral feedback button is present only when addNeutralButton is true; otherwise the
        // dialog has two buttons.
        if (addNeutralButton) {
            builder.setNeutralButtonResourceId(StringResources.leave_feedback)
        }

        return builder.build()
    }

    /**
     * Unpacks the model into DatePickerDialog.newInstance. timeZone is passed by the named
     * parameter currentTimezone, so it lands in that slot whatever defaulted parameters sit before
     * it.
     */
    fun createDatePickerDialogFromModel(model: DatePickerModel): DialogFragment =
        DatePickerDialog.newInstance(
            model.listenerTag, model.requestCode, model.minDate, model.maxDate,
            model.selectedDate, model.titleId, currentTimezone = model.timeZone
        )

    /**
     * Unpacks the model into TimePickerDialog.newInstanceWithArgs. The model's args, constraint
     * and timeZone are passed through in that order.
     */
    fun createTimePickerDialog(model: TimePickerModel): DialogFragment =
        TimePickerDialog.newInstanceWithArgs(
            model.listenerTag, model.requestCode, model.titleId, model.date,
            model.args, model.constraint, model.timeZone
        )

    @JvmStatic
    fun createConfirmationDialog(
        listener: DialogListener, requestCode: Int, messageResId: Int,
        positiveBtnResId: Int, negativeBtnResId: Int
    ): AlarmDialogFragmentNew {

        // Builds an untitled two-button confirmation from buildConfirmationBuilder. Message and
        // both labels are resource ids, and cancelability stays at the builder's default.
        return buildConfirmationBuilder(
            listener, requestCode, messageResId, positiveBtnResId,
            negativeBtnResId
        ).build()

    }

    @JvmStatic
    fun createGenericDialogWithButtons(
        genericDialogInfo: DialogTarget,
        message: String,
        positiveBtnResId: Int,
        negativeBtnResId: Int,
        bundle: Bundle
    ): AlarmDialogFragmentNew {

        // Takes its listener and request code from the DialogTarget and its message as text. The
        // Bundle is required here, and no cancelability is set.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(genericDialogInfo.listener, genericDialogInfo.requestCode)
            .setMessageString(message)
            .setPositiveButtonResourceId(positiveBtnResId)
            .setNegativeButtonResourceId(negativeBtnResId)
            .setArguments(bundle)
            .build()

    }

    fun createTitledGenericDialog(
        genericDialogInfo: DialogTarget,
        titleResId: Int,
        messageResId: Int,
        positiveBtnResId: Int,
        negativeBtnResId: Int
    ): AlarmDialogFragmentNew {

        // The same setup as createConfirmationDialog, plus a title, with the listener and request
        // code taken from a DialogTarget. The title is added to the returned builder just before
        // build().
        return buildConfirmationBuilder(
            genericDialogInfo.listener,
            genericDialogInfo.requestCode,
            messageResId, positiveBtnResId, negativeBtnResId
        ).setTitleResourceId(titleResId).build()

    }

    fun createInfoMessageDialog(
        listener: DialogListener,
        requestCode: Int, messageResId: Int
    ): AlarmDialogFragmentNew {

        // Only a message resource is set, with no title and no buttons, so every other field is
        // left at the builder's default.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(messageResId)
            .build()
    }

    fun createPositiveDialog(
        listener: DialogListener, requestCode: Int,
        messageResId: Int, positiveBtnResId: Int
    ): AlarmDialogFragmentNew {

        // A message with one caller-chosen positive label and nothing else set.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(messageResId)
            .setPositiveButtonResourceId(positiveBtnResId)
            .build()
    }

    /**
     * Returns the builder unbuilt so callers can add more fields, as createTitledGenericDialog
     * does with a title. No title or cancelability is set here.
     */
    private fun buildConfirmationBuilder(
        listener: DialogListener, requestCode: Int,
        messageResId: Int, positiveBtnResId: Int, negativeBtnResId: Int
    ): AlarmDialogFragmentNew.AlarmDialogFragmentBuilder =
        AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(messageResId)
            .setPositiveButtonResourceId(positiveBtnResId)
            .setNegativeButtonResourceId(negativeBtnResId)


    /**
     * Collects one bullet line per failed check into the message of the add or edit place dialog.
     * Each line starts with a newline and a bullet. With both checks failing the text is "\n• name
     * error\n• range error"; with neither, the message is empty.
     */
    fun createPlaceDialog(model: PlaceModel): AlarmDialogFragmentNew {
        var message: String = ""
        val sb: StringBuilder = StringBuilder(message)

        if (model.isPlaceNameEmpty()) {
            sb.append("\n").append("\u2022 ")
            val textString: String = model.nordeVioDialogInfo.context
                .getString(StringResources.add_edit_place_error_place_name_empty)
            sb.append(textString)
        }

        if (model.isRadiusOutOfRange()) {
            // Makes the same kilometre-or-mile choice as createRadiusOutOfRangeDialog and formats
            // the same two bounds, taken here from the model.
            val messageId: Int = if (model.isMetric()) {
                StringResources.location_dialog_radius_out_of_permitted_range_kilometers
            } else {
                StringResources.location_dialog_radius_out_of_permitted_range_miles
            }
            val region: String = model.nordeVioDialogInfo.context.getString(
                messageId, model.getMinRadius(),
                model.getMaxRadius()
            )

            sb.append("\n").append("\u2022 ").append(region)
        }

        message = sb.toString()
        // Listener, request code and the edit flag all come from the model, so the title reads
        // edit or add to match it.
        return createAddEditPlaceDialog(
            model.nordeVioDialogInfo.listener,
            model.nordeVioDialogInfo.requestCode, model.isEditPlace(), message
        )
    }

    fun createAddEditPlaceDialog(
        listener: DialogListener,
        requestCode: Int, forEditPlace: Boolean, messageString: String
    ): AlarmDialogFragmentNew {

        // The title is chosen by forEditPlace and the message is the caller's text, with one OK
        // button. The builder is told not to allow cancel.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(if (forEditPlace) StringResources.edit_place else StringResources.add_place)
            .setMessageString(messageString)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()

    }

    /**
     * cancelable controls three things: the builder's cancelability, whether a dismiss button
     * appears, and EXTRA_IS_ACCOUNT_SETUP, which is stored as its inverse. So cancelable false
     * gives a dialog with only the settings button and the account-setup flag set to true.
     */
    @JvmStatic
    fun createEnableWebViewDialog(
        listener: DialogListener,
        requestCode: Int, fromWebViewActivity: Boolean, cancelable: Boolean
    ): DialogFragment {


        // Both flags are stored in the arguments under fixed string keys, and whoever reads them
        // back must use exactly these keys.
        val args = Bundle()
        args.putBoolean("EXTRA_DISABLED_WEBVIEW_ACTIVITY", fromWebViewActivity)
        args.putBoolean("EXTRA_IS_ACCOUNT_SETUP", !cancelable)


        val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.enable_webview_title)
            .setMessageResourceId(StringResources.enable_webview)
            .setPositiveButtonResourceId(StringRes.permission_go_to_settings)
            .setArguments(args)
            .setCancelable(cancelable)
            .apply {
                // Inside apply the receiver is the builder itself, so this call changes the same
                // builder that build() runs on, and its return value is not needed.
                if (cancelable) {
                    setNegativeButtonResourceId(StringResources.generic_dialog_dismiss_dismiss)
                }
            }
            .build()

        return dialog
    }

    @JvmStatic
    fun createNoticeDialog(
        listener: DialogListener,
        requestCode: Int, title: String?, message: String?
    ): AlarmDialogFragmentNew {

        // Shows the title and message as text with a single OK button. The builder is told not to
        // allow cancel.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(title)
            .setMessageString(message)
            .setPositiveButtonResourceId(StringRes.okay)
            .setCancelable(false)
            .build()

    }

    @JvmStatic
    fun createDiscardChangesDialog(listener: DialogListener, requestCode: Int): AlarmDialogFragmentNew {

        // Uses the same message and discard and cancel buttons as createUnsavedChangesDialog. This
        // one leaves cancelability at the builder's default, while that one sets it to false.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(StringResources.thermostat_settings_unsaved_changes)
            .setPositiveButtonResourceId(StringResources.discard)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .build()
    }

    @JvmStatic
    fun createUnsavedChangesDialog(
        listener: DialogListener, requestCode: Int
    ): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(StringResources.thermostat_settings_unsaved_changes)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setPositiveButtonResourceId(StringResources.discard)
            .setCancelable(false)
            .build()
    }

    @JvmStatic
    fun createUploadConfirmationDialog(
        listener: DialogListener, message: String, extraArgs: Bundle,
        requestCode: Int
    ): AlarmDialogFragmentNew {
        // Shows a fixed title over caller text, with upload and cancel buttons. It is cancelable
        // and carries extraArgs as its arguments.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.upload_confirmation_dialog_title)
            .setMessageString(message)
            .setPositiveButtonResourceId(StringResources.upload_confirmation_dialog_upload_button)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setCancelable(true)
            .setArguments(extraArgs)
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun createEmptyDialogWithProgress(listener: DialogListener, requestCode: Int = 0): AlarmDialogFragmentNew {

        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setProgressDialog(true)
            .setCancelable(false)
            .build()
    }

    @JvmStatic
    fun createDropdownSettingInfoDialog(
        listener: DialogListener, requestCode: Int,
        extras: Bundle, dropdownSettingDialogInfo: DropdownSettingDialogInfo
    ): AlarmDialogFragmentNew {

        // Title, description and the positive label all come from the info object, while cancel is
        // fixed. The dialog is cancelable and carries the extras.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleText(dropdownSettingDialogInfo.title)
            .setMessageString(dropdownSettingDialogInfo.description)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setPositiveButtonText(dropdownSettingDialogInfo.buttonText)
            .setArguments(extras)
            .setCancelable(true)
            .build()
    }

    @JvmStatic
    fun createChoiceDialog(
        choices: Array<String>?,
        listener: DialogListener, requestCode: Int
    ): AlarmDialogFragmentNew {

        // choices may be null and is handed to the builder as it is; no title, message or buttons
        // are set.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setBasicSingleChoiceItems(choices)
            .build()
    }

    @JvmStatic
    fun createTitledChoiceDialog(
        message: Int,
        choices: Array<String>?,
        listener: DialogListener, requestCode: Int
    ): AlarmDialogFragmentNew {

        // The int is set as the message resource shown with the choices. choices may be null and
        // is handed on as it is.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setMessageResourceId(message)
            .setBasicSingleChoiceItems(choices)
            .build()
    }

    @JvmStatic
    fun createDropdownSettingDialog(
        dialogInfo: DialogTarget,
        title: String,
        dropdownSettings: List<String>,
        currentSelections: BooleanArray,
        extras: Bundle
    ): AlarmDialogFragmentNew {

        // A new DialogTarget is built from dialogInfo's listener and request code rather than
        // passing dialogInfo itself. currentSelections travels alongside the setting labels to
        // DropdownSettingDialog.newInstance.
        return DropdownSettingDialog.newInstance(
            DialogTarget(dialogInfo.listener, dialogInfo.requestCode),
            dropdownSettings, currentSelections,
            title, extras
        )

    }

    fun createLiveVideoSirenDialog(
        listener: DialogListener,
        requestCode: Int,
        extras: Bundle
    ): DialogFragment {
        // Shows a fixed siren title and message with OK and cancel buttons, and the extras become
        // the arguments. Cancelability is left at the builder's default.
        return AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(listener, requestCode)
            .setTitleResourceId(StringResources.live_video_siren_dialog_title)
            .setMessageResourceId(StringResources.live_video_siren_dialog_message)
            .setPositiveButtonResourceId(StringRes.okay)
            .setNegativeButtonResourceId(StringRes.generic_dialog_cancel)
            .setArguments(extras)
            .build()
    }

}
