package app.registry

/** The data for preloading */
data class PreloadData(
    val screenUrls: List<String>?,
    val images: List<String>?,
    val lotties: List<String>?
)
