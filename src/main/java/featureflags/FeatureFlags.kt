/*
 * Declares the flag queries: seven boolean checks and two LongArray lookups.
 */
package featureflags

interface FeatureFlags {
    fun isEnabled(): Boolean
    fun isActive(): Boolean
    fun isVisible(): Boolean
    fun isHidden(): Boolean
    fun getStates(): LongArray
    fun isRequired(): Boolean
    fun getCodes(): LongArray
    fun isReadOnly(): Boolean
    fun isPinned(): Boolean
}
