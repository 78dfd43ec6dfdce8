/*
 * Holds a dot-separated qualified name backed by an FqNameUnsafe. Queries, equality, hashing and
 * string forms all delegate to that object. Its only state of its own is a lazily filled parent
 * cache.
 */
package app.classid

class FqName {

    private val fqNameUnsafe: FqNameUnsafe
    /**
     * Cache for parent(). child() sets it directly, and otherwise the first parent() call fills
     * it. It is transient, so it is not serialized and gets recomputed after deserialization.
     */
    @Transient
    private var parent: FqName? = null

    constructor(fqName: String) {
        this.fqNameUnsafe = FqNameUnsafe(fqName, this)
    }

    constructor(fqName: FqNameUnsafe) {
        this.fqNameUnsafe = fqName
    }

    private constructor(fqName: FqNameUnsafe, parent: FqName) {
        this.fqNameUnsafe = fqName
        this.parent = parent
    }

    fun asString(): String {
        return fqNameUnsafe.asString()
    }

    /**
     * Passing this as the parent means that child(n).parent() returns this same instance without
     * computing anything.
     */
    fun child(name: Name): FqName {
        return FqName(fqNameUnsafe.child(name), this)
    }

    val isRoot: Boolean
        get() = fqNameUnsafe.isRoot

    fun parent(): FqName {
        // The root has no parent, so this throws IllegalStateException. For any other name the
        // computed parent is stored and reused by later calls.
        return parent ?: if (isRoot) {
            throw IllegalStateException("root")
        } else {
            FqName(fqNameUnsafe.parent()).also { parent = it }
        }
    }

    fun pathSegments(): List<Name> {
        return fqNameUnsafe.pathSegments()
    }

    /**
     * The parent cache plays no part here, so a name with a cached parent equals the same name
     * without one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FqName) return false
        if (fqNameUnsafe != other.fqNameUnsafe) return false
        return true
    }

    fun firstSegment(): Name {
        return fqNameUnsafe.firstSegment()
    }

    fun shortName(): Name {
        return fqNameUnsafe.shortName()
    }

    fun startsWith(segment: Name): Boolean {
        return fqNameUnsafe.startsWith(segment)
    }

    override fun hashCode(): Int {
        return fqNameUnsafe.hashCode()
    }

    fun toUnsafe(): FqNameUnsafe {
        return fqNameUnsafe
    }

    override fun toString(): String {
        return fqNameUnsafe.toString()
    }

    companion object {
        @JvmField
        val ROOT = FqName("")

        fun topLevel(shortName: Name): FqName {
            return FqName(FqNameUnsafe.topLevel(shortName))
        }
    }
}
