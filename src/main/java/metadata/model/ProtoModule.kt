/*
 * Bundles ModuleData, a protobuf MessageLite, a NameResolver and a NamedElement source under the
 * Container and Scoped contracts.
 */
package metadata.model

import descriptors.Container
import descriptors.Scoped
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite as o_2
import protodata.ModuleData
import protodata.NameResolver

interface ProtoModule : Container, Scoped {
    val module: ModuleData
    val proto: o_2
    val nameResolver: NameResolver
    val sourceElement: NamedElement
}
