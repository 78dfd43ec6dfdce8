/*
 * Wraps an element marker over a descriptor and records, through its callback, whether an element
 * is required but nullable.
 */
package app.serialization.util

import kotlinx.serialization.internal.ElementMarker as v
import kotlinx.serialization.descriptors.SerialDescriptor

class OptionalElementReader(descriptor: SerialDescriptor) {

  /**
   * Whether the last element checked by [readIfAbsent] is a required, nullable element.
   */
  var absent = false
    private set

  private val reader = v(descriptor, ::readIfAbsent)

  /**
   * For example, a String? property without a default gives true, while one with a default gives
   * false.
   */
  private fun readIfAbsent(descriptor: SerialDescriptor, index: Int): Boolean {
    absent = !descriptor.isElementOptional(index) &&
        descriptor.getElementDescriptor(index).isNullable
    return absent
  }

  fun readElement(index: Int): Unit = reader.a(index)

  fun nextElementIndex(): Int = reader.d()
}
