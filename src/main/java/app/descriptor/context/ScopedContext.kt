/*
 * Marks a descriptor context that carries a scope.
 */
package app.descriptor.context

import app.classid.Scope

interface ScopedContext: DescriptorContext {
    val scope: Scope
}
