/*
 * Detects whether a member of a value class is equals(Object), hashCode() or toString().
 * Non-method members, and members of any class that is not a value class, give false.
 */
package app.model7

private fun Method2.hasObjectParameter(): Boolean {
    (parameters.firstOrNull()?.type as? SupertypeRef)?.run {
        // Only a first parameter typed as a SupertypeRef whose classifier is a ClassBody with id
        // java.lang.Object counts; any other shape gives false.
        return (classifier as? ClassBody)?.classId?.run {
            asString() == "java.lang.Object"
        } ?: false
    }
    return false
}

private fun Method2.isBuiltinObjectMethod(): Boolean {
    return when(name.asString()) {
        "equals" -> hasObjectParameter()

        "hashCode", "toString" -> parameters.isEmpty()

        else -> false
    }
}

fun Member2.isBuiltinObjectOverride(): Boolean {
    return if(containingClass.isValue) {
        when(this) {
            is Method2 -> isBuiltinObjectMethod()

            else -> false
        }
    } else {
        false
    }
}
