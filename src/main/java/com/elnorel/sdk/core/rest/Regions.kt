/*
 * List of region strings returned by getRegions, with UNKNOWN holding the code na.
 */
package com.elnorel.sdk.core.rest

data class Regions(
        val regions: List<String>? = null
) {
    companion object {
        const val UNKNOWN = "na"
    }
}
