package com.lorvirio.alarmmobile.android.webservice.response

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.internal.StabilityInferred

import alarm.icons.NotificationIcon

import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction

import devices.DeviceType

import java.util.Locale

/**
 * Model for Access Control Doors.
 */
@StabilityInferred(parameters = 0)
class ActionAccessControlDoor : SimpleAction, Parcelable {

    var cardReaderState: Int = 0

    constructor() : super()

    constructor(readerId: Int, readerName: String?, cardReaderState: Int) : super(
        readerId,
        readerName,
        DeviceType.ACCESS_CONTROL_DOOR,
        NotificationIcon.NOT_SET,
    ) {
        // Set after the parent constructor has stored the id, name, device type and icon.
        this.cardReaderState = cardReaderState
    }

    /**
     * Doors have docs if the device has docs or if the card reader state is 3.
     * @return boolean indicating if device has documents or not
     */
    override fun hasValue(): Boolean {
        // A card reader state of 3 counts as having docs even when the inherited docs flag is
        // 0. Otherwise any nonzero flag means true, so this equals cardReaderState == 3 || docs
        // != 0.
        return if (cardReaderState == 3 && docs == 0) {
            true
        } else {
            docs != 0
        }
    }

    /**
     * Gets the string formatted as expected by Access Control Doors.
     *
     * @return The xml attributes as a string for this object
     */
    override fun toXmlAttributes(): String = String.format(
        Locale.US,
        "<acdi %1\$s crs=\"%2\$d\" />",
        super.toXmlAttributes(),
        cardReaderState,
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parent fields are written first and cardReaderState last. The parcel constructor reads
        // them in that same order, so changing either side breaks unparcelling.
        super.writeToParcel(dest, flags)

        dest.writeInt(cardReaderState)
    }

    companion object {
        /**
         * For Parcelable compliance.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ActionAccessControlDoor> =
            object : Parcelable.Creator<ActionAccessControlDoor> {
                override fun createFromParcel(source: Parcel): ActionAccessControlDoor {
                    return ActionAccessControlDoor(source)
                }

                override fun newArray(size: Int): Array<ActionAccessControlDoor?> {
                    return arrayOfNulls(size)
                }
            }

        const val STABILITY_FLAGS = 8
    }

    constructor(parcel: Parcel) : super(parcel) {
        // This runs only after super(parcel) has read the parent's fields, matching the order used
        // in writeToParcel.
        cardReaderState = parcel.readInt()
    }
}
