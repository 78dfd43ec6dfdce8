/*
 * Marks a descriptor context that exposes a class descriptor.
 */
package app.descriptor.context

import descriptors.ClassDescriptor

interface ClassDescriptorHolder: DescriptorContext {
    val classDescriptor: ClassDescriptor
}
