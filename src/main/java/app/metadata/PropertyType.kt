/*
 * Marker for properties, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface PropertyType : TypeMarker {
}
