/*
 * Holds a field name and JVM descriptor as a value that is compared and hashed on both parts.
 */
package app.signature

class PropertySignature : SignatureBase {
    constructor(name: String, descriptor: String) {
        this.name = name
        this.descriptor = descriptor
    }

    private val name: String
    private val descriptor: String

    fun getName(): String {
        return name
    }

    fun getDescriptor(): String {
        return descriptor
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PropertySignature) return false
        if (name != other.name) return false
        if (descriptor != other.descriptor) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, so equal signatures hash equally and swapping
        // the two strings usually changes the hash.
        var result = name.hashCode()
        result = 31 * result + descriptor.hashCode()
        return result
    }

    override fun toString(): String {
        // There is no separator here, unlike in MethodSignature.
        return name + descriptor
    }
}
