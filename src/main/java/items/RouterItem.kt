/*
 * Router entry that passes its id, with a second argument of 0, to IdentifiedEntity.
 */
package items

import app.device2.IdentifiedEntity

data class RouterItem(
    override val id: Int = 0,
    override val name: String = ""
): IdentifiedEntity(id, 0)
