/*
 * Ties a class descriptor to a receiver type, a scope and an enclosing context; the class
 * descriptor appears only in the string form, which prints type first and then the descriptor.
 */
package app.descriptor.context

import app.classid.Scope
import descriptors.ClassDescriptor
import types.TypeProjection

class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: TypeProjection,
    override val scope: Scope,
    outer: DescriptorContext,
): TypeContext(receiverType, outer), ScopedContext {
    override fun toString(): String {
        return "$type: Ctx { $classDescriptor }"
    }
}
