/*
 * Defines the fixed steps of a Bluetooth device setup flow as a sealed set of singleton objects,
 * each bound to the UI model it shows. Every step parcels as one int marker. Unparcelling reads
 * that int and returns the same singleton, so identity checks and when branches still match after
 * crossing a parcel.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import ble.setup.ui.BleInstallationSteps
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.BleInstallationStepUiModel

/**
 * Being sealed lets a when over steps be exhaustive. uiState is fixed per step when the object is
 * created.
 */
@StabilityInferred(parameters = 0)
sealed class InstallationStep(val uiState: BleInstallationStepUiModel) : Parcelable {
    /**
     * The first of two steps that share the status LED UI model.
     */
    @StabilityInferred(parameters = 1)
    object VerifyStatusLedStep : InstallationStep(BleInstallationSteps.verifyStatusLedUiModel) {
        override fun describeContents(): Int {
            return 0
        }

        @Suppress("UNUSED_PARAMETER")
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The value 1 carries no data. createFromParcel must read exactly this int so any
            // values written after it stay aligned.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyStatusLedStep> =
            object : Parcelable.Creator<VerifyStatusLedStep> {
                override fun createFromParcel(parcel: Parcel): VerifyStatusLedStep {
                    // The marker is read and discarded, and the singleton is returned rather than
                    // a new instance.
                    parcel.readInt()
                    return VerifyStatusLedStep
                }

                override fun newArray(size: Int): Array<VerifyStatusLedStep?> = arrayOfNulls(size)
            }
    }

    /**
     * This step reuses verifyStatusLedUiModel, but as a separate object, callers can tell
     * troubleshooting apart from the normal check.
     */
    @StabilityInferred(parameters = 1)
    object VerifyStatusLedTroubleshootStep : InstallationStep(BleInstallationSteps.verifyStatusLedUiModel) {
        override fun describeContents(): Int {
            return 0
        }

        @Suppress("UNUSED_PARAMETER")
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The same one-int marker as the other steps, read back by this object's CREATOR.
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyStatusLedTroubleshootStep> =
            object : Parcelable.Creator<VerifyStatusLedTroubleshootStep> {
                override fun createFromParcel(parcel: Parcel): VerifyStatusLedTroubleshootStep {
                    parcel.readInt()
                    return VerifyStatusLedTroubleshootStep
                }

                override fun newArray(size: Int): Array<VerifyStatusLedTroubleshootStep?> = arrayOfNulls(size)
            }
    }

    /**
     * Shows the power-on UI model and parcels the same way as the other steps.
     */
    @StabilityInferred(parameters = 1)
    object PowerOnDeviceStep : InstallationStep(BleInstallationSteps.powerOnUiModel) {
        override fun describeContents(): Int {
            return 0
        }

        @Suppress("UNUSED_PARAMETER")
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PowerOnDeviceStep> =
            object : Parcelable.Creator<PowerOnDeviceStep> {
                override fun createFromParcel(parcel: Parcel): PowerOnDeviceStep {
                    parcel.readInt()
                    return PowerOnDeviceStep
                }

                override fun newArray(size: Int): Array<PowerOnDeviceStep?> = arrayOfNulls(size)
            }
    }

    /**
     * This step is bound to the Android 12 and above Bluetooth access model.
     */
    @StabilityInferred(parameters = 1)
    object AllowNearbyDevicesAccessStep : InstallationStep(BleInstallationSteps.allowBluetoothAccessAndroid12AboveUiModel) {
        override fun describeContents(): Int {
            return 0
        }

        @Suppress("UNUSED_PARAMETER")
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AllowNearbyDevicesAccessStep> =
            object : Parcelable.Creator<AllowNearbyDevicesAccessStep> {
                override fun createFromParcel(parcel: Parcel): AllowNearbyDevicesAccessStep {
                    parcel.readInt()
                    return AllowNearbyDevicesAccessStep
                }

                override fun newArray(size: Int): Array<AllowNearbyDevicesAccessStep?> = arrayOfNulls(size)
            }
    }

    /**
     * This step is bound to the model for Android versions below 12.
     */
    @StabilityInferred(parameters = 1)
    object AllowLocationAccessStep : InstallationStep(BleInstallationSteps.allowBluetoothAccessAndroid12BelowUiModel) {
        override fun describeContents(): Int {
            return 0
        }

        @Suppress("UNUSED_PARAMETER")
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AllowLocationAccessStep> =
            object : Parcelable.Creator<AllowLocationAccessStep> {
                override fun createFromParcel(parcel: Parcel): AllowLocationAccessStep {
                    // The marker is read here so the parcel position matches what writeToParcel
                    // wrote.
                    parcel.readInt()
                    return AllowLocationAccessStep
                }

                override fun newArray(size: Int): Array<AllowLocationAccessStep?> = arrayOfNulls(size)
            }
    }
}
