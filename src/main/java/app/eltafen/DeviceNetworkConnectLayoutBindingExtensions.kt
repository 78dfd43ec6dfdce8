/*
 * Drives a device network connection screen with two alternative hosts: the classic views inside
 * deviceNetworkConstraintLayout, filled by the in progress, failed and red LED pages, and
 * includedStep.root, which the success, retry, verifying and re-enter password pages fill with a
 * composed BleInstallationStep. Every show function makes one host visible and hides the other.
 * The classic pages set visibility only on the views they name, so a view they skip keeps whatever
 * an earlier page left. Button text and clicks for the classic pages are set separately through
 * bindActionButton and bindDefaultButton.
 */
package app.eltafen

import android.view.View
import compat.ContextColors
import app.commonui.theme.setViewContentAndTheme
import ble.setup.ui.BleInstallationSteps
import app.installation.network.HomeNetworkConnectSteps
import torridex.BleInstallationStep
import app.resources2.DimenRes
import app.resources2.StringResources
import app.text.SpannedTextFormatter
import app.ui.binding2.DeviceNetworkBinding

/**
 * Sets the primary button's label from a string resource id and replaces any earlier click
 * listener, since a view holds one click listener at a time; the failed and red LED pages make
 * this button visible but never set its text themselves.
 */
internal fun DeviceNetworkBinding.bindActionButton(
    buttonText: Int,
    onButtonClicked: () -> Unit,
) {
    val stepContext = root.context
    primaryButton.apply {
        text = stepContext.getString(buttonText)
        setOnClickListener { onButtonClicked() }
    }
}

/**
 * Same as bindActionButton, but for the secondary button.
 */
internal fun DeviceNetworkBinding.bindDefaultButton(
    buttonText: Int,
    onButtonClicked: () -> Unit,
) {
    val stepContext = root.context
    secondaryButton.apply {
        text = stepContext.getString(buttonText)
        setOnClickListener { onButtonClicked() }
    }
}

/**
 * Shows the spinner with the connecting model's main description and hides the icon, secondary
 * text, both LED layouts and both buttons, so no action is offered while connecting; the title is
 * left unchanged.
 */
internal fun DeviceNetworkBinding.showInProgressPage() {
    deviceNetworkConstraintLayout.visibility = View.VISIBLE
    includedStep.root.visibility = View.GONE
    val stepContext = root.context
    val deviceNetworkConnectUiModel = BleInstallationSteps.deviceNetworkConnectUiStates.connectingToNetworkUiModel
    progressBar.visibility = View.VISIBLE
    pageIcon.visibility = View.GONE
    mainDescription.text =
        stepContext?.getString(deviceNetworkConnectUiModel.mainDescriptionResource)
    secondaryDescription.visibility = View.GONE
    greenLedStatusDescriptionLayout.visibility = View.GONE
    redLedStatusDescriptionLayout.visibility = View.GONE
    primaryButton.visibility = View.GONE
    secondaryButton.visibility = View.GONE
}

/**
 * Fills the parts shared by both failed pages from the secured network failure model, but leaves
 * mainDescription to the caller, which sets it afterwards.
 */
private fun DeviceNetworkBinding.applyConnectionFailedState() {
    val stepContext = root.context
    val deviceNetworkConnectFailedModel = BleInstallationSteps.deviceNetworkConnectUiStates.securedNetworkConnectionFailedUiModel
    title.text =
        stepContext.getString(StringResources.camera_installation_device_network_connection_failed_title)
    // The icon, and then its tint, are applied only when the model supplies them; with no image
    // resource the icon keeps its previous image and tint.
    deviceNetworkConnectFailedModel.imageResource?.let { iconResId ->
        pageIcon.setImageResource(iconResId)
        deviceNetworkConnectFailedModel.tintResource?.let {
            // The tint value is converted to an Int and used as a color resource id, both for the
            // color filter and for the background tint.
            val color = it.toInt()
            pageIcon.setColorFilter(stepContext.getColor(color))
            pageIcon.background?.setTint(ContextColors.getColor(stepContext, color))
            // Alpha runs from 0 to 255, so 51 gives 51 / 255 = 0.2.
            pageIcon.background?.alpha = 51 /* 20 Percent Opacity */
        }
    }
    // With no description resource the content description becomes null.
    pageIcon.contentDescription = deviceNetworkConnectFailedModel.imageDescriptionResource?.let {
        stepContext.getString(it)
    }
    // The secondary text is either shown with the model's string or hidden, so a value from
    // another page does not stay on screen.
    deviceNetworkConnectFailedModel.secondaryDescriptionResource?.let {
        secondaryDescription.visibility = View.VISIBLE
        secondaryDescription.text = stepContext.getString(it)
    } ?: run { secondaryDescription.visibility = View.GONE }
    primaryButton.visibility = View.VISIBLE
    secondaryButton.visibility = View.VISIBLE
}

internal fun DeviceNetworkBinding.showConnectionFailedPage() {
    deviceNetworkConstraintLayout.visibility = View.VISIBLE
    includedStep.root.visibility = View.GONE
    pageIcon.visibility = View.VISIBLE
    progressBar.visibility = View.GONE
    // The shared setup runs first and mainDescription is set after it, because
    // applyConnectionFailedState does not touch that view.
    applyConnectionFailedState()
    val stepContext = root.context
    val deviceNetworkConnectFailedModel = BleInstallationSteps.deviceNetworkConnectUiStates.securedNetworkConnectionFailedUiModel
    mainDescription.text = stepContext.getString(deviceNetworkConnectFailedModel.mainDescriptionResource)
}

