/*
 * Holds one camera installation as a parcelable, so the wizard's screens can hand it along and
 * keep it across recreation. Model name, image, device name and install mode are read from or
 * written to the shared camera, while this class keeps the MAC identifier and the fallback flag
 * itself. writeToParcel and CREATOR use one fixed field order: customer, recovery flag, exit
 * destination, camera, identifier, fallback flag.
 */
package com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.video

import android.os.Parcel
import android.os.Parcelable
import app.jallenix.wizard.ConnectionMode
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.SharedInstallingCamera

/**
 * The video device of one customer's installation. With isRecoveryMode the wizard repairs an
 * installed camera and, when it ends, returns to exitDestination.
 */
class InstallingVideoDeviceImpl @JvmOverloads constructor(
    val customerId: Int,
    override val isRecoveryMode: Boolean = false,
    private val exitDestination: String = "",
    override val currentInstallingCamera: SharedInstallingCamera = SharedInstallingCamera(),
) : InstallingVideoDevice {

    /**
     * Stays empty until a scan or the user sets it; cancelInstallation empties it again.
     */
    override var identifier: String = ""

    override var isFallenBackToApInstallation: Boolean = false

    /**
     * The mode is stored on the shared camera rather than in a field of this class.
     */
    override fun setInstallationMode(mode: ConnectionMode) {
        currentInstallingCamera.setInstallStatus(mode)
    }

    /**
     * Empty when the camera has no installable model yet or that model has no description.
     */
    override fun getModelName(): String = currentInstallingCamera.installableModel?.description ?: ""

    override fun getImageUrl(): String = currentInstallingCamera.imageUrl ?: ""

    override fun getTitleResource(): Int = StringResources.camera_installations_add_devices_title

    override fun getMenuResource(): Int = StringResources.camera_installations_add_devices_title

    override fun setDeviceName(deviceName: String) {
        currentInstallingCamera.setDeviceName(deviceName)
    }

    override fun getExitDestination(): String = exitDestination

    /**
     * Clears only this run's progress; customerId, isRecoveryMode and exitDestination stay, so the
     * same device object can start over.
     */
    override fun cancelInstallation() {
        currentInstallingCamera.reset()
        identifier = ""
        isFallenBackToApInstallation = false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(customerId)
        // Booleans are written as 1 or 0, and createFromParcel treats only 1 as true.
        parcel.writeInt(if (isRecoveryMode) 1 else 0)
        parcel.writeString(exitDestination)
        parcel.writeParcelable(currentInstallingCamera, flags)
        parcel.writeString(identifier)
        parcel.writeInt(if (isFallenBackToApInstallation) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallingVideoDeviceImpl> = object : Parcelable.Creator<InstallingVideoDeviceImpl> {
            override fun createFromParcel(parcel: Parcel): InstallingVideoDeviceImpl {
                // Reads must follow writeToParcel's order exactly; reading one field out of turn
                // shifts every field after it.
                val customerId = parcel.readInt()
                val isRecoveryMode = parcel.readInt() == 1
                // A null string or camera read back falls back to the same defaults the
                // constructor uses.
                val exitDestination = parcel.readString() ?: ""
                @Suppress("DEPRECATION")
                val camera = parcel.readParcelable<SharedInstallingCamera>(SharedInstallingCamera::class.java.classLoader)
                    ?: SharedInstallingCamera()
                // identifier and the fallback flag are not constructor parameters, so they are set
                // on the new object after the camera, in their written order.
                return InstallingVideoDeviceImpl(customerId, isRecoveryMode, exitDestination, camera).apply {
                    identifier = parcel.readString() ?: ""
                    isFallenBackToApInstallation = parcel.readInt() == 1
                }
            }

            override fun newArray(size: Int): Array<InstallingVideoDeviceImpl?> = arrayOfNulls(size)
        }
    }
}
