package versioning

/**
 * The feature sets that a version (the major number of a module or firmware version) supports.
 */
interface VersionLookup {
    fun getSetsForVersion(version: String?): Set<String>
}
