/*
 * Carries an installation-info response, the model being installed, a Wi-Fi name format, a given
 * name, a ping flag and an optional chosen connection between Android components as a Parcelable.
 * writeToParcel and the creator's createFromParcel encode the fields by position, so their order
 * and encoding must match exactly. checkCameraPing and connectionInfoToUse are var and can change
 * after construction. A presence flag goes ahead of the nullable connection.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.BaseInstallationInfoResponse

/**
 * Parcelable container for the installation info and settings carried through a camera installation.
 */
data class PrerequisiteInstallationInfoWrapper(
        val installationInfoResponse: BaseInstallationInfoResponse = BaseInstallationInfoResponse(),
        val installableModel: InstallableModel = CameraModel(),
        val wifiNameFormat: String = "",
        val givenName: String = "",
        var checkCameraPing: Boolean = false,
        var connectionInfoToUse: PotentialConnectionInfo? = null,
) : Parcelable {
    class PrerequisiteInstallationInfoWrapperCreator :
            Parcelable.Creator<PrerequisiteInstallationInfoWrapper> {
        /**
         * Reads in write order; each !! throws if a parcelable or string comes back null, which
         * these non-null fields written by writeToParcel do not yield.
         */
        override fun createFromParcel(parcel: Parcel): PrerequisiteInstallationInfoWrapper =
                PrerequisiteInstallationInfoWrapper(
                        parcel.readParcelable<BaseInstallationInfoResponse>(
                                PrerequisiteInstallationInfoWrapper::class.java.classLoader
                        )!!,
                        parcel.readParcelable<InstallableModel>(
                                PrerequisiteInstallationInfoWrapper::class.java.classLoader
                        )!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The connection was written inline with no class header, so its
                            // creator reads it directly rather than readParcelable.
                            parcelableCreator<PotentialConnectionInfo>().createFromParcel(parcel)
                        }
                )

        override fun newArray(size: Int) = arrayOfNulls<PrerequisiteInstallationInfoWrapper>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(installationInfoResponse, flags)
        parcel.writeParcelable(installableModel, flags)

        parcel.writeString(wifiNameFormat)
        parcel.writeString(givenName)
        // The boolean goes over as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (checkCameraPing) 1 else 0)

        // The 0 or 1 written here tells the reader whether connection data follows.
        if (connectionInfoToUse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            connectionInfoToUse!!.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrerequisiteInstallationInfoWrapper> =
                PrerequisiteInstallationInfoWrapperCreator()
    }
}
