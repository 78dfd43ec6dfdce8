/*
 * Immutable emergency contact whose equality, hash and text form all use its four fields; its
 * internal constructor keeps creation within this module.
 */
package app.contact

class EmergencyContactListItem internal constructor(
    val id: Int,
    val name: String,
    val phoneNumber: String,
    val isPrimary: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmergencyContactListItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (phoneNumber != other.phoneNumber) return false
        if (isPrimary != other.isPrimary) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from id and folds in each later field by multiplying by 31 and adding,
        // so equal items always hash equally.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + isPrimary.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmergencyContactListItem(id=$id, name=$name, phoneNumber=$phoneNumber, isPrimary=$isPrimary)"
    }

}
