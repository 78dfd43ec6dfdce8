/*
 * Protected-static visibility. It keeps the base compareTo, displays as protected with a note, and
 * normalizes to PUBLIC.
 */
package app.visibility

import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility

object ProtectedStaticVisibility : DescriptorVisibility("protected_static", true) {
    override fun internalDisplayName(): String = "protected/*protected static*/"

    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.PUBLIC
}
