/*
 * Declares one operation that maps a class body to its class descriptor.
 */
package app.annotations

import app.model7.ClassBody
import descriptors.ClassDescriptor

interface ClassResolver {
    fun resolveClass(classBody: ClassBody): ClassDescriptor
}
