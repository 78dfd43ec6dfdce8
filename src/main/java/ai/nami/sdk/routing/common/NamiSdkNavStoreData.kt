/*
 * Bundles current and next route and destination strings into one value.
 */
package ai.nami.sdk.routing.common

data class NamiSdkNavStoreData(
    val currentRoute: String,
    val nextRoute: String,
    val currentDestination: String,
    val nextDestination: String,
)
