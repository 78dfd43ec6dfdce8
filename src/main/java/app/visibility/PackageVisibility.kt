/*
 * Package-private visibility. It ranks above private visibilities and below any other visibility,
 * displays as public with a package note, and normalizes to PUBLIC.
 */
package app.visibility

import descriptors.DescriptorVisibilities
import descriptors.DescriptorVisibility

object PackageVisibility : DescriptorVisibility("package", false) {
    /**
     * Compared with itself this gives 0, with a private visibility 1, and with anything else such
     * as PUBLIC -1. It never returns null.
     */
    override fun compareTo(visibility: DescriptorVisibility): Int? {
        if (this === visibility) return 0
        return if (DescriptorVisibilities.isPrivate(visibility)) 1 else -1
    }

    override fun internalDisplayName(): String = "public/*package*/"

    override fun normalize(): DescriptorVisibility = DescriptorVisibilities.PUBLIC
}
