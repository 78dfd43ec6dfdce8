/*
 * Holds one device's installation status as decoded from a web-service JSON object, and lets it be
 * passed between Android components as a Parcelable. Moshi decodes it through the generated
 * adapter, and the default values here cover keys the JSON omits. The Parcel methods are
 * hand-written, so writeToParcel and createFromParcel must handle the same fields in the same
 * order. Nullable nested values carry a 0/1 presence marker, and the step list also carries its
 * length.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallingDevice(
    @Json(name = "DeviceId") val deviceId: Int = -1,
    @Json(name = "UnitId") val unitId: Int = -1,
    @Json(name = "IsInstallFinished") val isInstallFinished: Boolean,
    @Json(name = "IsInstallSuccess") val isInstallSuccess: Boolean,
    @Json(name = "Progress") val progress: Int,
    @Json(name = "DeviceName") val deviceName: String = "",
    @Json(name = "StatusMessage") val statusMessage: String = "",
    @Json(name = "ErrorHandlingMessage") val errorMessage: String = "",
    @Json(name = "CanRestartInstallation") val canRestartInstallation: Boolean,
    @Json(name = "CanRetryInstallationProgress") val canRetryInstallation: Boolean,
    @Json(name = "Identifier") val identifier: String = "",
    @Json(name = "ModelName") val modelName: String = "",
    @Json(name = "ModalInformation") val modalInformation: ModalInformation?,
    @Json(name = "PostInstallationSteps") val postInstallationJsonWrapperSteps: List<PostInstallationStepJsonWrapper>?,
) : Parcelable {

    /**
     * True only when installation has finished without success: finished=true with success=false
     * gives true, while any unfinished state gives false whatever the success flag says.
     */
    val isInstallFailed get() = isInstallFinished && !isInstallSuccess

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here is the wire format that createFromParcel reads back, so adding,
     * removing or reordering a field must be done in both places; booleans travel as ints 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(deviceId)
        writeInt(unitId)
        writeInt(if (isInstallFinished) 1 else 0)
        writeInt(if (isInstallSuccess) 1 else 0)
        writeInt(progress)
        writeString(deviceName)
        writeString(statusMessage)
        writeString(errorMessage)
        writeInt(if (canRestartInstallation) 1 else 0)
        writeInt(if (canRetryInstallation) 1 else 0)
        writeString(identifier)
        writeString(modelName)
        // The 0/1 marker tells the reader whether a nested object follows; without it, a null
        // value could not be told apart from the next field's data.
        if (modalInformation == null) {
            writeInt(0)
       } else {
            writeInt(1)
            modalInformation.writeToParcel(dest, flags)
        }
        if (postInstallationJsonWrapperSteps == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Writing the size before the elements lets the reader allocate the list and know how
            // many elements to read.
            writeInt(postInstallationJsonWrapperSteps.size)
            for (postInstallationStep in postInstallationJsonWrapperSteps) {
                postInstallationStep.writeToParcel(dest, flags)
            }
        }
        // Makes the with block evaluate to Unit, matching writeToParcel's return type.
        Unit
    }

    /**
     * The Creator is declared over the nullable type, but createFromParcel always builds a
     * non-null instance.
     */
    companion object CREATOR : Parcelable.Creator<InstallingDevice?> {

        override fun createFromParcel(parcel: Parcel): InstallingDevice = with(parcel){
            val deviceId = readInt()
            val unitId = readInt()
            val isInstallFinished = readInt() != 0
            val isInstallSuccess = readInt() != 0
            val progress = readInt()
            // The string properties are non-null, so writeToParcel never writes a null string
            // here, and the non-null assertion holds for any parcel that method produced.
            val deviceName = readString()!!
            val statusMessage = readString()!!
            val errorMessage = readString()!!
            val canRestartInstallation = readInt() != 0
            val canRetryInstallation = readInt() != 0
            val identifier = readString()!!
            val modelName = readString()!!
            // Reads the presence marker written in writeToParcel; 0 means the value was null and
            // nothing more was written for it.
            val modalInformation = if (readInt() == 0) null else {
                parcelableCreator<ModalInformation>().createFromParcel(parcel)
            }
            val installationSteps = if (readInt() == 0) null else {
                val listLength = readInt()
                val installationSteps = ArrayList<PostInstallationStepJsonWrapper>(listLength)
                repeat(listLength) {
                    installationSteps.add(parcelableCreator<PostInstallationStepJsonWrapper>().createFromParcel(parcel))
                }
                installationSteps
            }
           InstallingDevice(
                deviceId,
                unitId,
                isInstallFinished,
                isInstallSuccess,
               progress,
               deviceName,
               statusMessage,
               errorMessage,
               canRestartInstallation,
               canRetryInstallation,
               identifier,
               modelName,
               modalInformation,
               installationSteps
            )
        }

        /**
         * New arrays are filled with nulls, which the nullable element type allows.
         */
        override fun newArray(size: Int): Array<InstallingDevice?> {
            return arrayOfNulls(size)
        }
    }
}
