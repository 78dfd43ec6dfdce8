/*
 * Marker for sealed classes, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface SealedClassType : TypeMarker {
}
