/*
 * Persists per-card dashboard state and runs a two-step caching handshake for an incremental
 * dashboard. Flags, the semicolon-joined id string and per-card visibility live in togglesDb,
 * while heights live in cardHeightDb so that refresh can clear them on their own. reset records an
 * initial response, and the next read of cardName promotes it to caching succeeded. After that,
 * cardName, getCardIds and isEnabled(id, false) start returning data, and refresh clears both
 * flags to start over. Every method locks this instance, so nested calls such as cardName into
 * signalSubsequentDashboardRequest reenter the same monitor.
 */
package app.dashboard.toggles

import androidx.compose.runtime.internal.StabilityInferred
import app.dashboard.card.DashboardCard
import app.prefs3.PreferenceStore
import app.util4.Logger2
import dashboard5.CardVisibility

@StabilityInferred(parameters = 0)
class DashboardToggleStore constructor(
    private val togglesDb: PreferenceStore,
    private val cardHeightDb: PreferenceStore,
    private val featureEnabled: Boolean
) : CardVisibility {

    /**
     * Ids of every card from DashboardCardEnums, used whenever no string is stored, so by default
     * every card's id is in the set that isEnabled checks.
     */
    private val defaultExcludedFeatures = DashboardCardEnums.getCardEnums()
        .map { it.second }
        .toSet()
        .joinToString(separator = SEPARATOR)

    private var pending = ""
    /**
     * The two success flags are copied here, but every check re-reads them from togglesDb through
     * isInitialCachingSucceeded and isInitialResponseSucceeded.
     */
    private var initialResponseSucceeded =
        togglesDb.getBoolean(INITIAL_DASHBOARD_RESPONSE_SIGNAL_SUCCEEDED, false)
    private var initialCachingSucceeded = togglesDb.getBoolean(INITIAL_CACHING_SUCCEEDED, false)
    /**
     * Read only here, so isVisible reflects the stored value at construction; no method in this
     * class writes it.
     */
    private var incrementalDashboard = togglesDb.getBoolean(INCREMENTAL_DASHBOARD, false)
    /**
     * In-memory copy returned by getCachedExcludedFeatures; setExcludedFeatures writes it together
     * with the stored string so both hold the same value.
     */
    private var excludedFeatures = togglesDb.getString(DASHBOARD_EXCLUDED_FEATURES, defaultExcludedFeatures)

    @Synchronized
    private fun isCardExcluded(dashboardCardEnum: Int): Boolean {
        // Re-reads the stored string on each call. Empty tokens are dropped, so an empty string
        // yields an empty set and every id reports false; a non-numeric token makes toInt throw
        // NumberFormatException.
        val currentExcludedFeatures = togglesDb.getString(DASHBOARD_EXCLUDED_FEATURES, defaultExcludedFeatures)
        val resultSet = currentExcludedFeatures.split(SEPARATOR)
            .filter { it.isNotEmpty() }
            .map { it.toInt() }
            .toHashSet()
        return resultSet.contains(dashboardCardEnum)
    }

    private fun cardHeightKey(cardTypeEnum: Int) = "${DASHBOARD_CARD_HEIGHT}_$cardTypeEnum"

    private fun cardRequestFailureKey(dashboardCardEnum: Int) = "${CARD_REQUEST_FAILURE}_$dashboardCardEnum"

    /**
     * Empty unless the feature is visible and the handshake has completed.
     */
    @Synchronized
    private fun getCachedExcludedFeatures(): String =
        if (isVisible && isInitialCachingSucceeded()) excludedFeatures else ""

    @Synchronized
    private fun isInitialCachingSucceeded(): Boolean =
        togglesDb.getBoolean(INITIAL_CACHING_SUCCEEDED, false)

    @Synchronized
    private fun isInitialResponseSucceeded(): Boolean =
        togglesDb.getBoolean(INITIAL_DASHBOARD_RESPONSE_SIGNAL_SUCCEEDED, false)

    @Synchronized
    private fun setExcludedFeatures(value: String) {
        this.excludedFeatures = value
        togglesDb.putString(DASHBOARD_EXCLUDED_FEATURES, value)
    }

    @Synchronized
    private fun setInitialCachingSucceeded(value: Boolean) {
        this.initialCachingSucceeded = value
        Logger2.logVerbose("$LOG_TAG setting initialCachingSucceeded $value")
        togglesDb.putBoolean(INITIAL_CACHING_SUCCEEDED, value)
    }

    @Synchronized
    private fun setInitialResponseSucceeded(value: Boolean) {
        this.initialResponseSucceeded = value
        togglesDb.putBoolean(INITIAL_DASHBOARD_RESPONSE_SIGNAL_SUCCEEDED, value)
    }

    @Synchronized
    private fun signalSubsequentDashboardRequest() {
        Logger2.logVerbose("$LOG_TAG 1) signalSubsequentDashboardRequest")
        // Once caching has succeeded, the handshake is finished and further reads change nothing.
        if (isInitialCachingSucceeded()) return
        Logger2.logVerbose("$LOG_TAG 2) signalSubsequentDashboardRequest")
        // Promotes only after reset has recorded an initial response; without that, reads of
        // cardName leave caching off.
        if (isInitialResponseSucceeded()) {
            Logger2.logVerbose("$LOG_TAG 3) signalSubsequentDashboardRequest")
            setInitialCachingSucceeded(true)
        }
    }

    @Synchronized
    private fun updateExcludedFeature(checked: Boolean, dashboardCardEnum: Int) {
        // Reads, edits and rewrites the whole set. For example, stored 3;7 with checked false for
        // 7 stores 3. The rewritten order is the HashSet's iteration order, not the previous
        // order.
        val tempExcludedFeatures = togglesDb.getString(DASHBOARD_EXCLUDED_FEATURES, defaultExcludedFeatures)
        Logger2.logVerbose("$LOG_TAG tempExcludedFeatures: $tempExcludedFeatures")
        val resultSet = tempExcludedFeatures.split(SEPARATOR)
            .filter { it.isNotEmpty() }
            .map { it.toInt() }
            .toHashSet()
        Logger2.logVerbose("$LOG_TAG hashSet: $resultSet")
        if (checked) {
            resultSet.add(dashboardCardEnum)
        } else {
            resultSet.remove(dashboardCardEnum)
        }
        val excludedFeaturesResult = resultSet.joinToString(separator = SEPARATOR)
        Logger2.logVerbose("$LOG_TAG excludedFeaturesResult: $excludedFeaturesResult")
        setExcludedFeatures(excludedFeaturesResult)
    }

    @Synchronized
    override fun isCardAvailable(dashboardCardEnum: Int): Boolean {
        return togglesDb.getBoolean(cardRequestFailureKey(dashboardCardEnum), false)
    }

    @Synchronized
    override fun setCardHeight(cardTypeEnum: Int, height: Int) {
        cardHeightDb.putInt(cardHeightKey(cardTypeEnum), height)
    }

    /**
     * Returns an empty string whenever cardName does, that is before the handshake completes or
     * while the feature is hidden.
     */
    @Synchronized
    override fun getCardIds(vararg removeCardEnums: Int): String {
        // cardName also advances the handshake. For example, cached "3;7;12" with
        // removeCardEnums 7 gives "3" and "12" in set order.
        return cardName.split(SEPARATOR)
            .filter { it.isNotEmpty() }
            .map { it.toInt() }
            .toHashSet()
            .apply { removeCardEnums.forEach { remove(it) } }
            .joinToString(SEPARATOR)
    }

    @Synchronized
    override fun refresh() {
        Logger2.logVerbose("$LOG_TAG clearInitialDashboardCaching")
        // Clearing both flags means reset and a cardName read must repeat the handshake; excluded
        // ids and per-card visibility are kept, but all heights are dropped.
        setInitialResponseSucceeded(false)
        setInitialCachingSucceeded(false)
        cardHeightDb.clear()
    }

    @Synchronized
    override fun reset() {
        Logger2.logVerbose("$LOG_TAG 1) signalInitialDashboardResponse")
        // Ignored once caching has succeeded, so only after refresh can a new initial response be
        // recorded.
        if (isInitialCachingSucceeded()) return
        Logger2.logVerbose("$LOG_TAG 2) signalInitialDashboardResponse")
        setInitialResponseSucceeded(true)
    }

    override val isLoading: Boolean
        @Synchronized get() = isVisible && isInitialCachingSucceeded()

    override val isVisible: Boolean
        @Synchronized get() = featureEnabled && incrementalDashboard

    @Synchronized
    override fun updateCard(dashboardCard: DashboardCard, cardHasData: Boolean, dashboardCardEnum: Int) {
        // Passing true skips the caching flag. The card must already be in the stored set, so the
        // add below keeps membership unchanged and only rewrites the string.
        if (isEnabled(dashboardCardEnum, true)) {
            updateExcludedFeature(true, dashboardCardEnum)
            dashboardCard.saveVisibility(togglesDb, cardHasData)
            Logger2.logVerbose("$LOG_TAG cacheCardHasData ${getCachedExcludedFeatures()}")
        }
    }

    @Synchronized
    override fun isEnabled(dashboardCardEnum: Int, ignoreInitialCachingFlag: Boolean): Boolean {
        // With the default string on a visible store, card 4 returns true when the flag is true.
        // When the flag is false, it returns false until cardName has been read after reset.
        return if (ignoreInitialCachingFlag) {
            isVisible && isCardExcluded(dashboardCardEnum)
        } else {
            isVisible && isInitialCachingSucceeded() && isCardExcluded(dashboardCardEnum)
        }
    }

    @Synchronized
    override fun hasData(dashboardCard: DashboardCard): Boolean {
        return dashboardCard.loadVisibility(togglesDb)
    }

    override val cardName: String
        @Synchronized get() {
            // Reading this property can complete the handshake first, so the first read after
            // reset already returns data.
            signalSubsequentDashboardRequest()
            return getCachedExcludedFeatures()
        }

    @Synchronized
    override fun getCardHeight(cardTypeEnum: Int): Int {
        // Returns -1 when no height is stored for this card type, including after refresh clears
        // cardHeightDb.
        return cardHeightDb.getInt(cardHeightKey(cardTypeEnum), -1)
    }

    companion object {
        private const val LOG_TAG = "IDL"
        private const val INITIAL_DASHBOARD_RESPONSE_SIGNAL_SUCCEEDED =
            "INITIAL_DASHBOARD_RESPONSE_SIGNAL_SUCCEEDED"
        private const val INCREMENTAL_DASHBOARD = "INCREMENTAL_DASHBOARD"
        private const val INITIAL_CACHING_SUCCEEDED = "INITIAL_CACHING_SUCCEEDED"
        private const val DASHBOARD_EXCLUDED_FEATURES = "DASHBOARD_EXCLUDED_FEATURES"
        private const val DASHBOARD_CARD_HEIGHT = "DASHBOARD_CARD_HEIGHT"
        private const val CARD_REQUEST_FAILURE = "CARD_REQUEST_FAILURE"
        private const val SEPARATOR = ";"
    }
}
