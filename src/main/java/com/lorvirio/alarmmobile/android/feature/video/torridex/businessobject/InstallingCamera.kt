/*
 * Holds the mutable state of one camera installation: progress, messages, outcome flags,
 * post-installation steps and the related camera list entry. equals, hashCode, toString and
 * parcelling are written by hand over the thirteen primary-constructor properties, and
 * writeToParcel and createFromParcel must keep the same field order. Several derived values sit
 * alongside: the failed flag, and progress and step count, which fall back to cameraListItem
 * unless overridden. Post-installation steps are built lazily from the wrappers.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.compose.runtime.internal.StabilityInferred
import jallenix.steps.PostInstallationStep
import jallenix.steps.PostInstallationStepFactory
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.postinstallationsteps.PostInstallationStepWrapper
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.ModalInformation
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem

@StabilityInferred(parameters = 0)
class InstallingCamera(
    var isInstallFinished: Boolean = false,
    var isInstallSuccess: Boolean = false,
    var progress: Int = 0,
    var deviceName: String = "",
    private val _identifier: String = "",
    var modelName: String = "",
    var statusMessage: String = "",
    var errorMessage: String = "",
    var canRestartInstallation: Boolean = false,
    var canRetryInstallation: Boolean = false,
    var postInstallationStepsWrapper: List<PostInstallationStepWrapper> = emptyList(),
    val modalInformation: ModalInformation? = null,
    var cameraListItem: CameraListItem = CameraListItem()
) : Parcelable {

    /**
     * Builds the object from the first ten fields, with no post-installation steps, no modal and
     * an empty CameraListItem.
     */
    constructor(
        isInstallFinished: Boolean,
        isInstallSuccess: Boolean,
        progress: Int,
        deviceName: String,
        _identifier: String,
        modelName: String,
        statusMessage: String,
        errorMessage: String,
        canRestartInstallation: Boolean,
        canRetryInstallation: Boolean
    ) : this(
        isInstallFinished,
        isInstallSuccess,
        progress,
        deviceName,
        _identifier,
        modelName,
        statusMessage,
        errorMessage,
        canRestartInstallation,
        canRetryInstallation,
        postInstallationStepsWrapper = emptyList(),
        modalInformation = null,
        cameraListItem = CameraListItem()
    )

    /**
     * An unfinished install gives false even while isInstallSuccess is still false.
     */
    val isInstallFailed: Boolean
        get() = isInstallFinished && !isInstallSuccess

    /**
     * -1 is the "no override" sentinel, so -1 itself can never be stored as an override.
     */
    private var progressOverride = -1

    /** The device id; falls back to [cameraListItem]'s while no override is set. */
    var resolvedProgress: Int
        get() {
            // For example, with no override this returns cameraListItem.deviceId. After
            // resolvedProgress = 40 it returns 40. Setting -1 turns the override off again.
            return if (progressOverride == -1)
                cameraListItem.deviceId
            else
                progressOverride
        }
        set(value) {
            progressOverride = value
        }

    /**
     * With no override, this returns cameraListItem.unitId; after resolvedStepCount = 3 it returns
     * 3.
     */
    private var stepCountOverride = -1

    /** The unit id; falls back to [cameraListItem]'s while no override is set. */
    var resolvedStepCount: Int
        get() {
            return if (stepCountOverride == -1)
                cameraListItem.unitId
            else
                stepCountOverride
        }
        set(value) {
            stepCountOverride = value
        }

    /**
     * The initializer bypasses the setter, so "ab12" from _identifier stays lowercase until the
     * property is assigned, which then stores "AB12".
     */
    var uppercaseIdentifier: String = _identifier
        set(value) {
            field = value.uppercase()
        }

    /**
     * Built once on first access from the list held at that moment. Reassigning
     * postInstallationStepsWrapper afterwards does not rebuild it.
     */
    private val postInstallationStepsLazy = lazy {
        PostInstallationStepFactory.createSteps(postInstallationStepsWrapper)
    }

    fun getPostInstallationStepsList(): List<PostInstallationStep> {
        return postInstallationStepsLazy.value
    }

    /**
     * Compares only the thirteen constructor properties. The overrides, uppercaseIdentifier and
     * the built steps do not affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstallingCamera) return false

        if (isInstallFinished != other.isInstallFinished) return false
        if (isInstallSuccess != other.isInstallSuccess) return false
        if (progress != other.progress) return false
        if (deviceName != other.deviceName) return false
        if (_identifier != other._identifier) return false
        if (modelName != other.modelName) return false
        if (statusMessage != other.statusMessage) return false
        if (errorMessage != other.errorMessage) return false
        if (canRestartInstallation != other.canRestartInstallation) return false
        if (canRetryInstallation != other.canRetryInstallation) return false
        if (postInstallationStepsWrapper != other.postInstallationStepsWrapper) return false
        if (modalInformation != other.modalInformation) return false
        if (cameraListItem != other.cameraListItem) return false

        return true
    }

    /**
     * Uses the same fields as equals so equal objects hash equally. A null modalInformation
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = isInstallFinished.hashCode()
        result = 31 * result + isInstallSuccess.hashCode()
        result = 31 * result + progress
        result = 31 * result + deviceName.hashCode()
        result = 31 * result + _identifier.hashCode()
        result = 31 * result + modelName.hashCode()
        result = 31 * result + statusMessage.hashCode()
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + canRestartInstallation.hashCode()
        result = 31 * result + canRetryInstallation.hashCode()
        result = 31 * result + postInstallationStepsWrapper.hashCode()
        result = 31 * result + (modalInformation?.hashCode() ?: 0)
        result = 31 * result + cameraListItem.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only constructor properties are written. An unparcelled copy therefore has both overrides
     * back at -1 and uppercaseIdentifier equal to the raw _identifier.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isInstallFinished) 1 else 0)
        parcel.writeInt(if (isInstallSuccess) 1 else 0)
        parcel.writeInt(progress)
        parcel.writeString(deviceName)
        parcel.writeString(_identifier)
        parcel.writeString(modelName)
        parcel.writeString(statusMessage)
        parcel.writeString(errorMessage)
        parcel.writeInt(if (canRestartInstallation) 1 else 0)
        parcel.writeInt(if (canRetryInstallation) 1 else 0)
        // The count comes first so the reader knows how many items follow.
        parcel.writeInt(postInstallationStepsWrapper.size)
        postInstallationStepsWrapper.forEach {
            parcel.writeParcelable(it, flags)
        }

        // Presence flag followed by the modal information itself
        if (modalInformation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Written inline without a class name, so the reader must call ModalInformation's
            // creator directly.
            modalInformation.writeToParcel(parcel, flags)
        }
        // writeParcelable records the class name, which readParcelable resolves with
        // InstallingCamera's class loader.
        parcel.writeParcelable(cameraListItem, flags)
    }

    override fun toString(): String {
        return "InstallingCamera(isInstallFinished=$isInstallFinished, " +
                "isInstallSuccess=$isInstallSuccess, progress=$progress, " +
                "deviceName=$deviceName, _identifier=$_identifier, " +
                "modelName=$modelName, statusMessage=$statusMessage, " +
                "errorMessage=$errorMessage, canRestartInstallation=$canRestartInstallation, " +
                "canRetryInstallation=$canRetryInstallation, " +
                "postInstallationStepsWrapper=$postInstallationStepsWrapper, " +
                "modalInformation=$modalInformation, cameraListItem=$cameraListItem)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<InstallingCamera> {

        /**
         * The suppression covers casting the list of nullable readParcelable results to a list of
         * non-null wrappers.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): InstallingCamera {
            return InstallingCamera(
                isInstallFinished = parcel.readInt() != 0,
                isInstallSuccess = parcel.readInt() != 0,
                progress = parcel.readInt(),
                deviceName = parcel.readString()!!,
                _identifier = parcel.readString()!!,
                modelName = parcel.readString()!!,
                statusMessage = parcel.readString()!!,
                errorMessage = parcel.readString()!!,
                canRestartInstallation = parcel.readInt() != 0,
                canRetryInstallation = parcel.readInt() != 0,
                postInstallationStepsWrapper = List(parcel.readInt()) {
                    // List(n) calls this once per index, reading exactly the number of items
                    // written.
                    parcel.readParcelable<PostInstallationStepWrapper>(InstallingCamera::class.java.classLoader)
                } as List<PostInstallationStepWrapper>,
                modalInformation = if (parcel.readInt() == 0) null else parcelableCreator<ModalInformation>().createFromParcel(parcel),
                cameraListItem = parcel.readParcelable<CameraListItem>(InstallingCamera::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<InstallingCamera?> {
            return arrayOfNulls(size)
        }
    }
}
