/*
 * Defines the fixed screen content for each step of a Bluetooth device installation flow as
 * bundles of resource ids: powering on, checking the LED, granting Bluetooth access, getting close
 * to the device, scanning, connecting and joining a network. Steps with one screen are plain
 * BleInstallationStepUiModel values. Steps with several visual states are grouped into the holder
 * classes BleDeviceConnectionSetupUiStates, ScanBleDeviceUiStates and
 * DeviceNetworkConnectUiStates. Nothing here chooses a step or state; callers read the property
 * they need. Arguments that are not passed fall back to the model's constructor defaults, so each
 * state shows only the images, texts and buttons named here.
 */
package ble.setup.ui

import app.resources.R
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel
import designsystem.R as DesignSystemR

/**
 * Each property is built once, when the object is first accessed, and every reader gets that same
 * instance.
 */
object BleInstallationSteps {

    /**
     * The power-on step uses the brand accent tint and has a single Next button.
     */
    val powerOnUiModel = BleInstallationStepUiModel(
        imageResource = R.drawable.icn_power,
        tintResource = R.color.branding_accent,
        imageDescriptionResource = R.string.camera_installation_power_icon_content_description,
        titleResource = R.string.camera_installation_power_on_your_device_title,
        mainDescriptionResource = R.string.camera_installation_power_on_your_device_description,
        primaryButtonLabelResource = R.string.camera_installations_next,
    )

    /**
     * This is the only model in this object that sets a secondary button label, a troubleshoot
     * action shown beside Next. It also adds a secondary description under the main text.
     */
    val verifyStatusLedUiModel = BleInstallationStepUiModel(
        imageResource = R.drawable.icn_sun,
        tintResource = R.color.branding_accent,
        imageDescriptionResource = R.string.camera_installation_led_status_icon_content_description,
        titleResource = R.string.camera_installation_verify_status_led_title,
        mainDescriptionResource = R.string.camera_installation_verify_status_led_description,
        secondaryDescriptionResource = R.string.camera_installation_verify_status_led_secondary_description,
        primaryButtonLabelResource = R.string.camera_installations_next,
        secondaryButtonLabelResource = R.string.camera_installation_troubleshoot_button
    )

    /**
     * This variant and the one below share the secondary prompt text and the Next button but
     * differ in icon, title and main description. Nothing here chooses between them, so the caller
     * must pick one.
     */
    val allowBluetoothAccessAndroid12AboveUiModel = BleInstallationStepUiModel(
        imageResource = R.drawable.ic_nearby_devices,
        tintResource = R.color.branding_accent,
        imageDescriptionResource = R.string.camera_installation_nearby_devices_icon_content_description,
        titleResource = R.string.camera_installation_allow_bluetooth_access_android_12_and_above_title,
        mainDescriptionResource = R.string.camera_installation_allow_bluetooth_access_android_12_and_above_main_description,
        secondaryDescriptionResource = R.string.camera_installation_allow_bluetooth_access_prompt_description,
        primaryButtonLabelResource = R.string.camera_installations_next,
    )

    /**
     * Uses a location icon, where the variant above uses a nearby-devices icon.
     */
    val allowBluetoothAccessAndroid12BelowUiModel = BleInstallationStepUiModel(
        imageResource = R.drawable.icn_location,
        tintResource = R.color.branding_accent,
        imageDescriptionResource = R.string.camera_installation_location_icon_content_description,
        titleResource = R.string.camera_installation_allow_bluetooth_access_android_12_below_title,
        mainDescriptionResource = R.string.camera_installation_allow_bluetooth_access_android_12_below_main_description,
        secondaryDescriptionResource = R.string.camera_installation_allow_bluetooth_access_prompt_description,
        primaryButtonLabelResource = R.string.camera_installations_next,
    )

    /**
     * The get-close prompt sets no title and no buttons. The failure state switches to the design
     * system's red tint and circle-x icon and carries only a third, learn-more button.
     */
    val closeToDeviceStepUiStates = BleDeviceConnectionSetupUiStates(
        getCloseToDeviceUiModel = BleInstallationStepUiModel(
            imageResource = R.drawable.ble_get_close_to_device,
            tintResource = R.color.branding_accent,
            imageDescriptionResource = R.string.camera_installation_get_close_to_device_icon_content_description,
            mainDescriptionResource = R.string.camera_installation_scan_get_close_to_device_description,
        ),

        pairingFailedUiModel = BleInstallationStepUiModel(
            imageResource = DesignSystemR.drawable.icn_circle_x,
            tintResource = DesignSystemR.color.adc_accent_red,
            imageDescriptionResource = R.string.camera_installation_ble_device_pairing_failed_icon_content_description,
            mainDescriptionResource = R.string.camera_installation_ble_device_pairing_failed_main_description,
            thirdButtonLabelResource = R.string.camera_installation_ble_device_learn_more,
        )
    )

    /**
     * Neither scanning state sets an image or a tint, and the select state has only a main
     * description.
     */
    val scanBleDeviceUiStates = ScanBleDeviceUiStates(
        scanningForDeviceUiModel = BleInstallationStepUiModel(
            titleResource = R.string.camera_installation_scan_ble_device_loading_title,
            mainDescriptionResource = R.string.camera_installation_scan_ble_device_loading_main_description,
            secondaryDescriptionResource = R.string.camera_installation_scan_ble_device_loading_secondary_description,
        ),

        selectDeviceUiModel = BleInstallationStepUiModel(
            mainDescriptionResource = R.string.camera_installation_multiple_ble_device_scanned_page_main_description,
        )
    )

    /**
     * A text-only state with main and secondary descriptions and no image or buttons.
     */
    val connectingToDeviceUiModel = BleInstallationStepUiModel(
        mainDescriptionResource = R.string.camera_installation_ble_device_connecting_loading_main_description,
        secondaryDescriptionResource = R.string.camera_installation_ble_device_connecting_loading_secondary_description,
    )

    /**
     * The in-progress state has only a main description. Both failure states share the wifi-off
     * icon, red tint, icon description and secondary text and differ only in their main
     * description.
     */
    val deviceNetworkConnectUiStates = DeviceNetworkConnectUiStates(
        connectingToNetworkUiModel = BleInstallationStepUiModel(
            mainDescriptionResource = R.string.camera_installation_device_network_connecting_description,
        ),
        securedNetworkConnectionFailedUiModel = BleInstallationStepUiModel(
            imageResource = R.drawable.icn_wifi_off,
            tintResource = DesignSystemR.color.adc_accent_red,
            imageDescriptionResource = R.string.camera_installation_connection_failed_icon_content_description,
            mainDescriptionResource = R.string.camera_installation_device_network_connection_failed_main_description,
            secondaryDescriptionResource = R.string.camera_installation_device_network_connection_failed_secondary_description,
        ),
        openNetworkConnectionFailedUiModel = BleInstallationStepUiModel(
            imageResource = R.drawable.icn_wifi_off,
            tintResource = DesignSystemR.color.adc_accent_red,
            imageDescriptionResource = R.string.camera_installation_connection_failed_icon_content_description,
            mainDescriptionResource = R.string.camera_installation_device_open_network_connection_failed_main_description,
            secondaryDescriptionResource = R.string.camera_installation_device_network_connection_failed_secondary_description,
        )
    )
}
