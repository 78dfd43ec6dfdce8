/*
 * Holds one gate's name, status code and remote-control flags, and exposes them to generic list
 * code through the MultiStateItem accessors. The id comes from UberPollItem. Equality and hashing
 * use only the four constructor fields.
 */
package com.lorvirio.alarmmobile.android.feature.gates.businessobject

import com.lorvirio.alarmmobile.android.util.MultiStateItem
import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem

class GateItem(
    var gateName: String = "",
    var gateStatus: Int = 0,
    var supportsRemoteControl: Boolean = false,
    var supportsRemoteClose: Boolean = false
) : UberPollItem(), MultiStateItem {

    override fun getItemName(): String {
        return gateName
    }

    override fun getItemId(): Int {
        return id
    }

    override fun getItemStatus(): Int {
        return gateStatus
    }

    override val name: String
        get() = gateName

    /**
     * The id is not compared, so two gates with different ids but the same name, status and flags
     * are equal. Because of the javaClass check, a subclass instance is never equal to a plain
     * GateItem.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (javaClass != obj?.javaClass) return false

        if (gateName != (obj as GateItem).gateName) return false
        if (gateStatus != obj.gateStatus) return false
        if (!supportsRemoteControl.equals(obj.supportsRemoteControl)) return false
        if (!supportsRemoteClose.equals(obj.supportsRemoteClose)) return false

        return true
    }

    /**
     * Mixes the same four fields that equals checks, using the usual 31 multiplier, so items that
     * are equal always get the same hash.
     */
    override fun hashCode(): Int {
        var result = gateName.hashCode()
        result = 31 * result + gateStatus
        result = 31 * result + supportsRemoteControl.hashCode()
        result = 31 * result + supportsRemoteClose.hashCode()
        return result
    }
}
