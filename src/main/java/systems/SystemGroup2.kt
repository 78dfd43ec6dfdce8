/*
 * Models a tree of groups in which each group holds its own units and an optional list of child
 * groups. Searches and counts walk the tree depth-first. Building a group points each of its units
 * back at it. Equality and hashing depend only on the id.
 */
package systems

class SystemGroup2(
    val id: Int,
    val units: List<SystemUnit>,
    val groupName: String,
    val isCommercial: Boolean,
    val parentGroupId: Int?
) {
    /**
     * This stays null until the first addSubgroup call. Readers treat null as having no children.
     */
    var subgroups: ArrayList<SystemGroup2>? = null
        private set

    init {
        for (unit in units) {
            // If one unit is passed to two groups, it ends up pointing at the group built last.
            unit.group = this
        }
    }

    /**
     * Nothing here sets parentGroupId or checks for duplicates or cycles. Callers must keep the
     * structure a tree, because the recursive methods below would not end on a cycle.
     */
    fun addSubgroup(subgroup: SystemGroup2) {
        if (subgroups == null) {
            subgroups = ArrayList<SystemGroup2>()
        }
        if (subgroups != null) {
            subgroups!!.add(subgroup)
        }
    }

    /**
     * Sums units over the whole subtree. For example, 2 own units plus one child holding 3 gives
     * 5.
     */
    fun countAllUnits(): Int {
        var count = 0
        if (subgroups != null) {
            for (subgroup in subgroups!!) {
                count += subgroup.countAllUnits()
            }
        }
        return count + units.size
    }

    /**
     * Pre-order search: this group is checked before its children, and the first match in child
     * order wins.
     */
    fun findGroupById(searchId: Int): SystemGroup2? {
        if (id == searchId) {
            return this
        }
        if (subgroups != null) {
            for (subgroup in subgroups!!) {
                val found = subgroup.findGroupById(searchId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Returns the group that directly lists the unit. Its own units are checked before it
     * descends.
     */
    fun findGroupByUnitId(searchUnitId: Int): SystemGroup2? {
        for (unit in units) {
            if (unit.id == searchUnitId) {
                return this
            }
        }

        if (subgroups != null) {
            for (subgroup in subgroups!!) {
                val found = subgroup.findGroupByUnitId(searchUnitId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    /**
     * Same traversal as findGroupByUnitId, but it returns the unit itself.
     */
    fun findUnitById(searchUnitId: Int): SystemUnit? {
        for (unit in units) {
            if (unit.id == searchUnitId) {
                return unit
            }
        }
        if (subgroups != null) {
            for (subgroup in subgroups!!) {
                val found = subgroup.findUnitById(searchUnitId)
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal ids mean equal groups, even when names, units or subgroups differ. hashCode
        // matches this.
        if (other == null || this::class != other::class) return false
        other as SystemGroup2
        return id == other.id
    }


    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * Stops at the first group in the subtree that has any unit.
     */
    fun hasUnitsRecursive(): Boolean {
        if (units.isNotEmpty()) return true
        subgroups?.forEach { if (it.hasUnitsRecursive()) return true }
        return false
    }

    /**
     * Looks at direct children only. An empty list counts as no subgroups.
     */
    fun hasSubgroups(): Boolean {
        return !subgroups.isNullOrEmpty()
    }
}
