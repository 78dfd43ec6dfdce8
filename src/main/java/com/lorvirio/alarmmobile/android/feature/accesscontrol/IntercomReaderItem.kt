/*
 * A reader item for intercoms that adds a reader type and a list of associated cameras to the base
 * id and customer id. The id and customerId overrides give this class its own mutable fields, set
 * from the constructor. equals, hashCode and toString are written by hand over all four fields.
 * Two items are equal only when both are IntercomReaderItem with matching ids, type and camera
 * lists compared element by element.
 */
package com.lorvirio.alarmmobile.android.feature.accesscontrol

import intercom2.IntercomAssociatedCameraItem
import app.intercom.model.IntercomType

class IntercomReaderItem(
    id : Int = 1,
    customerId : Int = 1,
    var intercomReaderType : IntercomType = IntercomType.ADC,
    var associatedCameraItems : List<IntercomAssociatedCameraItem> = emptyList()
) : ReaderItem(id, customerId) {

    override var id : Int = id
    override var customerId : Int = customerId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IntercomReaderItem) return false

        // These comparisons read this class's overridden id and customerId, so any value the base
        // class keeps separately is not compared.
        if (id != other.id) return false
        if (customerId != other.customerId) return false
        if (intercomReaderType != other.intercomReaderType) return false
        if (associatedCameraItems != other.associatedCameraItems) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals, combined with multiplier 31, so equal items always
        // hash equally.
        var result = id.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + intercomReaderType.hashCode()
        result = 31 * result + associatedCameraItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "IntercomReaderItem(" +
                "id=$id, " +
                "customerId=$customerId, " +
                "intercomReaderType=$intercomReaderType, " +
                "associatedCameraItems=$associatedCameraItems" +
                ")"
    }

    companion object
}
