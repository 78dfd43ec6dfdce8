package analytics.recommendation

/**
 * The analytics tag of the top recommendation dashboard card, the id its card reports its metrics
 * under. The tag itself is given by no file.
 */
enum class GalnoLorTag {
    Instance;

    fun getTag(): String =
        throw UnsupportedOperationException("the top recommendation card's metric tag is not given by any file")
}
