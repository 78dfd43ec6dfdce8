package versioning

/**
 * A semantic version string such as "2.0.0" (a pre-release suffix such as "-alpha" is allowed).
 */
class AlphaSemanticVersionSdk(private val version: String) {

    /**
     * The major number ("2" for "2.0.0"), or null when the version does not start with one.
     */
    fun versionNumber(): String? =
        version.trim().substringBefore('.').substringBefore('-').takeIf { it.isNotEmpty() && it.all(Char::isDigit) }
}
