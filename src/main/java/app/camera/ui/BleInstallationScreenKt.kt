/*
 * Fills one shared ApModeBinding layout for four Bluetooth installation states: enable Bluetooth,
 * permission denied, pairing failed and get close to device. Every state reuses the same views, so
 * each public function sets the title, image or icon, descriptions and buttons, and hides what it
 * does not use. Each one then ends with showFooter, which makes mainViewGroup visible. The private
 * bind helpers set a button's text and listener, and all of them except bindMainActionButton also
 * make the button visible. A view that a function does not touch keeps whatever state an earlier
 * call left it in.
 */
package app.camera.ui

import android.view.View
import app.res.StringRes
import app.resources2.DrawableResources
import app.resources2.StringResources
import compat.ContextColors
import app.ui.binding2.ApModeBinding
import ble.setup.ui.BleInstallationSteps

/**
 * Prompts the user to turn Bluetooth on, using the full image rather than the tinted icon; a null
 * misc listener hides the continue-without-Bluetooth button.
 */
fun ApModeBinding.showEnableBluetooth(
    mainActionButtonOnClickListener: View.OnClickListener,
    miscActionButtonOnClickListener: View.OnClickListener?
) {
    val context = root.context

    title.setText(context.getString(StringResources.camera_installation_scan_enable_bluetooth_title))
    // The icon and the image share the header area, so the one not in use is hidden.
    pageIcon.visibility = View.GONE
    pageImage.visibility = View.VISIBLE
    pageImage.setImageResource(DrawableResources.ble_enable_bluetooth_image)

    mainDescription.setText(context.getString(StringResources.camera_installation_scan_enable_bluetooth_description))
    // This secondary text is the same string that showPermissionDenied uses.
    secondaryDescription.text =
        context.getString(StringResources.camera_installation_scan_ble_permission_denied_secondary_description)
    secondaryDescription.visibility = View.VISIBLE
    bleLearnMoreButton.visibility = View.GONE

    // bindMiscButton returns Unit, so the elvis branch runs only when the listener is null.
    miscActionButtonOnClickListener?.let {
        bindMiscButton(
            context.getString(StringResources.camera_installation_scan_continue_without_bluetooth_button_text),
            miscActionButtonOnClickListener
        )
    } ?: let {
        scanPageMiscActionButton.visibility = View.GONE
    }

    bindMainActionButton(
        context.getString(StringResources.camera_installation_scan_turn_on_bluetooth_button_text),
        mainActionButtonOnClickListener
    )
    showFooter()
}

/**
 * Same layout as showEnableBluetooth, but the title, description and image come from the caller,
 * and the main button is labelled to go to settings.
 */
fun ApModeBinding.showPermissionDenied(
    title: String,
    description: String,
    imageResource: Int,
    mainActionButtonOnClickListener: View.OnClickListener,
    miscActionButtonOnClickListener: View.OnClickListener?
) {
    val context = root.context

    // this.title is needed because the title parameter shadows the binding's title view.
    this.title.text = title
    pageImage.setImageResource(imageResource)
    pageImage.visibility = View.VISIBLE
    pageIcon.visibility = View.GONE

    mainDescription.text = description
    secondaryDescription.setText(context.getString(StringResources.camera_installation_scan_ble_permission_denied_secondary_description))
    secondaryDescription.visibility = View.VISIBLE
    bleLearnMoreButton.visibility = View.GONE

    miscActionButtonOnClickListener?.let {
        bindMiscButton(
            context.getString(StringResources.camera_installation_scan_continue_without_bluetooth_button_text),
            miscActionButtonOnClickListener
        )
    } ?: let {
        scanPageMiscActionButton.visibility = View.GONE
    }

    bindMainActionButton(
        context.getString(StringRes.permission_go_to_settings),
        mainActionButtonOnClickListener
    )
    showFooter()
}

/**
 * Shows the pairing-failure state from the static pairingFailedUiModel; the two Booleans decide
 * whether the learn-more link and the Wi-Fi alternative appear.
 */
