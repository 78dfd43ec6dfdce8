package app.model7

import app.classid.ClassId
import app.classid.Name

interface ClassReference: Named {
    val classId: ClassId
    /**
     * simpleName is held separately from classId.
     */
    val simpleName: Name
}
