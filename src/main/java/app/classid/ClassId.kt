/*
 * Identifies a class by a package, an optional relative class name and a short name. Equality,
 * hashing and the slash-separated string form depend on those three parts only, so localPart and
 * extra never affect them.
 */
package app.classid

class ClassId private constructor(
    private val packageFqName: FqName,
    private val relativeClassName: FqName?,
    private val shortName: Name,
    private val localPart: LocalPart?,
    private val extra: FqName?
) {
    /**
     * This is the only public constructor, and it leaves relativeClassName, localPart and extra
     * null.
     */
    constructor(packageName: FqName, callableName: Name) : this(packageName, null, callableName, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassId) return false

        // Ids that differ only in localPart or extra are equal. hashCode combines the same three
        // fields, which keeps the equals/hashCode contract.
        return this.packageFqName == other.packageFqName &&
                this.relativeClassName == other.relativeClassName &&
                this.shortName == other.shortName
    }

    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + packageFqName.hashCode()
        result = 31 * result + (relativeClassName?.hashCode() ?: 0)
        result = 31 * result + shortName.hashCode()
        return result
    }

    /**
     * The package is written with asString and its dots become slashes, while the relative name is
     * appended through its toString. For example, package a.b with no relative name and short name
     * C gives a/b/C.
     */
    override fun toString(): String {
        return buildString {
            append(packageFqName.asString().replace('.', '/'))
            append("/")
            if (relativeClassName != null) {
                append(relativeClassName)
                append(".")
            }
            append(shortName)
        }
    }

    companion object {
        private val ROOT_NAME: Name = SpecialNames.ROOT
        private val ROOT_CLASS_ID: FqName = FqName.topLevel(ROOT_NAME)
    }
}