/**
 * Same as showConnectionFailedPage, except that mainDescription comes from
 * the open network failure model. Title, icon and secondary text still come from the secured network failure
 * model.
 */
internal fun DeviceNetworkBinding.showConnectionFailedAlternatePage() {
    deviceNetworkConstraintLayout.visibility = View.VISIBLE
    includedStep.root.visibility = View.GONE
    pageIcon.visibility = View.VISIBLE
    progressBar.visibility = View.GONE
    applyConnectionFailedState()
    val stepContext = root.context
    val deviceNetworkConnectFailedModel = BleInstallationSteps.deviceNetworkConnectUiStates.openNetworkConnectionFailedUiModel
    mainDescription.text = stepContext.getString(deviceNetworkConnectFailedModel.mainDescriptionResource)
}

/**
 * Lists the three red LED steps under a header while the progress bar stays visible and both
 * buttons are shown; the icon is hidden, and secondaryDescription and the green LED layout are not
 * touched.
 */
internal fun DeviceNetworkBinding.showRedLedStepsPage() {
    deviceNetworkConstraintLayout.visibility = View.VISIBLE
    includedStep.root.visibility = View.GONE
    val stepContext = root.context
    progressBar.visibility = View.VISIBLE
    pageIcon.visibility = View.GONE
    title.text =
        stepContext.getString(StringResources.camera_installation_device_network_verify_led_status)
    mainDescription.text = stepContext.getString(
        StringResources.camera_installation_device_network_connection_in_progress_subtitle,
    )
    val bulletedItems = listOf(
        stepContext.getString(StringResources.camera_installation_red_led_step_1),
        stepContext.getString(StringResources.camera_installation_red_led_step_2),
        stepContext.getString(StringResources.camera_installation_red_led_step_3),
    )
    // formatBulletedList gets the header, the three item strings and the hanging indent gap, which
    // getDimensionPixelSize converts to whole pixels.
    val resultLedStatusDesc = SpannedTextFormatter.formatBulletedList(
        stepContext.getString(
            StringResources.camera_installation_device_connection_in_progress_secondary_header,
        ),
        bulletedItems,
        stepContext.resources.getDimensionPixelSize(DimenRes.hanging_indent_gap),
    )
    redLedStatusDescription.text = resultLedStatusDesc
    redLedStatusDescriptionLayout.visibility = View.VISIBLE
    primaryButton.visibility = View.VISIBLE
    secondaryButton.visibility = View.VISIBLE
}

/**
 * Switches to the composed host and renders the connection success model, wiring its two buttons
 * to the given callbacks; the model is fetched from the provider on every call.
 */
internal fun DeviceNetworkBinding.showConnectionSuccessPage(
    primaryButtonClickListener: () -> Unit,
    secondaryButtonClickListener: () -> Unit,
) {
    deviceNetworkConstraintLayout.visibility = View.GONE
    includedStep.root.visibility = View.VISIBLE
    val deviceNetworkConnectSuccessModel =
        HomeNetworkConnectSteps.Provider.getHomeNetworkConnectUiStates().connectionSuccess
    includedStep.root.setViewContentAndTheme {
        BleInstallationStep(
            model = deviceNetworkConnectSuccessModel,
            onButtonOne = primaryButtonClickListener,
            onButtonTwo = secondaryButtonClickListener,
        )
    }
}

/**
 * Same pattern as the success page, using the retry model.
 */
internal fun DeviceNetworkBinding.showConnectionFailedRetryPage(
    primaryButtonClickListener: () -> Unit,
    secondaryButtonClickListener: () -> Unit,
) {
    deviceNetworkConstraintLayout.visibility = View.GONE
    includedStep.root.visibility = View.VISIBLE
    val connectionFailedRetryModel =
        HomeNetworkConnectSteps.Provider.getHomeNetworkConnectUiStates().connectionFailedRetry
    includedStep.root.setViewContentAndTheme {
        BleInstallationStep(
            model = connectionFailedRetryModel,
            onButtonOne = primaryButtonClickListener,
            onButtonTwo = secondaryButtonClickListener,
        )
    }
}

/**
 * Renders the verifying model without passing any button callbacks, so no handler from this file
 * is attached.
 */
internal fun DeviceNetworkBinding.showVerifyingConnectionPage() {
    deviceNetworkConstraintLayout.visibility = View.GONE
    includedStep.root.visibility = View.VISIBLE
    val verifyingConnectionModel =
        HomeNetworkConnectSteps.Provider.getHomeNetworkConnectUiStates().verifyingConnection
    includedStep.root.setViewContentAndTheme {
        BleInstallationStep(
            model = verifyingConnectionModel,
        )
    }
}

/**
 * Same pattern, using the re-enter password model.
 */
internal fun DeviceNetworkBinding.showConnectionFailedReEnterPasswordPage(
    primaryButtonClickListener: () -> Unit,
    secondaryButtonClickListener: () -> Unit,
) {
    deviceNetworkConstraintLayout.visibility = View.GONE
    includedStep.root.visibility = View.VISIBLE
    val connectionFailedReEnterPasswordModel =
        HomeNetworkConnectSteps.Provider.getHomeNetworkConnectUiStates().connectionFailedReEnterPassword
    includedStep.root.setViewContentAndTheme {
        BleInstallationStep(
            model = connectionFailedReEnterPasswordModel,
            onButtonOne = primaryButtonClickListener,
            onButtonTwo = secondaryButtonClickListener,
        )
    }
}
