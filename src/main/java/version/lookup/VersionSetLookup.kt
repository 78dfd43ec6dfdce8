/*
 * Maps a firmware version string to its set of names in FirmwareVersions.versionMap, with
 * fallbacks for null and unknown versions.
 */
package version.lookup

import firmware.compat.FirmwareVersions
import versioning.VersionLookup

class VersionSetLookup : VersionLookup {

    val versionMap = FirmwareVersions.versionMap

    /**
     * Keys are compared as integers, so for keys "1", "2" and "10" the highest is "10", not "2". A
     * non-numeric key throws NumberFormatException, and an empty map makes maxOf throw.
     */
    private fun getHighestVersion(): String = versionMap.keys.maxOf { it.toInt() }.toString()

    override fun getSetsForVersion(version: String?): Set<String> {
        // A null version uses the "1" entry, or an empty set if that key is absent.
        if (version == null) {
            return versionMap["1"] ?: emptySet()
        }
        // Unknown versions fall back to the highest known version.
        return versionMap[version] ?: versionMap[getHighestVersion()]!!
    }
}
