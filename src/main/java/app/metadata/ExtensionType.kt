/*
 * Marker for extensions, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface ExtensionType : TypeMarker {
}
