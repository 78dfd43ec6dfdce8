/*
 * Marker for type aliases, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface TypeAliasType : TypeMarker {
}
