/*
 * Lets a forest of top-level groups be searched by trying each root in list order and returning
 * the first hit.
 */
package systems

fun List<SystemGroup2>.findGroupById(searchId: Int): SystemGroup2? {
    this.forEach { currentGroup ->
        currentGroup.findGroupById(searchId)?.let { return it }
    }
    return null
}

/**
 * The customer id is matched against unit ids, and the group directly holding that unit is
 * returned.
 */
fun List<SystemGroup2>.findGroupByCustomerId(customerId: Int): SystemGroup2? {
    this.forEach { currentGroup ->
        currentGroup.findGroupByUnitId(customerId)?.let { return it }
    }
    return null
}
