/*
 * A unit that belongs to a group, with identity based on id alone. The group back-reference is
 * filled in when a SystemGroup2 is built with it.
 */
package systems

class SystemUnit(
    val id: Int,
    var name: String,
    val groupId: Int = -1,
    val isCommercial: Boolean,
    var group: SystemGroup2? = null,
    ) {

    /**
     * Units with equal ids are equal even if their names differ. hashCode matches this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as SystemUnit
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        // SystemGroup2 shown here does not override toString, so printing the group does not
        // recurse into its units.
        return "SystemUnit(id=$id, name=$name, groupId=$groupId, isCommercial=$isCommercial, group=$group)"
    }

    companion object
}
