/*
 * Resolves a class name within a package to a class kind and a numeric arity by matching kind name
 * prefixes and parsing the rest as decimal digits, and a shared default instance covers four
 * kinds.
 */
package app.kinds

import app.classid.FqName

class ClassKindIndex(private val kinds: List<ClassKind>) {
    private val kindsByPackage: Map<FqName, List<ClassKind>> = kinds.groupBy { it.packageFqName }

    data class KindWithArity(val kind: ClassKind, val arity: Int)

    fun findKind(packageFqName: FqName, className: String): ClassKind? =
        findKindWithArity(packageFqName, className)?.kind

    /**
     * Kinds are tried in list order, and the first whose prefix matches with an all-digit
     * remainder wins; for prefix "F", "F12" gives arity 12, while "Fx" moves on.
     */
    fun findKindWithArity(packageFqName: FqName, className: String): KindWithArity? {
        val candidates = kindsByPackage[packageFqName] ?: return null
        for (kind in candidates) {
            if (className.startsWith(kind.classNamePrefix)) {
                val arity = toArity(className.substring(kind.classNamePrefix.length))
                if (arity != null) {
                    return KindWithArity(kind, arity)
                }
            }
        }
        return null
    }

    // Parses a non-empty run of ASCII digits; any other input yields null.
    private fun toArity(suffix: String): Int? {
        if (suffix.isEmpty()) return null
        var result = 0
        for (ch in suffix) {
            val digit = ch - '0'
            // Any non-digit character gives a difference outside 0..9.
            if (digit < 0 || digit >= 10) return null
            result = result * 10 + digit
        }
        return result
    }

    companion object {
        private val DEFAULT_INSTANCE: ClassKindIndex = ClassKindIndex(
            listOf(ClassKind.Plain, ClassKind.Reflect, ClassKind.Suspend, ClassKind.SuspendReflect)
        )

        @JvmStatic
        fun getInstance(): ClassKindIndex = DEFAULT_INSTANCE
    }
}
