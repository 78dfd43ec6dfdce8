package app.model7

import app.classid.Name

interface NamedDeclaration: Base {
    /**
     * Any declaration identified by a single Name.
     */
    val name: Name
}
