/*
 * Builds screen keys for one customer by joining a fixed screen label to the customer id.
 */
package app.screens

/**
 * For example, customerId 42 gives "HOME_42" from homeKey and "GROUP_HOME_42" from groupHomeKey.
 */
class ScreenKeyBuilder(private val customerId: Int) {
    fun activityKey(): String = "ACTIVITY_$customerId"

    fun discoverKey(): String = "DISCOVER_$customerId"

    fun doorbellKey(): String = "DOORBELL_$customerId"

    fun groupHomeKey(): String = "GROUP_HOME_$customerId"

    fun groupMoreKey(): String = "GROUP_MORE_$customerId"

    fun homeKey(): String = "HOME_$customerId"

    fun moreKey(): String = "MORE_$customerId"

    fun videoKey(): String = "VIDEO_$customerId"
}
