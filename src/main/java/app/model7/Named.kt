package app.model7

import app.classid.Name

/**
 * Any element identified by a single Name.
 */
interface Named {
    val name: Name
}
