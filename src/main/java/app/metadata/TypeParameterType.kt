/*
 * Marker for type parameters, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface TypeParameterType : TypeMarker {
}
