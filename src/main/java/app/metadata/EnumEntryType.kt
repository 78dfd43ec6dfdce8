/*
 * Marker for enum entries, adding nothing beyond TypeMarker's getType.
 */
package app.metadata

interface EnumEntryType : TypeMarker {
}
