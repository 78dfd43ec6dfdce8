/*
 * Base for entities identified by customerId, id and a name supplied by the subclass. Equality and
 * hash use those three values, and the type check is against this base class, so two different
 * subclasses with matching values compare equal.
 */
package app.device2

import com.lorvirio.alarmmobile.android.webservice.response.UberPollItem

abstract class IdentifiedEntity(override val id: Int, open val customerId: Int) : UberPollItem() {
    abstract override val name: String

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentifiedEntity) return false

        if (customerId != other.customerId) return false
        if (id != other.id) return false
        return name == other.name
    }

    override fun hashCode(): Int {
        var result: Int = customerId
        result = 31 * result + id
        result = 31 * result + name.hashCode()
        return result
    }

    companion object {
        const val DEFAULT_CUSTOMER_ID = 0
        const val DEFAULT_ID = 0
    }
}
