/*
 * Named phases of a scan: fetching properties, scanning Wi-Fi networks, then UI updated.
 */
package app.scan

enum class ScanPhase {
    FETCHING_PROPERTIES,
    SCANNING_WIFI_NETWORKS,
    UI_UPDATED,
}
