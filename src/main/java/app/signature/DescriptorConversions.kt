/*
 * Converts JVM member signatures to this package's signature types, copying the name and
 * descriptor string unchanged.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmMemberSignature as MemberDescriptor

fun MemberDescriptor.Method.makeSignature(): MethodSignature {
    return MethodSignature(name, desc)
}

fun MemberDescriptor.Field.makeSignature(): PropertySignature {
    return PropertySignature(name, desc)
}
