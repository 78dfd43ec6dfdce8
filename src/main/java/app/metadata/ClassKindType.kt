/*
 * Marker for class kinds, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface ClassKindType : TypeMarker {
}
