/*
 * Visibility for members that are both protected and package-visible. It orders like the package
 * variant, except that LOCAL has no defined order, and it normalizes to PUBLIC.
 */
package app.visibility

import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility

object ProtectedAndPackageVisibility : DescriptorVisibility("protected_and_package", true) {
    override fun compareTo(visibility: DescriptorVisibility): Int? {
        if (this == visibility) return 0
        // A null result means LOCAL and this visibility cannot be ranked against each other.
        if (visibility === DescriptorVisibilities.LOCAL) return null
        return if (DescriptorVisibilities.isPrivate(visibility)) 1 else -1
    }

    override fun internalDisplayName(): String = "protected/*protected and package*/"

    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.PUBLIC
}
