/*
 * Holds whether an element is invisible, plus a list of poisoning feature names that is empty by
 * default.
 */
package metadata.model

data class PreReleaseInfo(
    val isInvisible: Boolean,
    val poisoningFeatures: List<String> = emptyList()
) {
    companion object {
        private val defaultInfo = PreReleaseInfo(false)
    }
}
