/*
 * Holds a method name and JVM descriptor as a value, with equality, hashing and printing all based
 * on both parts.
 */
package app.signature

class MethodSignature : SignatureBase {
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
        // A PropertySignature with the same name and descriptor is never equal, because this type
        // check fails first.
        if (other !is MethodSignature) return false
        if (name != other.name) return false
        if (descriptor != other.descriptor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + descriptor.hashCode()
        return result
    }

    override fun toString(): String {
        return "$name:$descriptor"
    }
}
