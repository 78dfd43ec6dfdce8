/*
 * Drives a page-by-page migration flow kept as a stack of MigrationPage values, seeded with the
 * start page: navigateBack reads the top page and pushes the next one, and createFragment builds
 * the screen for whatever is on top. The next page depends on the selected device type, on privacy
 * and microphone flags fixed at construction, and on per-device results held in one
 * AppSettingsMigrationFlowControllerDeviceData that the setters write and the flag getters read.
 * The nested builder works out those flags from a device registrar and permission checks, then
 * constructs the controller. writeToParcel writes only the constructor arguments, and
 * createFromParcel rebuilds through the constructor, whose init pushes the start page again.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import androidx.compose.runtime.internal.StabilityInferred
import app.analytics.prefs.AnalyticsPreferences
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.userengagement.newusersetup.businessobject.NewUserSetupData
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.events.model.EnumStateStack
import migration.MigrationFragmentFactory
import migration.MigrationPage

/**
 * After construction the privacy and microphone flags do not change; the setters change only
 * deviceData, apart from the two public label vars.
 */
@StabilityInferred(parameters = 0)
class AppSettingsMigrationFlowController(
    private var newUserSetupData: NewUserSetupData?,
    private var isShouldShowPrivacyScreen: Boolean,
    var privacyScreenButtonLabel: String,
    var privacyScreenMessage: String,
    private var deviceData: AppSettingsMigrationFlowControllerDeviceData,
    private var isShouldShowMicPermissionPage: Boolean
) : EnumStateStack<MigrationPage>(), Parcelable {
    init {
        // Seeds the stack so peek() has a page before the first navigation.
        stack.push(MigrationPage.MIGRATION_START_PAGE)
    }

    /**
     * True only when the permission gate passes and the chosen device's type matches a kind whose
     * results all succeeded. For example, a device that maps to PUSH_AND_GEO_DEVICE with
     * pushSucceeded true but geoSucceeded false fails all three checks and returns false.
     */
    private fun hasSelectedDeviceSucceeded(selectedPushGeoDevice: PushGeoDevice): Boolean {
        return isPermissionSatisfied
                && (isPushDeviceSucceeded(selectedPushGeoDevice, deviceData.pushSucceeded)
                || isGeoDeviceSucceeded(selectedPushGeoDevice, deviceData.geoSucceeded) ||
                isPushAndGeoDeviceSucceeded(
                    selectedPushGeoDevice,
                    deviceData.pushSucceeded,
                    deviceData.geoSucceeded
                ))
    }

    /**
     * Each of the three type checks returns false unless fromValue maps the device's type to its
     * own DeviceType, so at most one of them can be true.
     */
    private fun isGeoDeviceSucceeded(
        selectedPushGeoDevice: PushGeoDevice,
        geoSucceeded: Boolean
    ): Boolean {
        return (DeviceType.Companion.fromValue(selectedPushGeoDevice.deviceType)
                === DeviceType.GEO_DEVICE && geoSucceeded)
    }

    /**
     * When the microphone page is not part of the flow this gate always passes; otherwise it
     * returns micPermissionSucceeded, which setPushEnabled writes.
     */
    private val isPermissionSatisfied: Boolean
        get() {
            if (this.isMicrophonePermissionRequired) {
                return this.isDeviceFlagC
            }
            return true
        }

    private fun isPushDeviceSucceeded(
        selectedPushGeoDevice: PushGeoDevice, pushSucceeded: Boolean
    ): Boolean {
        return (DeviceType.Companion.fromValue(selectedPushGeoDevice.deviceType)
                === DeviceType.PUSH_DEVICE && pushSucceeded)
    }

    private fun isPushAndGeoDeviceSucceeded(
        selectedPushGeoDevice: PushGeoDevice, pushSucceeded: Boolean, geoSucceeded: Boolean
    ): Boolean {
        return (DeviceType.Companion.fromValue(selectedPushGeoDevice.deviceType)
                === DeviceType.PUSH_AND_GEO_DEVICE && pushSucceeded && geoSucceeded)
    }

    /**
     * Reached from the geo permission page. It tries privacy, then microphone, then device
     * removal, in that order.
     */
    private fun showNextPageAfterPrivacy() {
        if (this.shouldShowPrivacyScreen()) {
            push(MigrationPage.PROTECTING_PRIVACY_PAGE)
            return
        }
        if (this.isMicrophonePermissionRequired) {
            push(MigrationPage.MICROPHONE_PERMISSION_PAGE)
            return
        }
        push(MigrationPage.MIGRATION_REMOVE_DEVICE_PAGE)
    }

    /**
     * Reached from the privacy page, so privacy is not offered again here.
     */
    private fun showNextPageAfterMicrophone() {
        if (this.isMicrophonePermissionRequired) {
            push(MigrationPage.MICROPHONE_PERMISSION_PAGE)
            return
        }
        push(MigrationPage.MIGRATION_REMOVE_DEVICE_PAGE)
    }

    /**
     * Combined push-and-geo devices skip privacy here and go to the geo page, which offers privacy
     * afterwards. For example, PUSH_AND_GEO_DEVICE with privacy and microphone both on runs push,
     * geo, privacy, microphone, remove.
     */
    private fun showNextPageAfterPushNotification() {
        if (this.shouldShowPrivacyScreen() && deviceData.selectedDeviceType != DeviceType.PUSH_AND_GEO_DEVICE) {
            push(MigrationPage.PROTECTING_PRIVACY_PAGE)
            return
        }
        if (deviceData.selectedDeviceType == DeviceType.PUSH_DEVICE) {
            if (this.isMicrophonePermissionRequired) {
                push(MigrationPage.MICROPHONE_PERMISSION_PAGE)
                return
            }
            push(MigrationPage.MIGRATION_REMOVE_DEVICE_PAGE)
            return
        }
        push(MigrationPage.GEO_DEVICE_PERMISSION_PAGE)
    }

    private fun showNameDeviceOrSummary() {
        // The name page appears only when removeDevice is false and the builder found the naming
        // permission; otherwise the flow goes straight to the summary.
        if (!this.isDeviceFlagI && deviceData.hasUnifyMobileDeviceNamesPermission) {
            push(MigrationPage.MIGRATION_NAME_DEVICE_PAGE)
            return
        }
        push(MigrationPage.SUMMARY_PAGE)
    }

    /**
     * Builds a new AnalyticsPreferences on each call, so the controller keeps no analytics state
     * of its own.
     */
    fun isFirebaseAnalyticsEnabled(context: Context): Boolean {
        return AnalyticsPreferences(context).isInAppAnalyticsEnabled
    }

    /**
     * Evaluated on each read from the current deviceData, so it reflects the latest setter calls.
     */
    val isSelectedDeviceMigrated: Boolean
        get() {
            return this.hasSelectedDeviceSucceeded(deviceData.selectedPushGeoDevice)
        }

    /**
     * geoSucceeded feeds the geo and push-and-geo success checks and is returned by isDeviceFlagA.
     */
    fun setGeoEnabled(value: Boolean) {
        deviceData.geoSucceeded = value
    }

    fun setFirebaseAnalyticsEnabled(context: Context, isEnabled: Boolean) {
        AnalyticsPreferences(context).isInAppAnalyticsEnabled = isEnabled
    }

    /**
     * Writes micPermissionSucceeded, the value isDeviceFlagC returns and isPermissionSatisfied
     * checks when the microphone page is required.
     */
    fun setPushEnabled(value: Boolean) {
        deviceData.micPermissionSucceeded = value
    }

    fun setDeviceName(value: String) {
        deviceData.newPhoneDeviceName = value
    }

    fun setDeviceFlag(value: Boolean) {
        deviceData.previousDeviceHasNordeVio = value
    }

    fun setPushGeoDevices(pushGeoDevices: List<PushGeoDevice>) {
        deviceData.pushGeoDevicesList = pushGeoDevices
    }

    /**
     * Writes pushSucceeded, which the push and push-and-geo success checks read and isDeviceFlagG
     * returns.
     */
    fun setMicrophoneEnabled(value: Boolean) {
        deviceData.pushSucceeded = value
    }

    /**
     * Writes removeDevice, which isDeviceFlagI returns; true makes showNameDeviceOrSummary skip
     * the name page.
     */
    fun setPrivacyAccepted(value: Boolean) {
        deviceData.removeDevice = value
    }

    fun setSelectedDevice(selectedDevice: PushGeoDevice) {
        deviceData.selectedPushGeoDevice = selectedDevice
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The selected type decides the branch after the select-device page and after the push
     * notification page.
     */
    fun setDeviceType(deviceType: DeviceType) {
        deviceData.selectedDeviceType = deviceType
    }

    /**
     * Setters return the builder so calls can be chained before build().
     */
    class AppSettingsMigrationFlowControllerBuilder(
        private val alarmApplication: AlarmAppContract,
        private val isFirebaseAnalyticsEnabled: Boolean
    ) {
        private val injector: AppSettingsMigrationFlowControllerInjector

        // Must be set through setPushGeoDevices before build()
        private lateinit var pushGeoDevices: ArrayList<PushGeoDevice>
        private var firebaseAnalyticsPreferencesAdapter: AnalyticsPreferences? = null
        private var newUserSetupData: NewUserSetupData? = null

        init {
            this.injector = AppSettingsMigrationFlowControllerInjector()
        }

        /**
         * Reading pushGeoDevices before setPushGeoDevices has been called throws
         * UninitializedPropertyAccessException, since it is lateinit.
         */
        fun build(): AppSettingsMigrationFlowController {
            val deviceRegistrar = injector.createDeviceRegistrar(alarmApplication.context)
            val migrationHelper = injector.createMigrationHelper()
            // Onboarding values replace the registrar's privacy settings only when analytics is
            // enabled and both the setup data and its onboarding data are present.
            if (isFirebaseAnalyticsEnabled && newUserSetupData != null) {
                val onboardingData = newUserSetupData!!.analyticsOnboardingData
                if (onboardingData != null) {
                    deviceRegistrar.isShowPrivacyScreen = onboardingData.shouldShowPrivacyScreen
                    deviceRegistrar.privacyScreenButtonLabel = onboardingData.privacyButtonLabel
                    deviceRegistrar.privacyScreenMessage = onboardingData.privacyScreenLabel
                }
            }

            // Read back from the registrar after the override, so these hold either the onboarding
            // values or whatever the registrar already had.
            var privacyScreenMessage = deviceRegistrar.isShowPrivacyScreen
            var privacyScreenButtonLabel = deviceRegistrar.privacyScreenButtonLabel
            var privacyScreenLabel = deviceRegistrar.privacyScreenMessage
            val permissionChecker = migrationHelper.provideAutoNotificationsStore()
            val permissionsChecker = migrationHelper.provideChatRepository()
            val ambientUtils = migrationHelper.provideSensorReader()
            // The microphone page is required when the notifications store passes the permission
            // check and record-audio permission is not yet granted.
            val microphonePermissionPage =
                (permissionsChecker.checkPermission(permissionChecker)
                        && !ambientUtils.hasRecordAudioPermission(alarmApplication.context))
            val deviceData = AppSettingsMigrationFlowControllerDeviceData()
            deviceData.pushGeoDevicesList = pushGeoDevices
            // This flag later decides in showNameDeviceOrSummary whether the name page can appear.
            deviceData
                .hasUnifyMobileDeviceNamesPermission = permissionsChecker.checkPermission(
                injector.createGeoHelper()
            )
            // Positional order must match the constructor: the privacy boolean, then the button
            // label, then the message.
            return AppSettingsMigrationFlowController(
                newUserSetupData,
                privacyScreenMessage, privacyScreenButtonLabel, privacyScreenLabel,
                deviceData, microphonePermissionPage
            )
        }

        fun setFirebaseAnalyticsPreferencesAdapter(firebaseAnalyticsPreferencesAdapter: AnalyticsPreferences): AppSettingsMigrationFlowControllerBuilder {
            this.firebaseAnalyticsPreferencesAdapter = firebaseAnalyticsPreferencesAdapter
            return this
        }

        fun setNewUserSetupData(newUserSetupData: NewUserSetupData?): AppSettingsMigrationFlowControllerBuilder {
            this.newUserSetupData = newUserSetupData
            return this
        }

        fun setPushGeoDevices(pushGeoDevices: ArrayList<PushGeoDevice>): AppSettingsMigrationFlowControllerBuilder {
            this.pushGeoDevices = pushGeoDevices
            return this
        }
    }

    fun getDeviceType(): DeviceType {
        return deviceData.selectedDeviceType
    }

    fun getSelectedDevice(): PushGeoDevice {
        return deviceData.selectedPushGeoDevice
    }

    /**
     * The !! throws NullPointerException if the factory returns no fragment for the top page.
     */
    fun createFragment(args: Bundle? = null): AlarmFragment {
        return MigrationFragmentFactory.createFragment(peek(), this, args)!!
    }

    // Moves on to the page that follows the one on top of the stack
    fun navigateBack() {
        // For example, a PUSH_DEVICE flow with privacy off and the microphone page required runs
        // start, select, push, microphone, remove, then name or summary across successive calls.
        when (peek()) {
            // Any type other than GEO_DEVICE, including push-and-geo, goes to the push
            // notification page first.
            MigrationPage.MIGRATION_SELECT_DEVICE_PAGE -> push(
                if (deviceData.selectedDeviceType === DeviceType.GEO_DEVICE) MigrationPage.GEO_DEVICE_PERMISSION_PAGE
                else MigrationPage.PUSH_NOTIFICATION_PAGE
            )

            MigrationPage.MIGRATION_START_PAGE -> push(MigrationPage.MIGRATION_SELECT_DEVICE_PAGE)
            MigrationPage.GEO_DEVICE_PERMISSION_PAGE -> this.showNextPageAfterPrivacy()
            MigrationPage.PROTECTING_PRIVACY_PAGE -> this.showNextPageAfterMicrophone()
            MigrationPage.MICROPHONE_PERMISSION_PAGE -> push(MigrationPage.MIGRATION_REMOVE_DEVICE_PAGE)
            MigrationPage.PUSH_NOTIFICATION_PAGE -> this.showNextPageAfterPushNotification()
            MigrationPage.MIGRATION_REMOVE_DEVICE_PAGE -> this.showNameDeviceOrSummary()
            MigrationPage.MIGRATION_NAME_DEVICE_PAGE -> push(MigrationPage.SUMMARY_PAGE)
            // The summary is the end of the flow, so calls here and on any unlisted page push
            // nothing.
            MigrationPage.SUMMARY_PAGE -> {}
            else -> {}
        }
    }

    val isMicrophonePermissionRequired: Boolean
        get() = this.isShouldShowMicPermissionPage

    fun shouldShowPrivacyScreen(): Boolean {
        return this.isShouldShowPrivacyScreen
    }

    val isDeviceFlagA: Boolean
        get() = deviceData.geoSucceeded

    val isDeviceFlagC: Boolean
        get() = deviceData.micPermissionSucceeded

    val deviceString: String
        get() = deviceData.newPhoneDeviceName

    fun getNewUserSetupData(): NewUserSetupData? {
        return newUserSetupData
    }

    /**
     * Returns an empty list when no device list has been stored.
     */
    fun getPushGeoDevices(): List<PushGeoDevice> {
        return deviceData.pushGeoDevicesList.orEmpty()
    }

    val isDeviceFlagG: Boolean
        get() = deviceData.pushSucceeded

    val isDeviceFlagI: Boolean
        get() = deviceData.removeDevice

    /**
     * Field order here is the contract with createFromParcel; any change must be mirrored there or
     * later reads pick up the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 marks whether setup data follows, since a null cannot be written by
        // writeToParcel.
        if (newUserSetupData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            newUserSetupData!!.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (isShouldShowPrivacyScreen) 1 else 0)
        parcel.writeString(privacyScreenButtonLabel)
        parcel.writeString(privacyScreenMessage)
        deviceData.writeToParcel(parcel, flags)
        parcel.writeInt(if (isShouldShowMicPermissionPage) 1 else 0)
    }

    companion object {
        const val STABILITY_PARAMS: Int = 8

        @JvmField
        val CREATOR: Creator<AppSettingsMigrationFlowController> =
            object : Creator<AppSettingsMigrationFlowController> {
                // Reads in exactly the order writeToParcel wrote. A null label or message read
                // back throws NullPointerException at the !! below.
                override fun createFromParcel(parcel: Parcel): AppSettingsMigrationFlowController {
                    val newUserSetupData =
                        if (parcel.readInt() == 0) null
                        else NewUserSetupData.CREATOR.createFromParcel(parcel)
                    val isShowPrivacyScreen = (parcel.readInt() != 0)
                    val privacyScreenButtonLabel = parcel.readString()
                    val privacyScreenMessage = parcel.readString()
                    val deviceData =
                        AppSettingsMigrationFlowControllerDeviceData.CREATOR.createFromParcel(
                            parcel
                        )
                    val hasMicrophonePermission = (parcel.readInt() != 0)

                    return AppSettingsMigrationFlowController(
                        newUserSetupData, isShowPrivacyScreen, privacyScreenButtonLabel!!,
                        privacyScreenMessage!!, deviceData, hasMicrophonePermission
                    )
                }

                override fun newArray(size: Int): Array<AppSettingsMigrationFlowController?> {
                    return arrayOfNulls(size)
                }
            }
        /**
         * One shared instance, so every getEmptyDevice call returns the same object.
         */
        private val EMPTY_DEVICE: PushGeoDevice? = PushGeoDevice("", "")

        fun getEmptyDevice(): PushGeoDevice? {
            return AppSettingsMigrationFlowController.EMPTY_DEVICE
        }
    }
}
