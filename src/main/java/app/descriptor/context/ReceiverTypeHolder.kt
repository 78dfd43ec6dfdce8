/*
 * Marks a descriptor context that exposes a receiver type projection.
 */
package app.descriptor.context

import types.TypeProjection

interface ReceiverTypeHolder: DescriptorContext {
    val receiverType: TypeProjection
}
