package app.signature

import app.jvmsignature.MemberDescriptor

/**
 * Wraps the name and descriptor in a type with structural equality and hashing.
 */
fun MemberDescriptor.Method.makeSignature(): MethodSignature {
    return MethodSignature(name, descriptor)
}

fun MemberDescriptor.Property.makeSignature(): PropertySignature {
    return PropertySignature(name, descriptor)
}
