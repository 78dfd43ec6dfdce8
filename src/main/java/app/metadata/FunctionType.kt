/*
 * Marker for functions, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface FunctionType : TypeMarker {
}