fun ApModeBinding.showPairingFailed(
    mainActionButtonOnClickListener: View.OnClickListener,
    secondaryActionButtonClickListener: View.OnClickListener,
    inlineButtonOnClickListener: View.OnClickListener,
    shouldShowLearnMoreButton: Boolean,
    shouldShowContinueWithoutBluetooth: Boolean
) {
    val context = root.context
    val model = BleInstallationSteps.closeToDeviceStepUiStates.pairingFailedUiModel

    title.setText(context.getString(StringResources.camera_installation_ble_device_pairing_failed_title))
    // With an image, the tinted icon is shown and pageImage is hidden; without one, the icon is
    // hidden and pageImage keeps its current visibility.
    model.imageResource?.let { imageRes ->
        pageImage.visibility = View.GONE
        pageIcon.visibility = View.VISIBLE
        pageIcon.setImageResource(imageRes)

        // The same color tints the icon and its background; alpha 51 of 255 leaves the background
        // about 20% opaque behind the full-strength icon.
        model.tintResource?.let {
            pageIcon.setColorFilter(context.getColor(it))
            pageIcon.background?.setTint(
                ContextColors.resolveColor(context, it)
            )
            pageIcon.background?.alpha = 51
        }

        // With no description resource, contentDescription is cleared to null.
        pageIcon.contentDescription = model.imageDescriptionResource?.let {
            context.getString(it)
        }
    } ?: run {
        pageIcon.visibility = View.GONE
    }

    mainDescription.text = context.getString(model.mainDescriptionResource)

    // Secondary text is optional in the model; when it is absent, the view is hidden.
    model.secondaryDescriptionResource?.let {
        secondaryDescription.text = context.getString(it)
        secondaryDescription.visibility = View.VISIBLE
    } ?: run { secondaryDescription.visibility = View.GONE }

    // The link appears only when the model has a label and the caller asks for it; takeIf turns a
    // false flag into null, so the hide branch runs.
    model.thirdButtonLabelResource?.takeIf { shouldShowLearnMoreButton }?.let {
        bindLearnMoreButton(
            context.getString(it),
            inlineButtonOnClickListener
        )
    } ?: run { bleLearnMoreButton.visibility = View.GONE }

    // With the flag true, the main button reads try Wi-Fi and fires
    // mainActionButtonOnClickListener, while retry moves to apModeActionButton. With it false, the
    // main button reads retry and fires secondaryActionButtonClickListener, and apModeActionButton
    // is left as it was.
    if (shouldShowContinueWithoutBluetooth) {
        bindMainActionButton(
            context.getString(StringResources.camera_installation_scan_try_using_wifi_instead),
            mainActionButtonOnClickListener
        )
        bindSecondaryButton(
            context.getString(StringResources.camera_installation_retry),
            secondaryActionButtonClickListener
        )
    } else {
        bindMainActionButton(
            context.getString(StringResources.camera_installation_retry),
            secondaryActionButtonClickListener
        )
    }
    showFooter()
}

/**
 * Asks the user to move closer before scanning; it hides every optional view, leaving only the
 * title, icon, main description and scan button.
 */
fun ApModeBinding.showGetCloseToDevice(onClickListener: View.OnClickListener) {
    val context = root.context
    val model = BleInstallationSteps.closeToDeviceStepUiStates.getCloseToDeviceUiModel

    title.setText(context.getString(StringResources.camera_installation_scan_get_close_to_device_title))
    // Copied to a local so that the null check smart-casts it to a non-null Int for
    // setImageResource.
    val imageRes = model.imageResource
    if (imageRes != null) {
        pageImage.visibility = View.GONE
        pageIcon.visibility = View.VISIBLE
        pageIcon.setImageResource(imageRes)
        pageIcon.contentDescription = model.imageDescriptionResource?.let {
            context.getString(it)
        }

        model.tintResource?.let {
            pageIcon.setColorFilter(context.getColor(it))
            pageIcon.background?.setTint(
                ContextColors.resolveColor(context, it)
            )
            pageIcon.background?.alpha = 51
        }
    } else {
        pageIcon.visibility = View.GONE
    }

    mainDescription.text = context.getString(model.mainDescriptionResource)

    secondaryDescription.visibility = View.GONE
    scanPageMiscActionButton.visibility = View.GONE
    apModeActionButton.visibility = View.GONE
    bleLearnMoreButton.visibility = View.GONE

    bindMainActionButton(
        context.getString(StringResources.camera_installation_scan_ble_device_button_text),
        onClickListener
    )
    showFooter()
}

/**
 * Sets only the text and listener; unlike the other helpers, it leaves visibility unchanged.
 */
private fun ApModeBinding.bindMainActionButton(
    text: String,
    onClickListener: View.OnClickListener
) {
    scanPageMainActionButton.text = text
    scanPageMainActionButton.setOnClickListener(onClickListener)
}

private fun ApModeBinding.bindSecondaryButton(
    text: String,
    onClickListener: View.OnClickListener
) {
    apModeActionButton.text = text
    apModeActionButton.setOnClickListener(onClickListener)
    apModeActionButton.visibility = View.VISIBLE
}

private fun ApModeBinding.bindMiscButton(
    text: String,
    onClickListener: View.OnClickListener
) {
    scanPageMiscActionButton.text = text
    scanPageMiscActionButton.setOnClickListener(onClickListener)
    scanPageMiscActionButton.visibility = View.VISIBLE
}

/**
 * Called last by every public function, so the filled-in content becomes visible.
 */
private fun ApModeBinding.showFooter() {
    mainViewGroup.visibility = View.VISIBLE
}

private fun ApModeBinding.bindLearnMoreButton(
    text: String,
    onClickListener: View.OnClickListener
) {
    bleLearnMoreButton.text = text
    bleLearnMoreButton.setOnClickListener(onClickListener)
    bleLearnMoreButton.visibility = View.VISIBLE
}
