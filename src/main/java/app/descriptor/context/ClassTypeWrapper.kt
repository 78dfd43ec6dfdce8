/*
 * Wraps a class descriptor as a context whose type is the descriptor's default type. Equality and
 * hashing go by the descriptor alone, so two wrappers of one descriptor are equal whatever their
 * outer wrappers are.
 */
package app.descriptor.context

import descriptors.ClassDescriptor
import types.ResolvedSamType

open class ClassTypeWrapper(
    final override val classDescriptor: ClassDescriptor,
    outer: ClassTypeWrapper?
): DescriptorContext, ClassDescriptorHolder {
    override val type: ResolvedSamType
        get() = classDescriptor.defaultType
    /**
     * With no outer wrapper given, the wrapper stands as its own outer.
     */
    private val outer: ClassTypeWrapper = outer ?: this
    private val descriptor: ClassDescriptor = classDescriptor

    override fun equals(other: Any?): Boolean {
        return this.classDescriptor == (other as? ClassTypeWrapper)?.classDescriptor
    }

    override fun hashCode(): Int {
        return classDescriptor.hashCode()
    }

    override fun toString(): String {
        return "Class{${type}}"
    }
}
