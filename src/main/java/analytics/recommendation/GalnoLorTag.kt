package analytics.recommendation

/**
 * The analytics tag of the top recommendation dashboard card, the id its card reports its metrics
 * under: the feature's name, as the other cards' ids are their features' names ("Audio", "Upsell").
 */
enum class GalnoLorTag {
    Instance;

    fun getTag(): String = "TopRecommendation"
}
