/*
 * Adds a required name string to the Descriptor contract.
 */
package metadata.model

import descriptors.Descriptor

interface NamedElement : Descriptor {
    val name: String
}
