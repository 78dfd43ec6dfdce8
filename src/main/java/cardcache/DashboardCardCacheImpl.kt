package cardcache

import app.dashboard.cache.CardCacheLookup

/**
 * The cache that the dashboard fills as it builds its cards (`CardCacheLookup`).
 */
object DashboardCardCacheImpl : DashboardCardCache {
    override fun getCard(cardId: Int) = CardCacheLookup.lookup(cardId)
}
