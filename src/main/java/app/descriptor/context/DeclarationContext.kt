/*
 * Binds a declaration descriptor to a receiver type, a scope and an enclosing context; here the
 * descriptor is public and the string form leaves out the type.
 */
package app.descriptor.context

import app.classid.Scope
import descriptors.DeclarationDescriptor
import types.TypeProjection

class DeclarationContext(
    val declarationDescriptor: DeclarationDescriptor,
    receiverType: TypeProjection,
    override val scope: Scope,
    outer: DescriptorContext,
): TypeContext(receiverType, outer), ScopedContext {
    override fun toString(): String
        = "Cxt { $declarationDescriptor }"
}
