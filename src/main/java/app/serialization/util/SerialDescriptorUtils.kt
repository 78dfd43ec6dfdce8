package app.serialization.util

import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.getContextualDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Resolves [this] contextual descriptor in the given [module], or unwraps [this] inline descriptor,
 * and repeats this process until a definitive serial descriptor is resolved.
 *
 * [resolveInline] is used by [selectWriteMode] to resolve keys for dictionaries.
 *
 * @return The resolved descriptor, or [this] if resolution is not possible.
 */
fun SerialDescriptor.resolveInline(module: SerializersModule): SerialDescriptor = when {
  // A contextual descriptor not registered in the module gives null, and the trailing elvis then
  // returns this descriptor unresolved.
  kind == SerialKind.CONTEXTUAL -> module.getContextualDescriptor(this)?.resolveInline(module)
  // An inline descriptor has one element, its underlying value, so element 0 is unwrapped and
  // resolved in turn.
  isInline -> getElementDescriptor(0).resolveInline(module)
  else -> this
} ?: this

/**
 * Selects writing mode for a serializable type of a particular [desc] serial descriptor and [this] json instance.
 *
 * Throws [InvalidKeyKindException] if map keys are neither primitive nor enum and structured map keys
 * are not allowed by the configuration.
 */
fun Json.selectWriteMode(desc: SerialDescriptor): MicrophoneIconButton = when (desc.kind) {
  is PolymorphicKind -> MicrophoneIconButton.POLY_OBJ
  StructureKind.LIST -> MicrophoneIconButton.LIST
  StructureKind.MAP -> {
    // Map keys are element 0; resolving them first lets contextual or inline keys of primitive or
    // enum kind be written as plain keys.
    val keyDescriptor = desc.getElementDescriptor(0).resolveInline(serializersModule)
    val keyKind = keyDescriptor.kind
    when {
      keyKind is PrimitiveKind || keyKind == SerialKind.ENUM -> MicrophoneIconButton.MAP
      // Structured keys fall back to list mode instead of throwing.
      configuration.allowStructuredMapKeys -> MicrophoneIconButton.LIST
      else -> throw InvalidKeyKindException(keyDescriptor)
    }
  }
  else -> MicrophoneIconButton.OBJ
}
