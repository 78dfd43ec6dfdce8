/*
 * Holds three integer arrays of resource ids and compares, hashes and prints them by content
 * rather than by reference. Two instances built from separate arrays with the same elements are
 * therefore equal.
 */
package com.lorvirio.alarmmobile.android.feature.scenes.ui

class SceneActionButtonResources(
        val buttonResourceIds: IntArray,
        val buttonGlyphResourcesIds: IntArray,
        val buttonTextResourcesIds: IntArray
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals an
        // instance of this class.
        if (javaClass != other?.javaClass) return false

        other as SceneActionButtonResources

        // Each array is matched element by element in order, so [1, 2] and [2, 1] count as
        // different.
        if (!buttonResourceIds.contentEquals(other.buttonResourceIds)) return false
        if (!buttonGlyphResourcesIds.contentEquals(other.buttonGlyphResourcesIds)) return false
        return buttonTextResourcesIds.contentEquals(other.buttonTextResourcesIds)
    }

    override fun hashCode(): Int {
        // Combines the three content hashes with the factor 31 so that instances equal under
        // equals always get the same hash.
        var result = buttonResourceIds.contentHashCode()
        result = 31 * result + buttonGlyphResourcesIds.contentHashCode()
        result = 31 * result + buttonTextResourcesIds.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SceneActionButtonResources(buttonResourceIds=" + buttonResourceIds.contentToString() +
                ", buttonGlyphResourcesIds=" + buttonGlyphResourcesIds.contentToString() +
                ", buttonTextResourcesIds=" + buttonTextResourcesIds.contentToString() + ")"
    }
}
