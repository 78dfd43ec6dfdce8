/*
 * Marker for constructors, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface ConstructorType : TypeMarker {
}
